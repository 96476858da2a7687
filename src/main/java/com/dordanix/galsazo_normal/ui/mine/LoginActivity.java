/*
 * A login screen with two modes, chosen by the "isPhoneLogin" extra. Phone mode takes a phone
 * number and an SMS code; account mode takes an account, a password and a picture code. onCreate
 * runs initWidget, initParam, setUI and setListener in that order, because setUI needs both the
 * views and the mode flag. The login button checks the input, then runs a background task that
 * calls the remote login service. On success, a user with a known role is saved to preferences and
 * the screen closes. A user whose role is unknown is held in myuser and handed to
 * LoginSettingActivity. An SMS receiver, registered at start and unregistered in onDestroy, fills
 * the code field.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvonia.bean.JsonUser;
import com.cyvonia.bean.RoleCode;
import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.bean.emcuser.EmcJsonUserBean;
import com.cyvonia.galsazo.emc.service.emcuser.EmcLoginServiceI;
import com.cyvonia.galsazo.emc.service.emcuser.EmcSmsServiceI;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.util.CodeUtils;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.receiver.SMSReceiver;
import com.dordanix.galsazo_normal.service.ServiceUtil;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.Config;
import com.dordanix.galsazo_normal.util.UIUtil;

import emc.client.NaispWsContextEmc;

import java.util.List;

public class LoginActivity extends BaseActivity {
	private MyApp application;
	private TitleBar titleBarUtils;
	private EditText etPhone, etPwd, etVerificationCode, etPictureCode;
	private View btnLogin, btnForgetpwd;
	private ImageView img_pictureCode;
	private TextView otherLoginTv, otherregist, tv_content;// 其他登陆方式
	private RelativeLayout yzmlinear, login_pwdlinear;
	private LinearLayout linear_pwd_pictureCode;
	/**
	 * Read from the intent in initParam. It decides which widgets setUI shows, which checks
	 * validate runs and which login task the button starts.
	 */
	private boolean isPhoneLogin;
	private Button btnSendVerificationCode;
	private OptsharepreInterface sharePre;
	private SMSReceiver smsReceiver;
	/**
	 * Holds the logged-in user only when its role is unknown or missing, so toMain(false) can read
	 * its account, guid and phone. Each path that calls toMain(false) sets it first.
	 */
	private Tuser myuser;
	/**
	 * Countdown that locks the send-code button while it runs; built in initParam and cancelled in
	 * onDestroy.
	 */
	private TimeCount time;
	private CodeUtils codeUtils;
	/**
	 * In account mode it first holds the lowercased generated code, then is overwritten on login
	 * with the user's typed entry. The comparison itself reads codeUtils.getCode() at click time.
	 */
	private String codeStr;
	private CheckBox checkBox;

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
		titleBarUtils = (TitleBar) findViewById(R.id.titleBar);
		titleBarUtils.setTitle("登录");
		titleBarUtils.setTitlePosi(Gravity.CENTER);
		titleBarUtils.setTitleTextColor(Color.WHITE);
		titleBarUtils.setLeftImage(R.drawable.title_back_organge);
		titleBarUtils.setLeftButtonClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		etPhone = (EditText) findViewById(R.id.etPhone);
		etVerificationCode = (EditText) findViewById(R.id.register_Edit_VerificationCode);
		btnSendVerificationCode = (Button) findViewById(R.id.register_Btn_sendVerificationCode);
		otherLoginTv = (TextView) findViewById(R.id.otherLoginTv);
		otherregist = (TextView) findViewById(R.id.otherregist);
		btnLogin = findViewById(R.id.btnLogin);

		etPwd = (EditText) findViewById(R.id.etPwd);
		btnForgetpwd = findViewById(R.id.btn_forgetpwd);
		yzmlinear = (RelativeLayout) findViewById(R.id.yzmlinear);
		login_pwdlinear = (RelativeLayout) findViewById(R.id.login_pwdlinear);
		linear_pwd_pictureCode = (LinearLayout) findViewById(R.id.linear_pwd_pictureCode);
		etPictureCode = (EditText) findViewById(R.id.etPictureCode);
		img_pictureCode = (ImageView) findViewById(R.id.img_pictureCode);
		otherregist.setVisibility(View.VISIBLE);
		checkBox = (CheckBox) findViewById(R.id.checkBox);
		// Starts checked. The login click refuses to proceed while it is unchecked, showing the
		// agreement message.
		checkBox.setChecked(true);
		// Only swaps the drawable; the login path reads isChecked() directly.
		checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					checkBox.setButtonDrawable(getResources().getDrawable(
							R.drawable.bg_checked));
				} else {
					checkBox.setButtonDrawable(getResources().getDrawable(
							R.drawable.bg_checked_no));
				}
			}
		});
		tv_content = (TextView) findViewById(R.id.tv_content);
		tv_content.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

	}

	private void initParam() {
		// Defaults to true, so a plain launch opens in phone and SMS mode.
		isPhoneLogin = getIntent()
				.getBooleanExtra("isPhoneLogin", true);
		application = (MyApp) getApplication();
		sharePre = new OptsharepreInterface(this);
		IntentFilter filter1 = new IntentFilter();
		filter1.addAction(SMSReceiver.SMSACTION);
		smsReceiver = new SMSReceiver(new GetSMS());
		// Registered here, so onDestroy must unregister it. GetSMS writes whatever the receiver
		// passes into the verification code field.
		registerReceiver(smsReceiver, filter1);
		// 1000 * 60 * 3 = 180000 ms with a 1000 ms tick, so the send button counts down from about
		// 179 seconds before it unlocks.
		time = new TimeCount((long) 1000 * 60 * 3, 1000);
		// 验证图片验证码
		codeUtils = CodeUtils.getInstance();
	}

	private void setUI() {
		if (isPhoneLogin) {
			yzmlinear.setVisibility(View.VISIBLE);
			login_pwdlinear.setVisibility(View.GONE);
			btnForgetpwd.setVisibility(View.GONE);
			linear_pwd_pictureCode.setVisibility(View.GONE);
			otherLoginTv.setText(Html.fromHtml("<u>"
					+ getResources().getString(R.string.otherlogin_pwd)
					+ "</u>"));
		} else {
			yzmlinear.setVisibility(View.GONE);
			btnForgetpwd.setVisibility(View.VISIBLE);
			login_pwdlinear.setVisibility(View.VISIBLE);
			linear_pwd_pictureCode.setVisibility(View.VISIBLE);
			otherLoginTv.setText(Html.fromHtml("<u>"
					+ getResources().getString(R.string.otherlogin_code)
					+ "</u>"));
			// Draws a fresh picture code for account mode; the code it holds is what the login
			// check later compares against.
			Bitmap bitmap = CodeUtils.getInstance().createBitmap();
			img_pictureCode.setImageBitmap(bitmap);
			codeStr = codeUtils.getCode().toLowerCase();
		}
	}

	private void setListener() {
		btnLogin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The order of checks: first the field checks in validate, then the agreement box,
				// then the mode's own login path.
				if (validate()) {
					if (checkBox.isChecked()) {
						if (isPhoneLogin) {

							new LoginTelTask(etPhone.getText().toString(),
									etVerificationCode.getText().toString())
									.execute();
						} else {
							// The picture code is checked only in account mode, and case is
							// ignored, so typing "ab3x" matches a generated "AB3X". A blank entry
							// stops here with a prompt.
							codeStr = etPictureCode.getText().toString().trim();
							Log.e("codeStr", codeStr);
							if (null != codeStr && !TextUtils.isEmpty(codeStr)) {
								String code = codeUtils.getCode();
								Log.e("code", code);
								if (code.equalsIgnoreCase(codeStr)) {
									new LoginAccountTask(etPhone.getText()
											.toString(), etPwd.getText()
											.toString()).execute();
								} else {
									UIUtil.showMsg(LoginActivity.this, "验证码错误", true);
								}
							} else {
								UIUtil.showMsg(LoginActivity.this, "请输入验证码", true);
							}

						}
					} else {
						UIUtil.showMsg(LoginActivity.this, "请同意农机直通车用户协议", true);
					}
				}
			}
		});
		btnSendVerificationCode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The number must be non-blank and exactly 11 characters long. The length is
				// measured on the untrimmed text.
				if (!TextUtils.isEmpty(etPhone.getText().toString().trim())
						&& etPhone.getText().length() == 11) {
					new sendYZMTask(etPhone.getText().toString()).execute();
					// The countdown starts at once, before the send result arrives; sendYZMTask
					// stops it again if sending fails.
					time.start();// 开始计时
				} else {
					UIUtil.showMsg(LoginActivity.this, "请输入有效的手机号码", true);
				}
			}
		});
		otherLoginTv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				 // Starts LoginActivity again with the mode flag inverted, so setUI lays out the
				 // other form.
				 Intent intent = new Intent(LoginActivity.this,
						 LoginActivity.class);
				 intent.setFlags(
				 Intent.FLAG_ACTIVITY_NEW_TASK
				 | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 intent.putExtra("isPhoneLogin",
				 !isPhoneLogin);
				 startActivity(intent);
			}
		});
		otherregist.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginActivity.this,RegisterAgreementActivity.class);
				intent.putExtra("referenceRegist", true);
				startActivity(intent);
				finish();
			}
		});
		btnForgetpwd.setOnClickListener(new OnClickListener() { // 忘记密码
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(LoginActivity.this,
								ResetPwdActivity.class);
						startActivity(intent);
						finish();
					}
				});
		img_pictureCode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the image is redrawn here; codeStr is not updated. The login click reads
				// codeUtils.getCode() when it runs.
				Bitmap bitmap = codeUtils.createBitmap();
				img_pictureCode.setImageBitmap(bitmap);
			}
		});
	}

	/**
	 * 用于登录前验证输入
	 */
	public boolean validate() {
		// Returns false at the first failed check, after showing its message. Phone mode needs a
		// non-blank number exactly 11 characters long and a non-empty code. Account mode needs a
		// non-blank account and a non-empty password.
		if (isPhoneLogin) {
			if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
				UIUtil.showMsg(this, "请输入手机号码", true);
				return false;
			}
			if (etPhone.getText().length() != 11) {
				UIUtil.showMsg(this, "请输入有效的手机号码", true);
				return false;
			}

			if (TextUtils.isEmpty(etVerificationCode.getText())) {
				UIUtil.showMsg(this, "请输入验证码", true);
				return false;
			}

		} else {

			if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
				UIUtil.showMsg(this, "请输入帐号", true);
				return false;
			}
			if (TextUtils.isEmpty(etPwd.getText())) {
				UIUtil.showMsg(this, "请输入密码", true);
				return false;
			}
		}

		return true;
	}

	/**
	 * 用于获取短信验证码
	 */
	class sendYZMTask extends AsyncTask<String, Integer, String> {

		private String phone;
		SVProgressHUD pd;

		public sendYZMTask(String name) {
			this.phone = name;
		}

		@Override
		protected void onPreExecute() {
			if (pd == null)
				pd = new SVProgressHUD(LoginActivity.this);
			pd.showWithStatus("正在获取验证码", true);
		}

		@Override
		protected String doInBackground(String... arg0) {
			try {
				// The service proxy is fetched on every run, with 10000 passed as the timeout
				// argument. Any exception returns null, which onPostExecute treats as a failure.
				EmcSmsServiceI smsService = NaispWsContextEmc
						.getContext("http://emc.service.example/WebService/request").getManager(
								EmcSmsServiceI.class,
								10000);
				String result = smsService.sendYZM(phone);
				return result;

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
			// Only the exact reply "success" counts as sent; null or any other text is a failure.
			if (result != null && "success".equals(result)) {
				UIUtil.showMsg(LoginActivity.this, "验证码发送成功", true);

			} else {
				UIUtil.showMsg(LoginActivity.this, "验证码发送失败", true);
				// cancel stops the ticks but does not call onFinish, so it is called by hand to
				// restore the button text and make it clickable again.
				time.cancel();
				time.onFinish();
			}
		}
	}

	/**
	 * On each tick the button is made unclickable and shows the whole seconds left, so 179500 ms
	 * shows "179秒". onFinish re-enables it with a retry label.
	 */
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			btnSendVerificationCode.setText("重新获取验证码");
			btnSendVerificationCode.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示

			btnSendVerificationCode.setClickable(false);
			btnSendVerificationCode.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	/**
	 * 用于登录的异步操作
	 */
	class LoginTelTask extends AsyncTask<String, Integer, EmcJsonUserBean> {

		private String phone, code;
		SVProgressHUD pd;

		public LoginTelTask(String name, String code) {
			this.phone = name;
			this.code = code;
		}

		@Override
		protected void onPreExecute() {
			if (pd == null)
				pd = new SVProgressHUD(LoginActivity.this);
			pd.showWithStatus("正在登录...", true);
		}

		@Override
		protected EmcJsonUserBean doInBackground(String... arg0) {
			try {
				EmcLoginServiceI smsService = NaispWsContextEmc
						.getContext("http://emc.service.example/WebService/request").getManager(
								EmcLoginServiceI.class,
								10000);
				// Passes the device's local IP address and the constant 2 along with the phone
				// number and code. Only the first bean in the list is used; a null or empty list
				// returns null.
				List<EmcJsonUserBean> userlist = smsService.loginBytel(phone,
						code, Config.getLocalIpAddress(LoginActivity.this),
						2);
				if (userlist != null && userlist.size() > 0) {
					EmcJsonUserBean josnuser = userlist.get(0);
					return josnuser;
				} else {
					return null;
				}

			} catch (Exception e) {
				e.printStackTrace();
				return null;

			}
		}

		@Override
		protected void onPostExecute(EmcJsonUserBean result) {
			if (pd != null) {
				pd.dismiss();
			}
			// The message starts as the server-error text and is cleared only on a full success.
			// If yzmMsg is neither "ok" nor "success", that text is shown instead. If yzmMsg is
			// fine but the nested user result is missing or unsuccessful, the server-error text
			// stays.
			String msg = "请求服务器异常";
			if (result != null) {
				String resultStr = result.getYzmMsg();
				if("ok".equals(resultStr) || "success".equals(resultStr)){
					if(result.getJsonuser() != null && result.getJsonuser().isSuccess()){
						msg = null;
						Tuser tuser = result.getJsonuser().getUser();
						UIUtil.setPushMsgTags(LoginActivity.this,tuser);
						// 启动数据上传服务
						ServiceUtil.startLxsbService(LoginActivity.this);
						// 写入本地
						if (tuser.getRole() != null && tuser.getRole().getRoleId() != null
								&& RoleCode.UnknowRole.getCode() != tuser.getRole()
								.getRoleId().intValue()) { // 识别类型不为未知,存入本地sha
							// The role is present and not UnknowRole, so the user is saved and the
							// screen simply closes.
							saveUserInfo(tuser);
							toMain(true);
						} else {
							// The role is missing or unknown, so the user goes to the settings
							// screen without being saved to preferences.
							myuser = tuser;
							toMain(false);
						}
					}
				}else{
					msg = resultStr;
				}
			}
			if (!TextUtils.isEmpty(msg)) {
				UIUtil.showMsg(LoginActivity.this, msg, true);
			}
		}
	}

	/**
	 * 账户和密码登陆服务
	 */
	class LoginAccountTask extends AsyncTask<String, Integer, JsonUser> {

		private String phone, pwd;
		SVProgressHUD pd;

		public LoginAccountTask(String name, String pwd) {
			this.phone = name;
			this.pwd = pwd;
		}

		@Override
		protected void onPreExecute() {
			if (pd == null)
				pd = new SVProgressHUD(LoginActivity.this);
			pd.showWithStatus("正在登录...", true);
		}

		@Override
		protected JsonUser doInBackground(String... params) {
			try {
				EmcLoginServiceI smsService = NaispWsContextEmc
						.getContext("http://emc.service.example/WebService/request").getManager(
								EmcLoginServiceI.class,
								10000);
				List<JsonUser> userlist = smsService.loginByAccount(phone, pwd,
						Config.getLocalIpAddress(LoginActivity.this),
						2);
				if (userlist != null && userlist.size() > 0) {
					JsonUser josnuser = userlist.get(0);
					return josnuser;
				} else {
					return null;
				}

			} catch (Exception e) {
				e.printStackTrace();
				return null;

			}
		}

		@Override
		protected void onPostExecute(JsonUser result) {
			if (pd != null) {
				pd.dismiss();
			}
			if (result != null) {
				String msg = result.getMsg();
				if (result.isSuccess()) {
					Tuser tuser = result.getUser();
					// A successful account login goes on only if the user's mobile number is
					// non-blank and exactly 11 characters. Otherwise the user object is forwarded
					// to LoginAccountForPerfectPhoneActvity, with isPhoneLogin set to true.
					if (tuser.getMobileNum() != null
							&& !TextUtils.isEmpty(tuser.getMobileNum().toString().trim())
							&& tuser.getMobileNum().length() == 11) {
						UIUtil.setPushMsgTags(LoginActivity.this,tuser);
						// 启动数据上传服务
						ServiceUtil.startLxsbService(LoginActivity.this);
						// 写入本地
						if (tuser.getRole() == null || tuser.getRole().getRoleId() == null
								|| RoleCode.UnknowRole.getCode() == tuser.getRole()
								.getRoleId().intValue()) { // 识别类型为未知,跳到设置界面
							myuser = tuser;
							toMain(false);
						} else {
							saveUserInfo(tuser);
							toMain(true);
						}
					} else {
						UIUtil.showMsg(LoginActivity.this, "请输入有效的手机号码", true);
						//跳转到完善手机号码界面
						Intent intent = new Intent(LoginActivity.this,
								LoginAccountForPerfectPhoneActvity.class);
						intent.putExtra("isPhoneLogin", true);
						intent.putExtra("Tuser", tuser);
						startActivity(intent);
						finish();
					}

				} else {
					// On failure, two result codes get their own messages: 972 shows the
					// no-account message and 973 the wrong-password message. Any other code shows
					// nothing.
					if (msg == "972"
							|| "972".equals(msg)) {
						UIUtil.showMsg(LoginActivity.this, "账号不存在", true);
					}
					if (msg == "973"
							|| "973".equals(msg)) {
						UIUtil.showMsg(LoginActivity.this, "密码错误", true);
					}
				}

			} else {
				UIUtil.showMsg(LoginActivity.this, "请求服务器异常", true);
			}
		}
	}

	/**
	 * 存入本用户的信息到preference
	 */
	private void saveUserInfo(Tuser user) {
		// Stores each user field under a fixed preference key. A missing role writes "" for both
		// the role id and the role name, and a null area id writes "". The last step marks the
		// application as logged in.
		sharePre.putPres("account", user.getAccount());
		sharePre.putPres("guid", user.getGuid());
		sharePre.putPres("roleid", user.getRole() != null
				&& user.getRole().getRoleId() != null ? user.getRole()
				.getRoleId().toString() : "");
		sharePre.putPres("rolename",
				user.getRole() != null ? user.getRole().getRoleName() : "");
		sharePre.putPres("username", user.getUsername());
		sharePre.putPres("nickname", user.getNickname());
		sharePre.putPres("Identity", user.getIdentity() + "");
		sharePre.putPres("userid", user.getUserId());
		sharePre.putPres("mobileNumber", user.getMobileNum());
		sharePre.putPres("imageServiceURL", user.getImagePath());
		sharePre.putPres("address", user.getAddress());
		sharePre.putPres("userareaid",
				user.getUserAreaId() == null ? "" : ("" + user.getUserAreaId()));
		// 改变状态
		application.setLogin(true);
	}

	/**
	 * With true, the screen just closes, since saveUserInfo has already run. With false, it needs
	 * myuser to be set, passes its account, guid and phone to LoginSettingActivity, and closes.
	 */
	private void toMain(boolean issuccess) {
		if (issuccess) {
			finish();
		} else { // 角色未知,跳到设置界面
			Intent intent = new Intent(this, LoginSettingActivity.class);
			intent.putExtra("account", myuser.getAccount());
			intent.putExtra("guid", myuser.getGuid());
			intent.putExtra("phone", myuser.getMobileNum());
			startActivity(intent);
			finish();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops pending ticks from updating the button after the screen is gone. The
		// unregister call pairs with the registerReceiver call in initParam.
		time.cancel();
		unregisterReceiver(smsReceiver);
	}

	/**
	 * 用于获取短信中的验证码
	 */
	private class GetSMS implements SMSReceiver.GetGalsazoSms {
		@Override
		public void returnSmsData(String smsData) {
			// Called by SMSReceiver with the text it extracted, which replaces whatever is in the
			// code field.
			etVerificationCode.setText(smsData);
		}
	}
}
