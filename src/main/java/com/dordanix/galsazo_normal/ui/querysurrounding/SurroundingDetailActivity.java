/*
 * Shows a place record (an EmcPositionUserBean passed in the "title" extra) as a web page, with a
 * bottom bar for dialling, navigating, following and sharing. onCreate reads the intent and
 * chooses the page URL, builds the views, sets the title and loads the page. It then starts
 * ConcernedAsyncTask while kind is still 0, which checks whether the current user already follows
 * this record and reveals the bottom bar. Clicks on the follow button set kind to 1 or 2 and start
 * a new task. The task's onPostExecute reads the same shared kind field to decide how to update
 * the tv_gz label and icon. That label is the only record of follow state between clicks.
 */
package com.dordanix.galsazo_normal.ui.querysurrounding;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.EmcPositionUserBean;
import com.cyvonia.galsazo.emc.bean.EmcSubscriptionBean;
import com.cyvonia.galsazo.emc.bean.EmcSubscriptionInfoBean;
import com.cyvonia.galsazo.emc.service.EmcSubscriptionServiceI;
import com.cyvonia.ui.widget.ProgressDialogStyle;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.findFarmWork.bean.LatLngModel;
import com.dordanix.galsazo.modulepackage.share_lib.share.ShareSDKUtil;
import com.dordanix.galsazo.modulepackage.util.OpenLocalMapUtil;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.route.RouteWebviewActivity;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.ui.mine.LoginActivity;
import com.dordanix.galsazo_normal.widget.ActionItem;
import com.dordanix.galsazo_normal.widget.TitlePopup;
import com.dordanix.galsazo_normal.widget.WaitPageWebView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import emc.client.NaispWsContextEmc;

import java.util.Date;
import java.util.UUID;

