/*
 * Lists car records, showing each as one line built from brand, model and kind names. Long presses
 * on a row are reported to a listener set from outside. The caller's list is held by reference,
 * and rows are recycled through a view holder.
 */
package com.dordanix.galsazo_normal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.carInfo.EmcCarInfoBean;
import com.dordanix.galsazo_normal.R;

import java.util.ArrayList;
import java.util.List;

public class MyCarListAdapter extends BaseAdapter {

	private List<EmcCarInfoBean> list = new ArrayList<EmcCarInfoBean>();
	private LayoutInflater inflater;
	private BtnOnLongClickListener btnOnLongClick;

	private Context context;
	public MyCarListAdapter(Context context,List<EmcCarInfoBean>list) {
		this.list=list;
		inflater = LayoutInflater.from(context);
		this.context=context;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return  list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.mycar_listview_item, null);

			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name_car_pp);
			holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address_car);
			
			convertView.setTag(holder);
		} else {
			holder =  (ViewHolder) convertView.getTag();
		}		
		
		// Nulls count as empty strings and the three names are joined with no separator, so brand
		// "X", a null model and kind "Y" show "XY". If all three are null the text is cleared, so
		// a recycled row keeps no earlier name.
		if (list.get(position).getCarBrandName() != null ||  list.get(position).getCarModelName() != null || list.get(position).getKindsCarName() != null) {
			String moelName = "";
			String carName = "";
			String kindsName="";
			if (list.get(position).getCarBrandName() != null) {
				 carName=list.get(position).getCarBrandName().toString();
			}
			if(list.get(position).getCarModelName()!=null){
				moelName=list.get(position).getCarModelName().toString();
			}
			if(list.get(position).getKindsCarName()!=null){
				kindsName=list.get(position).getKindsCarName().toString();
			}
			holder.tv_name.setText(carName+moelName+kindsName);
		} else {
			holder.tv_name.setText("");
		}

		
		
		// A new listener is set on each bind so the captured position matches the row's current
		// item. The listener passed to setBtnOnLongClick must be set before any long press.
		convertView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				btnOnLongClick.BtnOnLongClick(list.get(position), position);
				// Returning false leaves the long press unconsumed, so other handlers on the view
				// may still run.
				return false;
			}
		});
		return convertView;
	}

	/**
	 * 对象存放类型
	 */
	class ViewHolder {
		TextView tv_name, tv_distance,tv_unit,tv_address;
	}

	public interface BtnOnLongClickListener {
		void BtnOnLongClick(Object info, int position);
	}

	public BtnOnLongClickListener getBtnOnLongClick() {
		return btnOnLongClick;
	}

	public void setBtnOnLongClick(BtnOnLongClickListener btnOnLongClick) {
		this.btnOnLongClick = btnOnLongClick;
	}
	
	
}
