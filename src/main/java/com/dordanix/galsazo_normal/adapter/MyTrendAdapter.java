/*
 * Supplies the rows of a list of message groups, each row showing the group's date and up to five
 * entries from the group's inner list, every entry with a title and an optional image. getView
 * inflates a fresh row on each call, fills as many entry slots as the group has entries for sizes
 * 1 to 4 and hides the remaining slots and their separators; any other size fills all five slots.
 * Tapping a slot goes through MyClickListener, which holds the row position and the slot index and
 * starts FindTrendDetailActivity with that entry passed as the "bean" extra. The list given to the
 * constructor is shared, not copied, so it is read again at bind and click time.
 */
package com.dordanix.galsazo_normal.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.messagePublish.EmcDynamicManageWithGroupBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.find.FindTrendDetailActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.Serializable;
import java.util.List;

public class MyTrendAdapter extends BaseAdapter{
	private Context context;
	private List<EmcDynamicManageWithGroupBean>list;
	private LayoutInflater inflater;
	private int width;
	private OptsharepreInterface share;
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;
	/**
	 * The inflater, the preference helper and the image loader setup are only done for a non-null
	 * context, so with a null context those fields stay null.
	 */
	public MyTrendAdapter(Context context,int width,List<EmcDynamicManageWithGroupBean>list){
		this.context=context;
		this.width=width;
		this.list=list;
		if(context!=null){
			inflater=LayoutInflater.from(context);
			share=new OptsharepreInterface(context);
			imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		}
	}
	@Override
	public int getCount() {
		return list.size();
	}
	
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused: each call inflates a new row with a new holder. Every row
		// therefore starts with all five slots and separators visible, and the GONE settings
		// applied for a short group never carry over to a longer one.
		ViewHolder holder=new ViewHolder();
			convertView=inflater.inflate(R.layout.trend_listview_item, null);

			holder.tv_one=(TextView)convertView.findViewById(R.id.tv_one);
			holder.tv_two=(TextView)convertView.findViewById(R.id.tv_two);
			holder.tv_three=(TextView)convertView.findViewById(R.id.tv_three);
			holder.tv_four=(TextView)convertView.findViewById(R.id.tv_four);
			holder.tv_five=(TextView)convertView.findViewById(R.id.tv_five);
			holder.img_one=(ImageView)convertView.findViewById(R.id.img_one);
			holder.img_two=(ImageView)convertView.findViewById(R.id.img_two);
			holder.img_three=(ImageView)convertView.findViewById(R.id.img_three);
			holder.img_four=(ImageView)convertView.findViewById(R.id.img_four);
			holder.img_five=(ImageView)convertView.findViewById(R.id.img_five);
			convertView.setTag(holder);
		TextView tv_time=(TextView) convertView.findViewById(R.id.tv_time);
		// The group's date string is shown as it is, without formatting.
		tv_time.setText(list.get(position).getDate());

