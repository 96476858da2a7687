/*
 * Supplies the cells of a draggable city grid from a list of WeatherBeanKey. The first cell
 * depends on FindWeaCityManActivity.lbs_weatherBeans, and the last cell acts as an add-city button
 * that posts message 2 to the handler given to setHandler. While an item is dragged, the grid
 * calls reorderItems to move it and setHideItem to blank the dragged cell, and both set
 * FindWeaCityManActivity.change. Delete icons follow setIsShowDelete. Tapping one removes the bean
 * and rewrites the city count and the comma-separated names and codes kept through
 * OptsharepreInterface.
 */
package com.dordanix.galsazo.modulepackage.weather.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.weather.activity.FindWeaCityManActivity;
import com.dordanix.galsazo.modulepackage.weather.widget.DragGridView;
import com.galsazo.weather.key.WeatherBeanKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DragAdapter extends BaseAdapter implements DragGridBaseAdapter {
	private Context context;
	private int width,heigh;
	private OptsharepreInterface optSharePre;
	private boolean isShowDelete;
	/**
	 * The constructors keep the caller's list by reference, so removals and swaps made here also
	 * change that list.
	 */
	private List<WeatherBeanKey> weatherBeans = new ArrayList<WeatherBeanKey>();
	private LayoutInflater mInflater;
	/**
	 * -1 means no cell is hidden; otherwise getView makes the cell at this index invisible.
	 */
	private int mHidePosition = -1;
	private Handler handler;
	DragGridView dragGridView;

	/**
	 * width and heigh size each cell in getView: a third of width by heigh/4.3.
	 */
	public DragAdapter(Context context, List<WeatherBeanKey> weatherBeans, int width, int heigh) {
		this.weatherBeans = weatherBeans;
		this.context = context;
		this.width = width;
		this.heigh = heigh;
		optSharePre = new OptsharepreInterface(context);
		mInflater = LayoutInflater.from(context);
	}
	
	/**
	 * Sizes cells from the full screen; for example 1080x1920 gives cells 360 by 446 pixels
	 * (1920/4.3 = 446.5, truncated).
	 */
	public DragAdapter(Context context, List<WeatherBeanKey> weatherBeans, DragGridView dragGridView) {
		this.weatherBeans = weatherBeans;
		this.dragGridView = dragGridView;
		this.context = context;
		this.width = context.getResources().getDisplayMetrics().widthPixels;
		this.heigh = context.getResources().getDisplayMetrics().heightPixels;
		optSharePre = new OptsharepreInterface(context);
		mInflater = LayoutInflater.from(context);
	}

	public void setIsShowDelete(boolean isShowDelete) {
		this.isShowDelete = isShowDelete;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return weatherBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return weatherBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	public void setHandler(Handler handler){
		this.handler = handler;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is ignored, so visibility and
		// listeners never carry over from a recycled cell.
		View view = mInflater.inflate(R.layout.grid_item_module, null);
		
		RelativeLayout.LayoutParams reParams = new RelativeLayout.LayoutParams(width/3, (int) (heigh/4.3));
		RelativeLayout grid_item_relative = (RelativeLayout) view.findViewById(R.id.grid_item_rela);
		reParams.setMargins(4, 20, 4, 0);
		
		grid_item_relative.setLayoutParams(reParams);
		
		TextView mTvCityName = (TextView) view.findViewById(R.id.item_cityName);
		ImageView mImageView  = (ImageView) view.findViewById(R.id.item_image);
		ImageView mImViewDelete  = (ImageView) view.findViewById(R.id.item_delete);
		TextView mTemp = (TextView) view.findViewById(R.id.item_temp);
		
		RelativeLayout layout1 = (RelativeLayout) view.findViewById(R.id.item_opreteLinear);
		TextView view1 = (TextView) view.findViewById(R.id.item_tvoprete);
		// Index 0 shows the default-city label when a located bean exists, earlier indices show
		// the bean's city, and the last index gets the add icon and tap handler instead of a name.
		if(FindWeaCityManActivity.lbs_weatherBeans != null && position==0){
			mTvCityName.setText("默认城市");
		}else if(position<weatherBeans.size()-1){
			mTvCityName.setText(weatherBeans.get(position).getCity());
		}else{
			// last cell is the "add city" button
			mImageView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.weatheradd));
			mImageView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Fast repeated taps are dropped; otherwise setHandler must already have been
					// called before message 2 can be sent.
					if (UIUtil.isFastDoubleClick()) {
					} else {
						handler.sendEmptyMessage(2);
					}
				}
			});
		}
		
		if(FindWeaCityManActivity.lbs_weatherBeans==null && position==0){
			mTemp.setText("定位失败");
		}
		// The first and last cells keep the layout's own delete-icon visibility; only the cells
		// between follow isShowDelete.
		if (position == weatherBeans.size() - 1 || position == 0) {
		}else{
			if (isShowDelete) {
				mImViewDelete.setVisibility(View.VISIBLE);
			}else{
				mImViewDelete.setVisibility(View.GONE);
			}
		}
		
		
		if (position == mHidePosition) {
			view.setVisibility(View.INVISIBLE);
		}
		// Position 0 is never deleted, but the grid is still refreshed. For other cells the stored
		// name and code lists are rebuilt without that index only when the outer loop reaches i ==
		// position. With several entries left, each is written with a trailing comma, so "A,B,C"
		// minus index 1 becomes "A,C,". A single remaining entry gets a leading comma instead, as
		// ",A".
		mImViewDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(position!=0){
					FindWeaCityManActivity.change = true;
					weatherBeans.remove(weatherBeans.get(position));
					StringBuilder sbName = new StringBuilder();
					StringBuilder sbCode = new StringBuilder();
					// The count is stored as text, so it is parsed, decremented and written back
					// as a string.
					optSharePre.putPres("weatherCityNumber", Integer.parseInt(optSharePre.getPres("weatherCityNumber"))-1+"");
					for (int i = 0; i < optSharePre.getPres("weatherCityName").split(",").length; i++) {
						if(i==position){
							List<String> listName = new ArrayList<String>();
							for (int j = 0; j < optSharePre.getPres("weatherCityName").split(",").length; j++) {
								listName.add(optSharePre.getPres("weatherCityName").split(",")[j]);
							}
							listName.remove(position);
							List<String> listCode = new ArrayList<String>();
							for (int j = 0; j < optSharePre
									.getPres("weatherCityCode").split(",").length; j++) {
								listCode.add(optSharePre
										.getPres("weatherCityCode").split(",")[j]);
							}
							listCode.remove(position);
							for (int j = 0; j < listName.size(); j++) {
								if(listName.size()>1){
									sbName.append(listName.get(j)+",");
									sbCode.append(listCode.get(j)+",");
								}else{
									sbName.append(","+listName.get(j));
									sbCode.append(","+listCode.get(j));
								}
							}
							if (sbName.toString().equals(",")) {
								optSharePre.putPres("weatherCityName", "");
								optSharePre.putPres("weatherCityCode", "");
							}else{
								optSharePre.putPres("weatherCityName", sbName.toString());
								optSharePre.putPres("weatherCityCode", sbCode.toString());
							}
						}
					}
				}
				notifyDataSetChanged();
			}
		});
		return view;
	}

	/**
	 * Moves the item by swapping neighbours one step at a time, shifting the items in between by
	 * one. For example, old 1 and new 3 turn [A,B,C,D] into [A,C,D,B]. No notifyDataSetChanged is
	 * called here, so the grid only redraws on a later notify such as the one in setHideItem.
	 */
	@Override
	public void reorderItems(int oldPosition, int newPosition) {
		FindWeaCityManActivity.change = true;
		if (oldPosition < newPosition) {
			for (int i = oldPosition; i < newPosition; i++) {
				Collections.swap(weatherBeans, i, i + 1);
			}
		} else if (oldPosition > newPosition) {
			for (int i = oldPosition; i > newPosition; i--) {
				Collections.swap(weatherBeans, i, i - 1);
			}
		}
		
	}

	@Override
	public void setHideItem(int hidePosition) {
		this.mHidePosition = hidePosition;
		notifyDataSetChanged();
	}

}
