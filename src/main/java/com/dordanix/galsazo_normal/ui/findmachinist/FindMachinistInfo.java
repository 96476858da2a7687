/*
 * Shows one machinist's details, taken from the launching Intent as a serialized bean under
 * "bean", and offers follow, call and navigate actions. onCreate fills the name, phone and address
 * fields from that bean, then starts ServiceScope to fetch the driver record in the background.
 * Its callback, GetData, fills the service and car fields and then starts ConcernedAsyncTask with
 * kinds 0, which asks whether the user already follows this machinist and reveals the bottom bar.
 * Clicking follow sets kinds to 1 or 2 from the label text and runs the same task again. The label
 * "取消关注" is the follow state shared between the click handler and the task result, and every
 * action sends a logged-out user to LoginActivity.
 */
package com.dordanix.galsazo_normal.ui.findmachinist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.EmcSubscriptionBean;
import com.cyvonia.galsazo.emc.bean.EmcSubscriptionInfoBean;
import com.cyvonia.galsazo.emc.bean.dirver.EmcDriverBean;
import com.cyvonia.galsazo.emc.service.EmcSubscriptionServiceI;
import com.cyvonia.galsazo.emc.service.dirver.EmcDriverServiceI;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.findFarmWork.bean.LatLngModel;
import com.dordanix.galsazo.modulepackage.util.OpenLocalMapUtil;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.route.RouteWebviewActivity;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.ui.mine.LoginActivity;
import com.galsazo.lc.intf.bean.LcPositionUserBean;

import emc.client.NaispWsContextEmc;

import java.util.Date;
import java.util.UUID;

