/*
 * Shows an organization's web page inside a WebView, adding a title-bar menu with call, share and
 * unsubscribe actions. The page URL is chosen from the subscription bean's role type and
 * overridden when the "type" argument is "1". Menu clicks become Handler messages, which dial,
 * start a background lookup before sharing, or open a confirmation dialog before a background
 * unsubscribe. After pages load, injected JavaScript makes every image call back into a native
 * interface that opens an image pager. A page counter tracks in-view navigation and decides when
 * that script is injected.
 */
package com.dordanix.galsazo_normal.ui.find;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cyvonia.bean.RoleCode;
import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.bean.EmcSubscriptionInfoBean;
import com.cyvonia.galsazo.emc.service.EmcSubscriptionServiceI;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
import com.cyvonia.galsazo.emc.util.UserJudgeUtil;
import com.cyvonia.ui.widget.ProgressDialogStyle;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.CustomDialog;
import com.dordanix.galsazo.modulepackage.share_lib.share.ShareSDKUtil;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.util.UIUtil;
import com.dordanix.galsazo_normal.widget.ActionItem;
import com.dordanix.galsazo_normal.widget.TitlePopup;
import com.dordanix.galsazo_normal.widget.WaitPageWebView;
import com.dordanix.galsazo_normal.widget.ZoomableImageView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import emc.client.NaispWsContextEmc;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态详细页面，可分享
 *
 */
