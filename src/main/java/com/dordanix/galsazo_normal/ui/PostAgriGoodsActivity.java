/*
 * Collects a farm-supply supply or demand post (category, unit, usage, name, price, count,
 * contacts, expiry date and location), validates it and submits it through GetListTask. The
 * location comes from cached preferences, a live Baidu fix obtained after the permission check, or
 * the map picker's result; each of these sets point, which submit reads. The category, unit and
 * usage lists arrive through onQueryComplete, and the category dialog, the unit dialog and the
 * handler index into those lists. A unit picked in the list dialog comes back through handler
 * message 3, and the photo branches of onActivityResult load, shrink and save a thumbnail.
 */
package com.dordanix.galsazo_normal.ui;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mobstat.StatService;
import com.cyvonia.bean.ArgkindsBean;
import com.cyvonia.galsazo.emc.bean.EmcBrandBean;
import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSupplyDemandBean;
import com.cyvonia.util.ReturnObject;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.check_version.widget.TaskInf;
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
import com.dordanix.galsazo_normal.task.GetListTask;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.util.ImageTools;
import com.dordanix.galsazo_normal.util.UIUtil;
import com.dordanix.galsazo_normal.util.ValidateRule;
import com.dordanix.galsazo_normal.util.Validator;
import com.dordanix.galsazo_normal.widget.DialogWithList;
import com.dordanix.galsazo_normal.widget.DialogWithListNew;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 发布农资供需
 */
public class PostAgriGoodsActivity extends AbstractGalsazoActivity implements View.OnClickListener {

	private String tag = this.getClass().getName();

	private Context context = this;

	/**
	 * Calendar shared by initUI, which moves it 30 days ahead for the default expiry, and by
	 * showDialog, which opens the date picker on it.
	 */
	private Calendar c;
	// 照相及选择图片
	private static final int PHOTO_IMAGE_CODE = 300;
	/**
	 * Request code that onActivityResult treats as a camera return; that branch reads the picture
	 * from myImageFile.
	 */
	private static final int PHOTOGRAPH = 400;
	private File myImageFile;
	// 缩略图缩放比例
	private final int SCALE = 5;
	private String goodsTypeName = "";
	/**
	 * Guid of the chosen category, sent as goodsTypeGuid; onQueryComplete defaults it to the first
	 * category.
	 */
	private String goodsType;
	/**
	 * Numeric code of the chosen unit, set by the handler when a unit name matches goodsUnitList.
	 */
	private int goodsUnitCode;//商品单位
	/**
	 * Usage code sent as newsType; the radio listener overwrites the first-item default.
	 */
	private int goodsGXCode;//农资用途
	/**
	 * Unit name text sent as goodsUnitName; it is filled only from a unit pick in the handler.
	 */
	private String goodsUnit = "";
	/**
	 * Set to true only by the usage radio listener; submit refuses to post while it is false.
	 */
	private boolean checkOrNot;//是否选择用途

	private Button btnInfoCategory;// 商品种类
	private Button btnInfoCategoryDw;// 单位
	private EditText etScope;// 商品数量
	private EditText etPrice;// 单价
	private EditText etContacts;// 联系人
	private EditText etPhone;// 电话
	private EditText etComments;// 备注
	private Button btnInfoUseFultime;// 失效时间
	private Button btnMap;// 地图选择
	private Button btngzzp;// 工作照片
	private Button btnSubmit;// 提交
	private RadioGroup btnRadio;
	private EditText etGoodName;//商品名称
	private EditText tvGoodDetail;//详情的备注
	private LinearLayout PhotoLayout;// 获取照片
	private LinearLayout photoRow;
	private LinearLayout showLayout;

	private InputMethodManager imm;

	/**
	 * Same order as GOOD_TYPE_dataDictionaryBeans, so a dialog index picks the matching guid here.
	 */
	private List<ArgkindsBean> goodsList = null;
	private List<DialogMenuItem> listSPZL = new ArrayList<DialogMenuItem>();
	private EmcDictionaryBean[] GOOD_TYPE_dataDictionaryBeans;
	private EmcDictionaryBean[] GOOD_UNIT_dataDictionaryBeans;

