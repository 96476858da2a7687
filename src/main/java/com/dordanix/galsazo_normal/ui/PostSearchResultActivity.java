/*
 * Shows a pull-to-refresh list of PostInfo entries for a category chosen by the intent's "flag"
 * extra. onCreate runs doinit, which reads the flag, inflates the layout and title bar, binds an
 * adapter and starts a background task. That task fills dataList, and onPostExecute rebinds the
 * list through initUI. Pull-down resets startIndex and queries again, while pull-up queries only
 * when totalCount is a non-zero multiple of 15. The activity and its inner task share flag,
 * startIndex, totalCount and dataList.
 */
package com.dordanix.galsazo_normal.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.dordanix.galsazo.bean.PostInfo;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.widget.XListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 信息发布列表
 */
public class PostSearchResultActivity extends BaseActivity implements
		XListView.IXListViewListener, View.OnClickListener {

	private String TAG = getClass().getName();
	private XListView listView;

	private MyListAdapter mAdapter;

	/**
	 * Category selector read from the intent; it picks the doInBackground branch and is passed to
	 * every new MyListAdapter.
	 */
	public int flag = 1;
	/**
	 * When 0, the next query is a fresh one, and onPreExecute replaces dataList instead of
	 * appending to it.
	 */
	private long startIndex = 0;
	/**
	 * Drives the footer state and load-more: 0 means no data, and a value not divisible by 15
	 * means the last page was reached.
	 */
	private int totalCount = 0;

	private ArrayList<PostInfo> dataList;
	private String name = "";
	private long code = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Calendar months are zero-based, hence the +1; fields are not zero-padded, so
		// single-digit months and days stay one digit.
		c = Calendar.getInstance();
		currentdata = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1)
				+ "-" + c.get(Calendar.DAY_OF_MONTH) + " 00:00:00";
		doinit();
	}

	/**
	 * Order matters: flag must be set before the adapter is built, and the layout must be inflated
	 * before initUI touches listView. On this first pass dataList is still null, because no task
	 * has run yet.
	 */
	private void doinit() {
		initParam();
		initWidgets();
		initUI(dataList);
		initListeners();

		toQuery();
	}

	private void initParam() {
		// Defaults to 1 when the extra is absent; the empty switch leaves every value unchanged.
		flag = getIntent().getIntExtra("flag", 1);
		switch (flag) {
		}
	}

	private Calendar c;
	private String currentdata;

	/**
	 * AsyncTask: onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a
	 * worker thread, writing into the shared dataList.
	 */
	private class getQueryResultAsyncTask extends
			AsyncTask<Void, Void, List<PostInfo>> {
		@Override
		protected void onPreExecute() {
			// Only a fresh query gets a new list; with a non-zero startIndex, new entries would be
			// appended to the existing ones.
			if (startIndex == 0) {
				dataList = new ArrayList<PostInfo>();
			}
		}

		// Fills the list with sample entries for the selected category
		@Override
		protected List<PostInfo> doInBackground(Void... params) {
			// Flag 1 adds 3 entries per pass over 2 passes (6), while flags 2 and 3 add 2 entries
			// per pass over 3 passes (6).
			switch (flag) {
			case 1:
				for (int i = 0; i < 2; i++) {
					PostInfo detailItem1 = new PostInfo();
					detailItem1.setName("机收小麦300亩");
					detailItem1.setPrice("￥20");
					detailItem1.setAddress("河南省驻马店市汝南县常兴镇");
					detailItem1.setDate("2015-05-11");
					detailItem1.setLinkTel("13944444444");
					detailItem1.setCorn("小麦");
					detailItem1.setCount(211);
					detailItem1.setLinkman("校长");
					detailItem1.setType("收");

					PostInfo detailItem2 = new PostInfo();
					detailItem2.setName("机收小麦300亩");
					detailItem2.setPrice("￥40");
					detailItem2.setAddress("河南省驻马店市汝南县常兴镇");
					detailItem2.setDate("2015-07-21");
					detailItem2.setLinkTel("13944444444");
					detailItem2.setCorn("小麦");
					detailItem2.setCount(222);
					detailItem2.setLinkman("校长");

					detailItem1.setCorn("小麦");
					detailItem2.setType("耕");
					PostInfo detailItem3 = new PostInfo();
					detailItem3.setName("机收小麦300亩");
					detailItem3.setPrice("￥40");
					
					detailItem1.setCorn("小麦");
					detailItem1.setCount(289);
					detailItem3.setAddress("河南省驻马店市汝南县常兴镇");
					detailItem3.setDate("2015-08-28");
					
					detailItem1.setLinkTel("13944444444");
					detailItem1.setCorn("小麦");

					detailItem1.setLinkman("校长");
					detailItem3.setType("播");

					dataList.add(detailItem1);
					dataList.add(detailItem2);
					dataList.add(detailItem3);
				}
				break;

			case 2:
				for (int i = 0; i < 3; i++) {
					PostInfo detailItem1 = new PostInfo();
					detailItem1.setName("燕麦除草剂农药32瓶");
					detailItem1.setPrice("￥20");
					detailItem1.setAddress("河南省驻马店市汝南县常兴镇");
					detailItem1.setDate("2015-05-11");
					detailItem1.setLinkTel("13944444444");
					detailItem1.setCorn("农药");
					detailItem1.setCount(211);
					detailItem1.setLinkman("校长");
					detailItem1.setType("供");

					PostInfo detailItem2 = new PostInfo();
					detailItem2.setName("机收小麦300亩");
					detailItem2.setPrice("￥40");
					detailItem2.setAddress("河南省驻马店市汝南县常兴镇");
					detailItem2.setDate("2015-07-21");
					detailItem2.setLinkTel("13944444444");
					detailItem2.setCorn("小麦");
					detailItem2.setCount(222);
					detailItem2.setLinkman("校长");

					detailItem1.setCorn("小麦");
					detailItem2.setType("需");

					dataList.add(detailItem1);
					dataList.add(detailItem2);
				}
				break;

			case 3:
				for (int i = 0; i < 3; i++) {
					PostInfo detailItem1 = new PostInfo();
					detailItem1.setName("谷王GW118玉米收割机");
					detailItem1.setPrice("￥202020");
					detailItem1.setAddress("河南省驻马店市汝南县常兴镇");
					detailItem1.setDate("2015-05-11");
					detailItem1.setLinkTel("13944444444");
					detailItem1.setCorn("玉米收割机");
					detailItem1.setCount(118);
					detailItem1.setLinkman("校长");

					PostInfo detailItem2 = new PostInfo();
					detailItem2.setName("谷王GW118玉米收割机");
					detailItem2.setPrice("￥202020");
					detailItem2.setAddress("河南省驻马店市汝南县常兴镇");
					detailItem2.setDate("2015-07-21");
					detailItem2.setLinkTel("13944444444");
					detailItem2.setCorn("玉米收割机");
					detailItem2.setCount(222);
					detailItem2.setLinkman("校长");
					detailItem1.setCorn("玉米收割机");

					dataList.add(detailItem1);
					dataList.add(detailItem2);
				}
				break;
			}

			// Runs after the switch for every flag, adding 2 × 3 = 6 more. Flags 1–3 end with 12
			// entries, and any other flag with only these 6.
			for (int i = 0; i < 2; i++) {
				PostInfo detailItem1 = new PostInfo();
				detailItem1.setName("机收小麦300亩");
				detailItem1.setPrice("￥20");
				detailItem1.setAddress("河南省驻马店市汝南县常兴镇");
				detailItem1.setDate("2015-05-11");
				detailItem1.setLinkTel("13944444444");
				detailItem1.setCorn("小麦");
				detailItem1.setCount(211);
				detailItem1.setLinkman("校长");
				detailItem1.setType("收");

				PostInfo detailItem2 = new PostInfo();
				detailItem2.setName("机收小麦300亩");
				detailItem2.setPrice("￥40");
				detailItem2.setAddress("河南省驻马店市汝南县常兴镇");
				detailItem2.setDate("2015-07-21");
				detailItem2.setLinkTel("13944444444");
				detailItem2.setCorn("小麦");
				detailItem2.setCount(222);
				detailItem2.setLinkman("校长");

				detailItem1.setCorn("小麦");
				detailItem2.setType("耕");
				PostInfo detailItem3 = new PostInfo();
				detailItem3.setName("机收小麦300亩");
				detailItem3.setPrice("￥40");
				
				detailItem1.setCorn("小麦");
				detailItem1.setCount(289);
				detailItem3.setAddress("河南省驻马店市汝南县常兴镇");
				detailItem3.setDate("2015-08-28");
				
				detailItem1.setLinkTel("13944444444");
				detailItem1.setCorn("小麦");

				detailItem1.setLinkman("校长");
				detailItem3.setType("播");

				dataList.add(detailItem1);
				dataList.add(detailItem2);
				dataList.add(detailItem3);
			}
			// Returns the very list onPreExecute assigned, so the identity check in onPostExecute
			// skips addAll and no entry is doubled.
			return dataList;
		}

		@Override
		protected void onPostExecute(List<PostInfo> result) {
			if (result != dataList) dataList.addAll(result);

			// Rebinding also refreshes the footer and stops the refresh and load-more indicators
			// through onLoad.
			initUI(dataList);
		}
	}

	@SuppressLint("NewApi")
	private void initWidgets() {

		// Must come before every findViewById call, or the title bar and listView lookups find
		// nothing.
		setContentView(R.layout.layout_template_xlistview);

		TitleBar titleBar = (TitleBar) this.findViewById(R.id.titleBar);
		titleBar.setTitle("发布列表");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		listView = (XListView) findViewById(R.id.listView);
		// Enables pull-up, which routes to onLoadMore; the listener also receives onRefresh for
		// pull-down.
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
	}

	private void initListeners() {

	}

	private void initUI(ArrayList<PostInfo> dataList) {

		setFootHintText();
		// A new adapter is built on each call, carrying the current flag, rather than updating the
		// old one.
		mAdapter = new MyListAdapter(this, dataList, flag);
		listView.setAdapter(mAdapter);
		onLoad();
	}

	private void onLoad() {

		// The difference is cast to int; with both fields at 0 it selects the first row.
		listView.setSelection((int) startIndex - totalCount);
		listView.stopRefresh();
		listView.stopLoadMore();

		listView.setRefreshTime(DateUtil.getTimeStamp(new Date(),
				"MM/dd HH:mm:ss"));
	}

	@Override
	public void onRefresh() {

		startIndex = 0;
		toQuery();
	}

	@Override
	public void onLoadMore() {

		// For example, 30 loads another page, while 0 or 31 shows the "no more" message. onLoad
		// still runs so the load-more spinner stops.
		if (0 == totalCount || totalCount % 15 != 0) {
			UIUtil.showMsg(PostSearchResultActivity.this, "没有更多");
			onLoad();
		} else {
			toQuery();
		}
	}

	/**
	 * Picks one of three footer states from totalCount, using 15 as the page size in the same way
	 * as onLoadMore.
	 */
	public void setFootHintText() {
		Log.e(TAG, "totalCount" + totalCount + "totalCount%Constants.PAGE_SIZE!=0"
				+ (totalCount % 15 != 0));
		if (0 == totalCount) {
			listView.setListFooteState(XListView.ListFooteState.noData);
		} else if (totalCount % 15 != 0) {
			listView.setListFooteState(XListView.ListFooteState.noMoreData);
		} else {
			listView.setListFooteState(XListView.ListFooteState.nomal);
		}
		listView.showNoData();
	}

	@Override
	public void onClick(View v) {

	}

	private void toQuery() {
		// A new task is created on each call, because an AsyncTask instance can be executed only
		// once.
		new getQueryResultAsyncTask().execute();
	}
}
