/*
 * Publishes a farm-work job: it loads work-type and crop-type dictionaries from a remote service,
 * lets the user pick types, dates and a location, checks the form, and sends an EmcTaskWorkBean to
 * a remote save call. On start, a location client fills btnMap and point. At the same time,
 * getWorkType fetches both dictionaries off the UI thread and passes them through TaskFinish to
 * onQueryComplete, which builds the picker dialogs. The map screen opened from btnMap can replace
 * point and the address through onActivityResult. On submit, the work-type button text picks
 * doValidate or doValidateOther, and only a pass starts SubmitInfoAsyncTask, whose getBean reads
 * every widget and the shared selection, location and date-flag fields into the bean.
 */
package com.dordanix.galsazo.modulepackage.form.publish;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcTaskWorkBean;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
import com.cyvonia.galsazo.emc.service.messagePublish.EmcTaskWorkServiceI;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.BaseActivity;
import com.dordanix.galsazo.modulepackage.base.DateUtil;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.form.base.DataDictionaryBean;
import com.dordanix.galsazo.modulepackage.form.widget.ReturnObject;
import com.dordanix.galsazo.modulepackage.form.widget.ValidateRule;
import com.dordanix.galsazo.modulepackage.form.widget.Validator;
import com.dordanix.galsazo.modulepackage.location.BDLocationClient;
import com.dordanix.galsazo.modulepackage.location.BaseMapActivity;
import com.dordanix.galsazo.modulepackage.softset.widget.DialogWithList;
import com.dordanix.galsazo.modulepackage.util.ActivityUtil;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;

import emc.client.NaispWsContextEmc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 农事作业信息发布
 */
public class PostAgriOperateActivity extends BaseActivity implements View.OnClickListener {

	private String tag = getClass().getName();

	private TitleBar titlebar;

	private Button btnInfoCategory, btnCropCategory, btnStartDate, btnEndDate, btnMap, btnSubmit;

	private EditText etScope, etPrice, etComments, etContacts, etPhone, etMachineNum;

	/**
	 * Set from the "user" extra in initParms; initData reads its nickname and mobile number
	 * without a null check, so the launching intent must carry a Tuser there.
	 */
	private Tuser user; // 获取当前信息

	private CheckBox send_job_to_driver;

	private View vCropCategory;

	private LinearLayout llCropCategory;

	private InputMethodManager imm;

	private int JOB_INFO_TYPE_MARK = 1; // 作业类型

	private int CROP_TYPE_MARK = 2; // 作物类型标识

	private DataDictionaryBean[] JOB_INFO_TYPE_dataDictionaryBeans, CROP_TYPE_dataDictionaryBeans;

	/**
	 * Raw dictionary entries; a dialog row index is used directly as an index into these lists, so
	 * their order must match the name arrays built in onQueryComplete.
	 */
	private List<EmcDictionaryBean> workList = new ArrayList<EmcDictionaryBean>();
	private List<EmcDictionaryBean> wThingList = new ArrayList<EmcDictionaryBean>();
	/**
	 * Guid and code of the current work-type and crop-type choices: empty and 0 at first, set to
	 * the first entry once the lists load, overwritten by each dialog pick, and copied into the
	 * submitted bean by getBean.
	 */
	private String workTypeGuid = null;
	private String wThingTypeGuid = null;
	private int workTypeCode = 0;
	private int wThingTypeCode = 0;
	/**
	 * Last location fix; point is set together with it, and the map screen can later replace
	 * point, with locAddress holding the address that screen returns.
	 */
	private BDLocation locBean = null;
	private LatLng point = null;
	private String locAddress = "";

	/**
	 * A new task is created on each submit because an AsyncTask instance can be executed only
	 * once.
	 */
	private SubmitInfoAsyncTask submitInfoAsyncTask;

	/**
	 * Set by the date pickers from DateUtil.compare_Date1MoreThanDate2 with the picked date first
	 * and today second; both stay false until the matching date is picked, and step 3 of each
	 * validator reads them.
	 */
	private boolean isStartDateValidate, isEndDateValidate;

