/*
 * Builds the home screen: a paged grid of function modules, a news WebView, a carousel WebView, a
 * location label, an update notice bar and a GIF loading indicator. onCreate runs doInit and then
 * askLocationPermission. doInit calls initParam first because the preferences object and the
 * screen width it sets are used by every later step. A granted location permission, whether
 * granted earlier or just now in onRequestPermissionsResult, starts location callbacks that write
 * coordinates and the district into shared preferences. Both WebViews go through a background
 * check of their URL, and any result other than HTTP 200 shows an error layout with a retry
 * button. When the device is online, an update check sets newvercode and the new version name,
 * which the notice bar click and the storage permission result then use to install or download the
 * new APK.
 */
package com.dordanix.galsazo_normal.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.CheckStateInterface;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.check_version.task.CheckVersionTask;
import com.dordanix.galsazo.modulepackage.check_version.widget.TaskInf;
import com.dordanix.galsazo.modulepackage.check_version.widget.UpdateVersion;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.BaseAnimatorSet;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.FlipEnter.FlipVerticalSwingEnter;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.listener.OnBtnClickL;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.NormalDialog;
import com.dordanix.galsazo.modulepackage.location.BDLocationClient;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.MyGridViewAdapter;
import com.dordanix.galsazo_normal.adapter.MyViewPagerAdapter;
import com.dordanix.galsazo_normal.service.ServiceUtil;
import com.dordanix.galsazo_normal.task.GetVideoChannelListTask;
import com.dordanix.galsazo_normal.ui.news.WebViewActivity;
import com.dordanix.galsazo_normal.util.Constants;
import com.dordanix.galsazo_normal.util.UIUtil;
import com.dordanix.galsazo_normal.widget.GifView;
import com.dordanix.galsazo_normal.widget.MyGridView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivity extends BaseActivity implements View.OnClickListener
{
	private static final String LOG_TAG = "HomeActivity";
	/**
	 * Preference store shared by the location callback, the update check, onResume and the module
	 * grid; created in initParam, so it is null before doInit runs.
	 */
	private OptsharepreInterface sharePre;
	/**
	 * One map per module with int values under "resId" (drawable) and "resName" (taken from
	 * Constants.ids); built by addModulList and passed whole to every grid page adapter.
	 */
	private List<Map<String, Integer>> moduleLists;
	private List<GridView> gridViewLists;
	/**
	 * Number of grid pages at eight modules per page; set in initFunctionModule.
	 */
	private int	PageCount;
	private ViewPager my_viewpager;
	private Button error_refresh_btn;
	private WebView webview, wv_lunbo;// 咨询
	private BDLocationClient bdLocationClient;
	private TextView tv_location;
	private LinearLayout ll_page_control;
	/**
	 * Alias of the activity itself, taken at construction, used where inner classes need a
	 * Context.
	 */
	private Context context = this;
	private MyApp application;
	/**
	 * Screen width in pixels from initParam; initWidget and initFunctionModule divide it for
	 * padding and grid item width.
	 */
	private int mWidth;
	private String zixun_title = "今日推荐";
	private RelativeLayout relative_njzx_more;
	private ImageView ivClose;
	private TextView tvUpdateTitle;
	private RelativeLayout rlUpdateNotice;
	/**
	 * Version code reported by the last successful update check; stays 0 until isSuccess sets it,
	 * and is the version looked for when deciding between installing and downloading.
	 */
	private int newvercode;
	/**
	 * Loading animation shared by both WebViews; WebChromeClient shows or hides it from page
	 * progress, and a failed URL check hides it.
	 */
	private GifView gif1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);
		doInit();
		askLocationPermission();
	}

	/**
	 * On API 23 and later the permission is checked at run time: if it is missing, the user either
	 * gets the settings dialog (when the system says a rationale should be shown) or the system
	 * prompt, whose answer arrives in onRequestPermissionsResult with REQUEST_LOCATION_PERMISSION.
	 * Below API 23 the permission is granted at install, so location starts at once. In every
	 * granted path the background reporting service starts only when the "account" preference is
	 * non-empty.
	 */
	private void askLocationPermission() {// 增加地图定位权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
					showLocationPermissionsDialog("由于您已经关闭位置权限，农机直通车部分功能将会出现异常，是否打开定位权限？");
				} else {
					ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
				}
			} else {
				initLocation();
				if (!TextUtils.isEmpty(sharePre.getPres("account"))) {
					Log.e("TimerUpLocation", "-----连续上报---已经登录-----");
					ServiceUtil.startLxsbService(context);
				} else {
					Log.e("TimerUpLocation", "-----连续上报--------未登录");
				}
			}
		}else{
			initLocation();
			if (!TextUtils.isEmpty(sharePre.getPres("account"))) {
				Log.e("TimerUpLocation", "-----连续上报---已经登录-----");
				ServiceUtil.startLxsbService(context);
			} else {
				Log.e("TimerUpLocation", "-----连续上报--------未登录");
			}
		}
	}

	/**
	 * Non-cancelable two-button dialog shared by the location and storage permission paths. The
	 * first button only dismisses it. The second opens this app's system details screen through a
	 * "package:" URI built from getPackageName(), so the user can grant the permission there.
	 */
	private void showLocationPermissionsDialog(String content){
		BaseAnimatorSet bas_in = new FlipVerticalSwingEnter();
		final NormalDialog dialog = new NormalDialog(this).style(1);
		dialog.title("提示").content(content).btnText("取消","去设置");
		dialog.showAnim(bas_in);
		dialog.show();
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnBtnClickL(new OnBtnClickL() {
			public void onBtnClick() {
				dialog.dismiss();
			}
		}, new OnBtnClickL() {
			public void onBtnClick() {
				dialog.dismiss();
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				Log.d(LOG_TAG, "getPackageName(): "+getPackageName());
				Uri uri = Uri.fromParts("package", getPackageName(), null);
				intent.setData(uri);
				startActivity(intent);
			}
		});
	}
	/**
	 * The listener runs for each location result. On success it stores longitude and latitude
	 * twice (under nowLon/nowLat and lo/la), along with province, city, country, radius, address,
	 * district and the current time in milliseconds, and sets bddwSuccess to "1". A null result or
	 * the failing location type sets bddwSuccess to "0" and hides the label. initFunctionModule
	 * and onResume read these preferences later.
	 */
	private void initLocation() {
		bdLocationClient = new BDLocationClient(this, new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				Message msg = new Message();
				StringBuffer sb = new StringBuffer();
				// 167: 服务端定位失败
				if (location != null && location.getLocType() != 167)
				{
					sharePre.putPres("nowLon", String.valueOf(location.getLongitude()));
					sharePre.putPres("nowLat", String.valueOf(location.getLatitude()));
					sharePre.putPres("province", location.getProvince());
					sharePre.putPres("city", location.getCity());
					sharePre.putPres("country", location.getCountry());
					
					sharePre.putPres("la", location.getLatitude() + "");  //纬度
					sharePre.putPres("lo", location.getLongitude() + ""); //经度
					// Stored as "province,city", e.g. a result with province P and city C gives
					// "P,C".
					sharePre.putPres("nowlocation", location.getProvince()+","+location.getCity());  //返回所在省+城市
					
					sharePre.putPres("bddwSuccess", "1");
					sharePre.putPres("LocType", location.getLocType() + "");
					sharePre.putPres("Raduis", location.getRadius() + "");
					sharePre.putPres("Location_content", location.getAddress().address);
					sharePre.putPres("Location_time", System.currentTimeMillis() + "");
					sharePre.putPres("bd_describ", location.getDistrict() );  //返回区县
					
					// 显示地址
					if (!TextUtils.isEmpty(location.getDistrict())) {
						tv_location.setVisibility(View.VISIBLE);
						tv_location.setText(location.getDistrict());
					} else {
						tv_location.setVisibility(View.GONE);
					}
				}else{
					tv_location.setVisibility(View.GONE);
					sharePre.putPres("bddwSuccess", "0");//定位失败
				}
			}
		});
		
	}
	
	/**
	 * Widgets and web views are set up even offline; only the update check and the video channel
	 * list task need a connection.
	 */
	private void doInit()
	{
		initParam();
		initWidget();
		initPageLayout();
		initWebview();
		if (CheckStateInterface.checkConnection(this))
		{
			checkUpdatecs();
			new GetVideoChannelListTask(this).execute();
		}
	}
	
	/**
	 * 初始化参数
	 */
	private void initParam()
	{
		application = (MyApp) getApplication();
		sharePre = new OptsharepreInterface(context);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Used as a pixel base: for example, a 1080 px wide screen gives 1080 / 22 = 49 px side
		// padding (integer division) and 1080 / 4 = 270 px grid items.
		mWidth = displayMetrics.widthPixels;
	}

	/**
	 * 初始化控件
	 */
	private void initWidget()
	{
		gif1 = (GifView) findViewById(R.id.gif1);
		// The GIF resource has to be set before the view plays it.
		gif1.setMovieResource(R.raw.kitty);//在播放前设置GIF资源
		tv_location = (TextView) findViewById(R.id.tv_location);
		tv_location.setVisibility(View.VISIBLE);
		ll_page_control = (LinearLayout) findViewById(R.id.ll_page_control);
		my_viewpager = (ViewPager) findViewById(R.id.my_viewpager);
		webview = (WebView) findViewById(R.id.webview);
		wv_lunbo = (WebView) findViewById(R.id.wv_lunbo);
		error_refresh_btn = (Button) findViewById(R.id.error_refresh_btn);
		relative_njzx_more = (RelativeLayout) findViewById(R.id.relative_njzx_more);
		relative_njzx_more.setPadding(mWidth / 22, 0, mWidth / 22, 0);
		relative_njzx_more.setOnClickListener(this);
		rlUpdateNotice = (RelativeLayout) findViewById(R.id.rlUpdateNotice);
		tvUpdateTitle = (TextView) findViewById(R.id.tvUpdateTitle);
		ivClose = (ImageView) findViewById(R.id.ivClose);
		// Tapping the update title needs write access to external storage on API 23 and later.
		// Once access is granted, an APK already present for newvercode brings up the install
		// dialog; otherwise a download starts with mode 0, while the automatic check in
		// checkUpdatecs passes 1. A missing permission goes through the same rationale-or-request
		// choice as location, and the request result arrives under
		// REQUEST_STORAGE_READ_ACCESS_PERMISSION.
		tvUpdateTitle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//api-23权限控制
				if (Build.VERSION.SDK_INT>22) {
					// API 23 及以上需要动态申请存储权限
					if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
						if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							showLocationPermissionsDialog("由于您已经关闭手机存储权限,如需下载最新版本请打开该权限，是否打开?");
						} else {
							ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_READ_ACCESS_PERMISSION);
						}
					} else {
						if (UpdateVersion.getUninstallAPKInfo(HomeActivity.this, newvercode, "galsazo", "galsazo_normal"))// 要安装的APK文件是否存在
						{
							UpdateVersion.showInstallDialog(HomeActivity.this, "galsazo_normal", "galsazo");
						} else {
							UpdateVersion.doNewVersionUpdateNew(context, 0, "com.dordanix.galsazo_normal", application.getNewVername(), rlUpdateNotice);
						}
					}
				} else {
					// API 22 及以下无需动态申请权限
					if (UpdateVersion.getUninstallAPKInfo(HomeActivity.this, newvercode, "galsazo", "galsazo_normal"))// 要安装的APK文件是否存在
					{
						UpdateVersion.showInstallDialog(HomeActivity.this, "galsazo_normal", "galsazo");
					} else {
						UpdateVersion.doNewVersionUpdateNew(context, 0, "com.dordanix.galsazo_normal", application.getNewVername(), rlUpdateNotice);
					}
				}
			}
		});

		ivClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rlUpdateNotice.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * 初始化布局
	 */
	private void initPageLayout()
	{
		((TextView) findViewById(R.id.titleFirst)).setText("农机直通车");
		// The title text is set before the grid is built.
		initFunctionModule();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Restores the district text saved by the location callback, so the label is filled in
		// again when the activity returns to the foreground.
		if(!TextUtils.isEmpty(sharePre.getPres("bd_describ")))
		{
			tv_location.setText(sharePre.getPres("bd_describ"));
		}
		else
		{
			tv_location.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		
	}
	
	/**
	 * 初始化功能布局
	 */
	private void initFunctionModule()
	{
		// Page count is the ceiling of modules / 8: with 10 modules, 10 / 8 = 1.25 gives 2 pages;
		// with 8 modules, 1 page; with 0 modules, 0 pages and an empty pager. Each page is a
		// 4-column grid that receives the whole module list plus its page index, so its adapter is
		// what picks that page's eight entries. Each adapter is built with Double.parseDouble on
		// the stored nowLat and nowLon, so those preferences must hold numeric text at this point.
		addModulList();
		int listsize = moduleLists.size();
		PageCount = (int) Math.ceil(Float.valueOf(listsize) / 8);// 共多少页
		gridViewLists = new ArrayList<GridView>();// 显示的页数控制
		for (int i = 0; i < PageCount; i++)
		{
			MyGridView appPage = new MyGridView(this);
			MyGridViewAdapter gridViewAdapter = new MyGridViewAdapter(this, moduleLists, i, application.isLogin(),
					Double.parseDouble(sharePre.getPres("nowLat")),Double.parseDouble(sharePre.getPres("nowLon")));
			gridViewAdapter.setmWidth(mWidth / 4);
			gridViewAdapter.setPage(i);
			appPage.setAdapter(gridViewAdapter);
			appPage.setNumColumns(4);
			appPage.setSelector(new ColorDrawable(0));
			appPage.setGravity(Gravity.CENTER_VERTICAL);
			gridViewLists.add(appPage);
		}
		MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(this, gridViewLists);
		my_viewpager.setAdapter(viewPagerAdapter);
		// Page changes are reported to moudleViewPageListener.
		my_viewpager.setOnPageChangeListener(new moudleViewPageListener());
	}

	/**
	 * Pairs Constants.ids[i] with Constants.drawableIds[i] by index, so drawableIds must be at
	 * least as long as ids.
	 */
	private void addModulList()
	{
		moduleLists = new ArrayList<Map<String, Integer>>();

		for (int i = 0; i < Constants.ids.length; i++)
		{
			Map<String, Integer> map = new HashMap<String, Integer>();
			map.put("resId", Constants.drawableIds[i]);
			map.put("resName", Constants.ids[i]);
			moduleLists.add(map);
		}

	}

	/**
	 * 初始化webview
	 */
	private void initWebview()
	{
		// Order: the key listeners first, then the main WebView settings and its URL check, then
		// the carousel.
		initListeners();// 监听
		initUI();// webview基本操作
		initLunbo();
	}

	
	/**
	 * Carousel WebView: JavaScript, DOM storage and an app cache of 8 MB (1024 * 1024 * 8 =
	 * 8388608 bytes) in the private "cache" directory. LOAD_CACHE_ELSE_NETWORK serves a cached
	 * copy whenever one exists, even a stale one. Below API 19, images start off and
	 * MyWebViewClientLunBo turns them on in onPageFinished, so text renders first.
	 */
	private void initLunbo () {
		wv_lunbo.getSettings().setJavaScriptEnabled(true);
		wv_lunbo.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		wv_lunbo.getSettings().setSupportZoom(false);
		wv_lunbo.getSettings().setBuiltInZoomControls(false);
		wv_lunbo.getSettings().setDefaultTextEncodingName("UTF-8");

		wv_lunbo.setWebViewClient(new MyWebViewClientLunBo());
		wv_lunbo.setDownloadListener(new MyWebViewDownLoadListener());
		// 开启 HTML5 的 localStorage 本地存储
		wv_lunbo.getSettings().setDomStorageEnabled(true);
		wv_lunbo.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCacheDir = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
		wv_lunbo.getSettings().setAppCachePath(appCacheDir);
		wv_lunbo.getSettings().setAllowFileAccess(true);
		wv_lunbo.getSettings().setAppCacheEnabled(true);
		wv_lunbo.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 设置缓存模式

		if (Build.VERSION.SDK_INT >= 19) {
			wv_lunbo.getSettings().setLoadsImagesAutomatically(true);
		} else {
			wv_lunbo.getSettings().setLoadsImagesAutomatically(false);
		}
		wv_lunbo.setWebChromeClient(new WebChromeClient());
		// On a back key press, navigating back in the news WebView consumes the event. When it
		// cannot go back, the launcher home screen is started and the event is still reported as
		// unhandled.
		wv_lunbo.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
						webview.goBack();
						return true;
					} else if (keyCode == KeyEvent.KEYCODE_BACK) {
						Intent i = new Intent(Intent.ACTION_MAIN);
						i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						i.addCategory(Intent.CATEGORY_HOME);
						startActivity(i);
					}
				}
				return false;
			}
		});
		String url = "http://www.agri-portal.example/m_img.jspx";
		// The page loads at once here, and the URL check below then either loads it again on HTTP
		// 200 or shows the carousel error layout.
		wv_lunbo.loadUrl(url);
		checkWebViewUrl(wv_lunbo,url,2);
	}
	
	private void initListeners()
	{
		// Each key-down on the news WebView clears its child views, its cache including disk
		// files, and all cookies; returning false lets the key continue to other handlers.
		webview.setOnKeyListener(new View.OnKeyListener()
		{// 按键时清除缓存和 Cookie
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event)
					{
						if (event.getAction() == KeyEvent.ACTION_DOWN)
						{
							webview.removeAllViews();
							webview.clearCache(true);
							CookieManager.getInstance().removeAllCookie();
						}
						return false;
					}
				});
		webview.setOnClickListener(null);
	}

	/**
	 * News WebView: the same JavaScript, cache and image settings as the carousel, but its URL is
	 * not loaded here; checkWebViewUrl loads it only after a 200 response.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initUI()
	{
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webview.getSettings().setSupportZoom(false);
		webview.getSettings().setBuiltInZoomControls(false);
		webview.getSettings().setDefaultTextEncodingName("UTF-8");

		webview.setWebViewClient(new WebViewClient()
		{// 证书错误时中止加载
					@Override
					public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
					{
						handler.cancel();
					}
				});
		webview.setWebViewClient(new MyWebViewClient());
		webview.setDownloadListener(new MyWebViewDownLoadListener());
		// 开启 HTML5 的 localStorage 本地存储
		webview.getSettings().setDomStorageEnabled(true);
		webview.getSettings().setAppCacheEnabled(true);
		webview.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCacheDir = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
		webview.getSettings().setAppCachePath(appCacheDir);
		webview.getSettings().setAllowFileAccess(true);
		webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 设置缓存模式

		if (Build.VERSION.SDK_INT >= 19)
		{
			webview.getSettings().setLoadsImagesAutomatically(true);
		}
		else
		{
			webview.getSettings().setLoadsImagesAutomatically(false);
		}
		webview.setWebChromeClient(new WebChromeClient());

		// Returning false leaves every touch to the WebView's own scrolling and link handling.
		webview.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				return false;
			}
		});
		// Back goes to the previous page and consumes the key; with no history the launcher home
		// is started and the key is not consumed.
		webview.setOnKeyListener(new View.OnKeyListener()
		{// 点击后退
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event)
					{
						if (event.getAction() == KeyEvent.ACTION_DOWN)
						{
							if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack())
							{
								webview.goBack();
								return true;
							}
							else if (keyCode == KeyEvent.KEYCODE_BACK)
							{
								Intent i = new Intent(Intent.ACTION_MAIN);
								i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
								i.addCategory(Intent.CATEGORY_HOME);
								startActivity(i);
							}
						}
						return false;
					}
				});
		String url = "http://www.agri-portal.example/mobileNjzx.jspx?channelId=188";
		checkWebViewUrl(webview,url,1);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.relative_njzx_more:// 咨询更多
			Intent intent = new Intent();
			intent.setClass(this, NewsActivity.class);
			startActivity(intent);
			break;
		}
	}

	/**
	 * 检查更新 并且修改更新提醒
	 */
	private void checkUpdatecs()
	{
		// Checks the server for a newer build of this package; the result comes back on the
		// listener as a map of strings.
		CheckVersionTask checkTask = new CheckVersionTask(this, "http://www.agri-portal.example/d/", "galsazo_normal.apk",
				"com.dordanix.galsazo_normal", "galsazo_normal", "农机直通车-大众版", "galsazo",
				1);
		checkTask.setListener(new TaskInf()
		{
			@Override
			public void onPreExecute()
			{

			}
			@SuppressWarnings("unchecked")
			@Override
			public void isSuccess(Object result)
			{
				// Needs the "IsUpdate" key in the result map. When it is "true", the new version
				// code, the new version name, the update flag and checkTime are stored first, and
				// only then is the update acted on. For type "1" the update is handled at once:
				// the install dialog if the APK for that version is already present, otherwise a
				// download with mode 1. Any other type only shows the notice bar, leaving the
				// download to a tap on the update title.
				HashMap<String, String> maps = (HashMap<String, String>) result;
				if (maps.get("IsUpdate").equals("true"))
				{
				    newvercode  = Integer.parseInt(maps.get("newVerCode").toString());
					application.setNewVername(maps.get("newVerName").toString());
					application.setUpdate(true);
					sharePre.putPres("checkTime", maps.get("checkTime").toString());
					if (maps.get("type").equals("1"))
					{
						if (UpdateVersion.getUninstallAPKInfo(context, UIUtil.tryToInteger(maps.get("newVerCode")), "galsazo", "galsazo_normal"))// 要安装的APK文件是否存在
						{
							UpdateVersion.showInstallDialog(context, "galsazo_normal", "galsazo");
						}
						else
						{
							UpdateVersion.doNewVersionUpdateNew(context, 1, "com.dordanix.galsazo_normal", application.getNewVername(), rlUpdateNotice);
						}
					}
					else
					{
						UIUtil.showView(rlUpdateNotice);
					}
				}
			}
		});
		checkTask.execute();
	}

	/**
	 * whichOne selects the target: 1 is the news WebView and its error layout, any other value is
	 * the carousel. The background task opens a connection and returns the HTTP status, or -1 when
	 * any exception occurs, so an unreachable host, a redirect such as 301 or a 500 all count as
	 * failure. On failure the loader GIF is hidden, the matching error layout is shown and the
	 * refresh button repeats this check with the same URL. On 200 the page is loaded and the error
	 * layout is hidden. A null or empty URL does nothing except set the button color.
	 */
	private void checkWebViewUrl(final WebView webView, final String url, final int whichOne) {
		error_refresh_btn.setTextColor(getResources().getColor(R.color.error_webview));
		if (url != null && !url.equals("")) {
			new AsyncTask<String, Void, Integer>() {
				@Override
				protected Integer doInBackground(String... params) {
					int responseCode = -1;
					HttpURLConnection connection = null;
					try {
						URL url = new URL(params[0]);
						connection = (HttpURLConnection) url.openConnection();
						responseCode = connection.getResponseCode();
					} catch (Exception e) {
						Log.wtf("Loading webView error:错误" + e.getMessage(), url);
					} finally {
						if (connection != null) {
							connection.disconnect();
						}
					}
					return responseCode;
				}

				@Override
				protected void onPostExecute(Integer result) {
					// result is unboxed here, and -1 from an exception also fails this test.
					if (result != HttpURLConnection.HTTP_OK) {
						gif1.setVisibility(View.GONE);
						if (whichOne == 1) {
							findViewById(R.id.error_includelayout).setVisibility(View.VISIBLE);
						} else {
							findViewById(R.id.error_includelayout_lunbo).setVisibility(View.VISIBLE);
						}

						error_refresh_btn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (whichOne == 1) {
									checkWebViewUrl(webview, url, 1);
								} else {
									checkWebViewUrl(wv_lunbo, url, 2);
								}

							}
						});
					} else {
						if (whichOne == 1) {
							webView.loadUrl(url);
							findViewById(R.id.error_includelayout).setVisibility(View.GONE);
						} else {
							wv_lunbo.loadUrl(url);
							findViewById(R.id.error_includelayout_lunbo).setVisibility(View.GONE);
						}

					}
				}
			}.execute(url);
		}
	}

	/**
	 * Link handling for the news WebView: every navigation opens WebViewActivity with the URL and
	 * the recommendation title, and returning true keeps this view on its current page.
	 */
	private class MyWebViewClient extends WebViewClient
	{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			Intent intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("zixun_title", zixun_title);
			startActivity(intent);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{

			super.onPageStarted(view, url, favicon);

		}

		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);

			// Re-enables images deferred on API levels below 19, after the first page has
			// rendered.
			if (!webview.getSettings().getLoadsImagesAutomatically())
			{
				webview.getSettings().setLoadsImagesAutomatically(true);
			}
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
		{
			// A page with a certificate error stops loading instead of proceeding.
			handler.cancel();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
		{
			super.onReceivedError(view, errorCode, description, failingUrl);
			// On a load error the WebView stops loading and its content is cleared, instead of
			// showing the WebView's error page.
			view.stopLoading();
			view.clearView();
		}
	}


	/**
	 * Carousel links open WebViewActivity the same way, under the advertisement title.
	 */
	private class MyWebViewClientLunBo extends WebViewClient
	{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("zixun_title", "广告");
			startActivity(intent);
			return true;
		}
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{

			super.onPageStarted(view, url, favicon);

		}

		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);

			if (!wv_lunbo.getSettings().getLoadsImagesAutomatically())
			{
				wv_lunbo.getSettings().setLoadsImagesAutomatically(true);
			}
		}
	}
	/**
	 * Download links from either WebView are handed to whatever app handles ACTION_VIEW for the
	 * URL, and this activity then finishes. With no matching app, startActivity throws
	 * ActivityNotFoundException.
	 */
	private class MyWebViewDownLoadListener implements DownloadListener
	{
		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
		{
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			finish();
		}
	}


	/**
	 * Progress callback for both WebViews: the shared GIF is visible while progress is under 100
	 * and hidden at 100, so whichever view reported last decides its state.
	 */
	public class WebChromeClient extends android.webkit.WebChromeClient
	{

		@Override
		public void onProgressChanged(WebView view, int newProgress)
		{
			if(newProgress==100){
				
				gif1.setVisibility(View.GONE);//加载完网页进度条消失
			}
			else{
				
				gif1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
			}
			super.onProgressChanged(view, newProgress);
		}

	}

	/**
	 * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult;
	 * the two must stay distinct.
	 */
	protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
	protected static final int REQUEST_LOCATION_PERMISSION = 102;//添加位置权限请求码

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					if (UpdateVersion.getUninstallAPKInfo(this, newvercode, "galsazo", "galsazo_normal"))// 要安装的APK文件是否存在
					{
						UpdateVersion.showInstallDialog(HomeActivity.this, "galsazo_normal", "galsazo");
					} else {
						UpdateVersion.doNewVersionUpdateNew(context, 0, "com.dordanix.galsazo_normal", application.getNewVername(), rlUpdateNotice);
					}
				} else {
					showLocationPermissionsDialog("由于您已经关闭手机存储权限,如需下载最新版本请打开该权限，是否打开?");
				}
				break;
			case REQUEST_LOCATION_PERMISSION:
				if (grantResults != null && grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {//用户授予该权限
					initLocation();
					if (!TextUtils.isEmpty(sharePre.getPres("account"))) {
						Log.e("TimerUpLocation", "-----连续上报---已经登录-----");
						ServiceUtil.startLxsbService(context);
					} else {
						Log.e("TimerUpLocation", "-----连续上报--------未登录");
					}
				}else {//用户拒绝该权限
					showLocationPermissionsDialog("由于您已经关闭位置权限，农机直通车部分功能将会出现异常，是否打开定位权限？");
				}
				break;
		}
	}

	/**
	 * Set on the module ViewPager in initFunctionModule; none of its callbacks changes any state.
	 */
	public class moudleViewPageListener implements ViewPager.OnPageChangeListener
	{
		@Override
		public void onPageScrollStateChanged(int index)
		{

		}
		@Override
		public void onPageScrolled(int index, float x, int y)
		{
			
		}
		@Override
		public void onPageSelected(int position)
		{
			if (position >= PageCount)
			{
				
			}
		}
	}
	
}
