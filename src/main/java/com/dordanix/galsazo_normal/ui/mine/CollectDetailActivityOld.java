/*
 * Shows one saved collection entry passed in the launching intent under "bean", filling its name,
 * address and phone fields and, for collection type 62, loading a service scope from a web
 * service. Its three action rows send a collection request for the entry, dial its phone, or open
 * navigation to its coordinates. The two AsyncTasks run the network calls off the main thread and
 * report back through the single GetData instance, which implements the private IExecuteFinished
 * callback and updates views or closes the screen. The bean must be read in onCreate before init,
 * because every init step uses it.
 */
package com.dordanix.galsazo_normal.ui.mine;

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

import com.cyvonia.galsazo.emc.bean.EmcCollectionBean;
import com.cyvonia.galsazo.emc.bean.jobber.EmcJobberBean;
import com.cyvonia.galsazo.emc.service.EmcCollectionServiceI;
import com.cyvonia.galsazo.emc.service.jobber.EmcJobberServiceI;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.findFarmWork.bean.LatLngModel;
import com.dordanix.galsazo.modulepackage.util.OpenLocalMapUtil;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.route.RouteWebviewActivity;
import com.dordanix.galsazo_normal.ui.BaseActivity;

import emc.client.NaispWsContextEmc;

public class CollectDetailActivityOld extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Entry passed in through the intent; initWidget and initData dereference it directly, so it
	 * must not be null.
	 */
	private EmcCollectionBean bean;
	private LinearLayout ll_del;// 删除
	private LinearLayout ll_bohao;
	private LinearLayout ll_daohang;// 导航
	/**
	 * Shared callback handed to both tasks, so each task's result lands in this activity's views.
	 */
	private GetData taskFinishData;// 接口回调

	private EditText et_name;
	private EditText et_phone;
	private EditText et_service_scope;
	private TextView et_address;
	/**
	 * Preference store that supplies the user guid for the collection request and the current
	 * position and city for navigation.
	 */
	private OptsharepreInterface share;
	private TextView collect_nameTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collect_detail);
		bean = (EmcCollectionBean) getIntent().getSerializableExtra("bean");

		taskFinishData = new GetData();

		share = new OptsharepreInterface(this);
		init();
	}

	/* 初始化 */
	private void init() {

		initTitle();
		initWidget();
		// Listeners and data both use fields bound in initWidget, so initWidget must run first.
		initListener();
		initData();

	}

	/* 初始化数据 */
	private void initData() {

		et_name.setText(bean.getCollectionName());

		// A null or empty address falls back to a placeholder message instead of a blank field.
		if (bean.getAddress() != null
				&& !TextUtils.isEmpty(bean.getAddress())) {
			et_address.setText(bean.getAddress().trim());
		} else {
			et_address.setText("该用户未设置地址信息");

		}

		et_phone.setText(bean.getTel());
	}

	/* 初始化监听 */
	private void initListener() {

		ll_del.setOnClickListener(this);
		ll_bohao.setOnClickListener(this);
		ll_daohang.setOnClickListener(this);

	}

	/* 初始化控件 */
	private void initWidget() {
		ll_del = (LinearLayout) findViewById(R.id.ll_del);
		ll_bohao = (LinearLayout) findViewById(R.id.ll_bohao);
		ll_daohang = (LinearLayout) findViewById(R.id.ll_daohang);
		et_name = (EditText) findViewById(R.id.et_name);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_service_scope = (EditText) findViewById(R.id.et_service_scope);
		et_address = (TextView) findViewById(R.id.et_address);
		collect_nameTextView = (TextView) findViewById(R.id.collect_name);

		// Only type 62 shows the service-scope row and fetches it. The callback is set after
		// execute but still before onPostExecute, which runs on this main thread only after this
		// method returns.
		if (bean.getCollectionType() == 62) {

			ServiceScope serviceScope = new ServiceScope();
			serviceScope.execute();
			serviceScope.setExecuteFinished(taskFinishData);
			findViewById(R.id.scopeTabRow).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.scopeTabRow).setVisibility(View.GONE);

			// Other types hide that row and relabel the name caption for 21 to 24; any other type
			// keeps the layout's default caption.
			switch (bean.getCollectionType()) {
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

			}

		}

	}

	/* 初始化Title */
	private void initTitle() {
		TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("收藏详情");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.ll_del:// 删除收藏
			CollectTask task = new CollectTask(
					CollectDetailActivityOld.this);
			task.setiExecuteFinished(taskFinishData);
			task.execute();
			break;
		case R.id.ll_bohao:
			// An empty phone field shows an error instead of dialing; a non-empty number is
			// trimmed before dialing.
			if (TextUtils.isEmpty(et_phone.getText().toString())) {
				UIUtil.showMsg(this, "手机号码不正确", true);
			} else {
				UIUtil.tryToDial(this, et_phone.getText().toString().trim());
			}

			break;
		case R.id.ll_daohang:
			// A latitude or longitude of exactly 0 counts as no coordinates. If the map app is
			// installed, an intent URI built from the stored current position and city plus the
			// entry's coordinates is launched; otherwise a web route page gets the destination as
			// a LatLngModel extra.
			if (bean != null && bean.getLat() != 0 && bean.getLon() != 0) {
				if (OpenLocalMapUtil
						.isBaiduMapInstalled()) {
					try {
						Intent intent = Intent
								.parseUri(
										OpenLocalMapUtil
												.getBaiduMapUri(
														share.getPres("nowLat"),
														share.getPres("nowLon"),
														share.getPres("city"), String
														.valueOf(bean
																.getLat()),
														String.valueOf(bean
																.getLon()), "",
														"", "陕西智慧农机"), 0);
						startActivity(intent); // 启动调用
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Intent intent = new Intent(CollectDetailActivityOld.this,
							RouteWebviewActivity.class);
					intent.putExtra("endpoint", new LatLngModel(bean.getLat(), bean.getLon()));
					startActivity(intent);
				}

			} else {
				UIUtil.showMsg(this, "未获取到坐标信息", true);
			}

			break;
		default:
			break;
		}
	}

	// 收藏/取消收藏
	private class CollectTask extends AsyncTask<Void, Void, Integer> {

		private Context mContext;
		private SVProgressHUD pb;

		private IExecuteFinished iExecuteFinished;

		public IExecuteFinished getiExecuteFinished() {
			return iExecuteFinished;
		}

		public void setiExecuteFinished(IExecuteFinished iExecuteFinished) {
			this.iExecuteFinished = iExecuteFinished;
		}

		public CollectTask(Context context) {
			mContext = context;
		}

		@Override
		protected void onPreExecute() {

			pb = new SVProgressHUD(mContext);
			pb.showWithStatus("请求中...", true);
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			// The request carries only the current user's guid and the entry's guid.
			EmcCollectionBean collectionBean = new EmcCollectionBean();
			collectionBean.setAddPersonGuid(share
					.getPres("guid"));
			collectionBean.setCollectionGuid(bean
					.getCollectionGuid());

			// Stays 0 if the call throws, and delResult reports 0 as a failed delete.
			int result = 0;
			try {
				EmcCollectionServiceI api = NaispWsContextEmc
						.getContext("http://emc.backend.example/WebService/request")
						.getManager(EmcCollectionServiceI.class, 1000 * 60);
				result = api.addCollection(collectionBean);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(Integer result) {

			if (pb != null)
				pb.dismiss();

			// Runs on the main thread; the callback must be set before the task completes, or this
			// line throws.
			iExecuteFinished.delResult(result);
		}
	}

	// 查询服务范围
	private class ServiceScope extends AsyncTask<Void, Void, EmcJobberBean> {

		private SVProgressHUD pb;

		@Override
		protected void onPreExecute() {

			pb = new SVProgressHUD(CollectDetailActivityOld.this);
			pb.showWithStatus("请求中...", true);

			super.onPreExecute();
		}

		/**
		 * 0 means a bean was found, 1 that the service returned null, 2 that the call threw. It is
		 * written in doInBackground and read in onPostExecute, which AsyncTask runs after it.
		 */
		int state = 0;

		@Override
		protected EmcJobberBean doInBackground(Void... params) {
			EmcJobberBean jobberBean = null;
			try {

				EmcJobberServiceI idService = NaispWsContextEmc
						.getContext("http://emc.backend.example/WebService/request")
						.getManager(EmcJobberServiceI.class, 1000 * 60);

				jobberBean = idService.findByGuid(bean.getCollectionGuid());

				if (jobberBean == null) {
					state = 1;
				}
			} catch (Exception e) {
				state = 2;
			}

			return jobberBean;
		}

		@Override
		protected void onPostExecute(EmcJobberBean result) {

			super.onPostExecute(result);
			if (pb != null)
				pb.dismiss();

			if (state == 0) {
				// The callback runs only on state 0, so getJobberBeanFinished never receives null
				// from here.
				finished.getJobberBeanFinished(result);
			} else if (state == 1) {
				UIUtil.showMsg(CollectDetailActivityOld.this, "没有信息");
			} else if (state == 2) {
				UIUtil.showMsg(CollectDetailActivityOld.this, "请求失败");
			}
		}

		private IExecuteFinished finished;

		public void setExecuteFinished(IExecuteFinished finished) {
			this.finished = finished;
		}

	}

	// 其他接口
	private class GetData implements IExecuteFinished {

		// 显示服务范围
		@Override
		public void getJobberBeanFinished(EmcJobberBean jobberBean) {

			// When both names are null the field shows "不详". When crop names are present, any work
			// names and a newline come before them, e.g. work "A" and crop "B" show "A\nB". When
			// crop names are empty, the work names are shown alone.
			if (jobberBean.getWorkTypeNames() == null
					&& jobberBean.getCropTypeNames() == null) {
				et_service_scope.setText("不详");
			} else if (!TextUtils.isEmpty(jobberBean.getCropTypeNames())) {
				et_service_scope.setText((TextUtils.isEmpty(jobberBean
						.getWorkTypeNames()) ? "" : jobberBean
						.getWorkTypeNames() + "\n")
						+ jobberBean.getCropTypeNames());
			} else {
				et_service_scope.setText(jobberBean.getWorkTypeNames());
			}

		}

		// 删除收藏
		@Override
		public void delResult(Integer isCollect) {
			// 0 is a failure and 1 a successful add, which keeps the screen open; any other value
			// counts as a deleted entry, so the screen closes.
			if (isCollect == 0) {
				UIUtil.showMsg(CollectDetailActivityOld.this, "删除失败", true);
			} else if (isCollect == 1) {
				UIUtil.showMsg(CollectDetailActivityOld.this, "收藏成功", false);
			} else {
				UIUtil.showMsg(CollectDetailActivityOld.this, "删除成功", true);
				finish();
			}
		}

	}

	// 接口回调
	private interface IExecuteFinished {

		void getJobberBeanFinished(EmcJobberBean jobberBean);

		void delResult(Integer isCollect);
	}
}
