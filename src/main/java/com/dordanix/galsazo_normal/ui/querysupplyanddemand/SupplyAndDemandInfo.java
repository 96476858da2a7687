/*
 * Shows one supply or demand record in read-only fields and lets a logged-in user dial its contact
 * or open in-app routing to its location. onCreate takes an EmcSupplyDemandBean from the "bean"
 * extra, then init sets up the title, views and listeners before initSetData fills the fields.
 * Missing text values are replaced with placeholder text instead of being left blank.
 */
package com.dordanix.galsazo_normal.ui.querysupplyanddemand;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSupplyDemandBean;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.findFarmWork.bean.LatLngModel;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.route.RouteWebviewActivity;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.ui.mine.LoginActivity;
import com.dordanix.galsazo_normal.util.UIUtil;

public class SupplyAndDemandInfo extends BaseActivity implements OnClickListener{

	private TitleBar titleBar;
	private LinearLayout ll_bohao,ll_daohang;
	private EmcSupplyDemandBean bean = null;
	private EditText et_goods_name,et_goods_type,et_good_count,et_goods_price,et_goods_linkman;
	private EditText et_goods_tel,et_goods_address,et_note;
	private MyApp app;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.supplyanddemand_info);
		app = (MyApp)getApplication();
		Intent intent = getIntent();
		// getExtras() is null when the intent carries no extras, so starting without "bean" fails
		// here; every later method needs bean.
		bean =(EmcSupplyDemandBean) intent.getExtras().get("bean");
		init();
	}
	/**
	 * initWidget must run before initListener and initSetData, which use the views it finds.
	 */
	private void init() {
		initTitle();
		initWidget();
		initListener();
		initSetData();
	}
	private void initSetData() {
		et_goods_name.setText(bean.getGoodsName());
		et_goods_type.setText(bean.getGoodsTypeName());
		// A null count shows 若干, a count of 0 leaves the field empty, and otherwise the count is
		// joined to the unit name, e.g. 5 and "吨" give "5吨".
		if (bean.getCount()!=null) {
			if (bean.getCount()!=0) {
				et_good_count.setText(bean.getCount()+bean.getGoodsUnitName());
			}
		}else{
			et_good_count.setText("若干");
		}
		et_goods_price.setText(String.valueOf(bean.getPrice())+"元");
		if (bean.getContactor()==null||bean.getContactor().length()==0) {
			et_goods_linkman.setText("未填写");
		} else {
			et_goods_linkman.setText(bean.getContactor());
		}
		// The field shows the replaceOfOther form of the number, from this package's util UIUtil;
		// any Throwable leaves the field empty.
		if (bean.getContactMobileNumber()==null||bean.getContactMobileNumber().equals("")||bean.getContactMobileNumber().length()==0) {
			et_goods_tel.setText("未填写");
		} else {
			try {
				et_goods_tel.setText(UIUtil.replaceOfOther(bean.getContactMobileNumber()));
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		et_goods_address.setText(bean.getAddress());
		// setSingleLine(false) lets long addresses, and notes below, wrap onto several lines.
		et_goods_address.setSingleLine(false);
		if (bean.getComments()==null||bean.getComments().length()==0) {
			et_note.setText("未填写");
		} else {
			et_note.setText(bean.getComments());
		}
		et_note.setSingleLine(false);
	} 
	private void initListener() {
		ll_bohao.setOnClickListener(this);
		ll_daohang.setOnClickListener(this);
	}
	private void initWidget() {
		et_goods_name = (EditText) findViewById(R.id.et_goods_name);
		et_goods_type = (EditText) findViewById(R.id.et_goods_type);
		et_good_count = (EditText) findViewById(R.id.et_good_count);
		et_goods_price = (EditText) findViewById(R.id.et_goods_price);
		et_goods_linkman = (EditText) findViewById(R.id.et_goods_linkman);
		et_goods_tel = (EditText) findViewById(R.id.et_goods_tel);
		et_goods_address = (EditText) findViewById(R.id.et_goods_address);
		et_note = (EditText) findViewById(R.id.et_note);
		ll_bohao = (LinearLayout) findViewById(R.id.ll_bohao);
		ll_daohang = (LinearLayout) findViewById(R.id.ll_daohang);
		
	}
	private void initTitle() {
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("查供需");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SupplyAndDemandInfo.this.finish();
			}
		});
		
	}
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_bohao:
			if (app.isLogin()) {
				// The displayed, transformed text is passed first and the raw number second,
				// mirroring the call in ServiceDetailActivity.
				UIUtil.tryToDialForJm(this, et_goods_tel.getText().toString().trim(),bean.getContactMobileNumber());
			} else {
				Intent intent = new Intent();
				UIUtil.showMsg(this,  "请先登录", true);
				intent.setClass(SupplyAndDemandInfo.this, LoginActivity.class);
				this.startActivity(intent);
			}
			break;
		case R.id.ll_daohang:
			if (app.isLogin()) {
				// Either coordinate being exactly 0 counts as missing. Unlike
				// ServiceDetailActivity there is no map-app branch, so routing always opens
				// RouteWebviewActivity.
				if (bean.getLatitude()==0||bean.getLongitude()==0) {
					UIUtil.showMsg(this, "未获取到坐标信息",true);
				} else {
						Intent intent = new Intent(this, RouteWebviewActivity.class);
						intent.putExtra("endpoint", new LatLngModel(bean.getLatitude(),bean.getLongitude()));
						this.startActivity(intent);
					
				}
			} else {
				Intent intent = new Intent();
				UIUtil.showMsg(this,  "请先登录", true);
				intent.setClass(SupplyAndDemandInfo.this, LoginActivity.class);
				this.startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

}
