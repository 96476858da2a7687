/*
 * Shows the registration agreement page with five underlined text labels and three buttons.
 * Agreeing opens ReferenceRegistActivity with a "referenceRegist" extra and closes this page. The
 * service-agreement and privacy-policy buttons open WebviewForNormalActivity with a title and a
 * page URL, and leave this page open. onCreate must run initWidget before initUI, because initUI
 * calls methods on the views that initWidget looks up.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.ui.news.WebviewForNormalActivity;

public class RegisterAgreementActivity extends BaseActivity{
	private Button btnAgreeMent;
	private TitleBar titleBarUtils;
	private TextView tv_xhx,tv_xhx_one,tv_xhx_two,tv_xhx_three,tv_xhx_four;
	/**服务协议*/
	private Button btn_service_agreement;
	/**隐私权政策*/
	private Button btn_register_agreement;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_ggreement_activity);
		// Views are looked up here, before initUI uses them; reversing the order would leave them
		// null.
		initWidget();
		iniTitle();
		initUI();
	}
	
	private void iniTitle(){
		titleBarUtils = (TitleBar)findViewById(R.id.titleBar);
		titleBarUtils.setTitle("注册协议");
		titleBarUtils.setTitlePosi(Gravity.CENTER);
		titleBarUtils.setTitleTextColor(Color.WHITE);
		titleBarUtils.setLeftImage(R.drawable.title_back_organge);
		titleBarUtils.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initUI() {
		//添加下划线
		tv_xhx.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// Paint.setFlags replaces the whole flag set rather than adding to it, so each label keeps
		// only the underline flag.
		tv_xhx_one.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_xhx_two.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_xhx_three.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_xhx_four.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		btnAgreeMent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//同意事件
				Intent intent =new Intent(RegisterAgreementActivity.this,ReferenceRegistActivity.class);
				intent.putExtra("referenceRegist", true);
				startActivity(intent);
				// Finishing removes the agreement from the back stack, so leaving the registration
				// screen does not return here.
				finish();
			}
		});

		btn_service_agreement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Unlike agreeing, viewing a document does not finish this page, so back returns
				// to the agreement.
				Intent intent =new Intent();
				intent.setClass(RegisterAgreementActivity.this,WebviewForNormalActivity.class);
				intent.putExtra("zixun_title", "农机直通车服务协议");
				intent.putExtra("url", "http://www.portal.example/legal-agreement/service-agreement.html");
				startActivity(intent);
			}
		});
		btn_register_agreement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent =new Intent();
				intent.setClass(RegisterAgreementActivity.this,WebviewForNormalActivity.class);
				// Same target as the service-agreement button, differing only in the title and URL
				// extras.
				intent.putExtra("zixun_title", "农机直通车隐私权政策");
				intent.putExtra("url", "http://www.portal.example/legal-agreement/privacy-agreement.html");
				startActivity(intent);
			}
		});

	}

	private void initWidget() {
		tv_xhx=(TextView)findViewById(R.id.tv_xhx);
		tv_xhx_one=(TextView)findViewById(R.id.tv_xhx_one);
		tv_xhx_two=(TextView)findViewById(R.id.tv_xhx_two);
		tv_xhx_three=(TextView)findViewById(R.id.tv_xhx_three);
		tv_xhx_four=(TextView)findViewById(R.id.tv_xhx_four);
		btnAgreeMent=(Button)findViewById(R.id.btnAgreeMent);

		btn_service_agreement=(Button)findViewById(R.id.btn_service_agreement);
		btn_register_agreement=(Button)findViewById(R.id.btn_register_agreement);

	}
}
