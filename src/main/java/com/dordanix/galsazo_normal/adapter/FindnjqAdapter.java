/*
 * Binds a list of EmcSubscriptionInfoBean entries to list rows, with two layouts chosen by the
 * getPosition string. In "企业" mode a row shows the name, the HH:mm part of the creation date and
 * the title. In "个人" mode it shows a role label in brackets before the name. Tapping a row opens a
 * detail activity, also chosen by that string, and passes the bean along. A badge appears when the
 * entry has new or feedback counts. The pixel width given to the constructor sets the row height
 * and the badge size and margins as fractions of it.
 */
package com.dordanix.galsazo_normal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvonia.bean.RoleCode;
import com.cyvonia.galsazo.emc.bean.EmcSubscriptionInfoBean;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.find.FindNjqTrendSummActivity;
import com.dordanix.galsazo_normal.ui.mine.CollectDetailActivity;
import com.dordanix.galsazo_normal.widget.BadgeView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

public class FindnjqAdapter extends BaseAdapter {
	private Context context;
	private List<EmcSubscriptionInfoBean> list;
	private LayoutInflater inflater;
	/**
	 * Base pixel width. The row height and the badge geometry are taken as fractions of it,
	 * truncated to int.
	 */
	protected int width;
	/**
	 * Mode string that is compared with "企业" and "个人" on every bind and every click, so it must be
	 * non-null.
	 */
	private String getPosition;
	private int category;
	private String userGuid;

	public FindnjqAdapter(Context context, int width, List<EmcSubscriptionInfoBean> list, int category, String userGuid,String getPosition) {
		this.context = context;
		this.width = width;
		this.list = list;
		this.category = category;
		this.userGuid = userGuid;
		this.getPosition = getPosition;
		inflater = LayoutInflater.from(context);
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

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A row is inflated and its children looked up only when no recycled view is offered. The
		// else branch depends on every view having been tagged with its ViewHolder here.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.njq_list_litem, null);
			viewHolder.njq_item_linear = (LinearLayout) convertView.findViewById(R.id.njq_item_linear);
			viewHolder.payCountBadge = (BadgeView) convertView.findViewById(R.id.tishi);// 红点
			// The row height is 15% of width: a width of 1080 gives 162 px. The -1 width is
			// MATCH_PARENT.
			viewHolder.njq_item_linear.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) (width * 0.15)));
			viewHolder.img_picture = (ImageView) convertView.findViewById(R.id.img_picture);// 图片
			viewHolder.tv_new_name = (TextView) convertView.findViewById(R.id.tv_new_name);// 名字
			viewHolder.tv_new_time = (TextView) convertView.findViewById(R.id.tv_new_time);// 时间
			viewHolder.tv_new_information = (TextView) convertView.findViewById(R.id.tv_new_information);// 内容
			viewHolder.linear_people_name = (LinearLayout)convertView.findViewById(R.id.linear_people_nameO);
			viewHolder.tv_people_name = (TextView) convertView.findViewById(R.id.tv_people_name);
			viewHolder.linea_des = (LinearLayout)convertView.findViewById(R.id.linea_des);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Each mode sets the visibility of both containers because views are recycled. A row last
		// bound in the other mode would otherwise keep the wrong container showing.
		if(getPosition.equals("企业")){
			viewHolder.linear_people_name.setVisibility(View.GONE);
			viewHolder.linea_des.setVisibility(View.VISIBLE);
			viewHolder.tv_new_name.setText(list.get(position).getDesName());
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String str = sdf.format(list.get(position).getCreateDate());
			// With the pattern above, characters 11 through 15 are the HH:mm part, so only the
			// hour and minute are shown.
			viewHolder.tv_new_time.setText(str.substring(11, 16));

			viewHolder.tv_new_information.setText(list.get(position).getTitle() == null ? "暂无信息" : list.get(position).getTitle());
		}else if(getPosition.equals("个人")){
			viewHolder.linear_people_name.setVisibility(View.VISIBLE);
			viewHolder.linea_des.setVisibility(View.GONE);
			String type = "";
			// Type 0 gets a fixed label. Any other code is looked up through RoleCode, and if the
			// lookup throws, the label stays empty and the row reads "()" followed by the name.
			if (list.get(position).getType()== 0) {
				type = "机手";
			} else {
				try {
					RoleCode rc = RoleCode.Cooper.getRoleCodeByCode(list.get(position).getType());
					type = rc.getName();
				} catch (Exception e) {

				}
			}
			viewHolder.tv_people_name.setText("("+type+")"+list.get(position).getDesName());
		}
		// A fresh listener is set on every bind so that it captures the current position, not the
		// one the recycled view was first built for.
		viewHolder.njq_item_linear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				if(getPosition.equals("企业")){
					intent.setClass(context, FindNjqTrendSummActivity.class);
				}else if(getPosition.equals("个人")){
					intent.setClass(context, CollectDetailActivity.class);
				}
				// The bean is cast to Serializable and sent under the "title" key. The cast throws
				// ClassCastException at click time if the bean class does not implement
				// Serializable.
				intent.putExtra("title", (Serializable) list.get(position));
				context.startActivity(intent);
			}
		});
		
		// The badge is a square 5% of width, pinned top-right with a 2% right margin and a 0.5%
		// top margin. A width of 1080 gives 54 px, 21 px and 5 px after truncation.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (width * 0.05), (int) (width * 0.05));
		params.rightMargin = (int) (width * 0.02);
		params.topMargin = (int) (width * 0.005);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		viewHolder.payCountBadge.setLayoutParams(params);//设置红点

		TranslateAnimation anim = new TranslateAnimation(-100, 0, 0, 0);
		anim.setInterpolator(new BounceInterpolator());
		anim.setDuration(1000);
		
		// The badge shows if either counter is above zero. Both outcomes are set explicitly
		// because a recycled row may carry the previous row's visibility.
		if ((list.get(position).getNewCount() > 0)
				|| (list.get(position).getFeedBackCount() > 0)) {
			viewHolder.payCountBadge.setVisibility(View.VISIBLE);
		} else {
			viewHolder.payCountBadge.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView img_picture;//图片
		TextView tv_new_name;//名字
		TextView tv_new_time;//时间
		TextView tv_new_information;//内容
		BadgeView payCountBadge;
		LinearLayout njq_item_linear;
		TextView tv_people_name;
		LinearLayout linear_people_name;
		LinearLayout linea_des;
	}
}
