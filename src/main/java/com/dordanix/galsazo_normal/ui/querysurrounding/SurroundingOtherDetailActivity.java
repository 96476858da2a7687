/*
 * Shows a place record (an EmcPositionUserBean from the "title" extra) as a read-only form with
 * dial and navigate buttons. Fields that are empty strings are displayed as "---". The dial button
 * reads the number back from the phone field rather than from the bean. Both buttons require a
 * logged-in user and otherwise open LoginActivity.
 */
package com.dordanix.galsazo_normal.ui.querysurrounding;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyvonia.galsazo.emc.bean.EmcPositionUserBean;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.findFarmWork.bean.LatLngModel;
import com.dordanix.galsazo.modulepackage.util.OpenLocalMapUtil;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.route.RouteWebviewActivity;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.ui.mine.LoginActivity;
import com.dordanix.galsazo_normal.util.UIUtil;

public class SurroundingOtherDetailActivity extends BaseActivity implements OnClickListener{
	private TitleBar titleBar;//标题栏
	private LinearLayout ll_bohao;//拨号
	private LinearLayout ll_daohang;//导航
	private EditText et_goods_shuxing;//名称
	private EditText et_goods_people;//联系人
	private EditText et_goods_phone;//联系方式
	private EditText et_good_count_address;//地址
	private EditText et_good_jianjie;
	private MyApp app;
	private EmcPositionUserBean bean;
	private OptsharepreInterface share;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.surround_other_detail_activity);
		init();
	}	
	/**
	 * initData writes into the EditTexts that initWidget looks up, and reads the bean that
	 * initParam loads, so it must run last.
	 */
	private void init() {
		initParam();
		initTitle();
		initWidget();
		initData();
	}
	private void initParam() {
		bean = (EmcPositionUserBean) getIntent().getSerializableExtra("title");
		app = (MyApp)getApplication();
		share = new OptsharepreInterface(this);
	}
	
	private void initData() {
		
		// Empty strings become "---". The name, phone and address getters are called without a
		// null check, while the logo value is checked for null as well.
		et_goods_shuxing.setText(bean.getName().equals("")?"---":bean.getName());
		et_goods_phone.setText(bean.getMobileNumber().equals("")?"---":bean.getMobileNumber());
		et_good_count_address.setText(bean.getAddress().equals("")?"---":bean.getAddress());
		// The logo value is what fills the et_good_jianjie field.
		et_good_jianjie.setText(bean.getLogo() == null||bean.getLogo().equals("")?"---":bean.getLogo());
		
	}
	private void initWidget() {
		ll_bohao = (LinearLayout)findViewById(R.id.ll_bohao);
		ll_daohang = (LinearLayout)findViewById(R.id.ll_daohang);
		et_goods_shuxing = (EditText)findViewById(R.id.et_goods_shuxing);
		et_goods_people = (EditText)findViewById(R.id.et_goods_people);
		et_goods_phone = (EditText)findViewById(R.id.et_goods_phone);
		et_good_count_address = (EditText)findViewById(R.id.et_good_count_address);
		et_good_jianjie = (EditText)findViewById(R.id.et_good_jianjie);
		ll_bohao.setOnClickListener(this);
		ll_daohang.setOnClickListener(this);
	}
	private void initTitle() {
		titleBar = (TitleBar)findViewById(R.id.titleBar);
		titleBar.setTitle("详情页面");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_bohao:
			if(app.isLogin()){
				// The number comes from the on-screen field, so the "---" placeholder from
				// initData and a lone "-" are rejected along with empty text.
				if(!TextUtils.isEmpty(et_goods_phone.getText().toString()) && !"---".equals(et_goods_phone.getText().toString().trim()) && !"-".equals(et_goods_phone.getText().toString().trim())){
					// Two dialling helpers are called in turn: the module's tryToDial with the
					// trimmed field text, then tryToDialForJm with that text and the bean's raw
					// number.
					com.dordanix.galsazo.modulepackage.base.UIUtil.tryToDial(this, et_goods_phone.getText().toString().trim());
					UIUtil.tryToDialForJm(this, et_goods_phone.getText().toString().trim(),bean.getMobileNumber());
				}else{
					UIUtil.showMsg(this, "手机号码不正确", true);
				}
			}else{
				UIUtil.showMsg(this, "请先登录", true);
				Intent intent = new Intent();
				intent.setClass(SurroundingOtherDetailActivity.this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.ll_daohang:
			if(app.isLogin()){
				// Coordinates must be non-null and not exactly 0.0; otherwise the user gets a
				// toast saying no location was found.
				if (bean.getLat() != null&&bean.getLon() != null&&bean.getLat() != 0.0&&bean.getLon() != 0.0) {
					// With the local map app installed, the route starts from the saved "nowLat",
					// "nowLon" and "city" preferences; without it, the in-app route page receives
					// the destination in the "endpoint" extra.
					if(OpenLocalMapUtil.isBaiduMapInstalled()){
						try {
				            Intent intent = Intent.parseUri(
				                    OpenLocalMapUtil.
				                            getBaiduMapUri(share.getPres("nowLat"), share.getPres("nowLon"), share.getPres("city"), String.valueOf(bean.getLat()), String.valueOf(bean.getLon()), "", "", "示例应用"), 0);
				            startActivity(intent); //启动调用
				        } catch (Exception e) {
				            e.printStackTrace();
				        }
					}else{
						Intent intent = new Intent(this, RouteWebviewActivity.class);
						intent.putExtra("endpoint", new LatLngModel(bean.getLat(),bean.getLon()));
						startActivity(intent);
					}
				}else {
					UIUtil.showMsg(this, "未获取到坐标信息", true);
				}
			}else{
				UIUtil.showMsg(this, "请先登录", true);
				Intent intent = new Intent();
				intent.setClass(SurroundingOtherDetailActivity.this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		}
		
	}
}
