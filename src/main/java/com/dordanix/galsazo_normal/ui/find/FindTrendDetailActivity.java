/*
 * Shows one post's detail page in a WebView. The post bean arrives under the "bean" intent extra,
 * and its guid, together with the user id and guid stored in preferences, forms the detail URL's
 * query. initUI enables JavaScript, registers a bridge object named imagelistner, and installs a
 * client that keeps navigation inside the view unless UIUtil.openOutsideWebView returns true.
 * After each page finishes loading, a script is injected that makes every img element call the
 * bridge's openImage, which opens ImagePagerActivity with that one image URL. Back, from the title
 * button or the key, steps through WebView history before closing.
 */
package com.dordanix.galsazo_normal.ui.find;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.cyvonia.galsazo.emc.bean.messagePublish.EmcDynamicManageBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.widget.WaitPageWebView;
import com.dordanix.galsazo_normal.util.UIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FindTrendDetailActivity extends BaseActivity {
	private EmcDynamicManageBean emsbInfoBean;
	private TitleBar titleBar;
	private OptsharepreInterface share;
	private WebView webview;
	private FrameLayout webviewLayout;
	private String url;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_detail_activity);
		
		share=new OptsharepreInterface(this);
		// The extra must be present, because a null bean throws while the URL is built.
		emsbInfoBean=(EmcDynamicManageBean) getIntent().getSerializableExtra("bean");	//从前一界面传递动态实体类
		// The preference values are joined in without URL encoding.
		url="http://emc.agri-portal.example/dynamicManageController/queryDetailByclient?guid="+emsbInfoBean.getGuid()+"&ios=galsazo_ios&userId="+share.getPres("userid")+"&userGuid="+share.getPres("guid");
		Log.wtf("url-dongtia", ""+url);
		
		findViewById(R.id.speechButton).setVisibility(View.GONE);
		
		webviewLayout=(FrameLayout) findViewById(R.id.webview);
		// Created in code rather than from the layout; initUI attaches it to webviewLayout as its
		// last step.
		webview=new WaitPageWebView(this,null);
		titleBar=(TitleBar) findViewById(R.id.titleBar);
		findViewById(R.id.ll_bottom).setVisibility(View.GONE);
	
		initTitle();
		initUI();
	}
	
	private void initTitle() {
		titleBar.setTitle("详情");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(-1);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (webview.canGoBack()) {
					webview.goBack();// 返回前一个页面
				} else {
					finish();
				}
			}
		});
	}
	
	/**
	 * 加载网址
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void initUI(){
		webview.getSettings().setJavaScriptEnabled(true);
		webview.loadUrl(url);

		webview.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
		
		webview.setWebViewClient(new MyWebViewClient());
		
		// Back first walks the history and consumes the key. Only when no history is left does it
		// finish and clear the cache and cookies, and CookieManager is app-wide, so cookies of
		// other WebViews go too.
		webview.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
						webview.goBack();
						return true;
					}
					
					if(keyCode == KeyEvent.KEYCODE_BACK){
						finish();
						webview.removeAllViews();
						webview.clearCache(true);
						CookieManager cookieManager = CookieManager.getInstance();   
						cookieManager.removeAllCookie();
					}
				}
				return false;
			}
		});
		webviewLayout.addView(webview);
	}
	
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {// 页面在Webview载入，而不是默认浏览器
			// Returning true in both branches keeps the system from handing the link to an
			// external browser.
			if (UIUtil.openOutsideWebView(FindTrendDetailActivity.this, url)) {
				return true;
			}
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// 在开始加载网页时会回调，tip:可以使用参数url控制允许加载的网站
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// 加载完成时回调
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageFinished(view, url);
			
			// html加载完成之后，添加监听图片的点击js函数
			addImageClickListner();
		}
	}
	
	// 注入js函数监听
	private void addImageClickListner() {
		// 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
		webview.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++)  " + "{"
				+ "    objs[i].onclick=function()  " + "    {  "
				+ "        window.imagelistner.openImage(this.src);  "
				+ "    }  " + "}" + "})()");
	}
	
	/**
	 * Only methods marked with the framework's JavascriptInterface annotation are exposed to page
	 * script, and these calls come in on a WebView worker thread, not the UI thread.
	 */
	public class JavascriptInterface {
		private Context context;

		public JavascriptInterface(Context context) {
			this.context = context;
		}

		@android.webkit.JavascriptInterface
		public void openImage(String img) {
			System.out.println(img);
			Intent intent = new Intent();
			Log.wtf("dada", img);
			List<String> list=new ArrayList<String>();
			list.add(img);
			// The image list is sent as a Serializable extra for ImagePagerActivity to read back.
			intent.putExtra("image_urls", (Serializable)list);
			intent.putExtra("image_index", 1);
			intent.setClass(FindTrendDetailActivity.this, ImagePagerActivity.class);
			startActivity(intent);
		}
	}
}
