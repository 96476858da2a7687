/*
 * Sets a new password. Once both fields match, the button copies the stored "guid" and the typed
 * password into user, then runs UpdatePwdTask, which sends them with editPwd. A null or empty
 * reply counts as success: the password is saved in preferences and the screen closes. Any other
 * reply is shown as a message.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import client.NaispWsContext;

import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;

public class ResetPwdNextActivity extends BaseActivity {

	private EditText etPwd,etPwdConfirm;
	private View btnLoginSetSave;
	/**
	 * Shared with UpdatePwdTask: the click handler fills guid and password before execute, and the
	 * task reads them in doInBackground and onPostExecute.
	 */
	private Tuser user = new Tuser();
	private Tuser useLogin = new Tuser();
	private OptsharepreInterface sharePre;
	private TitleBar titleBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_reset_pwd_next_activity);
		etPwd = (EditText) findViewById(R.id.etSetPassword);
		etPwdConfirm = (EditText) findViewById(R.id.etConfirmPassword);
		btnLoginSetSave = (Button) findViewById(R.id.btnLoginSetSave);
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		sharePre = new OptsharepreInterface(this);
		titleBar.setTitle("设置密码");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setListener();

	}

	private void setListener() {
		btnLoginSetSave.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (validate()) {
					user.setGuid(sharePre.getPres("guid"));
					user.setPassword(etPwd.getText().toString());
					new UpdatePwdTask().execute();
				}
			}
		});

	}

	public void gotoActivity() {
		Intent intent = new Intent();
		intent.setClass(ResetPwdNextActivity.this, LoginActivity.class);
		startActivity(intent);
	}

	/**
	 * Checks in order that the password is present, that the confirmation is present, and then
	 * that the two are exactly equal. Only the first failing check shows its message.
	 */
	public boolean validate() {
		boolean valid = false;
		if (TextUtils.isEmpty(etPwd.getText())) {
			UIUtil.showMsg(this, "请输入密码");
		} else if (TextUtils.isEmpty(etPwdConfirm.getText())) {
			UIUtil.showMsg(this, "请输入确认密码");
		} else if (!etPwd.getText().toString()
				.equals(etPwdConfirm.getText().toString())) {
			UIUtil.showMsg(this, "密码和确认密码不一致");
		} else {
			valid = true;
		}
		return valid;
	}

	class UpdatePwdTask extends AsyncTask<String,Integer,String>{
		  
		private SVProgressHUD dialog;

		@Override
		protected void onPreExecute() {
			dialog = new SVProgressHUD(ResetPwdNextActivity.this);
			dialog.showWithStatus("正在操作",true);
		}

		@Override
		protected String doInBackground(String... params) {
			String s;
			try {
				EmcUserCenterServiceI service = NaispWsContext.getContext("http://ws.service.example/WebService/request").getManager(EmcUserCenterServiceI.class,10000);
				s = service.editPwd(user);
			} catch (Exception e) {
				e.printStackTrace();
				// An exception yields a non-empty message, so onPostExecute treats it as failure
				// and shows it.
				s="请求服务器异常";
			}
			return s;
		}

		@Override
		protected void onPostExecute(String result) {
			if(dialog != null){
				dialog.dismiss();
			}
			// Here an empty result means success, unlike ResetPhoneNextActivity, which waits for
			// "success". For example, a null reply from editPwd stores the password and closes the
			// screen.
			if(TextUtils.isEmpty(result)){
				sharePre.putPres("password", user.getPassword());
				UIUtil.showMsg(ResetPwdNextActivity.this, "设置成功",false);
				finish();
			}else{
				UIUtil.showMsg(ResetPwdNextActivity.this, result);
			}
		}

	}
}
