/*
 * Shows one subscription record passed in through the intent, with its name and phone, and lets
 * the user call the contact or remove the subscription through a remote service. For type 62 it
 * also starts ServiceScope, which fetches a driver record by the record's guid and hands it to
 * GetData to fill the work-scope and vehicle fields. Types 21 to 24 only change the name label.
 * Removal runs ConcernedAsyncTask, which on success opens FindNjqListNewActivity and closes this
 * screen. The bean must be read in onCreate before init, because initWidget and initData both
 * dereference it.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.EmcSubscriptionInfoBean;
import com.cyvonia.galsazo.emc.bean.carInfo.EmcCarInfoBean;
import com.cyvonia.galsazo.emc.bean.dirver.EmcDriverBean;
import com.cyvonia.galsazo.emc.service.EmcSubscriptionServiceI;
import com.cyvonia.galsazo.emc.service.dirver.EmcDriverServiceI;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.ui.find.FindNjqListNewActivity;

import emc.client.NaispWsContextEmc;

/**
 * 我的收藏
 * 
 */
public class CollectDetailActivity extends BaseActivity implements
		android.view.View.OnClickListener {
	// 收藏详情数据
	private EmcSubscriptionInfoBean bean;
	// 作业范围
	private EditText et_service_scope;
	// 作业信息
	private EditText et_car_scope_dyh;
	// 名字
	private EditText et_name;
	// 电话
	private EditText et_phone;
	// 公司名称 0 合作社/厂1/名字2
	private TextView collect_nameTextView;// 根据获取类型来确定是哪个 合作社/厂/名字
	// 按钮
	// 删除
	private LinearLayout ll_del;
	// 拨打电话
	private LinearLayout ll_bohao;
	// 收藏
	private LinearLayout ll_shoucang;
	// 导航
	private LinearLayout ll_daohang;
	private TextView et_address;

	// 声明缓存对象
	private OptsharepreInterface share;
	/**
	 * Single callback object that receives ServiceScope's driver record; its methods write into
	 * the views looked up by initWidget.
	 */
	private GetData taskFinishData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collect_detail);
		// The record arrives under the "title" extra; the cast fails if another type is stored
		// there.
		bean = (EmcSubscriptionInfoBean) getIntent().getSerializableExtra(
				"title");
		taskFinishData = new GetData();
		this.share = new OptsharepreInterface(this);
		init();
	}

	/**
	 * initWidget must run before initListener and initData, because both use the views it looks
	 * up.
	 */
	private void init() {
		initTitle();
		initWidget();
		initListener();
		initData();
	}

	private void initData() {
		et_name.setText(bean.getDesName());
		// Any Throwable from formatting the number leaves the phone field empty instead of ending
		// onCreate.
		try {
			et_phone.setText(UIUtil
					.replaceOfOther(bean.getDesMobileNumber()));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void initListener() {
		ll_del.setOnClickListener(this);
		ll_bohao.setOnClickListener(this);
		ll_shoucang.setOnClickListener(this);
		ll_daohang.setOnClickListener(this);

	}

	private void initWidget() {

		// 按钮
		ll_del = (LinearLayout) findViewById(R.id.ll_del);
		ll_bohao = (LinearLayout) findViewById(R.id.ll_bohao);
		ll_shoucang = (LinearLayout) findViewById(R.id.ll_shoucang);
		ll_daohang = (LinearLayout) findViewById(R.id.ll_daohang);

		// 数据
		et_name = (EditText) findViewById(R.id.et_name);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_car_scope_dyh = (EditText) findViewById(R.id.et_car_scope_dyh);
		et_service_scope = (EditText) findViewById(R.id.et_service_scope);

		et_address = (TextView) findViewById(R.id.et_address);

		collect_nameTextView = (TextView) findViewById(R.id.collect_name);

		// setExecuteFinished runs right after execute on the main thread, before onPostExecute can
		// be delivered there, so the callback is set in time.
		if (bean.getType() == 62) {
			ServiceScope serviceScope = new ServiceScope();
			serviceScope.execute();

			serviceScope.setExecuteFinished(taskFinishData);
			findViewById(R.id.scopeTabRow).setVisibility(View.VISIBLE);
			findViewById(R.id.carTabRow).setVisibility(View.VISIBLE);
			findViewById(R.id.v_fwfw).setVisibility(View.VISIBLE);
		} else {
			// Other types hide the scope row and pick a label; for codes outside 21 to 24 the
			// label keeps its text from the layout.
			findViewById(R.id.scopeTabRow).setVisibility(View.GONE);
			switch (bean.getType()) {
			case 21:

				collect_nameTextView.setText("合作社名称:");
				break;
			case 22:

				collect_nameTextView.setText("名        称:");
				break;
			case 23:

				collect_nameTextView.setText("名        称:");
				break;
			case 24:

				collect_nameTextView.setText("名        称:");
				break;
			default:
				break;
			}
		}
	}

	private void initTitle() {
		TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("详情");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {

		// 拨打电话
		case R.id.ll_bohao:
			// The check uses the displayed text; tryToDialForJm receives both that text and the
			// raw number from the bean.
			if (TextUtils.isEmpty(et_phone.getText().toString())) {
				UIUtil.showMsg(CollectDetailActivity.this, "手机号码不正确", true);
			} else {
				UIUtil.tryToDialForJm(CollectDetailActivity.this, et_phone
						.getText().toString().trim(), bean
						.getDesMobileNumber());

			}
			break;
		// 收藏点击事件
		case R.id.ll_shoucang:

			// A new task is created for each click, because an AsyncTask instance can run only
			// once.
			new ConcernedAsyncTask().execute();

			break;

		default:
			break;
		}
	}

	/** 异步取消关注任务 **/
	private class ConcernedAsyncTask extends AsyncTask<Void, Void, Boolean> {
		SVProgressHUD pd;
		/**
		 * Stays false if the service call throws, so any failure takes the error branch in
		 * onPostExecute.
		 */
		boolean out = false;

		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(CollectDetailActivity.this);
			pd.showWithStatus("操作中...，请稍后", true);
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				EmcSubscriptionServiceI serviceI = NaispWsContextEmc
						.getContext("http://service.example/WebService/request").getManager(
								EmcSubscriptionServiceI.class, 10000);
				out = serviceI.deleteSubscriptionByDesGuidAndAddPersonGuid(
						bean.getDesGuid(), share.getPres(("guid")).toString());
			} catch (Exception e) {
				out = false;
			}
			return out;
		}

		@Override
		@SuppressLint("NewApi")
		protected void onPostExecute(Boolean result) {
			if (pd != null) {
				pd.dismiss();
			}
			if (result) {
				UIUtil.showMsg(CollectDetailActivity.this, "已取消关注");
				// On success the collection icon switches to its not-followed image before the
				// screen leaves for the list; on failure the screen stays open and the label shows
				// the error.
				findViewById(R.id.cb_collection).setBackground(
						getResources().getDrawable(R.drawable.guanzhu_no));
				Intent intent = new Intent();
				intent.setClass(CollectDetailActivity.this,
						FindNjqListNewActivity.class);
				startActivity(intent);
				finish();
			} else {
				((TextView) findViewById(R.id.tvgz)).setText("操作失败");
			}

		}

	}

	/**
	 * Sends the same delete request and handles the result the same way as ConcernedAsyncTask, but
	 * has no catch, so a service exception is not turned into false.
	 */
	private class CollectTask extends AsyncTask<Void, Void, Boolean> {
		private Context mContext;
		private SVProgressHUD pb;
		private IExecuteFinished iExecuteFinished;
		private boolean out;

		@Override
		protected void onPreExecute() {
			pb = new SVProgressHUD(CollectDetailActivity.this);
			pb.showWithStatus("请求中", true);
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {

			EmcSubscriptionServiceI serviceI = NaispWsContextEmc.getContext(
					"http://service.example/WebService/request").getManager(
					EmcSubscriptionServiceI.class, 10000);

			out = serviceI.deleteSubscriptionByDesGuidAndAddPersonGuid(
					bean.getDesGuid(), share.getPres(("guid")).toString());
			return out;

		}

		@Override
		@SuppressLint("NewApi")
		protected void onPostExecute(Boolean result) {
			if (pb != null) {
				pb.dismiss();
			}
			if (result) {
				UIUtil.showMsg(CollectDetailActivity.this, "已取消关注");
				findViewById(R.id.cb_collection).setBackground(
						getResources().getDrawable(R.drawable.guanzhu_no));
				Intent intent = new Intent();
				intent.setClass(CollectDetailActivity.this,
						FindNjqListNewActivity.class);
				startActivity(intent);

				finish();

			} else {
				((TextView) findViewById(R.id.tvgz)).setText("操作失败");
			}

		}
	}

	/**
	 * Lets GetData receive the driver lookup result; delResult maps an integer outcome to a
	 * message.
	 */
	private interface IExecuteFinished {
		void getJobberBeanFinished(EmcDriverBean jobberBean);

		void delResult(Integer isCollect);
	}

	private class GetData implements IExecuteFinished {

		@Override
		public void getJobberBeanFinished(EmcDriverBean jobberBean) {
			// With no record, or with both names empty, the unset text is shown; otherwise work
			// types and crop types go on separate lines, and an empty work type leaves only the
			// crops.
			if (jobberBean == null
					|| (TextUtils.isEmpty(jobberBean.getWorkTypeNames()) && TextUtils
							.isEmpty(jobberBean.getCropTypeNames()))) {
				et_service_scope.setText("未设置 ");
			} else {
				if (!TextUtils.isEmpty(jobberBean.getCropTypeNames())) {
					et_service_scope.setText((TextUtils.isEmpty(jobberBean
							.getWorkTypeNames()) ? "" : jobberBean
							.getWorkTypeNames() + "\n")
							+ jobberBean.getCropTypeNames());
				} else {
					et_service_scope.setText(jobberBean.getWorkTypeNames());
				}
			}
			// The null checks short-circuit, so getCarInfoBeans is only read when the record
			// exists.
			if (jobberBean == null
					|| (jobberBean != null && jobberBean.getCarInfoBeans() == null)
					|| jobberBean.getCarInfoBeans().size() == 0) {
				et_car_scope_dyh.setText("未设置");
			} else {
				StringBuffer sBuffer = new StringBuffer();
				String carName = "";
				String moName = "";
				String kindsName = "";
				// Each vehicle contributes brand, model and kind joined without spaces, with
				// missing parts as empty strings, followed by "|"; two vehicles give "ABC|D|",
				// which the replace turns into lines that end in a newline.
				for (int i = 0; i < jobberBean.getCarInfoBeans().size(); i++) {
					carName = "";
					moName = "";
					kindsName = "";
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

				et_car_scope_dyh.setText(sBuffer.toString().replace("|",
						"\n"));
				// Multi-line mode is needed so that each vehicle appears on its own line.
				et_car_scope_dyh.setSingleLine(false);
			}
		}

		@Override
		public void delResult(Integer isCollect) {
			// 0 reports a failed delete, 1 a successful save, and any other value a completed
			// delete that also closes the screen; a null Integer throws when unboxed.
			if (isCollect == 0) {
				UIUtil.showMsg(CollectDetailActivity.this, "删除失败", true);
			} else if (isCollect == 1) {
				UIUtil.showMsg(CollectDetailActivity.this, "收藏成功", false);

			} else {
				UIUtil.showMsg(CollectDetailActivity.this, "删除成功", true);
				finish();
			}
		}

	}

	/**
	 * Looks up the driver record for the subscription's guid in the background and reports it
	 * through the IExecuteFinished callback.
	 */
	private class ServiceScope extends AsyncTask<Void, Void, EmcDriverBean> {

		private IExecuteFinished finished;
		private SVProgressHUD db;

		/**
		 * 0 when a record is found, 1 when there is no record, 2 when the request failed.
		 */
		private int state = 0;

		@Override
		protected void onPreExecute() {
			db = new SVProgressHUD(CollectDetailActivity.this);
			db.showWithStatus("请求中...", true);
			super.onPreExecute();
		}

		@Override
		protected EmcDriverBean doInBackground(Void... arg0) {
			EmcDriverBean jobberBean = null;

			try {
				EmcDriverServiceI serviceI = NaispWsContextEmc.getContext(
						"http://service.example/WebService/request").getManager(
						EmcDriverServiceI.class, 60 * 1000);
				jobberBean = serviceI.findDriverByUserGuid(bean.getDesGuid());
				if (jobberBean == null) {
					state = 1;
				}
			} catch (Exception e) {
				state = 2;
				jobberBean = null;
			}

			return jobberBean;
		}

		@Override
		protected void onPostExecute(EmcDriverBean result) {
			super.onPostExecute(result);

			if (db != null) {
				db.dismiss();
			}
			// States 0 and 1 both call back, passing null in state 1 so that GetData shows its
			// unset texts; after a failure only the dialog is dismissed and the fields keep their
			// layout text.
			if (state == 0) {

				finished.getJobberBeanFinished(result);
			} else if (state == 1) {

				finished.getJobberBeanFinished(result);
			}
		}

		/**
		 * Must be set before the task completes, because onPostExecute calls finished without a
		 * null check.
		 */
		public void setExecuteFinished(IExecuteFinished finished) {
			this.finished = finished;

		}
	}

}