		// Fill as many rows as the group has entries and hide the rest
		switch (list.get(position).getList().size()){
			// One entry: only slot one is filled. Slots two to five are hidden, together with each
			// separator whose name starts with a hidden slot's number, from two_form_three through
			// five_form_five.
			case 1:
				// An image is requested only when the entry's typeImage is non-null and non-empty;
				// the value is appended to a fixed upload path. Otherwise the slot keeps the image
				// from the freshly inflated layout.
				if(list.get(position).getList().get(0).getTypeImage()!=null&&!list.get(position).getList().get(0).getTypeImage().equals("")) {
					ImageLoader.getInstance().displayImage("http://storage.example/upload/emc/dynamicManage/" + list.get(position).getList().get(0).getTypeImage(), holder.img_one, options);
				}
				// A null title is shown as "---"; an empty title is shown as empty.
				holder.tv_one.setText(list.get(position).getList().get(0).getMessageTitle()==null?"---":list.get(position).getList().get(0).getMessageTitle());
				convertView.findViewById(R.id.linear_two).setVisibility(View.GONE);
				convertView.findViewById(R.id.linear_three).setVisibility(View.GONE);
				convertView.findViewById(R.id.linear_four).setVisibility(View.GONE);
				convertView.findViewById(R.id.linear_five).setVisibility(View.GONE);

				convertView.findViewById(R.id.two_form_three).setVisibility(View.GONE);
				convertView.findViewById(R.id.three_form_four).setVisibility(View.GONE);
				convertView.findViewById(R.id.four_form_five).setVisibility(View.GONE);
				convertView.findViewById(R.id.five_form_five).setVisibility(View.GONE);

				break;
			// Two entries: slots one and two are filled. Slots three to five are hidden with their
			// separators, but two_form_three stays visible.
			case 2:
				if(list.get(position).getList().get(0).getTypeImage()!=null&&!list.get(position).getList().get(0).getTypeImage().equals("")) {
					ImageLoader.getInstance().displayImage("http://storage.example/upload/emc/dynamicManage/" + list.get(position).getList().get(0).getTypeImage(), holder.img_one, options);
				}
				if(list.get(position).getList().get(1).getTypeImage()!=null&&!list.get(position).getList().get(1).getTypeImage().equals("")) {
					ImageLoader.getInstance().displayImage("http://storage.example/upload/emc/dynamicManage/" + list.get(position).getList().get(1).getTypeImage(), holder.img_two, options);
				}
				holder.tv_one.setText(list.get(position).getList().get(0).getMessageTitle()==null?"---":list.get(position).getList().get(0).getMessageTitle());
				holder.tv_two.setText(list.get(position).getList().get(1).getMessageTitle()==null?"---":list.get(position).getList().get(1).getMessageTitle());
				convertView.findViewById(R.id.linear_three).setVisibility(View.GONE);
				convertView.findViewById(R.id.linear_four).setVisibility(View.GONE);
				convertView.findViewById(R.id.linear_five).setVisibility(View.GONE);

				convertView.findViewById(R.id.three_form_four).setVisibility(View.GONE);
				convertView.findViewById(R.id.four_form_five).setVisibility(View.GONE);
				convertView.findViewById(R.id.five_form_five).setVisibility(View.GONE);
				break;
			// Three entries: slots one to three are filled. Slots four and five are hidden, along
			// with four_form_five and five_form_five.
			case 3:
				if(list.get(position).getList().get(0).getTypeImage()!=null&&!list.get(position).getList().get(0).getTypeImage().equals("")) {
					ImageLoader.getInstance().displayImage("http://storage.example/upload/emc/dynamicManage/" + list.get(position).getList().get(0).getTypeImage(), holder.img_one, options);
				}
				if(list.get(position).getList().get(1).getTypeImage()!=null&&!list.get(position).getList().get(1).getTypeImage().equals("")) {
					ImageLoader.getInstance().displayImage("http://storage.example/upload/emc/dynamicManage/" + list.get(position).getList().get(1).getTypeImage(), holder.img_two, options);
				}
				if(list.get(position).getList().get(2).getTypeImage()!=null&&!list.get(position).getList().get(2).getTypeImage().equals("")) {
					ImageLoader.getInstance().displayImage("http://storage.example/upload/emc/dynamicManage/" + list.get(position).getList().get(2).getTypeImage(), holder.img_three, options);
				}
				holder.tv_one.setText(list.get(position).getList().get(0).getMessageTitle()==null?"---":list.get(position).getList().get(0).getMessageTitle());
				holder.tv_two.setText(list.get(position).getList().get(1).getMessageTitle()==null?"---":list.get(position).getList().get(1).getMessageTitle());
				holder.tv_three.setText(list.get(position).getList().get(2).getMessageTitle()==null?"---":list.get(position).getList().get(2).getMessageTitle());
				convertView.findViewById(R.id.linear_four).setVisibility(View.GONE);
				convertView.findViewById(R.id.linear_five).setVisibility(View.GONE);

				convertView.findViewById(R.id.four_form_five).setVisibility(View.GONE);
				convertView.findViewById(R.id.five_form_five).setVisibility(View.GONE);
				break;
			// Four entries: slots one to four are filled. Only slot five and five_form_five are
			// hidden.
			case 4:
				if(list.get(position).getList().get(0).getTypeImage()!=null&&!list.get(position).getList().get(0).getTypeImage().equals("")) {
					ImageLoader.getInstance().displayImage("http://storage.example/upload/emc/dynamicManage/" + list.get(position).getList().get(0).getTypeImage(), holder.img_one, options);
				}
				if(list.get(position).getList().get(1).getTypeImage()!=null&&!list.get(position).getList().get(1).getTypeImage().equals("")) {
					ImageLoader.getInstance().displayImage("http://storage.example/upload/emc/dynamicManage/" + list.get(position).getList().get(1).getTypeImage(), holder.img_two, options);
				}
				if(list.get(position).getList().get(2).getTypeImage()!=null&&!list.get(position).getList().get(2).getTypeImage().equals("")) {
					ImageLoader.getInstance().displayImage("http://storage.example/upload/emc/dynamicManage/" + list.get(position).getList().get(2).getTypeImage(), holder.img_three, options);
				}
				if(list.get(position).getList().get(3).getTypeImage()!=null&&!list.get(position).getList().get(3).getTypeImage().equals("")) {
					ImageLoader.getInstance().displayImage("http://storage.example/upload/emc/dynamicManage/" + list.get(position).getList().get(3).getTypeImage(), holder.img_four, options);
				}
				holder.tv_one.setText(list.get(position).getList().get(0).getMessageTitle()==null?"---":list.get(position).getList().get(0).getMessageTitle());
				holder.tv_two.setText(list.get(position).getList().get(1).getMessageTitle()==null?"---":list.get(position).getList().get(1).getMessageTitle());
				holder.tv_three.setText(list.get(position).getList().get(2).getMessageTitle()==null?"---":list.get(position).getList().get(2).getMessageTitle());
				holder.tv_four.setText(list.get(position).getList().get(3).getMessageTitle()==null?"---":list.get(position).getList().get(3).getMessageTitle());
				convertView.findViewById(R.id.linear_five).setVisibility(View.GONE);

				convertView.findViewById(R.id.five_form_five).setVisibility(View.GONE);
				break;
			// Reached for every size other than 1 to 4. It reads entries 0 to 4 and hides nothing,
			// so a group of six or more shows only its first five entries.
			default:
				if(list.get(position).getList().get(0).getTypeImage()!=null&&!list.get(position).getList().get(0).getTypeImage().equals("")) {
					ImageLoader.getInstance().displayImage("http://storage.example/upload/emc/dynamicManage/" + list.get(position).getList().get(0).getTypeImage(), holder.img_one, options);
				}
				if(list.get(position).getList().get(1).getTypeImage()!=null&&!list.get(position).getList().get(1).getTypeImage().equals("")) {
					ImageLoader.getInstance().displayImage("http://storage.example/upload/emc/dynamicManage/" + list.get(position).getList().get(1).getTypeImage(), holder.img_two, options);
				}
				if(list.get(position).getList().get(2).getTypeImage()!=null&&!list.get(position).getList().get(2).getTypeImage().equals("")) {
					ImageLoader.getInstance().displayImage("http://storage.example/upload/emc/dynamicManage/" + list.get(position).getList().get(2).getTypeImage(), holder.img_three, options);
				}
				if(list.get(position).getList().get(3).getTypeImage()!=null&&!list.get(position).getList().get(3).getTypeImage().equals("")) {
					ImageLoader.getInstance().displayImage("http://storage.example/upload/emc/dynamicManage/" + list.get(position).getList().get(3).getTypeImage(), holder.img_four, options);
				}
				if(list.get(position).getList().get(4).getTypeImage()!=null&&!list.get(position).getList().get(4).getTypeImage().equals("")) {
					ImageLoader.getInstance().displayImage("http://storage.example/upload/emc/dynamicManage/" + list.get(position).getList().get(4).getTypeImage(), holder.img_five, options);
				}

				holder.tv_one.setText(list.get(position).getList().get(0).getMessageTitle()==null?"---":list.get(position).getList().get(0).getMessageTitle());
				holder.tv_two.setText(list.get(position).getList().get(1).getMessageTitle()==null?"---":list.get(position).getList().get(1).getMessageTitle());
				holder.tv_three.setText(list.get(position).getList().get(2).getMessageTitle()==null?"---":list.get(position).getList().get(2).getMessageTitle());
				holder.tv_four.setText(list.get(position).getList().get(3).getMessageTitle()==null?"---":list.get(position).getList().get(3).getMessageTitle());
				holder.tv_five.setText(list.get(position).getList().get(4).getMessageTitle()==null?"---":list.get(position).getList().get(4).getMessageTitle());
				break;
		}



