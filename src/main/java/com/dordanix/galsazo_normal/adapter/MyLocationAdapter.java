package com.dordanix.galsazo_normal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.bean.EmcAuthorizeBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.util.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose row content and click behaviour depend on the category fixed at construction.
 * Categories 0, 1 and 2 read authorList, and category 3 reads list.
 */
public class MyLocationAdapter extends BaseAdapter {
	private BtnLocateOnClickListener btnLocateListener;
	private BtnAddAuthOnClickListener btnAddAuthOnClick;
	private BtnOnLongClickListener btnOnLongClick;
	private Context context;
	private LayoutInflater inflater;
	private List<EmcAuthorizeBean> authorList;
	private ArrayList<Tuser> list;
	private int category;
	private int width;
	private OptsharepreInterface sharePre;
	
	public void setList(ArrayList<Tuser> list) {
		this.list = list;
	}

	public void setAuthorList(List<EmcAuthorizeBean> authorList) {
		this.authorList = authorList;
	}

	public void setBtnLocateListener(BtnLocateOnClickListener btnLocateListener) {
		this.btnLocateListener = btnLocateListener;
	}
	public void setBtnAddAuthOnClick(BtnAddAuthOnClickListener btnAddAuthOnClick) {
		this.btnAddAuthOnClick = btnAddAuthOnClick;
	}

	public BtnOnLongClickListener getBtnOnLongClick() {
		return btnOnLongClick;
	}

	public void setBtnOnLongClick(BtnOnLongClickListener btnOnLongClick) {
		this.btnOnLongClick = btnOnLongClick;
	}

	public MyLocationAdapter(Context context, int category) {
		super();
		this.category = category;
		inflater = LayoutInflater.from(context);
		this.context = context;
		sharePre = new OptsharepreInterface(context);
		
		// Screen width in pixels sizes the map button. For example, 1080 px gives 1080/15 = 72 px.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();//获取屏幕宽度
		width = dm.widthPixels;
	}

	@Override
	public int getCount() {
		// When list is set it takes priority. Otherwise authorList must be set, or this throws a
		// NullPointerException.
		return list != null ? list.size() : authorList.size();
	}

