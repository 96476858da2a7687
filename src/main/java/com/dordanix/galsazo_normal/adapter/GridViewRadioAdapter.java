/*
 * Shows KeyValueBean values as toggle cells in a grid, keeping one selected flag per position in a
 * Vector. Selected cells are drawn with the clicked background and white text. After construction,
 * changeState is the only method that changes selection. In multi-choose mode it flips one flag;
 * otherwise it first clears the last selected position and then flips the tapped one. Either way
 * it triggers a redraw. The four-argument constructor preselects cells whose value equals a value
 * in the given list.
 */
package com.dordanix.galsazo_normal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordanix.galsazo.bean.KeyValueBean;
import com.dordanix.galsazo_normal.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

@SuppressLint("NewApi")
public class GridViewRadioAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context mContext;
	private List<KeyValueBean> mDataList;
	// 背景图片ID集
	private Vector<Integer> mImageIds = new Vector<Integer>();
	/**
	 * Selection flag per position, read by getView and toggled by changeState.
	 */
	private Vector<Boolean> mImage_bs = new Vector<Boolean>();
	/**
	 * -1 means no single-choice selection has been made yet.
	 */
	private int lastPosition = -1;
	private boolean multiChoose;

	public GridViewRadioAdapter(Context context, List<KeyValueBean> data, boolean multiChoose) {
		this.mContext = context;
		this.multiChoose = multiChoose;
		inflater = LayoutInflater.from(mContext);
		this.mDataList = data;
		for (int i = 0; i < mDataList.size(); i++) {
			mImageIds.add(R.drawable.radiobtn_normal);
		}
		for (int i = 0; i < mDataList.size(); i++) {
			mImage_bs.add(false);
		}
	}
	private List<KeyValueBean> selectList = new ArrayList<KeyValueBean>();
	public GridViewRadioAdapter(Context context, List<KeyValueBean> data, boolean multiChoose,List<KeyValueBean> selectList) {
		this.mContext = context;
		this.multiChoose = multiChoose;
		inflater = LayoutInflater.from(mContext);
		this.mDataList = data;
		for (int i = 0; i < mDataList.size(); i++) {
			mImageIds.add(R.drawable.radiobtn_normal);
		}
		for (int i = 0; i < mDataList.size(); i++) {
			mImage_bs.add(false);
		}
		this.selectList = selectList;
		if(selectList.size()>0){
			for (int i = 0; i < mDataList.size(); i++) {
				for (int j = 0; j < selectList.size(); j++) {
					// Matching compares getValue strings with equals, called on the selectList
					// entry, so a null value there throws. lastPosition ends at the last data
					// index that matched.
					if(selectList.get(j).getValue().equals(mDataList.get(i).getValue())){
						mImage_bs.add(i, true);
						lastPosition = i;
					}
				}
			}
		}
	}

	@Override
	public int getCount() {
		return mImageIds.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GridViewRadioViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.money_grid_item, null);
			viewHolder = new GridViewRadioViewHolder();
			viewHolder.tv_moudle = (TextView) convertView.findViewById(R.id.item_gridview_radio_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GridViewRadioViewHolder) convertView.getTag();
		}
		viewHolder.tv_moudle.setText(mDataList.get(position).getValue());
		// Background and text colour are both set in each branch because the cell may be recycled
		// from a position with the other state.
		if (mImage_bs.elementAt(position)) {
			convertView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.radiobtn_click));
			viewHolder.tv_moudle.setTextColor(mContext.getResources().getColor(R.color.white));
		} else {
			convertView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.radiobtn_normal));
			viewHolder.tv_moudle.setTextColor(mContext.getResources().getColor(R.color.black));
		}
		return convertView;
	}

	public class GridViewRadioViewHolder {
		LinearLayout ll_gridview_item;
		TextView tv_moudle;
	}

	public void changeState(int pos) {
		if (multiChoose) {
			mImage_bs.setElementAt(!mImage_bs.elementAt(pos), pos);
		} else {
			// With lastPosition 2 and a tap on 5, flag 2 is cleared and flag 5 flipped to true.
			// Tapping 2 when it is already selected clears it and then flips it back to true, so
			// in this mode a cell stays selected when tapped again.
			if (lastPosition != -1) {
				mImage_bs.setElementAt(false, lastPosition);
			}
			mImage_bs.setElementAt(!mImage_bs.elementAt(pos), pos);
			lastPosition = pos;
		}
		// Makes the grid call getView again so the new flags are drawn.
		notifyDataSetChanged();
	}
}
