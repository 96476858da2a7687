/*
 * Lists the products saved for comparison under the current user's guid and lets the user start a
 * comparison or clear the list. doinit calls initParam first because the other setup steps use the
 * database helper, the preference wrapper and the intent extras it reads. The back button returns
 * either to the main home screen or to the product detail screen, depending on the from extra.
 */
package com.dordanix.galsazo_normal.ui.machinehome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.cyvonia.galsazo.emc.bean.EmcProductBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.BrandCompareAdapter;
import com.dordanix.galsazo_normal.db.BrandCompareBeanHelper;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.widget.XListView;

public class BrandCompareListActivity extends BaseActivity {
	private TitleBar titleBar;
	private XListView listView;
	private BrandCompareAdapter adapter;
	private BrandCompareBeanHelper dBeanHelper;
	private OptsharepreInterface share;
	private Button btnCompare, btnClear;
	private String from;
	private EmcProductBean emcProductBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.brand_compare_list_activity);
		doinit();
	}

	private void doinit() {
		
		initParam();
		initWidget();
		initTitle();
		initUI();

	}

	private void initUI() {
		// With no saved entries, the empty notice is shown and no adapter is set; otherwise the
		// adapter receives a fresh query result.
		if (dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size() == 0) {
			findViewById(R.id.no_brand_bean).setVisibility(View.VISIBLE);
		} else {
			adapter = new BrandCompareAdapter(this,dBeanHelper.queryAllByUserGuid(share.getPres("guid")),0);
			listView.setAdapter(adapter);
		}

	}

	/**
	 * 标题
	 * */
	private void initTitle() {
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("比一比");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) { 
				// from comes from the launching intent: "main" returns to MachineHome, and any
				// other value reopens the detail screen with the product bean this screen was
				// launched with.
				if(from.equals("main")){
					Intent intent=new Intent();
					intent.setClass(BrandCompareListActivity.this, MachineHome.class);
					startActivity(intent);
				}else{
				Intent intent=new Intent();
				intent.putExtra("secondMachineBean", emcProductBean);
				intent.setClass(BrandCompareListActivity.this, MachineNewDetailActivity.class);
				startActivity(intent);
				}
				finish();
			}
		});
	}

	private void initWidget() {
		listView = (XListView) findViewById(R.id.xlistViewBrandCompare);
		btnCompare=(Button) findViewById(R.id.btnStartCompare);
		btnClear=(Button) findViewById(R.id.btnClear);
		btnCompare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A comparison needs at least two saved entries; with fewer, a toast is shown
				// (duration 0 is LENGTH_SHORT) and nothing is opened.
				if(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size()<2){
					Toast.makeText(BrandCompareListActivity.this, "至少选择两种", 0).show();
				}else{
				Intent intent=new Intent();
				intent.setClass(BrandCompareListActivity.this, BrandBiYiBiActivity.class);
				startActivity(intent);
				}

			}
		});
		
		btnClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When deleterAll returns anything other than -9, the list is rebound to a fresh
				// query result, the empty notice is shown and the brand_name preference is reset
				// to an empty string.
				if(dBeanHelper.deleterAll()!=-9){
					adapter = new BrandCompareAdapter(BrandCompareListActivity.this,dBeanHelper.queryAllByUserGuid(share.getPres("guid")),0);
					listView.setAdapter(adapter);
					findViewById(R.id.no_brand_bean).setVisibility(View.VISIBLE);
					share.putPres("brand_name", "");
				}

			}
		});
	}

	private void initParam() {
		dBeanHelper=new BrandCompareBeanHelper(this);
		share=new OptsharepreInterface(this);
		from=getIntent().getStringExtra("from");
		// The product bean is passed back to the detail screen when the back button is used and
		// from is not "main".
		emcProductBean=(EmcProductBean) getIntent().getSerializableExtra("secondMachineBean");
	}
}
