/*
 * Shows the reply thread between the current user (the "guid" preference) and one subscribed
 * organization, the EmcSubscriptionInfoBean passed as intent extra "title", with a title-bar menu
 * to call, share or unsubscribe. onCreateView sets up the views and calls toQuery, which runs
 * getReplayAsyncTask. That task finds the feedback record, fetches one page of 15 details and,
 * when the page is not empty, starts getQueryResultAsyncTask to stamp the last interaction time.
 * Pull-down refresh (onRefresh) fetches the next older page and prepends it; onArticleSelected
 * resets the paging fields and reloads from page 1. Menu taps go through handler messages 1 to 3,
 * and unsubscribing confirms in a dialog before NolongerConcernedAsyncTask(3) runs. The paging
 * fields and dataList are changed in the tasks' onPreExecute and onPostExecute and in
 * onArticleSelected.
 */
package com.dordanix.galsazo_normal.ui.find;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.cyvonia.bean.RoleCode;
import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.bean.EmcSubscriptionInfoBean;
import com.cyvonia.galsazo.emc.bean.feedBack.EmcFeedBackAllBean;
import com.cyvonia.galsazo.emc.bean.feedBack.EmcfeedBackAllDetailBean;
import com.cyvonia.galsazo.emc.key.feedBack.EmcfeedBackAllDetailSelectKey;
import com.cyvonia.galsazo.emc.service.EmcSubscriptionServiceI;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
import com.cyvonia.galsazo.emc.service.feedBack.EmcFeedBackAllServiceI;
import com.cyvonia.galsazo.emc.service.feedBack.EmcfeedBackAllDetailServiceI;
import com.cyvonia.galsazo.emc.util.UserJudgeUtil;
import com.cyvonia.ui.widget.ProgressDialogStyle;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.CustomDialog;
import com.dordanix.galsazo.modulepackage.share_lib.share.ShareSDKUtil;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.MyReplayAdapter;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.util.UIUtil;
import com.dordanix.galsazo_normal.widget.ActionItem;
import com.dordanix.galsazo_normal.widget.TitlePopup;
import com.dordanix.galsazo_normal.widget.XListViewNew;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 回复
 *
 */
