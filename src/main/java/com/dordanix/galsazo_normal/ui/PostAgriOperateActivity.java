/*
 * Collects a farm-machinery job posting from a form and saves it through a remote task-work
 * service. onCreate loads the work-type and crop-type dictionaries from the local files "zylx" and
 * "zwzl", or fetches both with getWorkType and caches them. Either way, onQueryComplete then
 * builds the picker name arrays and the default selections. Location comes from cached
 * preferences, from a fresh Baidu fix behind the runtime permission flow, or from the
 * BaseMapActivity result, and ends up in point and the btnMap text. The date pickers set the
 * validity flags that doValidate or doValidateOther check before SubmitInfoAsyncTask builds the
 * bean with getTextformUI and saves it off the UI thread.
 */
package com.dordanix.galsazo_normal.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcTaskWorkBean;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
import com.cyvonia.galsazo.emc.service.messagePublish.EmcTaskWorkServiceI;
import com.dordanix.galsazo.bean.DataDictionaryBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.BaseAnimatorSet;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.FlipEnter.FlipVerticalSwingEnter;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.entity.DialogMenuItem;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.listener.OnBtnClickL;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.listener.OnOperItemClickL;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.NormalDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.NormalListDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.location.BDLocationClient;
import com.dordanix.galsazo.modulepackage.location.BaseMapActivity;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.util.ActivityUtil;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.util.UIUtil;
import com.dordanix.galsazo_normal.util.ValidateRule;
import com.dordanix.galsazo_normal.util.Validator;
import com.dordanix.galsazo_normal.widget.DialogWithList;

import emc.client.NaispWsContextEmc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 发布农机作业
 * */
public class PostAgriOperateActivity extends BaseActivity implements OnClickListener{

	private String tag = getClass().getName();
	
	/**
	 * Preference wrapper read for the cached location, the user guid, the role name, the nickname
	 * and the mobile number. It is created in initParam, so any code that reads it must run after
	 * that call.
	 */
	private OptsharepreInterface	sharePre;
	private InputMethodManager imm;
	
	/**
	 * The text of these buttons doubles as form data: category names, dates in unpadded
	 * year-month-day form, and the address all go into the submitted bean.
	 */
	private Button btnInfoCategory, btnCropCategory, btnStartDate, btnEndDate,btnSubmit, btnMap;
	private EditText etPrice, etScope, etContacts, etPhone,etMachineNum,etComments;
	private CheckBox send_job_to_driver;
	private EditText max_etPrice;
	
	private View tab_zwzl;

	/**
	 * Filled by onQueryComplete in list order, so index i here matches index i in workList or
	 * wThingList. This is what lets a picker's which index be used on both.
	 */
	private DataDictionaryBean[] JOB_INFO_TYPE_dataDictionaryBeans, CROP_TYPE_dataDictionaryBeans;

	protected static final int REQUEST_LOCATION_PERMISSION = 102;
	
	Calendar calendar;
	private int JOB_INFO_TYPE_MARK = 1, CROP_TYPE_MARK = 2;
	
	/**
	 * Replaced wholesale, either by the JSON read in onCreate or by the fetch callback in
	 * initDataType. It stays empty until one of them runs.
	 */
	private List<EmcDictionaryBean> workList = new ArrayList<EmcDictionaryBean>();
	private List<EmcDictionaryBean> wThingList = new ArrayList<EmcDictionaryBean>();
	
	/**
	 * Guid and code of the current selections. onQueryComplete sets them to the first entry, and
	 * the pickers update them. They stay null and 0 when the lists are empty, and getTextformUI
	 * sends them as they are.
	 */
	private String workTypeGuid = null;
	private String wThingTypeGuid = null;
	
	private int workTypeCode = 0;
	private int wThingTypeCode = 0;
	
	/**
	 * Last live fix from initLocation. It stays null until the listener gets a non-error location,
	 * and the btnMap click prefers it over the cached preferences.
	 */
	private BDLocation locBean = null;
	/**
	 * Coordinates sent with the posting. They come from the cached preferences, a live fix or the
	 * map result. If none of these sets it, getTextformUI leaves latitude and longitude unset.
	 */
	private LatLng point = null;
	private String locAddress = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pans the window instead of resizing it, so the focused field stays visible above the
		// soft keyboard.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// Order matters: initWidgets binds the views used by initUI and initListeners, and
		// initParam creates sharePre before initUI reads it.
		initParam();
		initWidgets();
		initUI();
		initListeners();
		
