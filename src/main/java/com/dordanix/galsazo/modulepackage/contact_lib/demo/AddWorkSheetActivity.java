/*
 * Lets the user create an agricultural operation bill, or edit one passed in under the "bean"
 * extra, and sends it to a web service. onCreate builds the form and fills it from the passed bill
 * or contact. It attaches text watchers that keep the total and receivable amounts in step with
 * scope, price and discount, starts a location request, and loads two dictionary lists in the
 * background. Picker dialogs and child activities write the chosen customer type, work type, crop
 * kind, customer, operator and map point into shared fields and buttons. On submit, doValidate
 * checks the form, then SubmitInfoAsyncTask has getBean copy everything into the bill before the
 * add or update call, and the activity finishes once that call succeeds.
 */
package com.dordanix.galsazo.modulepackage.contact_lib.demo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.cyvonia.bean.AreaBean;
import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;
import com.cyvonia.galsazo.emc.bean.bills.BillEnum;
import com.cyvonia.galsazo.emc.bean.bills.agr.EmcAgrOperationsBillBean;
import com.cyvonia.galsazo.emc.service.EmcDictionaryServiceI;
import com.cyvonia.galsazo.emc.service.bills.agr.EmcAgrOperationsBillServiceI;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.DateUtil;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.contact_lib.bean.ContactsBean;
import com.dordanix.galsazo.modulepackage.contact_lib.bean.KeyValueBean;
import com.dordanix.galsazo.modulepackage.contact_lib.util.Arith;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.listener.OnOperItemClickL;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.NormalListDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.form.widget.ValidateRule;
import com.dordanix.galsazo.modulepackage.form.widget.Validator;
import com.dordanix.galsazo.modulepackage.location.BDLocationClient;
import com.dordanix.galsazo.modulepackage.location.BaseMapActivity;
import com.dordanix.galsazo.modulepackage.softset.widget.DialogWithList;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;

import emc.client.NaispWsContextEmc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Function: 新增作业单
 */
