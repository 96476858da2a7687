/*
 * Shows a pull-to-refresh list for one product in one of two modes, chosen by the "branClickType"
 * extra. With "1" it pages dealers from the product web service through GetEmcDealerListAsyTask.
 * With any other value it lists the videos carried inside the "brandBean" extra. In dealer mode
 * the task fetches one page of 15 off the main thread, then initData rebuilds the adapter and
 * onLoad resets the list indicators. The fields pageNumber, startIndex and totalCount are shared
 * between the task and the refresh and load-more callbacks, and tapping a row opens a dealer
 * detail screen or the video player.
 */
package com.dordanix.galsazo_normal.ui.machinehome;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.cyvonia.galsazo.emc.bean.CompanyBean.EmcDealerBean;
import com.cyvonia.galsazo.emc.bean.EmcCommodityBean;
import com.cyvonia.galsazo.emc.bean.EmcPositionUserBean;
import com.cyvonia.galsazo.emc.bean.EmcProductBean;
import com.cyvonia.galsazo.emc.bean.EmcVideoBean;
import com.cyvonia.galsazo.emc.service.EmcProductServiceI;
import com.cyvonia.galsazo.emc.util.Pagination;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.BrandJxsAdapter;
import com.dordanix.galsazo_normal.adapter.JxsListAdapter;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.ui.querysurrounding.SurroundingDetailActivity;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.util.UIUtil;
import com.dordanix.galsazo_normal.widget.XListView;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BrandJxsListActivity extends BaseActivity implements
		XListView.IXListViewListener {
	private Activity ac;
	private TitleBar titleBar;
	private OptsharepreInterface share;
	private XListView listView;
	private String title; // "经销商"或"视频"
	private JxsListAdapter adapter;
	List<EmcCommodityBean> listCommodity = new ArrayList<EmcCommodityBean>();
	List<EmcVideoBean> listVideo = new ArrayList<EmcVideoBean>(); // 视频列表数据源
	/**
	 * Page number sent to the service, starting at 1; onRefresh resets it and onLoadMore
	 * increments it.
	 */
	private int pageNumber = 1;// 分页page
	/**
	 * Running sum of rows fetched since the last refresh, grown by each page in doInBackground and
	 * used with totalCount to pick the row to scroll to.
	 */
	private int startIndex = 0;
	/**
	 * Size of the most recently fetched page, not of the whole list; zero means nothing fetched,
	 * and a full page of 15 is what allows another load-more.
	 */
	private int totalCount = 0;
	private List<EmcPositionUserBean> mList = new ArrayList<EmcPositionUserBean>();
	private List<EmcDealerBean> mListforjxs = new ArrayList<EmcDealerBean>();
	private String clickType;
	private EmcProductBean bean;
	private JxsListAdapter adapterJXS;
	/**
	 * Size of the last non-null page, returned by doInBackground as its success result.
	 */
	private int emcDealerCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ajxs_list_activity);
		init();
	}

	private void init() {
		initParam();
		initTitle();
		initwidget();
		// In dealer mode the list is filled later by the task's onPostExecute, which calls
		// initData, so it is not filled here.
		if (!clickType.equals("1")) {
			initData();
		}
	}

	private void initParam() {
		share = new OptsharepreInterface(this);
		ac = this;
		// Both modes need the "brandBean" extra: video mode reads its videos, and dealer mode
		// sends its guid to the service.
		clickType = getIntent().getStringExtra("branClickType");
		// ---从视频列表传过来
		bean = (EmcProductBean) getIntent().getSerializableExtra(
				"brandBean");

		if (clickType.equals("1"))
		{
			title = "经销商";
			//接口获取经销商列表
			new GetEmcDealerListAsyTask().execute();
			
		}
		else {
			title = bean.getBrandName() + bean.getModelName() + "视频";
			listVideo.clear();
			// The video list is copied once here; a refresh in video mode only rebuilds the
			// adapter over this same list.
			listVideo.addAll(bean.getVideoBeans());
		}

	}

	private void initTitle() {
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle(title);
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	private void initwidget() {
		listView = (XListView) findViewById(R.id.a_jxs_xlistView);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent();
				if (clickType.equals("1")) {
					EmcPositionUserBean  emsbInfoBean = new EmcPositionUserBean();
					// Click positions run one ahead of the data list, so the row at position n
					// reads dealer n-1. Only the dealer's user guid is passed on, wrapped in a
					// position-user bean under the "title" extra.
					emsbInfoBean.setGuid(mListforjxs
							.get(arg2 - 1).getUserGuid());
					emsbInfoBean.setName("详情");
					intent.putExtra("type", "czb");
					intent.putExtra("whitchOne", "经销商");
					intent.putExtra("title", emsbInfoBean);
					intent.setClass(BrandJxsListActivity.this, SurroundingDetailActivity.class);
				} else {
					// The player reads its title from the "brandBean" extra.
					intent.putExtra("brandBean", bean);
					intent.setClass(BrandJxsListActivity.this, BrandMediaPlayerDetailActivity.class);
				}
				startActivity(intent);

			}
		});
	}

	private void initData() {
		if(clickType.equals("1"))
		{
			// A new adapter is built on each load because doInBackground replaces mListforjxs with
			// a new list object rather than filling the old one.
			adapterJXS =  new JxsListAdapter(this, mListforjxs);
			// Both preferences must hold numeric text, because Double.parseDouble throws on null
			// or malformed values.
			adapterJXS.setMyPoint(new LatLng(Double.parseDouble(share.getPres("nowLat")),
					Double.parseDouble(share.getPres("nowLon"))));
			listView.setAdapter(adapterJXS);
			listView.setPullLoadEnable(true);
			listView.setXListViewListener(this);
			// After a dealer fetch, onLoad stops the refresh and load-more indicators and scrolls
			// to the start of the new page.
			onLoad();
		}else
		{
			BrandJxsAdapter adapter = new BrandJxsAdapter(this, listVideo, clickType);
			listView.setAdapter(adapter);

		}
		
		setFootHintText();

	}

	@Override
	public void onRefresh() {
		// Clears the counters so the next fetch starts again at page 1, with the scroll position
		// and footer computed from zero.
		startIndex = 0;
		totalCount = 0;
		pageNumber = 1;
		mList.clear();
		if (clickType.equals("1")) {
			new GetEmcDealerListAsyTask().execute();
		} else {
			initData();
		}

	}

	@Override
	public void onLoadMore() {
		// A new page is requested only when the last page was full. For example, 15 rows leads to
		// a request for page 2, while 7 rows, or 0, shows "没有更多" instead.
		if ((totalCount != 0) && ((totalCount % 15) == 0)) {
			pageNumber = pageNumber + 1;
			new GetEmcDealerListAsyTask().execute();

		} else {
			UIUtil.showMsg(this, "没有更多", true);
			onLoad();
		}
	}

	private void onLoad() {
		// Scrolls to the first row of the latest page. After page 1 of 15, startIndex 15 minus
		// totalCount 15 gives row 0. After page 2 of 15, 30 minus 15 gives row 15.
		listView.setSelection(startIndex - totalCount);
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtil.getTimeStamp(new Date(),
				"MM/dd HH:mm:ss"));
		setFootHintText();
	}

	private void setFootHintText() {
		// The footer state follows the last page size: 0 gives noData, 7 gives noMoreData, and 15
		// gives nomal, which keeps load-more available.
		if (totalCount == 0) {
			listView.setListFooteState(XListView.ListFooteState.noData);
		} else if ((totalCount % 15) != 0) {
			listView.setListFooteState(XListView.ListFooteState.noMoreData);
		} else {
			listView.setListFooteState(XListView.ListFooteState.nomal);
		}
		listView.showNoData();
	}

	/**
	 * 获取EmcDealerList的异步任务
	 * 
	 */
	private class GetEmcDealerListAsyTask extends
			AsyncTask<Void, Void, Integer> {
		SVProgressHUD pd = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (ac != null) {
				pd = new SVProgressHUD(BrandJxsListActivity.this);
				pd.showWithStatus("加载中", true);
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// The progress dialog exists only if onPreExecute created it, so the null check covers
			// the case where ac was unset.
			if (ac != null && pd != null) {
				pd.dismiss();
			}
			// doInBackground returns -1 on an exception and a size otherwise; a failed request
			// shows a message instead of running initData.
			if (result >= 0) {
				initData();
			} else {
				UIUtil.showMsg(BrandJxsListActivity.this, "加载失败", true);
				onLoad();
			}
		}

		@Override
		protected Integer doInBackground(Void... params) {
			try {
				NaispWsContextEmc context = NaispWsContextEmc
						.getContext("http://service.example/WebService/request");
				EmcProductServiceI productService = context.getManager(
						EmcProductServiceI.class, 10000);
				// The page size of 15 set below must match the literal 15 in onLoadMore and
				// setFootHintText, or the check for a full page will never hold.
				Pagination<EmcDealerBean> beanPagination = new Pagination<EmcDealerBean>();
				beanPagination.setPageNO(pageNumber);// 页码
				beanPagination.setPageSize(15);// 每页条数
				// Any exception, including a failed cast of the returned list, turns into -1. A
				// null result leaves the counters and the previous emcDealerCount as they were.
				mListforjxs = (ArrayList<EmcDealerBean>) productService
						.findDealerByProduct(bean.getGuid(), beanPagination);
				if (mListforjxs != null) {
					emcDealerCount = mListforjxs.size();
					// 本页条数与累计条数，底部提示和加载更多按它们判断
					totalCount = emcDealerCount;
					startIndex += emcDealerCount;
				}
			} catch (Exception e) {
				return -1;
			}
			return emcDealerCount;
		}
	}

}
