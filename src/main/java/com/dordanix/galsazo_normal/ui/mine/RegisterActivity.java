/*
 * Drives a three-step registration wizard in which each step is a new instance of the same
 * activity, chosen by the "flag" extra: 0 for phone, 1 for code, 2 for password. Each step checks
 * its input locally, makes no network call and starts the next step for result with flag + 1,
 * without passing the entered values on. On the last step, matching passwords set RESULT_OK,
 * finish, and open LoginFragmentActivity. onActivityResult then passes RESULT_OK back so every
 * earlier step closes in turn.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.ValidateUtil;

/**
 * 手机短信验证码注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	private TextView register_notice_tv;
	private EditText register_Edit_phoneNumber;
	private EditText register_edit_pwd;
	private Button registerBtn;
	

	/**
	 * A missing extra defaults to 0, so a plain launch starts at the phone step.
	 */
	private int flag;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_new);
		initUI();
		initParam();
	}

	private void initUI() {
		register_notice_tv=(TextView) findViewById(R.id.register_notice_tv);
		register_Edit_phoneNumber=(EditText) findViewById(R.id.register_Edit_phoneNumber);
		register_edit_pwd=(EditText) findViewById(R.id.register_edit_pwd);
		registerBtn=(Button) findViewById(R.id.registerBtn);
		registerBtn.setOnClickListener(this);
	}

	private void initParam() {
		flag=getIntent().getIntExtra("flag", 0);
		TitleBar titleBar=(TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("注册");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// Step 2 turns the phone field into a masked password input and shows the second field for
		// confirmation; values outside 0 to 2 leave the layout as it is.
		switch (flag) {
		case  0 :
			String notice="<font color=red >1输入手机号码 </font> > 2输入验证码 > 3设置密码";
			register_notice_tv.setText(Html.fromHtml(notice));
			register_edit_pwd.setVisibility(View.GONE);
			break;
		case  1 :
			notice="1输入手机号码 > <font color=red >2输入验证码 </font> > 3设置密码";
			register_notice_tv.setText(Html.fromHtml(notice));
			registerBtn.setText("下一步");
			register_edit_pwd.setVisibility(View.GONE);
			break;
		case  2 :
			notice="1输入手机号码 > 2输入验证码 ><font color=red > 3设置密码 </font> ";
			register_notice_tv.setText(Html.fromHtml(notice));
			register_Edit_phoneNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			register_edit_pwd.setVisibility(View.VISIBLE);
			registerBtn.setText("注册");
			break;

		default:
			break;
		}
	}
	

	private void validate() {
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.registerBtn:
			switch (flag) {
			case  0 :
				// Both an exact length of 11 and the ValidateUtil check must pass before moving
				// on.
				if(register_Edit_phoneNumber.getText().toString().length()!=11||!ValidateUtil.validatorIsPhoneNumber(this, new TextView[]{register_Edit_phoneNumber})) {
					UIUtil.showMsg(this, "请输入有效的手机号码");
				}else {
					 Intent intent = new Intent();
					 intent.setClass(this,RegisterActivity.class);  
					 intent.putExtra("flag", flag+1);
					 intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
					 // The request code is not checked in onActivityResult; only the result code
					 // matters.
					 startActivityForResult(intent, 1);
				}
				break;
			case  1 :
				// On step 1 the same field holds the verification code, which must be exactly 6
				// characters.
				if(register_Edit_phoneNumber.getText().toString().length()!=6) {
					UIUtil.showMsg(this, "请输入有效的验证码");
				}else {
					 Intent intent = new Intent();  
					 intent.setClass(this,RegisterActivity.class);
					 intent.putExtra("flag", flag+1);
					 intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
					 startActivityForResult(intent, 1);
				}
				break;
			case  2 :
				// On step 2 the phone field holds the password and the second field its
				// confirmation; both must be non-empty and equal.
				if(TextUtils.isEmpty(register_Edit_phoneNumber.getText().toString())||TextUtils.isEmpty(register_edit_pwd.getText().toString())) {
					UIUtil.showMsg(this, "密码不能为空");
				}else if(register_Edit_phoneNumber.getText().toString().equals(register_edit_pwd.getText().toString())){
					// The result is set before finishing so the previous step receives RESULT_OK
					// and closes too.
					setResult(RESULT_OK);
					finish();
					 Intent intent = new Intent();  
					 intent.setClass(this,LoginFragmentActivity.class);
					 startActivity(intent);
				}else {
					UIUtil.showMsg(this, "密码和确认密码不一致");
				}
				break;
			default:
				break;
			}
			break;

		default:
			break;
		}
	}

	// 注册完成后逐级关闭前面的步骤页面
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as pressing back on a later step, leaves this step open so the
		// user can correct it.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
