/*
 * Binds a list of string maps to list rows, one map per row. getView inflates a row only when
 * there is no view to recycle, and fixes the row's height at 40 dp. It caches the row's child
 * views in a ViewHolder kept as the view's tag, so later calls skip the lookups. Each row then
 * shows the map's "name", "price" and "count" values.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.util.ConvertDpAndPx;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MyAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this with the caller's list by assignment, so the adapter reads
	 * that same list object.
	 */
	private List<Map<String, String>> mLists = new ArrayList<Map<String, String>>();
	private Context mContext;
	private LayoutInflater inflater;

	public MyAdapter(Context context, List<Map<String, String>> lists) {
		super();
		mContext = context;
		mLists = lists;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {

		return mLists.size();
	}

	@Override
	public Object getItem(int position) {

		return mLists.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The position doubles as the id, so ids follow positions rather than items.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.post_detail_list_item, null);
			// Inflating with a null parent leaves the view without layout params, so they are set
			// here: full width and 40 dp tall.
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					ConvertDpAndPx.Dp2Px(mContext, 40.0F));
			convertView.setLayoutParams(params);
			mViewHolder = new ViewHolder();
			mViewHolder.cb_choose =  (CheckBox)convertView.findViewById(R.id.cb_choose);
			mViewHolder.tv_trade_name = (TextView) convertView.findViewById(R.id.tv_trade_name);
			mViewHolder.tv_trade_price = (TextView) convertView.findViewById(R.id.tv_trade_price);
			mViewHolder.tv_trade_count = (TextView) convertView.findViewById(R.id.tv_trade_count);

			convertView.setTag(mViewHolder);

		} else {
			// A recycled view already carries the holder that the branch above stored as its tag.
			mViewHolder = (ViewHolder) convertView.getTag();

		}

		// Only these three keys are read; other entries in the map are ignored.
		mViewHolder.tv_trade_name.setText(mLists.get(position).get("name"));
		mViewHolder.tv_trade_price.setText(mLists.get(position).get("price"));
		mViewHolder.tv_trade_count.setText(mLists.get(position).get("count"));
		
				
		return convertView;
	}

	class ViewHolder {
		CheckBox cb_choose;
		TextView tv_trade_name;
		TextView tv_trade_price;
		TextView tv_trade_count;

	}

}
