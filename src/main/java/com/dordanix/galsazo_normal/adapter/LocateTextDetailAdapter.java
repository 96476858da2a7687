/*
 * Feeds a list view from a list of string maps, turning each map into one row of seven text views
 * filled from the keys textView1 through textView8. The list is held by reference, so later
 * changes to it show once the view refreshes.
 */
package com.dordanix.galsazo_normal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordanix.galsazo_normal.R;

import java.util.List;
import java.util.Map;

public class LocateTextDetailAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private List<Map<String,Object>> list;
	public LocateTextDetailAdapter(Context context,List<Map<String,Object>> list){
		this.list=list;
		inflater=LayoutInflater.from(context);
	}
	/**
	 * Works the same as the two-argument constructor; the int argument is not kept.
	 */
	public LocateTextDetailAdapter(Context context,
			List<Map<String,Object>> list, int i) {
		this.list=list;
		inflater=LayoutInflater.from(context);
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
		// A new row is inflated on every call and convertView is never reused, so no row carries
		// anything over from an earlier position.
		convertView=inflater.inflate(R.layout.locate_text_detail_layout, null);
		TextView textView1=(TextView) convertView.findViewById(R.id.common_text1);
		TextView textView2=(TextView) convertView.findViewById(R.id.common_text2);
		TextView textview3=(TextView) convertView.findViewById(R.id.common_text3);
		TextView textview4=(TextView) convertView.findViewById(R.id.common_text4);
		TextView textview5=(TextView) convertView.findViewById(R.id.common_text5);
		TextView textview6=(TextView) convertView.findViewById(R.id.common_text6);
		TextView textview7=(TextView) convertView.findViewById(R.id.common_text7);

		
		Map<String,Object> map=list.get(position);
		// Joins two keys into one label: a textView1 of "A" and a textView8 of 3 show "A(3)". A
		// missing key prints as null through string concatenation.
		textView1.setText((String)map.get("textView1")+"("+map.get("textView8")+")");
		textView2.setText((String)map.get("textView2"));

		textview3.setText((String)map.get("textView3"));
		textview4.setText((String)map.get("textView4"));

		textview5.setText((String)map.get("textView5"));

		textview6.setText((String)map.get("textView6"));
		textview7.setText((String)map.get("textView7"));

		return convertView;
	}

}
