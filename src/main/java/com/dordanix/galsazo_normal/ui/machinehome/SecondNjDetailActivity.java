/*
 * Shows the details of one EmcNewsInfoBean passed in the intent extra "bean". Only news type 3, a
 * second-hand machinery sale, fills the views; other types leave the layout as inflated. onCreate
 * initialises Fresco, inflates the layout, reads the extra, sets up the title bar, looks up the
 * views and then fills them, in that order. Tapping the picture opens ImagePagerActivity with the
 * image address. Tapping the phone field dials when MyApp reports a login, and otherwise shows a
 * prompt and opens LoginActivity.
 */
package com.dordanix.galsazo_normal.ui.machinehome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcNewsInfoBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSecondHandAgriculturalMachinerySalBean;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.find.ImagePagerActivity;
import com.dordanix.galsazo_normal.ui.mine.LoginActivity;
import com.dordanix.galsazo_normal.util.UIUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 二手农机详情
 *
 */
public class SecondNjDetailActivity extends Activity {
	private EmcNewsInfoBean bean;
	private TitleBar titleBar;
	private SimpleDraweeView second_nj_picture;
	private TextView second_nj_name, second_nj_price;
	private EditText et_njpp, et_ggxh, et_buTime, et_addres, et_contact_pelple, et_phone, et_Bz;
	private MyApp app;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fresco must be initialised before a layout containing a SimpleDraweeView is inflated.
		Fresco.initialize(this);
		setContentView(R.layout.second_nj_detail_activity);
		app = (MyApp) this.getApplication();
		initParam();
		initTitle();
		initWidget();
		initUi();
	}
	private void initParam() {
		// initUi reads this bean straight away, so callers must put a serialized EmcNewsInfoBean
		// under "bean".
		bean = (EmcNewsInfoBean) getIntent().getSerializableExtra("bean");
	}
	private void initTitle() {
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("详情");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	private void initWidget() {
		// 次新农机信息
		second_nj_picture = (SimpleDraweeView)findViewById(R.id.second_nj_picture);
		second_nj_picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
		second_nj_name = (TextView)findViewById(R.id.second_nj_name);
		second_nj_price = (TextView)findViewById(R.id.second_nj_price);
		// 次新农机详情
		et_njpp = (EditText)findViewById(R.id.et_njpp);
		et_ggxh = (EditText)findViewById(R.id.et_ggxh);
		et_buTime = (EditText)findViewById(R.id.et_buTime);
		et_addres = (EditText)findViewById(R.id.et_addres);
		et_contact_pelple= (EditText)findViewById(R.id.et_contact_pelple);
		et_phone = (EditText)findViewById(R.id.et_phone);
		et_Bz = (EditText)findViewById(R.id.et_Bz);
	}
	private void initUi() {
		// 制作UI
		switch (bean.getNewsType()) {
		case 1:
			break;
		case 2:
			break;
		case 3:
			// Declared final so the click listeners below can read it.
			final EmcSecondHandAgriculturalMachinerySalBean njzrBean = bean.getSecondHandAgriculturalMachinerySalBean();
			// 预览图片
			if(!TextUtils.isEmpty(njzrBean.getImagestr())){
				// The stored image name is appended to a fixed base address; when it is empty the
				// picture gets neither an image nor a click handler.
				Uri imagUrl = Uri.parse("http://images.example/upload/emc/second/" + njzrBean.getImagestr());
				second_nj_picture.setImageURI(imagUrl);
				second_nj_picture.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View view) {
						Intent intent = new Intent();
						List<String> list = new ArrayList<String>();
						list.add("http://images.example/upload/emc/second/" + njzrBean.getImagestr());
						intent.putExtra("image_urls", (Serializable) list);
						intent.putExtra("image_index", 1);
						intent.setClass(SecondNjDetailActivity.this, ImagePagerActivity.class);
						startActivity(intent);
					}
				});
			}
			
			second_nj_name.setSingleLine(false);
			// The title joins brand, model and kind, removing the literal text "null" from each;
			// an empty brand or model adds nothing while an empty kind adds "-", e.g. brand "X",
			// model "null", kind "" gives "X-".
			second_nj_name.setText((TextUtils.isEmpty(njzrBean.getBrandbean().getBrandName()) ? "" : njzrBean.getBrandbean().getBrandName().replace("null", ""))
					+ (TextUtils.isEmpty(njzrBean.getModelbean().getModelName()) ? "" : njzrBean.getModelbean().getModelName().replace("null", ""))
					+ (TextUtils.isEmpty(njzrBean.getKindbean().getKindsName()) ? "-" : njzrBean.getKindbean().getKindsName().replace("null", "")));

			// A null price shows "--"; otherwise UIUtil.conversion(price, 2) is shown after "￥",
			// with "元" appended only if the result lacks it, and an empty result leaves the field
			// unchanged.
			if (njzrBean.getPrice() == null) {
				second_nj_price.setText("--");
			} else {
				String newPrice = (String) UIUtil.conversion(njzrBean.getPrice(), 2);
				if (!TextUtils.isEmpty(newPrice)) {
					if (newPrice.contains("元")) {
						second_nj_price.setText("￥" + newPrice);
					} else {
						second_nj_price.setText("￥" + newPrice + "元");
					}
				}
			}
			// Brand and model fields show "-" when empty, again with "null" text removed.
			et_njpp.setText(TextUtils.isEmpty(njzrBean.getBrandbean().getBrandName()) ? "-" : njzrBean.getBrandbean().getBrandName().replace("null", ""));
			et_ggxh.setText(TextUtils.isEmpty(njzrBean.getModelbean().getModelName()) ? "-" : njzrBean.getModelbean().getModelName().replace("null", ""));
			et_ggxh.setSingleLine(false);
			if (njzrBean.getBuytime() == null) {
				et_buTime.setText("--");
			} else {
				// Purchase time is shown as year-month-day.
				et_buTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(njzrBean.getBuytime()));
			}
			et_addres.setText(TextUtils.isEmpty(njzrBean.getAddress()) ? "" : njzrBean.getAddress());
			et_addres.setSingleLine(false);
			if (!TextUtils.isEmpty(njzrBean.getLinktel())) {
				try {
					// Any Throwable from replaceOfOther is only logged, leaving the field with its
					// layout text.
					et_phone.setText(UIUtil.replaceOfOther(njzrBean.getLinktel()));
				} catch (Throwable e) {
					e.printStackTrace();
				}
			} else {
				et_phone.setText("-");
			}
			
			et_contact_pelple.setText(TextUtils.isEmpty(njzrBean.getLinkman()) ? "-" : njzrBean.getLinkman());
			et_Bz.setSingleLine(false);
			et_Bz.setText(TextUtils.isEmpty(njzrBean.getRemark()) ? "暂无备注信息" :njzrBean.getRemark());
			// Nothing happens on an empty field; otherwise both the displayed text and the raw
			// linktel are passed to tryToDialForJm, and logged-out users are sent to LoginActivity
			// instead.
			et_phone.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if(!TextUtils.isEmpty(et_phone.getText().toString())){
						if (app.isLogin()) {
							 com.dordanix.galsazo.modulepackage.base.UIUtil.tryToDialForJm(SecondNjDetailActivity.this, et_phone.getText().toString().trim(), njzrBean.getLinktel());
						}else{
							Intent intent = new Intent();
							com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(SecondNjDetailActivity.this, "请先登录", true);
							intent.setClass(SecondNjDetailActivity.this, LoginActivity.class);
							startActivity(intent);
						}
					}
				}
			});
			break;
		case 4:
			break;
		default:
			break;
		}
	}
}
