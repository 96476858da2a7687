/*
 * Lists LcPositionBean records as text rows and lets the user switch back to the map. onCreate
 * sets up the title bar, reads positionList and positionListsuccess from the intent, and then
 * initListView turns each record into a map of eight textView keys for LocateTextDetailAdapter.
 * The switch button sends the lists to LocateMapActivity and renames them so the map draws
 * positionListsuccess when a from extra is present. It then closes this screen.
 */
package com.dordanix.galsazo_normal.ui.find;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.LocateTextDetailAdapter;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.galsazo.lc.intf.bean.LcPositionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LocationDetail extends BaseActivity implements View.OnClickListener{

	private LocateTextDetailAdapter listViewAdapter;
	private ListView listView;
	private TitleBar titleBarUtils;

	@SuppressWarnings("unchecked")
	private ArrayList<LcPositionBean> locList = null, locListsuccess =null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_template_xlistview_location_detail);

		titleBarUtils = (TitleBar) findViewById(R.id.titleBar);
		titleBarUtils.setTitle("位置描述");
		titleBarUtils.setTitlePosi(Gravity.CENTER);
		titleBarUtils.setTitleTextColor(Color.WHITE);
		titleBarUtils.setLeftImage(R.drawable.title_back_organge);
		titleBarUtils.setLeftButtonClick(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		titleBarUtils.setRightImageOne(R.drawable.img_switch_map);
		titleBarUtils.setRightTextColor(Color.WHITE);

		titleBarUtils.setRightButtonOneClick(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(LocationDetail.this, LocateMapActivity.class);
				// In from mode the subset becomes positionList, the one the map draws, and the
				// full list becomes positionListAll; otherwise the full list is drawn.
				if (getIntent().getStringExtra("from")!=null) {
					intent.putExtra("positionList", locListsuccess);
					intent.putExtra("positionListAll", locList);
					intent.putExtra("from", "guiji");
				}else {
					intent.putExtra("positionList", locList);
				}
				startActivity(intent);
				finish();
			}
		});

		listView = (ListView) findViewById(R.id.listViewLocationDetail);
		
		Intent intent = getIntent();
		locList = (ArrayList<LcPositionBean>) intent.getSerializableExtra("positionList");
		locListsuccess = (ArrayList<LcPositionBean>) intent.getSerializableExtra("positionListsuccess");
		initListView();
	}

	@SuppressWarnings("deprecation")
	private void initListView(){

		ArrayList<Map<String,Object>> listItems = new ArrayList<Map<String,Object>>();
		// A missing extra leaves locList null and the adapter then gets an empty list.
		if (locList != null) {
			for (LcPositionBean info : locList) {
				Map<String,Object> map=new HashMap<String,Object>();
				map.put("textView1", info.getUserName());
				// A null date becomes an empty string instead of being formatted.
				if (info.getCreateDate()!=null) {
					map.put("textView2", DateUtil.getTimeStamp(info.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
				}else {
					map.put("textView2", "");
				}
				// Only isSuccess 0 counts as success; any other value shows as a failure.
				map.put("textView3", info.getIsSuccess()==0?"定位成功":"定位失败");
				map.put("textView4", info.getProvince());
				map.put("textView5", info.getCity());
				map.put("textView6", info.getCountry());
				map.put("textView7", info.getContent());
				map.put("textView8", info.getSim());
				listItems.add(map);
			}
		}

		listViewAdapter = new LocateTextDetailAdapter(this, listItems);
		listView.setAdapter(listViewAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
			}
		});

	}

	@Override
	public void onClick(View v) {
	}

}
