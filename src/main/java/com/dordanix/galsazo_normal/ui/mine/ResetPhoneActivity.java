/*
 * First step of changing the bound phone number. It shows the number kept in shared preferences
 * under "mobileNumber". On the button press it opens ResetPhoneNextActivity, where the new number
 * is verified.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;

/**
 * @ClassName: ResetPhoneActivity.java
 * @Description:更换手机第一步
 */
public class ResetPhoneActivity extends BaseActivity {

	private View btnResetPhone;
	private OptsharepreInterface sharePre;
	private TextView tvPhoneNotice;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_reset_phone_activity);
		btnResetPhone = findViewById(R.id.btnResetPhone);

		TitleBar titleBarUtils = (TitleBar) this.findViewById(R.id.titleBar);
		titleBarUtils.setTitle("更换手机");
		titleBarUtils.setTitlePosi(Gravity.CENTER);
		titleBarUtils.setTitleTextColor(Color.WHITE);
		titleBarUtils.setLeftImage(R.drawable.title_back_organge);
		titleBarUtils.setLeftButtonClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The preferences wrapper has to exist before the notice text is set, because the number
		// shown is read from it.
		sharePre = new OptsharepreInterface(this);
		tvPhoneNotice = (TextView) this.findViewById(R.id.reset_phone_tv);
		tvPhoneNotice.setText("您当前的手机号码为"+sharePre.getPres("mobileNumber"));
		setListener();
	}

	private void setListener() {
		btnResetPhone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(ResetPhoneActivity.this,
						ResetPhoneNextActivity.class);
				startActivity(intent);
				// Finishing here keeps this screen off the back stack, so backing out of the
				// second step skips it.
				finish();
			}
		});
	}

}