	private EditText max_etPrice;
	private OptsharepreInterface sharePre;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The location callback writes to btnMap, so btnMap must be bound before the first fix
		// arrives.
		initLocation();
	}

	@Override
	public void initParms(Bundle parms) {
		Intent intent = getIntent();
		intent.getStringExtra("flag");
		user = (Tuser) intent.getSerializableExtra("user");
		sharePre = new OptsharepreInterface(this);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public int getLayoutId() {
		return R.layout.post_info_jobs_activity;
	}

	@Override
	public void initView() {
		titlebar = $(R.id.titlebar);
		btnInfoCategory = $(R.id.btnInfoCategory);
		btnCropCategory = $(R.id.btnCropCategory);
		etScope = $(R.id.etScope);
		etPrice = $(R.id.etPrice);
		btnStartDate = $(R.id.btnStartDate);
		btnEndDate = $(R.id.btnEndDate);
		etContacts = $(R.id.etContacts);
		etPhone = $(R.id.etPhone);
		etMachineNum = $(R.id.etMachineNum);
		etComments = $(R.id.etComments);
		btnMap = $(R.id.btnMap);
		btnSubmit = $(R.id.btnSubmit);

		send_job_to_driver = $(R.id.send_job_to_driver);

		vCropCategory = $(R.id.vCropCategory);
		llCropCategory = $(R.id.llCropCategory);

		// The category buttons get no listener here; onQueryComplete attaches them once the
		// dictionaries load, so they do nothing before that or after a failed load.
		btnSubmit.setOnClickListener(this);
		btnStartDate.setOnClickListener(this);
		btnEndDate.setOnClickListener(this);
		btnMap.setOnClickListener(this);

		titlebar.setLeftImage(R.drawable.title_back_green);
		titlebar.setLeftButtonClick(new View.OnClickListener() {
			public void onClick(View v) {
				PostAgriOperateActivity.this.finish();
			}
		});

		ActivityUtil.setPricePoint(etPrice);
	}

	@Override
	public void initData() {
		// Uses etContacts and etPhone bound in initView, so it must run after initView; it then
		// starts the dictionary load.
		etContacts.setText(user.getNickname());
		etPhone.setText(user.getMobileNum());
		initDataType();
	}

	private void initLocation() {
		new BDLocationClient(this, new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// A null location or type code 167 counts as no fix; any other code is accepted
				// and fills both locBean and point, with the fix address shown on the map button.
				if (location != null && location.getLocType() != 167) {
					locBean = location;
					btnMap.setText(locBean.getAddrStr());
					point = new LatLng(locBean.getLatitude(), locBean.getLongitude());
				} else {
					btnMap.setText(("未获取到定位信息"));
				}
			}
		});
	}

	private void initDataType() {
		// The callback runs on the UI thread only when both lookups succeed; it replaces both
		// lists before building the dialogs.
		new getWorkType(this, new TaskFinish() {
			@Override
			public void taskGetTypeFinished(List<EmcDictionaryBean> workTypeList, List<EmcDictionaryBean> wThingTypeList) {
				workList = workTypeList;
				wThingList = wThingTypeList;
				onQueryComplete();
			}
		}).execute();
	}

	protected void onQueryComplete() {
		// Both lists become arrays in the same order, so index i of each name array is entry i of
		// workList or wThingList; empty lists give empty arrays and empty dialogs.
		JOB_INFO_TYPE_dataDictionaryBeans = new DataDictionaryBean[workList.size()];
		for (int i = 0; i < workList.size(); i++) {
			DataDictionaryBean bean = new DataDictionaryBean();
			bean.setName(workList.get(i).getName());
			JOB_INFO_TYPE_dataDictionaryBeans[i] = bean;
		}
		CROP_TYPE_dataDictionaryBeans = new DataDictionaryBean[wThingList.size()];
		for (int i = 0; i < wThingList.size(); i++) {
			DataDictionaryBean bean = new DataDictionaryBean();
			bean.setName(wThingList.get(i).getName());
			CROP_TYPE_dataDictionaryBeans[i] = bean;
		}
		final String[] strArrayContentA = getNames(JOB_INFO_TYPE_dataDictionaryBeans);
		final String[] strArrayContentB = getNames(CROP_TYPE_dataDictionaryBeans);
		// Preselects the first entry's guid and code so a submit without opening a dialog still
		// sends a type; the button text is left as it is.
		if (strArrayContentA.length > 0) {
			workTypeGuid = workList.get(0).getGuid();
			workTypeCode = workList.get(0).getCode();
		}
		if (strArrayContentB.length > 0) {
			wThingTypeGuid = wThingList.get(0).getGuid();
			wThingTypeCode = wThingList.get(0).getCode();
		}
		btnCropCategory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogWithList.Builder dialog = new DialogWithList.Builder(PostAgriOperateActivity.this);
				dialog.setTitle("作物种类");
				dialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				dialog.setItems(strArrayContentB, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						btnCropCategory.setText(strArrayContentB[which]);
						// which is the dialog row index, and it is valid for wThingList because of
						// the shared order.
						wThingTypeGuid = wThingList.get(which).getGuid();
						wThingTypeCode = wThingList.get(which).getCode();
						dialog.dismiss();
					}
				});
				dialog.create().show();
			}
		});
		btnInfoCategory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogWithList.Builder dialog = new DialogWithList.Builder(PostAgriOperateActivity.this);
				dialog.setTitle("作业类型");
				dialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				dialog.setItems(strArrayContentA, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						btnInfoCategory.setText(strArrayContentA[which]);
						workTypeGuid = workList.get(which).getGuid();
						workTypeCode = workList.get(which).getCode();
						// These three work types hide the crop row. All three are routed to
						// doValidate on submit, which is the one check that does not require a
						// crop category.
						if (strArrayContentA[which].equals("深松") || strArrayContentA[which].equals("机耕")
								|| strArrayContentA[which].equals("灌溉")) {
							vCropCategory.setVisibility(View.GONE);
							llCropCategory.setVisibility(View.GONE);
						} else {
							vCropCategory.setVisibility(View.VISIBLE);
							llCropCategory.setVisibility(View.VISIBLE);
						}
						dialog.dismiss();
					}
				});
				dialog.create().show();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 1 is the map screen started from the btnMap click.
		case 1:
			if (resultCode == RESULT_OK) {
				// Missing extras default to 0.0; this point takes precedence over the location fix
				// in getBean, and an empty address shows a fixed label instead.
				point = new LatLng(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0));
				locAddress = data.getStringExtra("address");
				btnMap.setText(TextUtils.isEmpty(locAddress) ? "已标记" : locAddress);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 机耕,深松,灌溉 验证
	 * 
	 * @return
	 */
	private boolean doValidate() {
		// 1.非空验证
		TextView[] uiWidgets = new TextView[] { btnInfoCategory, etScope, etPrice, btnStartDate, btnEndDate,
				etContacts, etPhone, etMachineNum };
		// 自定义规则
		Validator validator = new Validator();
		validator.addRules(ValidateRule.IS_NOT_EMPTY, ValidateRule.IS_REACH_MAX_LENGTH);
		// Each required field, the date buttons included, must pass both rules; the first failure
		// shows that widget's hint as the message, focuses it and stops.
		for (TextView widget : uiWidgets) {
			if (!validator.val(widget.getText()).isSuccess) {
				UIUtil.showMsg(this, widget.getHint().toString());
				widget.requestFocus();

				return false;
			}
		}

		if (TextUtils.isEmpty(btnStartDate.getText())) {
			UIUtil.showMsg(this, "请选择开始作业时间");
		}

		if (TextUtils.isEmpty(btnEndDate.getText())) {
			UIUtil.showMsg(this, "请选择结束作业时间");
		}

		// 2.数值验证
		validator.clearRules();
		// Scope and price are checked with IS_DIGITS_ONLY; the first failing one shows the
		// validator's own error message.
		validator.addRules(ValidateRule.IS_DIGITS_ONLY);
		uiWidgets = new TextView[] { etScope, etPrice };
		ReturnObject ro;
		for (TextView widget : uiWidgets) {
			ro = validator.val(widget.getText());
			if (!ro.isSuccess) {
				UIUtil.showMsg(this, ro.getErrorMessage());
				widget.requestFocus();
				return false;
			}
		}
		uiWidgets = new TextView[] { etScope, etPrice };
		for (TextView widget : uiWidgets) {
			ro = validator.val(widget.getText());
			if (!ro.isSuccess) {
				UIUtil.showMsg(PostAgriOperateActivity.this, ro.getErrorMessage());
				widget.requestFocus();
				return false;
			}
		}

		// 3.日期验证
		if (!isStartDateValidate) {
			UIUtil.showMsg(PostAgriOperateActivity.this, "开始日期不能小于当天");
			return false;
		} else if (!isEndDateValidate) {
			UIUtil.showMsg(PostAgriOperateActivity.this, "截止日期不能小于当天");
			return false;
		} else if (DateUtil.compare_Date1MoreThanDate2(btnStartDate.getText().toString(), btnEndDate.getText().toString())) {
			UIUtil.showMsg(PostAgriOperateActivity.this, "截止日期不能小于开始时间");
			return false;
		}
		// true means every step passed and onClick may start the submit task.
		return true;
	}

	/**
	 * 其他信息验证
	 * 
	 * @return
	 */
	private boolean doValidateOther() {
		// 1.非空验证
		TextView[] uiWidgets = new TextView[] { btnInfoCategory, btnCropCategory, etScope, etPrice, btnStartDate,
				btnEndDate, etContacts, etPhone, etMachineNum };
		// Same three steps as doValidate, but the non-empty list also holds btnCropCategory, since
		// the work types routed here keep the crop row visible.
		Validator validator = new Validator();

		validator.addRules(ValidateRule.IS_NOT_EMPTY, ValidateRule.IS_REACH_MAX_LENGTH);
		for (TextView widget : uiWidgets) {
			if (!validator.val(widget.getText()).isSuccess) {
				UIUtil.showMsg(this, widget.getHint().toString());
				widget.requestFocus();
				return false;
			}
		}

		// 2.数值验证
		validator.clearRules();
		validator.addRules(ValidateRule.IS_DIGITS_ONLY);
		uiWidgets = new TextView[] { etScope, etPrice };
		ReturnObject ro;
		for (TextView widget : uiWidgets) {
			ro = validator.val(widget.getText());
			if (!ro.isSuccess) {
				UIUtil.showMsg(this, ro.getErrorMessage());
				widget.requestFocus();
				return false;
			}
		}
		uiWidgets = new TextView[] { etScope, etPrice };
		for (TextView widget : uiWidgets) {
			ro = validator.val(widget.getText());
			if (!ro.isSuccess) {
				UIUtil.showMsg(PostAgriOperateActivity.this, ro.getErrorMessage());
				widget.requestFocus();
				return false;
			}
		}

		// 3.日期验证
		if (!isStartDateValidate) {
			UIUtil.showMsg(PostAgriOperateActivity.this, "开始日期不能小于当天");
			return false;
		} else if (!isEndDateValidate) {
			UIUtil.showMsg(PostAgriOperateActivity.this, "截止日期不能小于当天");
			return false;
		} else if (DateUtil.compare_Date1MoreThanDate2(btnStartDate.getText().toString(), btnEndDate.getText().toString())) {
			UIUtil.showMsg(PostAgriOperateActivity.this, "截止日期不能小于开始时间");
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnStartDate) {
			UIUtil.createDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// monthOfYear is zero-based, hence the +1: for monthOfYear 2 and dayOfMonth 5
					// the text ends in "-3-5", unpadded, while today's date from df is
					// zero-padded.
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
					// The flag is recomputed on every pick, so choosing another date re-evaluates
					// it.
					isStartDateValidate = DateUtil.compare_Date1MoreThanDate2(year + "-" + (monthOfYear + 1) + "-"
							+ dayOfMonth, df.format(new Date()));
					btnStartDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
				}
			}).show();
		} else if (id == R.id.btnEndDate) {
			UIUtil.createDatePickerDialog(this, Calendar.MONTH, Calendar.DAY_OF_MONTH, new DatePickerDialog.OnDateSetListener() {

				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
					// Same flag logic as the start picker, stored in isEndDateValidate.
					isEndDateValidate = DateUtil.compare_Date1MoreThanDate2(year + "-" + (monthOfYear + 1) + "-"
							+ dayOfMonth, df.format(new Date()));
					btnEndDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
				}
			}).show();

		} else if (id == R.id.btnMap) {
			Intent intent = new Intent();
			intent.setClass(this, BaseMapActivity.class);
			// point may be null before any fix; the la and lo strings are added only when locBean
			// holds coordinates other than Double.MIN_VALUE.
			intent.putExtra("latlng", point);
			if (locBean != null && locBean.getLatitude() != Double.MIN_VALUE
					&& locBean.getLongitude() != Double.MIN_VALUE) {
				intent.putExtra("la", locBean.getLatitude() + "");
				intent.putExtra("lo", locBean.getLongitude() + "");
			}
			// Request code 1 ties the result to the matching case in onActivityResult.
			startActivityForResult(intent, 1);

		} else if (id == R.id.btnSubmit) {
			// The trimmed work-type text picks the validator: these three names use doValidate,
			// which skips the crop category, and any other text uses doValidateOther.
			if (btnInfoCategory.getText().toString().trim().equals("机耕")
					|| btnInfoCategory.getText().toString().trim().equals("深松")
					|| btnInfoCategory.getText().toString().trim().equals("灌溉")) {
				if (doValidate()) {
					submitInfoAsyncTask = new SubmitInfoAsyncTask();
					submitInfoAsyncTask.execute();
				}
			} else {
				if (doValidateOther()) {
					submitInfoAsyncTask = new SubmitInfoAsyncTask();
					submitInfoAsyncTask.execute();
				}
			}
		}
	}

	

	/**
	 * Fills the bean from widgets and shared fields and runs inside doInBackground. A number that
	 * fails to parse in price, scope or machine count throws out to the catch there and counts as
	 * a failed submit, while a bad date only prints a trace and leaves that date unset.
	 */
	private void getBean(EmcTaskWorkBean bean) {

		// Each submit gets a new random guid.
		bean.setGuid(UUID.randomUUID().toString());
		bean.setPrice(Double.parseDouble(etPrice.getText().toString().trim()));
		bean.setMus(Integer.parseInt(etScope.getText().toString().trim()));
		SimpleDateFormat sdf;
		try {
			sdf = new SimpleDateFormat("yyyy-MM-dd");
			bean.setStartDate(sdf.parse(btnStartDate.getText().toString()));
			sdf = new SimpleDateFormat("yyyy-MM-dd");
			bean.setEndDate(sdf.parse(btnEndDate.getText().toString()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The creation time is the device clock at the moment of submit.
		long time = System.currentTimeMillis();
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTimeInMillis(time);
		Date date = mCalendar.getTime();
		bean.setCreateDate(date);
		bean.setContactor(etContacts.getText().toString().trim());
		bean.setContactMobileNumber(etPhone.getText().toString().trim());
		bean.setAddPersonGuid(sharePre.getPres("guid"));
		bean.setUnit(sharePre.getPres("rolename"));
		int carCount = Integer.parseInt(etMachineNum.getText().toString().trim());
		// The address defaults to the map button text, which holds the fix address, the map
		// screen's address or a label.
		bean.setAddress(btnMap.getText().toString());
		bean.setCarCount(carCount);
		bean.setComments(etComments.getText().toString());
		// Coordinates come from point when it is set; only without it does the code fall back to
		// locBean, whose address then replaces the button text, and with neither, latitude and
		// longitude stay unset.
		if (point == null) {
			if (locBean != null) {
				bean.setAddress(locBean.getAddrStr());
				bean.setLatitude(locBean.getLatitude());
				bean.setLongitude(locBean.getLongitude());
			}
		} else {
			bean.setLatitude(point.latitude);
			bean.setLongitude(point.longitude);
		}
		// The work-type choice is passed to setNewsTypeBean and the crop choice to
		// setWorkTypeBean; each pairs the stored guid and code with the current button text.
		EmcDictionaryBean workTypeBean = new EmcDictionaryBean();
		workTypeBean.setGuid(workTypeGuid);
		workTypeBean.setCode(workTypeCode);
		workTypeBean.setName(btnInfoCategory.getText().toString());
		bean.setNewsTypeBean(workTypeBean);
		EmcDictionaryBean newsTypeBean = new EmcDictionaryBean();
		newsTypeBean.setGuid(wThingTypeGuid);
		newsTypeBean.setCode(wThingTypeCode);
		newsTypeBean.setName(btnCropCategory.getText().toString());
		bean.setWorkTypeBean(newsTypeBean);
	}

	private class SubmitInfoAsyncTask extends AsyncTask<Void, Void, String> {
		SVProgressHUD pd = null;
		EmcTaskWorkBean bean;

		@Override
		protected void onPreExecute() {
			// The progress HUD and an empty bean are created on the UI thread before the
			// background work starts.
			pd = new SVProgressHUD(mContext);
			pd.showWithStatus("发布中，请稍后", true);
			bean = new EmcTaskWorkBean();
		}

		@Override
		protected String doInBackground(Void... params) {
			// Success is the return of this exact literal; any exception replaces it with its
			// cause's message, or else its own message, which may be null.
			String flag = "success";
			try {
				getBean(bean);
				NaispWsContextEmc emcWsContext = NaispWsContextEmc.getContext("http://service.example/WebService/request");
				// The second argument evaluates to 6000.
				EmcTaskWorkServiceI serviceI = emcWsContext.getManager(EmcTaskWorkServiceI.class,
						60*100);
				serviceI.saveTaskWork(bean);
			} catch (Exception e) {
				flag = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
			}
			return flag;
		}

		@Override
		protected void onPostExecute(String result) {
			pd.dismiss();

			// Compared by reference with the literal; any other value, a null message included, is
			// shown as failure and the form stays open for another try.
			if (result != "success") {
				UIUtil.showMsg(PostAgriOperateActivity.this, "发布失败");
			} else {
				UIUtil.showMsg(PostAgriOperateActivity.this, "发布成功", false);
				// On success the activity closes after the message.
				PostAgriOperateActivity.this.finish();
			}
		}
	}

	/**
	 * Returns an empty array for null or empty input, otherwise the names in array order.
	 */
	protected String[] getNames(DataDictionaryBean[] beans) {
		if (beans == null || beans.length == 0) {
			return new String[0];
		}
		List<String> list = new ArrayList<String>();
		for (DataDictionaryBean bean : beans) {
			list.add(bean.getName());
		}
		return list.toArray(new String[list.size()]);
	}
	
	/**
	 * Loads both dictionaries in one background pass and hands them back through TaskFinish.
	 */
	private class getWorkType extends AsyncTask<Void, Void, String>{
		private Context mContext;
		private SVProgressHUD pb;
		private TaskFinish taskFinish;
		/**
		 * Start as empty lists so the fields are non-null before doInBackground assigns them.
		 */
		private List<EmcDictionaryBean> workTypeList = new ArrayList<EmcDictionaryBean>();
		private List<EmcDictionaryBean> wThingTypeList = new ArrayList<EmcDictionaryBean>();
		
		private getWorkType(Context context, TaskFinish taskFinish){
			this.mContext = context;
			this.taskFinish = taskFinish;
		}
		
		@Override
		protected void onPreExecute() {
			pb = new SVProgressHUD(mContext);
			pb.showWithStatus("请求中...",true);
			super.onPreExecute();
		}
		
		@Override
		protected String doInBackground(Void... params) {
			String flag = "success";
			try {
				NaispWsContextEmc emcWsContext = NaispWsContextEmc.getContext("http://service.example/WebService/request");
				EmcUserCenterServiceI serviceI = emcWsContext.getManager(EmcUserCenterServiceI.class, 60*100);
				// The first lookup fills the work-type list and the second the crop-type list; a
				// failure in either skips the callback.
				workTypeList =serviceI.findByMarkEmc(1001);
				wThingTypeList =serviceI.findByMarkEmc(1002);
				
			} catch (Exception e) {
				flag = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
			}
			return flag;
		}

		@Override
		protected void onPostExecute(String result) {
			pb.dismiss();
			// On failure only a message is shown and the callback is not called, so the category
			// buttons keep no listener.
			if(result != "success"){
				UIUtil.showMsg(mContext, "获取类型信息失败");
			}else{
				taskFinish.taskGetTypeFinished(workTypeList,wThingTypeList);
			}
			super.onPostExecute(result);
		}
	}
	
	/**
	 * getWorkType calls this on the UI thread only after a successful load, passing work types
	 * first and crop types second.
	 */
	public interface TaskFinish{
		void taskGetTypeFinished(List<EmcDictionaryBean> workTypeList ,List<EmcDictionaryBean> wThingTypeList);
	}

}
