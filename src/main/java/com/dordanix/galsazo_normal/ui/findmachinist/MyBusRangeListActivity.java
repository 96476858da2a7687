/*
 * Shows the current user's machines in a pull-to-refresh list and lets an entry be deleted after a
 * long press. A background task takes the user guid stored in shared preferences and resolves it
 * to a driver. It saves that driver's guid as "JobberGuid" and uses it to fetch the car list,
 * which replaces the list field and is bound through a fresh adapter. Refresh, load-more and every
 * new intent rerun that same fetch, and the 15-item page size decides the footer state and whether
 * load-more fetches again. Deletion runs its own background task and removes the bean from the
 * shared list before the adapter is notified.
 */
package com.dordanix.galsazo_normal.ui.findmachinist;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import client.NaispWsContext;

import com.cyvonia.galsazo.emc.bean.EmcAuthorizeBean;
import com.cyvonia.galsazo.emc.bean.carInfo.EmcCarInfoBean;
import com.cyvonia.galsazo.emc.bean.dirver.EmcDriverBean;
import com.cyvonia.galsazo.emc.service.carInfo.EmcCarInfoServiceI;
import com.cyvonia.galsazo.emc.service.dirver.EmcDriverServiceI;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.CustomDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.MyCarListAdapter;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.widget.XListView;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyBusRangeListActivity extends BaseActivity implements
		XListView.IXListViewListener, MyCarListAdapter.BtnOnLongClickListener {
	private XListView xListView;
	/**
	 * Backing list for the adapter. Each successful fetch replaces it whole, and delete and
	 * refresh then change it in place.
	 */
	private List<EmcCarInfoBean> list = new ArrayList<>();
	/**
	 * Size of the last fetched list. It is compared against the page size of 15 to pick the footer
	 * state and to decide whether load-more fetches again.
	 */
	private int totalCount = 0;
	/**
	 * Starts at 1, is reset by refresh and is incremented by load-more. onPostExecute uses it to
	 * detect an empty first page, and onLoad uses it for the scroll position.
	 */
	private int pageNumber = 1;
	private MyCarListAdapter adapter;
	private OptsharepreInterface share;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_car_list_activity);
		initparam();
		initWidget();
		initTitleNew();
		// The first load runs off the UI thread, and the list is bound only when it returns.
		new getMyCarListTask().execute();
	}

	private void initparam() {
		share = new OptsharepreInterface(this);
	}

	private void initWidget() {
		xListView = (XListView) findViewById(R.id.xlistViewCar);
		xListView.setPullLoadEnable(true);
		xListView.setXListViewListener(this);
	}

	private void initTitleNew() {
		TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("我的农机");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(0xFFFFFFFF);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setRightText("添加");
		titleBar.setRightTextViewStyle();
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			public void onClick(View paramView) {
				finish();
			}
		});
		titleBar.setRightTextClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MyBusRangeListActivity.this,
						MyBusRangeForBrandActivityOfDialog.class);
				startActivity(intent);
			}
		});

	}

	private void initUi() {
		// A new adapter is built on every successful fetch so that it wraps the list object just
		// assigned in onPostExecute.
		adapter = new MyCarListAdapter(this, list);
		adapter.setBtnOnLongClick(this);
		xListView.setAdapter(adapter);
		onLoad();
	}

	private void onLoad() {
		// Positions the list relative to a 15-row page. With page 1 and 15 items the selection is
		// 0; with page 2 and 15 items it is 30 - 15 = 15.
		xListView.setSelection(pageNumber * 15 - totalCount);
		xListView.stopRefresh();
		xListView.stopLoadMore();
		xListView.setRefreshTime(DateUtil.getTimeStamp(new Date(),
				"MM/dd HH:mm:ss"));
		// A zero count leaves the footer unchanged here, because refresh already set it.
		if (totalCount != 0)
			setFootHintText();
	}

	/**
	 * Picks the footer state from totalCount. A count of 0 gives noData. A count not divisible by
	 * 15, such as 7, means the last page was short, so it gives noMoreData. An exact multiple,
	 * such as 15, keeps the normal state so that more can be requested.
	 */
	public void setFootHintText() {
		if (totalCount == 0)
			xListView.setListFooteState(XListView.ListFooteState.noData);
		else if (totalCount % 15 != 0)
			xListView.setListFooteState(XListView.ListFooteState.noMoreData);
		else
			xListView.setListFooteState(XListView.ListFooteState.nomal);
		xListView.showNoData();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Any new intent delivered to this existing instance reloads the list.
		new getMyCarListTask().execute();
	}

	/**
	 * Fetch chain used for the first load, refresh, load-more and new intents. It takes no page
	 * argument and returns the whole list for the driver.
	 */
	class getMyCarListTask extends AsyncTask<String, Integer, List<EmcCarInfoBean>> {
		EmcDriverBean bean;
		String jobberGuid;
		SVProgressHUD pd;
		private List<EmcCarInfoBean> listget;

		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(MyBusRangeListActivity.this);
			pd.showWithStatus("加载中...，请稍后", true);
		}

		@Override
		protected List<EmcCarInfoBean> doInBackground(String... params) {
			try {
				EmcDriverServiceI serviceBean = NaispWsContext.getContext(
						"http://service.example/WebService/request").getManager(
						EmcDriverServiceI.class, 10000);
				// Looks up the driver by the user guid kept in preferences. If no driver comes
				// back, the next line throws and the catch returns null.
				bean = serviceBean.findDriverByUserGuid(share.getPres("guid"));
				jobberGuid = bean.getGuid();
				// Stores the driver guid under JobberGuid in preferences before the car lookup.
				share.putPres("JobberGuid", jobberGuid);
				listget = new ArrayList<>();
				EmcCarInfoServiceI serviceI = NaispWsContextEmc.getContext(
						"http://service.example/WebService/request").getManager(EmcCarInfoServiceI.class,
						10000);
				listget = serviceI.findByDriverGuid(jobberGuid);
				return listget;
			} catch (Exception e) {
				e.printStackTrace();
				// Null tells onPostExecute the fetch failed, which it treats differently from an
				// empty list.
				return null;
			}
		}

		@Override
		protected void onPostExecute(final List<EmcCarInfoBean> result) {
			if (pd != null) {
				pd.dismiss();
			}
			if (result != null) {
				// An empty first page swaps the list for the add-tip view instead of binding an
				// empty adapter.
				if (pageNumber == 1 && result.size() == 0) {
					findViewById(R.id.addTipInfoCar).setVisibility(View.VISIBLE);
					xListView.setVisibility(View.GONE);
					UIUtil.showMsg(MyBusRangeListActivity.this, "没有信息");
				} else {
					findViewById(R.id.addTipInfoCar).setVisibility(View.GONE);
					xListView.setVisibility(View.VISIBLE);
					totalCount = result.size();
					list = result;
					initUi();
				}

			} else
				UIUtil.showMsg(MyBusRangeListActivity.this, "获取信息失败");
		}
	}

	class deleteMyCarMessageTask extends AsyncTask<String, Integer, Boolean> {
		SVProgressHUD pd;
		/**
		 * Defaults to false, so a thrown call reports failure.
		 */
		boolean deleteSucceeded = false;
		private EmcCarInfoBean bean;
		private int position;

		public deleteMyCarMessageTask(EmcAuthorizeBean authorizeBean,
				int positon, int type) {
		}

		/**
		 * Constructor used by the long-press dialog; the bean supplies the guid to delete.
		 */
		public deleteMyCarMessageTask(EmcCarInfoBean bean,
				int positon) {
			this.bean = bean;
			this.position = positon;
		}

		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(MyBusRangeListActivity.this);
			pd.showWithStatus("正在操作，请稍候", true);
		}

		@Override
		protected Boolean doInBackground(String... params) {
			try {
				EmcCarInfoServiceI service = NaispWsContextEmc.getContext(
						"http://service.example/WebService/request").getManager(EmcCarInfoServiceI.class,
						10000);
				// The service's boolean result decides whether the local list is changed.
				deleteSucceeded = service
						.deleteCarInfoByGuid(bean.getGuid());
			} catch (Exception e) {
				deleteSucceeded = false;
				e.printStackTrace();
			}
			return deleteSucceeded;
		}

		@Override
		protected void onPostExecute(final Boolean result) {
			String msg = "";
			if (pd != null) {
				pd.dismiss();
			}
			if (result) {
				msg = "操作成功";
				// Removes the bean from the same list object the adapter wraps, then redraws it.
				list.remove(bean);
				adapter.notifyDataSetChanged();
			} else {
				msg = "操作失败，稍后再试";
			}

			if (!TextUtils.isEmpty(msg)) {
				UIUtil.showMsg(MyBusRangeListActivity.this, msg);
			}
		}

	}

	/**
	 * Long-press callback from the adapter. It asks for confirmation, and only the positive button
	 * starts the delete task.
	 */
	@Override
	public void BtnOnLongClick(Object obj, final int position) {
		final EmcCarInfoBean bean = (EmcCarInfoBean) obj;
		CustomDialog.Builder builder = new CustomDialog.Builder(MyBusRangeListActivity.this);
		builder.setTvTitle("提示");
		builder.setTitle("确定要删除吗?");
		builder.setPositiveButton("是",
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						new deleteMyCarMessageTask(bean, position)
								.execute();
						dialog.cancel();
					}
				});
		builder.setNegativeButton("否",
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		builder.create().show();

	}

	/**
	 * Pull-to-refresh clears the counters and the visible rows before refetching, so a failed
	 * fetch leaves the list empty.
	 */
	@Override
	public void onRefresh() {
		pageNumber = 1;
		totalCount = 0;
		list.clear();
		if (adapter != null)
			adapter.notifyDataSetChanged();
		new getMyCarListTask().execute();
		xListView.setListFooteState(XListView.ListFooteState.nomal);
		xListView.showNoData();
	}

	/**
	 * Increments the page first. A new fetch runs only when the last result was a nonzero multiple
	 * of 15, such as 15 or 30; otherwise it shows "no more" and just stops the loading indicators.
	 */
	@Override
	public void onLoadMore() {
		pageNumber++;
		if (totalCount != 0 && totalCount % 15 == 0) {
			new getMyCarListTask().execute();
		} else {
			UIUtil.showMsg(this, "没有更多");
			onLoad();
		}

	}
}
