/*
 * Shows one product passed in the Intent under "secondMachineBean": an image carousel, name,
 * price, brand, model, maker, listing date and a collapsible description, plus buttons that open
 * related screens or add the product to a per-user comparison list. onCreate runs the init steps
 * in a fixed order: initParam fills the fields that every later step reads, and initListener must
 * come after initWidget has found the views. The comparison list is stored through two helpers,
 * one row per product and one row per parameter. The current category of that list is kept in the
 * "brand_name" preference. After each add, a message to the Handler refreshes the badge that shows
 * how many products are stored.
 */
package com.dordanix.galsazo_normal.ui.machinehome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyvonia.galsazo.emc.bean.EmcImgBean;
import com.cyvonia.galsazo.emc.bean.EmcProductBean;
import com.cyvonia.galsazo.emc.bean.EmcProductKeyValueBean;
import com.dordanix.galsazo.bean.BrandCompareBean;
import com.dordanix.galsazo.bean.BrandCompareValueBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.share_lib.share.ShareSDKUtil;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.db.BrandCompareBeanHelper;
import com.dordanix.galsazo_normal.db.BrandCompareValueBeanHelper;
import com.dordanix.galsazo_normal.util.ActivityUtil;
import com.dordanix.galsazo_normal.widget.BadgeView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.TextHintView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MachineNewDetailActivity extends Activity implements OnClickListener{

	private TextView second_nj_name,nj_zdj,
	tv_pp_name,tv_pp_xh,tv_pp_factory,tv_ss_time,tv_cbt,
	tv_yzx,tv_xdl,tv_cjx;
	//数据库设置
	private BrandCompareBeanHelper dBeanHelper;
	/**
	 * Stores one BrandCompareValueBean row per product parameter, while dBeanHelper stores one
	 * summary row per compared product.
	 */
	private BrandCompareValueBeanHelper db;
	//商品对象
	private EmcProductBean emcProductBean;
	//对比框图片
	private ImageView img_add_compare;
	TextView myExpandTextViewNoOpenUser ;
	private TextView tv_click;
	protected IWXAPI api;
	private int width;
	private TextView tv_seetheParam;
	private OptsharepreInterface share;
	//轮播图
	private RollPagerView mRollViewPager;
	private TextHintView tv;
	//对比角标
	BadgeView payCountBadge;
	/**
	 * One map per carousel page, built by getData; initPicture shows the pager only when this list
	 * is not empty, and the adapter's getCount returns its size.
	 */
	List<Map<String,Object>> data;
		/**
		 * Snapshot of the user's stored comparison entries, filled once in initUi and later used
		 * only by isExist; it keeps just guid, brand, name and model, not the kind id.
		 */
		List<BrandCompareBean> list=new ArrayList<BrandCompareBean>();
	
		/**
		 * Summary row for the shown product, built in initUi; addComparation inserts it and links
		 * every parameter row to it.
		 */
		BrandCompareBean beanClick=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareSDK.initSDK(this);
		//初始化Fresco
		Fresco.initialize(this);
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		// 将该app注册到微信
		api.registerApp("YOUR_WECHAT_APP_ID");
		setContentView(R.layout.machine_new_detail_activity);
		doinit();
	}
	
	/**
	 * Order matters: initParam sets emcProductBean, data, share and the helpers, which every later
	 * step reads; initPicture needs data, and initListener needs the views found in initWidget.
	 */
	private void doinit() {
		
		initParam();
		initWidget();
		initPicture();
		initTitle();
		initUi();
		initListener();
	}
	@SuppressWarnings("unchecked")
	private void initParam() {
		 // The product must be present in the Intent; its images are copied into listPicture so
		 // that getData can index them by position.
		 emcProductBean=(EmcProductBean) getIntent().getSerializableExtra("secondMachineBean");
		 for (EmcImgBean emcImgBean : emcProductBean.getImgBeans()) {
			listPicture.add(emcImgBean);
		}
		 data=getData();
		 share=new OptsharepreInterface(this);
		 dBeanHelper=new BrandCompareBeanHelper(this); 
		 db= new BrandCompareValueBeanHelper(this);
	}

	private void initTitle() {
		// The badge margins are fractions of the screen width; for a width of 1080 px, rightMargin
		// is (int)21.6 = 21 and topMargin is (int)5.4 = 5.
		width = ActivityUtil.getWindowWidth(this);
		dBeanHelper=new BrandCompareBeanHelper(this); 
		//对比角标
		payCountBadge=((BadgeView) findViewById(R.id.tishi_detail));
		RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		param.rightMargin=(int) (width * 0.02);
		param.topMargin=(int) (width * 0.005);
		param.addRule(RelativeLayout.LEFT_OF, R.id.img_share_detail);
		param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		payCountBadge.setLayoutParams(param);
		payCountBadge.setGravity(Gravity.CENTER);
		TranslateAnimation anim = new TranslateAnimation(-100, 0, 0, 0);
		anim.setInterpolator(new BounceInterpolator());
		anim.setDuration(1000); // 动画持续时间
		// The badge shows the number of comparison rows stored for the user whose guid is in
		// preferences, and it is hidden when that number is 0.
		if (dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size()>0) {
			payCountBadge.setText(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size() + "");
			payCountBadge.setVisibility(View.VISIBLE);
		}else {
			payCountBadge.setVisibility(View.GONE);
		}
	
		((TextView) findViewById(R.id.tv_title_tip_detail)).setTextColor(getResources().getColor(R.color.white));
		((TextView) findViewById(R.id.tv_title_tip_detail)).setTextSize(16);
		((TextView) findViewById(R.id.tv_title_tip_detail)).setText("产品详情");
		((TextView) findViewById(R.id.tv_title_tip_detail)).setGravity(Gravity.CENTER);
		((TextView) findViewById(R.id.tv_vs)).setTextColor(getResources().getColor(R.color.white));
		((TextView) findViewById(R.id.tv_vs)).setTextSize(16);
		
		
		// The back arrow starts MachineHome and then finishes this screen, instead of only
		// returning.
		findViewById(R.id.iv_left_tip_detail).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View paramView) {
				Intent intent=new Intent();
				intent.setClass( MachineNewDetailActivity.this,MachineHome.class);
				startActivity(intent);
				finish();
			}
		});
		// Opens the comparison list and passes the current product with "from" set to "details".
		findViewById(R.id.tv_vs).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View paramView) {
				Intent intent=new Intent();
				intent.putExtra("from", "details");
				intent.putExtra("secondMachineBean", emcProductBean);
				intent.setClass(MachineNewDetailActivity.this, BrandCompareListActivity.class);
				startActivity(intent);
			}
		});
		findViewById(R.id.img_clloct).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View paramView) {
				
			}
		});
		findViewById(R.id.img_share_detail).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View paramView) {
				//本次分享的地址
				String net="http://www.agri-portal.example/product_detail.jspx?id="+emcProductBean.getGuid()+"&mark=1";
				// The share link is built from the product guid; the product name is used as the
				// title, or the link itself when the name is empty.
				new ShareSDKUtil().shareMethod(MachineNewDetailActivity.this, "", net,"N",!TextUtils.isEmpty(emcProductBean.getProductName())?emcProductBean.getProductName():net);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * 轮播图图片和文字的集合
	 */
	private List<Map<String, Object>> getData() {
		
        List<Map<String, Object>> mdata=new ArrayList<Map<String,Object>>();
		// The loop bound is the bean's image count while indexing listPicture; both have the same
		// size because initParam copied every image across. Each call builds fresh maps and
		// ImageViews.
		for(int i=0;i<emcProductBean.getImgBeans().size();i++){
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("url", "http://media.agri-portal.example/upload/emc/product/"+listPicture.get(i).getImgUrl());
			map.put("view", new ImageView(this));
			map.put("tv_number", i);
	        
			mdata.add(map);
		}
		return mdata;
		
    }

	//轮播图片集合集合
	List<EmcImgBean> listPicture=new ArrayList<EmcImgBean>();
	//产品说明
	private boolean isExpend=false;

	
	
	private void initWidget() {
		second_nj_name=(TextView)findViewById(R.id.second_nj_name);//机械名称
		nj_zdj=(TextView)findViewById(R.id.nj_zdj);//机械价格
		
		tv_pp_name=(TextView)findViewById(R.id.tv_pp_name);//品牌名称
		tv_pp_xh=(TextView)findViewById(R.id.tv_pp_xh);//品牌型号
		tv_pp_factory=(TextView)findViewById(R.id.tv_pp_factory);//制造商
		tv_ss_time=(TextView)findViewById(R.id.tv_ss_time);//上市日期
		
		tv_cbt=(TextView)findViewById(R.id.tv_cbt);
		tv_yzx=(TextView)findViewById(R.id.tv_yzx);
		tv_xdl=(TextView)findViewById(R.id.tv_xdl);
		tv_cjx=(TextView)findViewById(R.id.tv_cjx);
		img_add_compare=(ImageView) findViewById(R.id.img_add_compare);
		
		tv_seetheParam=(TextView)findViewById(R.id.tv_seetheParam);
		myExpandTextViewNoOpenUser=(TextView) findViewById(R.id.myExpandTextViewNoOpenUser);
		tv_click = (TextView) findViewById(R.id.tv_click);
		//初始化产品种类介绍
		if(!TextUtils.isEmpty(emcProductBean.getProductDesc())){
			tv_click.setVisibility(View.VISIBLE);
			myExpandTextViewNoOpenUser.setText(emcProductBean.getProductDesc().replace("\n", ""));
			
			Drawable drawable = getResources().getDrawable(R.drawable.img_myexpandttv);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 必须设置图片大小，否则不显示
			tv_click.setCompoundDrawablePadding(7);
			tv_click.setCompoundDrawables(null, null, drawable, null);
			// The toggle flips isExpend; expanding removes the line limits, and the text and arrow
			// icon switch to match the new state.
			tv_click.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (!isExpend) {
						myExpandTextViewNoOpenUser.setMinLines(0);
						myExpandTextViewNoOpenUser.setMaxLines(Integer.MAX_VALUE);
						tv_click.setText("点击收回");
						isExpend = true;
						Drawable drawable = getResources().getDrawable(R.drawable.img_myexpandttv_up);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						tv_click.setCompoundDrawablePadding(7);
						tv_click.setCompoundDrawables(null, null, drawable, null);
					} else {
						// Collapsing fixes the description to exactly 3 lines, so the toggle
						// returns it to its short form.
						myExpandTextViewNoOpenUser.setLines(3);
						tv_click.setText("展开更多描述");
						Drawable drawable = getResources().getDrawable(R.drawable.img_myexpandttv);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 必须设置图片大小，否则不显示
						tv_click.setCompoundDrawables(null, null, drawable, null);
						tv_click.setCompoundDrawablePadding(7);		
						isExpend = false;
					}
				}
			});
		}else{
			// With an empty description the toggle is hidden and placeholder text is shown
			// instead.
			tv_click.setVisibility(View.GONE);
			myExpandTextViewNoOpenUser.setText("暂无内容");
		}
	}
	
	/**
	 * 更新商品维度数据
	 */
	private void initUi() {
		
		// Missing name, brand, model or maker show "-"; the price is shown as the yuan sign
		// followed by the price value.
		second_nj_name.setText(!TextUtils.isEmpty(emcProductBean.getProductName())?emcProductBean.getProductName():"-");
		nj_zdj.setText("￥"+emcProductBean.getProductPrice());
	
		tv_pp_name.setText(!TextUtils.isEmpty(emcProductBean.getBrandName())?emcProductBean.getBrandName():"-");
		tv_pp_xh.setText(!TextUtils.isEmpty(emcProductBean.getModelName())?emcProductBean.getModelName():"-");
		if (emcProductBean.getCompanyBean()!=null) {
			
		tv_pp_factory.setText(!TextUtils.isEmpty(emcProductBean.getCompanyBean().getName())?emcProductBean.getCompanyBean().getName():"-");
		}else{
			tv_pp_factory.setText("-");
		}
		
		
		// The creation date is shown as the listing date in yyyy-MM-dd form.
		tv_ss_time.setText(new SimpleDateFormat("yyyy-MM-dd").format(emcProductBean.getCreateDate()));
		
		tv_cbt=(TextView)findViewById(R.id.tv_cbt);
		tv_yzx=(TextView)findViewById(R.id.tv_yzx);
		tv_xdl=(TextView)findViewById(R.id.tv_xdl);
		tv_cjx=(TextView)findViewById(R.id.tv_cjx);
		
		tv_seetheParam=(TextView)findViewById(R.id.tv_seetheParam);
		
		beanClick=new BrandCompareBean();
		
		beanClick=new BrandCompareBean();
		// beanClick copies the fields used by the comparison screens, and is tied to the current
		// user guid and to the product's kind id.
		beanClick.setGuid(emcProductBean.getGuid());
		beanClick.setBrandName(emcProductBean.getBrandName());
		beanClick.setName(emcProductBean.getProductName());
		beanClick.setModleName(emcProductBean.getModelName());
		beanClick.setPrice(emcProductBean.getProductPrice()+"");
		beanClick.setUserGuid(share.getPres("guid"));
		beanClick.setKindId(emcProductBean.getKindsId());
		
		// Each loop pass queries the stored entries again; the copies go into list so that isExist
		// can test whether this product is already stored.
		if(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size()>0){
			for (int i=0;i<dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size();i++) {
				BrandCompareBean getBean=new BrandCompareBean();
				getBean.setGuid(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getGuid());
				getBean.setBrandName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getBrandName());
				getBean.setName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getName());
				getBean.setModleName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getModleName());
				list.add(getBean);
			}
			// If the product is already stored, the add button shows the "not pressed" image and
			// is made non-clickable, so it cannot be added twice.
			if(isExist(list, beanClick)){
				img_add_compare.setBackgroundDrawable(getResources().getDrawable(R.drawable.comparenopressed));	
				findViewById(R.id.img_add_compare).setClickable(false);
				findViewById(R.id.img_add_compare).setFocusable(false);
			}else{
				findViewById(R.id.img_add_compare).setBackgroundDrawable(getResources().getDrawable(R.drawable.compareyespressed));
			}
		}else{
			findViewById(R.id.img_add_compare).setBackgroundDrawable(getResources().getDrawable(R.drawable.compareyespressed));
		}
		
	}
	
	private void initPicture() {
		mRollViewPager=(RollPagerView) findViewById(R.id.roll_view_pager);
        //设置切换动画时长
		mRollViewPager.setAnimationDurtion(500);
       // The TextHintView is created only in the non-empty branch, which is the only branch that
       // sets the adapter, so getView never runs without tv.
       if(data.size() >0){
    	   tv=new TextHintView(this);
      
        //设置指示器
       tv.setGravity(Gravity.BOTTOM+Gravity.RIGHT);
       mRollViewPager.setHintView(tv);
      
        mRollViewPager.setAdapter(new TestNormalAdapter());
        findViewById(R.id.tv_no_picture_note).setVisibility(View.INVISIBLE);
        mRollViewPager.setVisibility(View.VISIBLE);
       }else{
    	   //如果是空
    	   findViewById(R.id.tv_no_picture_note).setVisibility(View.VISIBLE);
    	   mRollViewPager.setVisibility(View.INVISIBLE);
       }
		
	}
	
	 /**
	  * Builds each carousel page from the item layout, loads the URL through a Fresco
	  * SimpleDraweeView, and updates the text hint.
	  */
	 private class TestNormalAdapter extends StaticPagerAdapter {  
	    
	        @Override  
	        public View getView(ViewGroup container, int position) {  
	        	View view = View.inflate(container.getContext(), R.layout.activity_uil_viewpager_item, null);
				SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.nj_picture);
				// getData() is rebuilt on each page request, so every page builds the full map
				// list again just to read one URL.
				Uri imagUrl = Uri.parse(getData().get(position).get("url").toString());
				// With a single image the hint gets position unchanged; otherwise it gets position
				// minus 1, so position 3 sets the hint to 2.
				if(getData().size()==1){
					tv.setCurrent(position);
				}else{
					tv.setCurrent(position-1);
				}	
				simpleDraweeView.setImageURI(imagUrl);
	            return view;
	        }  
	    
	        @Override  
	        public int getCount() {  
	          return  data.size();
	        } 
	}  
	
	private void initListener() {
		// tv_xdl and tv_cbt are registered too, but onClick has no case for them, so their clicks
		// reach default and do nothing.
		tv_cjx.setOnClickListener(this);
		tv_xdl.setOnClickListener(this);
		tv_yzx.setOnClickListener(this);
		tv_cbt.setOnClickListener(this);
		img_add_compare.setOnClickListener(this);
		tv_seetheParam.setOnClickListener(this);
	}
	
	/**
	 * 判定当前车器是否已经添加到比对库
	 */

	private boolean isExist(List<BrandCompareBean> list, BrandCompareBean compareBean){
		// Matching is by guid only, and the method returns on the first hit; an empty list gives
		// false.
		boolean isExist=false;
		for (BrandCompareBean bean:list) {
			if (bean.getGuid().equals(compareBean.getGuid())) {
				return true;
			}		
		}
		return isExist;		
	}
	
	
	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		switch (v.getId()) {
		// All other product rules are checked inside addComparation.
		case R.id.img_add_compare:
			    addComparation();	
			break;
		case R.id.tv_seetheParam://查看参数
			// The parameter screen opens only when "kinds" is "0" and the product has at least one
			// parameter.
			if("0".equals(getIntent().getSerializableExtra("kinds"))){
				if ((emcProductBean.getKeyValueList()!=null)&&(emcProductBean.getKeyValueList().size()!=0)) {
					intent.putExtra("brandBean", emcProductBean);				
					intent.setClass(MachineNewDetailActivity.this, BrandTeDianActivity.class);
					startActivity(intent);
				}else{
					UIUtil.showMsg(this, "暂无內容", true);
				}
			}else{
				UIUtil.showMsg(this, "暂无內容", true);
			}
			break;
		// Opens BrandJxsListActivity with the product under "brandBean" and "branClickType" set to
		// "1".
		case R.id.tv_cjx:
			intent.putExtra("brandBean", emcProductBean);
			intent.putExtra("branClickType", "1");
			intent.setClass(MachineNewDetailActivity.this, BrandJxsListActivity.class);
			startActivity(intent);
			break;
		// Opens BrandSeekActivity with the same two extras as the tv_cjx case.
		case R.id.tv_yzx:
			intent.putExtra("brandBean", emcProductBean);
			intent.putExtra("branClickType", "1");
			intent.setClass(MachineNewDetailActivity.this, BrandSeekActivity.class);
			startActivity(intent);		
			break;

		default:
			break;
		}

	}
	
	 /**
	  * Created as a field on the UI thread, so handleMessage runs there; message 0 is sent after
	  * each successful add and re-reads the stored count to show it on the badge.
	  */
	 private Handler handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					if( msg.what==0 && dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size()>0){
						payCountBadge.setVisibility(View.VISIBLE);
						payCountBadge.setText(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size()+"");
					} 					
					break;

				default:
					break;
				}	
			};
		};

	/**
	 *	添加对比
	 */
	private void addComparation() {
		
		// A product with no parameter list cannot be compared, because its value rows are what the
		// comparison shows.
		if (emcProductBean.getKeyValueList()!=null && emcProductBean.getKeyValueList().size()!=0) {
			   // At most 4 products per user. The following test picks the branch: if a category
			   // is already recorded or rows exist, the category must be checked; otherwise the
			   // final else adds the product directly and records its kind.
			   if (dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size()<4) {
				   //已记录对比品类或对比栏不为空时，需校验品类是否一致
				   if (((!share.getPres("brand_name").equals("")&& share.getPres("")!=null)) || (dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size()!=0)) {
					  //赋值品类
					   if (dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size()>0 && share.getPres("brand_name").equals("")) {
						   // When rows exist but no category is recorded, the kind id of the first
						   // stored row becomes the category; for example, rows of kind K1 make
						   // "brand_name" K1.
						   share.putPres("brand_name",dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(0).getKindId());
					   }
					  // A category match is required. For example, with K1 recorded, a K1 product
					  // goes on to the duplicate check, while a K2 product goes to the else
					  // branch.
					  if (share.getPres("brand_name").equals(emcProductBean.getKindsId())) {
						if (dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size()>0) {
							// Uses the list snapshot from initUi; the button is disabled after an
							// add, which also prevents a second add from this screen.
							if (!isExist(list, beanClick)) {
								// 对比汇总
								dBeanHelper.create(beanClick);
								List<EmcProductKeyValueBean> list = new ArrayList<EmcProductKeyValueBean>();
								list.addAll(emcProductBean.getKeyValueList());
								// 添加每个对比详情
								for (int i = 0; i < list.size(); i++) {
									EmcProductKeyValueBean bean = new EmcProductKeyValueBean();
									bean = list.get(i);
									BrandCompareValueBean valueBean = new BrandCompareValueBean();
									// Null key or value names become "--", and a null unit or
									// empty group becomes "", so no stored field is null.
									valueBean.setParamKeyName((bean.getParamKeyName() == null) ? "--"
											:bean.getParamKeyName());
									valueBean.setParamValueName((bean.getParamValueName() == null) ? "--"
											:bean.getParamValueName());
									valueBean.setParamValueUnit((bean.getParamValueUnit() == null) ? ""
											:bean.getParamValueUnit());
									valueBean.setGroupName(TextUtils.isEmpty(bean.getGroupName()) ? ""
											:bean.getGroupName());
									// The summary row is created before the loop, and every value
									// row points at it.
									valueBean.setCompareBean(beanClick);
									db.create(valueBean);
								}
								img_add_compare.setBackgroundDrawable(getResources()
										.getDrawable(R.drawable.comparenopressed));
								img_add_compare.setClickable(false);
								img_add_compare.setFocusable(false);
								// The badge update is sent only after all rows are written, so the
								// count it reads includes this product.
								handler.sendEmptyMessage(0);
							} else {
								Toast.makeText(MachineNewDetailActivity.this, "产品已存在", Toast.LENGTH_SHORT).show();
							}
						}else{
							// No rows exist but the kinds matched. The category is cleared, the
							// product is added, and the category is then set to this product's
							// kind.
							share.putPres("brand_name", "");
							dBeanHelper.create(beanClick);
							List<EmcProductKeyValueBean> list = new ArrayList<EmcProductKeyValueBean>();
							list.addAll(emcProductBean.getKeyValueList());
							// 添加每个对比详情
							for (int i = 0; i < list.size(); i++) {
								EmcProductKeyValueBean bean = new EmcProductKeyValueBean();
								bean = list.get(i);
								BrandCompareValueBean valueBean = new BrandCompareValueBean();
								valueBean.setParamKeyName((bean.getParamKeyName() == null) ? "--"
										:bean.getParamKeyName());
								valueBean.setParamValueName((bean.getParamValueName() == null) ? "--"
										:bean.getParamValueName());
								valueBean.setParamValueUnit((bean.getParamValueUnit() == null) ? ""
										:bean.getParamValueUnit());
								valueBean.setGroupName(TextUtils.isEmpty(bean.getGroupName()) ? ""
										:bean.getGroupName());
								valueBean.setCompareBean(beanClick);
								db.create(valueBean);
							}
							img_add_compare.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.comparenopressed));
							img_add_compare.setClickable(false);
							img_add_compare.setFocusable(false);
							 //存储当前对比品类
							share.putPres("brand_name", emcProductBean.getKindsId());
							handler.sendEmptyMessage(0);
						}	
					}else{
						// Rows of another kind exist, so the add is refused. With no rows, the
						// recorded category is out of date, so it is replaced by this product's
						// kind.
						if( dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size()>0){
							Toast.makeText(MachineNewDetailActivity.this, "对不起，您选择的是不同类别的产品无法加入对比，请选择同类产品或清空对比栏数据再操作", Toast.LENGTH_SHORT).show();	
						}else{
							share.putPres("brand_name", "");
							dBeanHelper.create(beanClick);
							List<EmcProductKeyValueBean> list = new ArrayList<EmcProductKeyValueBean>();
							list.addAll(emcProductBean.getKeyValueList());
							// 添加每个对比详情
							for (int i = 0; i < list.size(); i++) {
								EmcProductKeyValueBean bean = new EmcProductKeyValueBean();
								bean = list.get(i);
								BrandCompareValueBean valueBean = new BrandCompareValueBean();
								valueBean.setParamKeyName((bean.getParamKeyName() == null) ? "--"
										:bean.getParamKeyName());
								valueBean.setParamValueName((bean.getParamValueName() == null) ? "--"
										:bean.getParamValueName());
								valueBean.setParamValueUnit((bean.getParamValueUnit() == null) ? ""
										:bean.getParamValueUnit());
								valueBean.setGroupName(TextUtils.isEmpty(bean.getGroupName()) ? ""
										:bean.getGroupName());
								valueBean.setCompareBean(beanClick);
								db.create(valueBean);
							}
							img_add_compare.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.comparenopressed));
							img_add_compare.setClickable(false);
							img_add_compare.setFocusable(false);
							 //存储当前对比品类
							share.putPres("brand_name", emcProductBean.getKindsId());
							handler.sendEmptyMessage(0);	
						}				
					}
				   }else{
					    // No category and no rows: the kind is recorded first, then the product
					    // and its values are stored; this branch does not set the button
					    // non-focusable.
					    share.putPres("brand_name", emcProductBean.getKindsId());
						dBeanHelper.create(beanClick);
						List<EmcProductKeyValueBean> list = new ArrayList<EmcProductKeyValueBean>();
						list.addAll(emcProductBean.getKeyValueList());
						// 添加每个对比详情
						for (int i = 0; i < list.size(); i++) {
							EmcProductKeyValueBean bean = new EmcProductKeyValueBean();
							bean = list.get(i);
							BrandCompareValueBean valueBean = new BrandCompareValueBean();
							valueBean.setParamKeyName((bean.getParamKeyName() == null) ? "--"
									:bean.getParamKeyName());
							valueBean.setParamValueName((bean.getParamValueName() == null) ? "--"
									:bean.getParamValueName());
							valueBean.setParamValueUnit((bean.getParamValueUnit() == null) ? ""
									:bean.getParamValueUnit());
							valueBean.setGroupName(TextUtils.isEmpty(bean.getGroupName()) ? ""
									:bean.getGroupName());
							valueBean.setCompareBean(beanClick);
							db.create(valueBean);
						}
						img_add_compare.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.comparenopressed));
						img_add_compare.setClickable(false);
						handler.sendEmptyMessage(0);
				   }				
				}else{
					// The limit of 4 was reached, so nothing is stored and the badge is unchanged.
					Toast.makeText(MachineNewDetailActivity.this, "最多只能选择四种产品", Toast.LENGTH_SHORT).show();
				}	
			}else{
				// Reached when the parameter list is null or empty; no rows are written.
				UIUtil.showMsg(this, "暂无参数介绍", true);
			}	
	}
		

			

}
