/*
 * Searches companies by the keyword in the edit text and shows them in a pull-to-refresh
 * XListView, 15 rows per request. onRefresh resets paging and starts QueryUserByKeyTask.
 * onLoadMore asks for the next page only when the rows received so far fill whole pages. The
 * task's onPostExecute replaces or extends dataList and updates totalCount and startIndex. initUI
 * then rebuilds the adapter, and onLoad scrolls and sets the footer state from those counters.
 * pageNumber, totalCount, startIndex and dataList are the state these methods share, all of it
 * read and written on the UI thread except pageNumber and totalCount, which doInBackground also
 * reads.
 */
package com.dordanix.galsazo_normal.ui.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.CompanyBean.EmcCompanyAllBean;
import com.cyvonia.galsazo.emc.bean.EmcAuthorizeBean;
import com.cyvonia.galsazo.emc.key.EmcCompanyAllSelectKey;
import com.cyvonia.galsazo.emc.service.CompanyService.EmcCompanyAllServiceI;
import com.cyvonia.galsazo.emc.service.EmcAuthorizeServiceI;
import com.cyvonia.galsazo.emc.util.Pagination;
import com.dordanix.galsazo.bean.ResultBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.FindEnterpriseAdapter;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.ActivityUtil;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.widget.XListView;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.Date;

