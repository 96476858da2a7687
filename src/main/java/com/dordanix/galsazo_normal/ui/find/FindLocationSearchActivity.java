/*
 * Lets the user search other users by a name or phone-number keyword and send the chosen user a
 * location-authorization request. A search tap resets the paging counters and calls
 * resetQueryTask, which clears the shared dataList and starts QueryUserByKeyTask. When that task
 * finishes, it turns each result into a Tuser, appends it to dataList, and calls initUI to bind a
 * fresh adapter. The adapter's add button calls back into BtnAddAuthOnClick, which builds an
 * EmcAuthorizeBean and runs AddMessageTask. On success, AddMessageTask switches to
 * FindLocatinNewActivity.
 */
package com.dordanix.galsazo_normal.ui.find;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.bean.EmcAuthorizeBean;
import com.cyvonia.galsazo.emc.service.EmcAuthorizeServiceI;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 搜索用户
 *
 */
public class FindLocationSearchActivity extends BaseActivity implements XListView.IXListViewListener, MyLocationAdapter.BtnAddAuthOnClickListener {
    private MyLocationAdapter adapter;
    private XListView xListView;
    /**
     * One-based page counter: reset to 1 by a new search and raised by onLoadMore. The code here
     * only reads it in onLoad to compute the scroll position.
     */
    private int pageNumber = 1;
    private OptsharepreInterface sharePre;
    private RelativeLayout ysOperateLinear;
    private EditText xiaoxiEt;
    private TextView addTipInfo;
    /**
     * Size of the last result list, with 15 used as the page size; zero means nothing was loaded,
     * which selects the noData footer and blocks onLoadMore from querying again.
     */
    private long totalCount = 0;
    /**
     * The same list object is handed to the adapter in initUI, so clearing or filling it changes
     * what the list shows.
     */
    private ArrayList<Tuser> dataList = new ArrayList<Tuser>();
    TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_listview);
        doinit();
    }

    /**
     * sharePre must exist before any add-authorization click, because BtnAddAuthOnClick reads the
     * current user's guid, mobile number and nickname from it.
     */
    private void doinit() {
        initParam();
        initWidget();

    }

    private void initParam() {
        sharePre = new OptsharepreInterface(this);
    }

    //初始化所有控件
    private void initWidget() {
        xListView = (XListView) findViewById(R.id.xlistViewLocation);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);
        ysOperateLinear = (RelativeLayout) findViewById(R.id.ysOperateLinear);
        xiaoxiEt = (EditText) findViewById(R.id.xiaoxiEt);
        addTipInfo = (TextView) findViewById(R.id.addTipInfo);

        ysOperateLinear.setVisibility(View.VISIBLE);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitlePosi(Gravity.CENTER);
        titleBar.setTitleTextColor(Color.WHITE);
        titleBar.setLeftImage(R.drawable.title_back_organge);
        titleBar.setVisibility(View.GONE);
        findViewById(R.id.btnSearchBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent();
                in.setClass(FindLocationSearchActivity.this,FindLocatinNewActivity.class);
                startActivity(in);
                finish();
            }
        });
        findViewById(R.id.img_search_operate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getText() returns a CharSequence, so an empty field is caught here and no
                // request is sent.
                if (TextUtils.isEmpty(xiaoxiEt.getText())) {
                    UIUtil.showMsg(FindLocationSearchActivity.this, "请输入名称或手机号码");
                } else {
                    // A new keyword starts over: page 1 and no known total, so the footer and
                    // load-more logic do not reuse the previous search's count.
                    pageNumber = 1;
                    totalCount = 0;
                    resetQueryTask();
                }
            }
        });


    }

    /**
     * Shared by search, pull-to-refresh and load-more; each path empties dataList and reruns the
     * query with the text currently in the field.
     */
    protected void resetQueryTask() {
        if (dataList == null) {
            dataList = new ArrayList<Tuser>();
        } else {
            dataList.clear();
            // The shown adapter holds dataList, so it is told before the next layout.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        new QueryUserByKeyTask(xiaoxiEt.getText().toString()).execute();
    }

    @Override
    public void onRefresh() {
        resetQueryTask();
    }

    @Override
    public void onLoadMore() {

        pageNumber++;
        // More is fetched only when the last result filled whole pages: 30 results pass, while 17
        // or 0 results show the no-more message and just stop the loading indicators.
        if (totalCount != 0 && totalCount % 15 == 0) {
            //还有下一页
            resetQueryTask();
        } else {
            UIUtil.showMsg(FindLocationSearchActivity.this, "没有更多");
            onLoad();
        }


    }

    //初始化视图
    public void initUI() {
        // A new adapter is built on every successful query and given dataList again; the
        // empty-list branch shows the tip and hides the list instead.
        adapter = new MyLocationAdapter(this, 3);
        adapter.setList(dataList);
        if (dataList != null && dataList.size() != 0) {
            showTip(false, null);
        } else {
            showTip(true, "抱歉，没有符合条件的用户");
        }
        adapter.setBtnAddAuthOnClick(this);
        xListView.setAdapter(adapter);
        onLoad();
    }

    @Override
    public void BtnAddAuthOnClick(Object obj, int type) {

        // The adapter passes the tapped row's item as Object, so it must be a Tuser or this cast
        // throws.
        Tuser u = (Tuser) obj;
        EmcAuthorizeBean bean = new EmcAuthorizeBean();
        bean.setCreateDate(new Date());
        // Each request gets a random GUID and the current time; the initiating side comes from
        // shared preferences and the passive side from the tapped user.
        bean.setGuid(UUID.randomUUID().toString());
        bean.setMobileNumber(u.getMobileNum());
        bean.setInitiativeGuid(sharePre.getPres("guid"));
        bean.setPassiveGuid(u.getGuid());
        bean.setPassiveName(u.getNickname());
        bean.setMobileNumber1(sharePre.getPres("mobileNumber"));
        bean.setInitiativeName(sharePre.getPres("nickname"));

        new AddMessageTask(bean).execute();
    }

    /**
     * Shows either the tip or the list, never both; passing null or empty text keeps whatever text
     * the tip already had.
     */
    private void showTip(boolean isShow, String info) {
        addTipInfo.setVisibility(isShow ? View.VISIBLE : View.GONE);
        xListView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(info)) {
            addTipInfo.setText(info);
        }

    }

    private void onLoad() {
        // Scroll target derived from the page and total: page 1 with 15 results selects row 0, and
        // page 1 with 7 results selects row 8.
        xListView.setSelection(pageNumber * 15 - (int) totalCount);
        xListView.stopRefresh();
        xListView.stopLoadMore();
        xListView.setRefreshTime(DateUtil.getTimeStamp(new Date(), "MM/dd HH:mm:ss"));
        setFootHintText();
    }

    public void setFootHintText() {
        // Footer state from totalCount: 0 gives noData, 17 gives noMoreData because the last page
        // is partial, and 30 gives nomal.
        if (totalCount == 0)
            xListView.setListFooteState(ListFooteState.noData);
        //总记录数不是每页记录数的整数倍
        else if (totalCount % 15 != 0)
            xListView.setListFooteState(ListFooteState.noMoreData);
        else
            xListView.setListFooteState(ListFooteState.nomal);
        xListView.showNoData();
    }


    //查询用户
    class QueryUserByKeyTask extends AsyncTask<String, Integer, ResultBean> {
        SVProgressHUD pd;
        private String key;

        public QueryUserByKeyTask(String key) {
            this.key = key;
        }

        @Override
        protected void onPreExecute() {
            pd = new SVProgressHUD(FindLocationSearchActivity.this);
            pd.showWithStatus("用户读取中..", true);
        }

        @Override
        protected ResultBean doInBackground(String... params) {
            ResultBean result = new ResultBean();
            try {
                EmcUserCenterServiceI service = NaispWsContextEmc.getContext("http://ws.example/WebService/request")
                        .getManager(EmcUserCenterServiceI.class, 10000);

                // The keyword is passed as-is; execute() is called without arguments, so params
                // stays empty and the key comes from the constructor.
                List<Tuser>  re = service.getUserByNameAndMobile(key);
                result.setResult(re);

            } catch (Exception e) {
                // On any failure the result stays null and only this message is set, which sends
                // onPostExecute to its else branch.
                result.setMsg("请求服务器异常");
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(ResultBean result) {
            if (pd != null) pd.dismiss();
            if (result != null && result.getResult() != null) {
                // Elements can arrive as Tuser or as a Gson LinkedTreeMap; any other type is added
                // as an empty Tuser, so it still counts toward totalCount.
                List<Object> list = (List<Object>) result.getResult();
                totalCount = list.size();
                for (Object o : list) {
                    Tuser tuser = new Tuser();
                    if (o instanceof Tuser) {
                        tuser = (Tuser) o;
                    } else if (o instanceof LinkedTreeMap) {
                        tuser.setGuid((String) ((LinkedTreeMap) o).get("guid"));
                        tuser.setMobileNum((String) ((LinkedTreeMap) o).get("mobileNum"));
                        tuser.setNickname((String) ((LinkedTreeMap) o).get("nickname"));

                    }
                    dataList.add(tuser);
                }
                initUI();

            } else {
                if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                    UIUtil.showMsg(FindLocationSearchActivity.this, result.getMsg());
                }
                // Even on failure the refresh and load-more indicators must be stopped, or the
                // list would stay in its loading state.
                onLoad();
            }

        }
    }

    //添加授权定位
    class AddMessageTask extends AsyncTask<String, Integer, Boolean> {
        SVProgressHUD pd;
        private EmcAuthorizeBean bean;

        public AddMessageTask(EmcAuthorizeBean bean) {
            this.bean = bean;
        }

        @Override
        protected void onPreExecute() {
            pd = new SVProgressHUD(FindLocationSearchActivity.this);
            pd.showWithStatus("正在操作，请稍候", true);
        }

        @Override
        protected Boolean doInBackground(String... params) {


            boolean outcome = false;
            try {
                EmcAuthorizeServiceI service = NaispWsContextEmc.getContext("http://ws.example/WebService/request")
                        .getManager(EmcAuthorizeServiceI.class, 10000);
                // Any exception leaves outcome false, so onPostExecute always gets a non-null
                // Boolean to unbox.
                outcome = service.addAuthorize(bean);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return outcome;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (pd != null) pd.dismiss();
            String msg = "";
            // On success it goes back to FindLocatinNewActivity and closes this search; on failure
            // it stays here and shows a retry message.
            if (result) {
                Intent in=new Intent();
                in.setClass(FindLocationSearchActivity.this,FindLocatinNewActivity.class);
                startActivity(in);
                finish();
            } else {
                msg = "添加失败，稍后再试";
            }
            if (!TextUtils.isEmpty(msg)) {
                UIUtil.showMsg(FindLocationSearchActivity.this, msg);
            }

        }
    }
}
