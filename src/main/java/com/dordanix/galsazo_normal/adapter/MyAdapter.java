/*
 * Shows News items in one of two styles chosen by kind. Kind 0 shows content and time in
 * fixed-height white rows. Kind 1 shows content only and gives items whose time is "1" a taller,
 * grey, bottom-aligned look. Row sizes come from the width passed in. Rows are recycled through a
 * view holder that also keeps the content view's first look, so a recycled row can be put back to
 * it.
 */
package com.dordanix.galsazo_normal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordanix.galsazo.bean.News;
import com.dordanix.galsazo_normal.R;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends BaseAdapter {

	private ArrayList<News> list = new ArrayList<News>();
	private ArrayList<News> listNjqTrend = new ArrayList<News>();
	private int width;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Picks which list is used: 0 reads list, and any other value reads listNjqTrend, which stays
	 * empty unless kind is 1.
	 */
	private int kind;			//类型表示


	/**
	 * The list must be an ArrayList of News for kind 0 or 1 because it is cast. A null list or any
	 * other kind leaves the empty default lists, so getCount returns 0.
	 */
	public MyAdapter(Context context, int kind, int width, List list) {
		this.context = context;
		this.kind = kind;
		this.width = width;
		if(list != null){
			switch (kind) {
				case 0:
					this.list = (ArrayList<News>) list;
					break;
				case 1:
					this.listNjqTrend = (ArrayList<News>) list;
					break;
				default:
					break;
			}
		}
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return kind == 0 ? list.size() : listNjqTrend.size();
	}

	@Override
	public Object getItem(int position) {
		// For kinds other than 0 and 1 the position itself is returned, though getCount is 0 then.
		return kind == 0 ? list.get(position) : kind == 1 ? listNjqTrend.get(position) : position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.list_item, null);

			TextView textContent = (TextView) convertView
					.findViewById(R.id.repair_content);
			TextView textTime = (TextView) convertView
					.findViewById(R.id.repair_time);

			RelativeLayout reLayout = (RelativeLayout) convertView
					.findViewById(R.id.Relative);
			holder.setContent(textContent);
			holder.setTime(textTime);
			holder.setRelativeLayout(reLayout);
			// These three values are captured once from the freshly inflated layout. The kind 1
			// branch uses them to undo the highlight style when this view is reused for a plain
			// item.
			holder.contentColors = textContent.getTextColors();
			holder.contentParams = textContent.getLayoutParams();
			holder.contentBackground = textContent.getBackground();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}


		holder.getContent().setTextSize(15f);
		holder.getTime().setTextSize(15f);
		if(kind == 0){
			News obj = list.get(position);
			if (obj != null) {
				holder.getContent().setText(obj.getContents());
				holder.getTime().setText(obj.getTime());
			}
			// Row height is a seventh of width, and padding uses 2% and 1% of it: with width 700
			// the row is 100 high with padding 14, 7, 7, 14.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (width/7));
			holder.relLayout.setLayoutParams(layoutParams);
			holder.relLayout.setPadding((int)(width*0.02),(int)(width*0.01), (int)(width*0.01),(int)(width*0.02));

			holder.relLayout.setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
		}else{
			News objTrend = listNjqTrend.get(position);
			if (objTrend != null) {
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

				holder.getContent().setText(objTrend.getContents());
				// The time view is hidden for every kind 1 item, plain or highlighted.
				holder.getTime().setVisibility(View.GONE);
				// a time value of "1" gets the highlighted, taller style
				if(objTrend.getTime().equals("1")){
					holder.getContent().setTextColor(context.getResources().getColor(R.color.white));
					// The highlighted row is a fifth of width, so 140 for width 700, taller than
					// the plain 100. The content view is switched to match-parent width and
					// wrap-content height.
					LinearLayout.LayoutParams RlayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (width/5));
					holder.getContent().setLayoutParams(layoutParams);
					holder.getContent().setBackgroundDrawable(context.getResources().getDrawable(R.color.light_grey_tm));
					holder.relLayout.setLayoutParams(RlayoutParams);
					holder.relLayout.setPadding((int)(width*0.02),(int)(width*0.01), (int)(width*0.01),(int)(width*0.02));

					holder.relLayout.setGravity(Gravity.BOTTOM);
				}else{
					// Every style change made in the highlight branch is reset here, since a
					// recycled view may last have shown a highlighted item.
					holder.getContent().setTextColor(holder.contentColors);
					holder.getContent().setLayoutParams(holder.contentParams);
					holder.getContent().setBackgroundDrawable(holder.contentBackground);
					holder.relLayout.setGravity(Gravity.NO_GRAVITY);
					LinearLayout.LayoutParams layoutPa = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (width/7));

					holder.relLayout.setLayoutParams(layoutPa);
					holder.relLayout.setPadding((int)(width*0.02),(int)(width*0.01), (int)(width*0.01),(int)(width*0.02));

					holder.relLayout.setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
				}

			}

		}

		return convertView;
	}

	/**
	 * Caches the row's views plus the content view's first colors, layout params and background,
	 * which the outer adapter reads directly.
	 */
	public class ViewHolder {
		private TextView content, time;
		private RelativeLayout relLayout;
		private ColorStateList contentColors;
		private ViewGroup.LayoutParams contentParams;
		private Drawable contentBackground;

		public void setContent(TextView content) {
			this.content = content;
		}

		public TextView getContent() {
			return content;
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

	}
}
