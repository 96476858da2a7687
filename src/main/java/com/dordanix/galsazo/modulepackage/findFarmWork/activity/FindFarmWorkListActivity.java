/*
 * Lists farm work jobs in a pull-to-refresh XListView, 15 per page, with filters for work
 * category, crop type and area chosen on QueryContionActivity. Each load fills the shared
 * TaskWorkSelectKey mKey from the activity's fields and runs FaemWorkAsyncTask, whose GetData
 * callback appends the results to mList and rebuilds the adapter. startIndex, totalCount and
 * pageNumber track paging. Refresh resets them, load more moves to the next page only after full
 * pages, and a filter result resets them and sets form so that the next result replaces the list.
 * When whitchApp is 1, location permission is checked at startup.
 */
package com.dordanix.galsazo.modulepackage.findFarmWork.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.cyvonia.bean.AreaBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcTaskWorkBean;
import com.cyvonia.galsazo.emc.key.TaskWorkSelectKey;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.DateUtil;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.BaseAnimatorSet;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.FlipEnter.FlipVerticalSwingEnter;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.listener.OnBtnClickL;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.NormalDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.JqDialog;
import com.dordanix.galsazo.modulepackage.findFarmWork.adapter.FindFarmWorkListAdapter;
import com.dordanix.galsazo.modulepackage.findFarmWork.bean.InBean;
import com.dordanix.galsazo.modulepackage.findFarmWork.task.FaemWorkAsyncTask;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo.modulepackage.widget.XListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FindFarmWorkListActivity extends Activity implements XListView.IXListViewListener {
	XListView xListView;
	protected static final int REQUEST_LOCATION_PERMISSION = 102;
	private MyApp app; // 共享信息
	private OptsharepreInterface share;
	/**
	 * startIndex counts the items received since the last reset, and totalCount is the size of the
	 * most recent page.
	 */
	private int startIndex = 0;// 记录开始位置
	private int totalCount = 0;// 当前查询数量
	private int pageNumber = 1;
	private String newsTypeStr = "作业类别";// 作业类别
	private String workTypeName = "作物种类"; // 作物种类
	/**
	 * 0 means "all" for both ids. They travel to the filter screen as strings and are parsed back
	 * in onActivityResult.
	 */
	private int newsType = 0;// 作业类别，0为全部
	private int workType = 0; // 作物种类，0为全部
	private List<EmcTaskWorkBean> mList;
	private FindFarmWorkListAdapter adapter;
	TitleBar titlebar;
	private TaskWorkSelectKey mKey = new TaskWorkSelectKey();
	/**
	 * Set after a filter result so the next non-empty response clears the old list before
	 * appending.
	 */
	private boolean form;
	/**
	 * "empty" marks an unset area part, and all three set to "empty" means nationwide.
	 */
	private String province = "empty";
	private String city = "empty";
	private String country = "empty";
	private AreaBean takeAreaBean;
	/**
	 * While true, queries send a null area. Opening the filter screen sets it false so later
	 * queries use province, city and country. Because the field is static, its value is shared by
	 * every instance of this activity.
	 */
	public static boolean flag;
	private InBean inbean;
	private int whitchApp; // 关联App类型，决定标题栏样式
	private double nowLat;
	private double nowLon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_farmwork_list);
		app = (MyApp) getApplication();
		// The "Inbean" extra supplies the app type and the current position that every query
		// sends.
		inbean = (InBean) getIntent().getSerializableExtra("Inbean");
		whitchApp = inbean.getWhitchApp();
		nowLat = inbean.getNowLat();
		nowLon = inbean.getNowLon();
		share = new OptsharepreInterface(this);
		flag = true;
		// Only app type 1 checks location permission at startup.
		switch (whitchApp) {
		case 1:
			askLocationPermission();
			break;
		}
		init();
	}

	/**
	 * 检查定位权限，未授权时弹出提示框或申请权限，已授权且登录时继续上报检查
	 */
	private void askLocationPermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int hasLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
			if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
				// When the system reports that a rationale is needed, a dialog sends the user to
				// this app's settings page. Otherwise the permission is requested directly.
				if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
					showLocationPermissionsDialog();
				} else {
					ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
				}
			} else {
				// With the permission already granted, reportCheck runs only for a logged-in user.
				if (app.isLogin()) {
					UIUtil.reportCheck(share, handler, this);
				}
			}
		} else {
			if (app.isLogin()) {
				UIUtil.reportCheck(share, handler, this);
			}
		}
	}

	/**
	 * 定位权限提示框
	 */
	private void showLocationPermissionsDialog() {
		BaseAnimatorSet bas_in = new FlipVerticalSwingEnter();

		final NormalDialog dialog = new NormalDialog(this);
		// The first button only dismisses the dialog and the second opens this app's settings
		// page. The dialog cannot be cancelled, so one of the buttons must be chosen.
		dialog.style(1).title("提示").content("由于您已经关闭位置权限，农机直通车部分功能将会出现异常，是否打开定位权限？").btnText("取消", "去设置");
		dialog.showAnim(bas_in).show();
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnBtnClickL(new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				dialog.dismiss();
			}
		}, new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				dialog.dismiss();
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				Uri uri = Uri.fromParts("package", getPackageName(), null);
				intent.setData(uri);
				startActivity(intent);
			}
		});
	}

	private void init() {
		// initwidget must run first: it creates mList and sets up the list that initData's
		// callback fills.
		initwidget();
		initData();
		initTitleNew();
	}

	private void initwidget() {
		mList = new ArrayList<EmcTaskWorkBean>();
		xListView = (XListView) findViewById(R.id.xListViewZnh);
		xListView.setPullLoadEnable(true);
		xListView.setPullRefreshEnable(true);
		xListView.setXListViewListener(this);
		xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// List positions are offset by one, so the first data row at position 1 maps to
				// mList index 0.
				EmcTaskWorkBean bean = mList.get(position - 1);
				Intent intent = new Intent();
				intent.setClass(FindFarmWorkListActivity.this, FindFarmWorkDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("bean", bean);
				// whitchApp is forwarded so the detail screen styles its title the same way.
				intent.putExtra("whitchApp", whitchApp);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}

	/**
	 * 加载展示数据
	 */
	private void initData() {
		mKey.setNewsType(newsType);
		// The page size of 15 matches the multiple-of-15 checks in setFootHintText and onLoadMore.
		mKey.setPageSize(15);
		mKey.setPageNO(pageNumber);
		mKey.setLat(nowLat);
		mKey.setLon(nowLon);
		if (flag) {
			mKey.setProvince(null); // 不限区域
			mKey.setCity(null);
			mKey.setCounty(null);
		} else {
			mKey.setProvince(province);
			mKey.setCity(city);
			mKey.setCounty(country);
		}
		mKey.setToday(DateUtil.getStartTime());
		mKey.setWorkType(workType);
		mKey.setRange_kilometer(2000);
		// The task reports back through GetData.executeTaskFinished.
		new FaemWorkAsyncTask(this, mKey, new GetData()).execute();
	}

	/**
	 * Passed to UIUtil.reportCheck, and created when the activity is constructed.
	 */
	private Handler handler = new Handler();

	private class GetData implements TaskFinished {

		@Override
		public void executeTaskFinished(List<EmcTaskWorkBean> result) {
			// A null result leaves the list and loading state unchanged.
			if (result != null) {
				// An empty first page hides the list and shows the tip view. An empty later page
				// goes to the else branch with totalCount 0, so the footer shows noData.
				if (pageNumber == 1 && result.size() == 0) {
					findViewById(R.id.addTipInfonjq).setVisibility(View.VISIBLE);
					xListView.setVisibility(View.GONE);
				} else {
					if (form) {
						mList.clear();
						form = false;
					}
					// Example: pages of 15, 15 and 7 give startIndex 37 and totalCount 7.
					startIndex = startIndex + result.size();
					totalCount = result.size();
					mList.addAll(result);
					initListview();
					findViewById(R.id.addTipInfonjq).setVisibility(View.GONE);
					xListView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public interface TaskFinished {
		void executeTaskFinished(List<EmcTaskWorkBean> result);
	}

	private void initTitleNew() {
		titlebar = (TitleBar) findViewById(R.id.titlebar);
		titlebar.setTitle("找农活");
		titlebar.setTitlePosi(Gravity.CENTER);
		titlebar.setTitleTextColor(Color.WHITE);
		titlebar.setLeftImage(R.drawable.title_back_organge);
		titlebar.setRightText("筛选");
		titlebar.setRightTextViewStyle();
		switch (whitchApp) {
		case 1:
			titlebar.setTitlePosi(Gravity.CENTER);
			titlebar.setTitleTextColor(Color.WHITE);
			titlebar.setLeftImage(R.drawable.title_back_organge);
			titlebar.getRightTextView().setBackgroundResource(R.drawable.btn_znh_orange);
			break;
		case 2:
			titlebar.setLeftImage(R.drawable.back_green);
			titlebar.getRightTextView().setBackgroundResource(R.drawable.btn_znh_green);
			break;
		case 3:
			titlebar.setLeftImage(R.drawable.title_back_blue);
			titlebar.getRightTextView().setBackgroundResource(R.drawable.btn_znh_blue);
			break;
		}
		titlebar.setLeftButtonClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titlebar.setRightTextClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// From now on, queries use the area fields instead of a null area.
				flag = false;
				Intent intent = new Intent();
				// The "address" label shows nationwide when every area part is "empty"; otherwise
				// it is the three parts joined together.
				if (province.equals("empty") && city.equals("empty") && country.equals("empty")) {
					intent.putExtra("address", "全国");
				} else {
					intent.putExtra("address", province + city + country);
				}
				intent.putExtra("province", province);
				intent.putExtra("city", city);
				intent.putExtra("country", country);
				intent.putExtra("newsTypeStr", newsTypeStr);
				intent.putExtra("newsType", newsType + "");
				intent.putExtra("from", "findFarmWork");
				intent.putExtra("workType", workType + "");
				intent.putExtra("workTypeName", workTypeName);
				intent.putExtra("whitchApp", whitchApp);
				// A default nationwide AreaBean is created once and reused for later filter
				// openings.
				if (takeAreaBean == null) {
					takeAreaBean = new AreaBean();
					takeAreaBean.setAreaName("全国");
					takeAreaBean.setFullName("全国");
				}
				intent.putExtra("takeAreaBean", takeAreaBean);
				intent.setClass(FindFarmWorkListActivity.this, QueryContionActivity.class);
				// Request code 1 matches the case handled in onActivityResult.
				startActivityForResult(intent, 1);
			}
		});

	}

	/**
	 * 加载ListView
	 */
	private void initListview() {
		// A new adapter is built over the whole list for each page, so onLoad scrolls back to
		// where the newest page starts.
		adapter = new FindFarmWorkListAdapter(this, mList);
		xListView.setAdapter(adapter);
		onLoad();
	}

	/**
	 * 刷新完结束加载的状态
	 */
	private void onLoad() {
		// Example: startIndex 30 with totalCount 15 selects index 15, which is the first item of
		// page 2.
		xListView.setSelection(startIndex - totalCount);
		xListView.stopRefresh();
		xListView.stopLoadMore();
		xListView.setRefreshTime(DateUtil.getTimeStamp(new Date(), "MM/dd HH:mm:ss"));
		setFootHintText();
	}

	public void setFootHintText() {
		// The footer shows noData for an empty page, noMoreData for a short page such as 7, and
		// normal for a full page of 15.
		if (totalCount == 0) {
			xListView.setListFooteState(XListView.ListFooteState.noData);
		} else {
			if (totalCount % 15 != 0)
				xListView.setListFooteState(XListView.ListFooteState.noMoreData);
			else
				xListView.setListFooteState(XListView.ListFooteState.nomal);
		}
		xListView.showNoData();
	}

	@Override
	public void onRefresh() {
		// Refresh resets the paging state and clears the list before requesting page 1.
		startIndex = 0;
		pageNumber = 1;
		totalCount = 0;
		mList.clear();
		initData();
		xListView.setListFooteState(XListView.ListFooteState.nomal);
		xListView.showNoData();
	}

	@Override
	public void onLoadMore() {
		// Only a full last page leads to another request. For example, startIndex 30 requests page
		// 3, while 37 shows "no more" and onLoad stops the loading indicator.
		if (startIndex % 15 == 0) {
			pageNumber++;
			initData();
		} else {
			JqDialog.showMsg(this, "没有更多");
			onLoad();
		}
	}

	/**
	 * 条件筛选返回
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK)
			switch (requestCode) {
			case 1:
				province = data.getStringExtra("province");
				city = data.getStringExtra("city");
				country = data.getStringExtra("country");
				takeAreaBean = (AreaBean) data.getSerializableExtra("takeAreaBean");
				newsTypeStr = data.getStringExtra("newsTypeStr");
				// A missing category or crop id string is parsed as "0", which means all.
				newsType = Integer.parseInt(data.getStringExtra("newsType") == null ? "0" : data.getStringExtra("newsType"));
				workType = Integer.parseInt(data.getStringExtra("workType") == null ? "0" : data.getStringExtra("workType"));
				workTypeName = data.getStringExtra("workTypeName");
				startIndex = 0;
				pageNumber = 1;
				totalCount = 0;
				// form makes the next non-empty result replace the list instead of being appended
				// to it.
				form = true;
				// With all area parts "empty", the request is built here with a null area and page
				// 1. Otherwise initData runs, and since flag is now false it sends the chosen
				// province, city and county.
				if (province.equals("empty") && city.equals("empty") && country.equals("empty")) {
					new TaskWorkSelectKey();
					mKey.setNewsType(newsType);
					mKey.setPageSize(15);
					mKey.setPageNO(1);
					mKey.setLat(nowLat);
					mKey.setLon(nowLon);
					mKey.setToday(DateUtil.getStartTime());
					mKey.setProvince(null); // 不限区域
					mKey.setCity(null);
					mKey.setCounty(null);
					mKey.setWorkType(workType);
					new FaemWorkAsyncTask(this, mKey, new GetData()).execute();
				} else {
					initData();
				}
				break;
			}

	}
}
