/*
 * Supplies rows for a list of WeatherBean cities and recycles row views through a ViewHolder
 * stored in each view's tag. Row 0 shows the located city from lbs_weatherBeans, or a
 * location-failed label when that bean is null. The rows after it show their own bean, and the
 * last row is an add-city entry. Each data row shows the city, the air temperature with a ℃
 * suffix, and an icon picked from keywords in the second-day weather text. A long press passes the
 * row's bean and index to the listener from setBtnOnLongClick, and a tap on the last row posts
 * message 2 to the handler from setHandler.
 */
package com.dordanix.galsazo.modulepackage.weather.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.galsazo.weather.bean.WeatherBean;

import java.util.ArrayList;
import java.util.List;

public class FindWeaCityManNewListAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private List<WeatherBean> list = new ArrayList<WeatherBean>();  
	private Context context;
	/**
	 * The located city, kept apart from the list; when it is null, row 0 shows the failure label
	 * instead of any data.
	 */
	private WeatherBean lbs_weatherBeans;
	private Handler handler;

	
	public FindWeaCityManNewListAdapter(Context context,List<WeatherBean> list,WeatherBean lbs_weatherBeans){  
		this.list = list;  
		this.lbs_weatherBeans = lbs_weatherBeans;
		inflater = LayoutInflater.from(context);  
		this.context = context;
	}  
	
	/**
	 * Holds a row's child views so that a recycled row skips the findViewById lookups.
	 */
	class ViewHolder{  
		TextView tv_city_name;  
		TextView tv_city_temp;
		ImageView img_pic_weatheraction;
		ImageView img_pic_forcity;
	} 
	
	@Override
	public int getCount() {
		return list.size();
	}

	/**获取当前选项*/
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	/**获取当前ID*/
	@Override
	public long getItemId(int position) {
		return position;
	}
	public void setHandler(Handler handler){
		this.handler = handler;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;  
		if(convertView == null){  
			holder = new ViewHolder();  
			convertView = inflater.inflate(R.layout.find_weacity_man_new_item, null);  
			holder.tv_city_name = (TextView) convertView.findViewById(R.id.tv_city_name);  
			holder.tv_city_temp = (TextView) convertView.findViewById(R.id.tv_city_temp); 
			holder.tv_city_temp = (TextView) convertView.findViewById(R.id.tv_city_temp);
			holder.img_pic_weatheraction = (ImageView) convertView.findViewById(R.id.img_pic_weatheraction);
			holder.img_pic_forcity = (ImageView) convertView.findViewById(R.id.img_pic_forcity);
			convertView.setTag(holder);  
		}else{  
			holder = (ViewHolder)convertView.getTag();  
		}  
		WeatherBean bena = list.get(position);
		// Both views are made visible again on every bind, because a recycled view may still be
		// INVISIBLE from an add-city or failure row.
		holder.tv_city_temp.setVisibility(View.VISIBLE);
		holder.img_pic_weatheraction.setVisibility(View.VISIBLE);
		
		// The last index is always the add-city row, even in a one-item list, where it takes the
		// place of the location-failed case at index 0.
		if(position==list.size()-1){
			holder.img_pic_forcity.setBackgroundResource(R.drawable.img_add_city);
			holder.tv_city_name.setText("添加城市");
			holder.tv_city_temp.setVisibility(View.INVISIBLE);
			holder.img_pic_weatheraction.setVisibility(View.INVISIBLE);
		}else{
			holder.img_pic_forcity.setBackgroundResource(R.drawable.position_location_new);
			if(lbs_weatherBeans==null && position==0){
				holder.tv_city_name.setText("定位失败");
				holder.tv_city_temp.setVisibility(View.INVISIBLE);
				holder.img_pic_weatheraction.setVisibility(View.INVISIBLE);
			}else{
				holder.tv_city_temp.setVisibility(View.VISIBLE);
				holder.img_pic_weatheraction.setVisibility(View.VISIBLE);
				if(position == 0){
					holder.tv_city_name.setText(lbs_weatherBeans.getCity());  
					// An empty or null temperature shows blank text rather than a lone ℃.
					holder.tv_city_temp.setText(!TextUtils.isEmpty(lbs_weatherBeans.getOneDayAirTemp())?lbs_weatherBeans.getOneDayAirTemp()+"℃":"");

					// The icon comes from the first keyword matched, in this order: haze, sunny,
					// rain, snow, overcast, else a generic icon. Text containing both sunny and
					// rain gets the sunny icon. A null weather text leaves whatever background the
					// recycled view already had.
					if(lbs_weatherBeans.getTwoDayWeather() != null){
						if(lbs_weatherBeans.getTwoDayWeather().contains("霾")){
							holder.img_pic_weatheraction.setBackgroundResource(R.drawable.weathermei_little);
						}else if(lbs_weatherBeans.getTwoDayWeather().contains("晴")){
							holder.img_pic_weatheraction.setBackgroundResource(R.drawable.weatherqingtian_little);
						}else if(lbs_weatherBeans.getTwoDayWeather().contains("雨")){
							holder.img_pic_weatheraction.setBackgroundResource(R.drawable.weatheryu_little);
						}else if(lbs_weatherBeans.getTwoDayWeather().contains("雪")){
							holder.img_pic_weatheraction.setBackgroundResource(R.drawable.weatherxue_little);
						}else if(lbs_weatherBeans.getTwoDayWeather().contains("阴")){
							holder.img_pic_weatheraction.setBackgroundResource(R.drawable.weatherduoyun_little);
						}else{
							holder.img_pic_weatheraction.setBackgroundResource(R.drawable.weatherother);
						}
					}
				}else{
					// Rows after 0 read from their own bean in the list, not from the located
					// bean.
					holder.tv_city_name.setText(!TextUtils.isEmpty(bena.getCity())?bena.getCity():"");  
					holder.tv_city_temp.setText(!TextUtils.isEmpty(bena.getOneDayAirTemp())?bena.getOneDayAirTemp()+"℃":"");
					
					if(bena.getTwoDayWeather() != null){
						if(bena.getTwoDayWeather().contains("霾")){
							holder.img_pic_weatheraction.setBackgroundResource(R.drawable.weathermei_little);
						}else if(bena.getTwoDayWeather().contains("晴")){
							holder.img_pic_weatheraction.setBackgroundResource(R.drawable.weatherqingtian_little);
						}else if(bena.getTwoDayWeather().contains("雨")){
							holder.img_pic_weatheraction.setBackgroundResource(R.drawable.weatheryu_little);
						}else if(bena.getTwoDayWeather().contains("雪")){
							holder.img_pic_weatheraction.setBackgroundResource(R.drawable.weatherxue_little);
						}else if(bena.getTwoDayWeather().contains("阴")){
							holder.img_pic_weatheraction.setBackgroundResource(R.drawable.weatherduoyun_little);
						}else{
							holder.img_pic_weatheraction.setBackgroundResource(R.drawable.weatherother);
						}
					}
					
				}
			}
		}

		// Listeners are attached again on every bind so they capture this position rather than the
		// one the view was first built for. setBtnOnLongClick must be called before any long
		// press, and returning false leaves the long click unconsumed.
		convertView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				btnOnLongClick.BtnOnLongClick(list.get(position),position);
				return false;
			}
		});
		// Taps on rows other than the last do nothing, and fast repeated taps are dropped.
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (UIUtil.isFastDoubleClick()) {
				} else {
					if(position==list.size()-1){
						handler.sendEmptyMessage(2);
					}
				}
			}
		});
		return convertView;  
	}

	/**
	 * Long-press callback: obj is the row's WeatherBean taken from the list, and position is its
	 * index.
	 */
	public interface BtnOnLongClickListener{  
		public void BtnOnLongClick(Object obj,int position);  
	}  
	private BtnOnLongClickListener btnOnLongClick;

	public BtnOnLongClickListener getBtnOnLongClick() {
		return btnOnLongClick;
	}

	public void setBtnOnLongClick(BtnOnLongClickListener btnOnLongClick) {
		this.btnOnLongClick = btnOnLongClick;
	}

}