public class FindNjqTrendActivity extends Fragment {
    private TitleBar titleBar;
    private WebView webview; // 加载
    private FrameLayout webviewLayout;
    /**
     * Replaced by the "type" argument. The value "1" makes the dynamic-list URL win over the role
     * URL and delays image-script injection until after one in-view navigation.
     */
    private String type = "1";
    private Context context = getActivity();
    private TitlePopup titlePopup;
    private EmcSubscriptionInfoBean emsbInfoBean;
    protected IWXAPI api;
    private OptsharepreInterface share;
    private String imagePath = null;
    private ZoomableImageView imageView = null;
    private String newUrl;
    /**
     * Counts links followed inside the WebView. It is reset to 0 on a back step and when an image
     * is opened.
     */
    private int page = 0;
    private boolean closeTitleBtn; // 进入webView时用来控制是否显示title菜单（分享、不在关注、呼叫等）

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_detail_activity_search,
                null, false);
        share = new OptsharepreInterface(getActivity());
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // 接收传递过来的订阅信息
        emsbInfoBean = (EmcSubscriptionInfoBean) getActivity().getIntent()
                .getSerializableExtra("title");
        type = getArguments().getString("type");
        // Roles are tested in order: cooperative, factory, repair, dealer. Only the repair URL
        // lacks the user id; at share time the looked-up id is appended. If no role matches,
        // newUrl stays null unless type is "1".
        if (UserJudgeUtil.isCompany(emsbInfoBean.getType(),
                RoleCode.Cooper.getCode())) {
            newUrl = "http://mobile.farm-portal.example/mhzs/" + emsbInfoBean.getUserId();
        } else if (UserJudgeUtil.isCompany(emsbInfoBean.getType(),
                RoleCode.Factory.getCode())) {
            newUrl = "http://www.farm-portal.example/msccs/" + emsbInfoBean.getUserId();
        } else if (UserJudgeUtil.isCompany(emsbInfoBean.getType(),
                RoleCode.Repair.getCode())) {
            newUrl = "http://zj.farm-portal.example/wxd/";
        } else if (UserJudgeUtil.isCompany(emsbInfoBean.getType(),
                RoleCode.Dealer.getCode())) {
            newUrl = "http://zj.farm-portal.example/mjxs/" + emsbInfoBean.getUserId();
        }
        closeTitleBtn = getArguments().getBoolean("closeTitleBtn");
        // This URL carries the destination guid plus the "userid" and "guid" values stored in
        // shared preferences.
        if (type.equals("1")) {
            newUrl = "http://emc.farm-portal.example/dynamicManageController/toQueryByclient?companyguid="
                    + emsbInfoBean.getDesGuid()
                    + "&ios=galsazo_ios&userId="
                    + share.getPres("userid") + "&userGuid="
                    + share.getPres("guid");
        }
        view.findViewById(R.id.speechButton).setVisibility(View.GONE);
        webviewLayout = (FrameLayout) view.findViewById(R.id.webview);
        // Built in code rather than taken from the layout. initUI adds it to webviewLayout after
        // configuring it.
        webview = new WaitPageWebView(getActivity(),null);


        titleBar = (TitleBar) view.findViewById(R.id.titleBar);
        // 实例化标题栏弹窗
        titlePopup = new TitlePopup(getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // These calls rely on closeTitleBtn and newUrl being set above. Menu items are added only
        // when the menu button is shown, while the popup click listener is always installed.
        initTitle();
        initUI();
        if (!closeTitleBtn) {
            initData();
        }
        InitListener();

        return view;
    }

    private void InitListener() {
        titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                Log.wtf("titlePopup - position", "" + position);
                // Popup position maps to a message code: 0 to 1 (call), 1 to 2 (share), 2 to 3
                // (unsubscribe). This matches the order in which initData adds the items.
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
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Codes 2 and 3 both run NolongerConcernedAsyncTask, using the same number as its mode.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 弹出呼叫框
                    UIUtil.tryToDial(getActivity(),
                            emsbInfoBean.getDesMobileNumber(), "尊敬的用户，正在为您接通:");
                    break;
                case 2:
                    // 分享
                    new NolongerConcernedAsyncTask(2).execute();
                    break;
                case 3:
                    // 不再关注
                    showCusmDialog(emsbInfoBean.getDesName());
                    break;
                default:
                    break;
            }
        }
    };

    private void initData() {
        titlePopup.addAction(new ActionItem(getActivity(), "呼叫",
                R.drawable.mm_title_btn_compose_normal));
        titlePopup.addAction(new ActionItem(getActivity(), "分享",
                R.drawable.fenxiang));
        titlePopup.addAction(new ActionItem(getActivity(), "不再关注",
                R.drawable.mm_title_btn_keyboard_normal));
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initUI() {
        // The interface name "imagelistner" must match window.imagelistner in the injected script,
        // or image clicks reach nothing.
        webview.getSettings().setJavaScriptEnabled(true);

        webview.loadUrl(newUrl);
        webview.addJavascriptInterface(new JavascriptInterface(getActivity()),
                "imagelistner");
        webview.setWebViewClient(new MyWebViewClient());
        webview.setOnKeyListener(new View.OnKeyListener() { // webview can go
            // back
            @Override
            public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
                boolean b = false;
                // Only ACTION_DOWN is handled, so each press acts once. Back with history steps
                // back, resets page and consumes the key. Back without history finishes the host
                // activity and clears the cache and all cookies, returning false so the event
                // continues.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
                        webview.goBack();
                        b = true;
                        page = 0;
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getActivity().finish();
                        webview.removeAllViews();
                        webview.clearCache(true);
                        CookieManager.getInstance().removeAllCookie();
                    }
                }
                return b;
            }
        });
        webviewLayout.addView(webview); //把webView添加到此布局里面
    }


    private void initTitle() {
        titleBar.setTitle(emsbInfoBean.getDesName());
        titleBar.setTitlePosi(Gravity.CENTER);
        titleBar.setTitleTextColor(Color.WHITE);

        titleBar.setLeftImage(R.drawable.title_back_organge);
        titleBar.setLeftButtonClick(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                getActivity().finish();
            }
        });
        if (!closeTitleBtn) {
            // This uses the same condition as the initData call, so the popup opens only when its
            // three items exist.
            titleBar.setRightImageOne(R.drawable.sandian); //显示右边的按钮
            titleBar.setRightButtonOneClick(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    titlePopup.show(arg0);
                }
            });
        }
    }

    // js通信接口
    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;

        }

        /**
         * The annotation is what lets page JavaScript call this method on current Android
         * versions.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            System.out.println(img);
            Log.wtf("page", "" + page);
            page = 0;
            Log.wtf("page", "" + page);
            Intent intent = new Intent();
            List<String> list = new ArrayList<String>();
            list.add(img);
            // Passes a one-element list holding the clicked image's URL, with "image_index" set to
            // 1.
            intent.putExtra("image_urls", (Serializable) list);
            intent.putExtra("image_index", 1);
            intent.setClass(getActivity(), ImagePagerActivity.class);
            getActivity().startActivity(intent);
        }
    }

    // 注入js函数监听
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调本地接口传递url过去
        webview.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  " + "{" + "    objs[i].onclick=function()  "
                + "    {" + "          window.imagelistner.openImage(this.src);  " + "    }  " + "}"
                + "})()");
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links that UIUtil.openOutsideWebView accepts are handed off and do not increase
            // page.
            if (UIUtil.openOutsideWebView(getActivity(), url)) {
                return true;
            }
            //  再Webview内部处理跳转
            view.loadUrl(url);
            // Each link loaded inside the view raises page, and onPageFinished reads it.
            page++;
            Log.wtf("page", "" + page);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);

            Log.wtf("page", "" + page);
            // With type "1", the first load has page 0 and gets no injection. After one followed
            // link, page is 1 and images become clickable. Other types inject on every finished
            // load.
            if (type.equals("1")) {
                if (page >= 1) {
                    addImageClickListner();
                }
            } else {
                addImageClickListner();
            }

        }
    }

    /**
     * 异步处理分享前获取用户ID及不再关注操作
     *
     */
    private class NolongerConcernedAsyncTask extends
            AsyncTask<Void, Void, String> {
        String out;
        /**
         * A dialog is created for every task, but a loading dialog replaces it and is shown only
         * when the mode is not 2. For sharing, this unshown dialog is simply dismissed.
         */
        Dialog pd = new ProgressDialogStyle(getActivity());
        int whitchOne;

        public NolongerConcernedAsyncTask(int whichOne) {
            this.whitchOne = whichOne;
        }

        @Override
        protected void onPreExecute() {
            if (whitchOne != 2) {
                pd = ProgressDialogStyle.createLoadingDialog(getActivity(),
                        "操作中...，请稍后");
                pd.show();
            }
        }

        @Override
        protected String doInBackground(Void... arg0) {
            try {
                // Both modes use the same service context with a 10000 timeout argument. Any
                // exception turns the result into "false".
                switch (whitchOne) {
                    case 2: {
                        EmcUserCenterServiceI emcUserCenterServiceI = NaispWsContextEmc
                                .getContext("http://emc.farm-portal.example/WebService/request")
                                .getManager(EmcUserCenterServiceI.class, 10000);
                        Tuser tuser = emcUserCenterServiceI
                                .findByUserGuid(emsbInfoBean.getDesGuid());
                        // The result is either the found user id or "false", so a missing user and
                        // an empty id look the same to onPostExecute.
                        if (tuser != null) {
                            if (!TextUtils.isEmpty(tuser.getUserId())) {
                                out = tuser.getUserId();
                            } else {
                                out = "false";
                            }
                        } else {
                            out = "false";
                        }
                    }
                        break;
                    case 3: {
                        EmcSubscriptionServiceI emcSubscriptionServiceI = NaispWsContextEmc
                                .getContext("http://emc.farm-portal.example/WebService/request")
                                .getManager(EmcSubscriptionServiceI.class, 10000);
                        boolean b = emcSubscriptionServiceI
                                .deleteSubscriptionByDesGuidAndAddPersonGuid(
                                        emsbInfoBean.getDesGuid(), share
                                                .getPres("guid").toString()); // 不在关注
                        if (b) {
                            out = "true";
                        } else {
                            out = "false";
                        }
                    }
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
                    // Any result other than "false" is a user id. For repair shops it is appended
                    // to newUrl; for example, base plus "123" becomes base123. Other roles share
                    // newUrl unchanged. The share title falls back to a fixed default when the
                    // name is empty.
                    if (!result.equals("false")) {
                        if (UserJudgeUtil.isCompany(emsbInfoBean.getType(),
                                RoleCode.Repair.getCode())) {
                            Log.wtf("newUrl - if", "" + newUrl);
                            new ShareSDKUtil().shareMethod(getActivity(), "",
                                    newUrl + result, "N",
                                    !TextUtils.isEmpty(emsbInfoBean.getDesName()) ? emsbInfoBean.getDesName()
                                            : "农机直通车");
                        } else {
                            Log.wtf("newUrl - else", "" + newUrl);
                            new ShareSDKUtil().shareMethod(getActivity(), "",
                                    newUrl, "N",
                                    !TextUtils.isEmpty(emsbInfoBean.getDesName()) ? emsbInfoBean.getDesName()
                                            : "农机直通车");
                        }
                    } else {
                        UIUtil.showMsg(getActivity(), "获取分享内容失败", false);
                    }
                    break;
                case 3:
                    // On success, opens FindNjqListNewActivity and finishes the host activity, so
                    // back does not return to the unsubscribed page.
                    if (result.equals("true")) {
                        UIUtil.showMsg(getActivity(), "已取消关注", false);
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), FindNjqListNewActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(getActivity(),
                                "操作失败");
                    }
                    break;
            }
        }

    }

    /**
     * 不再关注,对话框
     */
    private void showCusmDialog(String title) {
        CustomDialog.Builder nickbuilder = new CustomDialog.Builder(
                getActivity());
        // The dialog text embeds the organization's name between fixed phrases.
        nickbuilder.setTitle("不再关注" + title + "后将不再收到其下发的消息");
        nickbuilder.setTvTitle("不再关注");
        nickbuilder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        nickbuilder.setPositiveButton("不再关注",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 给服务器发送不再关注的消息
                        new NolongerConcernedAsyncTask(3).execute();
                    }
                });
        nickbuilder.create().show();
    }

    /**
     * Inflates the show_webimage layout into a plain AlertDialog window after showing it. The
     * layout is set after show because the dialog's window content is replaced only once it
     * exists.
     */
    private void showPicture(String img) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(
                getActivity()).inflate(R.layout.show_webimage, null);

        final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        dialog.getWindow().setContentView(layout);
    }

    /**
     * Reads the URL's content as a stream and decodes it into a Drawable. The stream is closed in
     * finally even if decoding fails. The network read runs on the calling thread, and IOException
     * propagates to the caller.
     */
    public static Drawable loadImageFromUrl(String url) throws IOException {
        URL m = new URL(url);
        InputStream i = (InputStream) m.getContent();
        try {
            Drawable d = Drawable.createFromStream(i, "src");
            return d;
        } finally {
            i.close();
        }
    }

    // webView实现下载重写DownloadListener，处理要下载的内容
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {

        }
    }


}
