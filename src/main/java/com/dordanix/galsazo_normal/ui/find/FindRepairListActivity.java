/*
 * Shows a repair-list screen: a centered white title with a back button that finishes the
 * activity, above an XListView filled by MyAdapter with nine identical sample entries. The call
 * order in onCreate matters. initWidget sets the content view that initTitle and initUi look up,
 * and initParam creates dataList and reads the window width that initUi hands to the adapter.
 */
package com.dordanix.galsazo_normal.ui.find;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.dordanix.galsazo.bean.News;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.MyAdapter;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.ActivityUtil;
import com.dordanix.galsazo_normal.widget.XListView;

import java.util.ArrayList;

public class FindRepairListActivity extends BaseActivity {
	private MyAdapter adapter;
	private XListView listView;
	private int width;
	private int heigh;
	private ArrayList<News> dataList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initParam();
		initWidget();
		initTitle();
		initUi();
	}

	private void initParam() {
		width = ActivityUtil.getWindowWidth(this);
		heigh = ActivityUtil.getWindowHeight(this);
		dataList = new ArrayList<News>();

	}
	private void initTitle() {
		TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("报修清单");
		titleBar.setTitlePosi(Gravity.CENTER);

		titleBar.setTitleTextColor(Color.WHITE);

		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();

			}
		});

	}
	private void initWidget() {
		setContentView(R.layout.listview_repair);
		listView=(XListView) findViewById(R.id.xlistview);

	}
	private void initUi() {
		// Fills the list with nine copies of the same content and date; the adapter then receives
		// type 0 and the window width from initParam.
		for (int i = 0; i < 9; i++) {
			News mNe = new News();
			mNe.setContents("更换轮胎");
			mNe.setTime("2015-11-26");
			dataList.add(mNe);
		}
		adapter = new MyAdapter(FindRepairListActivity.this, 0, width, dataList);
		listView.setAdapter(adapter);

	}


}
