/*
 * A fragment that lists location-sharing authorizations fetched from a remote authorization
 * service, page by page into an XListView, and lets the user locate a listed person, replay their
 * track, delete an entry, or add or update an authorization. Each network call runs in its own
 * AsyncTask: doInBackground calls the service, and onPostExecute updates the shared fields
 * authorList, dataList, positionBean, positionBeanList, pageNumber and totalCount, then rebuilds
 * the adapter or opens a map or detail activity. The int argument flag selects the query mode.
 * Locate and track requests read positionBean, so toPositionBean must run before either task
 * starts. Pull-to-refresh resets paging. Load-more advances it only while totalCount is a non-zero
 * multiple of the page size of 15.
 */
package com.dordanix.galsazo_normal.ui.find;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.bean.EmcAuthorizeBean;
import com.cyvonia.galsazo.emc.key.EmcAuthorizeSelectKey;
import com.cyvonia.galsazo.emc.service.EmcAuthorizeServiceI;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
import com.cyvonia.galsazo.emc.util.Pagination;
import com.dordanix.galsazo.bean.ResultBean;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.CustomDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.MyLocationAdapter;
import com.dordanix.galsazo_normal.ui.machinehome.LazyFragment;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.widget.CustomDateSelectDialog;
import com.dordanix.galsazo_normal.widget.XListView;
import com.galsazo.lc.intf.bean.LcPositionBean;
import com.galsazo.lc.intf.key.LcTrackSelecKey;
import com.galsazo.lc.intf.pos.client.NaispWsContextEmcSms;
import com.galsazo.lc.intf.service.LcPositionServiceI;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class FindLocationListActivity extends LazyFragment implements
		XListView.IXListViewListener,
		MyLocationAdapter.BtnLocateOnClickListener,
		MyLocationAdapter.BtnOnLongClickListener,
		MyLocationAdapter.BtnAddAuthOnClickListener {
	/**
	 * Query mode read from the BUNDLE_TITLE argument. With 2, the history query is paged by
	 * pageNumber and the add button updates an existing authorization. Any other value loads one
	 * page of status-1 authorizations, and the add button builds a new authorization from a Tuser.
	 */
	private int flag;
	private XListView xListView;
	private boolean isPrepared;

	private List<EmcAuthorizeBean> authorList = new ArrayList<EmcAuthorizeBean>();
	/**
	 * Spinner shared by list loads. lazyLoad dismisses it before reloading, and
	 * QueryMessageHistoryTask creates it only when this field is null.
	 */
	SVProgressHUD pd;

	/**
	 * Positions handed to the map and detail screens. QueryLocateTask resets it to a single entry,
	 * and QueryLocusTask replaces it with the service's list.
	 */
	private ArrayList<LcPositionBean> positionBeanList;
	/**
	 * Person to locate or track, built by toPositionBean from the clicked authorization and read
	 * by the locate and track tasks in the background.
	 */
	private LcPositionBean positionBean;

	public static final String BUNDLE_TITLE = "position";
	private String name;
	private ArrayList<Tuser> dataList = new ArrayList<Tuser>();
	/**
	 * Track points that passed the success and latitude filter in QueryLocusTask. The list is
	 * cleared at the start of each filtering pass.
	 */
	ArrayList<LcPositionBean> positionSuccessList = new ArrayList<LcPositionBean>(); 

	/**
	 * The only shown way to supply the arguments that initParam reads. A fragment made without
	 * them would fail on getArguments in onCreateView. The int is stored under the key "position"
	 * and becomes flag.
	 */
	public static FindLocationListActivity newInstance(String name, int positon) {
		Bundle bundle = new Bundle();
		bundle.putString("name", name);
		bundle.putInt(BUNDLE_TITLE, positon);
		FindLocationListActivity fragment = new FindLocationListActivity();
		fragment.setArguments(bundle);
		return fragment;
	}

	private MyApp application;
	private OptsharepreInterface sharePre;

	/**
	 * One-based page requested by the flag 2 query. It goes back to 1 on view creation and
	 * refresh, and onLoadMore raises it.
	 */
	private int pageNumber = 1;
	/**
	 * Number of rows loaded so far in flag 2 mode. Its remainder modulo 15 decides whether another
	 * page may exist: 30 allows page 3, while 22 or 0 does not.
	 */
	private long totalCount = 0;
	private EditText xiaoxiEt;
	private TextView addTipInfo;
	private boolean isSearchUser;
	private MyLocationAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.location_listview_new, container,
				false);

		// Must run before lazyLoad, because the load task reads sharePre, flag and application.
		initParam();
		xListView = (XListView) view.findViewById(R.id.xlistViewLocation);
		xiaoxiEt = (EditText) view.findViewById(R.id.xiaoxiEt);
		addTipInfo = (TextView) view.findViewById(R.id.addTipInfo);
		xListView.setPullLoadEnable(true);
		xListView.setXListViewListener(this);
		// Marks the views as ready so that lazyLoad may start a query. Together with the inherited
		// visibility flag, this keeps loads from running before the views exist.
		isPrepared = true;
		dataList = new ArrayList<Tuser>();
		pageNumber = 1;
		totalCount = 0;
		lazyLoad();
		return view;
	}

	@Override
	protected void lazyLoad() {
		try {
			if (pd != null) {
				pd.dismiss();
			}
		} catch (Exception e) {
		}
		if (!isPrepared || !isVisible) {
			return;
		}
		doinit();
	}

	private void doinit() {
		// A new list object replaces the previous one, so an adapter built earlier keeps the old
		// rows until initUI runs again.
		authorList = new ArrayList<EmcAuthorizeBean>();
		new QueryMessageHistoryTask().execute();
	}

	private void initParam() {
		sharePre = new OptsharepreInterface(getActivity());
		flag = getArguments().getInt(BUNDLE_TITLE);
		name = getArguments().getString("name");
		application = (MyApp) getActivity().getApplication();
	}

	/**
	 * 重新查询
	 */
	private void resetQueryTask() {
		pageNumber = 1;
		totalCount = 0;
		if (isSearchUser) {
			if (dataList == null) {
				dataList = new ArrayList<Tuser>();
			} else {
				dataList.clear();
			}
			new QueryUserByKeyTask(xiaoxiEt.getText().toString()).execute();
		} else {
			if (authorList == null) {
				authorList = new ArrayList<EmcAuthorizeBean>();
			} else {
				authorList.clear();
			}
			new QueryMessageHistoryTask().execute();
		}
	}

	@SuppressLint("NewApi")
	private void initUI(int type) {
		adapter = new MyLocationAdapter(getActivity(), type);
		adapter.setAuthorList(authorList);
		if (type == 3) {
			adapter.setList(dataList);
			if (dataList != null && dataList.size() != 0) {
				showTip(false, null);
			} else {
				showTip(true, "抱歉，没有符合条件的用户");
			}
		} else {
			if (authorList != null && authorList.size() != 0) {
				sharePre.putPres("authorlistsize", authorList.size() + "");
			} else {
				showTip(true, null);
			}
			showTip(false, null);
			adapter.setList(null);
		}
		adapter.setBtnOnLongClick(this);
		adapter.setBtnLocateListener(this);
		adapter.setBtnAddAuthOnClick(this);
		xListView.setAdapter(adapter);
		onLoad();
	}

	/**
	 * Shows either the tip text or the list, never both at once. An empty info keeps whatever text
	 * the tip already has.
	 */
	private void showTip(boolean isShow, String info) {
		addTipInfo.setVisibility(isShow ? View.VISIBLE : View.GONE);
		xListView.setVisibility(isShow ? View.GONE : View.VISIBLE);
		if (!TextUtils.isEmpty(info)) {
			addTipInfo.setText(info);
		}
	}

	/**
	 * Keeps the same list object when one exists, so a single located position replaces earlier
	 * contents in place.
	 */
	private void initDataList() {
		if (positionBeanList == null) {
			positionBeanList = new ArrayList<LcPositionBean>();
		} else {
			positionBeanList.clear();
		}
	}

	/*************************** 对外接口 ***************************/
	@Override
	public void BtnLocateOnClick(Object obj, int type) {
		toPositionBean((EmcAuthorizeBean) obj);
		switch (type) {
		case 0: // 位置
			new QueryLocateTask().execute();
			break;
		case 1: // 轨迹
			CustomDateSelectDialog.Builder builder = new CustomDateSelectDialog.Builder(
					getActivity());
			builder.setPositiveButton("是",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							String starttime = builder.getStartTime();
							new QueryLocusTask(starttime).execute();
							dialog.dismiss();
						}
					});

			builder.setNegativeButton("取消",
					new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			// 创建并显示
			builder.create().show();

		default:
			break;
		}

	}

	/**
	 * Maps the passive side of an authorization onto a position request: passive guid as user
	 * guid, passive name as user name, and mobile number as SIM.
	 */
	public void toPositionBean(EmcAuthorizeBean bean) {
		positionBean = new LcPositionBean();
		positionBean.setUserGuid(bean.getPassiveGuid());
		positionBean.setUserName(bean.getPassiveName());
		positionBean.setSim(bean.getMobileNumber());
	}

	/**
	 * Passes the whole positionBeanList as an extra. The list type must stay Serializable or
	 * Parcelable for the intent to carry it.
	 */
	public void gotoMap() {
		Intent intent = new Intent(getActivity(), LocateMapActivity.class);
		intent.putExtra("positionList", positionBeanList);
		startActivity(intent);
	}

	public void gotoTextDetail() {
		Intent intent = new Intent(getActivity(), LocationDetail.class);
		intent.putExtra("positionList", positionBeanList);
		startActivity(intent);
	}

	// ListView 刷新的时候调用次方法
	@Override
	public void onRefresh() {
		resetQueryTask();
	}

	@Override
	public void onLoadMore() {
		if (totalCount == 0 || totalCount % 15 != 0) {
			UIUtil.showMsg(getActivity(), "没有更多");
			onLoad();
		} else {
			pageNumber++;// 去获得后台的数据
			if (isSearchUser) {
				new QueryUserByKeyTask(xiaoxiEt.getText().toString()).execute();
			} else {
				new QueryMessageHistoryTask().execute();
			}

		}
	}

	// ListView 加载完成的时候，设置 ListView 加载页面
	private void onLoad() {

		// Scrolls toward the rows that just arrived. For example, page 3 with 37 rows gives 45 -
		// 37 = 8, and page 2 with 30 rows gives 0.
		xListView.setSelection(pageNumber * 15 - (int) (totalCount));
		xListView.stopRefresh();
		xListView.stopLoadMore();
		xListView.setRefreshTime(DateUtil.getTimeStamp(new Date(),
				"MM/dd HH:mm:ss"));
		setFootHintText();
	}

	/**
	 * 置底的提示信息
	 */
	public void setFootHintText() {
		if (isSearchUser) {
			if (totalCount == 0) {
				xListView.setListFooteState(XListView.ListFooteState.noData);
			} else if (totalCount % 15 != 0) {
				xListView.setListFooteState(XListView.ListFooteState.noMoreData);
			} else {
				xListView.setListFooteState(XListView.ListFooteState.nomal);
			}
			xListView.showNoData();
		} else {
			xListView.setFootViewHide();
		}
	}

	/*************************** ListView 回调 ***************************/
	@Override
	public void BtnOnLongClick(Object obj, final int position) {
		final EmcAuthorizeBean bean = (EmcAuthorizeBean) obj;
		CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
		builder.setTvTitle("提示");
		builder.setTitle("确定要删除吗?");
		builder.setPositiveButton("是",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						new updateAuthMessageTask(bean, position).execute();
						dialog.cancel();
					}
				});

		builder.setNegativeButton("否",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		// 创建并显示
		builder.create().show();
	}

	@Override
	public void BtnAddAuthOnClick(Object obj, int type) {
		if (flag == 2) {
			EmcAuthorizeBean authorizebean = (EmcAuthorizeBean) obj;
			new updateAuthMessageInForTask(authorizebean).execute();
		} else {
			Tuser u = (Tuser) obj;
			EmcAuthorizeBean bean = new EmcAuthorizeBean();
			bean.setCreateDate(new Date());
			// Each new authorization gets a random UUID as its guid on the client before it is
			// sent.
			bean.setGuid(UUID.randomUUID().toString());
			bean.setMobileNumber(u.getMobileNum());
			bean.setInitiativeGuid(sharePre.getPres("guid"));
			bean.setPassiveGuid(u.getGuid());
			bean.setPassiveName(u.getNickname());
			bean.setMobileNumber1(sharePre.getPres("mobileNumber"));
			bean.setInitiativeName(sharePre.getPres("nickname"));
			new AddMessageTask(bean).execute();
		}

	}

	/**
	 * 增加用户
	 * 
	 */
	class AddMessageTask extends AsyncTask<String, Integer, Boolean> {
		SVProgressHUD pd;
		private EmcAuthorizeBean bean;

		public AddMessageTask(EmcAuthorizeBean bean) {
			this.bean = bean;
		}

		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(getActivity());
			pd.showWithStatus("正在操作，请稍候", true);
		}

		@Override
		protected Boolean doInBackground(String... params) {
			Boolean b;
			try {
				EmcAuthorizeServiceI service = NaispWsContextEmc.getContext(
						"http://emc.example/WebService/request").getManager(
						EmcAuthorizeServiceI.class, 10000);
				boolean re = service.addAuthorize(bean);
				b = re;
			} catch (Exception e) {
				b = false;
				e.printStackTrace();
			}

			return b;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (pd != null) {
				pd.dismiss();
			}
			String msg = "";
			if (result) {
				new QueryMessageHistoryTask().execute();
			} else {
				msg = "添加失败，稍后再试";
			}
			if (!TextUtils.isEmpty(msg)) {
				UIUtil.showMsg(getActivity(), msg);
			}
		}

	}

	/**
	 * 自己删除关注人后台数据
	 */
	class updateAuthMessageTask extends AsyncTask<String, Integer, Boolean> {
		SVProgressHUD pd;
		private EmcAuthorizeBean bean;
		private int position;

		public updateAuthMessageTask(EmcAuthorizeBean bean, int position) {
			this.bean = bean;
			this.position = position;
		}

		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(getActivity());
			pd.showWithStatus("正在操作，请稍候", true);
		}

		@Override
		protected Boolean doInBackground(String... params) {
			Boolean b;
			try {
				EmcAuthorizeServiceI service = NaispWsContextEmc.getContext(
						"http://emc.example/WebService/request").getManager(
						EmcAuthorizeServiceI.class, 10000);
				boolean re;
				// Status 4 removes the record by guid. Any other status is written back unchanged
				// through updateAuthStatus.
				if (bean.getAuthStatus() == 4) {
					re = service.deleteAuthorizeByGuid(bean.getGuid());
				} else {
					re = service.updateAuthStatus(bean.getGuid(),
							bean.getAuthStatus());
				}
				b = re;
				return b;
			} catch (Exception e) {
				b = false;
				e.printStackTrace();
			}

			return b;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (pd != null) {
				pd.dismiss();
			}
			String msg = "";
			if (result) {
				// Removes by index, so position must still match authorList. A reload between the
				// long click and this point could shift the rows.
				authorList.remove(position);
				adapter.setAuthorList(authorList);
				xListView.setAdapter(adapter);
			} else {
				msg = "操作失败，稍后再试";
			}
			if (!TextUtils.isEmpty(msg)) {
				UIUtil.showMsg(getActivity(), msg);
			}
		}

	}

	/**
	 * 更新关注状态，成功后重新查询列表
	 * 
	 */
	class updateAuthMessageInForTask extends AsyncTask<String, Integer, Boolean> {
		SVProgressHUD pd;
		private EmcAuthorizeBean bean;

		public updateAuthMessageInForTask(EmcAuthorizeBean bean) {
			this.bean = bean;
		}

		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(getActivity());
			pd.showWithStatus("正在操作，请稍候", true);
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(String... params) {
			Boolean b;
			try {
				EmcAuthorizeServiceI service = NaispWsContextEmc.getContext(
						"http://emc.example/WebService/request").getManager(
						EmcAuthorizeServiceI.class, 10000);
				boolean re;
				if (bean.getAuthStatus() == 4) {
					re = service.deleteAuthorizeByGuid(bean.getGuid());
				} else {
					re = service.updateAuthStatus(bean.getGuid(),
							bean.getAuthStatus());
				}
				b = re;
				return b;
			} catch (Exception e) {
				b = false;
				e.printStackTrace();
			}

			return b;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (pd != null) {
				pd.dismiss();
			}
			String msg = "";
			if (result) {
				sharePre.putPres("action", "true");
				new QueryMessageHistoryTask().execute();
			} else {
				msg = "操作失败，稍后再试";
			}
			if (!TextUtils.isEmpty(msg)) {
				UIUtil.showMsg(getActivity(), msg);
			}
		}
	}

	/**
	 * 查询用户
	 * 
	 */
	class QueryUserByKeyTask extends AsyncTask<String, Integer, ResultBean> {
		SVProgressHUD pd;
		private String key;

		public QueryUserByKeyTask(String key) {
			this.key = key;
		}

		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(getActivity());
			pd.showWithStatus("用户读取中..", true);
			super.onPreExecute();
		}

		@Override
		protected ResultBean doInBackground(String... params) {
			ResultBean result = new ResultBean();
			try {
				EmcUserCenterServiceI service = NaispWsContextEmc.getContext(
						"http://emc.example/WebService/request").getManager(
						EmcUserCenterServiceI.class, 10000);
				List<Tuser> re = service.getUserByNameAndMobile(key);
				result.setResult(re);
			} catch (Exception e) {
				result.setMsg("请求服务器异常");
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(ResultBean result) {
			if (pd != null) {
				pd.dismiss();
			}
			if (result != null && result.getResult() != null) {
				@SuppressWarnings("unchecked")
				List<Object> list = (List<Object>) result.getResult();
				for (Object o : list) {
					Tuser tuser = new Tuser();
					// Results can arrive as Tuser objects or as Gson LinkedTreeMaps. For maps,
					// only guid, mobileNum and nickname are copied. Any other element is added as
					// an empty Tuser.
					if (o instanceof Tuser) {
						tuser = (Tuser) o;
					} else if (o instanceof LinkedTreeMap) {
						tuser.setGuid((String) ((LinkedTreeMap) o).get("guid"));
						tuser.setMobileNum((String) ((LinkedTreeMap) o)
								.get("mobileNum"));
						tuser.setNickname((String) ((LinkedTreeMap) o)
								.get("nickname"));
					}
					dataList.add(tuser);
				}
				initUI(3);
			}
		}

	}

	/**
	 * 查询轨迹
	 */
	class QueryLocusTask extends AsyncTask<String, Integer, ResultBean> {
		SVProgressHUD pd;
		String startTime;

		public QueryLocusTask(String startTime) {
			this.startTime = startTime;
		}

		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(getActivity());
			pd.showWithStatus("正在获取轨迹信息..", true);
			super.onPreExecute();
		}

		@Override
		protected ResultBean doInBackground(String... params) {
			ResultBean result = new ResultBean();
			try {
				LcPositionServiceI service = NaispWsContextEmcSms.getContext(
						"http://emc.example:9702/wsController/req").getManager(
						LcPositionServiceI.class, 10000);

				LcTrackSelecKey key = new LcTrackSelecKey();
				key.setStartdate(startTime);
				// A fixed far-future end date, so the query covers everything from the start date
				// on.
				key.setEnddate("2100-12-12");
				key.setIsSuccess(0);
				// The phone number is sent only when the SIM is non-empty. The user guid is always
				// sent.
				if (!TextUtils.isEmpty(positionBean.getSim())) {
					key.setPhoneNum(positionBean.getSim());
				}
				key.setUserguid(positionBean.getUserGuid());
				List<LcPositionBean> re = service.trackBack(key);
				result.setResult(re);
			} catch (Exception e) {
				result.setMsg("请求服务器异常");
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(ResultBean result) {
			if (pd != null) {
				pd.dismiss();
			}
			if (result != null && result.getResult() != null) {
				positionBeanList = (ArrayList<LcPositionBean>) result
						.getResult();
				if (positionBeanList != null) {
					positionSuccessList.clear();
					for (LcPositionBean emcPositionBean : positionBeanList) {
						// A point counts as usable only when it is non-null, has success status 0,
						// and has a latitude that is neither 0.0 nor Double.MIN_VALUE. For
						// example, a point at latitude 0.0 goes only to the full list.
						if (emcPositionBean != null
								&& emcPositionBean.getIsSuccess() == 0
								&& emcPositionBean.getLatitude() != 0.0
								&& emcPositionBean.getLatitude() != Double.MIN_VALUE) {
							positionSuccessList.add(emcPositionBean);
						}
					}
				}
				if (positionSuccessList.size() > 0) {
					gotoMapNew();
				} else {
					gotoTextDetailNew();
				}
			} else {
				if (!TextUtils.isEmpty(result.getMsg())) {
					UIUtil.showMsg(getActivity(), result.getMsg());
				} else {
					UIUtil.showMsg(getActivity(), "当前日期没有轨迹信息");
				}

			}
		}

		private void gotoTextDetailNew() {
			Intent intent = new Intent(getActivity(), LocationDetail.class);
			intent.putExtra("positionList", positionBeanList);

			// "guiji" tells the opened screen that the list is a track rather than a single
			// location. Both the full list and the filtered list are passed.
			intent.putExtra("from", "guiji");

			intent.putExtra("positionListsuccess", positionSuccessList);
			startActivity(intent);
		}

		private void gotoMapNew() {
			Intent intent = new Intent(getActivity(), LocateMapActivity.class);
			intent.putExtra("positionList", positionSuccessList);
			intent.putExtra("from", "guiji");
			intent.putExtra("positionListAll", positionBeanList);
			startActivity(intent);
		}
	}

	/**
	 * 定位
	 */
	class QueryLocateTask extends AsyncTask<String, Integer, ResultBean> {
		SVProgressHUD pd;

		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(getActivity());
			pd.showWithStatus("正在获取位置..", true);
			super.onPreExecute();
		}

		@Override
		protected ResultBean doInBackground(String... params) {
			ResultBean result = new ResultBean();
			try {
				LcPositionServiceI service = NaispWsContextEmcSms.getContext(
						"http://emc.example:9702/wsController/req").getManager(
						LcPositionServiceI.class, 10000);

				LcPositionBean bean = new LcPositionBean();
				bean.setUserName(positionBean.getUserName());
				bean.setUserGuid(positionBean.getUserGuid());
				bean.setSim(positionBean.getSim());
				bean.setGuid(UUID.randomUUID().toString());

				LcPositionBean outBean = service.seePosition(bean);
				result.setResult(outBean);
			} catch (Exception e) {
				result.setMsg("请求服务器异常");
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(ResultBean result) {
			if (pd != null) {
				pd.dismiss();
			}
			if (result != null && result.getResult() != null) {
				positionBean = (LcPositionBean) result.getResult();
				// The list now holds only the new result. The same usable-point test as for tracks
				// decides between the map and the text detail screen.
				initDataList();
				positionBeanList.add(positionBean);
				if (positionBean != null && positionBean.getIsSuccess() == 0
						&& positionBean.getLatitude() != 0.0
						&& positionBean.getLatitude() != Double.MIN_VALUE) {
					gotoMap();
				} else {
					gotoTextDetail();
				}
			} else {
				if (!TextUtils.isEmpty(result.getMsg())) {
					UIUtil.showMsg(getActivity(), result.getMsg());
				} else {
					UIUtil.showMsg(getActivity(), "未获取到位置");
				}
			}
		}
	}

	/**
	 * 查询某历史行为信息
	 */
	class QueryMessageHistoryTask extends
			AsyncTask<String, Integer, ResultBean> {

		@Override
		protected void onPreExecute() {
			if (pd == null) {
				pd = new SVProgressHUD(getActivity());
				pd.showWithStatus("加载中", true);
			} else {
				// When a spinner reference is already held, the field is cleared instead of
				// creating a new spinner, so this load shows none and dismisses none.
				pd = null;
			}
			super.onPreExecute();
		}

		@Override
		protected ResultBean doInBackground(String... params) {
			ResultBean result = new ResultBean();
			try {
				EmcAuthorizeServiceI service = NaispWsContextEmc.getContext(
						"http://emc.example/WebService/request").getManager(
						EmcAuthorizeServiceI.class, 10000);

				EmcAuthorizeSelectKey key = new EmcAuthorizeSelectKey();
				key.setGuid(sharePre.getPres("guid"));
				if (flag == 2) {
					key.setPageNO(pageNumber);
					key.setPageSize(15);
					Pagination<EmcAuthorizeBean> re = service
							.selectAuthorizeBeans(key);
					result.setResult(re);
				} else {
					key.setPageSize(15);
					key.setAuthStatus(1);

					Pagination<EmcAuthorizeBean> re = service
							.selectAuthorizeBeans(key);
					result.setResult(re);
				}
			} catch (Exception e) {
				result.setMsg("请求服务器异常");
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(ResultBean result) {
			if (pd != null) {
				pd.dismiss();
			}
			if (result != null && result.getResult() != null) {
				List<EmcAuthorizeBean> resut = new ArrayList<EmcAuthorizeBean>();
				@SuppressWarnings("unchecked")
				Pagination<EmcAuthorizeBean> re = (Pagination<EmcAuthorizeBean>) result
						.getResult();
				resut = re.getList();
				// Page 1 starts a new list, and later pages append to it. totalCount then counts
				// every row loaded across pages.
				if (pageNumber == 1) {
					authorList = new ArrayList<EmcAuthorizeBean>();
				}
				authorList.addAll(resut);
				// Only the flag 2 query asks by page number; the others always get the first page,
				// so for them totalCount stays 0 and load-more reports no more.
				if (flag == 2) {
					totalCount = authorList.size();
				}
				if (authorList != null && authorList.size() > 0) {
					application.setAuthorList(authorList);
				}
				if (authorList.size() > 0) {
					initUI(flag);
				} else {
					// With no rows, only the tip is made visible. The list keeps its current
					// adapter, and onLoad ends the refresh.
					addTipInfo.setVisibility(View.VISIBLE);
					onLoad();
				}
			} else {
				onLoad();
			}
			// Shown after either branch, so an exception message appears even when a partial or
			// empty result was handled.
			if (!TextUtils.isEmpty(result.getMsg())) {
				UIUtil.showMsg(getActivity(), result.getMsg());
			}
		}
	}

}
