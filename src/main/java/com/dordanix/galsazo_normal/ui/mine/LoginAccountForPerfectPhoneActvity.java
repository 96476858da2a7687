/*
 * Binds a phone number to a user handed in through the "Tuser" intent extra by checking an SMS
 * verification code. It can also log in by account and password when started with "isPhoneLogin"
 * set to false. onCreate builds the screen, reads the extras, registers an SMS receiver that fills
 * in the code field, and hides or shows the input rows for the chosen mode. The visible confirm
 * button validates the input, then runs LoginTelTask or LoginAccountTask. Each task ends in
 * toMain, which either finishes after saving the user to preferences or opens
 * LoginSettingActivity. The receiver is unregistered in onDestroy.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvonia.bean.JsonUser;
import com.cyvonia.bean.RoleCode;
import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.service.emcuser.EmcLoginServiceI;
import com.cyvonia.galsazo.emc.service.emcuser.EmcSmsServiceI;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.receiver.SMSReceiver;
import com.dordanix.galsazo_normal.receiver.SMSReceiver.GetGalsazoSms;
import com.dordanix.galsazo_normal.service.ServiceUtil;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.Config;
import com.dordanix.galsazo_normal.util.ImageUtil;

import emc.client.NaispWsContextEmc;

import java.util.List;

/**
 * 
 *         描述:登录界面
 */
public class LoginAccountForPerfectPhoneActvity extends BaseActivity {
	private EditText etPhone;
	private EditText etPwd;
	private Button btnLogin;
	private View btnForgetpwd;
	private View btnSendVerificationCode;
	private EditText etVerificationCode;
	/**
	 * Read from the intent in initParam, defaulting to true. It picks which input rows setUI
	 * shows, which branch validate checks and which task the confirm button starts.
	 */
	private boolean isPhoneLogin;
	private TextView otherLoginTv;
	private TextView otherregist;
	private MyApp application;
	private OptsharepreInterface sharePre;
	private RelativeLayout yzmlinear, login_pwdlinear;
	private SMSReceiver smsReceiver;
	/**
	 * In phone mode this must come from the "Tuser" extra. LoginTelTask reads its guid in the
	 * background, and toMain(false) reads its account, guid and mobile number.
	 */
	private Tuser myuser;

