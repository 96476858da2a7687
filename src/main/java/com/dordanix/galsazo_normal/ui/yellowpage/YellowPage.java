/*
 * Shows the service hotlines of service organizations for one administrative area. initParams
 * takes the area from the intent only when "from" is "fromHome"; otherwise it uses an empty
 * AreaBean. QueryPhoneTask queries the web service on a background thread with that area's code
 * and level. onPostExecute then replaces serviceOrgList and calls setUIByData, which toggles the
 * empty-data tip and rebuilds the list adapter. Tapping the table layout opens an area picker
 * through UIUtil.requestXzqh; a picked area comes back with request code 1, which updates the
 * label and runs the query again.
 */
package com.dordanix.galsazo_normal.ui.yellowpage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvonia.bean.AreaBean;
import com.cyvonia.galsazo.emc.bean.EmcServiceOrgBean;
import com.cyvonia.galsazo.emc.key.EmcServiceOrgSelectKey;
import com.cyvonia.galsazo.emc.service.EmcServiceOrgServiceI;
import com.cyvonia.galsazo.emc.util.Pagination;
import com.dordanix.galsazo.bean.ResultBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.ServiceOrgListAdapter;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.Constants;
import com.dordanix.galsazo_normal.util.UIUtil;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务热线联系方式 
 *
 */
public class YellowPage extends BaseActivity {

	private OptsharepreInterface sharePre;

	
	/* 组件 */
	protected TitleBar titleBar; // 标题栏
	private TextView tvProvince;// 省份名称
	private TextView addTipInfo; // 提示信息
	private ListView listView; // 电话联系方式列表
	private ServiceOrgListAdapter mAdapter; // 电话号码列表
	/**
	 * The area whose code and level are sent to the query. It starts as an empty AreaBean and is
	 * replaced by the intent's area or by a picker result.
	 */
	private AreaBean xzqh;
	/* 参数 */
	private List<EmcServiceOrgBean> serviceOrgList;// 服务机构列表

