/*
 * Shows a pull-to-refresh, load-more list of subscription records fetched page by page from a web
 * service, 15 to a page. onCreateView resets paging and starts the first query, onRefresh restarts
 * from page 1, and onLoadMore asks for the next page only when the last one came back full.
 * getQueryResultAsyncTask builds the query key in the background, then appends results to dataList
 * on the UI thread and rebuilds the adapter. onLoad stops the list's spinners, and setFootHintText
 * picks the footer from the last page size. The position argument from newInstance filters the
 * query by type.
 */
package com.dordanix.galsazo_normal.ui.find;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cyvonia.galsazo.emc.bean.EmcSubscriptionInfoBean;
import com.cyvonia.galsazo.emc.key.EmcSubscriptionSelectKey;
import com.cyvonia.galsazo.emc.service.EmcSubscriptionServiceI;
import com.dordanix.galsazo.modulepackage.base.DateUtil;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.weather.util.ActivityUtil;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.FindnjqAdapter;
import com.dordanix.galsazo_normal.widget.XListView;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VpSimpleFragment extends Fragment implements XListView.IXListViewListener {
	
	public static final String BUNDLE_TITLE = "position";

	private XListView listView; // 滚动列表
	private FindnjqAdapter adapter;  // listview的适配器
	private int loadMode; // 状态
	/**
	 * Count of records loaded since the last reset; zero means the next result starts a new
	 * dataList.
	 */
	private int startIndex = 0; // 记录开始加载的开始位置
	/**
	 * Size of the most recent page only, not a running total; a full page of 15 is what lets
	 * another page be requested.
	 */
	private int totalCount = 0; // 分页之后
	private int width;
	private List<EmcSubscriptionInfoBean> dataList = new ArrayList<EmcSubscriptionInfoBean>();
	private int pageNumber = 1;   // 翻页跳转到第几页
	private OptsharepreInterface share;
	
	private RelativeLayout addTipInfonjq;
	private String getPosition;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		width = ActivityUtil.getWindowWidth(getActivity());
		
		share = new OptsharepreInterface(getActivity());
		
		View contet = inflater.inflate(R.layout.find_dyh_listv, container, false);
		
		// getArguments is only non-null when the fragment was created through newInstance.
		getPosition = getArguments().getString(BUNDLE_TITLE);

		// Paging is reset here because onCreateView runs again whenever the fragment's view is
		// recreated.
		startIndex = 0;
		totalCount = 0;
		pageNumber = 1;

		listView = (XListView) contet.findViewById(R.id.xlistViewLocation);
		addTipInfonjq = (RelativeLayout) contet.findViewById(R.id.addTipInfonjq);
		listView.setPullLoadEnable(true); // 设置可上拉
		listView.setXListViewListener(this);

		toQuery();

		return contet;
	}
	
	public static VpSimpleFragment newInstance(String positon) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TITLE, positon);
        VpSimpleFragment fragment = new VpSimpleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
	
	private void initUi(List<EmcSubscriptionInfoBean> dataList) {

		adapter = new FindnjqAdapter(getActivity(), width, dataList, 0,
				share.getPres("guid"), getPosition);
		listView.setAdapter(adapter);
		onLoad();
	}
	
	private void toQuery() {
		new getQueryResultAsyncTask().execute();
	}
	/**
	 * 列表加载完毕
	 */
	private void onLoad() {
		// Scrolls to the first row of the newest page: after pages of 15 and 7, startIndex is 22
		// and totalCount 7, so row 15 is selected.
		listView.setSelection(startIndex - totalCount);
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtil.getTimeStamp(new Date(),
				"MM/dd HH:mm:ss"));

		setFootHintText();
	}

	/**
	 * 设置底部提示语
	 */
	public void setFootHintText() {
		// A page of exactly 15 leaves the footer normal, since more may follow; a shorter page
		// means the end was reached.
		if (totalCount == 0) {
			listView.setListFooteState(XListView.ListFooteState.noData);
		} else if (totalCount % 15 != 0) {
			listView.setListFooteState(XListView.ListFooteState.noMoreData);
		} else {
			listView.setListFooteState(XListView.ListFooteState.nomal);
		}
		
		listView.showNoData();
	}
	
	@Override
	public void onRefresh() {

		startIndex = 0;
		pageNumber = 1;
		totalCount = 0;
		dataList.clear();
		toQuery();
		listView.setListFooteState(XListView.ListFooteState.nomal);

		listView.showNoData();
	}

	@Override
	public void onLoadMore() {
		// Only a full last page advances pageNumber; otherwise the message is shown and onLoad
		// closes the pull without a query.
		if (totalCount != 0 && totalCount % 15 == 0) {
			pageNumber++;

			toQuery();

		} else {
			UIUtil.showMsg(getActivity(), "没有更多");
			onLoad();
		}
	}
	
	/**
	 * 如果设定条件下返回了查询结果，就显示搜索结果界面，
	 * 否则提示没有查询到结果
	 */
	private class getQueryResultAsyncTask extends AsyncTask<Void, Void, Boolean> {
		SVProgressHUD pd = null;
		List<EmcSubscriptionInfoBean> getResultBeans = new ArrayList<EmcSubscriptionInfoBean>();

		protected void onPreExecute() {
			if (loadMode == 0) {
				pd = new SVProgressHUD(getActivity());
				pd.showWithStatus("加载中...，请稍后", true);
			} else {
				pd = new SVProgressHUD(getActivity());
				pd.showWithStatus("更新中...，请稍后", true);
			}
			// Starting over replaces the list so a refresh never keeps rows from an earlier load.
			if (startIndex == 0) {
				dataList = new ArrayList<EmcSubscriptionInfoBean>();
			}
		}

		protected Boolean doInBackground(Void... params) {
			


			EmcSubscriptionSelectKey essKey = new EmcSubscriptionSelectKey();
			// The same guid from shared preferences is passed to the adapter in initUi.
			essKey.setAddPersonGuid(share.getPres("guid"));
			essKey.setPageSize(15);
			essKey.setPageNO(pageNumber);
			
			
			// 企业 asks for type 1 and 个人 for type 2; any other or empty position sends no type, so
			// all types are fetched.
			if (!TextUtils.isEmpty(getPosition)) {
				if (getPosition.equals("企业")) {
					essKey.setType("1");
				}else if (getPosition.equals("个人")) {
					essKey.setType("2");
				}
			}

			// Any exception from the lookup or the call makes the task return false and leaves
			// dataList unchanged.
			try {
				EmcSubscriptionServiceI serviceI = NaispWsContextEmc.getContext(
						"http://ws.example/WebService/request").getManager(
						EmcSubscriptionServiceI.class, 6000);
				getResultBeans = new ArrayList<EmcSubscriptionInfoBean>();
				
				getResultBeans = serviceI.selectSubscriptionBeans(essKey).getList();
				
			} catch (Exception e) {
				return false;
			}

			return true;
		}

		protected void onPostExecute(Boolean result) {
			if (pd != null) {
				pd.dismiss();
			}
			if (result) {
				if (getResultBeans.size() >= 0) {
					if (getResultBeans.size() == 0) {
						UIUtil.showMsg(getActivity(), "没有信息");
						addTipInfonjq.setVisibility(View.VISIBLE);
					}else{
						addTipInfonjq.setVisibility(View.GONE);
					}
					if (startIndex == 0) {
						dataList = new ArrayList<EmcSubscriptionInfoBean>();
					}
					// startIndex grows by this page's size while totalCount keeps only this page,
					// which onLoad and setFootHintText both rely on.
					startIndex += getResultBeans.size();
					totalCount = getResultBeans.size();
					dataList.addAll(getResultBeans);
					initUi(dataList);
				}
			} else {
				UIUtil.showMsg(getActivity(), "获取信息失败");
				// Stepping pageNumber back after a failed load-more makes the next attempt ask for
				// the same page again.
				if (pageNumber > 1) {
					pageNumber--;
				}
				onLoad();
			}
		}

	}

}