	/**
	 * The order matters: setUI reads isPhoneLogin, which initParam sets, and setListener attaches
	 * to views that initWidget looks up.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_tel_activity);
		initWidget();
		initParam();
		setUI();
		setListener();
	}

	private void initWidget() {
		TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("绑定手机号");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		// 左上角图片返回事件
		titleBar.setLeftImage(R.drawable.title_back_organge);
		// Back goes to LoginActivity and finishes this screen, so it is not left on the back
		// stack.
		titleBar.setLeftButtonClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginAccountForPerfectPhoneActvity.this, LoginActivity.class);
				startActivity(intent);
				finish();
			}
		});

		etPhone = (EditText) findViewById(R.id.etPhone);

		etVerificationCode = (EditText) findViewById(R.id.register_Edit_VerificationCode);
		btnSendVerificationCode = findViewById(R.id.register_Btn_sendVerificationCode);
		otherLoginTv = (TextView) findViewById(R.id.otherLoginTv);
		otherregist = (TextView) findViewById(R.id.otherregist);
		btnLogin = (Button) findViewById(R.id.btnLogin);
		// The shared layout's login button is hidden and btn_phone_ok is shown, so the user
		// reaches the btn_phone_ok listener in setListener.
		btnLogin.setVisibility(View.GONE);
		findViewById(R.id.btn_phone_ok).setVisibility(View.VISIBLE);

		etPwd = (EditText) findViewById(R.id.etPwd);
		btnForgetpwd = findViewById(R.id.btn_forgetpwd);
		btnForgetpwd.setVisibility(View.GONE);
		yzmlinear = (RelativeLayout) findViewById(R.id.yzmlinear);
		login_pwdlinear = (RelativeLayout) findViewById(R.id.login_pwdlinear);
	}

	private void initParam() {
		isPhoneLogin = getIntent().getBooleanExtra("isPhoneLogin", true);
		myuser = (Tuser) getIntent().getSerializableExtra("Tuser");
		application = (MyApp) getApplication();
		sharePre = new OptsharepreInterface(this);
		// The registration here is paired with unregisterReceiver in onDestroy; GetSMS receives
		// each SMS result and writes it into the code field.
		IntentFilter filter1 = new IntentFilter();
		filter1.addAction(SMSReceiver.SMSACTION);
		smsReceiver = new SMSReceiver(new GetSMS());
		registerReceiver(smsReceiver, filter1);
	}

	private void setUI() {
		otherLoginTv.setVisibility(View.GONE);
		otherregist.setVisibility(View.GONE);

		// Phone mode shows the verification-code row and hides the password row; account mode does
		// the reverse.
		if (isPhoneLogin) {
			// 手机号登录
			yzmlinear.setVisibility(View.VISIBLE);
			login_pwdlinear.setVisibility(View.GONE);
			otherLoginTv.setText(Html.fromHtml("<u>" + getResources().getString(R.string.otherlogin_pwd) + "</u>"));
		} else {
			// 账号登录
			yzmlinear.setVisibility(View.GONE);
			login_pwdlinear.setVisibility(View.VISIBLE);
			otherLoginTv.setText(Html.fromHtml("<u>" + getResources().getString(R.string.otherlogin_code) + "</u>"));
		}
	}

	private void setListener() {
		btnLogin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (validate()) {
					if (isPhoneLogin) {
						// 手机号登录
						new LoginTelTask(etPhone.getText().toString(), etVerificationCode.getText().toString())
								.execute();
					} else {
						// 账号登录
						new LoginAccountTask(etPhone.getText().toString(), etPwd.getText().toString()).execute();
					}
				}
			}
		});
		// Uses the same validate-then-dispatch logic as btnLogin, because this is the button
		// actually shown.
		findViewById(R.id.btn_phone_ok).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (validate()) {
					if (isPhoneLogin) {
						// 手机号登录
						new LoginTelTask(etPhone.getText().toString(), etVerificationCode.getText().toString())
								.execute();
					} else {
						// 账号登录
						new LoginAccountTask(etPhone.getText().toString(), etPwd.getText().toString()).execute();
					}
				}
			}
		});

		btnSendVerificationCode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The empty check uses trimmed text, but the length check uses the raw text. For
				// example, a leading space plus ten digits has length 11 and passes.
				if (TextUtils.isEmpty(etPhone.getText().toString().trim()) || etPhone.getText().length() != 11) {
					UIUtil.showMsg(LoginAccountForPerfectPhoneActvity.this, "请输入有效的手机号码");
				} else {
					new sendYZMTask(etPhone.getText().toString()).execute();
				}
			}
		});

		otherLoginTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restarts this activity with the mode flag flipped, so the new instance runs
				// setUI for the other mode.
				Intent intent = new Intent(LoginAccountForPerfectPhoneActvity.this, LoginAccountForPerfectPhoneActvity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("isPhoneLogin", !isPhoneLogin);
				startActivity(intent);
			}
		});
		// 注册
		otherregist.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginAccountForPerfectPhoneActvity.this, ReferenceRegistActivity.class);
				intent.putExtra("referenceRegist", true);
				startActivity(intent);
			}
		});
		// 忘记密码
		btnForgetpwd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(LoginAccountForPerfectPhoneActvity.this, ResetPwdActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * Checks run in order, and the first failure shows its message and returns false. Phone mode
	 * needs a non-blank phone of length 11 and a non-empty code; account mode needs only a
	 * non-blank account and a non-empty password.
	 */
	public boolean validate() {
		if (isPhoneLogin) { // 验证码登录
			if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
				UIUtil.showMsg(LoginAccountForPerfectPhoneActvity.this, "请输入手机号码");
				return false;
			}

			if (etPhone.getText().length() != 11) {
				UIUtil.showMsg(LoginAccountForPerfectPhoneActvity.this, "请输入有效的手机号码");
				return false;
			}

			if (TextUtils.isEmpty(etVerificationCode.getText())) {
				UIUtil.showMsg(LoginAccountForPerfectPhoneActvity.this, "请输入验证码");
				return false;
			}
		} else { // 密码登录
			if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
				UIUtil.showMsg(LoginAccountForPerfectPhoneActvity.this, "请输入帐号");
				return false;
			}
			if (TextUtils.isEmpty(etPwd.getText())) {
				UIUtil.showMsg(LoginAccountForPerfectPhoneActvity.this, "请输入密码");
				return false;
			}
		}
		return true;
	}

	/**
	 * 
	 * @param user
	 *            描述:保存用户信息到缓存
	 */
	private void saveUserInfo(Tuser user) {
		// Writes each field under a fixed preference key. A null role or role id is stored as "",
		// and a null area id as "". The login flag on the application is set only after the image
		// is saved.
		sharePre.putPres("account", user.getAccount());
		sharePre.putPres("guid", user.getGuid());
		sharePre.putPres("roleid", user.getRole() == null || user.getRole().getRoleId() == null ? ""
				: user.getRole().getRoleId().toString());
		sharePre.putPres("rolename", user.getRole() == null ? "" : user.getRole().getRoleName());
		sharePre.putPres("username", user.getUsername());
		sharePre.putPres("nickname", user.getNickname());
		sharePre.putPres("userid", user.getUserId());
		sharePre.putPres("mobileNumber", user.getMobileNum());
		sharePre.putPres("imageServiceURL", user.getImagePath());
		sharePre.putPres("address", user.getAddress());
		sharePre.putPres("userareaid", user.getUserAreaId() == null ? "" : user.getUserAreaId() + "");
		ImageUtil.saveImageToLocal(user.getImagesBlob(), sharePre);
		application.setLogin(true);
	}

	/**
	 * true means the user is complete, so the screen just finishes. false opens
	 * LoginSettingActivity with myuser's account, guid and phone, so myuser must be set first.
	 */
	private void toMain(boolean issuccess) {
		if (issuccess) {
			finish();
		} else {
			// 跳转至补全信息窗口
			Intent intent = new Intent(LoginAccountForPerfectPhoneActvity.this, LoginSettingActivity.class);
			intent.putExtra("account", myuser.getAccount());
			intent.putExtra("guid", myuser.getGuid());
			intent.putExtra("phone", myuser.getMobileNum());
			startActivity(intent);
			finish();
		}
	}

	// 账号登录
	class LoginAccountTask extends AsyncTask<String, Integer, JsonUser> {
		SVProgressHUD pd;
		private String phone;
		private String pwd;

		public LoginAccountTask(String name, String pwd) {
			this.phone = name;
			this.pwd = pwd;
		}

		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(LoginAccountForPerfectPhoneActvity.this);
			pd.showWithStatus("正在登录...", true);
		}

		@Override
		protected JsonUser doInBackground(String... params) {
			try {
				EmcLoginServiceI smsService = NaispWsContextEmc
						.getContext("http://api.service.example/WebService/request").getManager(EmcLoginServiceI.class, 10000);
				List<JsonUser> re = smsService.loginByAccount(phone, pwd,
						Config.getLocalIpAddress(LoginAccountForPerfectPhoneActvity.this));
				if (re != null && re.size() > 0) {
					return re.get(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(JsonUser result) {
			if (pd != null) {
				pd.dismiss();
			}
			// On success, push tags are set and the service started before the role check, so both
			// happen whether or not the role is complete.
			if (result != null) {
				String msg = result.getMsg();
				if (result.isSuccess()) {
					Tuser tuser = result.getUser();
					// 标签
					com.dordanix.galsazo_normal.util.UIUtil.setPushMsgTags(LoginAccountForPerfectPhoneActvity.this, tuser);
					// 开启服务
					ServiceUtil.startLxsbService(LoginAccountForPerfectPhoneActvity.this);

					// A missing role, a null role id, or an id equal to the UnknowRole code all
					// count as "no role". The returned user then becomes myuser so toMain(false)
					// can pass its fields on.
					if (tuser.getRole() == null || tuser.getRole().getRoleId() == null || RoleCode.UnknowRole.getCode() == tuser.getRole().getRoleId()) {
						// 未写入任何角色
						myuser = tuser;
						// 跳转至补全信息窗口
						toMain(false);
					} else {
						// 保存用户信息
						saveUserInfo(tuser);
						// 成功后跳转至主界面
						toMain(true);
					}
				} else {
					// Only the codes 972 and 973 get a message; any other failure code closes the
					// dialog silently.
					if (msg == "972" || "972".equals(msg)) {
						// 用户名不存在操作
						UIUtil.showMsg(LoginAccountForPerfectPhoneActvity.this, "账号不存在");
					}
					if (msg == "973" || "973".equals(msg)) {
						// 密码错误
						UIUtil.showMsg(LoginAccountForPerfectPhoneActvity.this, "密码错误");
					}

				}

			} else {
				UIUtil.showMsg(LoginAccountForPerfectPhoneActvity.this, "请求服务器异常");
			}
		}
	}

	// 手机号登录
	class LoginTelTask extends AsyncTask<String, Integer, String> {
		SVProgressHUD pd;
		private String phone;
		private String code;
		String vCode;
		String vPhone;
		String msg;

		public LoginTelTask(String name, String code) {
			this.phone = name;
			this.code = code;
		}

		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(LoginAccountForPerfectPhoneActvity.this);
			pd.showWithStatus("正在登录...", true);
			// The views are read here on the UI thread, because doInBackground runs on a worker
			// thread; the background step then uses these copies.
			vCode = etVerificationCode.getText().toString().trim();
			vPhone = etPhone.getText().toString().trim();

		}

		@Override
		protected String doInBackground(String... params) {
			try {
				EmcSmsServiceI smsservice = NaispWsContextEmc
						.getContext("http://api.service.example/WebService/request").getManager(EmcSmsServiceI.class, 10000);
				// Only "ok" from compareYZM leads to updateUser, which sends a Tuser that has just
				// myuser's guid and the new phone. Any other reply is passed through unchanged as
				// the message.
				String sms = smsservice.compareYZM(vCode, vPhone);

				if (sms == "ok" || sms.equals("ok")) {
					// build一个參数的Tuser 
					Tuser user = new Tuser();
					user.setGuid(myuser.getGuid());// 用户id
					user.setMobileNum(vPhone);// 手机号
					EmcUserCenterServiceI service = NaispWsContextEmc
							.getContext("http://api.service.example/WebService/request").getManager(EmcUserCenterServiceI.class,
									10000);
					msg = service.updateUser(user);
				} else {
					msg = sms;
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception turns into the string "false", which onPostExecute then shows to
				// the user as the message.
				msg = "false";
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String result) {
			if (pd != null) {
				pd.dismiss();
			}
			// This default stays only when result is null. A success clears it, and any other
			// result replaces it, so a failure string is shown as it is.
			String msg = "请求服务器异常";
			if (result != null) {
				// Either "ok" or "success" is taken as success, matching the possible returns of
				// compareYZM and updateUser.
				if ("ok".equals(result) || "success".equals(result)) { 
					msg = null;
					myuser.setMobileNum(etPhone.getText().toString().trim());
					// 标签
					com.dordanix.galsazo_normal.util.UIUtil.setPushMsgTags(LoginAccountForPerfectPhoneActvity.this, myuser);
					// 开启服务
					ServiceUtil.startLxsbService(LoginAccountForPerfectPhoneActvity.this);

					// This is the inverse of the account task's check: only a known, non-unknown
					// role leads to saving and finishing; otherwise the user goes to the
					// completion screen.
					if ((myuser.getRole() != null && myuser.getRole().getRoleId() != null && RoleCode.UnknowRole.getCode() != myuser.getRole().getRoleId())) {
						// 保存用户信息
						saveUserInfo(myuser);
						// 成功后跳转至主界面
						toMain(true);
					} else {
						// 未写入任何角色，跳转至补全信息窗口
						toMain(false);
					}
				} else {
					msg = result;
				}
			}

			if (!TextUtils.isEmpty(msg)) {
				UIUtil.showMsg(LoginAccountForPerfectPhoneActvity.this, msg);
			}

		}

	}

	// 发送验证码
	class sendYZMTask extends AsyncTask<String, Integer, String> {
		SVProgressHUD pd;
		private String phone;

		public sendYZMTask(String name) {
			this.phone = name;
		}

		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(LoginAccountForPerfectPhoneActvity.this);
			pd.showWithStatus("正在获取验证码", true);
		}

		@Override
		protected String doInBackground(String... params) {
			String s = null;
			try {
				EmcSmsServiceI smsService = NaispWsContextEmc
						.getContext("http://api.service.example/WebService/request").getManager(EmcSmsServiceI.class, 10000);
				s = smsService.sendYZM(phone);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return s;
		}

		@Override
		protected void onPostExecute(String result) {
			if (pd != null) {
				pd.dismiss();
			}
			if (result != null && "success".equals(result)) {
				UIUtil.showMsg(LoginAccountForPerfectPhoneActvity.this, "验证码发送成功");
			} else {
				UIUtil.showMsg(LoginAccountForPerfectPhoneActvity.this, "验证码发送失败");
			}
		}
	}

	// 短信获取
	private class GetSMS implements GetGalsazoSms {
		@Override
		public void returnSmsData(String smsData) {
			etVerificationCode.setText(smsData);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver registered in initParam.
		unregisterReceiver(smsReceiver); // 注销广播
	}

}