	private List<EmcDictionaryBean> goodsUnitList = null;//商品单位
	private List<EmcDictionaryBean> goodsGX = null;//农资用途
	SVProgressHUD pd = null;

	private DialogWithListNew.Builder dialogNJLX;
	/**
	 * Preference reader used only for the cached-location check in onCreate.
	 */
	private OptsharepreInterface share;

	protected static final int REQUEST_LOCATION_PERMISSION = 102;
	/**
	 * Last good live fix; the map button prefers it over cached preferences.
	 */
	private BDLocation locBean = null;
	/**
	 * Coordinates attached on submit; null until a live fix, the cache or a map pick sets it.
	 */
	private LatLng point = null;

	/**
	 * Receives selections from the unit list dialog, which is handed this handler.
	 */
	Handler handler ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pan mode moves the window so the focused field stays visible instead of resizing the
		// form when the keyboard opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		share = new OptsharepreInterface(this);
		// Location is requested again only when the cached fix is unusable. That covers zero
		// coordinates, a fix older than 300000 ms (5 minutes), a failed last locate, the
		// "4.9E-324" text (Double.MIN_VALUE as a string), or region fields stored as "empty".
		// Otherwise the cached address text is shown and its fix becomes point.
		if ((share.getPres("nowLat").equals("0") && share.getPres("nowLon")
				.equals("0"))
				|| System.currentTimeMillis()
				- Long.valueOf(share.getPres("Location_time")) > 300000
				|| share.getPres("bddwSuccess").equals("0")
				|| (share.getPres("nowLat").equals("4.9E-324") && share
				.getPres("nowLon").equals("4.9E-324"))
				|| (share.getPres("province").equals("empty") && share
				.getPres("country").equals("empty") && share.getPres(
				"country").equals("empty"))) {
			// 进行6.0权限对应处理
			askLocationPermission();
		} else {
			// btnMap is dereferenced here, so the widgets must already be bound when this branch
			// runs.
			btnMap.setText(sharePre.getPres("Location_content"));
			point = new LatLng(Double.parseDouble(sharePre
					.getPres("nowLat")), Double.parseDouble(sharePre
					.getPres("nowLon")));
		}

		// Only message 3 is acted on; its obj must be an EmcBrandBean like those built in
		// ShowDialogListForBranPP.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {

					case 3:
						// 单位列表中选中的条目
						btnInfoCategoryDw.setText(((EmcBrandBean)msg.obj).getBrandName());
						goodsUnit =((EmcBrandBean)msg.obj).getBrandName();
						// The unit code is found by matching the picked name against
						// goodsUnitList; with duplicate names the last match wins, and with no
						// match the previous code stays.
						for (int i = 0; i < goodsUnitList.size(); i++) {
							if(((EmcBrandBean)msg.obj).getBrandName().equals(goodsUnitList.get(i).getName())){
								goodsUnitCode = goodsUnitList.get(i).getCode();
							}
						}
						break;
					default:
						break;
				}
			}
		};
	}

	protected void initParam() {

	}

	/**
	 * 进行6.0权限对应处理
	 */
	private void askLocationPermission() {
		//6.0才用动态权限
		if (Build.VERSION.SDK_INT >= 23) {
			//如果没有开启定位权限
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				//是否应该显示请求权限的赏析,如果是第一获取权限请求,没有被禁止认证则返回false,若已经被禁止权限,则返回true,需要打开设置->权限管理,重新打开该授权
				if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
					// When the rationale check returns true, the settings dialog is shown instead
					// of the system request.
					showLocationPermissionsDialog();
				} else {
					// The answer arrives in onRequestPermissionsResult under
					// REQUEST_LOCATION_PERMISSION.
					ActivityCompat.requestPermissions(
							this,
							new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
							REQUEST_LOCATION_PERMISSION
					);
				}
			} else {
				//开启服务获取定位
				initLocation();
			}
		} else {
			// Below API 23 the permission is granted at install time, so location starts directly.
			initLocation();
		}
	}

	/**
	 * Modal two-button prompt: the first button only dismisses it, the second opens this app's
	 * system details settings page.
	 */
	private void showLocationPermissionsDialog() {
		final NormalDialog dialog = new NormalDialog(this);
		BaseAnimatorSet bas_in = new FlipVerticalSwingEnter();
		dialog.style(1)
				.title("提示")
				.content("由于您已经关闭位置权限，农机直通车部分功能将会出现异常，是否打开定位权限？")
				.btnText("取消", "去设置")
		;
		dialog.showAnim(bas_in);
		dialog.show();
		// Back press and outside taps are disabled, so one of the two buttons must close it.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnBtnClickL(new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				dialog.dismiss();
			}
		}, new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				dialog.dismiss();
				Intent intent = new Intent();
				intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				Uri uri = Uri.fromParts("package", PostAgriGoodsActivity.this.getPackageName(), null);
				intent.setData(uri);
				startActivity(intent);
			}
		});
	}

	/**
	 * Each call builds a new BDLocationClient around this listener; the shown code keeps no
	 * reference to the client.
	 */
	private void initLocation() {
		BDLocationListener bdLocationListener = new BDLocationListener() {
			@Override
			public void onReceiveLocation(final BDLocation bdLocation) {
				// A null location, a server error or placeholder coordinates count as a failure. A
				// good fix updates both locBean and point, which map selection and submit rely on.
				if (bdLocation != null
						&& bdLocation.getLocType() != BDLocation.TypeServerError
						&& bdLocation.getLatitude() != Double.MIN_VALUE
						&& bdLocation.getLongitude() != Double.MIN_VALUE) {
					locBean = bdLocation;
					point = new LatLng(bdLocation.getLatitude(), bdLocation
							.getLongitude());
					// The address text shown here is what submit sends as the address.
					btnMap.setText(bdLocation.getAddrStr());
				} else {
					// On failure point keeps whatever value it already had, for example from the
					// cache.
					btnMap.setText("未获取到定位信息");
				}
			}
		};

		new BDLocationClient(getApplicationContext(), bdLocationListener);
	}

	/**
	 * Opens the gallery picker; the picked image comes back to onActivityResult under
	 * PHOTO_IMAGE_CODE.
	 */
	public class CameraChoosePictureListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			Intent intent1 = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent1, PHOTO_IMAGE_CODE);

		}

	}

	public class CameraPhotographListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// Without external storage the click only shows a message and returns.
			if (!UIUtil.isExistSDCard()) {
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(PostAgriGoodsActivity.this, "SD卡不存在，请安装SD后再进行操作", true);
				return;
			}

			myImageFile = UIUtil.createFile(new File(""));

		}

	}

	/**
	 * k selects the title; only k == 1 applies the pick, mapping position straight into goodsList,
	 * so dialogMenuItems must be in goodsList order.
	 */
	private void showNormalListDialogCustom(Activity ac,
			List<DialogMenuItem> dialogMenuItems, final int k) {
		String name = "";
		switch (k) {
			case 1:
				name = "商品种类";
				break;
			case 2:
				name = "单    位";
				break;
			default:
				name = "";
		}

		final NormalListDialog norlistDialog = new NormalListDialog(ac,
				(ArrayList<DialogMenuItem>) dialogMenuItems);
		norlistDialog.show();
		norlistDialog.title(name).titleBgColor(Color.parseColor("#000000"));

		norlistDialog.setOnOperItemClickL(new OnOperItemClickL() {
			@Override
			public void onOperItemClick(AdapterView<?> parent, View view,
										int position, long id) {
				switch (k) {
					case 1:
						goodsType = goodsList.get(position).getGuid();
						goodsTypeName = goodsList.get(position).getKindsName();
						btnInfoCategory.setText(goodsTypeName);

						break;
				}

				norlistDialog.dismiss();
			}
		});

	}

	/**
	 * Stores the three lists, defaults each selection to its first element, builds the category
	 * name array and creates one radio button per usage. Each list must be non-empty, since get(0)
	 * throws on an empty list.
	 */
	@Override
	protected void onQueryComplete(List<ArgkindsBean> result, List<EmcDictionaryBean> listUnit,
								   List<EmcDictionaryBean> goodsGXre) {
		goodsUnitList = new ArrayList<EmcDictionaryBean>();
		goodsGX = new ArrayList<EmcDictionaryBean>();
		goodsUnitList = listUnit;
		goodsList = result;
		goodsGX = goodsGXre;
		// These defaults let submit send a category and a unit even if the user never opens those
		// dialogs.
		goodsType = result.get(0).getGuid();
		goodsUnitCode = listUnit.get(0).getCode();
		goodsGXCode = goodsGXre.get(0).getCode();

		// Index i of the array matches index i of goodsList, which the category dialog relies on
		// when it maps `which` to a guid.
		GOOD_TYPE_dataDictionaryBeans = new EmcDictionaryBean[result.size()];
		GOOD_UNIT_dataDictionaryBeans = new EmcDictionaryBean[listUnit.size()];
		for (int i = 0; i < result.size(); i++) {
			EmcDictionaryBean bean = new EmcDictionaryBean();
			bean.setName(result.get(i).getKindsName());
			bean.setGuid(result.get(i).getGuid());

			GOOD_TYPE_dataDictionaryBeans[i] = bean;
		}

		for (int i = 0; i < listUnit.size(); i++) {
			EmcDictionaryBean beanUnit = new EmcDictionaryBean();
			beanUnit.setName(listUnit.get(i).getName());

			GOOD_UNIT_dataDictionaryBeans[i] = beanUnit;
		}

		// Clearing first keeps a repeated query from adding a second set of buttons.
		btnRadio.removeAllViews();
		btnRadio.removeAllViewsInLayout();
		// 按农资用途动态生成单选按钮
		for (int i = 0; i < goodsGX.size(); i++) {
			// No button is pre-checked, so checkOrNot stays false until the user taps one.
			RadioButton tempButton = new RadioButton(this);
			tempButton.setButtonDrawable(R.drawable.btn_radio);
			tempButton.setPadding(8, 8, 8, 8);
			tempButton.setGravity(Gravity.CENTER_VERTICAL);//设置垂直居中显示
			tempButton.setText(goodsGX.get(i).getName());

			btnRadio.addView(tempButton, RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.MATCH_PARENT);

			btnRadio.setOrientation(RadioGroup.HORIZONTAL);//RadioGroup的排列方式水平的。
			btnRadio.setPadding(15, 0, 0, 0);//设置组件的padding。
		}
		// Maps the checked button back to goodsGX by its label, so usage names should be distinct;
		// on duplicates the last match's code is kept.
		btnRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				checkOrNot = true;
				for (int i = 0; i < goodsGX.size(); i++) {
					if(((RadioButton)findViewById(checkedId)).getText().toString().equals(goodsGX.get(i).getName().toString())){
						goodsGXCode =goodsGX.get(i).getCode();
						Log.wtf("ceshi",((RadioButton)findViewById(checkedId)).getText().toString()+goodsGX.get(i).getName().toString());

					}
				}
			}

		});

	}

	@Override
	protected void initWidgets() {
		setContentView(R.layout.post_argi_goods_activity);
		TitleBar titleBar = findViewById(R.id.titleBar);
		// 标题
		titleBar.setTitle("农资供需");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(0xffffffff);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PostAgriGoodsActivity.this.finish();
			}
		});

		btnInfoCategory = findViewById(R.id.btnInfoCategory);
		btnInfoCategoryDw = findViewById(R.id.btnInfoCategoryDw);
		etScope = findViewById(R.id.etScope);
		etPrice = findViewById(R.id.etPrice);
		etContacts = findViewById(R.id.etContacts);
		etPhone = findViewById(R.id.etPhone);
		etComments = findViewById(R.id.etComments);
		btnMap = findViewById(R.id.btnMap);
		btnSubmit = findViewById(R.id.btnSubmit);
		btnRadio = findViewById(R.id.post_good_type_rg);
		etGoodName = findViewById(R.id.etGoodName);
		// This button's id is btnAgriUseFultime, which is the case onClick switches on.
		btnInfoUseFultime = findViewById(R.id.btnAgriUseFultime);

		imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The watcher strips extra decimal points so etPrice stays parseable on submit.
		etPrice.addTextChangedListener(new EtPriceEditChangeListener());
	}

	@Override
	protected void initListeners() {
		btnSubmit.setOnClickListener(this);
		btnMap.setOnClickListener(this);
		btnInfoCategory.setOnClickListener(this);
		btnInfoCategoryDw.setOnClickListener(this);
		btnInfoUseFultime.setOnClickListener(this);

	}

	@Override
	protected void initUI() {
		c = Calendar.getInstance();

		// Contact name and phone are prefilled from the logged-in user's stored profile and can be
		// edited.
		etContacts.setText(sharePre.getPres("nickname"));
		etPhone.setText(sharePre.getPres("mobileNumber"));
		// Calendar is lenient, so an overflowing day rolls over: day 20 plus 30 gives day 50,
		// which in a 31-day month becomes day 19 of the next month.
		c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) +30);
		int day = c.get(Calendar.DAY_OF_MONTH);
		// The month is zero-based, hence +1; the unpadded text such as "7-3" still parses with the
		// "yyyy-MM-dd" pattern used at submit.
		btnInfoUseFultime.setText(c.get(Calendar.YEAR)+"-"+(c.get(Calendar.MONTH)+1)+"-"+c.get(Calendar.DAY_OF_MONTH));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnSubmit:// 提交
				// Ignores a second tap within UIUtil's fast-click window so one press posts once.
				if (!UIUtil.isFastDoubleClick()) {

					if (doValidate()) {
						if(checkOrNot){
							EmcSupplyDemandBean supplyDemandBean = new EmcSupplyDemandBean();
							supplyDemandBean.setAddPersonGuid(sharePre.getPres("guid"));
							supplyDemandBean.setAddPersonMobileNumber(sharePre.getPres("mobileNumber"));
							supplyDemandBean.setAddPersonName(sharePre.getPres("nickname"));
							supplyDemandBean.setAddress(btnMap.getText().toString());
							supplyDemandBean.setComments(etComments.getText().toString());
							supplyDemandBean.setContactMobileNumber(etPhone.getText().toString());
							supplyDemandBean.setContactor(etContacts.getText().toString());
							// doValidate has already required etPrice to be non-empty, and the
							// watcher leaves at most one decimal point.
							supplyDemandBean.setPrice(Double.parseDouble(etPrice.getText().toString()));
							supplyDemandBean.setGoodsTypeGuid(goodsType);
							supplyDemandBean.setGoodsUnitName(goodsUnit);
							supplyDemandBean.setGoodsName(etGoodName.getText().toString());
							supplyDemandBean.setGoodsUnit(goodsUnitCode);
							supplyDemandBean.setNewsType(goodsGXCode);
							// The empty check comes first because TextUtils.isDigitsOnly returns
							// true for an empty string; a value like "12.5" fails the digit test
							// and leaves count unset.
							if(!TextUtils.isEmpty(etScope.getText().toString())){//过滤空串
								if(TextUtils.isDigitsOnly(etScope.getText().toString())){//只能输入整数类型
									supplyDemandBean.setCount(new BigDecimal(etScope.getText().toString()));
								}
							}
							// A fresh random guid identifies each post; creation and start are
							// both set to now.
							supplyDemandBean.setGuid(UUID.randomUUID().toString());
							supplyDemandBean.setCreateDate(new Date());
							supplyDemandBean.setStartDate(new Date());
							try {
								// If the expiry text does not parse, endDate stays unset and only
								// a stack trace is printed.
								supplyDemandBean.setEndDate(new SimpleDateFormat("yyyy-MM-dd").parse(btnInfoUseFultime.getText().toString()));
							} catch (ParseException e) {
								e.printStackTrace();
							}

							// Coordinates are sent only when a live fix, the cached fix or a map
							// pick has set point.
							if (point != null) {
								supplyDemandBean.setLatitude(point.latitude);
								supplyDemandBean.setLongitude(point.longitude);
							}

							GetListTask getListTask = new GetListTask(supplyDemandBean, 1, app, context);
							getListTask.setListener(new TaskInf() {
								@Override
								public void onPreExecute() {
									pd = new SVProgressHUD(PostAgriGoodsActivity.this);
									pd.showWithStatus("发布中，请稍后...", true);
								}

								@Override
								public void isSuccess(Object b) {
									// A null result dismisses the progress display and leaves the
									// form open; true or false shows the matching message and
									// closes the activity.
									if(pd != null) { pd.dismiss();}
									if(b != null){
										if ((boolean) b) {
											com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(PostAgriGoodsActivity.this, "发布成功", false);
										} else {
											com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(PostAgriGoodsActivity.this, "发布失败", true);
										}
										PostAgriGoodsActivity.this.finish();
									}
								}
							});
							getListTask.execute();
						}
						else{
							com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(this, "请选择供应类别", true);
						}

					}
				}
				break;
			case R.id.btnMap:// 地图选择
				// The map picker gets the best known position, preferring the live fix, then
				// cached preferences unless they hold "0.0" or the Double.MIN_VALUE text. It also
				// sets point so that a later submit sends those coordinates even without a pick.
				Intent intent = new Intent();
				intent.setClass(PostAgriGoodsActivity.this, BaseMapActivity.class);

				if (locBean != null
						&& locBean.getLatitude() != Double.MIN_VALUE
						&& locBean.getLongitude() != Double.MIN_VALUE) {
					intent.putExtra("la", locBean.getLatitude() + "");
					intent.putExtra("lo", locBean.getLongitude() + "");
					intent.putExtra("address", locBean.getAddrStr());
					point = new LatLng(locBean.getLatitude(), locBean
							.getLongitude());
				} else if (!TextUtils.isEmpty(sharePre.getPres("nowLat"))
						&& !sharePre.getPres("nowLat").equals("0.0")
						&& !sharePre.getPres("nowLat").equals("4.9E-324")) {
					intent.putExtra("la", sharePre.getPres("nowLat"));
					intent.putExtra("lo", sharePre.getPres("nowLon"));
					intent.putExtra("address", sharePre
							.getPres("Location_content"));
					point = new LatLng(Double.parseDouble(sharePre
							.getPres("nowLat")), Double.parseDouble(sharePre
							.getPres("nowLon")));
				}

				// point is passed even when null; the pick comes back to onActivityResult under
				// request code 0.
				intent.putExtra("latlng", point);
				startActivityForResult(intent, 0);
				break;
			case R.id.btnInfoCategory:// 商品种类
				// Before onQueryComplete runs, getNames returns an empty array, so the dialog has
				// no items.
				DialogWithList.Builder dialog = new DialogWithList.Builder(context);
				dialog.setTitle("商品种类");
				dialog.setPositiveButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();

							}
						});
				dialog.setItems(getNames(GOOD_TYPE_dataDictionaryBeans),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								btnInfoCategory.setText(getNames(GOOD_TYPE_dataDictionaryBeans)[which]);
								// `which` indexes both the name array and goodsList, relying on
								// the order built in onQueryComplete.
								goodsType = goodsList.get(which).getGuid();
								goodsTypeName = goodsList.get(which).getKindsName();
								dialog.dismiss();
							}
						});
				dialog.create().show();

				break;
			case R.id.btnInfoCategoryDw:// 单位
				// The unit pick is applied in the handler rather than here, so the return ends the
				// click with nothing else to do.
				ShowDialogListForBranPP("单位", 0, goodsUnitList);
				return;

			case R.id.btnAgriUseFultime:
				showDialog(btnInfoUseFultime);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Missing latitude or longitude extras default to 0; an empty address shows a generic
		// marked label.
		if (requestCode == 0 && resultCode == RESULT_OK) {

			point = new LatLng(data.getDoubleExtra("latitude", 0), data
					.getDoubleExtra("longitude", 0));
			String address = data.getStringExtra("address");
			btnMap.setText(TextUtils.isEmpty(address) ? "已标记" : address);
		}

		// This branch tests only for non-null data, not resultCode; a cancelled pick normally
		// returns null data and is skipped.
		if (requestCode == PHOTO_IMAGE_CODE && data != null) {// 获取照片

			// 获得图片的uri
			Uri uri;
			try {
				uri = data.getData();
			} catch (Exception e) {
				e.printStackTrace();
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(PostAgriGoodsActivity.this, "图片路径不存在或已损毁", true);
				return;
			}

			// A result without a uri gets the same damaged-path message as a failed getData.
			if (uri == null) {
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(PostAgriGoodsActivity.this, "图片路径不存在或已损毁", true);
				return;
			}

			// Thumbnail sides are integer-divided by SCALE (5): a 3000x2000 photo becomes 600x400.
			// Any failure while loading, scaling or saving ends in the same error message.
			try { // 加载bitmap
				Bitmap bitmap = ImageTools.getPhotoFromSDCard(UIUtil.filePath(this,
						uri));
				// 转换成缩略图
				Bitmap newBitmap = ImageTools.zoomBitmap(bitmap,
						bitmap.getWidth() / SCALE, bitmap.getHeight() / SCALE);

				// 存入文件中
				ImageTools.saveBitmap(newBitmap, this);

				// 销毁内存
				UIUtil.destoryBimap(bitmap);
				// Both bitmaps are released once the thumbnail is saved, so their native memory
				// does not wait for collection.
				UIUtil.destoryBimap(newBitmap);
			} catch (Exception e) {
				e.printStackTrace();
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(PostAgriGoodsActivity.this, "图片路径不存在或已损毁", true);
			}

		} else if (requestCode == PHOTOGRAPH && resultCode == Activity.RESULT_OK) {// 调用系统相机返回

			try {
				// 获取图片的绝对路径
				final String imageFile = myImageFile.getPath();
				// 获取到bitmap对象
				Bitmap bitmapNew = ImageTools.getPhotoFromSDCard(imageFile);
				// 创建缩略图
				Bitmap newBitmap = ImageTools.zoomBitmap(bitmapNew,
						bitmapNew.getWidth() / SCALE, bitmapNew.getHeight()
								/ SCALE);
				// 保存缩略图
				ImageTools.saveBitmap(newBitmap, this);
				// 回收
				UIUtil.destoryBimap(bitmapNew);
				UIUtil.destoryBimap(newBitmap);
			} catch (Exception e) {
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(PostAgriGoodsActivity.this, "图片路径不存在或已损毁", true);
			}

		}
	}

	/**
	 * Checks the listed fields in order for non-empty text within the maximum length; the first
	 * failure shows that field's hint as the message and focuses it. Every listed widget therefore
	 * needs a hint, since getHint().toString() is called on it.
	 */
	private boolean doValidate() {

		TextView[] widgets = { btnInfoCategory, btnInfoUseFultime, etGoodName, etPrice,
				btnInfoCategoryDw, etContacts, etPhone };
		Validator validator = new Validator();
		validator.addRules(ValidateRule.IS_NOT_EMPTY, ValidateRule.IS_REACH_MAX_LENGTH);
		for (TextView w : widgets) {
			if (!validator.val(w.getText()).isSuccess) {
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(this, w.getHint().toString(), true);
				w.requestFocus();
				return false;
			}
		}

		validator.clearRules();
		validator.addRules(ValidateRule.IS_DIGITS_ONLY);
		widgets = new TextView[] {};
		for (TextView w : widgets) {
			ReturnObject ro = validator.val(w.getText());
			if (!ro.isSuccess) {
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(this, ro.getErrorMessage(), true);
				w.requestFocus();
				return false;
			}
		}

		widgets = new TextView[] { };
		for (TextView w : widgets) {
			ReturnObject ro = validator.val(w.getText());
			if (!ro.isSuccess) {
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(this, ro.getErrorMessage(), true);
				w.requestFocus();
				return false;
			}
		}

		return true;
	}


	/**
	 * Returns the names in array order, or an empty array for a null or empty input.
	 */
	protected String[] getNames(EmcDictionaryBean[] beans) {
		if (beans != null && beans.length != 0) {
			ArrayList<String> names = new ArrayList<String>();
			for (EmcDictionaryBean b : beans) {
				names.add(b.getName());
			}
			String[] ss = names.toArray(new String[names.size()]);
			return ss;
		}

		return new String[0];
	}
	/**
	 * Opens the picker on c's date, which is the 30-day default unless something else has moved c.
	 */
	private void showDialog(final Button mSdata) {
		Dialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {

				// Dates that DateUtil reports as earlier than now are rejected with a message; the
				// picker's month is zero-based, hence +1 in the text.
				if(  !DateUtil.compareDateIsLessThanNow(year, month, dayOfMonth)){
					btnInfoUseFultime.setText(year+"-"+(month+1)+"-"+dayOfMonth);
				}else {
					UIUtil.showMsg(PostAgriGoodsActivity.this, "时间不能小于当前时间",true);
				}

			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}


	/**
	 * Reused for each unit dialog and cleared before it is rebuilt.
	 */
	List<EmcBrandBean> mcBeans=new ArrayList<EmcBrandBean>();

	/**
	 * 弹出选择列表，选中结果通过handler返回
	 * @param title 标题
	 * @param levelNumber 未使用
	 * @param strB 展示的集合
	 */
	private void ShowDialogListForBranPP(String title, int levelNumber, List<EmcDictionaryBean> strB) {
		// Copies each entry's name and guid into an EmcBrandBean, the type the handler casts the
		// selection to.
		mcBeans.clear();
		for (int i = 0; i < strB.size(); i++) {
			EmcBrandBean bean = new EmcBrandBean();
			bean.setBrandName(strB.get(i).getName());
			bean.setGuid(strB.get(i).getGuid());
			mcBeans.add(bean);
		}
		dialogNJLX = new DialogWithListNew.Builder(this);
		// 设置Dialog标题
		dialogNJLX.setTitle(title);
		dialogNJLX.setHandler(handler);
		dialogNJLX.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}

				});

		// The item listener does nothing; the selection reaches this activity only through the
		// handler given above.
		dialogNJLX.setItems(mcBeans,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
										int which) {


					}

				});
		dialogNJLX.create().show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with StatService.onPause so Baidu statistics record how long this page stays
		// visible.
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	/**
	 * Keeps the price field to at most one decimal point and never starting with one.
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
						// A leading point such as ".5" clears the field; the empty text then fails
						// the length test below.
						etPrice.setText("");
					}
					// A second point is cut off at the last point: "12.5." becomes "12.5" and
					// "12.." becomes "12.". setText re-enters this method, which stops once one
					// point remains.
					if (etPrice.getText().toString().length() >= (index + 2)
							&& etPrice.getText().toString().lastIndexOf(".") > index) {
						etPrice.setText(etPrice.getText().toString().substring(
								0,
								etPrice.getText().toString().lastIndexOf(".")));
						// setText moves the cursor to the start, so it is put back at the end for
						// further typing.
						etPrice.setSelection(etPrice.getText().toString().length());
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions,
										   int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case REQUEST_LOCATION_PERMISSION:
				// Granting starts location; a denial or an empty result array opens the settings
				// prompt instead.
				if (grantResults != null && grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					//开启service获取定位
					initLocation();
				} else {
					showLocationPermissionsDialog();
				}
				break;
			default:
				break;
		}
	}

}