	/**
	 * The area handed to the picker as the current selection. It stays null until the page is
	 * opened fromHome or a pick comes back.
	 */
	private AreaBean getXzqh;
	private String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yellowpage);

		// 获取显示“下划线”的TextView对象
		TextView tipForChange = (TextView) findViewById(R.id.tipForChange);
		// 为tipForChange上设置Flags属性，下划线样式
		tipForChange.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		// The order matters: initWidget reads xzqh, which initParams sets, and initListener
		// attaches the adapter to the listView that initWidget looks up.
		initParams();
		initTitle();
		initWidget();
		initListener();
		initData();
	}

	/**
	 * @Description: 初始化参数
	 */
	private void initParams() {
		sharePre = new OptsharepreInterface(this);
		xzqh = new AreaBean();
		from = getIntent().getStringExtra("from");
		if (from != null) {
			if (from.equals("fromHome")) {
				xzqh = (AreaBean) getIntent().getSerializableExtra("xzqh");
				getXzqh = xzqh;
			}
		}
		serviceOrgList = new ArrayList<>();
	}


	/**
	 * @Description: 初始化titleBar
	 */
	private void initTitle() {
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("服务热线");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 初始化UI控件
	 */
	private void initWidget() {
		addTipInfo = (TextView) findViewById(R.id.addTipInfo);
		tvProvince = (TextView) findViewById(R.id.tvProvince);
		listView = (ListView) findViewById(R.id.listView);
		// The full name is shown only when it is non-empty and under 13 characters; otherwise the
		// area name is used. For example, a 12-character full name is shown, while a 13-character
		// one falls back to the area name. The empty default AreaBean always takes the area-name
		// branch.
		tvProvince.setText(!TextUtils.isEmpty(xzqh.getFullName()) && xzqh.getFullName().length()<13?xzqh.getFullName():xzqh.getAreaName());
	}

	/**
	 * 初始化监听
	 */
	private void initListener() {
		findViewById(R.id.tablelayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIUtil.requestXzqh(YellowPage.this, getXzqh, 3, false,
						2, 1);
			}
		});
		// The adapter holds the list object serviceOrgList points to right now. onPostExecute
		// assigns a new list instead of filling this one, so setUIByData calls initListener again
		// to build a fresh adapter.
		mAdapter = new ServiceOrgListAdapter(this,(ArrayList<EmcServiceOrgBean>) serviceOrgList);
		listView.setAdapter(mAdapter);
	}

	/*
	 * 加载服务机构数据
	 */
	private void initData() {
		// No parameters are passed, and doInBackground ignores them; the task reads xzqh directly
		// from the activity.
		new QueryPhoneTask().execute();
	}

	/**
	 * 设置界面
	 */
	private void setUIByData() {
		// Both a null list and an empty list show the "暂无数据" tip.
		if (serviceOrgList != null && serviceOrgList.size() > 0) {
			addTipInfo.setVisibility(View.GONE);
		} else {
			addTipInfo.setVisibility(View.VISIBLE);
			addTipInfo.setText("暂无数据");
		}

		// Rebuilds the adapter over the new serviceOrgList and registers the click listener on the
		// table layout again.
		initListener();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with RESULT_OK is handled, so a cancelled picker leaves the area,
		// label and list unchanged.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			xzqh = (AreaBean) data.getSerializableExtra("xzqh"); 
			getXzqh = xzqh;
			// The cutoff here is 13 characters, the same as on first load.
			tvProvince.setText(!TextUtils.isEmpty(xzqh.getFullName()) && xzqh.getFullName().length()<13?xzqh.getFullName():xzqh.getAreaName());
			new QueryPhoneTask().execute();
		}
	}

	/**
	 * As an inner class, the task reads the activity's xzqh when doInBackground runs and writes
	 * serviceOrgList on the UI thread.
	 */
	class QueryPhoneTask extends AsyncTask<String, Integer, ResultBean> {

		public QueryPhoneTask() {
			super();
		}

		@Override
		protected void onPreExecute() {
		}

		/* 查询联系方式列表 */
		@Override
		protected ResultBean doInBackground(String... params) {
			// On success the result carries the Pagination and no message. If anything in the try
			// block throws, the result carries no data, only the error message.
			ResultBean result = new ResultBean();
			try {
				// 构建请求WS
                EmcServiceOrgServiceI service = NaispWsContextEmc.getContext(Constants.SERVER_URL).getManager(
                        EmcServiceOrgServiceI.class, Constants.TIMEOUT);

				// 调用WS
                EmcServiceOrgSelectKey key = new EmcServiceOrgSelectKey();
                key.setAreaCode(xzqh.getAreaCode());
                // Asks for 30 records per page; no page index is set on the key here.
                key.setPageSize(30);
                key.setLevel(xzqh.getLevel());
				Pagination<EmcServiceOrgBean> list = service.selectServiceOrgBeans(key);
				result.setResult(list);
			} catch (Exception e) {
				// Every exception, network or otherwise, ends up as the same fixed message.
				result.setMsg(Constants.EXCEPTION_ERROR);
				e.printStackTrace();
			}
			return result;
		}

		/* 更新UI */
		@Override
		protected void onPostExecute(ResultBean result) {
			// doInBackground always returns a non-null ResultBean, so a failure reaches the
			// else-branch, which shows a toast.
			if (result != null && result.getResult() != null) {
				@SuppressWarnings("unchecked")
				Pagination<EmcServiceOrgBean> list = (Pagination<EmcServiceOrgBean>) result.getResult();
				// Replaces the field's reference instead of changing the list the current adapter
				// holds.
				serviceOrgList = list.getList();
				// 更新UI
				setUIByData();
			} else if (result != null) {
				// The toast shows the fixed EXCEPTION_ERROR text rather than reading
				// result.getMsg().
				Toast.makeText(YellowPage.this, Constants.EXCEPTION_ERROR, Toast.LENGTH_SHORT).show();
			}
		}
	}

    private class BtnPhoneCallOnClickListener implements View.OnClickListener {
		private String mobile;

		/**
		 * 给按钮传参，指定要拨打的电话
		 * 
		 * @param number
		 *            需要拨打的电话
		 */
		public BtnPhoneCallOnClickListener(String number) {
			mobile = number;
		}

		@Override
		public void onClick(View v) {
			// Does not dial when the number equals the same placeholder text that setUIByData
			// shows for an empty list.
			if (!"暂无数据".equals(mobile)) {
				com.dordanix.galsazo.modulepackage.base.UIUtil
						.tryToDial(YellowPage.this, mobile);
			}
		}
	}

}