@SuppressWarnings({ "unused", "FieldCanBeLocal" })
public class FindMachinistInfo extends BaseActivity implements
		View.OnClickListener {
	private LinearLayout ll_shoucang, ll_bohao, ll_daohang;
	private TitleBar titleBar;
	private EditText et_name, et_phone, et_service_scope, et_car_scope,
			et_address;
	private CheckBox cb_collection;
	private boolean isCollection = false;
	private LcPositionUserBean bean;
	private OptsharepreInterface share;
	private MyApp app;
	// Callback handed to ServiceScope; it is created in onCreate before init runs, so initdata can
	// attach it.
	private GetData taskFinishData;
	// 0：查询关注状态，1：关注，2：取消关注
	private int kinds = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.machinist_info);
		// The caller must supply a LcPositionUserBean under "bean"; initdata, both tasks and the
		// click handlers read its getters.
		bean = (LcPositionUserBean) getIntent().getSerializableExtra("bean");
		share = new OptsharepreInterface(this);
		taskFinishData = new GetData();
		app = (MyApp) getApplication();
		// Views must be found before listeners are attached and before initdata writes into them,
		// hence the fixed order inside init.
		init();
	}

	private void init() {
		initTitle();
		initWidget();
		initListener();
		initdata();
	}

	private void initdata() {
		et_name.setText(bean.getName());
		if (bean.getMobileNumber() == null
				|| bean.getMobileNumber().equals("")) {
			et_phone.setText("-");
		} else {
			try {
				et_phone.setText(UIUtil.replaceOfOther(bean.getMobileNumber()));
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

		// The line count is only known after layout, so the check runs on the first pre-draw pass.
		// A multi-line address switches to left gravity; later passes only return true so drawing
		// continues.
		ViewTreeObserver vto = et_address.getViewTreeObserver();
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			boolean isFirst = true;

			@Override
			public boolean onPreDraw() {
				if (isFirst) {
					if (et_address.getLineCount() > 1) {
						et_address.setGravity(Gravity.LEFT);
					}
					isFirst = false;
				}
				return true;
			}
		});
		if (bean.getAddress() != null
				&& !TextUtils.isEmpty(bean.getAddress())) {
			et_address.setText(bean.getAddress().trim());
		} else {
			et_address.setText("");
		}
		// Attaching the callback after execute still works, because onPostExecute runs later on
		// the main thread, after this method has returned.
		ServiceScope serviceScope = new ServiceScope();
		serviceScope.execute();
		serviceScope.setExecuteFinished(taskFinishData);
	}

	private void initTitle() {
		titleBar = (TitleBar)findViewById(R.id.titleBar);
		titleBar.setTitle("找机手");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(0xffffffff);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initWidget() {
		ll_shoucang = (LinearLayout) findViewById(R.id.ll_shoucang);
		ll_bohao = (LinearLayout) findViewById(R.id.ll_bohao);
		ll_daohang = (LinearLayout) findViewById(R.id.ll_daohang);
		et_name = (EditText) findViewById(R.id.et_name);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_service_scope = (EditText) findViewById(R.id.et_service_scope);
		et_car_scope = (EditText) findViewById(R.id.et_car_scope);
		et_address = (EditText) findViewById(R.id.et_address);
		cb_collection = (CheckBox) findViewById(R.id.cb_collection);
	}

	private void initListener() {
		ll_shoucang.setOnClickListener(this);
		ll_bohao.setOnClickListener(this);
		ll_daohang.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_shoucang:
			if (app.isLogin()) {
				// The label text is the current state: "取消关注" means the machinist is already
				// followed, so the click unfollows (kinds 2); any other text follows (kinds 1).
				if (((TextView) findViewById(R.id.tvgz)).getText().equals("取消关注")) {
					kinds = 2;
				} else {
					kinds = 1;
				}
				// The button stays disabled until onPostExecute re-enables it, so a second click
				// cannot change kinds while the background call is still reading it.
				ll_shoucang.setEnabled(false);
				ConcernedAsyncTask concernedAsyncTask = new ConcernedAsyncTask();
				concernedAsyncTask.execute();
			} else {
				Intent intent = new Intent();
				UIUtil.showMsg(FindMachinistInfo.this, "请先登录", true);
				intent.setClass(FindMachinistInfo.this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.ll_bohao:
			if (app.isLogin()) {
				UIUtil.tryToDialForJm(FindMachinistInfo.this, et_phone
						.getText().toString().trim(),bean.getMobileNumber());
			} else {
				Intent intent = new Intent();
				UIUtil.showMsg(FindMachinistInfo.this, "请先登录", true);
				intent.setClass(FindMachinistInfo.this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.ll_daohang:
			if (app.isLogin()) {
				// A latitude or longitude of exactly 0 counts as missing coordinates.
				if (bean == null || bean.getLat() == 0 || bean.getLon() == 0) {
					UIUtil.showMsg(FindMachinistInfo.this, "未获取到坐标信息", true);
				} else {
					// With Baidu Map installed, the route starts from the stored
					// "nowLat"/"nowLon"/"city" preferences and ends at the machinist. Otherwise
					// RouteWebviewActivity receives only the endpoint as a LatLngModel.
					if (OpenLocalMapUtil.isBaiduMapInstalled()) {
						try {
							Intent intent = Intent.parseUri(
									OpenLocalMapUtil.getBaiduMapUri(
											share.getPres("nowLat"),
											share.getPres("nowLon"),
											share.getPres("city"),
											String.valueOf(bean.getLat()),
											String.valueOf(bean.getLon()), "",
											"", "陕西智慧农机"), 0);
							startActivity(intent); //启动调用
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						Intent intent = new Intent(this, RouteWebviewActivity.class);
						intent.putExtra("endpoint", new LatLngModel(bean.getLat(), bean.getLon()));
						startActivity(intent);
					}
				}
			} else {
				Intent intent = new Intent();
				UIUtil.showMsg(FindMachinistInfo.this, "请先登录", true);
				intent.setClass(FindMachinistInfo.this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		default:
			break;
		}

	}
	// One task serves three operations chosen by kinds. For kinds 0 the result means "already
	// followed"; for kinds 1 and 2 it means the add or delete call succeeded.
	private class ConcernedAsyncTask extends AsyncTask<Void, Void, Boolean> {
		SVProgressHUD pd = null;
		boolean out = false;
		boolean failed = false;
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			Boolean b;
			try {
				EmcSubscriptionServiceI serviceI = NaispWsContextEmc
						.getContext("http://api.service.example/WebService/request")
						.getManager(EmcSubscriptionServiceI.class, 10 * 1000);
				// This request is only sent for kinds 1. It gets a fresh random guid, the
				// machinist's guid as target and the current user's guid from preferences.
				EmcSubscriptionBean sEmcSubscriptionBean = new EmcSubscriptionBean();
				sEmcSubscriptionBean.setDesGuid(bean.getGuid());
				sEmcSubscriptionBean.setGuid(UUID.randomUUID().toString());
				sEmcSubscriptionBean.setCreateDate(new Date());
				sEmcSubscriptionBean.setAddPersonGuid(share.getPres("guid")
						.toString());
				// Followed exactly when the lookup returns a non-null record.
				if (kinds == 0) {
					EmcSubscriptionInfoBean sub = new EmcSubscriptionInfoBean();
					sub = serviceI.findBydesGuidAndaddPersonGuid(
							bean.getGuid(),
							share.getPres("guid").toString());
					if (sub == null) {
						out = false;
					} else {
						out = true;
					}
				} else if (kinds == 2) {
					out = serviceI
							.deleteSubscriptionByDesGuidAndAddPersonGuid(
									bean.getGuid(), share
											.getPres("guid").toString());
				} else if (kinds == 1) {
					out = serviceI.addSubscription(sEmcSubscriptionBean);
				}
				b = out;
			} catch (Exception e) {
				b = false;
				failed = true;
			}
			return b;
		}

		@Override
		@SuppressLint("NewApi")
		protected void onPostExecute(Boolean result) {
			if (pd != null) {
				pd.dismiss();
			}
			ll_shoucang.setEnabled(true);
			switch (kinds) {
			case 0:
				if (failed) {
					UIUtil.showMsg(FindMachinistInfo.this, "操作失败", true);
					// Call and navigation stay available; only the follow button, whose state is
					// unknown, is left out.
					findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
					ll_shoucang.setVisibility(View.GONE);
					break;
				}
				// The bottom bar is shown once the query succeeds. A true result sets the same
				// label, icon and background as a successful follow, so the next click unfollows.
				findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
				if (result) {
					((TextView) findViewById(R.id.tvgz)).setText("取消关注");
					findViewById(R.id.cb_collection).setBackground(
							getResources().getDrawable(R.drawable.guanzhu_no));
					ll_shoucang
							.setBackgroundResource(R.color.navi_pressed);
				} else {
					((TextView) findViewById(R.id.tvgz)).setText("关注");
					findViewById(R.id.cb_collection).setBackground(
							getResources().getDrawable(R.drawable.guanzhu));
					ll_shoucang
							.setBackgroundResource(R.color.themeOrangeNew_new);
				}
				break;
			// For kinds 1 and 2, a false result leaves label and icon unchanged, so the next click
			// retries the same action.
			case 1:
				if (result) {
					UIUtil.showMsg(FindMachinistInfo.this, "已关注", true);
					((TextView) findViewById(R.id.tvgz)).setText("取消关注");
					findViewById(R.id.cb_collection).setBackground(
							getResources().getDrawable(R.drawable.guanzhu_no));
					ll_shoucang
							.setBackgroundResource(R.color.navi_pressed);
				} else {
					UIUtil.showMsg(FindMachinistInfo.this, "操作失败", true);
				}
				break;

			case 2:
				if (result) {
					UIUtil.showMsg(FindMachinistInfo.this, "已取消关注", true);
					((TextView) findViewById(R.id.tvgz)).setText("关注");
					findViewById(R.id.cb_collection).setBackground(
							getResources().getDrawable(R.drawable.guanzhu));
					ll_shoucang
							.setBackgroundResource(R.color.themeOrangeNew_new);
				} else {
					UIUtil.showMsg(FindMachinistInfo.this, "操作失败", true);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 后台任务完成后的回调
	 */
	private interface IExecuteFinished {
		/**
		 * Receives the driver record, or null when the service found none.
		 */
		void getJobberBeanFinished(EmcDriverBean jobberBean);

		void getCollectResult(Integer isCollect);
	}

	// Fetches the driver record for the machinist's guid with a 60-second timeout while a loading
	// HUD is shown. state records the outcome: 0 found, 1 none, 2 exception.
	private class ServiceScope extends AsyncTask<Void, Void, EmcDriverBean> {
		private int state = 0;
		private IExecuteFinished finished;
		SVProgressHUD pd = null;

		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(FindMachinistInfo.this);
			pd.showWithStatus("加载中", true);
			super.onPreExecute();
		}

		@Override
		protected EmcDriverBean doInBackground(Void... arg0) {
			EmcDriverServiceI serviceI;
			EmcDriverBean jobberBean = null;
			try {
				serviceI = NaispWsContextEmc.getContext(
						"http://api.service.example/WebService/request").getManager(
						EmcDriverServiceI.class, 60 * 1000);
				jobberBean = serviceI.findDriverByUserGuid(bean.getGuid());
				if (jobberBean == null) {
					state = 1;
				}
			} catch (Exception e) {
				state = 2;
			}

			return jobberBean;
		}

		@Override
		protected void onPostExecute(EmcDriverBean result) {
			super.onPostExecute(result);
			if (pd != null) {
				pd.dismiss();
			}
			// On state 2 the callback is not called, so the scope fields keep their layout text
			// and the follow query never starts.
			if (state == 0) {
				finished.getJobberBeanFinished(result);
			} else if (state == 1) {
				finished.getJobberBeanFinished(result);
			}
		}

		/**
		 * Must be set before onPostExecute runs, or the callback call there fails on a null field.
		 */
		public void setExecuteFinished(IExecuteFinished finished) {
			this.finished = finished;
		}
	}

	private class GetData implements IExecuteFinished {
		@Override
		public void getJobberBeanFinished(EmcDriverBean jobberBean) {
			if (jobberBean != null) {
				// "未设置" only when both work types and crop types are empty; otherwise the names
				// present are shown, on two lines when both are.
				if (TextUtils.isEmpty(jobberBean.getWorkTypeNames())
						&& TextUtils.isEmpty(jobberBean.getCropTypeNames())) {
					et_service_scope.setText("未设置");
				} else if (!TextUtils.isEmpty(jobberBean.getCropTypeNames())) {
					et_service_scope.setText((TextUtils.isEmpty(jobberBean
							.getWorkTypeNames()) ? "" : jobberBean
							.getWorkTypeNames() + "\n")
							+ jobberBean.getCropTypeNames());
				} else {
					et_service_scope.setText(jobberBean.getWorkTypeNames());
				}
				// Each car contributes brand + model + kind, with null parts treated as empty,
				// followed by "|"; every "|" then becomes a newline. Example: cars ("A","B","C")
				// and ("D",null,"E") give "ABC\nDE\n", including the trailing newline.
				if (jobberBean.getCarInfoBeans() == null
						|| jobberBean.getCarInfoBeans().size() == 0) {
					et_car_scope.setText("未设置");
				} else {
					StringBuffer sBuffer = new StringBuffer();
					for (int i = 0; i < jobberBean.getCarInfoBeans().size(); i++) {
						String moName = "";
						String carName = "";
						String kindsName = "";
						if (jobberBean.getCarInfoBeans().get(i)
								.getCarBrandName() != null) {
							carName = jobberBean.getCarInfoBeans().get(i)
									.getCarBrandName().toString();
						}
						if (jobberBean.getCarInfoBeans().get(i)
								.getCarModelName() != null) {
							moName = jobberBean.getCarInfoBeans().get(i)
									.getCarModelName().toString();
						}
						if (jobberBean.getCarInfoBeans().get(i)
								.getKindsCarName() != null) {
							kindsName = jobberBean.getCarInfoBeans().get(i)
									.getKindsCarName().toString();
						}
						sBuffer.append(carName + moName + kindsName + "|");
					}
					et_car_scope.setText(sBuffer.toString().replace("|", "\n"));
				}
			} else {
				et_service_scope.setText("未设置");
				et_car_scope.setText("未设置");
			}
			// The follow-state query starts only after the driver details arrive. kinds is still 0
			// on first load, so the task runs the lookup.
			ConcernedAsyncTask concernedAsyncTask = new ConcernedAsyncTask();
			concernedAsyncTask.execute();
		}
		@Override
		public void getCollectResult(Integer isCollect) {
			// 0 means the follow call failed, 1 means followed, and any other value means
			// unfollowed. This path updates isCollection and the checkbox button drawable rather
			// than the "tvgz" label.
			if (isCollect == 0) {
				UIUtil.showMsg(FindMachinistInfo.this, "关注失败", true);
			} else if (isCollect == 1) {
				cb_collection.setButtonDrawable(R.drawable.guanzhu_no);
				isCollection = true;
				UIUtil.showMsg(FindMachinistInfo.this, "已关注", false);
				ll_shoucang
						.setBackgroundResource(R.color.navi_pressed);
			} else {
				cb_collection.setButtonDrawable(R.drawable.guanzhu);
				isCollection = false;
				UIUtil.showMsg(FindMachinistInfo.this, "取消关注", true);
				ll_shoucang
						.setBackgroundResource(R.color.themeOrangeNew_new);
			}
		}
	}
}
