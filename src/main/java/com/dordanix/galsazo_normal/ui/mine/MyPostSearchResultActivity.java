/*
 * Shows news items added by the person whose guid is stored in preferences, as a pull-to-refresh
 * list loaded 15 at a time. toQuery builds a NewsSelectKey from the current page number and runs
 * it on a background task. The task's onPostExecute appends the page to mLists, rebuilds the
 * adapter and updates startIndex and totalCount, which onLoad, onLoadMore and setFootHintText then
 * read. Refresh and restart reset the paging fields before querying, and a failed query rolls the
 * page number back. When "from" equals the collection title, no service call is made and an
 * empty-list tip is shown instead.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.messagePublish.EmcNewsInfoBean;
import com.cyvonia.galsazo.emc.key.NewsSelectKey;
import com.cyvonia.galsazo.emc.service.messagePublish.EmcTaskWorkServiceI;
import com.cyvonia.galsazo.emc.util.Pagination;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.widget.XListView;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyPostSearchResultActivity extends BaseActivity implements
        XListView.IXListViewListener, View.OnClickListener {
    private String TAG = getClass().getName();
    private RelativeLayout addTipInfonjq;

    private MyListAdapter mAdapter;
    public int flag = 1;
    private long startIndex = 0;
    private int totalCount = 0;
    private int pagerNumber = 1; //每一次查询的页码
    private NewsSelectKey key; //查询实体
    private Calendar calendar;
    private String from; //判断从何者而来


    private boolean isFirstComeIn = true;
    private int showItemsCount = 0;
    private String name = "";

    private List<EmcNewsInfoBean> mLists = new ArrayList<EmcNewsInfoBean>();
    private OptsharepreInterface share;
    private String currentdata;

    private XListView listView;

    private int restartFlag = 0; //重新进入页面后，下次查询结果到达时先清空旧列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calendar = Calendar.getInstance();
        // Calendar months are zero-based, so one is added; month index 2 becomes "3", with no zero
        // padding on month or day.
        currentdata = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " 00:00:00";
        share = new OptsharepreInterface(this);
        doinit();
    }

    private void doinit() {
        // initWidgets must come first, because it calls setContentView and reads "from", which
        // initTitle uses for the title; toQuery comes last so its result finds the views ready.
        initWidgets();
        initTitle();
        initListeners();
        toQuery();
    }

    private void initTitle() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        if (!TextUtils.isEmpty(from)) {
            titleBar.setTitle(from);
        }
        titleBar.setTitlePosi(Gravity.CENTER);
        titleBar.setTitleTextColor(Color.WHITE);
        titleBar.setLeftImage(R.drawable.title_back_organge);
        titleBar.setLeftButtonClick(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                MyPostSearchResultActivity.this.finish();

            }
        });
    }

    @SuppressLint("NewApi")
    private void initWidgets() {
        setContentView(R.layout.layout_template_xlistview);
        from = getIntent().getStringExtra("from");

        listView = (XListView) findViewById(R.id.listView);
        addTipInfonjq = (RelativeLayout) findViewById(R.id.addTipInfonjq);

        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
    }

    private void initListeners() {

    }

    private void initListview() {
        mAdapter = new MyListAdapter(this, mLists);
        addTipInfonjq.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        listView.setAdapter(mAdapter);
        onLoad();
    }

    private void onLoad() {
        if (totalCount != 0) {
            // Scrolls to the first row of the page just loaded; after pages of 15 and 7 rows,
            // startIndex is 22 and totalCount is 7, so row 15 is selected.
            listView.setSelection((int) startIndex - totalCount);
            listView.setRefreshTime(DateUtil.getTimeStamp(new Date(), "MM/dd HH:mm:ss"));
        }
        listView.stopRefresh();
        listView.stopLoadMore();
        setFootHintText();
    }

    @Override
    public void onRefresh() {
        // Resets paging to page 1 and empties the rows so the incoming first page replaces the old
        // list rather than being appended to it.
        totalCount = 0;
        startIndex = 0;
        pagerNumber = 1;
        mLists.clear();
        toQuery();
        listView.setListFooteState(XListView.ListFooteState.nomal);
        listView.showNoData();


    }

    /**
     * totalCount holds only the size of the last page. A full page of 15 means another page may
     * exist. A count of 0 means there is no more data.
     */
    @Override
    public void onLoadMore() {
        // A last page of 15 rows advances to the next page; a last page of 7 rows, or none, shows
        // the hint and only ends the loading state.
        if (totalCount != 0 && totalCount % 15 == 0) {
            pagerNumber++;
            toQuery();
        } else {
            UIUtil.showMsg(this, "没有更多");
            onLoad();
        }
    }

    /**
     * Picks the footer from the last page size: 0 gives noData, a partial page such as 7 gives
     * noMoreData, a full page of 15 gives the normal state.
     */
    public void setFootHintText() {
        if (totalCount == 0) {
            listView.setListFooteState(XListView.ListFooteState.noData);
        } else {
            if (totalCount % 15 != 0) {
                listView.setListFooteState(XListView.ListFooteState.noMoreData);
            } else {
                listView.setListFooteState(XListView.ListFooteState.nomal);
            }
        }
        listView.showNoData();
    }

    private void toQuery() {
        key = new NewsSelectKey();
        // The page size of 15 must match the 15 tested in onLoadMore and setFootHintText, or the
        // "more data" check goes wrong.
        key.setPageSize(15);
        key.setPageNO(pagerNumber);
        // Filters results by the person guid read from the "guid" preference.
        key.setAddPersonGuid(share.getPres("guid"));
        new getQueryResultAsyncTask(this).execute();
    }

    @Override
    protected void onRestart() {
        /*更新操作默认值*/
        totalCount = 0;
        pagerNumber = 1;
        startIndex = 0;
        // Resets paging and sets restartFlag so the next result clears the old rows before adding
        // its own; the query starts before super.onRestart is called.
        mLists = new ArrayList<EmcNewsInfoBean>();
        restartFlag = 1;
        toQuery();
        super.onRestart();
    }

    /**
     * Runs the query off the main thread and reports its outcome through list_state; onPostExecute
     * runs on the main thread and updates the activity's paging fields and list.
     */
    private class getQueryResultAsyncTask extends
            AsyncTask<Void, Void, List<EmcNewsInfoBean>> {
        private int list_state = 0;//查询结果状态：0 有数据，1 无数据，2 查询失败

        private List<EmcNewsInfoBean> resultList = new ArrayList<EmcNewsInfoBean>();
        private Context mContext;
        private SVProgressHUD progressHud;

        public getQueryResultAsyncTask(Context context) {
            super();
            this.mContext = context;
        }

        @Override
        protected void onPreExecute() {
            progressHud = new SVProgressHUD(mContext);
            progressHud.showWithStatus("加载中...", true);
        }

        @Override
        protected List<EmcNewsInfoBean> doInBackground(Void... params) {

            try {
                // The collection case makes no service call, so it always ends with an empty list
                // and list_state 1.
                if (!TextUtils.isEmpty(from) && from.equals("我的收藏")) {
                    resultList = new ArrayList<EmcNewsInfoBean>();
                } else {
                    //加载信息列表并获得结果
                    EmcTaskWorkServiceI serviceI = NaispWsContextEmc.getContext(
                            "http://emc.service.example/WebService/request").getManager(
                            EmcTaskWorkServiceI.class, 60000);

                    Pagination<EmcNewsInfoBean> plist = serviceI.findNewsInfo(key);
                    resultList = plist.getList();

                }
                // A null or empty result is replaced by an empty list so onPostExecute can call
                // result.size() in the no-data branch.
                if (resultList == null || resultList.size() == 0) {
                    list_state = 1;
                    resultList = new ArrayList<EmcNewsInfoBean>();
                }
            } catch (Exception e) {
                // Any exception sets state 2 and returns null; the failure branch of onPostExecute
                // never reads the result.
                list_state = 2;
                return null;
            }
            return resultList;
        }

        @Override
        protected void onPostExecute(List<EmcNewsInfoBean> result) {
            if (progressHud != null) {
                progressHud.dismiss();
            }

            if (list_state == 0) {
                // startIndex accumulates all rows loaded so far, while totalCount holds only this
                // page's size.
                startIndex = startIndex + result.size();
                totalCount = result.size();
                //刷新操作
                if (restartFlag == 1) {
                    mLists.clear();
                    restartFlag = 0;
                }
                mLists.addAll(result);
                initListview();
            } else if (list_state == 1) {
                startIndex = startIndex + result.size();
                //加载的条数
                totalCount = result.size();
                //刷新操作
                if (restartFlag == 1) {
                    mLists.clear();
                    restartFlag = 0;
                }

                //控制第一进入页面的没有数据布局
                if (pagerNumber == 1 && list_state == 1) {
                    addTipInfonjq.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    mLists.addAll(result);
                    initListview();
                }
                if (!TextUtils.isEmpty(from) && from.equals("我的收藏")) {
                    ((TextView) findViewById(R.id.tv_addTipInfonjq)).setText("没有信息,快去收藏产品吧！");
                }
                UIUtil.showMsg(mContext, "没有信息");
            } else {
                // Undoes the page increment made by onLoadMore so a retry asks for the same page;
                // a failed page 3 drops back to 2, and the next load-more requests 3 again.
                if (pagerNumber > 1) {
                    pagerNumber--;
                }
                UIUtil.showMsg(mContext, "获取信息列表失败");
                onLoad();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