public class FindEnterpriseListActivity extends BaseActivity implements XListView.IXListViewListener {
    private XListView xListView;
    private EditText xiaoxiEt;
    private ArrayList<EmcCompanyAllBean> dataList;
    private FindEnterpriseAdapter adapter;
    private OptsharepreInterface sharePre;
    private TextView addTipInfo;
    /**
     * 1-based page number sent to the server as pageNO.
     */
    private int pageNumber = 1;
    /**
     * Holds the row count of the most recently received page; onLoad and setFootHintText read it.
     */
    private int startIndex = 0;
    /**
     * Running count of rows received since the last refresh. It is also sent as the request's
     * start index and drives the load-more check.
     */
    private int totalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doinit();
    }

    private void doinit() {
        initParam();
        initWidget();
    }

    private void initParam() {
        sharePre = new OptsharepreInterface(this);
    }


    /**
     * The layout is set here, before any findViewById call, so every lookup below finds its view.
     */
    private void initWidget() {
        setContentView(R.layout.enterprise_listview);
        xListView = (XListView) findViewById(R.id.xlistViewLocation);
        xListView.setPullLoadEnable(true);//上拉加载
        xListView.setPullRefreshEnable(true);//下拉刷新
        xListView.setXListViewListener(this);
        xiaoxiEt = (EditText) findViewById(R.id.xiaoxiEt);
        addTipInfo = (TextView) findViewById(R.id.addTipInfo);
        findViewById(R.id.btnSearchBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.setClass(FindEnterpriseListActivity.this, FindNjqListNewActivity.class);
                FindEnterpriseListActivity.this.startActivity(intent);
                finish();
            }
        });
        findViewById(R.id.img_search_operate).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Searching reuses onRefresh, so a new keyword always starts again from page 1
                // with an empty list.
                onRefresh();
            }
        });
    }

    @SuppressLint("NewApi")
    private void initUI() {
        // A new adapter is built over the whole dataList after every load, so the list resets to
        // the top. onLoad then moves the selection to the start of the new rows.
        adapter = new FindEnterpriseAdapter(this, dataList, ActivityUtil.getWindowWidth(this));

        if (dataList == null || dataList.size() == 0) {
            showTip(true, "抱歉，没有符合条件的用户");
        } else {
            showTip(false, null);
        }
        xListView.setAdapter(adapter);

        onLoad();
    }

    private void showTip(boolean isShow, String info) {
        addTipInfo.setVisibility(isShow ? View.VISIBLE : View.GONE);
        xListView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(info))
            addTipInfo.setText(info);
    }


    @Override
    public void onRefresh() {
        // These resets must happen before the task starts: doInBackground then sends page 1 with
        // start index 0, and onPostExecute replaces dataList instead of appending.
        pageNumber = 1;
        totalCount = 0;
        if (dataList != null) {
            dataList.clear();
        }
        new QueryUserByKeyTask(xiaoxiEt.getText().toString()).execute();
    }

    @Override
    public void onLoadMore() {
        // The next page is requested only when totalCount is a nonzero multiple of 15. For
        // example, 30 rows received gives page 3; 23 rows means the last page was short, so it
        // shows the "no more" message. When the last page is exactly full, one more request is
        // made and returns no rows.
        if (totalCount != 0 && totalCount % 15 == 0) {

            pageNumber++;
            new QueryUserByKeyTask(xiaoxiEt.getText().toString()).execute();
        } else {
            UIUtil.showMsg(FindEnterpriseListActivity.this, "没有更多");
            onLoad();
        }
    }

    private void onLoad() {
        // Moves the list to the first row of the page just added. For example, after 15 + 8 rows,
        // totalCount is 23 and startIndex is 8, so the selection is row 15. After a refresh that
        // returns 15 rows it is 15 - 15 = 0, the top.
        xListView.setSelection(totalCount - startIndex); //跳转到指定列
        xListView.stopRefresh();
        xListView.stopLoadMore();
        xListView.setRefreshTime(DateUtil.getTimeStamp(new Date(), "MM/dd HH:mm:ss"));
        setFootHintText();
    }

    /**
     * 根据本页条数设置列表底部状态
     */
    public void setFootHintText() {
        // An empty last page gives the no-data footer. A short page, such as 8 rows, gives
        // no-more-data. A full 15-row page keeps the normal footer, so loading can continue.
        if (startIndex == 0) {
            xListView.setListFooteState(XListView.ListFooteState.noData);
        } else if (startIndex % 15 != 0) {
            xListView.setListFooteState(XListView.ListFooteState.noMoreData);
        } else {
            xListView.setListFooteState(XListView.ListFooteState.nomal);
        }

        xListView.showNoData();
    }

    /**
     * Sends one EmcAuthorizeBean to the authorize service while showing a progress dialog. Only a
     * false result or an exception shows a message; success is silent.
     */
    class AddMessageTask extends AsyncTask<String, Integer, Boolean> {
        SVProgressHUD pd;
        private EmcAuthorizeBean bean;

        public AddMessageTask(EmcAuthorizeBean bean) {
            this.bean = bean;
        }

        @Override
        protected void onPreExecute() {
            pd = new SVProgressHUD(FindEnterpriseListActivity.this);
            pd.showWithStatus("正在操作，请稍候..", true);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                EmcAuthorizeServiceI service = NaispWsContextEmc.
                        getContext("http://emc.service.example/WebService/request").getManager(EmcAuthorizeServiceI.class, 10 * 1000);
                return service.addAuthorize(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (pd != null) {
                pd.dismiss();
            }

            String msg = "";
            if (!result) {
                msg = "添加失败，稍后再试";
            }

            if (!TextUtils.isEmpty(msg)) {
                UIUtil.showMsg(FindEnterpriseListActivity.this, msg);
            }
        }

    }

    class QueryUserByKeyTask extends AsyncTask<String, Integer, ResultBean> {
        SVProgressHUD pd;
        private String key;

        public QueryUserByKeyTask(String key) {
            this.key = key;
        }

        @Override
        protected void onPreExecute() {
            pd = new SVProgressHUD(FindEnterpriseListActivity.this);
            pd.showWithStatus("用户读取中..", true);
        }

        @Override
        protected ResultBean doInBackground(String... arg0) {
            // getResult() stays null unless the server returns a pagination object. onPostExecute
            // uses that null to choose its failure branch.
            ResultBean result = new ResultBean();
            try {
                EmcCompanyAllServiceI emc = NaispWsContextEmc.
                        getContext("http://emc.service.example/WebService/request").getManager(EmcCompanyAllServiceI.class, 10 * 1000);
                EmcCompanyAllSelectKey selectKey = new EmcCompanyAllSelectKey();
                selectKey.setFast(key);
                selectKey.setPageSize(15);
                selectKey.setPageNO(pageNumber);
                // The running total doubles as the offset, so with 15-row pages the third request
                // starts at 30.
                selectKey.setStartIndex(totalCount);
                Pagination<EmcCompanyAllBean> p = emc.selectByKey(selectKey);
                if (p != null) {
                    result.setResult(p.getList());
                }
            } catch (Exception e) {
                // onPostExecute shows this message when getResult() is null.
                result.setMsg("请求服务器异常");
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(ResultBean result) {
            if (pd != null) {
                pd.dismiss();
            }

            if (result != null && result.getResult() != null) {
                ArrayList<EmcCompanyAllBean> page = (ArrayList<EmcCompanyAllBean>) result.getResult();
                // The first page, or a first successful load after earlier failures left dataList
                // null, replaces the list; later pages are appended.
                if (pageNumber == 1 || dataList == null) {
                    dataList = page;
                } else {
                    dataList.addAll(page);
                }
                // totalCount accumulates across pages while startIndex keeps only this page's
                // size. onLoad and setFootHintText depend on both.
                totalCount += page.size();
                startIndex = page.size();
                initUI();
            } else {
                // On failure the current list stays on screen. A message appears only when
                // doInBackground recorded one, which happens in its exception path. The pull
                // indicators are stopped here because initUI, and so onLoad, is not reached.
                if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                    UIUtil.showMsg(FindEnterpriseListActivity.this, result.getMsg());
                }
                xListView.stopRefresh();
                xListView.stopLoadMore();
            }
        }

    }


}