		// Both files must exist. If only one is cached, initDataType fetches both lists again.
		if(UIUtil.readFile("zylx") != null && UIUtil.readFile("zwzl")!= null){
			
			String jsonzylx = UIUtil.readFile("zylx");
			Gson gson =new Gson();
			// The TypeToken keeps the generic List<EmcDictionaryBean> type that Gson needs to
			// build EmcDictionaryBean elements.
			workList=gson.fromJson(jsonzylx.trim(), new TypeToken<List<EmcDictionaryBean>>() {}.getType());
			
			String jsonzwzl = UIUtil.readFile("zwzl");
			Gson gsonzw =new Gson();
			wThingList=gsonzw.fromJson(jsonzwzl.trim(), new TypeToken<List<EmcDictionaryBean>>() {
			}.getType());
			
			// On this path the pickers are wired at once. On the fetch path, btnInfoCategory and
			// btnCropCategory get no click listener until the task succeeds.
			onQueryComplete();
		}else{
			initDataType();
		}
		
		// Location is requested again when the cached fix is zero, older than 5 * 60 * 1000 =
		// 300000 ms (five minutes), flagged as failed, equal to "4.9E-324" (the string form of
		// Double.MIN_VALUE), or when the cached region fields are "empty". Otherwise the cached
		// address text and fix are reused. Location_time must hold a numeric millisecond string, because
		// Long.valueOf throws on anything else.
		if((sharePre.getPres("nowLat").equals("0") && sharePre.getPres("nowLon").equals("0")) || 
				(System.currentTimeMillis() - Long.valueOf(sharePre.getPres("Location_time")) > 5 * 60 * 1000) ||
				(sharePre.getPres("bddwSuccess").equals("0")) ||
				(sharePre.getPres("nowLat").equals("4.9E-324") && sharePre.getPres("nowLon").equals("4.9E-324")) || 
				(sharePre.getPres("province").equals("empty") && sharePre.getPres("country").equals("empty") && sharePre.getPres("country").equals("empty"))){
			 /*在需要进行动态权限申请的地方执行这段代码*/
			askLocationPermission();
		}else{
			// Reuses the stored address text and fix. Double.parseDouble throws if either stored
			// coordinate is not numeric.
			btnMap.setText(sharePre.getPres("Location_content"));
			point = new LatLng(Double.parseDouble(sharePre.getPres("nowLat")), Double.parseDouble(sharePre.getPres("nowLon")));
		}
	}
	
	/**
     * 申请用户GPS权限
     * */
    private void askLocationPermission() {
    	// Below API 23, location permission is granted at install time, so location starts without
    	// a runtime request.
    	if (Build.VERSION.SDK_INT >= 23) {
    		if (ContextCompat.checkSelfPermission(PostAgriOperateActivity.this,
    				Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
    			 /*需要解释为什么要开启此权限*/
    			if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
    	            showLocationPermissionsDialog();
    			} else {
    	            // 进行权限请求
    	            ActivityCompat.requestPermissions(PostAgriOperateActivity.this,//获取位置权限
    	                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
    	                    REQUEST_LOCATION_PERMISSION);
    	        }
    		} else {
    			initLocation();
    		}
    	} else {
    		initLocation();
        }
    }
    
    /**
     * Non-cancelable two-button dialog. The left button only dismisses it. The right button opens
     * this app's system details screen, where location permission can be switched on by hand.
     */
    private void showLocationPermissionsDialog() {
		final BaseAnimatorSet bas_in = new FlipVerticalSwingEnter();
		final NormalDialog dialog = new NormalDialog(this);
		dialog.style(NormalDialog.STYLE_TWO)
				.title("提示")
				.content("由于您已经关闭位置权限，农机直通车部分功能将会出现异常，是否打开定位权限？")
				.btnText("取消", "去设置");
		dialog.showAnim(bas_in);
		dialog.show();
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnBtnClickL(new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				dialog.dismiss();
			}
		},new OnBtnClickL(){
			@Override
			public void onBtnClick() {
				dialog.dismiss();
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				// A "package" URI carrying this app's own package name selects this app's details
				// page.
				intent.setData(Uri.fromParts("package", getPackageName(), null));
				startActivity(intent);
			}});
	}
    
    //发布作业信息
  	public EmcTaskWorkBean getTextformUI() {
  	    /*初始化对象*/
  		EmcTaskWorkBean bean = new EmcTaskWorkBean();
  		/*生成唯一的guid*/
  		bean.setGuid(UUID.randomUUID().toString());
  		
  		bean.setPrice(Double.parseDouble(etPrice.getText().toString().trim()));
  		bean.setMus(Double.parseDouble(etScope.getText().toString().trim()));
  		try {
  			// The button text is unpadded, for example month 3 as "3". It still parses, because a
  			// numeric field in SimpleDateFormat accepts fewer digits when a non-digit separator
  			// follows. If either parse fails, the dates after the failing one are left unset.
  			bean.setStartDate(new SimpleDateFormat("yyyy-MM-dd").parse(btnStartDate.getText().toString()));
  			bean.setEndDate(new SimpleDateFormat("yyyy-MM-dd").parse(btnEndDate.getText().toString()));
  		} catch (ParseException e) {
  		}
  		/*时间*/
  		long time = System.currentTimeMillis();
  		// The creation date is the current time on the device.
  		Calendar mCalendar = Calendar.getInstance();
  		mCalendar.setTimeInMillis(time);
  		Date date = mCalendar.getTime();
  		bean.setCreateDate(date);
  		
  		bean.setContactor(etContacts.getText().toString().trim());
  		bean.setContactMobileNumber(etPhone.getText().toString().trim());
  		
  		// The logged-in user's guid and role name from preferences become the adding person and
  		// the unit.
  		bean.setAddPersonGuid(sharePre.getPres("guid"));
  		bean.setUnit(sharePre.getPres("rolename"));
  		
  		// For example, "3" becomes 3, while "3.5" or blank text throws.
  		int carCount=Integer.parseInt(etMachineNum.getText().toString().trim());
  		bean.setAddress(btnMap.getText().toString());
  		
  		bean.setCarCount(carCount);
  		if(point != null){//农机直通车坐标
  			bean.setLatitude(point.latitude);
  			bean.setLongitude(point.longitude);
  		}

  		// 作业种类
  		EmcDictionaryBean workTypeBean = new EmcDictionaryBean();
  		workTypeBean.setGuid(workTypeGuid);
  		workTypeBean.setCode(workTypeCode);
  		workTypeBean.setName(btnInfoCategory.getText().toString());
  		bean.setNewsTypeBean(workTypeBean);
  		
  		//作物品种
  		EmcDictionaryBean newsTypeBean = new EmcDictionaryBean();
  		newsTypeBean.setGuid(wThingTypeGuid);
  		newsTypeBean.setCode(wThingTypeCode);
  		newsTypeBean.setName(btnCropCategory.getText().toString());
  		bean.setWorkTypeBean(newsTypeBean);
  		
  		bean.setComments(etComments.getText().toString());
  		
  		return bean;
  	}
  	
