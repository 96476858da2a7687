/*
 * Shows the push notice screen by inflating activity_push_notice; it reads no extras and holds no
 * state.
 */
package com.dordanix.galsazo.modulepackage.push;

import android.app.Activity;
import android.os.Bundle;

import com.dordanix.galsazo.modulepackage.R;

/**
 * 显示推送信息
 *
 */
public class PushNoticeActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_notice);
	}
	
}