public class FindReplyActivity extends Fragment implements
        XListViewNew.IXListViewListener, FindNjqTrendSummActivity.OnArticleSelectedListener {
    // 微信分享相关
    protected IWXAPI api;
    /**
     * Preference wrapper: its "guid" entry is sent as the current user's id to every service call
     * here, and initUi clears its "time" entry.
     */
    private OptsharepreInterface share;

    /**
     * Rows shown in the list. A first-page load replaces it; each older page is inserted at its
     * front.
     */
    private List<EmcfeedBackAllDetailBean> dataList = new ArrayList<EmcfeedBackAllDetailBean>();
    /**
     * Subscription read from the host activity's "title" extra; it supplies the organization guid,
     * display name, phone number and type, and is dereferenced without a null check.
     */
    private EmcSubscriptionInfoBean bean;

    private TitleBar titleBar;

    /**
     * Number of rows loaded so far; 0 marks a first-page load, and onLoad selects this position.
     */
    private int startIndex = 0;
    /**
     * Size of the last non-empty page only, not a running total; onRefresh tests it against the
     * page size 15.
     */
    private int totalCount = 0;
    /**
     * 1-based page number sent as setPageNO; onRefresh raises it and a failed load lowers it back.
     */
    private int pageNumber = 1;

    private TitlePopup titlePopup;

    private TextView addTipInfonjq;
    private Context context;

    private MyReplayAdapter adapter;
    private XListViewNew listView;
    /**
     * 分享链接中的企业类型路径
     */
    private String companyKinds;

    /**
     * Read from the fragment arguments; when true the popup gets no items and the right title
     * button is neither shown nor wired.
     */
    private boolean closeTitleBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        share = new OptsharepreInterface(getActivity());

        context = getActivity();
        startIndex = 0;

        // ShareSDK is initialised here, before handler case 2 can call ShareSDKUtil.
        ShareSDK.initSDK(getActivity());

        // 微信分享init
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        bean = (EmcSubscriptionInfoBean) getActivity().getIntent().getSerializableExtra("title");
        // The first matching role wins; if no role matches, companyKinds stays null and the share
        // URL in NolongerConcernedAsyncTask case 2 gets "null" as its path segment.
        if (UserJudgeUtil.isCompany(bean.getType(), RoleCode.Cooper.getCode())) {
            companyKinds = "hzs";
        } else if (UserJudgeUtil.isCompany(bean.getType(), RoleCode.Factory.getCode())) {
            companyKinds = "sccs";
        } else if (UserJudgeUtil.isCompany(bean.getType(), RoleCode.Repair.getCode())) {
            companyKinds = "wxd";
        } else if (UserJudgeUtil.isCompany(bean.getType(), RoleCode.Dealer.getCode())) {
            companyKinds = "jxs";
        }

        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle.
        closeTitleBtn = getArguments().getBoolean("closeTitleBtn");
        View view = inflater.inflate(R.layout.replay_fragment_listview, null, false);

        // 设置标题栏
        titlePopup = new TitlePopup(getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        listView = (XListViewNew) view.findViewById(R.id.replay_xlistview);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);

        addTipInfonjq = (TextView) view.findViewById(R.id.addTipInfonjq);
        listView.setPullLoadEnable(true);

        listView.setXListViewListener(this);

        // 设置标题栏
        titleBar = (TitleBar) view.findViewById(R.id.titleBar);
        titleBar.setTitle(bean.getDesName());
        titleBar.setTitlePosi(android.view.Gravity.CENTER);
        titleBar.setTitleTextColor(Color.WHITE);

        titleBar.setLeftImage(R.drawable.title_back_organge);
        // Back leaves by starting the organization list and finishing the host activity, not by
        // popping the fragment.
        titleBar.setLeftButtonClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), FindNjqListNewActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        // initData adds the three items in the order that InitListener maps to positions 0, 1 and
        // 2.
        if (!closeTitleBtn) {
            titleBar.setRightImageOne(R.drawable.sandian);
            titleBar.setRightButtonOneClick(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    titlePopup.show(v);
                }
            });
            initData();
        }
        InitListener();

        // The first page loads on every view creation, because startIndex was set to 0 above.
        toQuery();

        return view;
    }

    /**
     * A new task is needed per call, since one AsyncTask instance can run only once.
     */
    private void toQuery() {
        new getReplayAsyncTask().execute();
    }

    /**
     * Confirms unsubscribing; only the positive button starts NolongerConcernedAsyncTask with
     * operation 3, and the negative one just closes.
     */
    private void showCusmDialog(String title) {
        CustomDialog.Builder nickbuilder = new CustomDialog.Builder(getActivity());
        nickbuilder.setTitle("不再关注" + title + "后将不再收到其下发的消息");
        nickbuilder.setTvTitle("不再关注");
        nickbuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        nickbuilder.setPositiveButton("不再关注", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                new NolongerConcernedAsyncTask(3).execute();
            }
        });
        nickbuilder.create().show();
    }

    /**
     * Turns a popup position into handler message position + 1 (0 to call, 1 to share, 2 to
     * unsubscribe), so the order in initData must stay in step.
     */
    private void InitListener() {
        titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {

            @Override
            public void onItemClick(ActionItem item, int position) {
                Log.wtf("titlePopup - position", position + "");
                switch (position) {
                    case 0:
                        handler.sendEmptyMessage(1);
                        break;
                    case 1:
                        handler.sendEmptyMessage(2);
                        break;
                    case 2:
                        handler.sendEmptyMessage(3);
                        break;
                }
            }
        });
    }

    private void initData() {
        titlePopup.addAction(new ActionItem(getActivity(), "呼叫",
                R.drawable.mm_title_btn_compose_normal));
        titlePopup.addAction(new ActionItem(getActivity(), "分享", R.drawable.fenxiang));
        titlePopup.addAction(new ActionItem(getActivity(), "不再关注", R.drawable.mm_title_btn_keyboard_normal));
    }

    /**
     * Ends both pull animations, stamps the refresh time as "MM/dd HH:mm:ss" and moves the
     * selection to startIndex, the count of rows loaded so far.
     */
    private void onLoad() {
        listView.setSelection(startIndex);
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtil.getTimeStamp(new Date(), "MM/dd HH:mm:ss"));
        setFootHintText();
    }

    /**
     * Pull-down loads older replies. A full last page suggests more remain: totalCount 15 gives 15
     * % 15 == 0, so pageNumber goes to 2 and a query runs. A page of 7 gives 7, so "没有更多" is shown
     * and the spinner stops.
     */
    @Override
    public void onRefresh() {
        if (totalCount % 15 == 0) {
            pageNumber = pageNumber + 1;
            toQuery();
        } else {
            UIUtil.showMsg(getActivity(), "没有更多", true);
            listView.stopRefresh();
        }
    }

    @Override
    public void onLoadMore() {

    }

    public void setFootHintText() {
    }

    /**
     * Builds a new adapter over the whole list on every successful load, rather than notifying an
     * existing one.
     */
    private void initUi(List<EmcfeedBackAllDetailBean> dataList) {
        share.putPres("time", "");
        adapter = new MyReplayAdapter(getActivity(), 0, dataList);
        listView.setAdapter(adapter);
        onLoad();
    }

    /**
     * Created on the main thread with the fragment, so its cases run on the UI thread; messages 1
     * to 3 come from the popup menu.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    // 呼叫
                    UIUtil.tryToDial(getActivity(), bean.getDesMobileNumber(), "尊敬的用户，正在为您接通:");
                    break;

                // Shares a link built from the organization guid, with the display name as title
                // or a fixed default when the name is empty.
                case 2:
                    // 分享
                    new ShareSDKUtil().shareMethod(getActivity(),
                            "",
                            "http://www.portal.example/SYS.jspx?id="
                                    + bean.getDesGuid(), "N", !TextUtils.isEmpty(bean.getDesName())
                                    ? bean.getDesName() : "农机直通车");

                    break;

                case 3:
                    // 不再关注
                    showCusmDialog(bean.getDesName());
                    break;
                case 5:
                    new getQueryResultAsyncTask().execute();
                    break;
            }
        }
    };

    /**
     * Runs one remote operation picked by whitchOne: 2 looks up the organization's user id for a
     * share link, and 3 deletes the subscription. The result is a string, where "false" means
     * failure, including any exception.
     */
    private class NolongerConcernedAsyncTask extends AsyncTask<Void, Void, String> {
        Dialog pd = new ProgressDialogStyle(getActivity());
        String out;
        int whitchOne;

        public NolongerConcernedAsyncTask(int i) {
            this.whitchOne = i;
        }

        @Override
        protected void onPreExecute() {
            // Replaces the dialog created at the field with a loading dialog that has a message.
            pd = ProgressDialogStyle.createLoadingDialog(getActivity(), "操作中...，请稍后");
            pd.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                switch (whitchOne) {
                    case 2:
                        EmcUserCenterServiceI service = NaispWsContextEmc.getContext(
                                "http://emc.service.example/WebService/request")
                                .getManager(EmcUserCenterServiceI.class, 10000);
                        // The user id is returned as the result, so a user id equal to the text
                        // "false" would be read as failure.
                        Tuser beanOut = service.findByUserGuid(bean.getDesGuid());
                        if (beanOut != null) {
                            if (!TextUtils.isEmpty(beanOut.getUserId())) {
                                out = beanOut.getUserId();
                            } else {
                                out = "false";
                            }
                        } else {
                            out = "false";
                        }

                        break;
                    case 3:
                        EmcSubscriptionServiceI serviceI = NaispWsContextEmc.getContext(
                                "http://emc.service.example/WebService/request")
                                .getManager(EmcSubscriptionServiceI.class, 10000);
                        // The subscription is keyed by the organization guid plus the current
                        // user's guid from preferences.
                        boolean result = serviceI.deleteSubscriptionByDesGuidAndAddPersonGuid(
                                bean.getDesGuid(), share.getPres("guid")
                                        .toString());
                        if (result)
                            out = "true";
                        else
                            out = "false";
                        break;
                }

            } catch (Exception e) {
                out = "false";
            }
            return out;
        }

        @Override
        protected void onPostExecute(String result) {
            if (pd != null) {
                pd.dismiss();
            }
            switch (whitchOne) {
                case 2:
                    if (!result.equals("false")) {
                        // Share URL is base + companyKinds + "/" + userId, for example
                        // ".../hzs/<userId>" for a cooperative.
                        String urlString = "http://share.portal.example/" + companyKinds + "/" + result;
                        new ShareSDKUtil().shareMethod(getActivity(),
                                "", urlString, "N",
                                !TextUtils.isEmpty(bean.getDesName())
                                        ? bean.getDesName() : "农机直通车");

                    } else {
                        UIUtil.showMsg(getActivity(), "获取分享内容失败", false);
                    }

                    break;

                case 3:
                    // On success the list screen is reopened and this activity finished, because
                    // the thread no longer belongs to a followed organization.
                    if (result.equals("true")) {
                        UIUtil.showMsg(getActivity(), "已取消关注", false);
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), FindNjqListNewActivity.class);
                        startActivity(intent);
                        getActivity().finish();

                    } else {
                        UIUtil.showMsg(getActivity(), "操作失败", true);
                    }
                    break;
            }
        }

    }

    /**
     * The boolean argument is ignored; any selection resets paging to its first-load state and
     * reloads page 1.
     */
    @Override
    public void onArticleSelected(boolean flas) {
        startIndex = 0;
        pageNumber = 1;
        totalCount = 0;
        dataList.clear();
        toQuery();
    }

    // 获取接收的信息
    private class getReplayAsyncTask extends AsyncTask<Void, Void, Boolean> {
        Dialog pd = null;
        List<EmcfeedBackAllDetailBean> getResultBeans = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            pd = ProgressDialogStyle.createLoadingDialog(getActivity(), "加载中...，请稍后");
            pd.setCanceledOnTouchOutside(true);
            pd.show();
            // A first-page load starts from a fresh list, so rows from an earlier session are
            // dropped.
            if (startIndex == 0) {
                dataList = new ArrayList<EmcfeedBackAllDetailBean>();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                getResultBeans = new ArrayList<EmcfeedBackAllDetailBean>();
                EmcFeedBackAllServiceI service = NaispWsContextEmc.getContext(
                        "http://emc.service.example/WebService/request")
                        .getManager(EmcFeedBackAllServiceI.class, 10000);
                List<EmcFeedBackAllBean> list = service.findByPersonGuidAndCompanyGuidAndInfoFrom(
                        share.getPres("guid"), bean.getDesGuid(), 3);
                // Only the first feedback record is used; when there is none, getResultBeans stays
                // empty and the "没有信息" branch runs.
                if (list.size() > 0) {
                    EmcfeedBackAllDetailSelectKey key = new EmcfeedBackAllDetailSelectKey();
                    key.setFeedBackGuid(list.get(0).getGuid());
                    // Page size 15 must match the modulus in onRefresh, or paging stops early or
                    // runs on.
                    key.setPageSize(15);
                    key.setPageNO(pageNumber);
                    EmcfeedBackAllDetailServiceI detailService = NaispWsContextEmc.getContext(
                            "http://emc.service.example/WebService/request")
                            .getManager(EmcfeedBackAllDetailServiceI.class, 10000);
                    getResultBeans = detailService.selectfeedBackAllDetailBeans(key).getList();
                }

            } catch (Exception e) {
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (pd != null) {
                pd.dismiss();
            }
            if (result) {

                if (getResultBeans.size() > 0) {
                    addTipInfonjq.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    // Both branches reverse the page's order. The first page is reversed in place;
                    // an older page is prepended one item at a time. With rows [c,d] and page
                    // [x,y], adding x at 0 gives [x,c,d], then y gives [y,x,c,d].
                    if (startIndex == 0) {
                        Collections.reverse(getResultBeans);
                        dataList = new ArrayList<EmcfeedBackAllDetailBean>();
                        dataList.addAll(getResultBeans);
                    } else {
                        for (int i = 0; i < getResultBeans.size(); i++) {
                            dataList.add(0, getResultBeans.get(i));
                        }
                    }
                    // startIndex accumulates across pages, while totalCount keeps only this page's
                    // size for onRefresh.
                    startIndex = startIndex + getResultBeans.size();
                    totalCount = getResultBeans.size();
                    initUi(dataList);
                    // After a non-empty load the organization's last interaction time is stamped
                    // on the server.
                    new getQueryResultAsyncTask().execute();
                } else {
                    if (getResultBeans.size() == 0) {
                        UIUtil.showMsg(getActivity(), "没有信息", true);
                    }
                    // An empty first load swaps the list for the tip text; an empty older page
                    // keeps the rows and only stops the spinner.
                    if (startIndex == 0) {
                        addTipInfonjq.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        listView.stopRefresh();
                    }
                }
            } else {
                UIUtil.showMsg(getActivity(), "获取信息失败", true);
                // The failed page is undone so the next refresh asks for it again. With pageNumber
                // 3 it drops to 2, and the next refresh raises it back to 3.
                if (pageNumber > 1) {
                    pageNumber = pageNumber - 1;
                }
                if (startIndex == 0) {
                    addTipInfonjq.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    listView.stopRefresh();
                }
            }
        }
    }

    /**
     * Records the current time as the last interaction time for this organization and user. Its
     * result is not shown; onPostExecute only dismisses pd.
     */
    private class getQueryResultAsyncTask extends AsyncTask<Void, Void, Boolean> {

        Dialog pd = new ProgressDialogStyle(context);
        boolean result = false;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                EmcSubscriptionServiceI serviceI = NaispWsContextEmc.getContext(
                        "http://emc.service.example/WebService/request")
                        .getManager(EmcSubscriptionServiceI.class, 10000);
                result = serviceI.updateHdLastTime(new Date(), bean.getDesGuid(), share.getPres(
                        "guid"));
            } catch (Exception e) {
                result = false;
                return false;
            }

            return result;

        }

        @Override
        protected void onPostExecute(Boolean get) {
            if (pd != null) {
                pd.dismiss();
            }
        }
    }
}
