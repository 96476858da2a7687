/*
 * Shows a service provider's page in a WebView and lets a logged-in user call, navigate to, share,
 * and follow or unfollow that provider. The provider bean comes from the "title" intent extra.
 * initparam starts GetUserIdTask, which looks up the provider's user id by guid; only then are
 * newUrl set and initUI called to set up and attach the WebView. onCreate also starts a
 * ConcernedAsyncTask with kind 0 to query the follow state, which reveals the bottom bar and sets
 * the follow button's label, icon and colour. The follow button reuses the same task with kind 1
 * or 2, and the shared kind field decides both the remote call and how its result is shown.
 */
package com.dordanix.galsazo_normal.ui.querysupplyanddemand;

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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.bean.EmcPositionUserBean;
import com.cyvonia.galsazo.emc.bean.EmcSubscriptionBean;
import com.cyvonia.galsazo.emc.bean.EmcSubscriptionInfoBean;
import com.cyvonia.galsazo.emc.service.EmcSubscriptionServiceI;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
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

public class ServiceDetailActivity extends BaseActivity implements OnClickListener {

	private TitleBar titleBar;
	private WebView webview;
	private FrameLayout webviewLayout;
	private OptsharepreInterface shaInterface;
	/**
	 * Read only by initData to choose the collect label and icon; nothing in this class assigns it
	 * after its initial false.
	 */
	private boolean isConnect = false;
	private EmcPositionUserBean emsbInfoBean;
	private TitlePopup titlePopup;
	/**
	 * Bottom-bar containers whose clicks are dispatched in onClick: dial the provider, navigate to
	 * it, and toggle following, in that order.
	 */
	private LinearLayout ll_bohao, ll_daohang, ll_shoucang;
	private OptsharepreInterface share;
	/**
	 * Selects the ConcernedAsyncTask operation: 0 queries follow state, 1 adds a subscription, 2
	 * deletes it. It starts at 0 so the task from onCreate is a query; onClick later sets it from
	 * the follow label, and nothing resets it to 0.
	 */
	private int kind;
	private MyApp app;
	private String whitchOne;
	protected IWXAPI api;
	/**
	 * newUrl stays null until GetUserIdTask succeeds, and the share action passes it as it is.
	 */
	private String type = "", newUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_detail_activity);
		// initparam must run before initTitle, which reads emsbInfoBean; initWidget must run
		// before initTitle and InitListener, since it creates titleBar and titlePopup.
		initparam();
		initWidget();
		initTitle();
		InitListener();
		ll_bohao.setOnClickListener(this);
		ll_daohang.setOnClickListener(this);
		ll_shoucang.setOnClickListener(this);
		findViewById(R.id.ll_share).setOnClickListener(this);
		// kind is still 0 here, so this run only loads the current follow state and does not
		// change it.
		new ConcernedAsyncTask().execute(new Void[0]);

	}

	/**
	 * Called only from GetUserIdTask.onPostExecute once newUrl is known. The WebView already
	 * exists from initWidget but joins the layout only on the last line, so the page area stays
	 * empty if the lookup fails.
	 */
	private void initUI() {
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// 设置是否支持缩放
		webview.getSettings().setSupportZoom(false);
		// 设置是否开启内置缩放
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setDefaultTextEncodingName("UTF-8");
		// 加载需要显示的网页
		webview.loadUrl(newUrl);
		webview.setWebViewClient(new MyWebViewClient());
		webview.setDownloadListener(new MyWebViewDownLoadListener());
		// webview settings
		/**
		 * app缓存部分
		 */

		webview.getSettings().setDomStorageEnabled(true);// 这句话缺少的话，不会调用js的缓存数据，因为就不支持
		// 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MB limit for the application cache.
		webview.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);// 设置缓冲大小
		// getDir returns an app-private directory of that name, creating it if needed, and its
		// path becomes the cache location.
		String appCacheDir = this.getApplicationContext()
				.getDir("cache", Context.MODE_PRIVATE).getPath();
		webview.getSettings().setAppCachePath(appCacheDir);

		webview.getSettings().setAllowFileAccess(true);
		webview.getSettings().setAppCacheEnabled(true);
		// 设置缓存类型
		webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webviewLayout.addView(webview);
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitle() {
		// emsbInfoBean must already be non-null; initparam reads it from the intent before this
		// runs.
		titleBar.setTitle(emsbInfoBean.getName());
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ServiceDetailActivity.this.finish();
			}
		});
	}

	private void initparam() {
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		api.registerApp("YOUR_WECHAT_APP_ID");
		// The provider bean is deserialized from the "title" extra; GetUserIdTask, the title and
		// every button depend on it.
		emsbInfoBean = (EmcPositionUserBean) getIntent().getSerializableExtra(
				"title");
		whitchOne = getIntent().getStringExtra("whitchOne");

		type = getIntent().getStringExtra("type");
		shaInterface = new OptsharepreInterface(this);
		app = (MyApp) getApplication();
		// Started after the extra is read because the task uses emsbInfoBean.getGuid() in the
		// background.
		new GetUserIdTask().execute();

	}

	private void initWidget() {
		share = new OptsharepreInterface(this);
		webviewLayout = (FrameLayout) findViewById(R.id.webview);
		webview = new WaitPageWebView(this, null);
		findViewById(R.id.speechButton).setVisibility(View.GONE);
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		titlePopup = new TitlePopup(this, -2, -2);
		ll_bohao = (LinearLayout) findViewById(R.id.ll_bohao);
		ll_daohang = (LinearLayout) findViewById(R.id.ll_daohang);
		ll_shoucang = (LinearLayout) findViewById(R.id.ll_shoucang);

	}

	/**
	 * Created on the thread that constructs the activity, so handleMessage runs on the UI thread.
	 * Messages 1 and 2 both rerun ConcernedAsyncTask with whatever kind currently holds when
	 * logged in, otherwise they prompt and open LoginActivity; 6 replaces the popup.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				if (app.isLogin()) {
					new ConcernedAsyncTask().execute(new Void[0]);
				} else {
					Intent intent = new Intent();
					UIUtil.showMsg(ServiceDetailActivity.this, "请先登录", true);
					intent.setClass(ServiceDetailActivity.this,
							LoginActivity.class);
					ServiceDetailActivity.this.startActivity(intent);
				}
				break;
			case 2:// 关注
				if (app.isLogin()) {
					new ConcernedAsyncTask().execute(new Void[0]);
				} else {
					Intent intent = new Intent();
					UIUtil.showMsg(ServiceDetailActivity.this, "请先登录", true);
					intent.setClass(ServiceDetailActivity.this,
							LoginActivity.class);
					ServiceDetailActivity.this.startActivity(intent);
				}
				break;
			case 6:
				titlePopup.cleanAction();
				// A fresh TitlePopup has no item listener, so InitListener must be called again
				// after replacing it.
				titlePopup = new TitlePopup(ServiceDetailActivity.this, -2, -2);
				InitListener();
				break;
			}
		}

	};

	private void InitListener() {
		// Popup position 0 posts message 2, which reaches ConcernedAsyncTask through the handler;
		// position 1 posts message 3.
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

	private void initData() {
		titlePopup.addAction(new ActionItem(this, "关注", R.drawable.guanzhu_no));
		titlePopup.addAction(new ActionItem(this, isConnect ? "已收藏" : "收藏",
				isConnect ? R.drawable.detal_shoucang_shixin
						: R.drawable.detal_shoucang));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_bohao:
			if (app.isLogin()) {
				// Dialing requires a non-empty number. The replaceOfOther result is passed first
				// and the raw number second, and any Throwable is printed and swallowed so a
				// failed dial leaves the screen as it was.
				if (!TextUtils.isEmpty(emsbInfoBean.getMobileNumber())) {
					try {
						UIUtil.tryToDialForJm(
								this,
								UIUtil.replaceOfOther(emsbInfoBean
										.getMobileNumber()),
								emsbInfoBean.getMobileNumber());
					} catch (Throwable e) {
						e.printStackTrace();
					}
				} else {
					UIUtil.showMsg(this, "电话号码为空", true);
				}
			} else {
				UIUtil.showMsg(this, "请先登录", true);
				Intent intent = new Intent();
				intent.setClass(ServiceDetailActivity.this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.ll_daohang:
			if (app.isLogin()) {
				// The null checks come first because comparing the boxed values with 0 unboxes
				// them and would throw on null; a coordinate of exactly 0 also counts as missing.
				if (emsbInfoBean.getLat() == null
						|| emsbInfoBean.getLon() == null
						|| emsbInfoBean.getLat() == 0
						|| emsbInfoBean.getLon() == 0) {
					UIUtil.showMsg(this, "未获取到坐标信息", true);
				} else {
					// With the map app installed, the origin comes from the stored prefs nowLat,
					// nowLon and city, and the destination comes from the bean; otherwise
					// RouteWebviewActivity receives only the endpoint as a LatLngModel.
					if (OpenLocalMapUtil.isBaiduMapInstalled()) {
						try {
							Intent intent = Intent.parseUri(OpenLocalMapUtil
									.getBaiduMapUri(
											share.getPres("nowLat"),
											share.getPres("nowLon"),
											share.getPres("city"),
											String.valueOf(emsbInfoBean
													.getLat()), String
													.valueOf(emsbInfoBean
															.getLon()), "", "",
											"陕西智慧农机"), 0);
							startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						Intent intent = new Intent(this,
								RouteWebviewActivity.class);
						intent.putExtra("endpoint", new LatLngModel(
								emsbInfoBean.getLat(), emsbInfoBean.getLon()));
						startActivity(intent);
					}
				}
			} else {
				UIUtil.showMsg(this, "请先登录", true);
				Intent intent = new Intent();
				intent.setClass(ServiceDetailActivity.this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.ll_shoucang:
			if (app.isLogin()) {
				// For example, after a query returned true the label reads 取消关注, so a tap sets
				// kind 2 and deletes; on success the label returns to 关注 and the next tap sets
				// kind 1.
				TextView tv = (TextView) findViewById(R.id.tv_gz);// 1，关注 2取消关注
				if (tv.getText().equals("取消关注")) {
					kind = 2;
				} else {
					kind = 1;
				}
				new ConcernedAsyncTask().execute(new Void[0]);

			} else {
				Intent intent = new Intent();
				UIUtil.showMsg(this, "请先登录", true);
				intent.setClass(ServiceDetailActivity.this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.ll_share:
			ShareSDKUtil shareSDKUtil = new ShareSDKUtil();
			// The share title falls back to a fixed name when the provider name is empty.
			shareSDKUtil.shareMethod(
					this,
					"",
					newUrl,
					"N",
					TextUtils.isEmpty(emsbInfoBean.getName()) ? "陕西智慧农机" : emsbInfoBean
							.getName());
			break;
		default:
			break;
		}
	}

	/**
	 * kind is read in both doInBackground and onPostExecute without being captured, so it must not
	 * change while a task is running.
	 */
	private class ConcernedAsyncTask extends AsyncTask<Void, Void, Boolean> {
		Dialog pd = new ProgressDialogStyle(ServiceDetailActivity.this);
		boolean out = false;
		boolean failed = false;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			Boolean b;
			try {
				// A service proxy is built on every run from a fixed endpoint.
				EmcSubscriptionServiceI serviceI = NaispWsContextEmc
						.getContext("http://api.example/WebService/request").getManager(
								EmcSubscriptionServiceI.class,
								10000);
				// Describes the new subscription: target is the provider's guid, a random UUID,
				// the current time, and the current user's guid from prefs. It is sent only when
				// kind is 1.
				EmcSubscriptionBean sEmcSubscriptionBean = new EmcSubscriptionBean();
				sEmcSubscriptionBean.setDesGuid(emsbInfoBean.getGuid());
				sEmcSubscriptionBean.setGuid(UUID.randomUUID().toString());
				sEmcSubscriptionBean.setCreateDate(new Date());
				// If getPres returns null, toString throws and the run ends in the catch with
				// failed set.
				sEmcSubscriptionBean.setAddPersonGuid(share.getPres("guid")
						.toString());
				if (kind == 0) {
					EmcSubscriptionInfoBean subscriptionInfoBean = new EmcSubscriptionInfoBean();
					subscriptionInfoBean = serviceI.findBydesGuidAndaddPersonGuid(emsbInfoBean.getGuid(), share
							.getPres("guid").toString());
					// A non-null record means the current user already follows this provider.
					if (subscriptionInfoBean == null) {
						out = false;
					} else {
						out = true;
					}
				} else if (kind == 2) {
					out = serviceI.deleteSubscriptionByDesGuidAndAddPersonGuid(emsbInfoBean.getGuid(), share.getPres("guid").toString());
				} else if (kind == 1) {
					out = serviceI.addSubscription(sEmcSubscriptionBean);
				}

				b = out;
			} catch (Exception e) {
				// failed lets kind 0 tell a service error from "not following". For kinds 1 and 2
				// both come back as false and show the same failure message.
				failed = true;
				b = false;
			}
			return b;
		}

		@Override
		protected void onPostExecute(final Boolean result) {

			// Switches on kind as it is when the task finishes, not when it started.
			switch (kind) {
			case 0:
				if (failed) {
					UIUtil.showMsg(ServiceDetailActivity.this, "获取失败", true);
					break;
				}
				// The bottom bar is made visible only after a query succeeds; on failure only the
				// message is shown.
				findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
				// true shows 取消关注 with the guanzhu_no icon and navi_pressed background, so the
				// next follow tap deletes.
				if (result) {
					((TextView) findViewById(R.id.tv_gz)).setText("取消关注");
					findViewById(R.id.img_shoucang).setBackground(
							getResources().getDrawable(R.drawable.guanzhu_no));
					ll_shoucang
							.setBackgroundResource(R.color.navi_pressed);
				} else {
					((TextView) findViewById(R.id.tv_gz)).setText("关注");
					findViewById(R.id.img_shoucang).setBackground(
							getResources().getDrawable(R.drawable.guanzhu));
					ll_shoucang
							.setBackgroundResource(R.color.themeOrangeNew_new);
				}
				break;
			case 1:
				if (result) {
					UIUtil.showMsg(ServiceDetailActivity.this, "已关注", true);
					((TextView) findViewById(R.id.tv_gz)).setText("取消关注");
					findViewById(R.id.img_shoucang).setBackground(
							getResources().getDrawable(R.drawable.guanzhu_no));
					ll_shoucang
							.setBackgroundResource(R.color.navi_pressed);
				} else {
					UIUtil.showMsg(ServiceDetailActivity.this, "操作失败", true);

				}
				break;
			case 2:
				if (result) {
					UIUtil.showMsg(ServiceDetailActivity.this, "已取消关注", true);
					((TextView) findViewById(R.id.tv_gz)).setText("关注");
					findViewById(R.id.img_shoucang).setBackground(
							getResources().getDrawable(R.drawable.guanzhu));
					ll_shoucang
							.setBackgroundResource(R.color.themeOrangeNew_new);
				} else {
					UIUtil.showMsg(ServiceDetailActivity.this, "操作失败", true);

				}
				break;

			}
		}
	}

	/**
	 * Returns the provider's user id. It is null when no user is found and "false" on any
	 * exception; onPostExecute treats both as failure.
	 */
	class GetUserIdTask extends AsyncTask<String, Integer, String> {
		String resu;

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... params) {

			try {
				EmcUserCenterServiceI servic = NaispWsContextEmc.getContext(
						"http://api.example/WebService/request").getManager(EmcUserCenterServiceI.class,
						10000);
				Tuser tuser = servic.findByUserGuid(emsbInfoBean.getGuid());
				if (tuser != null) {
					resu = tuser.getUserId();
				}
			} catch (Exception e) {
				e.printStackTrace();
				resu = "false";
			}
			return resu;
		}

		@Override
		protected void onPostExecute(String result) {

			if (TextUtils.isEmpty(result) || result.equals("false")) {
				UIUtil.showMsg(ServiceDetailActivity.this, "获取失败");
			} else {
				// The page URL is a fixed portal prefix followed directly by the user id, and
				// initUI then loads it.
				newUrl = "http://portal.example/mhzs/" + result;
				initUI();
			}
		}
	}

	/**
	 * Downloads are not handled in the WebView; the URL is handed to any app that can view it, and
	 * startActivity throws ActivityNotFoundException when none can.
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

	// Web视图
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loading the URL into this same view keeps in-page navigation
			// inside the activity, unless the helper opened it externally.
			if (com.dordanix.galsazo_normal.util.UIUtil.openOutsideWebView(ServiceDetailActivity.this, url)) {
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
