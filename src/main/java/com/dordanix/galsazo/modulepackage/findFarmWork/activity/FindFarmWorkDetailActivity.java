/*
 * Shows the details of one farm work job and lets the user phone its contact or navigate to it.
 * The job arrives in the launching intent as the serializable extra "bean". doinit reads the
 * intent, looks up the views, styles the title by whitchApp, writes the bean's fields into
 * read-only text fields and then attaches the click listeners. Dialing needs a login and then
 * CALL_PHONE permission, and onRequestPermissionsResult completes the dial after a grant.
 * Navigation needs a login and nonzero coordinates, and starts a route screen in another package
 * with a LatLngModel endpoint. A user who is not logged in is sent to an external login activity
 * instead.
 */
package com.dordanix.galsazo.modulepackage.findFarmWork.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;

import com.cyvonia.galsazo.emc.bean.messagePublish.EmcTaskWorkBean;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.JqDialog;
import com.dordanix.galsazo.modulepackage.findFarmWork.bean.LatLngModel;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;

import java.text.SimpleDateFormat;

/**
 * 找农活详情页面
 */
public class FindFarmWorkDetailActivity extends Activity implements View.OnClickListener {
	private LinearLayout ll_bohao;// 拨号
	private EditText et_crop_harvest; // 农活收获
	private EditText et_crop_type; // 农活类型
	private EditText et_crop_size; // 面积
	private EditText et_crop_price; // 价格
	private EditText et_nj_count; // 农机数量
	private EditText et_crop_time; // 农活时间
	private EditText et_name; // 姓名
	private EditText et_phone; // 手机号
	private EditText et_address; // 地址
	private EditText et_note; // 备注
	private TableRow tb_crop_type; // 作物类型
	private EmcTaskWorkBean bean;
	private MyApp app; // 全局共享
	private TitleBar titlebar;
	/**
	 * Defaults to 0 when the extra is absent, which keeps the orange back image set before the
	 * switch in initTitle.
	 */
	private int whitchApp; // 关联App类型，决定标题栏样式

