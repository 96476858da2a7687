package com.dordanix.galsazo_normal.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.cyvonia.util.UIUtil;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo_normal.R;

public class LoginTelActivity extends Fragment {

	private View btnSendVerificationCode;
	private View btnLogin;
	private EditText etPhone;
	private EditText etVerificationCode;
	private OptsharepreInterface sharePre;
	private MyApp application;

	public LoginTelActivity() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup view = (ViewGroup) inflater.inflate(R.layout.login_tel_activity, container, false);
		etPhone = (EditText) view.findViewById(R.id.etPhone);
		etVerificationCode = (EditText) view.findViewById(R.id.register_Edit_VerificationCode);
		btnSendVerificationCode = view.findViewById(R.id.register_Btn_sendVerificationCode);
		btnLogin = view.findViewById(R.id.btnLogin);
		application = (MyApp) this.getActivity().getApplication();
		sharePre = new OptsharepreInterface(getActivity());
		setListener();

		return view;
	}

	private void setListener() {
		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (validate()) {
					((MyApp) getActivity().getApplication()).setLogin(true);
					sharePre.putPres("account", etPhone.getText().toString());
					sharePre.putPres("password", etVerificationCode.getText().toString());
					Intent intent = new Intent();
					intent.setClass(getActivity(), LoginSettingActivity.class);
					startActivity(intent);
					getActivity().finish();
				}
			}
		});
		btnSendVerificationCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIUtil.showMsg(getActivity(), "发送成功");
			}
		});
	}

	public boolean validate() {
		boolean flag = false;
		if (TextUtils.isEmpty(etPhone.getText())) {
			UIUtil.showMsg(getActivity(), "请输入手机号码");
		} else if (etPhone.getText().length() != 11) {
			UIUtil.showMsg(getActivity(), "请输入有效的手机号码");
		} else if (TextUtils.isEmpty(etVerificationCode.getText())) {
			UIUtil.showMsg(getActivity(), "请输入验证码");
		} else {
			flag = true;
		}
		return flag;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

}
