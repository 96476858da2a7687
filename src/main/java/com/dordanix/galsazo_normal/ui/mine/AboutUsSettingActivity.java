/*
 * Shows a fixed "about us" page: a title bar whose back button closes the screen, the version text
 * and the hotline. Tapping the hotline dials it through UIUtil.tryToDial.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.util.Config;
import com.dordanix.galsazo_normal.widget.MyExpandTextView;

public class AboutUsSettingActivity extends Activity implements View.OnClickListener {
	private Activity ac;

	TextView tvVersion;
	ImageView ivLogo;
	TextView tvLogo;
	TextView tvHotline;
	MyExpandTextView myExpandTextViewNoOpenUser;

	private String strHotline;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us_setting);

		// Kept so the anonymous back-button listener can finish this activity.
		ac = this;
		initView();
		initListener();
	}

	/**
	 * Sets or clears only the translucent-status bit on the window's current flags, leaving the
	 * others as they were. The change takes effect when the attributes are written back.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	private void initView() {
		final TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("关于我们");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		// 左按钮点击监听
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ac.finish();
			}
		});
		strHotline = getResources().getString(R.string.hotlineText);
		tvVersion = (TextView) findViewById(R.id.tv_version);
		// Strips "ver:" and "build:" from the version name and puts the Chinese label in front.
		tvVersion.setText("版本号" + Config.getVerName(this).replace("ver:", "").replace("build:", ""));

		ivLogo = (ImageView) findViewById(R.id.iv_logo);
		tvLogo = (TextView) findViewById(R.id.tv_logo);
		tvHotline = (TextView) findViewById(R.id.tv_hotline);
		tvHotline.setText(strHotline);
		myExpandTextViewNoOpenUser = (MyExpandTextView) findViewById(R.id.myExpandTextViewNoOpenUser);
	}

	private void initListener() {
		tvHotline.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_hotline:
				// Creates the dialing listener and calls it directly instead of attaching it to a
				// view.
				new BtnPhoneCallOnClickListener(strHotline).onClick(view);
				break;
		}
	}

	private class BtnPhoneCallOnClickListener implements View.OnClickListener {

		private String mobile;

		public BtnPhoneCallOnClickListener(String mobile) {
			this.mobile = mobile;
		}

		@Override
		public void onClick(View v) {
			UIUtil.tryToDial(AboutUsSettingActivity.this, mobile, "尊敬的用户，正在为您接通农机直通车客服热线:");
		}

	}

}
