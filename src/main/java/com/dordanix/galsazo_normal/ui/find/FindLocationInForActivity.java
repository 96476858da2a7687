package com.dordanix.galsazo_normal.ui.find;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.cyvonia.galsazo.emc.bean.EmcAuthorizeBean;
import com.cyvonia.galsazo.emc.key.EmcAuthorizeSelectKey;
import com.cyvonia.galsazo.emc.service.EmcAuthorizeServiceI;
import com.cyvonia.galsazo.emc.util.Pagination;
import com.dordanix.galsazo.bean.ResultBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.MyLocationAdapter;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.widget.XListView;
import com.dordanix.galsazo_normal.widget.XListView.ListFooteState;

import emc.client.NaispWsContextEmc;

import java.util.Date;
import java.util.List;

/**
 * 我的定位授权信息
 *
 */
public class FindLocationInForActivity extends BaseActivity implements XListView.IXListViewListener, MyLocationAdapter.BtnAddAuthOnClickListener {
    private MyLocationAdapter adapter;
    private XListView xListView;
    private int startIndex = 0;
    private int totalCount = 0;
    private OptsharepreInterface sharePre;
    private int pageNumber = 1;
    private List<EmcAuthorizeBean> authorList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doinit();
    }

    private void doinit() {
        initParam();
        initWidget();
        initTitle();
        new QueryMessageHistoryTask().execute();
    }

    private void initParam() {
        this.setContentView(R.layout.find_location_information);
        sharePre = new OptsharepreInterface(this);
    }

    //初始化所有控件
    private void initWidget() {
        xListView = (XListView) findViewById(R.id.xlistviewInf);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);

    }

    private void initTitle() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle(getIntent().getStringExtra("location_title"));
        titleBar.setTitlePosi(Gravity.CENTER);
        titleBar.setTitleTextColor(Color.WHITE);
        titleBar.setLeftImage(R.drawable.title_back_organge);

        titleBar.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindLocationInForActivity.this.finish();
            }
        });

    }


    private void initUi(int type) {
        adapter = new MyLocationAdapter(this, type);
        switch (type) {

            case 2://查看我的定位授权信息
                adapter.setAuthorList(authorList);
                break;
        }

        adapter.setBtnAddAuthOnClick(this);
        xListView.setAdapter(adapter);
        onLoad();
    }


    @Override
    public void BtnAddAuthOnClick(Object obj, int type) {
        switch (type) {
            case 1://更新授权消息 同意和拒绝授权
                EmcAuthorizeBean authorizebean = (EmcAuthorizeBean) obj;
                new updateAuthMessageTask(authorizebean).execute();
                break;

        }
    }

    private void onLoad() {
        xListView.setSelection(startIndex - totalCount);
        xListView.stopRefresh();
        xListView.stopLoadMore();
        xListView.setRefreshTime(DateUtil.getTimeStamp(new Date(), "MM/dd HH:mm:ss"));
        setFootHintText();
    }

    private void setFootHintText() {
        if (totalCount == 0)
            xListView.setListFooteState(ListFooteState.noData);
        else if (totalCount % 15 != 0)
            xListView.setListFooteState(ListFooteState.noMoreData);
        else
            xListView.setListFooteState(ListFooteState.nomal);
        xListView.showNoData();
    }

    @Override
    public void onRefresh() {
        startIndex = 0;
        pageNumber = 1;
        totalCount = 0;
        if (authorList != null) {
            authorList.clear();
        }
        new QueryMessageHistoryTask().execute();
    }

    @Override
    public void onLoadMore() {
        if (totalCount != 0 && totalCount % 15 == 0) {
            pageNumber++;
            new QueryMessageHistoryTask().execute();
        } else {
            UIUtil.showMsg(FindLocationInForActivity.this, "没有更多");
            onLoad();
        }

    }


    //查询该用户所有定位授权
    class QueryMessageHistoryTask extends AsyncTask<String, Integer, ResultBean> {
        SVProgressHUD pd;

        @Override
        protected void onPreExecute() {
            pd = new SVProgressHUD(FindLocationInForActivity.this);
            pd.showWithStatus("信息读取中..", true);
        }

        @Override
        protected ResultBean doInBackground(String... params) {
            ResultBean result = new ResultBean();
            try {
                EmcAuthorizeServiceI service = NaispWsContextEmc.getContext("http://ws.example/WebService/request")
                        .getManager(EmcAuthorizeServiceI.class, 10000);
                EmcAuthorizeSelectKey key = new EmcAuthorizeSelectKey();
                key.setGuid(sharePre.getPres("guid"));
                //查看全部定位授权
                key.setPageNO(pageNumber);
                key.setPageSize(15);

                Pagination<EmcAuthorizeBean> re = service.selectAuthorizeBeans(key);
                result.setResult(re);

            } catch (Exception e) {
                result.setMsg("请求服务器异常");
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(ResultBean result) {
            if (pd != null) pd.dismiss();
            if (result != null && result.getResult() != null) {
                authorList = ((Pagination<EmcAuthorizeBean>) result.getResult()).getList();
                totalCount = authorList == null ? 0 : authorList.size();
                initUi(2);

            } else {
                onLoad();
            }
            if (!TextUtils.isEmpty(result.getMsg())) {
                UIUtil.showMsg(FindLocationInForActivity.this, result.getMsg());
            }
        }
    }

    //更新授权消息
    class updateAuthMessageTask extends AsyncTask<String, Integer, Boolean> {
        SVProgressHUD pd;
        private EmcAuthorizeBean bean;

        public updateAuthMessageTask(EmcAuthorizeBean bean) {
            this.bean = bean;
        }

        @Override
        protected void onPreExecute() {
            pd = new SVProgressHUD(FindLocationInForActivity.this);
            pd.showWithStatus("正在操作，请稍候", true);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean outcome = false;
            try {
                EmcAuthorizeServiceI service = NaispWsContextEmc.getContext("http://ws.example/WebService/request")
                        .getManager(EmcAuthorizeServiceI.class, 10000);

                if (bean.getAuthStatus() == 4) {
                    //状态为删除时删除该授权
                    outcome = service.deleteAuthorizeByGuid(bean.getGuid());
                } else {
                    //更新定位状态
                    outcome = service.updateAuthStatus(bean.getGuid(), bean.getAuthStatus());

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return outcome;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (pd != null) pd.dismiss();
            String msg = "";
            if (result) {
                sharePre.putPres("action", "true");
                new QueryMessageHistoryTask().execute();
            } else {
                msg = "操作失败，稍后再试";

            }
            if (!TextUtils.isEmpty(msg)) {
                UIUtil.showMsg(FindLocationInForActivity.this, msg);
            }

        }
    }
}