	private LinearLayout ll_daohang;// 导航

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.farmwork_info);
		doinit();
	}

	/**
	 * The order matters: initParam must run before initTitle (whitchApp) and initData (bean), and
	 * initWidget must run before initData and initListener, which both use the view fields.
	 */
	private void doinit() {
		initParam();
		initWidget();
		initTitle();
		initData();
		initListener();
	}

	private void initParam() {
		Intent intent = getIntent();
		// The key "bean" matches the one FindFarmWorkListActivity puts into its Bundle when an
		// item is clicked.
		bean = (EmcTaskWorkBean) intent.getExtras().get("bean");
		whitchApp = getIntent().getIntExtra("whitchApp", 0);
		app = (MyApp) getApplication();
	}

	private void initWidget() {
		et_crop_harvest = (EditText) findViewById(R.id.et_crop_harvest);
		et_crop_type = (EditText) findViewById(R.id.et_crop_type);
		et_crop_size = (EditText) findViewById(R.id.et_crop_size);
		et_crop_price = (EditText) findViewById(R.id.et_crop_price);
		et_nj_count = (EditText) findViewById(R.id.et_nj_count);
		et_crop_time = (EditText) findViewById(R.id.et_crop_time);
		et_name = (EditText) findViewById(R.id.et_name);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_address = (EditText) findViewById(R.id.et_address);
		et_note = (EditText) findViewById(R.id.et_note);
		tb_crop_type = (TableRow) findViewById(R.id.tb_crop_type);
		ll_bohao = (LinearLayout) findViewById(R.id.ll_bohao);
		ll_daohang = (LinearLayout) findViewById(R.id.ll_daohang);

	}

	private void initTitle() {
		titlebar = (TitleBar) findViewById(R.id.titlebar);
		titlebar.setTitle("找农活");
		titlebar.setTitlePosi(Gravity.CENTER);
		titlebar.setTitleTextColor(Color.WHITE);
		titlebar.setLeftImage(R.drawable.title_back_organge);
		titlebar.setLeftButtonClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The base style is already applied above and case 1 repeats the same values, so only
		// cases 2 and 3 change anything, and only the back image.
		switch (whitchApp) {
		case 1:
			titlebar.setTitlePosi(Gravity.CENTER);
			titlebar.setTitleTextColor(Color.WHITE);
			titlebar.setLeftImage(R.drawable.title_back_organge);
			break;
		case 2:
			titlebar.setLeftImage(R.drawable.back_green);
			break;
		case 3:
			titlebar.setLeftImage(R.drawable.title_back_blue);
			break;
		default:
			break;
		}
	}

	private void initData() {
		// The harvest and crop type fields are filled only when the job has a type with a
		// non-empty name; otherwise they keep their layout text.
		if (bean != null && bean.getNewsTypeBean() != null && !TextUtils.isEmpty(bean.getNewsTypeBean().getName())) {
			et_crop_harvest.setText(bean.getNewsTypeBean().getName());// 农活收获
			// For these three work names the whole crop type row is hidden. For any other name the
			// crop type shows "-" when there is no work type bean, or an empty string when that
			// bean's name is null.
			if (bean.getNewsTypeBean().getName().equals("深松") || bean.getNewsTypeBean().getName().equals("机耕")
					|| bean.getNewsTypeBean().getName().equals("灌溉")) {
				tb_crop_type.setVisibility(View.GONE); // 当农活收获为机耕 或 深松 灌溉时 隐藏掉
			} else {
				// 没有作物类型时显示默认值
				if (bean.getWorkTypeBean() == null) {
					et_crop_type.setText("-"); // 作物类型
				} else {
					et_crop_type.setText(bean.getWorkTypeBean().getName() == null ? "" : bean.getWorkTypeBean().getName()); // 作物类型
				}
			}
		}
		// Each number gets its unit appended as text, for example a value of 50 becomes "50亩".
		et_crop_size.setText(bean.getMus() + "亩"); // 面积
		et_crop_price.setText(bean.getPrice() + "元"); // 价格
		et_nj_count.setText(bean.getCarCount() + "台"); // 农机数量
		// Both dates use year-month-day format and are joined with a tilde into one range string.
		et_crop_time.setText(new SimpleDateFormat("yyyy-MM-dd").format(bean.getStartDate()) + "~"
				+ new SimpleDateFormat("yyyy-MM-dd").format(bean.getEndDate())); // 时间
		// When a unit is present, it is shown before the contact name, separated by three spaces.
		if (bean.getUnit() == null) {
			et_name.setText(bean.getContactor()); // 姓名
		} else {
			et_name.setText(bean.getUnit() + "   " + bean.getContactor()); // 姓名
		}
		// A null or empty number shows "-". Otherwise the number goes through
		// UIUtil.replaceOfOther, and any Throwable is only printed, which leaves the field's
		// layout text in place.
		if (bean.getContactMobileNumber() == null || bean.getContactMobileNumber().equals("")) {
			et_phone.setText("-"); // 手机号
		} else {
			try {
				// The displayed text is read back later when dialing and passed together with the
				// raw number.
				et_phone.setText(UIUtil.replaceOfOther(bean.getContactMobileNumber()));
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		// An empty address shows a fixed placeholder label instead.
		et_address.setText(!TextUtils.isEmpty(bean.getAddress()) ? bean.getAddress() : "已标记"); // 地址
		et_note.setText(bean.getComments()); // 备注
	}

	private void initListener() {
		ll_bohao.setOnClickListener(this);
		ll_daohang.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ll_bohao) {// 拨号
			// Dialing needs both a logged-in user and a bean. Otherwise the user is sent to the
			// login screen of the com.dordanix.galsazo_normal package through an explicit component.
			if (app.isLogin() && null != bean) {
				requestPermission();
			} else {
				UIUtil.showMsg(this, "请先登录", true);
				Intent intent = new Intent();
				ComponentName name = new ComponentName("com.dordanix.galsazo_normal", "com.dordanix.galsazo_normal.ui.mine.LoginActivity");
				intent.setComponent(name);
				startActivity(intent);
			}
		} else if (id == R.id.ll_daohang) {// 导航
			if (app.isLogin()) {
				// A zero in either coordinate counts as missing location data.
				if ((bean.getLatitude() == 0) || (bean.getLongitude() == 0)) {
					JqDialog.showMsg(this, "未获取到坐标信息");
				} else {
					Intent intent = new Intent();
					ComponentName name = new ComponentName("com.dordanix.galsazo_normal", "com.dordanix.galsazo_normal.route.RouteWebviewActivity");
					intent.setComponent(name);
					// The route screen receives the job's position under the extra key "endpoint".
					intent.putExtra("endpoint", new LatLngModel(bean.getLatitude(), bean.getLongitude()));
					startActivity(intent);
				}
			} else {
				UIUtil.showMsg(this, "请先登录", true);
				Intent intent = new Intent();
				ComponentName name = new ComponentName("com.dordanix.galsazo_normal", "com.dordanix.galsazo_normal.ui.mine.LoginActivity");
				intent.setComponent(name);
				startActivity(intent);
			}
		}
	}

	/**
	 * This request code links requestPermissions below to the matching case in
	 * onRequestPermissionsResult.
	 */
	private static final int REQUEST_CODE_ASK_CALL_PHONE = 2;

	/**
	 * 判断当前版本及拨号权限，满足时拨号
	 */
	private void requestPermission() {
		// On M and above, dialing happens only if CALL_PHONE is already granted; otherwise the
		// permission is asked for and onRequestPermissionsResult dials once it is granted. Below
		// M, the permission is granted at install.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int hasCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
			if (hasCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
				// Both the displayed phone text and the raw contact number are passed to the
				// dialer helper.
				UIUtil.tryToDialForJm(this, et_phone.getText().toString().trim(), bean.getContactMobileNumber());
			} else {
				requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);
			}
		} else {
			UIUtil.tryToDialForJm(this, et_phone.getText().toString().trim(), bean.getContactMobileNumber());
		}
	}

	/**
	 * 权限申请回调，获取Permission
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request code 2 is handled here. A grant dials the same way as requestPermission
		// does, and a denial asks the user to enable the permission manually.
		switch (requestCode) {
		case REQUEST_CODE_ASK_CALL_PHONE:
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				UIUtil.tryToDialForJm(this, et_phone.getText().toString().trim(), bean.getContactMobileNumber());
			} else {
				UIUtil.showMsg(this, "请手动打开手机拨号权限", true);
			}
			break;
		default:
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			break;
		}
	}

}
