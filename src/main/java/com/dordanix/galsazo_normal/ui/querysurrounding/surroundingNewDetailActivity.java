/*
 * Shows a nearby place's detail page in a WebView, with dial, navigate, follow and share buttons
 * below it. onCreate reads the place bean and the type strings from the Intent, picks the page
 * address from them, builds the views, then starts a ConcernedAsyncTask with kind still 0 to ask
 * the subscription web service whether the current user already follows this place. The kind field
 * is shared state: the follow button sets it to 1 or 2 before starting a new task, and
 * onPostExecute reads it again to choose how to redraw the button. Dialing, navigating and
 * following each need app.isLogin(), and otherwise open LoginActivity.
 */
package com.dordanix.galsazo_normal.ui.querysurrounding;

import android.annotation.TargetApi;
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
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.PluginState;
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
import com.dordanix.galsazo_normal.widget.TitlePopup.OnItemOnClickListener;
import com.dordanix.galsazo_normal.widget.WaitPageWebView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import emc.client.NaispWsContextEmc;

import java.util.Date;
import java.util.UUID;

/**
 * 新详情页
 * 用webview展示详情页面
 * */
public class surroundingNewDetailActivity extends BaseActivity implements
		OnClickListener {
	private TitleBar titleBar;
	private LinearLayout ll_bohao;
	private LinearLayout ll_daohang;
	private WebView webview;
	private FrameLayout webviewLayout;
	private String newUrl;
	/**
	 * Place shown on this page, read from the "title" extra; it supplies the title, ids, phone
	 * number and coordinates used below.
	 */
	private EmcPositionUserBean emsbInfoBean;
	protected IWXAPI api;
	/**
	 * whitchOne picks which kind of page address is built, and only a type of "czb" builds one at
	 * all.
	 */
	private String whitchOne,type = "";
	private TitlePopup titlePopup;
	private int status;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_surround_detail);
		initparam();
		initWidget();
		initTitle();
		initUI();
		InitListener();
		ll_bohao.setOnClickListener(this);
		ll_daohang.setOnClickListener(this);
		ll_shoucang.setOnClickListener(this);
		findViewById(R.id.ll_share).setOnClickListener(this);
		// kind is still 0 here, so this first task only looks up whether the place is already
		// followed.
		new ConcernedAsyncTask().execute();

	}

	/**
	 * Configures the WebView made in initWidget, loads newUrl, routes link clicks and downloads
	 * through the inner classes, and then adds the view to the frame.
	 */
	private void initUI() {
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webview.getSettings().setSupportZoom(true);
		webview.getSettings().setUseWideViewPort(true);
		webview.getSettings().setPluginState(PluginState.ON);
		webview.getSettings().setLoadWithOverviewMode(true);
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setLayoutAlgorithm(
				LayoutAlgorithm.SINGLE_COLUMN);
		webview.getSettings().setDefaultTextEncodingName("UTF-8");
		webview.loadUrl(newUrl);
		webview.setWebViewClient(new MyWebViewClient());
		webview.setDownloadListener(new MyWebViewDownLoadListener());
		webview.getSettings().setDomStorageEnabled(true);
    	// 1024*1024*8 gives 8,388,608 bytes, an 8 MB app cache limit.
    	webview.getSettings().setAppCacheMaxSize(1024*1024*8);
    	String appCacheDir = this.getApplicationContext()
    			.getDir("cache", Context.MODE_PRIVATE).getPath();
    	webview.getSettings().setAppCachePath(appCacheDir);
    	webview.getSettings().setAllowFileAccess(true);
    	webview.getSettings().setAppCacheEnabled(true);
    	// LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even a stale one, and
    	// uses the network only otherwise.
    	webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webviewLayout.addView(webview);

	}

	private void initTitle() {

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
		// With a nonempty userId, the address is the matching site path plus userId. For example,
		// whitchOne "合作社" and userId "123" give the mhzs path ending in "/123".
		if(!TextUtils.isEmpty(type)){
			if(type.equals("czb")){
				if(!TextUtils.isEmpty(emsbInfoBean.getUserId())){
					if(whitchOne.equals("合作社")){
						newUrl = "http://mobile.farmportal.example/mhzs/"+emsbInfoBean.getUserId();
					}
					else if(whitchOne.equals("生产厂商") || whitchOne.equals("生产厂家")){
						newUrl = "http://www.farmportal.example/msccs/"+emsbInfoBean.getUserId();
					}
					else if(whitchOne.equals("维修点")){
						// Repair points are looked up by guid, not userId, although the branch is
						// entered by checking userId.
						newUrl = "http://www.farmportal.example/SYS.jspx?id="+emsbInfoBean.getGuid();
					}
					else if(whitchOne.equals("经销商")){
						newUrl = "http://dealer.farmportal.example/mjxs/"+emsbInfoBean.getUserId();
					}
				}
				else{
					// With an empty userId, the portal home page is shown instead.
					newUrl = "http://www.farmportal.example/";
				}
			}
		}
		status = getIntent().getIntExtra("shenfen", 0);
		shaInterface = new OptsharepreInterface(this);
		app = ((MyApp) getApplication());
	}

	/**
	 * The WebView is created here in code instead of being looked up in the layout; initUI adds it
	 * to the frame later.
	 */
	private void initWidget() {
		share = new OptsharepreInterface(this);
		webviewLayout = (FrameLayout) findViewById(R.id.webview);
		webview = new WaitPageWebView(this, null);
		findViewById(R.id.speechButton).setVisibility(View.GONE);
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		titlePopup = new TitlePopup(this, -2, -2);
		ll_bohao = (LinearLayout) findViewById(R.id.ll_bohao);// 拨号
		ll_daohang = (LinearLayout) findViewById(R.id.ll_daohang);// 导航
		ll_shoucang = (LinearLayout) findViewById(R.id.ll_shoucang);// 收藏
	}

	/**
	 * Popup item 0 posts message 2, which runs a subscription task; item 1 posts message 3, which
	 * handleMessage has no case for. This must be called again whenever titlePopup is replaced.
	 */
	private void InitListener() {
		titlePopup.setItemOnClickListener(new OnItemOnClickListener() {

			@Override
			public void onItemClick(ActionItem item, int position) {
				switch (position) {
				case 0:
					handler.sendEmptyMessage(2);
					break;
				case 1:
					handler.sendEmptyMessage(3);
					break;
				}
			}
		});

	}

	/**
	 * Builds the two popup items; the second one's label and icon show whether isConnect says the
	 * place is saved.
	 */
	private void initData() {
		titlePopup.addAction(new ActionItem(this, "关注",
				R.drawable.guanzhu_no));
		titlePopup.addAction(new ActionItem(this, isConnect ? "已收藏" : "收藏",
				isConnect ? R.drawable.detal_shoucang_shixin
						: R.drawable.detal_shoucang));
	}
	/**
	 * Messages 1 and 2 behave the same: a subscription task with the current kind if logged in,
	 * else a prompt and LoginActivity. Message 6 swaps in a fresh popup and reattaches its
	 * listener, since a new instance has none.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if(app.isLogin()){
					new ConcernedAsyncTask().execute();
				}else{
					Intent intent = new Intent();
					UIUtil.showMsg(surroundingNewDetailActivity.this, "请先登录",
							true);
					intent.setClass(surroundingNewDetailActivity.this,
							LoginActivity.class);
					surroundingNewDetailActivity.this.startActivity(intent);
				}
				break;
			case 2:
				if(app.isLogin()){
					new ConcernedAsyncTask().execute();
				}else{
					Intent intent = new Intent();
					UIUtil.showMsg(surroundingNewDetailActivity.this, "请先登录",
							true);
					intent.setClass(surroundingNewDetailActivity.this,
							LoginActivity.class);
					surroundingNewDetailActivity.this.startActivity(intent);
				}
				break;
			case 6:
				titlePopup.cleanAction();
				titlePopup = new TitlePopup(surroundingNewDetailActivity.this,
						-2, -2);
				InitListener();
				break;
			default:
				break;
			}
		}
	};

	private OptsharepreInterface share;
	private OptsharepreInterface shaInterface;

	// 0：查询是否已关注，1：关注，2：取消关注
	private int kind;

	/**
	 * Follow button; its background color and the tv_gz label together show the current follow
	 * state.
	 */
	private LinearLayout ll_shoucang;

	private boolean isConnect = false;

	private MyApp app;

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_bohao:
			if (app.isLogin()) {
				//获取电话号码
				if (!TextUtils.isEmpty(emsbInfoBean.getMobileNumber())) {
					try {
						// The cleaned number from replaceOfOther goes first and the raw number
						// second; any Throwable is caught so a dial failure only prints a stack
						// trace.
						UIUtil.tryToDialForJm(this, UIUtil.replaceOfOther(emsbInfoBean.getMobileNumber()), emsbInfoBean.getMobileNumber());
					} catch (Throwable e) {
						e.printStackTrace();
					}
				} else {
					UIUtil.showMsg(this, "电话号码为空", true);
				}
				
			}else{
				UIUtil.showMsg(this, "请先登录", true);
				Intent intent=new Intent();
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.ll_daohang:
			//获取经纬度
			if (app.isLogin()) {
				// A coordinate of 0 counts as missing, like null, so a place at lat 0 or lon 0
				// shows "未获取到坐标信息".
				if (emsbInfoBean.getLat() != null
						&& emsbInfoBean.getLon() != null
						&& emsbInfoBean.getLat() != 0
						&& emsbInfoBean.getLon() != 0) {
					// With the external map app installed, a route URI is built from the stored
					// current position and city to the place; otherwise RouteWebviewActivity is
					// opened with the destination in the "endpoint" extra.
					if (OpenLocalMapUtil.isBaiduMapInstalled()) {
						try {
							Intent intent = Intent.parseUri(OpenLocalMapUtil
									.getBaiduMapUri(
											share.getPres("nowLat"),
											share.getPres("nowLon"),
											share.getPres("city"),
											String.valueOf(emsbInfoBean
													.getLat()),
											String.valueOf(emsbInfoBean
													.getLon()), "", "",
											"陕西智慧农机"),0);
							startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						Intent intent = new Intent(
								this,
								RouteWebviewActivity.class);
						LatLngModel llm = new LatLngModel(emsbInfoBean
								.getLat(), emsbInfoBean.getLon());
						intent.putExtra(
								"endpoint", llm);
						this.startActivity(intent);
					}
				} else {
					UIUtil.showMsg(this, "未获取到坐标信息", true);
				}
			}
			else{
				UIUtil.showMsg(this, "请先登录", true);
				Intent intent=new Intent();
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.ll_shoucang:
			if(app.isLogin()){
				// The label decides the action: "取消关注" means the place is followed, so kind 2
				// unfollows it, while any other text sets kind 1 to follow.
				if (((TextView)findViewById(R.id.tv_gz)).getText().equals("取消关注")) {
					kind = 2;
				} else {
					kind = 1;
				}
				new ConcernedAsyncTask().execute();
			}else{
				Intent intent=new Intent();
				UIUtil.showMsg(this, "请先登录", true);
				intent.setClass(this,LoginActivity.class);
				startActivity(intent);
			}
			break;
			//分享的方法
		case R.id.ll_share:
			ShareSDKUtil ssu = new ShareSDKUtil();
			// The share title falls back to the app name string when the place has no name.
			ssu.shareMethod(this, "", newUrl, "N", !TextUtils.isEmpty(emsbInfoBean.getName())?emsbInfoBean.getName():"陕西智慧农机");
			break;
		}
	}

	/**
	 * Hands each download URL to an ACTION_VIEW intent so another app handles the file.
	 */
	private class MyWebViewDownLoadListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}

	}

	/**
	 * shouldOverrideUrlLoading always returns true: either the helper opens the URL outside, or it
	 * is loaded again in this same WebView.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (com.dordanix.galsazo_normal.util.UIUtil.openOutsideWebView(surroundingNewDetailActivity.this, url)) {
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

	/**
	 * Runs one subscription call off the UI thread and redraws the follow button in onPostExecute,
	 * with the outer kind field choosing both the call and the redraw.
	 */
	private class ConcernedAsyncTask extends AsyncTask<Void, Void, Boolean>{
		Dialog pd = new ProgressDialogStyle(surroundingNewDetailActivity.this);
		boolean out = false;
		@Override
		protected void onPreExecute() {
		}
		@Override
		protected Boolean doInBackground(Void... params) {
			Boolean b ;
			try {
				EmcSubscriptionServiceI service = NaispWsContextEmc.getContext("http://emc.farmportal.example/WebService/request")
						.getManager(EmcSubscriptionServiceI.class,
								10000);
				EmcSubscriptionBean sEmcSubscriptionBean = new EmcSubscriptionBean();
				sEmcSubscriptionBean.setDesGuid(emsbInfoBean.getGuid());
				sEmcSubscriptionBean.setGuid(UUID.randomUUID().toString());
				sEmcSubscriptionBean.setCreateDate(new Date());
				sEmcSubscriptionBean.setAddPersonGuid(share.getPres("guid").toString());
				if (kind == 0) { // 查询是否有关注
					EmcSubscriptionInfoBean emcSubscriptionInfoBean = new EmcSubscriptionInfoBean();
					emcSubscriptionInfoBean = service.findBydesGuidAndaddPersonGuid(emsbInfoBean.getGuid(), share.getPres("guid").toString());
					// A lookup counts as followed when the service returns any non-null record.
					if(emcSubscriptionInfoBean == null){
						out = false;
					}else{
						out = true;
					}
				} else if (kind == 2) { // 取消关注
					out = service.deleteSubscriptionByDesGuidAndAddPersonGuid(emsbInfoBean.getGuid(), share.getPres("guid").toString());
				} else if (kind == 1){ // 关注
					out = service.addSubscription(sEmcSubscriptionBean);
				}
				b = out;
			} catch (Exception e) {
				b = false;
			}
			return b;
		}
		/**
		 * The followed state shows "取消关注", the guanzhu_no icon and the navi_pressed color; the
		 * unfollowed state shows "关注", the guanzhu icon and themeOrangeNew_new. A failed follow or
		 * unfollow leaves the button as it was.
		 */
		@SuppressWarnings("deprecation")
		@TargetApi(16)
		@Override
		protected void onPostExecute(Boolean result) {
			switch (kind) {
			case 0:
				if (result){
					((TextView)findViewById(R.id.tv_gz)).setText("取消关注");
					findViewById(R.id.img_shoucang).setBackground(getResources().getDrawable(R.drawable.guanzhu_no));
					ll_shoucang.setBackgroundResource(R.color.navi_pressed);
				}else {
					((TextView)findViewById(R.id.tv_gz)).setText("关注");
					findViewById(R.id.img_shoucang).setBackground(getResources().getDrawable(R.drawable.guanzhu));
					ll_shoucang.setBackgroundResource(R.color.themeOrangeNew_new);
				}
				break;
			case 2:
				if (result) {
					UIUtil.showMsg(surroundingNewDetailActivity.this, "已取消关注", true);
					((TextView)findViewById(R.id.tv_gz)).setText("关注");
					findViewById(R.id.img_shoucang).setBackground(getResources().getDrawable(R.drawable.guanzhu));
					ll_shoucang.setBackgroundResource(R.color.themeOrangeNew_new);
				}else{
					UIUtil.showMsg(surroundingNewDetailActivity.this, "操作失败", true);
				}
				break;
			case 1:
				if (result) {
					UIUtil.showMsg(surroundingNewDetailActivity.this, "已关注", true);
					((TextView)findViewById(R.id.tv_gz)).setText("取消关注");
					findViewById(R.id.img_shoucang).setBackground(getResources().getDrawable(R.drawable.guanzhu_no));
					ll_shoucang.setBackgroundResource(R.color.navi_pressed);
				}else{
					UIUtil.showMsg(surroundingNewDetailActivity.this, "操作失败", true);
				}
				break;
			default:
				break;
			}
		}
		
	}
}