public class AddWorkSheetActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Tag for the coordinate and error logs written in getBean and the async tasks.
	 */
	private static final String LOG_TAG = "AddWorkSheetActivity";

	private Activity ac;

	private TitleBar titleBar;

	/**
	 * The bill being edited, taken from the intent. It is null for a new bill until getBean
	 * creates one, so code that reads it treats null as the new-bill case.
	 */
	private EmcAgrOperationsBillBean bean;

	/**
	 * Set once in initParam from whether a bill was passed. It picks the field list in doValidate
	 * and the add or update call on submit, and it does not change when getBean later fills bean.
	 */
	private boolean isNew;

	// 从客户名录传入或选择的客户
	private ContactsBean contactsBean;

	/**
	 * Holds two entries, key 2 "客户" then key 1 "社员", added in initData; the category dialog reads
	 * exactly indexes 0 and 1.
	 */
	private ArrayList<KeyValueBean> customerTypeList = new ArrayList<KeyValueBean>();// 客户类别

	/**
	 * Replaced by the list loaded for mark 1001 in getWorkType; it stays empty if that load fails.
	 */
	private List<EmcDictionaryBean> workTypeList = new ArrayList<EmcDictionaryBean>();// 作业类型类型

	/**
	 * Replaced by the list loaded for mark 1002 in getWorkType.
	 */
	private List<EmcDictionaryBean> wThingTypeList = new ArrayList<EmcDictionaryBean>();// 作业种类类型

	/**
	 * These hold empty beans until a dialog choice, a passed contact or initDicData sets them;
	 * getBean copies their key or code and value into the bill.
	 */
	private KeyValueBean customerTypeBean = new KeyValueBean();// 所选客户类别

	private EmcDictionaryBean workTypeBean = new EmcDictionaryBean();// 所选作业类型类型

	private EmcDictionaryBean wThingTypeBean = new EmcDictionaryBean();// 所选作业种类类型

	private int type = 0;

	private Button btnSubmit;// 提交

	private Button btnJobberName;// 作业机手名称（接单人员名）

	private AreaBean xzqh; // 用户选择的行政区划

	/**
	 * The operator picked in OperatingMachineHandActivity; while it is null, getBean uses the
	 * logged-in user from preferences as the operator.
	 */
	private ContactsBean operatMachineHand;

	/**
	 * Request codes used by onActivityResult: HAND_CODE for the operator screen, CODE for the
	 * customer screen, and the literal 0 for the map screen.
	 */
	private static final int HAND_CODE = 101; // 作业机手请求code

	private OptsharepreInterface sharePre;

	private static final int CODE = 100; // 判断是哪个界面回传的数据

	/**
	 * Read only by the no-argument showDialog.
	 */
	private String[] mCustomerCategories = { "客户", "社员", "职员" };
	/**
	 * 定位信息封装类
	 */
	private BDLocation locBean = null;
	/**
     * 地址坐标
     */
	private LatLng point = null;
	/**
	 * 地址
	 */
	private String locAddress = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.ac = this;
		// initParam must run first because initData reads sharePre and initBeanData reads bean;
		// initWidgets must come before any getter, since the getters look views up in the layout
		// set there.
		initParam();
		initWidgets();
		initData();
		initBeanData();
		// The watchers are attached only after initBeanData has filled in the saved amounts, so
		// those stored totals are shown unchanged instead of being recomputed.
		initAutoCalculate();
		// Runs after initBeanData, so a passed contact's name, phone and category replace the
		// values from the bill.
		initContactsInfoBean();
		initLocation();// 定位
		// The dictionary lists arrive later. Until then the type dialogs show no items, and
		// initDicData picks defaults or matches once the task ends.
		new getWorkType(this).execute();
	}

	/**
	 * 点击屏幕隐藏键盘
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// When a view has focus, a touch that reaches the activity hides the keyboard, and the
		// return value reports whether it was hidden; with no focus, default handling applies.
		View focus = this.getCurrentFocus();
		if (focus == null) {
			return super.onTouchEvent(event);
		}
		return imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	}

	/**
	 * 定位
	 */
	private void initLocation() {

		// The listener shows the address on the address button and keeps the fix in locBean and
		// point. A null result or a location type of 167 only shows a not-found text and leaves
		// the earlier values in place.
		new BDLocationClient(this, new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation bdLocation) {
				if (bdLocation == null
						|| bdLocation.getLocType() == 167) {
					getBtnAddress().setText("未获取到定位信息");
				} else {
					locBean = bdLocation;
					getBtnAddress().setText(locBean.getAddrStr());
					// Once point is set, the map screen opens at this position and getBean takes
					// its coordinates from point rather than from locBean.
					point = new LatLng(locBean.getLatitude(), locBean.getLongitude());
				}
			}
		});
	}

	/**
	 * 是否从客户名录传过来的bean，赋值客户名字和手机号
	 */
	private void initContactsInfoBean() {
		// Type 2 reads the customer sub-bean and type 1 the member sub-bean; any other type leaves
		// the form unchanged. The cursor is then moved to the end of the phone text.
		contactsBean = (ContactsBean) getIntent().getSerializableExtra(
				"contactsBean");
		if (contactsBean != null) {
			// 在 “新建作业单” 点 “客户名录” 进来
			if (contactsBean.getType() == 2) {
				// 如果从"新建作业单"选"客户"类别过来的客户信息
				getEtCustomName().setText(
						contactsBean.getCustomerBean().getCustomerName());
				getEtCustomPhone().setText(
						contactsBean.getCustomerBean().getCustomerMobile());
				getEtCustomPhone().setSelection(
						getEtCustomPhone().getText().toString().length());
				getBtnCustomCategory().setText("客户");
				// The key set here must match customerTypeList, so getBean stores the same code
				// that a dialog choice would give.
				customerTypeBean = new KeyValueBean(2, "客户");
			} else if (contactsBean.getType() == 1) {
				// 如果从"新建作业单"选"社员"类别过来的客户信息
				getEtCustomName().setText(
						contactsBean.getMemberBean().getMemberName());
				getEtCustomPhone().setText(
						contactsBean.getMemberBean().getSim());
				getEtCustomPhone().setSelection(
						getEtCustomPhone().getText().toString().length());
				getBtnCustomCategory().setText("社员");
				customerTypeBean = new KeyValueBean(1, "社员");
			}
		}
	}

	/**
	 * 自动计算
	 */
	private void initAutoCalculate() {
		// 自动计算 总价 和 折扣共享摊派
		getEtWorkPrice().addTextChangedListener(new TotalEditChangedListener());
		// Scope and price share one watcher that recomputes the total and receivable; the discount
		// watcher recomputes receivable only; the paid-price watcher only trims decimals.
		getEtWorkScope().addTextChangedListener(new TotalEditChangedListener());
		getEtDiscountPrice().addTextChangedListener(
				new ReceiveEditChangedListener());
		getEtPaidPrice().addTextChangedListener(new PaidPriceEditChangeListener());
	}

	/**
	 * 自动赋值
	 */
	private void initBeanData() {
		// Only runs when editing. It shows the stored values as text. The matching dictionary
		// beans are restored later in initDicData, by comparing names or stored codes.
		if (bean != null) {
			getBtnCustomCategory().setText(bean.getCustomTypeName());
			getBtnAddress().setText(bean.getAddress());
			getEtCustomName().setText(bean.getCustomName());
			getBtnWorkType1().setText(bean.getOperContentType());
			getBtnWorkType2().setText(bean.getOperContentCrop());
			// The start time is shown as yyyy-MM-dd, the same pattern getBean parses back.
			getBtnWorkDate().setText(DateUtil.getTimeStamp(bean.getOperStartTime(), "yyyy-MM-dd"));
			getEtCustomPhone().setText(bean.getTelphone());
			// Amounts are shown with String.valueOf, so a whole value appears with a trailing .0;
			// the zero checks in doValidate reject both 0 and 0.0.
			getEtWorkScope().setText(String.valueOf(bean.getOperScale()));
			getEtWorkPrice().setText(String.valueOf(bean.getOperPrice()));
			getEtTotalPrice().setText(String.valueOf(bean.getOperTotalPrice()));
			getEtDiscountPrice().setText(String.valueOf(bean.getOperDiscountPrice()));
			getEtReceivePrice().setText(String.valueOf(bean.getOperReceivablePrice()));
			getEtPaidPrice().setText(String.valueOf(bean.getOperPaidPrice()));
			xzqh = bean.getAreaBean();
			btnSubmit.setText("完 成");
		}
	}

	private void initData() {
		// The operator button starts with the logged-in user's nickname, which matches the
		// fallback getBean uses when no operator is picked.
		btnJobberName.setText(sharePre.getPres("nickname"));
		// Order matters: index 0 is the default in initDicData, and the category dialog lists
		// index 0 and then index 1.
		customerTypeList.add(new KeyValueBean(2, "客户"));
		customerTypeList.add(new KeyValueBean(1, "社员"));
	}

	/**
	 * 初始化参数
	 */
	protected void initParam() {
		sharePre = new OptsharepreInterface(this);
		bean = (EmcAgrOperationsBillBean) getIntent().getSerializableExtra("bean");
		isNew = bean == null;
	}

	/**
	 * 初始化控件
	 */
	protected void initWidgets() {
		setContentView(R.layout.add_worksheet_activity);
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("新建作业单");
		// The back button finishes without saving.
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btnJobberName = (Button) findViewById(R.id.btnJobberName);
		findViewById(R.id.btnCustomCategory).setOnClickListener(this);
		findViewById(R.id.btnCustomName).setOnClickListener(this);
		findViewById(R.id.btnAddress).setOnClickListener(this);
		findViewById(R.id.btnWorkType1).setOnClickListener(this);
		findViewById(R.id.btnWorkType2).setOnClickListener(this);
		findViewById(R.id.btnWorkDate).setOnClickListener(this);
		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		btnSubmit.setOnClickListener(this);
		findViewById(R.id.etTotalPrice).setOnClickListener(this);
		btnJobberName.setOnClickListener(this);
	}

	// --------控件获取
	private Button getBtnCustomCategory() {
		// Each getter calls findViewById again instead of caching the view, so it works only after
		// setContentView has run in initWidgets.
		return (Button) findViewById(R.id.btnCustomCategory);
	}

	private Button getBtnAddress() {
		return (Button) findViewById(R.id.btnAddress);
	}

	private Button getEtCustomName() {
		return (Button) findViewById(R.id.btnCustomName);
	}

	private Button getBtnWorkType1() {
		return (Button) findViewById(R.id.btnWorkType1);
	}

	private Button getBtnWorkType2() {
		return (Button) findViewById(R.id.btnWorkType2);
	}

	private Button getBtnWorkDate() {
		return (Button) findViewById(R.id.btnWorkDate);
	}

	private EditText getEtCustomPhone() {
		return (EditText) findViewById(R.id.etCustomPhone);
	}

	private EditText getEtWorkScope() {
		return (EditText) findViewById(R.id.etWorkScope);
	}

	private EditText getEtWorkPrice() {
		return (EditText) findViewById(R.id.etWorkPrice);
	}

	private EditText getEtTotalPrice() {
		return (EditText) findViewById(R.id.etTotalPrice);
	}

	private EditText getEtDiscountPrice() {
		return (EditText) findViewById(R.id.etDiscountPrice);
	}

	private EditText getEtReceivePrice() {
		return (EditText) findViewById(R.id.etReceivePrice);
	}

	private EditText getEtPaidPrice() {
		return (EditText) findViewById(R.id.etPaidPrice);
	}

	// ----- 按钮事件
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnCustomCategory) {
			// 客户类别
			ArrayList<String> typeList = new ArrayList<String>();
			// Only the first two entries are offered, in list order, so the dialog position maps
			// straight back into customerTypeList.
			typeList.add(this.customerTypeList.get(0).getValue());
			typeList.add(this.customerTypeList.get(1).getValue());
			showDialog("客户类别", typeList, 1);
		} else if (v.getId() == R.id.btnCustomName) {
			// 客户名
			Intent intent = new Intent(ac, CustomerNameActivity.class);
			// The type extra tells the customer screen which list to show: 2 for 客户, 1 for 社员.
			// With any other button text, no extra is sent.
			if (getBtnCustomCategory().getText().equals("客户")) {
				intent.putExtra("type", 2);
			} else if (getBtnCustomCategory().getText().equals("社员")) {
				intent.putExtra("type", 1);
			}
			// The result comes back under CODE, with the chosen contact in the "bean" extra.
			startActivityForResult(intent, CODE);
		} else if (v.getId() == R.id.btnWorkType1) {
			// Before the dictionary task finishes, getNames returns an empty list and the dialog
			// shows no items.
			showDialog("作业类型", getNames(workTypeList), 2);
		} else if (v.getId() == R.id.btnWorkType2) {
			showDialog("作业种类", getNames(wThingTypeList), 3);
		} else if (v.getId() == R.id.btnAddress) {
			Intent intent = new Intent();
			intent.setClass(this, BaseMapActivity.class);
			// A known point is passed so the map can open there; the result comes back as request
			// 0.
			if (point != null) {
				intent.putExtra("latlng", point);
			}
			startActivityForResult(intent, 0);
		} else if (v.getId() == R.id.btnWorkDate) {
			Dialog dialog = UIUtil.createDatePickerDialog(this,
					new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker view, int year,
								int month, int dayOfMonth) {
							// DatePicker months start at 0, hence the plus one. Month and day are
							// not zero-padded, and the yyyy-MM-dd parse in getBean still accepts
							// them.
							getBtnWorkDate().setText(
									year + "-" + (month + 1) + "-" + dayOfMonth);
						}
					});
			dialog.show();
		} else if (v.getId() == R.id.btnSubmit) {
			// 提交数据
			if (doValidate()) {
				// Submission starts only when every check passes; otherwise doValidate has already
				// shown a message.
				new SubmitInfoAsyncTask().execute();
			}
		} else if (v.getId() == R.id.btnJobberName) {
			// 作业机手
			startActivityForResult(new Intent(ac,
					OperatingMachineHandActivity.class), HAND_CODE);
		}
	}

	private void showDialog() {
		// Shows the fixed category names; picking one only closes the dialog.
		final NormalListDialog dialog = new NormalListDialog(ac, mCustomerCategories);
		dialog.title("").show();
		dialog.setOnOperItemClickL(new OnOperItemClickL() {
			@Override
			public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * 附加意图回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {//行政区划
			xzqh = (AreaBean) data.getSerializableExtra("xzqh");
			getBtnAddress().setText(xzqh.getFullName());
		}
		// The customer result is taken whenever data is present, without checking resultCode. The
		// name always comes from the contact, and the phone only for types 2 and 1.
		if (requestCode == CODE && data != null) {//客户
			contactsBean = (ContactsBean) data.getSerializableExtra("bean");
			getEtCustomName().setText(contactsBean.getName());
			if (contactsBean.getType() == 2) {
				getEtCustomPhone().setText(contactsBean.getMobile());
				getEtCustomPhone().setSelection(
						getEtCustomPhone().getText().toString().length());
			} else if (contactsBean.getType() == 1) {
				getEtCustomPhone().setText(contactsBean.getMobile());
				getEtCustomPhone().setSelection(
						getEtCustomPhone().getText().toString().length());
			}
		}
		if (requestCode == HAND_CODE && data != null) {//作业机手
			operatMachineHand = (ContactsBean) data.getSerializableExtra("bean");
			// The name is shown; getBean copies the operator's name, user guid and phone.
			btnJobberName.setText(operatMachineHand.getName());
		}
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {//地图
			// Missing coordinates default to 0.0, and an empty address shows a marked label
			// instead of text.
			point = new LatLng(data.getDoubleExtra("latitude", 0.0),
					data.getDoubleExtra("longitude", 0.0));
			locAddress = data.getStringExtra("address");
			getBtnAddress().setText(
					TextUtils.isEmpty(locAddress) ? "已标记" : locAddress);
		}
	}

	/**
	 * 选择对话框
	 * 
	 * @param title
	 * @param dataList
	 * @param flag
	 *            1客户类别 2作业类型 3作业种类
	 */
	private void showDialog(String title, ArrayList<String> dataList,
			final int flag) {
		DialogWithList.Builder dialog = new DialogWithList.Builder(this);
		dialog.setTitle(title);
		dialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialog.setItems(dataList, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the position in dataList. It indexes the matching source list because
				// each dialog's items were built from that list in the same order.
				switch (flag) {
				case 1:
					// 如果修改客户类别就自动清空 客户名和手机号
					if (!getBtnCustomCategory()
							.getText()
							.toString()
							.equals(customerTypeList.get(which).getValue())) {
						getEtCustomName().setText("");
						getEtCustomPhone().setText("");

						// 从客户名录点 新增作业单 传递点对象重置为空，即按客户类别选择
						contactsBean = null;
					}
					// 客户类别
					getBtnCustomCategory().setText(
							customerTypeList.get(which).getValue());
					// The bean itself is kept so that getBean sends its key as the customer type.
					customerTypeBean = customerTypeList.get(which);
					break;
				case 2:
					// 作业类型
					getBtnWorkType1().setText(
							workTypeList.get(which).getName());
					// getBean sends this bean's code, not the name shown on the button.
					workTypeBean = workTypeList.get(which);
					break;
				case 3:
					// 作业种类
					getBtnWorkType2().setText(
							wThingTypeList.get(which).getName());
					wThingTypeBean = wThingTypeList.get(which);
					break;
				default:
					break;
				}
				dialog.dismiss();
			}
		});
		dialog.create().show();
	}

	/**
	 * 验证
	 * 
	 * @return
	 */
	private boolean doValidate() {
		boolean result = false;
		TextView[] widgets;
		// A new bill checks only the text and choice fields; an edit also requires the scope,
		// price, total and paid amounts to be non-empty.
		if (isNew) {
			widgets = new TextView[] { getBtnCustomCategory(),// 客户类型
					getEtCustomName(), getEtCustomPhone(), getBtnAddress(),
					getBtnWorkType1(), getBtnWorkType2(), getBtnWorkDate(), };
		} else {
			widgets = new TextView[] { getBtnCustomCategory(),// 客户类型
					getEtCustomName(), 
					getEtCustomPhone(), 
					getBtnAddress(),
					getBtnWorkType1(), 
					getBtnWorkType2(), 
					getBtnWorkDate(), 
					getEtWorkScope(), 
					getEtWorkPrice(),
					getEtTotalPrice(), 
					getEtPaidPrice(),};
		}
		// Each widget is checked against the non-empty and length rules in order. The first
		// failure shows that widget's hint as the message, focuses the widget and stops.
		Validator validator = new Validator();
		validator.addRules(ValidateRule.IS_NOT_EMPTY,
				ValidateRule.IS_REACH_MAX_LENGTH);
		for (TextView w : widgets) {
			if (!validator.val(w.getText()).isSuccess) {
				UIUtil.showMsg(this, w.getHint().toString());
				w.requestFocus();
				return result;
			}
		}
		// 后付款规则
		if (!isNew) {
			// Zero is rejected only as the exact texts 0 and 0.0. An edit needs a paid amount; a
			// new bill needs a scope and a unit price instead.
			if (TextUtils.isEmpty(getEtPaidPrice().getText())
					|| getEtPaidPrice().getText().toString().equals("0")
					|| getEtPaidPrice().getText().toString().equals("0.0")) {
				UIUtil.showMsg(this, "实收金额不能为空");
				return result;
			}
		} else {
			//作业规模和 作业单价 必填
			if (TextUtils.isEmpty(getEtWorkScope().getText())
					|| getEtWorkScope().getText().toString().equals("0")
					|| getEtWorkScope().getText().toString().equals("0.0")) {
				UIUtil.showMsg(this, "请输入作业规模");
				return result;
			}
			if (TextUtils.isEmpty(getEtWorkPrice().getText())
					|| getEtWorkPrice().getText().toString().equals("0")
					|| getEtWorkPrice().getText().toString().equals("0.0")) {
				UIUtil.showMsg(this, "请输入作业单价");
				return result;
			}
		}
		// The operator name must be non-empty in both modes; it starts as the user's nickname from
		// initData.
		if (TextUtils.isEmpty(btnJobberName.getText().toString())) {
			UIUtil.showMsg(this, "请输入作业机手");
			return result;
		}
		result = true;
		return result;
	}

	/**
	 * 作业类型、作业种类
	 * 
	 * @param workTypeList
	 * @param wThingTypeList
	 */
	private void initDicData(List<EmcDictionaryBean> workTypeList,
			List<EmcDictionaryBean> wThingTypeList) {
		// When editing, the selected beans are found by display name or by the stored code. If
		// neither matches, the empty default bean is kept.
		if (bean != null) {
			for (KeyValueBean item : this.customerTypeList) {
				if (item.getValue().equals(bean.getCustomTypeName())) {
					customerTypeBean = item;
					break;
				}
			}
			for (EmcDictionaryBean item : workTypeList) {
				if (item.getName().equals(bean.getOperContentType())
						|| String.valueOf(item.getCode()).equals(bean.getOperContentType())) {
					workTypeBean = item;
					break;
				}
			}
			for (EmcDictionaryBean item : wThingTypeList) {
				if (item.getName().equals(bean.getOperContentCrop())
						|| String.valueOf(item.getCode()).equals(bean.getOperContentCrop())) {
					wThingTypeBean = item;
					break;
				}
			}
		} else {
			// A passed contact has already set the category, so the default category is applied
			// only when there is none.
			if (this.customerTypeList != null
					&& this.customerTypeList.size() > 0 && contactsBean == null) {//客户
				customerTypeBean = this.customerTypeList.get(0);
				getBtnCustomCategory().setText(customerTypeBean.getValue());
			}
			if (workTypeList != null && workTypeList.size() > 0) {//作业类型
				// New bills default to the first entry of each list and show it on the button; an
				// empty list leaves both the button and the bean untouched.
				workTypeBean = workTypeList.get(0);
				getBtnWorkType1().setText(workTypeBean.getName());
			}
			if (wThingTypeList != null && wThingTypeList.size() > 0) {//作业种类
				wThingTypeBean = wThingTypeList.get(0);
				getBtnWorkType2().setText(wThingTypeBean.getName());
			}
		}
	}

	/**
	 * 创建作业单对象
	 */
	private void getBean() {
		// A new bill gets a random guid, the creation time, the bill number key, and the creator's
		// name, guid and company from preferences; an existing bill keeps these values.
		if (bean == null) {
			bean = new EmcAgrOperationsBillBean();
			bean.setGuid(UUID.randomUUID().toString());
			bean.setCreateDate(new Date());
			bean.setBillNumber(BillEnum.NJZY.getKey());
			bean.setBillPerson(sharePre.getPres("nickname"));
			bean.setBillPersonGuid(sharePre.getPres("guid"));
			bean.setCompanyGuid(sharePre.getPres("companyGuid"));
			bean.setState(1);
		} else {
			bean.setState(4);
		}
		// Coordinates come from point when it is set by the map or a location fix, and otherwise
		// from locBean if a fix arrived. The address set here is replaced below by the address
		// button text.
		if (point == null) {
			if (locBean != null) {
				bean.setAddress(locBean.getAddrStr());
				bean.setLatitude(locBean.getLatitude());
				bean.setLongitude(locBean.getLongitude());
				Log.e(LOG_TAG, locBean.getLatitude() + "");
				Log.e(LOG_TAG, locBean.getLongitude() + "");
			}
		} else {
			bean.setLatitude(point.latitude);
			bean.setLongitude(point.longitude);
			Log.e(LOG_TAG, point.latitude + "");
			Log.e(LOG_TAG, point.longitude + "");
		}
		bean.setCustomName(getEtCustomName().getText().toString());
		bean.setTelphone(getEtCustomPhone().getText().toString());
		bean.setAddress(getBtnAddress().getText().toString());
		// Dictionary choices are stored as their codes in text form, while the customer type
		// stores both its key and its name.
		bean.setOperContentCrop(String.valueOf(wThingTypeBean.getCode()));
		bean.setOperContentType(String.valueOf(workTypeBean.getCode()));
		bean.setCustomType(customerTypeBean.getKey() + "");
		bean.setCustomTypeName(customerTypeBean.getValue());
		// 作业申请者信息
		bean.setClaimPersonGuid(sharePre.getPres("guid"));
		bean.setClaimPersonName(sharePre.getPres("nickname"));
		bean.setClaimPersonTelphone(sharePre.getPres("mobileNumber"));
		bean.setClaimPersonDepart(sharePre.getPres("departName"));
		bean.setClaimPersonDepartGuid(sharePre.getPres("departGuid"));
		// 责任人信息
		if (operatMachineHand != null) {
			bean.setOperPerson(operatMachineHand.getName());
			bean.setOperPersonGuid(operatMachineHand.getJobberBean().getJobberUserGuid());
			bean.setOperTelphone(operatMachineHand.getMobile());
		} else {
			bean.setOperPerson(sharePre.getPres("nickname"));
			bean.setOperPersonGuid(sharePre.getPres("guid"));
			bean.setOperTelphone(sharePre.getPres("mobileNumber"));
		}
		// This assignment comes after the earlier 1 or 4, so the bill is sent with state 3 in both
		// modes.
		bean.setState(3);
		bean.setDescription("");
		bean.setDiscardReason("");
		if (contactsBean != null) {
		}
		try {
			// Start and end both use the picked day. A parse failure is only printed and leaves
			// both times unchanged.
			bean.setOperStartTime(new SimpleDateFormat("yyyy-MM-dd").parse(getBtnWorkDate().getText().toString()));
			bean.setOperEndTime(new SimpleDateFormat("yyyy-MM-dd").parse(getBtnWorkDate().getText().toString()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			// editTextString turns empty fields into 0, so blank amounts are sent as 0.0. A parse
			// error skips the rest of this block, while the fields set before it keep their new
			// values.
			bean.setOperScale(Double.parseDouble(editTextString(getEtWorkScope())));
			bean.setOperPrice(Double.parseDouble(editTextString(getEtWorkPrice())));
			bean.setOperTotalPrice(Double.parseDouble(editTextString(getEtTotalPrice())));
			bean.setOperReceivablePrice(Double.parseDouble(editTextString(getEtReceivePrice())));
			bean.setOperPaidPrice(Double.parseDouble(editTextString(getEtPaidPrice())));
			bean.setOperDiscountPrice(Double.parseDouble(editTextString(getEtDiscountPrice())));
		}catch (Exception e){
			e.printStackTrace();
		}

	}
	
	/**
	 * getEditText获取文本内容
	 */
	private String editTextString(EditText editText) {

		String editStr = editText.getText().toString();
		if (TextUtils.isEmpty(editStr))
			editStr = "0";
		return editStr;
	}

	/**
	 * 获取名称数组
	 * 
	 * @param beans
	 * @return
	 */
	protected ArrayList<String> getNames(List<EmcDictionaryBean> beans) {
		// Null and empty input both give an empty list; otherwise the names keep the order of
		// beans, which the dialog position relies on.
		ArrayList<String> names;
		if (beans == null || beans.size() == 0) {
			names = new ArrayList<String>() {
			};
		} else {
			names = new ArrayList<String>();
			for (EmcDictionaryBean item : beans) {
				names.add(item.getName());
			}
		}
		return names;
	}

	/**
	 * Keeps the discount to one decimal place and rewrites receivable from the total and the
	 * discount.
	 */
	class ReceiveEditChangedListener implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// 自动计算 总价 和 折扣 共享摊派
			try {
				// Each setText here fires this watcher again, and the nested call recomputes on
				// the trimmed text. Example: "5.25" gives index 1 and length 4 > 3, so the text
				// becomes "5.2"; ".5" has index 0 and is cleared.
				if (getEtDiscountPrice().getText().toString().contains(".")) {
					// 1.实时获取.出现的位置,在开头获取前面将不被现实，如果不处理后面设置单价后再输入就会造成不好的体验
					int index = s.toString().indexOf(".");
					// 2.如果.出现在首位 则清空输入框
					if (index == 0) {
						getEtDiscountPrice().setText("");
					}
					// 3.如果发现不是刚开始但是.后的长度大于2则去掉后面最后输入的那个数字
					if (getEtDiscountPrice().getText().toString().length() == index + 2) {
						if (getEtDiscountPrice().getText().toString()
								.lastIndexOf(".") == index + 1) {
							getEtDiscountPrice().setText(getEtDiscountPrice().getText().toString().substring(0, index + 1));
							getEtDiscountPrice().setSelection(getEtDiscountPrice().getText().toString().length());
						}
					}
					if (s.length() > index + 2) {
						getEtDiscountPrice().setText(s.subSequence(0, index + 2));
						getEtDiscountPrice().setSelection(getEtDiscountPrice().getText().toString().length());
					}
				}
				// tryToDouble reads both fields, and the receivable field is set to the text of
				// Arith.sub on total and discount; any exception is only printed.
				double discountDouble = UIUtil.tryToDouble(getEtDiscountPrice().getText().toString());// 折扣金额
				double totalDouble = UIUtil.tryToDouble(getEtTotalPrice().getText().toString());
				getEtReceivePrice().setText(String.valueOf(Arith.sub(totalDouble,
						discountDouble)));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

	}

	/**
	 * Trims scope and unit price to one decimal, then writes the total and recomputes receivable.
	 */
	class TotalEditChangedListener implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// 自动计算 总价
			try {
				// Uses the same one-decimal trimming as the discount watcher, first on scope and
				// then on price; each setText re-enters this watcher.
				if (getEtWorkScope().getText().toString().contains(".")) {
					// 1.实时获取.出现的位置,在开头获取前面将不被现实，如果不处理后面设置单价后再输入就会造成不好的体验
					int index = getEtWorkScope().getText().toString().indexOf(".");
					// 2.如果.出现在首位 则清空输入框
					if (index == 0) {
						getEtWorkScope().setText("");
					}
					// 3.如果发现不是刚开始但是.后的长度大于2则去掉后面最后输入的那个数字
					if (getEtWorkScope().getText().toString().length() == index + 2) {
						if (getEtWorkScope().getText().toString()
								.lastIndexOf(".") == index + 1) {
							getEtWorkScope()
									.setText(getEtWorkScope().getText()
											.toString()
											.substring(0, index + 1));
							getEtWorkScope().setSelection(
									getEtWorkScope().getText().toString()
											.length());
						}
					}
					if (getEtWorkScope().getText().toString().length() > index + 2) {
						getEtWorkScope()
								.setText(getEtWorkScope().getText().toString()
										.subSequence(0, (index + 2)));
						getEtWorkScope().setSelection(
								getEtWorkScope().getText().toString().length());
					}

				}
				if (getEtWorkPrice().getText().toString().contains(".")) {
					// 1.实时获取.出现的位置,在开头获取前面将不被现实，如果不处理后面设置单价后再输入就会造成不好的体验
					int index = getEtWorkPrice().getText().toString().indexOf(".");
					// 2.如果.出现在首位 则清空输入框
					if (index == 0) {
						getEtWorkPrice().setText("");
					}
					// 3.如果发现不是刚开始但是.后的长度大于2则去掉后面最后输入的那个数字
					if (getEtWorkPrice().getText().toString().length() == index + 2) {
						if (getEtWorkPrice().getText().toString().lastIndexOf(".") == index + 1) {
							getEtWorkPrice().setText(getEtWorkPrice().getText().toString().substring(0, index + 1));
							getEtWorkPrice().setSelection(getEtWorkPrice().getText().toString().length());
						}
					}
					if (getEtWorkPrice().getText().toString().length() > index + 2) {
						getEtWorkPrice().setText(getEtWorkPrice().getText().toString().subSequence(0, index + 2));
						getEtWorkPrice().setSelection(getEtWorkPrice().getText().toString().length());
					}
				}
				double workscopeDouble = UIUtil.tryToDouble(getEtWorkScope().getText().toString());
				double workpriceDouble = UIUtil.tryToDouble(getEtWorkPrice().getText().toString());// 单价
				// The product is cut, not rounded, to one decimal: a text of 12.345 becomes 12.3.
				double totalDouble = Arith.mul(workpriceDouble, workscopeDouble);
				String total = String.valueOf(totalDouble);
				if (total.contains(".")) {
					int index = total.indexOf(".");
					if (total.length() > index + 2) {
						total = total.substring(0, (index + 2));
						totalDouble = UIUtil.tryToDouble(total);
					}
				}
				// The total field has no watcher of its own, so receivable is recomputed here too
				// instead of being left to the discount watcher.
				getEtTotalPrice().setText(
						String.valueOf(totalDouble));
				// 应收
				double discountDouble = UIUtil
						.tryToDouble(getEtDiscountPrice().getText()
								.toString());// 折扣金额
				getEtReceivePrice().setText(
						String.valueOf(Arith.sub(totalDouble, discountDouble)));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}
	}
/**
 * 实收金额最多保留一位小数
 */
	class PaidPriceEditChangeListener implements TextWatcher {


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			// Only trims to one decimal; no other amount is derived from the paid price.
			if (getEtPaidPrice().getText().toString().contains(".")) {
				// 1.实时获取.出现的位置,在开头获取前面将不被现实，如果不处理后面设置单价后再输入就会造成不好的体验
				int index = s.toString().indexOf(".");
				// 2.如果.出现在首位 则清空输入框
				if (index == 0) {
					getEtPaidPrice().setText("");
				}
				// 3.如果发现不是刚开始但是.后的长度大于2则去掉后面最后输入的那个数字
				if (getEtPaidPrice().getText().toString().length() == index + 2) {
					if (getEtPaidPrice().getText().toString()
							.lastIndexOf(".") == index + 1) {
						getEtPaidPrice().setText(getEtPaidPrice().getText().toString().substring(0, index + 1));
						getEtPaidPrice().setSelection(getEtPaidPrice().getText().toString().length());
					}
				}
				if (s.length() > index + 2) {
					getEtPaidPrice().setText(s.subSequence(0, index + 2));
					getEtPaidPrice().setSelection(getEtPaidPrice().getText().toString().length());
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}

	/**
	 * 提交信息
	 */
	private class SubmitInfoAsyncTask extends AsyncTask<Void, Void, String> {
		/**
		 * A progress overlay is shown before the call and dismissed in onPostExecute.
		 */
		SVProgressHUD pd = null;

		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(AddWorkSheetActivity.this);
			pd.showWithStatus("保存中，请稍后", true);
		}

		@Override
		protected String doInBackground(Void... params) {
			String status;
			try {
				// getBean fills bean before either call. isNew, not bean, chooses between add and
				// update, because getBean has just made bean non-null.
				if(isNew) {
					getBean();
					EmcAgrOperationsBillServiceI serviceI = NaispWsContextEmc
							.getContext("http://service.example/WebService/request")
							.getManager(EmcAgrOperationsBillServiceI.class,
									6000);
					serviceI.addAgrOperationsBill(bean);

				}else {
					getBean();
					EmcAgrOperationsBillServiceI serviceI = NaispWsContextEmc
							.getContext("http://service.example/WebService/request")
							.getManager(EmcAgrOperationsBillServiceI.class,
									6000);
					serviceI.updateAgrOperationsBill(bean);
				}
				// Any exception, including one from the service call, becomes the failure text,
				// which onPostExecute reports as a failed operation.
				status = "success";
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(LOG_TAG, e.toString());
				status = "请求服务器异常";
			}
			return status;
		}

		@Override
		protected void onPostExecute(String result) {
			// On success the screen closes; on failure the form stays open with its values.
			pd.dismiss();
			if (result != "success") {
				Log.e(LOG_TAG, "result=" + result);
				UIUtil.showMsg(AddWorkSheetActivity.this, "操作失败");
			} else {
				UIUtil.showMsg(AddWorkSheetActivity.this, "操作成功", false);
				finish();
			}
		}

	}

	/**
	 * 获取作业类型和种类信息
	 */
	private class getWorkType extends AsyncTask<Void, Void, String> {
		/**
		 * Used only to show the failure message.
		 */
		private Context mContext;

		private getWorkType(Context mContext) {
			this.mContext = mContext;
		}

		@Override
		protected String doInBackground(Void... params) {
			String status;
			try {
				EmcDictionaryServiceI serviceI = NaispWsContextEmc.getContext("http://service.example/WebService/request")
						.getManager(EmcDictionaryServiceI.class, 6000);
				// Both lists are replaced on the worker thread and read on the main thread in
				// onPostExecute; if the first call throws, the second never runs.
				workTypeList = serviceI.findByMark(1001);
				wThingTypeList = serviceI.findByMark(1002);
				status = "success";
			} catch (Exception e) {
				status = "请求服务器异常";
			}
			return status;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != "success") {
				UIUtil.showMsg(mContext, "获取类型信息失败");
			}
			// initDicData runs even after a failure, with lists that may still be the initial
			// empty ones or only partly loaded, so defaults are skipped for any list that is
			// empty.
			initDicData(workTypeList, wThingTypeList);
			super.onPostExecute(result);
		}
	}
}
