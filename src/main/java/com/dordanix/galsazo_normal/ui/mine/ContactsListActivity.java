/*
 * Shows a pull-to-refresh, load-more list of contact records fetched by ContactsListTask, and each
 * row opens the contact detail screen. Each task reports through a fresh GetData, which appends
 * the rows to mList, adds their count to totalCount, rebuilds the adapter and stops the list's
 * refresh indicators. Refresh clears the list and the counters before fetching again. Load more
 * fetches only when totalCount is a nonzero multiple of 15, which is taken to mean the last page
 * was full.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.ContactsListAdapter;
import com.dordanix.galsazo_normal.task.ContactsListTask;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.widget.XListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ContactsListActivity extends BaseActivity implements XListView.IXListViewListener {

	private List<Map<String, String>> mList;

	private XListView listView;
	private ContactsListAdapter adapter;
	private long startIndex = 0;
	/**
	 * Rows received since the last refresh; it drives both the full-page test and the scroll
	 * position set in onLoad.
	 */
	private int totalCount = 0;
	/**
	 * Number of visible rows minus one, measured once on the first load-more.
	 */
	private int showItemsCount = 0;
	private boolean isFirstComeIn = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactslist);
		init();
	}

	private void init() {
		initTitle();
		initwidget();
		initData();

	}

	private void initwidget() {
		mList = new ArrayList<Map<String, String>>();
		listView = (XListView) findViewById(R.id.xlistView);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Intent intent = new Intent();
				intent.setClass(ContactsListActivity.this,
						ContactsActivity.class);
				startActivity(intent);
			}

		});

	}

	private void initData() {

		GetData getData = new GetData();
		ContactsListTask task = new ContactsListTask(this, getData);
		task.execute();
	}

	/**
	 * 接口回调对象
	 */
	private class GetData implements TaskFinished {

		@Override
		public void executeTaskFinished(List<Map<String, String>> list) {
			for (int i = 0; i < list.size(); i++) {
				mList.add(list.get(i));
			}
			totalCount += list.size();
			// Each call sets a new adapter over the whole mList, which resets the scroll position;
			// onLoad then restores one.
			initListview();
			onLoad();
		}

	}

	/**
	 * 定义初始化接口回调用的接口
	 */
	public interface TaskFinished {
		public void executeTaskFinished(List<Map<String, String>> list);
	}

	/**
	 * 初始化listview
	 */
	private void initListview() {
		adapter = new ContactsListAdapter(this, mList);
		listView.setAdapter(adapter);
		onLoad();
	}

	/**
	 * 标题栏调用
	 */
	private void initTitle() {

		TitleBar titleBar = ((TitleBar) findViewById(R.id.titleBar));
		titleBar.setTitle("往来");
		titleBar.setLeftButtonClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ContactsListActivity.this.finish();
			}
		});

		titleBar.setRightImageOne(R.drawable.add);
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setRightButtonOneClick(new View.OnClickListener() {
			public void onClick(View v) {
				// Clears the data and swaps the list for the included layout; totalCount is left
				// unchanged.
				mList.clear();
				listView.setVisibility(View.GONE);
				findViewById(R.id.includeL).setVisibility(View.VISIBLE);
			}
		});

	}

	/**
	 * XListView的刷新接口
	 */
	@Override
	public void onRefresh() {
		startIndex = 0;
		totalCount = 0;
		mList.clear();
		GetData getData = new GetData();

		ContactsListTask task = new ContactsListTask(this, getData);
		task.execute();
	}

	/**
	 * XListView的刷新加载接口
	 */
	@Override
	public void onLoadMore() {

		if (isFirstComeIn) {
			// With rows 0 to 9 visible this gives 9 - 0 - 1 = 8.
			showItemsCount = listView.getLastVisiblePosition()
					- listView.getFirstVisiblePosition() - 1;
			isFirstComeIn = false;

		}
		// 只有满页（每页15条）时才继续加载
		if (totalCount != 0 && totalCount % 15 == 0) {
			GetData getData = new GetData();
			ContactsListTask task = new ContactsListTask(this, getData);
			task.execute();
		} else {
			UIUtil.showMsg(this, "没有更多");
			onLoad();
		}

	}

	/**
	 * 刷新停止
	 */
	private void onLoad() {
		if (totalCount != 0) {
			// Scrolls to the start of the latest page, less the visible count; with 30 rows and a
			// count of 8 that is 30 - 15 - 8 = 7.
			listView.setSelection(totalCount - 15 - showItemsCount);
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtil.getTimeStamp(new Date(),
				"MM/dd HH:mm:ss"));
	}

}