@SuppressLint("NewApi")
public class SurroundingDetailActivity extends BaseActivity implements OnClickListener{
	private WebView webview;
	private FrameLayout webviewLayout;
	private LinearLayout ll_bohao;//拨号
	private LinearLayout ll_daohang;//导航
	private LinearLayout ll_shoucang;//收藏
	private TitleBar titleBar;//标题栏
	/**
	 * Read only by initData to choose the second popup entry's label and icon.
	 */
	private boolean isConnect = false;//是否收藏
	private OptsharepreInterface share;	
	private OptsharepreInterface shaInterface;
	private String newUrl;
	protected IWXAPI api;
	private MyApp app;
	/**
	 * Compared against fixed labels in initparam (cooperative, manufacturer, repair point, dealer)
	 * to pick the page URL.
	 */
	private String whitchOne;//你要看的是合作社还是生产厂家或是维修点
	/**
	 * Keeps its last value between tasks, and both doInBackground and onPostExecute of a task read
	 * it, so it must be set before execute is called.
	 */
	private int kind;//0表示事后检测收藏是否存在，1是添加收藏，2是删除收藏
	private int status ;
	private TitlePopup titlePopup;
	private String type = "";
	private EmcPositionUserBean emsbInfoBean;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_detail_activity);
		initparam();
		initWidget();
		initTitle();
		initUI();
		InitListener();
		ll_bohao.setOnClickListener(this);
		ll_daohang.setOnClickListener(this);
		ll_shoucang.setOnClickListener(this);
		findViewById(R.id.ll_share).setOnClickListener(this);
		// No click has happened yet, so kind is still 0 here and this run only checks the current
		// follow state.
		new ConcernedAsyncTask().execute();
	}
	@SuppressLint("SetJavaScriptEnabled")
	private void initUI() {
		webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.loadUrl(newUrl);
        webview.setWebViewClient(new MyWebViewClient());
        webview.setDownloadListener(new MyWebViewDownLoadListener());
        webview.getSettings().setDomStorageEnabled(true);
        // 1024*1024*8 = 8,388,608 bytes, an 8 MiB application cache limit.
        webview.getSettings().setAppCacheMaxSize(1024*1024*8);
        String appCacheDir = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webview.getSettings().setAppCachePath(appCacheDir);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setAppCacheEnabled(true);
        // Cached copies are used whenever present, even if expired, and the network is used only
        // when nothing is cached.
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // The WebView is created in initWidget but only becomes part of the layout here, so initUI
        // must run after initWidget.
        webviewLayout.addView(webview);
		
	}
	private void initTitle() {
		// Needs emsbInfoBean, which initparam fills, so initparam must run first.
		titleBar.setTitle(emsbInfoBean.getName());
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	private void initparam() {
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		api.registerApp("YOUR_WECHAT_APP_ID");
		emsbInfoBean = (EmcPositionUserBean) getIntent().getSerializableExtra("title");
		whitchOne = getIntent().getStringExtra("whitchOne");
		type = getIntent().getStringExtra("type");
		// newUrl is assigned only when type is "czb" and whitchOne matches one of the labels; in
		// every other case it stays null. For example, type "czb" with whitchOne "维修点" builds the
		// URL from getGuid(), while the other three labels use getUserId(). The share button is
		// made visible only in this branch.
		if(!TextUtils.isEmpty(type)&&type.equals("czb")){
				if(whitchOne.equals("合作社")){
					newUrl = "http://mobile.portal.example/mhzs/"+emsbInfoBean.getUserId();
				}else if(whitchOne.equals("生产厂商")||whitchOne.equals("生产厂家")){
					newUrl = "http://www.portal.example/msccs/"+emsbInfoBean.getUserId();
				}else if(whitchOne.equals("维修点")){
					newUrl = "http://www.portal.example/SYS.jspx?id="+emsbInfoBean.getGuid();
				}else if(whitchOne.equals("经销商")){
					newUrl = "http://dealer.portal.example/mjxs/"+emsbInfoBean.getUserId();
				}
				findViewById(R.id.ll_share).setVisibility(View.VISIBLE);
		}
		// Read from the "shenfen" extra with a default of 0 when it is absent.
		status = getIntent().getIntExtra("shenfen", 0);
		shaInterface = new OptsharepreInterface(this);
		app = (MyApp) getApplication();

	}
	private void initWidget() {
		share = new OptsharepreInterface(this);
		webviewLayout = (FrameLayout)findViewById(R.id.webview);
		// Created in code rather than taken from the layout, with a null attribute set.
		webview = new WaitPageWebView(this, null);
		findViewById(R.id.speechButton).setVisibility(View.GONE);
		titleBar = (TitleBar)findViewById(R.id.titleBar);
		titlePopup = new TitlePopup(SurroundingDetailActivity.this, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		ll_bohao = (LinearLayout)findViewById(R.id.ll_bohao);
		ll_daohang = (LinearLayout)findViewById(R.id.ll_daohang);
		ll_shoucang = (LinearLayout)findViewById(R.id.ll_shoucang);
	}
	/**
	 * Popup position 0 posts message 2 to the handler, and position 1 posts message 3.
	 */
	private void InitListener() {
		titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
			@Override
			public void onItemClick(ActionItem item, int position) {
				switch (position) {
				case 0:
					SurroundingDetailActivity.this.handler.sendEmptyMessage(2);
					break;
				case 1:
					SurroundingDetailActivity.this.handler.sendEmptyMessage(3);
					break;
				default:
					break;
				}
			}
		});
	}
	private void initData() {
		titlePopup.addAction(new ActionItem(this, "关注", R.drawable.guanzhu_no));
		
		titlePopup.addAction(new ActionItem(this, isConnect ? "已收藏":"收藏", isConnect ?R.drawable.detal_shoucang_shixin:R.drawable.detal_shoucang));
	}
	/**
	 * Messages 1 and 2 behave the same way: a logged-in user gets a new ConcernedAsyncTask with
	 * the current kind, and anyone else is sent to LoginActivity.
	 */
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				if (app.isLogin()) {
					new ConcernedAsyncTask().execute();
				} else{ 
					Intent intent = new Intent();
					UIUtil.showMsg(SurroundingDetailActivity.this, "请先登录", true);
					intent.setClass(SurroundingDetailActivity.this, LoginActivity.class);
					startActivity(intent);
				}
				break;
			case 2:
				if (app.isLogin()) {
					new ConcernedAsyncTask().execute();
				} else{
					Intent intent = new Intent();
					UIUtil.showMsg(SurroundingDetailActivity.this, "请先登录", true);
					intent.setClass(SurroundingDetailActivity.this, LoginActivity.class);
					startActivity(intent);
				}	
				break;
			case 6:
				// A fresh TitlePopup has no item listener, so InitListener is called again to
				// reattach one.
				titlePopup.cleanAction();
		        titlePopup = new TitlePopup(SurroundingDetailActivity.this, ViewGroup.LayoutParams.WRAP_CONTENT,
		                ViewGroup.LayoutParams.WRAP_CONTENT);
		        InitListener();
				break;
			}
		};
	};
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_bohao://拨号
			if (app.isLogin()) {
				// An empty or null number shows a toast instead of dialling. The cleaned number
				// from replaceOfOther and the raw number are both passed on, and any Throwable
				// while dialling only shows a failure toast.
				if (!TextUtils.isEmpty(emsbInfoBean.getMobileNumber())) {
					try {
						UIUtil.tryToDialForJm(this, UIUtil.replaceOfOther(emsbInfoBean.getMobileNumber()),emsbInfoBean.getMobileNumber());
					} catch (Throwable e) {
						e.printStackTrace();
						UIUtil.showMsg(this, "拨号失败", true);
					}
				}else {
					UIUtil.showMsg(this, "电话号码为空", true);
				}
			}else {
				UIUtil.showMsg(this, "请先登录", true);
				Intent intent = new Intent();
				intent.setClass(SurroundingDetailActivity.this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.ll_daohang://导航
			
			if (app.isLogin()) {
				// Coordinates must be non-null and not exactly 0.0; a record with latitude 0.0 is
				// treated as having no location.
				if (emsbInfoBean.getLat() != null&&emsbInfoBean.getLon() != null&&emsbInfoBean.getLat() != 0.0&&emsbInfoBean.getLon() != 0.0) {
					// When the local map app is installed, a URI is built from the saved "nowLat",
					// "nowLon" and "city" preferences as the start and the record's coordinates as
					// the destination. A failure to parse or launch it is only printed.
					if(OpenLocalMapUtil.isBaiduMapInstalled()){
						try {
				            Intent intent = Intent.parseUri(
				                    OpenLocalMapUtil.
				                            getBaiduMapUri(share.getPres("nowLat"), share.getPres("nowLon"), share.getPres("city"), String.valueOf(emsbInfoBean.getLat()), String.valueOf(emsbInfoBean.getLon()), "", "", "示例应用"), 0);
				            startActivity(intent); //启动调用
				        } catch (Exception e) {
				            e.printStackTrace();
				        }
					}else{
						// Without the map app, the in-app route page is opened with the
						// destination passed as a LatLngModel in the "endpoint" extra.
						Intent intent = new Intent(this, RouteWebviewActivity.class);
						intent.putExtra("endpoint", new LatLngModel(emsbInfoBean.getLat(),emsbInfoBean.getLon()));
						startActivity(intent);
					}
				}else {
					UIUtil.showMsg(this, "未获取到坐标信息", true);
				}
			}else {
				UIUtil.showMsg(this, "请先登录", true);
				Intent intent = new Intent();
				intent.setClass(SurroundingDetailActivity.this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.ll_shoucang://收藏
		
			if (app.isLogin()) {
				
					// The label text decides the action: "取消关注" (unfollow) sets kind 2, and any
					// other text sets kind 1.
					String s =((TextView)findViewById(R.id.tv_gz)).getText().toString();
					if(s.equals("取消关注")){
						kind = 2;
					}else{
						kind = 1;
					}
					new ConcernedAsyncTask().execute();
					
			} else{
				Intent intent = new Intent();
				UIUtil.showMsg(this, "请先登录", true);
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
			}
			break;
			case R.id.ll_share:
				// Shares newUrl and falls back to the app's display name when the record has no
				// name.
				new ShareSDKUtil().shareMethod(this, "",newUrl, "N",!TextUtils.isEmpty(emsbInfoBean.getName())?emsbInfoBean.getName():"示例应用");
					break;
		}
	}
	/**
	 * 
	 * @Description: 收藏和取消收藏AsyncTask
	 */
	private class ConcernedAsyncTask extends AsyncTask<Void, Void, Boolean> {
		Dialog pd = new ProgressDialogStyle(SurroundingDetailActivity.this);
		boolean out = false;
		boolean error = false;
		@Override
		protected void onPreExecute() {
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			boolean b = true;	
			try {
				EmcSubscriptionServiceI serviceI = NaispWsContextEmc.getContext("http://service.portal.example/WebService/request").getManager(EmcSubscriptionServiceI.class, 10*1000);
				EmcSubscriptionBean sEmcSubscriptionBean = new EmcSubscriptionBean();
				EmcSubscriptionInfoBean sEmcSubscriptionInfoBean;
				sEmcSubscriptionBean.setDesGuid(emsbInfoBean.getGuid());
			    // Each task builds a new subscription id and timestamp, even for a status check or
			    // a delete that never sends the bean.
			    sEmcSubscriptionBean.setGuid(UUID.randomUUID().toString());
			    sEmcSubscriptionBean.setCreateDate(new Date());
			    sEmcSubscriptionBean.setAddPersonGuid(share.getPres("guid").toString());
			    if(kind == 0){//先检测关注是否存在的
			    	sEmcSubscriptionInfoBean = new EmcSubscriptionInfoBean();
			    	sEmcSubscriptionInfoBean =  serviceI.findBydesGuidAndaddPersonGuid(emsbInfoBean.getGuid(), share.getPres("guid").toString());
			    	// Kind 0 yields true exactly when the service finds an existing subscription
			    	// for this record and user.
			    	if(sEmcSubscriptionInfoBean == null){
			    		out = false;
			    	}else{
			    		out = true;
			    	}
			    }else if(kind == 2){
					out = serviceI.deleteSubscriptionByDesGuidAndAddPersonGuid(emsbInfoBean.getGuid(), share.getPres("guid").toString());
				}else if (kind == 1) {
			    	out = serviceI.addSubscription(sEmcSubscriptionBean);
				}
			    b = out;
			} catch (Exception e) {
				b = false;
				error = true;
			}
			
			return  b;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			switch (kind) {
			case 0:
				findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
				// The follow button is hidden only when the check failed for a logged-in user. A
				// user who is not logged in and whose check throws gets result false, so they see
				// the "关注" (follow) state instead.
				if(error && app.isLogin()){
					ll_shoucang.setVisibility(View.GONE);
				}else if(result){
					((TextView)findViewById(R.id.tv_gz)).setText("取消关注");
					findViewById(R.id.img_shoucang).setBackground(getResources().getDrawable(R.drawable.guanzhu_no));
				}else{
					((TextView)findViewById(R.id.tv_gz)).setText("关注");
					findViewById(R.id.img_shoucang).setBackground(getResources().getDrawable(R.drawable.guanzhu));
				}
				break;
			case 1:
				// On success the label and icon are flipped to the opposite state, and the next
				// click on the button reads that new label.
				if(result){
					UIUtil.showMsg(SurroundingDetailActivity.this, "已关注", true);
					((TextView)findViewById(R.id.tv_gz)).setText("取消关注");
					findViewById(R.id.img_shoucang).setBackground(getResources().getDrawable(R.drawable.guanzhu_no));
				}else{
					UIUtil.showMsg(SurroundingDetailActivity.this,"操作失败", true);
				}
				break;
			case 2:
				if(result){
					UIUtil.showMsg(SurroundingDetailActivity.this, "已取消关注", true);
					((TextView)findViewById(R.id.tv_gz)).setText("关注");
					findViewById(R.id.img_shoucang).setBackground(getResources().getDrawable(R.drawable.guanzhu));
				}else{
					UIUtil.showMsg(SurroundingDetailActivity.this,"操作失败", true);
				}
				break;
			}
		}
	}
	/**
	 * @Description: MyWebViewDownLoadListener
	 */
	private class MyWebViewDownLoadListener implements
			DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {

			// Downloads are not handled inside the app; the URL is handed to whichever activity
			// handles ACTION_VIEW for it.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}
	
	/**
	 * @Description: 内部类WebViewClient
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// URLs the utility opens elsewhere are consumed. All other URLs are loaded in this
			// same WebView, so both paths return true and the WebView never handles the navigation
			// itself.
			if (com.dordanix.galsazo_normal.util.UIUtil.openOutsideWebView(SurroundingDetailActivity.this, url)) {
				return true;
			}
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}
	}
}
