/*
 * Shows a pull-to-load list of eleven sample news rows built locally. onCreateView inflates the
 * layout and calls init, which fills mList before the widget setup hands that list to the adapter.
 * Tapping any row only shows a short toast; nothing else happens on a click.
 */
package com.dordanix.galsazo_normal.ui.operationguid;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.AllFragmentListAdapter;
import com.dordanix.galsazo_normal.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllFragment extends Fragment {
	private View view;
	private XListView listView;
	private List<Map<String, String>> mList;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
			view = inflater.inflate(R.layout.operationguid_all, null);
			
			init();
		return view;
	}
	
	
	/**
	 * The data must be built before initwidget, because the adapter is created from mList and
	 * would otherwise receive null.
	 */
	private void init(){
		initData();
		initwidget();
	}


	private void initwidget() {
		listView = (XListView) view.findViewById(R.id.xlistView);
		AllFragmentListAdapter mAdapter = new AllFragmentListAdapter(getActivity(),mList);
		listView.setAdapter(mAdapter);
		
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Toast.makeText(getActivity(), "跳转到网页介绍", 0).show();
				
			}
		});
	}


	/**
	 * Each map carries the keys title, source and time_comments, which the adapter reads. The
	 * index i is appended to every value so rows differ; for example, row 3's source ends in "3"
	 * and its time text says 3 hours ago.
	 */
	private void initData() {
		mList = new ArrayList<Map<String,String>>();
		for (int i = 0; i < 11; i++) {
			Map<String , String> map = new HashMap<String, String>();
			map.put("title", "濮阳加强思想体系建设开辟农机化信息发展新篇章"+String.valueOf(i));
			map.put("source", "农业信息网"+String.valueOf(i));
			map.put("time_comments", "5条评论  "+i+"小时前");
			mList.add(map);
		}
		
	}
	
}