protected void initParam() {
		// Must run before initUI and before the location check in onCreate, both of which read
		// sharePre.
		sharePre = new OptsharepreInterface(this);
		imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);;
		calendar = Calendar.getInstance();
	}

	/**
     * 初始化获取位置监听器
     */
    private void initLocation() {
    	// Starts a Baidu location client with the application context. Each callback either shows
    	// the failure text or updates locBean, point and the button's address.
    	new BDLocationClient(getApplicationContext(), new BDLocationListener() {

			@Override
			public void onReceiveLocation(BDLocation bdLocation) {
				// On a null or server-error result only the label changes, and locBean and point
				// keep whatever values they already had.
				if(bdLocation == null || bdLocation.getLocType() == BDLocation.TypeServerError){
					btnMap.setText("未获取到定位信息");
				}else{
					locBean = bdLocation;
					point = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
					btnMap.setText(bdLocation.getAddrStr());
				}			
				
			}
		});
    }

    //获取作业种类和作物品种，并缓存到本地
    private void initDataType() {
    	// The callback runs only when both lookups succeed. On failure the lists stay as they were
    	// and the pickers are not wired.
    	new getWorkType(this, new TaskFinish() {
			@Override
			public void taskGetTypeFinished(List<EmcDictionaryBean> workTypeList, List<EmcDictionaryBean> wThingTypeList) {
				Gson gson = new Gson();
				workList = workTypeList;
				wThingList = wThingTypeList;
				// Writes only the file that is missing at this moment. An existing file is kept
				// even though the in-memory lists now come from the fetch.
				if (UIUtil.readFile("zylx") == null) {
					UIUtil.saveJsonToLocal(gson.toJson(workList), "zylx");
				}
				if (UIUtil.readFile("zwzl") == null) {
					Gson gsonzwzl = new Gson();
					UIUtil.saveJsonToLocal(gsonzwzl.toJson(wThingList), "zwzl");
				}
				onQueryComplete();
			}
		}).execute();
    }
	
    //异步任务获取作物种类和作业种类
  	public interface TaskFinish{
  		/**
  		 * The first list carries the work types and the second the crop types, in the order
  		 * onPostExecute passes them.
  		 */
  		void taskGetTypeFinished(List<EmcDictionaryBean> extenallList,List<EmcDictionaryBean> tHTypeList);
  	}
  	
  	//获取作物种类和作业种类
  	private class getWorkType extends AsyncTask<Void,Void,String>{

  		private SVProgressHUD pb;
  		private List<EmcDictionaryBean> workTypeList = new ArrayList<EmcDictionaryBean>();
  		private List<EmcDictionaryBean> wThingTypeList = new ArrayList<EmcDictionaryBean>();

  		private Context mContext;
  		private TaskFinish taskFinish;

  		private getWorkType(Context context, TaskFinish taskFinish) {
  			mContext = context;
  			this.taskFinish = taskFinish;
  		}

  		@Override
  		protected void onPreExecute() {
  			pb = new SVProgressHUD(mContext);
  			// Shown before doInBackground starts. onPostExecute dismisses it whatever the result.
  			pb.showWithStatus("请求中...", true);
  			super.onPreExecute();
  		}

  		@Override
  		protected String doInBackground(Void... params) {

  			String result = null;
  			// Both lookups share one try, so a failure in either one makes the whole task report
  			// failure.
  			try {
  				EmcUserCenterServiceI serviceI = NaispWsContextEmc.getContext("http://service.example/WebService/request")
  						.getManager(EmcUserCenterServiceI.class,
  								10 * 1000);
  				
  				//1001(作业种类)
  				workTypeList = serviceI.findByMarkEmc(1001);
  				
  				//1002(作物品种)
  				wThingTypeList = serviceI.findByMarkEmc(1002);
  				
  				result = "success";
  			} catch (Exception e) {
  				// The message is returned in place of "success". onPostExecute shows a generic
  				// failure message rather than this text.
  				result = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
  			}

  			return result;
  		}

  		@Override
  		protected void onPostExecute(String result) {

  			if (pb != null) {
  				pb.dismiss();
  			}
  			if (result != "success") {
  				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(mContext, "获取类型信息失败", true);
  			} else {
  				// The UI-thread callback receives the freshly fetched lists, and onQueryComplete
  				// is then reached through initDataType.
  				taskFinish.taskGetTypeFinished(workTypeList,wThingTypeList);
  			}

  			super.onPostExecute(result);
  		}
  	}


	private SubmitInfoAsyncTask submitInfoAsyncTask;
	/**
	 * Set only by the date pickers and false until a date is picked. startData and endData hold
	 * the same unpadded strings that DateUtil.dateDiff compares.
	 */
	private boolean isStartDateValidate, isEndDateValidate;
	private String startData, endData;
	
	/**
	 * Keeps at most one decimal point in the price. A leading "." clears the field, and a second
	 * "." is cut off. Example: "12.5" plus "." gives "12.5.", where index is 2, the length 5 is at
	 * least 4, and the last dot at 4 is after 2, so the text becomes "12.5".
	 */
	class EtPriceEditChangeListener implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			try {
				if (etPrice.getText().toString().contains(".")) {
					int index = s.toString().indexOf(".");
					if (index == 0) {
						etPrice.setText("");
					}
					if (etPrice.getText().toString().length() >= index + 2
							&& etPrice.getText().toString().lastIndexOf(".") > index) {
						// setText re-enters this watcher. The shortened text has a single dot, so
						// the second pass changes nothing. The cursor is then moved to the end.
						etPrice.setText(etPrice.getText().toString()
								.substring(0, etPrice.getText().toString().lastIndexOf(".")));
						etPrice.setSelection(etPrice.getText().toString()
								.length());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}
	}

	protected void initWidgets() {
		// The layout must be set before any findViewById call below.
		setContentView(R.layout.post_info_jobs_activity);
		TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("农机作业");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btnInfoCategory = (Button) findViewById(R.id.btnInfoCategory);
		btnCropCategory = (Button) findViewById(R.id.btnCropCategory);
		etScope = (EditText) findViewById(R.id.etScope);
		etPrice = (EditText) findViewById(R.id.etPrice);
		btnStartDate = (Button) findViewById(R.id.btnStartDate);
		btnEndDate = (Button) findViewById(R.id.btnEndDate);
		etContacts = (EditText) findViewById(R.id.etContacts);
		etPhone = (EditText) findViewById(R.id.etPhone);
		etMachineNum=(EditText) findViewById(R.id.etMachineNum);
		etComments=(EditText) findViewById(R.id.etComments);
		btnMap = (Button) findViewById(R.id.btnMap);
		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		send_job_to_driver = (CheckBox)findViewById(R.id.send_job_to_driver);
		tab_zwzl = findViewById(R.id.tab_zwzl);
		ActivityUtil.setPricePoint(etScope);
		etPrice.addTextChangedListener(new EtPriceEditChangeListener());
	}

	protected void initListeners() {
		btnSubmit.setOnClickListener(this);
		btnStartDate.setOnClickListener(this);
		btnEndDate.setOnClickListener(this);
		btnMap.setOnClickListener(this);
	}

	protected void initUI() {
		// Prefills contact and phone from preferences. The user can still edit both before
		// submitting.
		etContacts.setText(sharePre.getPres("nickname"));
		etPhone.setText(sharePre.getPres("mobileNumber"));
	}

	/**
	 * 获取数据之后刷新
	 */
	protected void onQueryComplete() { //获取的作业类型
		// Rebuilds both name arrays from the current lists, then sets the default selections and
		// installs the two picker listeners.
		JOB_INFO_TYPE_dataDictionaryBeans = new DataDictionaryBean[workList.size()];
		for (int i = 0; i < workList.size(); i++) {
			DataDictionaryBean bean = new DataDictionaryBean();
			bean.setName(workList.get(i).getName());
			JOB_INFO_TYPE_dataDictionaryBeans[i] = bean;
		}
		//获取的作物种类
		CROP_TYPE_dataDictionaryBeans = new DataDictionaryBean[wThingList.size()];
		for (int i = 0; i < wThingList.size(); i++) {
			DataDictionaryBean bean = new DataDictionaryBean();
			bean.setName(wThingList.get(i).getName());
			CROP_TYPE_dataDictionaryBeans[i] = bean;
		}

		final String[] strArrayContentA = getNames(JOB_INFO_TYPE_dataDictionaryBeans);
		final String[] strArrayContentB = getNames(CROP_TYPE_dataDictionaryBeans);
		
		// Only the guid and code default to the first entry. The button text is not changed here,
		// and empty lists leave the guid null and the code 0.
		if(strArrayContentA.length > 0)//作业种类
		{
			workTypeGuid = workList.get(0).getGuid();
			workTypeCode = workList.get(0).getCode();
			
		}
		if(strArrayContentB.length > 0){//作物品种
			wThingTypeGuid =  wThingList.get(0).getGuid();
			wThingTypeCode = wThingList.get(0).getCode();
		}
		
		// The listener captures strArrayContentB as it is now. Later changes to the lists reach
		// the picker only when onQueryComplete runs again.
		btnCropCategory.setOnClickListener(new OnClickListener() { // 农机作业   作物品种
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
						
						btnCropCategory.setText(strArrayContentB[which]);//作物种类取值(属性)
						
						// which indexes both the name array and wThingList, because both were
						// built in the same order.
						wThingTypeGuid =  wThingList.get(which).getGuid();//guid(属性)
						wThingTypeCode = wThingList.get(which).getCode();//code(属性)
						
						dialog.dismiss();
					}
				});
				dialog.create().show();
			}
		});
		
		btnInfoCategory.setOnClickListener(new OnClickListener() { //农机作业 作业类型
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
						
						// Choosing 深松, 机耕 or 灌溉 hides the crop row. The submit click uses the same
						// three names to skip the crop check.
						if(strArrayContentA[which].equals("深松") || strArrayContentA[which].equals("机耕") || strArrayContentA[which].equals("灌溉"))
						{
							tab_zwzl.setVisibility(View.GONE);
						}
						else{
							tab_zwzl.setVisibility(View.VISIBLE);
						}
						
						dialog.dismiss();
					}
				});
				dialog.create().show();
			}
		});

	}
	
	private void showNormalListDialogCustom(final Activity activity, List<DialogMenuItem> dialogMenuItems, final int type){
		String name = "";
		switch (type) {
		case 1:
			name = "作物种类";
			break;

		case 2:
			name = "作业类型";
			break;
		}
		final NormalListDialog norlistDialog = new NormalListDialog(activity, (ArrayList<DialogMenuItem>) dialogMenuItems);
		norlistDialog.show();
		norlistDialog.title(name).titleBgColor(Color.parseColor("#000000"));
		norlistDialog.setOnOperItemClickL(new OnOperItemClickL() {
			@Override
			public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (type) {
				case 1:
					btnCropCategory.setText(wThingList.get(position).getName());
					wThingTypeGuid =  wThingList.get(position).getGuid();
					wThingTypeCode = wThingList.get(position).getCode();
					break;

				case 2:
					btnInfoCategory.setText(workList.get(position).getName());
					workTypeGuid = workList.get(position).getGuid();
					workTypeCode =workList.get(position).getCode();
					if(workList.get(position).getName().equals("深松") || workList.get(position).getName().equals("机耕") || workList.get(position).getName().equals("灌溉"))
					{
						tab_zwzl.setVisibility(View.GONE);
					}
					else{
						tab_zwzl.setVisibility(View.VISIBLE);
					}
					break;
				}
				
				norlistDialog.dismiss();
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSubmit:
			// When isFastDoubleClick returns true, the tap is ignored, so one burst of taps starts
			// at most one submission here.
			if(!com.dordanix.galsazo.modulepackage.base.UIUtil.isFastDoubleClick())
			{
				// The trimmed text of the work-type button decides the validator. Only the three
				// names below skip the crop field.
				if(btnInfoCategory.getText().toString().trim().equals("机耕") || btnInfoCategory.getText().toString().trim().equals("深松") || btnInfoCategory.getText().toString().trim().equals("灌溉"))
				{
					if (doValidate()) { //发布提交
						submitInfoAsyncTask = new SubmitInfoAsyncTask();
						submitInfoAsyncTask.execute();
					}
				}else{
					if (doValidateOther()) { //发布提交
						submitInfoAsyncTask = new SubmitInfoAsyncTask();
						submitInfoAsyncTask.execute();
					}
				}
			}
			break;
		case R.id.btnStartDate:
			// 开始时间
			UIUtil.createDatePickerDialog(this,
					new DatePickerDialog.OnDateSetListener() {
						@Override
						@SuppressLint("NewApi")
						public void onDateSet(DatePicker dp, int year,
								int month, int dayOfMonth) {
							SimpleDateFormat df = new SimpleDateFormat(
									"yyyy-MM-dd");
							// isStartDateValidate and startData are assigned before the check
							// below. They therefore hold the last picked date even when it is
							// rejected and the button keeps its old text.
							isStartDateValidate = DateUtil
									.compare_Date1MoreThanDate2((year)
											+ "-" + (month + 1)
											+ "-" + (dayOfMonth), df
											.format(new Date()));
							// DatePicker months are zero-based, hence the +1. No zero padding is
							// added, so month index 2 becomes "3".
							startData = (year)
									+ "-" + (month + 1)
									+ "-" + (dayOfMonth);
							
							if(!DateUtil.compareDateIsLessThanNow(year, month, dayOfMonth))//开始时间是否大于等于今天
							{
								btnStartDate.setText((year)
										+ "-" + (month + 1)
										+ "-" + (dayOfMonth));
							}
							else
							{
								com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(dp.getContext(), "开始时间大于等于当前日期", true);
							}
						}
					}).show();

			break;
		case R.id.btnEndDate:
			// 结束时间
			if (!TextUtils.isEmpty(btnStartDate.getText().toString())) {
				UIUtil.createDatePickerDialog(this,
						2, 5,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker dp, int year,
									int month, int dayOfMonth) {
								SimpleDateFormat df = new SimpleDateFormat(
										"yyyy-MM-dd");
								isEndDateValidate = DateUtil
										.compare_Date1MoreThanDate2(
												(year) + "-"
														+ (month + 1)
														+ "-"
														+ (dayOfMonth),
												df.format(new Date()));
								endData = (year) + "-"
										+ (month + 1) + "-"
										+ (dayOfMonth);
								// data stays 0 if dateDiff throws, and 0 falls into the rejection
								// branch.
								int data = 0;
								if (isEndDateValidate) {
									try {
										data = DateUtil.dateDiff(startData,
												endData);
									} catch (ParseException e) {
										e.printStackTrace();
									}
									// Only a dateDiff result from 1 to 16 is accepted. For
									// example, 16 sets the button, while 0 or 17 shows the message
									// and leaves the old text.
									if ((data > 0 && data < 17)) //结束时间结束时间差值小于等于15天
									{
										btnEndDate
										.setText((year)
												+ "-"
												+ (month + 1)
												+ "-"
												+ (dayOfMonth));
									} else {
										com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(dp.getContext(),
												"开始时间结束时间差值小于等于15天", true);
									}
								} else {
									com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(dp.getContext(),
											"结束时间大于等于当前日期", true);
								}

							}
						}).show();
			} else {
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(this, "请先选择开始时间", true);
			}
			break;
		case R.id.btnMap://地图
			Intent intent = new Intent();
			intent.setClass(this, BaseMapActivity.class);
			
			// The putExtra with the same key near the end replaces this value, so the map receives
			// point as updated below.
			intent.putExtra("latlng", point);
			// A live fix is used unless it reports Double.MIN_VALUE. Otherwise the cached fix is
			// used unless it is empty, "0.0" or "4.9E-324". Both are passed as String extras.
			if (locBean != null && locBean.getLatitude() != Double.MIN_VALUE && locBean.getLongitude() != Double.MIN_VALUE){
				intent.putExtra("la", locBean.getLatitude() + "");
				intent.putExtra("lo", locBean.getLongitude() + "");
				point = new LatLng(locBean.getLatitude(), locBean.getLongitude());
			}
			else if (!TextUtils.isEmpty(sharePre.getPres("nowLat")) && !sharePre.getPres("nowLat").equals("0.0") && !sharePre.getPres("nowLat").equals("4.9E-324"))
			{
				intent.putExtra("la", sharePre.getPres("nowLat"));
				intent.putExtra("lo", sharePre.getPres("nowLon"));
				point = new LatLng(Double.parseDouble(sharePre.getPres("nowLat")), Double.parseDouble(sharePre.getPres("nowLon")));
			}
			
			intent.putExtra("latlng", point);
			// Request code 0 is the one onActivityResult checks for.
			startActivityForResult(intent, 0);
			break;
		}

	}

	/**
	 * 百度地图添加返回后的地址
	 * **/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK answer from the map screen is used. Missing coordinate extras default
		// to 0, and an empty address shows "已标记".
		if (requestCode == 0 && resultCode == RESULT_OK) {
			point = new LatLng(data.getDoubleExtra("latitude", 0),
					data.getDoubleExtra("longitude", 0));
			locAddress = data.getStringExtra("address");
			btnMap.setText(TextUtils.isEmpty(locAddress) ? "已标记" : locAddress);
			return;
		}
	}

	/** 不带作物品种验证提交 **/
	private boolean doValidate() {
		// The widgets are checked in order. The first one that fails shows its hint as the
		// message, takes focus and stops the submission.
		TextView[] widgets = new TextView[] { btnInfoCategory,
				etScope, etPrice, btnStartDate, btnEndDate, etContacts,
				etPhone,etMachineNum};
		Validator validator = new Validator();
		validator
				.addRules(ValidateRule.IS_NOT_EMPTY, ValidateRule.IS_REACH_MAX_LENGTH);
		for (TextView w : widgets) {
			if (!validator.val(w.getText()).isSuccess) {
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(this, w.getHint().toString(), true);
				w.requestFocus();
				return false;
			}
		}
		if (TextUtils.isEmpty(btnStartDate.getText())) {
			com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(this, "请选择开始作业时间", true);
		}
		if (TextUtils.isEmpty(btnEndDate.getText())) {
			com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(this, "请选择结束作业时间", true);
		}
		// The flags come from the last date picks. A date picked but rejected still leaves its
		// flag as DateUtil computed it.
		if (!isStartDateValidate) {
			com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(this, "开始日期不能小于当天", true);
			return false;
		} else if (!isEndDateValidate) {
			com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(this, "截止日期不能小于当天", true);
			return false;
		}
		return true;
	}
	
	/** 带作物品种验证提交 **/
	private boolean doValidateOther(){
		 // Same as doValidate, with the crop button added and without the separate empty-date
		 // messages.
		 TextView[] widgets = new TextView[] { btnInfoCategory, btnCropCategory,
		   etScope, etPrice, btnStartDate, btnEndDate, etContacts,
		   etPhone,etMachineNum};
		 Validator validator = new Validator();
		 validator
		   .addRules(ValidateRule.IS_NOT_EMPTY, ValidateRule.IS_REACH_MAX_LENGTH);
		 for (TextView w : widgets) {
		  if (!validator.val(w.getText()).isSuccess) {
		   com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(this, w.getHint().toString(), true);
		   w.requestFocus();
		   return false;
		  }
		 }
		 if (!isStartDateValidate) {
		  com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(this, "开始日期不能小于当天", true);
		  return false;
		 } else if (!isEndDateValidate) {
		  com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(this, "截止日期不能小于当天", true);
		  return false;
		 }
		 return true;
		}

	/**
	 * 获取字符数组
	 */
	protected String[] getNames(DataDictionaryBean[] beans) {
		String[] ss;
		// Null or empty input gives an empty array. Otherwise the names are returned in array
		// order.
		if (beans == null || beans.length == 0) {
			ss = new String[] {};
		} else {
			ArrayList<String> names = new ArrayList<String>();
			for (DataDictionaryBean b : beans) {
				names.add(b.getName());
			}
			ss = names.toArray(new String[names.size()]);
		}
		return ss;
	}

	/**
	 * 是否为今年
	 */
	private boolean isDateAfter(DatePicker tempView) {
		int year = tempView.getYear();
		return year == calendar.get(Calendar.YEAR);
	}

	/**
	 * 发布农机作业信息
	 */
	private class SubmitInfoAsyncTask extends AsyncTask<Void, Void, String> {
		SVProgressHUD pd = null;

		@Override
		protected void onPreExecute() {
			// The HUD uses the activity as context and is dismissed in onPostExecute.
			pd = new SVProgressHUD(PostAgriOperateActivity.this);
			pd.showWithStatus("发布中，请稍后...", true);
		}
  
		/* 异步执行发布农机作业 */
		@Override
		protected String doInBackground(Void... params) {
			String result = null;
			try {
  				EmcTaskWorkServiceI serviceI = NaispWsContextEmc.getContext("http://service.example/WebService/request").getManager(
  						EmcTaskWorkServiceI.class, 10 * 1000);
  				// getTextformUI runs here on the background thread, so its parse exceptions land
  				// in the catch and become a failed result.
  				serviceI.saveTaskWork(getTextformUI());
				result = "success";
			} catch (Exception e) {
  				result = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			if (pd != null) {
				pd.dismiss();
			}
			// On failure the form stays open for another try. On success a message is shown and
			// the activity closes.
			if (result != "success") {
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(
						PostAgriOperateActivity.this,
						"发布失败", true);
			} else {
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(
						PostAgriOperateActivity.this,
						"发布成功",false);
			finish();		
			}
		}
	}

	/**
	 * 验证权限
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode)
		{
			case REQUEST_LOCATION_PERMISSION://定位权限
			{
				// Only one permission is requested, so only the first result is checked. A denied
				// or empty result, such as a cancelled request, shows the Settings dialog.
				if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				{
					initLocation();
				}
				else
				{
					showLocationPermissionsDialog();
				}
				return;
			}
		}
	}

}
