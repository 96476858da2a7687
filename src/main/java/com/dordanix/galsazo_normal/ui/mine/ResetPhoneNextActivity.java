/*
 * Second step of changing the phone number. The user enters a new 11-digit number, asks for an SMS
 * code and submits it. Sending starts a countdown that locks the send button, then runs
 * sendYZMTask. A registered SMS receiver can fill the code field. Submitting runs UpdateInfoTask,
 * which checks the code and, only on an "ok" reply, updates the user's number. On "success" it
 * refreshes push tags and the stored "mobileNumber". onDestroy cancels the timer and unregisters
 * the receiver.
 */
package com.dordanix.galsazo_normal.ui.mine;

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

import client.NaispWsContext;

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

import emc.client.NaispWsContextEmc;

/** 
 * @ClassName: ResetPhoneNextActivity.java
 * @Description:更换手机第二步
 */
public class ResetPhoneNextActivity extends BaseActivity {
	
	private Button btnSendVerificationCode;//发送验证码按钮
	private EditText etVerificationCode;//验证码编辑框
	private Button btnResetpwdNext;
	private TitleBar titleBarUtils;
	private EditText etPhone;// 手机号码框
	private TimeCount time;
	private OptsharepreInterface sharePre;
	private SMSReceiver smsReceiver;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_reset_pwd_activity);
		// 180000 ms in total, ticking every 1000 ms, gives a 180-second lock on the send button.
		time = new TimeCount(180000, 1000);
		etPhone= (EditText) findViewById(R.id.etPhone);
		//验证码编辑框
		etVerificationCode=(EditText) findViewById(R.id.register_Edit_VerificationCode);
		// 发送验证码按钮
		btnSendVerificationCode=(Button) findViewById(R.id.register_Btn_sendVerificationCode);
		btnResetpwdNext = (Button) findViewById(R.id.btnResetpwdNext);
		titleBarUtils = (TitleBar) this.findViewById(R.id.titleBar);
		titleBarUtils.setTitle("更换手机");
		titleBarUtils.setTitlePosi(Gravity.CENTER);
		titleBarUtils.setTitleTextColor(Color.WHITE);
		titleBarUtils.setLeftImage(R.drawable.title_back_organge);
		sharePre = new OptsharepreInterface(this);

		btnResetpwdNext.setText("更  换");
		setListener();

	}

	/**
	 * Wires the back, submit and send-code buttons and registers smsReceiver for
	 * SMSReceiver.SMSACTION. That registration is undone once in onDestroy, so this must run only
	 * once per instance.
	 */
	private void setListener() {
		titleBarUtils.setLeftButtonClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		btnResetpwdNext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (validate()) {
					new UpdateInfoTask().execute();
				}
			}
		});

		btnSendVerificationCode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (TextUtils.isEmpty(etPhone.getText().toString().trim())
						|| etPhone.getText().length() != 11) {
					UIUtil.showMsg(ResetPhoneNextActivity.this,"请输入有效的手机号码");
				} else {
					// The new number must differ from the stored one. The timer starts before the
					// request, so its ticks lock the button against repeated sends.
					if(!sharePre.getPres("mobileNumber").equals(etPhone.getText().toString().trim())){
						time.start();
						new sendYZMTask(etPhone.getText().toString()).execute();
					}else{
						UIUtil.showMsg(ResetPhoneNextActivity.this, "请输入新号码", true);
					}

				}
			}
		});
		//初始化从短信中获取验证码功能
		IntentFilter filter = new IntentFilter();
		// 添加接收广播地址
		filter.addAction(SMSReceiver.SMSACTION);
		// 创建短信接收广播
		smsReceiver = new SMSReceiver(new GetSMS());
		// 注册短信接收广播
		registerReceiver(smsReceiver, filter);
	}
	
	/**
	 * Callback handed to SMSReceiver; the string it is given replaces whatever is in the code
	 * field.
	 */
	private class GetSMS implements SMSReceiver.GetGalsazoSms {

		@Override
		public void returnSmsData(String smsData) {
			etVerificationCode.setText(smsData);
		}

	}

	/**
	 * Checks in order that the phone is present, is exactly 11 characters, and that a code is
	 * present. Only the first failing check shows a message and returns false.
	 */
	public boolean validate() {
		boolean valid = false;
		if (TextUtils.isEmpty(etPhone.getText())) {
			UIUtil.showMsg(this, "请输入手机号码");
		}  else if (etPhone.getText().length() != 11) {
			UIUtil.showMsg(this, "请输入有效的手机号码");
		}else if(TextUtils.isEmpty(etVerificationCode.getText())){
			UIUtil.showMsg(this, "请输入验证码");
		} else {
			valid = true;
		}
		return valid;
	}

	 /**
	   *  
	   * @ClassName: UpdateInfoTask
	   * @Description: 更换手机。
	   */
	  class UpdateInfoTask extends AsyncTask<String,Integer,String>{

		  private SVProgressHUD pd;
		  String phoneStr;
		  String yzmStr;

		@Override
		protected void onPreExecute() {
			  pd = new SVProgressHUD(ResetPhoneNextActivity.this);
			  pd.showWithStatus("正在更新，请稍后",true);
			  // The views are read here on the UI thread, because doInBackground runs on a worker
			  // thread.
			  yzmStr = etVerificationCode.getText().toString();
			  phoneStr = etPhone.getText().toString();
		}
		
		@Override
		protected String doInBackground(String... params) {
			String result;
			try {
				EmcUserCenterServiceI service = NaispWsContext.getContext("http://ws.service.example/WebService/request")
						.getManager(EmcUserCenterServiceI.class, 10000);
				EmcSmsServiceI emcService = NaispWsContextEmc.getContext("http://ws.service.example/WebService/request").getManager(EmcSmsServiceI.class,10000);
				// The code is confirmed first; only an exact "ok" leads to updateUser, whose reply
				// becomes the task result.
				result = emcService.compareYZM(yzmStr,phoneStr);
				if(!TextUtils.isEmpty(result) && "ok".equals(result)){
					Tuser user = new Tuser();
					user.setAccount(sharePre.getPres("account"));
					user.setGuid(sharePre.getPres("guid"));
					user.setMobileNum(phoneStr);
					result = service.updateUser(user);
				}else{
					// A null reply becomes a fixed failure message; any other non-"ok" reply is
					// passed on and shown as is.
					if (result == null)
						result="验证码校验失败";
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = "请求服务器异常";
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			if (pd != null)
			pd.dismiss();
			// Only the exact string "success" counts as done. For example, "ok" from compareYZM
			// followed by "success" from updateUser reaches this branch; any other reply is shown
			// as a message.
			if (!TextUtils.isEmpty(result) && result.equals("success")) {
				Tuser user=new Tuser();
				user.setGuid(sharePre.getPres("guid"));
				user.setMobileNum(phoneStr);
				com.dordanix.galsazo_normal.util.UIUtil.setPushMsgTags(ResetPhoneNextActivity.this,user);
				// Saving the new number keeps ResetPhoneActivity's notice and the send-code
				// comparison in step.
				sharePre.putPres("mobileNumber", phoneStr);
				UIUtil.showMsg(ResetPhoneNextActivity.this, "更新成功", false);
				finish();
			}else
				UIUtil.showMsg(ResetPhoneNextActivity.this, result);
				
		}
		  
	  }

	/**
	 * Drives the send button: each tick keeps it unclickable and shows the whole seconds left, so
	 * 59500 ms displays as "59秒". Finishing restores the retry text and makes the button clickable
	 * again.
	 */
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


	class sendYZMTask extends AsyncTask<String, Integer, String> {
		private String phone;
		SVProgressHUD pd;

		public sendYZMTask(String name){
			this.phone = name;
		}
		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(ResetPhoneNextActivity.this);
			pd.showWithStatus("正在获取验证码",true);
		}

		@Override
		protected String doInBackground(String... params) {
			// Starting at null lets both a failed send and an exception reach onPostExecute as
			// null.
			String result = null;
			try {
				EmcSmsServiceI emcService = NaispWsContextEmc.getContext(
						"http://ws.service.example/WebService/request").getManager(
						EmcSmsServiceI.class,10000);
				result = emcService.sendYZM(phone);
				if (result != null) {

				}
			} catch (Exception e) {
				e.printStackTrace();
				result = null;
			}
			return result;

		}

		@Override
		protected void onPostExecute(String result) {
			if(pd != null){
				pd.dismiss();
			}
			if (result != null && "success".equals(result))
				UIUtil.showMsg(ResetPhoneNextActivity.this, "验证码发送成功", false);
			else {
				UIUtil.showMsg(ResetPhoneNextActivity.this, "验证码发送失败");
				// cancel alone does not run onFinish, so onFinish is called directly to unlock the
				// button at once for a retry.
				time.cancel();
				time.onFinish();
			}
		}

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
			// Cancelling stops ticks from touching the button after destruction; unregistering
			// pairs with the registerReceiver call in setListener.
			time.cancel();
			unregisterReceiver(smsReceiver);
	}

}
