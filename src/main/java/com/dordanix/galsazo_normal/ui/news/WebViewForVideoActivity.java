/*
 * Shows a web page in a WebView, opened with the url, zixun_title and type extras, and supports
 * switching its player into fullscreen. onCreate turns on StrictMode, reads the extras, builds the
 * title bar and the WebView settings, and loads the url. When the page asks for fullscreen,
 * mWebChromeClient moves the player view into the video_view frame, hides the WebView and forces
 * landscape; hiding reverses this. xCustomView is the shared state that onKeyDown checks to decide
 * whether Back leaves fullscreen or closes the screen. posturl is a separate blocking HTTP GET
 * helper that returns either the body or an error message.
 */
package com.dordanix.galsazo_normal.ui.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.util.UIUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/** 
 * 用 WebView 播放视频的界面，支持全屏播放
 */

public class WebViewForVideoActivity extends FragmentActivity {
	private WebView videowebview;
	private FrameLayout videoview;
	private TitleBar titleBar;
	/**
	 * Fullscreen view handed over by the page; null whenever fullscreen is not showing.
	 */
	private View xCustomView;
	private String url;
	/**
	 * Must be told when the fullscreen view goes away; set together with xCustomView.
	 */
	private WebChromeClient.CustomViewCallback xCustomViewCallback;
	private mWebChromeClient mWebchromeclient;
	private Boolean islandport = true;// 表示 是否竖屏 ,默认刚开始为竖屏
	String title = "";  //获取到的新闻的标题
	String type = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// 将需要的属性都设置好
		manageException();
		doinit();
	}

	/**
	 * Order matters: the extras must be read before the title bar uses title, and initWidgets must
	 * find the WebView before initListeners and initUI touch it.
	 */
	private void doinit() {
		initParam();
		initWidgets();
		initListeners();
		initUI();
	}

	private void initParam() {
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("zixun_title");
		type = getIntent().getStringExtra("type");
	}

	private void initWidgets() {
		setContentView(R.layout.layout_galsazo_video_play);
		videoview = (FrameLayout) this.findViewById(R.id.video_view);
		videowebview = (WebView) this.findViewById(R.id.video_webview);
		titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle(title);
        titleBar.setTitlePosi(Gravity.CENTER);
        titleBar.setTitleTextColor(Color.WHITE);
        titleBar.setLeftImage(R.drawable.title_back_organge);
        titleBar.setLeftButtonClick(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
            	// The title bar's back button steps back through the WebView history first and
            	// closes the screen only at the first page.
            	if (videowebview.canGoBack()) {
					videowebview.goBack();
				} else {
					finish();
				}
            };
        });
	}

	private void initListeners() {
		// 按下任意键时关闭页面并清理缓存和 Cookie
		videowebview.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Any key press closes the screen here, but returning false leaves the event
				// unconsumed for further handling.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					finish();
					videowebview.removeAllViews();
					videowebview.clearCache(true);
					CookieManager.getInstance().removeAllCookie();
				}

				return false;
			}
		});

		videowebview.setOnClickListener(null);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initUI() {
		videowebview.getSettings().setJavaScriptEnabled(true);
		videowebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(
				true);
		videowebview.getSettings().setSupportZoom(false);
		videowebview.getSettings().setBuiltInZoomControls(false);
		videowebview.getSettings().setDefaultTextEncodingName("UTF-8");
		videowebview.setHorizontalScrollBarEnabled(false);
		videowebview.setVerticalScrollBarEnabled(false);
		videowebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// loadUrl returns at once and loads asynchronously, while the remaining settings and both
		// clients are set just after it.
		videowebview.loadUrl(url);

		videowebview.setWebViewClient(new MyvideowebviewClient());

		videowebview.getSettings().setPluginState(PluginState.ON); // 可以使用插件
		videowebview.getSettings().setDomStorageEnabled(true);
		videowebview.getSettings().setAppCacheMaxSize(1024 * 1024 * 8); // 设置缓冲的大小为 8M
		String cacheDirPath = this.getApplicationContext().getDir("cache",
				MODE_PRIVATE).getPath();
		videowebview.getSettings().setAppCachePath(cacheDirPath); // 应用缓存的路径
		videowebview.getSettings().setAllowFileAccess(true); // 设置可以访问文件
		videowebview.getSettings().setAllowFileAccessFromFileURLs(false);
		videowebview.getSettings().setAllowUniversalAccessFromFileURLs(false);
		videowebview.getSettings().setAllowContentAccess(true);
		videowebview.getSettings().setAppCacheEnabled(true); // 支持使用缓存的
		videowebview.getSettings().setBuiltInZoomControls(false); // 不启用 网页原本的
																	// 缩放按钮
		videowebview.getSettings().setUseWideViewPort(true);
		videowebview.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
		videowebview.getSettings().setLayoutAlgorithm(
				LayoutAlgorithm.SINGLE_COLUMN);
		// Cached copies are used whenever present, even if expired, and the network only when
		// nothing is cached.
		videowebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		videowebview.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		mWebchromeclient = new mWebChromeClient();
		videowebview.setWebChromeClient(mWebchromeclient);
		xCustomView = null;
		// A view holds a single key listener, so this one takes over from the one set in
		// initListeners. Back walks the WebView history; at the first page it closes the screen,
		// clears cache and cookies, and returns false so onKeyDown also sees the key.
		videowebview.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// webview 已经被加载到焦点上了，这个时候返回键
				// 第一次返回后字段已置空，交给 onKeyDown 处理
				if (videowebview == null) {
					return false;
				}
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK
							&& videowebview.canGoBack()) {
						videowebview.goBack();
						return true;
					} else if (keyCode == KeyEvent.KEYCODE_BACK) {
						finish();
						videowebview.removeAllViews();
						videowebview.clearCache(true);
						CookieManager.getInstance().removeAllCookie();
					}
				}

				return false;
			}
		});

	}

	/**
	 * Back first leaves fullscreen if it is showing; otherwise it blanks the page, drops the
	 * WebView reference and closes. Returning true means every key that reaches here is consumed,
	 * including keys with no case below.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 在这里同样需要做处理 调节音量的参数

		AudioManager mAudioManager = (AudioManager) this.getSystemService(
				Context.AUDIO_SERVICE);
		int currentVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (inCustomView()) {
				hideCustomView();
				return true;
			}
			if (videowebview != null) {
				videowebview.loadUrl("about:blank"); // 释放WebView的资源
			}
			videowebview = null;
			finish();

		}

		// Moves the music stream one step and shows the system volume UI; for example, at volume
		// 5, Volume Up asks for 6 and Volume Down for 4.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					currentVolume + 1, AudioManager.FLAG_SHOW_UI);
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					currentVolume - 1, AudioManager.FLAG_SHOW_UI);

		return true;
	}

	public boolean inCustomView() {
		return (xCustomView != null);
	}

	/**
	 * Goes through the chrome client so fullscreen closes by the same steps whether Back or the
	 * page ends it.
	 */
	public void hideCustomView() {
		mWebchromeclient.onHideCustomView();

	}

	public class mWebChromeClient extends WebChromeClient {

		private Bitmap xdefaltvideo;
		private View xprogressvideo;

		@Override
		public void onShowCustomView(View view,
				WebChromeClient.CustomViewCallback callback) {
			// Landscape is requested and the WebView hidden before the check below, so a second
			// request while fullscreen is already showing is refused through its callback and
			// leaves the screen as it is.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			videowebview.setVisibility(View.GONE);
			if (xCustomView != null) {
				callback.onCustomViewHidden();
				return;
			}

			// The page's player view goes into the video_view frame; recording it makes
			// inCustomView true until onHideCustomView runs.
			videoview.addView(view);
			xCustomView = view;
			xCustomViewCallback = callback;
			videoview.setVisibility(View.VISIBLE);

		}

		@Override
		public void onHideCustomView() {
			// With no fullscreen view showing this returns at once, so a second call has no
			// further effect.
			if (xCustomView == null) {
				return;
			}
			// Returns to portrait, removes the view and tells the page that fullscreen ended, then
			// shows the WebView again.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			xCustomView.setVisibility(View.GONE);
			videoview.removeView(xCustomView);
			xCustomView = null;
			videoview.setVisibility(View.GONE);
			xCustomViewCallback.onCustomViewHidden();

			// 只要将这个设置VISIBLE就完事了
			videowebview.setVisibility(View.VISIBLE);

		}

		@Override
		public void onReceivedTitle(WebView view, String title) {

			// Sets the activity's own title; the TitleBar keeps the zixun_title extra.
			WebViewForVideoActivity.this.setTitle(title);

		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		Log.i("testvideowebview", "=====<<<  onConfigurationChanged  >>>=====");

		super.onConfigurationChanged(newConfig);
		// Records the orientation in islandport, false for landscape and true for portrait; any
		// other value leaves it unchanged.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

			Log.i("videowebview", "   现在是横屏1");

			islandport = false;
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

			Log.i("videowebview", "   现在是竖屏1");
			// 表示此时是竖屏

			islandport = true;

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// With the field null, the WebView key listener's null check returns early for any later
		// key event.
		videowebview = null;
		finish();
	}

	private class MyvideowebviewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Links that UIUtil.openOutsideWebView accepts are handed off and consumed; every
			// other URL loads in this same WebView.
			if (UIUtil.openOutsideWebView(WebViewForVideoActivity.this, url)) {
				return true;
			}
			// Loading an http(s) link here and returning true keeps navigation inside this WebView.
			view.loadUrl(url);
			return true;
		}

		// 页面加载开始方法
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

		}

		// 页面加载完毕方法
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			view.getTitle();

		}
	}

	// 下载时交给系统打开链接

	private class MyvideowebviewDownLoadListener implements DownloadListener {
		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {

			// startActivity throws ActivityNotFoundException if no app can view this URI.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * 开启 StrictMode 检测磁盘读写、网络操作和泄漏的 SQLite 对象
	 */
	public void manageException() {
		// Thread checks only log, so disk or network work on this thread is reported but allowed;
		// the VM policy adds penaltyDeath, so a leaked SQLite object ends the process.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork() // 这里可以替换为detectAll()
																		// 就包括了磁盘读写和网络I/O
				.penaltyLog() // 打印logcat，当然也可以定位到dropbox，通过文件保存相应的log
				.build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects() // 探测SQLite数据库操作
				.penaltyLog().penaltyDeath().build());
	}

	/**
	 * 请求URL 并返回内容
	 */
	public String posturl(String URLs) {
		// Blocks the calling thread while connecting and reading, and on the main thread the
		// policy set in manageException logs the network access. Failures come back as message
		// strings, not exceptions, so a caller can only tell them from content by their text.
		String content = "";
		InputStream in = null;
		HttpURLConnection urlConn = null;
		URL url;
		// 连接网络
		try {
			url = new URL(URLs);
			urlConn = (HttpURLConnection) url
					.openConnection();
			in = urlConn.getInputStream();
		} catch (Exception e) {
			// Returned before the second try, so its finally block does not run on this path.
			return "Fail to establish http connection!" + e.toString();

		}
		// 转换返回的流信息
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					in, "utf-8"));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// readLine drops each line ending and a newline is added back, so a body of "a\r\nb"
			// comes out as "a\nb\n".
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			in.close();
			content = sb.toString();
		} catch (Exception e) {
			return "Fail to convert net stream!";
		} finally {
			// Runs on both success and read failure, closing the stream and disconnecting.
			try {
				in.close();
			} catch (IOException ignored) {
			}
			urlConn.disconnect();
		}
		return content;

	}
}
