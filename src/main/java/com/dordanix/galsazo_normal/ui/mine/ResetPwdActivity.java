package com.dordanix.galsazo_normal.ui.mine;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.service.emcuser.EmcSmsServiceI;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.receiver.SMSReceiver;
import com.dordanix.galsazo_normal.ui.BaseActivity;

import java.util.List;

import emc.client.NaispWsContextEmc;

/**
 * @ClassName: ResetPwdActivity.java
 * @Description:忘记密码第一步：验证手机号码，第二步在ResetPwdNextActivity设置新密码
 */
public class ResetPwdActivity extends BaseActivity {

	private static final int REQUEST_RESET_PWD = 1;
	private static final String URL = "http://ws.service.example/WebService/request";

	private Button btnSendVerificationCode;//发送验证码按钮
	private EditText etVerificationCode;//验证码编辑框
	private Button btnResetpwdNext;
	private EditText etPhone;// 手机号码框
	private TimeCount time;
	private OptsharepreInterface sharePre;
	private SMSReceiver smsReceiver;
	/** ResetPwdNextActivity改的是sharePre中guid的密码，返回后恢复原来的guid */
	private String oldGuid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_reset_pwd_activity);
		time = new TimeCount(180000, 1000);
		etPhone = (EditText) findViewById(R.id.etPhone);
		etVerificationCode = (EditText) findViewById(R.id.register_Edit_VerificationCode);
		btnSendVerificationCode = (Button) findViewById(R.id.register_Btn_sendVerificationCode);
		btnResetpwdNext = (Button) findViewById(R.id.btnResetpwdNext);
		TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("找回密码");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		sharePre = new OptsharepreInterface(this);
		btnResetpwdNext.setText("下一步");
		setListener();
	}

	private void setListener() {
		btnResetpwdNext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (validate()) {
					new CheckPhoneTask(etPhone.getText().toString().trim(),
							etVerificationCode.getText().toString().trim()).execute();
				}
			}
		});
		btnSendVerificationCode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (TextUtils.isEmpty(etPhone.getText().toString().trim())
						|| etPhone.getText().length() != 11) {
					UIUtil.showMsg(ResetPwdActivity.this, "请输入有效的手机号码");
				} else {
					time.start();
					new SendYZMTask(etPhone.getText().toString()).execute();
				}
			}
		});
		//从短信中获取验证码
		IntentFilter filter = new IntentFilter();
		filter.addAction(SMSReceiver.SMSACTION);
		smsReceiver = new SMSReceiver(new GetSMS());
		registerReceiver(smsReceiver, filter);
	}

	private class GetSMS implements SMSReceiver.GetGalsazoSms {
		@Override
		public void returnSmsData(String smsData) {
			etVerificationCode.setText(smsData);
		}
	}

	public boolean validate() {
		boolean valid = false;
		if (TextUtils.isEmpty(etPhone.getText())) {
			UIUtil.showMsg(this, "请输入手机号码");
		} else if (etPhone.getText().length() != 11) {
			UIUtil.showMsg(this, "请输入有效的手机号码");
		} else if (TextUtils.isEmpty(etVerificationCode.getText())) {
			UIUtil.showMsg(this, "请输入验证码");
		} else {
			valid = true;
		}
		return valid;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_RESET_PWD) {
			if (TextUtils.isEmpty(oldGuid)) {
				sharePre.removePre("guid");
			} else {
				sharePre.putPres("guid", oldGuid);
			}
			// 用新密码重新登录
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("isPhoneLogin", false);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * 校验验证码，并查出该手机号码的用户
	 */
	class CheckPhoneTask extends AsyncTask<String, Integer, Tuser> {
		private String phone, yzm;
		private String msg;
		private SVProgressHUD pd;

		public CheckPhoneTask(String phone, String yzm) {
			this.phone = phone;
			this.yzm = yzm;
		}

		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(ResetPwdActivity.this);
			pd.showWithStatus("正在验证", true);
		}

		@Override
		protected Tuser doInBackground(String... params) {
			try {
				EmcSmsServiceI smsService = NaispWsContextEmc.getContext(URL)
						.getManager(EmcSmsServiceI.class, 10000);
				String result = smsService.compareYZM(yzm, phone);
				if (!"ok".equals(result)) {
					msg = "验证码校验失败";
					return null;
				}
				EmcUserCenterServiceI service = NaispWsContextEmc.getContext(URL)
						.getManager(EmcUserCenterServiceI.class, 10000);
				List<Tuser> users = service.getUserByNameAndMobile(phone);
				if (users != null) {
					for (Tuser user : users) {
						if (phone.equals(user.getMobileNum()) && !TextUtils.isEmpty(user.getGuid())) {
							return user;
						}
					}
				}
				msg = "该手机号码未注册";
				return null;
			} catch (Exception e) {
				e.printStackTrace();
				msg = "请求服务器异常";
				return null;
			}
		}

		@Override
		protected void onPostExecute(Tuser user) {
			if (pd != null) {
				pd.dismiss();
			}
			if (user == null) {
				UIUtil.showMsg(ResetPwdActivity.this, msg);
				return;
			}
			oldGuid = sharePre.getPres("guid");
			sharePre.putPres("guid", user.getGuid());
			Intent intent = new Intent(ResetPwdActivity.this, ResetPwdNextActivity.class);
			startActivityForResult(intent, REQUEST_RESET_PWD);
		}
	}

	class SendYZMTask extends AsyncTask<String, Integer, String> {
		private String phone;
		private SVProgressHUD pd;

		public SendYZMTask(String phone) {
			this.phone = phone;
		}

		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(ResetPwdActivity.this);
			pd.showWithStatus("正在获取验证码", true);
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				EmcSmsServiceI smsService = NaispWsContextEmc.getContext(URL)
						.getManager(EmcSmsServiceI.class, 10000);
				return smsService.sendYZM(phone);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(String result) {
			if (pd != null) {
				pd.dismiss();
			}
			if ("success".equals(result)) {
				UIUtil.showMsg(ResetPwdActivity.this, "验证码发送成功", false);
			} else {
				UIUtil.showMsg(ResetPwdActivity.this, "验证码发送失败");
				time.cancel();
				time.onFinish();
			}
		}
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			btnSendVerificationCode.setText("重新获取验证码");
			btnSendVerificationCode.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			btnSendVerificationCode.setClickable(false);
			btnSendVerificationCode.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		time.cancel();
		unregisterReceiver(smsReceiver);
	}
}