	@Override
	public Object getItem(int position) {

		return list != null ? list.get(position) : authorList.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled through the holder stored as the view tag. Any text, visibility,
		// listener or layout set by one branch stays on a reused row unless the branch now binding
		// it overwrites it.
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.location_listview_item, null);
			LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.ll);
			LinearLayout lll=(LinearLayout) convertView.findViewById(R.id.lll);
			TextView tvName = (TextView) convertView.findViewById(R.id.tv_location_name);
			Button btnTj = (Button) convertView.findViewById(R.id.btnTj);
			Button btnMap = (Button) convertView.findViewById(R.id.btn_location_map);
			ImageView peopleImg = (ImageView) convertView.findViewById(R.id.img_location_photo);
			TextView tvRefuse = (TextView) convertView.findViewById(R.id.tvRefuse);
			TextView tvAccept = (TextView) convertView.findViewById(R.id.tvAccept);
			holder.setBtnMap(btnMap);
			holder.setContent(tvName);
			holder.setAccept(tvAccept);
			holder.setRefuse(tvRefuse);
			holder.setllLayout(ll);
			holder.setlllLayout(lll);
			holder.setbtnTj(btnTj);
			holder.setImgPeople(peopleImg);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LayoutParams params = new LayoutParams(width/15, width/15);
		params.setMargins(2, 2, 20, 2);
		// The map button is square at one fifteenth of the screen width, so 72 x 72 px on a 1080
		// px screen.
		holder.getBtnMap().setLayoutParams(new LayoutParams(width/15, width/15));
		holder.getBtnMap().setGravity(Gravity.CENTER);
     // Category 0 and 1 rows pass the bean to btnLocateListener with type 0 or 1. Category 2 lists
     // authorization requests, and category 3 lists users to request from.
     switch (category) {
		case 0:
			holder.getBtnMap().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.location_weizhi_pre_new));
			final EmcAuthorizeBean bean = authorList.get(position);
			if(bean!=null){
				holder.getContent().setText(bean.getPassiveName());
				// Status 0 shows a message on both row and button instead of calling the listener.
				// Both listeners are reassigned on every bind, so a recycled row never keeps the
				// other status's handler.
				if(bean.getAuthStatus()==0){
					holder.getContent().setText(bean.getPassiveName()+"  (等待对方授权中)");
					convertView.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							UIUtil.showMsg(context, "需要对方授权后才能操作");
						}
					});
					
					holder.getBtnMap().setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							UIUtil.showMsg(context, "需要对方授权后才能操作");
						}
					});
				}else{
					convertView.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// btnLocateListener has no null check here, so it must be set before
							// an authorized row can be tapped.
							btnLocateListener.BtnLocateOnClick(bean, 0);
						}
					});
					
					holder.getBtnMap().setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							btnLocateListener.BtnLocateOnClick(bean, 0);
						}
					});
				}
			}
			
			// The bean's status is set to 4 before it and its position are handed over. Returning
			// false leaves the long press unconsumed, so the row's click listener can also run
			// when the finger lifts.
			convertView.setOnLongClickListener(new OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					bean.setAuthStatus(4);
					btnOnLongClick.BtnOnLongClick(bean, position);
					return false;
				}
			});
			break;

		case 1:
			final EmcAuthorizeBean bean1 = authorList.get(position);
			// The button takes its pressed state from the row, so touching anywhere on the row
			// also shows the button as pressed.
			holder.getBtnMap().setDuplicateParentStateEnabled(true);
			holder.getBtnMap().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.location_nav_gj_pre_new));
			if(bean1!=null){
				holder.getContent().setText(bean1.getPassiveName());
				if(bean1.getAuthStatus()==0){
					holder.getContent().setText(bean1.getPassiveName()+"  (等待对方授权中)");
					convertView.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							UIUtil.showMsg(context, "需要对方授权后才能操作");
						}
					});
					
					holder.getBtnMap().setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							UIUtil.showMsg(context, "需要对方授权后才能操作");
						}
					});
				}else{
					convertView.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							btnLocateListener.BtnLocateOnClick(bean1, 1);
						}
					});
					
					holder.getBtnMap().setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							btnLocateListener.BtnLocateOnClick(bean1, 1);
						}
					});
				}
			}
			
			break;
		case 2:
			holder.getllLayout().setVisibility(View.GONE);
			final EmcAuthorizeBean authorizeBean = authorList.get(position);
			// The current user's guid comes from preferences under "guid". A receiver sees the
			// initiator's name with MobileNumber1, and the initiator sees the passive side's name
			// with MobileNumber. An empty initiative guid leaves the text of the recycled row.
			if(!TextUtils.isEmpty(authorizeBean.getInitiativeGuid())){
				if(!authorizeBean.getInitiativeGuid().equals(sharePre.getPres("guid"))){
					holder.getContent().setText(authorizeBean.getInitiativeName()+"\n"+authorizeBean.getMobileNumber1());
				}else {
					holder.getContent().setText(authorizeBean.getPassiveName()+"\n"+authorizeBean.getMobileNumber());
				}
				
			}
			
			switch (authorizeBean.getAuthStatus()) {
			case 0://等待授权
				// diff stays 0 when the create date is null or fails to parse, so such a request
				// is shown as not expired.
				int diff=0;
				if(authorizeBean.getCreateDate()!=null){
					try {
						// Both times are cut to "yyyy-MM-dd", so only whole days count. A value
						// above 7 shows the request as expired, and exactly 7 does not.
						diff = DateUtil.dateDiff(DateUtil.getTimeStamp(authorizeBean.getCreateDate(), "yyyy-MM-dd"), DateUtil.getTimeStamp(System.currentTimeMillis(), "yyyy-MM-dd"));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				
				if(diff>7){
					holder.getbtnTj().setVisibility(View.VISIBLE);
					holder.getlllLayout().setVisibility(View.GONE);
					holder.getbtnTj().setClickable(false);
					holder.getbtnTj().setText("已过期");
					holder.getbtnTj().setTextColor(context.getResources().getColor( R.color.softsetting_textcolor));
				}else{
					// For a pending request that has not expired, the initiator sees a waiting
					// label and the receiver gets the accept and refuse pair.
					if(!TextUtils.isEmpty(authorizeBean.getInitiativeGuid())){
						if(authorizeBean.getInitiativeGuid().equals(sharePre.getPres("guid"))){
							holder.getbtnTj().setVisibility(View.VISIBLE);
							holder.getlllLayout().setVisibility(View.GONE);
							holder.getbtnTj().setText("等待对方授权");
							holder.getbtnTj().setClickable(false);
						}else{
							holder.getlllLayout().setVisibility(View.VISIBLE);
							holder.getbtnTj().setVisibility(View.GONE);
							holder.getAccept().setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									if(btnAddAuthOnClick!=null){
										// The status is written to the bean before the callback,
										// so the listener receives 1 for accept and 4 for refuse
										// or cancel, always with type 1.
										authorizeBean.setAuthStatus(1);
										btnAddAuthOnClick.BtnAddAuthOnClick(authorizeBean, 1);
									}
								}
							});
							
							holder.getRefuse().setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									if(btnAddAuthOnClick!=null){
										authorizeBean.setAuthStatus(4);
										btnAddAuthOnClick.BtnAddAuthOnClick(authorizeBean, 1);
									}
								}
							});
						}
					}
					
				}
				
				break;
			case 1://已授权
				// Unlike the other branches, the initiative guid is used without an empty check,
				// so it must be non-null for authorized rows.
				if(authorizeBean.getInitiativeGuid().equals(sharePre.getPres("guid"))){
					holder.getbtnTj().setVisibility(View.VISIBLE);
					holder.getlllLayout().setVisibility(View.GONE);
					holder.getbtnTj().setText("已授权");
					holder.getbtnTj().setClickable(false);
				}else{
					holder.getbtnTj().setVisibility(View.VISIBLE);
					holder.getlllLayout().setVisibility(View.GONE);
					holder.getbtnTj().setText("取消授权");
					holder.getbtnTj().setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if(btnAddAuthOnClick!=null){
								authorizeBean.setAuthStatus(4);
								btnAddAuthOnClick.BtnAddAuthOnClick(authorizeBean, 1);
							}
						}
					});
					
				}
				break;
				
			case 2://已拒绝
				holder.getbtnTj().setVisibility(View.VISIBLE);
				holder.getlllLayout().setVisibility(View.GONE);
				holder.getbtnTj().setText("已拒绝");
				break;
			default:
				break;
			}
			
			break;
		case 3:
			// A row for the user whose guid matches the stored one cannot be picked, because
			// nobody can authorize themselves.
			final Tuser user=list.get(position);
			holder.getContent().setText(user.getNickname()+"\n"+user.getMobileNum());
			holder.getllLayout().setVisibility(View.GONE);
			holder.getbtnTj().setVisibility(View.VISIBLE);
			if(!user.getGuid().equals(sharePre.getPres("guid"))){
				holder.getbtnTj().setText("");
				// This button is a fixed 60 x 60 pixels and does not scale with screen width.
				RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(60, 60);
				params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				params1.setMargins(0,10,15,10);
				holder.getbtnTj().setLayoutParams(params1);
				holder.getbtnTj().setBackgroundResource(R.drawable.img_add_wz);
				holder.getbtnTj().setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if(btnAddAuthOnClick!=null){
							btnAddAuthOnClick.BtnAddAuthOnClick(user, 2);
						}
					}
				});
			}else{
				RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				params1.setMargins(0, 10,15,10);
				holder.getbtnTj().setLayoutParams(params1);
				holder.getbtnTj().setTextColor(context.getResources().getColor( R.color.gray));
				holder.getbtnTj().setText("不支持授权自身");
				holder.getbtnTj().setBackground(null);
				holder.getbtnTj().setClickable(false);
			}
			break;
		default:
			break;
		}

		return convertView;
	}

	public class ViewHolder {
		private TextView tvName;
		private TextView time;
		private RelativeLayout relLayout;
		private ImageView people;
		private Button btnMap;
		private TextView tvRefuse;
		private TextView tvAccept;
		private LinearLayout llLayout;
		private LinearLayout lllLayout;
		private Button btnTj;
		public void setContent(TextView tvName) {
			this.tvName=tvName;
		}
		public TextView getContent() {
			return tvName;
		}
		public void setTime(TextView time) {
			this.time = time;
		}
		public TextView getTime() {
			return time;
		}
		public RelativeLayout getRelativeLayout() {
			return relLayout;
		}
		public void setRelativeLayout(RelativeLayout relLayout) {
			this.relLayout = relLayout;
		}
		public void setImgPeople(ImageView people) {
			this.people = people;
		}
		public ImageView getImgPeople() {
			return people;
		}
		public void setBtnMap(Button btnMap) {
			this.btnMap=btnMap;
		}
		public TextView getBtnMap() {
			return btnMap;
		}
		public void setRefuse(TextView tvRefuse) {
			this.tvRefuse=tvRefuse;
		}
		
		public TextView getRefuse() {
			return tvRefuse;
		}
		public void setAccept(TextView tvAccept) {
			this.tvAccept=tvAccept;
		}
		
		public TextView getAccept() {
			return tvAccept;
		}
		
		public void setllLayout(LinearLayout llLayout) {
			this.llLayout=llLayout;
		}
		public LinearLayout getllLayout() {
			return llLayout;
		}
		public void setlllLayout(LinearLayout lllLayout) {
			this.lllLayout=lllLayout;
		}
		public LinearLayout getlllLayout() {
			return lllLayout;
		}

		public void setbtnTj(Button btnTj) {
			this.btnTj=btnTj;
		}
		public Button getbtnTj() {
			return btnTj;
		}
	}
	/**
	 * type is 0 or 1, matching the category of the row that was tapped.
	 */
	public interface BtnLocateOnClickListener {
		/**
		 * 点击定位按钮事件
		 */
		public void BtnLocateOnClick(Object obj, int type);
	}
	/**
	 * type 1 carries an EmcAuthorizeBean whose status is already changed, and type 2 carries the
	 * Tuser to request from.
	 */
	public interface BtnAddAuthOnClickListener{
		/**
		 * 添加授权
		 */
		public void BtnAddAuthOnClick(Object obj,int type);
	}
	/**
	 * obj is the bean with its status already set to 4, and position is its row.
	 */
	public interface BtnOnLongClickListener{
		/**
		 * 长按事件
		 */
		public void BtnOnLongClick(Object obj,int position);
	}
}
