/*
 * Backs a list widget with rows built from a list of News objects, shown as order entries. The
 * constructor stores the items, a width in pixels and an inflater, and getCount, getItem and
 * getItemId index straight into that list by position. getView inflates a row only when the list
 * offers no recycled view, sizes that row from the width, and caches its child views in a
 * ViewHolder kept as the view's tag, so recycled rows skip the lookups. Tapping a row opens
 * MyOrderDetailsActivity.
 */
package com.dordanix.galsazo_normal.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordanix.galsazo.bean.News;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.mine.MyOrderDetailsActivity;

import java.util.ArrayList;
import java.util.Map;

public class MyOrderListAdapter extends BaseAdapter {
	private Context context;
	private Map<String, News> newsMap;
	private ArrayList<News> _items = new ArrayList<News>();
	private LayoutInflater flater;
	/**
	 * Reference width in pixels; the row height and all paddings set in getView are fractions of
	 * it.
	 */
	private int width;

	public MyOrderListAdapter(Context context, ArrayList<News> items, int width) {
		super();
		this.context = context;
		this.width = width;
		// A null list leaves the empty list created at the field in place, so getCount returns 0
		// instead of throwing.
		if (items != null) {
			// The caller's list object itself is held, so later changes to that list change what
			// the adapter returns.
			_items = items;
		}
		this.flater = LayoutInflater.from(this.context);
		this.newsMap = newsMap;
	}

	@Override
	public int getCount() {
		return _items.size();
	}

	@Override
	public Object getItem(int position) {
		return _items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a freshly inflated view has its children looked up and sized; a recycled view
		// already carries its ViewHolder in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = flater.inflate(R.layout.order_list_item, null);
			LinearLayout OneLinear = (LinearLayout) convertView
					.findViewById(R.id.ReONe);
			OneLinear.setPadding((int) (width * 0.01),
					(int) (width * 0.02), (int) (width * 0.01),
					(int) (width * 0.02));
			// Example: with width 1080 the row is 291 px tall (1080 * 0.27 = 291.6, cut by the int
			// cast), with 10 px side padding and 21 px top and bottom padding.
			OneLinear.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, (int) (width * 0.27)));
			OneLinear.setPadding((int) (width * 0.01),
					(int) (width * 0.02), (int) (width * 0.01),
					(int) (width * 0.02));
			OneLinear.setGravity(Gravity.CENTER_VERTICAL);// 垂直居中
			TextView textTop = (TextView) convertView.findViewById(R.id.tv_time);// 第一行时间
			TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);// 名称
			TextView tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);// 手机号码
			TextView tv_address = (TextView) convertView.findViewById(R.id.tv_address);// 地址
			TextView tv_monery = (TextView) convertView.findViewById(R.id.tv_monery);// 第二行价钱
			Button tip = (Button) convertView.findViewById(R.id.btn_kind);
			Button btn_oprete = (Button) convertView.findViewById(R.id.btn_oprete);
			tv_monery.setPadding(0, (int) (width * 0.02), 0, (int) (width * 0.02));
			holder.setTvTitleTop(textTop);
			holder.setTvTitleBootomLeft(tv_name);
			holder.setTvTitleBootomRight(tv_phone);
			holder.setTvTitleBootomTime(tv_address);
			holder.setPersonName(tv_monery);
			holder.setTip(tip);
			holder.setCover(btn_oprete);
			// Storing the holder as the tag lets the else branch get it back when the list hands
			// this view in again.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final News obj = _items.get(position);
		// A null entry sets only the top line, so the other fields and the click listener keep
		// whatever a recycled view last had.
		if (obj != null) {
			holder.getTvTitleTop().setText("2015-09-10");
			holder.getTvTitleBootomLeft().setText(obj.getPart());
			holder.getTvTitleBootomRight().setText(obj.getReplay());
			holder.getTvTitleBootomTime().setText(obj.getTime());
			holder.getPersonName().setText("￥55");
			// A new listener is set on each bind, replacing the one left on a recycled view.
			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The intent carries no extras, so the details screen is not told which row
					// was tapped.
					Intent intent = new Intent();
					intent.setClass(context, MyOrderDetailsActivity.class);
					context.startActivity(intent);

				}
			});
		} else {
			holder.getTvTitleTop().setText("无数据");
		}

		return convertView;

	}

	/**
	 * Holds a row's child views found once at inflate time, so rebinding a recycled row needs no
	 * findViewById calls.
	 */
	class ViewHolder {

		private TextView tvTitleTop;
		private TextView tvTitleBootomLeft;
		private TextView tvTitleBootomRight;
		private TextView tvTitleBootomReplay;
		private TextView tvTitleBootomTime;
		private Button cover;
		private Button tip;
		private TextView personName;
		private LinearLayout OneLinear;

		public TextView getTvTitleTop() {
			return tvTitleTop;
		}

		public void setTvTitleTop(TextView tvTitleTop) {
			this.tvTitleTop = tvTitleTop;
		}

		public TextView getPersonName() {
			return personName;
		}

		public void setPersonName(TextView personName) {
			this.personName = personName;
		}

		public TextView getTvTitleBootomLeft() {
			return tvTitleBootomLeft;
		}

		public void setTvTitleBootomLeft(TextView tvTitleBootomLeft) {
			this.tvTitleBootomLeft = tvTitleBootomLeft;
		}

		public TextView getTvTitleBootomRight() {
			return tvTitleBootomRight;
		}

		public void setTvTitleBootomRight(TextView tvTitleBootomRight) {
			this.tvTitleBootomRight = tvTitleBootomRight;
		}

		public TextView getTvTitleBootomTime() {
			return tvTitleBootomTime;
		}

		public void setTvTitleBootomTime(TextView tvTitleBootomTime) {
			this.tvTitleBootomTime = tvTitleBootomTime;
		}

		public LinearLayout getLinearLayout() {
			return OneLinear;
		}

		public void setLinearLayout(LinearLayout OneLinear) {
			this.OneLinear = OneLinear;
		}

		public Button getCover() {
			return cover;
		}

		public void setCover(Button cover) {
			this.cover = cover;
		}

		public Button getTip() {
			return tip;
		}

		public void setTip(Button tip) {
			this.tip = tip;
		}
	}

}
