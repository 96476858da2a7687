/*
 * Shows the details of one posted item as label/value rows in a table. It reads a serialized
 * PostInfo from the "bean" extra and an int "flag" extra that chooses the set of labels. doinit
 * reads the extras, inflates the layout, registers this activity as the buttons' click listener
 * and then fills the table. The rows are collected in rlist as two-element arrays and passed to
 * UIUtil.generateTableRows, and getAddress later searches that same list.
 */
package com.dordanix.galsazo_normal.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;

import com.dordanix.galsazo.bean.PostInfo;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.util.UIUtil;

import java.util.ArrayList;

/**
 * 消息发布详细窗口
 * 
 */
@SuppressLint("NewApi")
public class PostQueryDetailActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Pixel sizes read from dimension resources in initParam and passed to UIUtil.appendNewRow for
	 * the empty-state row.
	 */
	private int PADDING, MARGINMORE;
	private TableLayout tableLayout;
	private View bottomLayout, btnPhoneCall, btnNav, btnSubmit;
	private PostInfo bean;
	/** 信息类型：1农机作业，2商品，3农机 */
	private int flag;
	/**
	 * Number handed to tryToDial when the call button is clicked.
	 */
	private String tel;
	/**
	 * Label/value pairs built by initUI: element 0 is the label, including its full-width colon,
	 * and element 1 is the value. The list is created only when bean is non-null, so getAddress
	 * depends on initUI having taken that branch.
	 */
	private ArrayList<String[]> rlist;
	private double mylon, mylat;
	private String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doinit();
	}

	/**
	 * Order matters: initParam supplies bean, flag and the sizes that initUI uses, and initWidgets
	 * calls setContentView before findViewById, so the buttons exist when initListeners registers
	 * them.
	 */
	private void doinit() {
		initParam();
		initWidgets();
		initListeners();
		initUI();
	}

	@SuppressLint("NewApi")
	private void initParam() {
		bean = (PostInfo) getIntent().getSerializableExtra("bean");
		// A missing "flag" extra defaults to 1, which selects the farm-work labels; any value
		// other than 1, 2 or 3 adds no rows and leaves the table empty.
		flag = getIntent().getIntExtra("flag", 1);
		PADDING = getResources().getDimensionPixelSize(R.dimen.padding);
		MARGINMORE = getResources().getDimensionPixelSize(R.dimen.marginMore);
	}

	private void initWidgets() {
		setContentView(R.layout.poi_detail);
		TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("详细信息");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		tableLayout = (TableLayout) findViewById(R.id.tbLayout);
		bottomLayout = findViewById(R.id.optlayout);
		btnNav = findViewById(R.id.btnNav);
		btnPhoneCall = findViewById(R.id.btnPhoneCall);
		btnSubmit = findViewById(R.id.btnSubmit);
	}

	private void initListeners() {
		btnNav.setOnClickListener(this);
		btnPhoneCall.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
	}

	private void initUI() {
		// With no bean, a single "无信息可显示" row is shown and the navigation and call buttons are
		// hidden.
		if (bean == null) { // 无详细信息
			UIUtil.appendNewRow(this, tableLayout, "", "无信息可显示", PADDING, MARGINMORE, getResources().getDrawable(
					R.drawable.round_all));
			btnNav.setVisibility(View.GONE);
			btnPhoneCall.setVisibility(View.GONE);
		} else {
			// The navigation and call buttons are hidden in this branch as well, whatever the
			// value of flag.
			btnNav.setVisibility(View.GONE);
			btnPhoneCall.setVisibility(View.GONE);
			rlist = new ArrayList<String[]>();
				if (bean != null) {
					if (flag == 1) {
					// Each row is added only when a guard getter returns non-empty text. The guard
					// is name, linkman, tel or address, and for several rows it is not the getter
					// whose value is shown; for example, 作业规模 appears whenever a linkman is set.
					try {
						PostInfo workTaskNewsBean = bean;
						// 作业类型
						if (workTaskNewsBean.getName() != null
								&& !TextUtils.isEmpty(workTaskNewsBean.getName()))
							rlist.add(new String[] {
									"作业类型：",
									workTaskNewsBean.getType() });
						// 作业种类
						if (workTaskNewsBean.getLinkman() != null
								&& !TextUtils.isEmpty(workTaskNewsBean.getLinkman()))
							rlist.add(new String[] {
									"作业种类：",
									workTaskNewsBean.getCorn() });
						// 作业规模
						if (workTaskNewsBean.getLinkman() != null
								&& !TextUtils.isEmpty(workTaskNewsBean.getLinkman()))
							rlist.add(new String[] {
									"作业规模：",
									String.valueOf(workTaskNewsBean.getCount()) });
						// 单价
						if (workTaskNewsBean.getLinkman() != null
								&& !TextUtils.isEmpty(workTaskNewsBean.getLinkman()))
							rlist.add(new String[] {
									"作业单价：",
									workTaskNewsBean.getPrice() });
						// 起止时间
						if (workTaskNewsBean.getLinkman() != null
								&& !TextUtils.isEmpty(workTaskNewsBean.getLinkman()))
							rlist.add(new String[] { "作业时间：",
									workTaskNewsBean.getDate() });
						// 联系人
						if (workTaskNewsBean.getLinkman() != null
								&& !TextUtils.isEmpty(workTaskNewsBean.getLinkman()))
							rlist.add(new String[] { "联系人：",
									workTaskNewsBean.getLinkman() });
						// 联系电话
						if (workTaskNewsBean.getLinkTel() != null
								&& !TextUtils.isEmpty(workTaskNewsBean.getLinkTel()))
							rlist.add(new String[] { "联系电话：",
									workTaskNewsBean.getLinkTel() });
						// 作业地址
						if (workTaskNewsBean.getAddress() != null
								&& !TextUtils.isEmpty(workTaskNewsBean.getAddress()))
							rlist.add(new String[] { "作业地址：",
									workTaskNewsBean.getAddress() });
						// 备注
						if (workTaskNewsBean.getAddress() != null
								&& !TextUtils.isEmpty(workTaskNewsBean.getAddress()))
							rlist.add(new String[] { "备注：",
									workTaskNewsBean.getNote() });
					} catch (Exception e) {
						// An exception from a getter is only printed. Rows gathered before it stay
						// in rlist and are still rendered, because generateTableRows is called
						// outside the try.
						e.printStackTrace();
					}
						// Renders the collected pairs, at most nine for flag 1.
						UIUtil.generateTableRows(this, tableLayout, rlist);
				}else if(flag == 2){
					try {
						PostInfo workTaskNewsBean = bean;
						// 商品描述
						if (workTaskNewsBean.getName() != null
								&& !TextUtils.isEmpty(workTaskNewsBean.getName()))
							rlist.add(new String[] {
									"商品描述：",
									workTaskNewsBean.getName() });
						// 商品种类
						if (workTaskNewsBean.getLinkman() != null
								&& !TextUtils.isEmpty(workTaskNewsBean.getLinkman()))
							rlist.add(new String[] {
									"商品种类：",
									workTaskNewsBean.getCorn() });
						// 供给数量
						if (workTaskNewsBean.getLinkman() != null
								&& !TextUtils.isEmpty(workTaskNewsBean.getLinkman()))
							rlist.add(new String[] {
									"供给数量：",
									String.valueOf(workTaskNewsBean.getCount()) });
						// 单价
						if (workTaskNewsBean.getLinkman() != null
								&& !TextUtils.isEmpty(workTaskNewsBean.getLinkman()))
							rlist.add(new String[] {
									"商品单价：",
									workTaskNewsBean.getPrice() });
						// 联系人
						if (workTaskNewsBean.getLinkman() != null
								&& !TextUtils.isEmpty(workTaskNewsBean.getLinkman()))
							rlist.add(new String[] { "联系人：",
									workTaskNewsBean.getLinkman() });
						// 联系电话
						if (workTaskNewsBean.getLinkTel() != null
								&& !TextUtils.isEmpty(workTaskNewsBean.getLinkTel()))
							rlist.add(new String[] { "联系电话：",
									workTaskNewsBean.getLinkTel() });
						// 地址
						if (workTaskNewsBean.getAddress() != null
								&& !TextUtils.isEmpty(workTaskNewsBean.getAddress()))
							rlist.add(new String[] { "地址：",
									workTaskNewsBean.getAddress() });
						// 备注
						if (workTaskNewsBean.getAddress() != null
								&& !TextUtils.isEmpty(workTaskNewsBean.getAddress()))
							rlist.add(new String[] { "备注：",
									workTaskNewsBean.getNote() });
					} catch (Exception e) {
							e.printStackTrace();
						}
						// The goods case has no date row, so it renders at most eight rows.
						UIUtil.generateTableRows(this, tableLayout, rlist);
					} else if (flag == 3) {
						try {
							PostInfo workTaskNewsBean = bean;
							// 农机品牌
							if (workTaskNewsBean.getName() != null
									&& !TextUtils.isEmpty(workTaskNewsBean.getName()))
								rlist.add(new String[] {
										"农机品牌：",
										workTaskNewsBean.getName() });
							// 农机种类
							if (workTaskNewsBean.getLinkman() != null
									&& !TextUtils.isEmpty(workTaskNewsBean.getLinkman()))
								rlist.add(new String[] {
										"农机种类：",
										workTaskNewsBean.getCorn() });
							// 规格型号
							if (workTaskNewsBean.getLinkman() != null
									&& !TextUtils.isEmpty(workTaskNewsBean.getLinkman()))
								rlist.add(new String[] {
										"规格型号：",
										String.valueOf(workTaskNewsBean.getCount()) });
							// 单价
							if (workTaskNewsBean.getLinkman() != null
									&& !TextUtils.isEmpty(workTaskNewsBean.getLinkman()))
								rlist.add(new String[] {
										"期望单价：",
										workTaskNewsBean.getPrice() });
							// 联系人
							if (workTaskNewsBean.getLinkman() != null
									&& !TextUtils.isEmpty(workTaskNewsBean.getLinkman()))
								rlist.add(new String[] { "联系人：",
										workTaskNewsBean.getLinkman() });
							// 联系电话
							if (workTaskNewsBean.getLinkTel() != null
									&& !TextUtils.isEmpty(workTaskNewsBean.getLinkTel()))
								rlist.add(new String[] { "联系电话：",
										workTaskNewsBean.getLinkTel() });
							// 地址
							if (workTaskNewsBean.getAddress() != null
									&& !TextUtils.isEmpty(workTaskNewsBean.getAddress()))
								rlist.add(new String[] { "地址：",
										workTaskNewsBean.getAddress() });
							// 备注
							if (workTaskNewsBean.getAddress() != null
									&& !TextUtils.isEmpty(workTaskNewsBean.getAddress()))
								rlist.add(new String[] { "备注：",
										workTaskNewsBean.getNote() });
						} catch (Exception e) {
							e.printStackTrace();
						}
						// The machinery case shows getCount() under 规格型号 through String.valueOf
						// and renders at most eight rows.
						UIUtil.generateTableRows(this,
								tableLayout, rlist);
					}
				}
		}
	}

	/**
	 * Turns null into an empty string and returns any other value unchanged.
	 */
	private String strFormat(String str) {
		return str == null ? "" : str;
	}

	@Override
	public void onClick(View v) {
		// Only btnPhoneCall has a case; clicks on btnNav and btnSubmit reach this switch but match
		// nothing.
		switch (v.getId()) {
		case R.id.btnPhoneCall:
			com.dordanix.galsazo.modulepackage.base.UIUtil.tryToDial(this, tel);
			break;
		}
	}

	/**
	 * 获取指定的联系地址信息
	 */
	private String getAddress() {
		// Returns the trimmed value of the first pair whose label is exactly "联系地址：", colon
		// included. Pairs with fewer than two elements are skipped, and "" is returned when
		// nothing matches.
		for (String[] iterable_element : rlist) {
			if (iterable_element.length > 1) {
				if ("联系地址：".equals(iterable_element[0])) {
					return iterable_element[1].trim();
				}
			}
		}
		return "";
	}

	/**
	 * Formats a price range in 元/亩 and drops ".0" from any bound that is a whole number:
	 * matchPrice(100.0, 150.5) gives "100-150.5 元/亩", and matchPrice(80.5, 120.0) gives "80.5-120
	 * 元/亩".
	 */
	private String matchPrice(double minPrice, double maxPrice) {
		String str = "";
		// A bound counts as whole when casting it to int leaves it unchanged. Values outside the
		// int range fail this test and print as doubles, so 3.0E9 prints as "3.0E9".
		if (minPrice == (int) minPrice) {
			if (maxPrice == (int) maxPrice) {
				str = "" + (int) minPrice + "-" + (int) maxPrice + " 元/亩";
			} else {
				str = "" + (int) minPrice + "-" + maxPrice + " 元/亩";
			}
		} else {
			if (maxPrice == (int) maxPrice) {
				str = "" + minPrice + "-" + (int) maxPrice + " 元/亩";
			} else {
				str = "" + minPrice + "-" + maxPrice + " 元/亩";
			}
		}
		return str;
	}
}