		// Listeners are attached to all five slots, including hidden ones; a view set to GONE
		// cannot be tapped, so a listener only fires for an entry that exists. Slot one's tap
		// target is relative_one, while slots two to five use their linear_ containers.
		convertView.findViewById(R.id.relative_one).setOnClickListener(new MyClickListener(position,0));
		convertView.findViewById(R.id.linear_two).setOnClickListener(new MyClickListener(position,1));
		convertView.findViewById(R.id.linear_three).setOnClickListener(new MyClickListener(position,2));
		convertView.findViewById(R.id.linear_four).setOnClickListener(new MyClickListener(position,3));
		convertView.findViewById(R.id.linear_five).setOnClickListener(new MyClickListener(position,4));
		return convertView;
	}
	/**
	 * Captures the outer row position and the entry index within that row's group when the row is
	 * bound. It looks the entry up again in the shared list only when the slot is clicked.
	 */
	class MyClickListener implements View.OnClickListener {
		private int position;
		private int nextPosition;
		public MyClickListener(int position,int nextPosition){
			this.position=position;
			this.nextPosition=nextPosition;
		}
		@Override
		public void onClick(View v) {
			Intent intent=new Intent();
			// The entry must implement Serializable, or this cast throws ClassCastException. For
			// example, tapping slot three of row 4 passes entry 2 of group 4.
			intent.putExtra("bean",(Serializable) list.get(position).getList().get(nextPosition));
			intent.setClass(context,FindTrendDetailActivity.class);
			context.startActivity(intent);
		}
	}
	/**
	 * Filled on every getView call and set as the row tag, but the fields are only read inside
	 * that same call.
	 */
	class ViewHolder{
		TextView tv_one,tv_two,tv_three,tv_four,tv_five;
		ImageView img_one,img_two,img_three,img_four,img_five;
	}
}
