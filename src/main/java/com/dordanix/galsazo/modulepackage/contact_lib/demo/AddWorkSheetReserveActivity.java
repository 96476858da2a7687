/*
 * Drives a form screen that creates a new agricultural operations reservation bill or edits one
 * passed in the launching intent. onCreate reads the intent, inflates the layout and pre-fills
 * widgets from the bill or a chosen contact, then loads two dictionary lists in the background
 * and, for new bills only, fills the address from a location fix. Picker dialogs and child
 * activities write the user's choices into the selected-bean fields and widget text. Submit and
 * save both validate first, then a background task copies widgets into the bill through getBean
 * and sends it to the add or update service call.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dordanix.galsazo.modulepackage.contact_lib.widget.NewCustomEditDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.form.widget.ValidateRule;
import com.dordanix.galsazo.modulepackage.form.widget.Validator;
import com.dordanix.galsazo.modulepackage.location.BDLocationClient;
import com.dordanix.galsazo.modulepackage.location.BaseMapActivity;
import com.dordanix.galsazo.modulepackage.softset.widget.DialogWithList;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;

import emc.client.NaispWsContextEmc;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Besides the form, the activity handles its own clicks. The selected-bean fields and the widgets
 * stay in step by hand, because getBean later reads codes from the beans but names and numbers
 * from the widgets.
 */
public class AddWorkSheetReserveActivity extends Activity implements
		View.OnClickListener {
	private TitleBar titleBar;
	/**
	 * initData fills this with exactly two pairs, key 2 then key 1. The category click reads
	 * indexes 0 and 1 directly, and showDialog maps the picked row index straight into this list.
	 */
	private ArrayList<KeyValueBean> customerTypeList = new ArrayList<KeyValueBean>();
	private List<EmcDictionaryBean> workTypeList = new ArrayList<EmcDictionaryBean>();
	private List<EmcDictionaryBean> wThingTypeList = new ArrayList<EmcDictionaryBean>();
	/**
	 * Comes from the edited bill or from a request-code-1 result. getBean never copies it back
	 * into the bill.
	 */
	private AreaBean xzqh;
	/**
	 * Null on entry means a new bill. getBean creates it on first use, so after the first build
	 * the same instance is reused.
	 */
	private EmcAgrOperationsBillBean bean;
	/**
	 * Fixed once in initParam. It stops location updates in edit mode and decides between add and
	 * update on submit.
	 */
	private boolean isNew;
	private OptsharepreInterface sharePre;
	/**
	 * Starts as an empty bean, so getBean still writes a key and value if no category was ever
	 * chosen.
	 */
	private KeyValueBean customerTypeBean = new KeyValueBean();
	/**
	 * Replaced by initDicData or the type dialog. getBean stores only its code.
	 */
	private EmcDictionaryBean workTypeBean = new EmcDictionaryBean();
	private EmcDictionaryBean wThingTypeBean = new EmcDictionaryBean();
    /**
     * Set from the launching intent or the customer picker result, and cleared when the category
     * changes. While it is non-null, initDicData does not override the category of a new bill.
     */
    private ContactsBean contactsBean;
    private Button btnJobberName;
    private Activity ac;
    /**
     * Written only by the text watcher, as price times scope cut to one decimal place. getBean
     * copies it into both the total and the receivable price.
     */
    private double totalDouble;
    /**
     * 1 marks submit and 2 marks save. The submit task reads it to set the bill state and claim
     * fields, then resets it to 0.
     */
    private int whichClick = 0;
    private static final String LOG_TAG = "AddWorkSheetReserveActivity";
    /**
     * Last accepted location fix. getBean falls back to its coordinates when no map point was
     * chosen.
     */
    private BDLocation locBean = null;
    private LatLng point = null;
    private String locAddress = "";
    /**
     * Set once a map point is returned, so later location callbacks stop overwriting the address
     * the user picked.
     */
    private boolean pointChosen = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters. initParam sets bean and isNew before anything reads them, initWidgets
		// must inflate the layout before any getter finds a view, and initContactsInfoBean runs
		// after initBeanData so a passed contact overrides the name and phone.
		super.onCreate(savedInstanceState);
        this.ac = this;
		//init param
		initParam();

		initWidgets();

		initData();

        //init bean data
        initBeanData();
        //init contact info bean
        initContactsInfoBean();

        //init auto calculate
        initAutoCalculate();

		// Starts after contactsBean is known, because initDicData, which runs when this task
		// finishes, checks it to decide whether to default the category.
		new getWorkType(this).execute();

        initLocation();

	}

	@Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches not consumed by a child view reach here. If some view has focus, the
        // keyboard is hidden and the result of that hide call is returned in place of normal
        // handling.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (focus == null) {
            return super.onTouchEvent(event);
        }
        return imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

	/**
	 * Request code for the customer picker. The map picker uses 0, and onActivityResult also
	 * checks 1 for an area result.
	 */
	private static final int CODE = 100;

    private void initLocation() {
        new BDLocationClient(AddWorkSheetReserveActivity.this,new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Fixes are ignored when editing a stored bill, or once the user has marked a
                // point, so the stored or chosen address is never replaced.
                if (!isNew || pointChosen) {
                    return;
                }
                // A null fix or one typed as a server error leaves point and locBean unchanged and
                // only shows a failure message on the address button.
                if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                    locBean = location;
                    getBtnAddress().setText(locBean.getAddrStr());
                    point = new LatLng(locBean.getLatitude(), locBean.getLongitude());
                } else {
                    getBtnAddress().setText("未获取到定位信息");
                }
            }
        });
    }

    /**
     * Both fields share one watcher class, so a change in either recomputes the total from both.
     */
    private void initAutoCalculate() {
        //前台保留一位小数
        getEtWorkPrice().addTextChangedListener(new TotalEditChangedListener());
        getEtWorkScope().addTextChangedListener(new TotalEditChangedListener());
    }

    class TotalEditChangedListener implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try{
            // Scope is held to one decimal place. A leading dot (".5") clears the field. A second
            // dot typed right after the first ("3..", where lastIndexOf gives index+1) is dropped
            // back to "3.". Any digits past one decimal ("3.55", longer than index+2) are cut to
            // "3.5".
            if(getEtWorkScope().getText().toString().contains(".")){
                int index = getEtWorkScope().getText().toString().indexOf(".");
                if(index == 0){
                    // setText fires this watcher again. The nested call sees text that already
                    // passes these checks, so the recursion stops after one level.
                    getEtWorkScope().setText("");
                }
                if(getEtWorkScope().getText().toString().length() == index + 2 && getEtWorkScope().getText().toString().lastIndexOf(".") == index+1){
                    getEtWorkScope().setText(getEtWorkScope().getText().toString().substring(0,index+1));
                    getEtWorkScope().setSelection(getEtWorkScope().getText().toString().length());
                }
                if(getEtWorkScope().getText().toString().length() > index + 2){
                    getEtWorkScope().setText(getEtWorkScope().getText().toString().subSequence(0,index+2));
                    getEtWorkScope().setSelection(getEtWorkScope().getText().toString().length());
                }
            }
            // Price gets the same one-decimal trimming as scope.
            if(getEtWorkPrice().getText().toString().contains(".")){
                int index = getEtWorkPrice().getText().toString().indexOf(".");
                if(index == 0){
                    getEtWorkPrice().setText("");
                }
                if(getEtWorkPrice().getText().toString().length() == index + 2 && getEtWorkPrice().getText().toString().lastIndexOf(".") == index+1){
                    getEtWorkPrice().setText(getEtWorkPrice().getText().toString().substring(0,index+1));
                    getEtWorkPrice().setSelection(getEtWorkPrice().getText().toString().length());
                }
                if(getEtWorkPrice().getText().toString().length() > index + 2){
                    getEtWorkPrice().setText(getEtWorkPrice().getText().toString().subSequence(0,index+2));
                    getEtWorkPrice().setSelection(getEtWorkPrice().getText().toString().length());
                }
            }

            double workscopeDouble = UIUtil.tryToDouble(getEtWorkScope().getText().toString());
            double workpriceDouble = UIUtil.tryToDouble(getEtWorkPrice().getText().toString());
            // Both values are parsed from the text already trimmed above, so the product uses at
            // most one decimal from each input.
            totalDouble = Arith.mul(workpriceDouble, workscopeDouble);

            // toPlainString avoids exponent notation, so the search for "." below works for large
            // products too. A product of 8.25 becomes "8.25" and is truncated, not rounded, to
            // 8.2.
            String total = BigDecimal.valueOf(totalDouble).toPlainString();
            if(total.contains(".")){
                int index = total.indexOf(".");
                if(total.length() > index + 2){
                    totalDouble = UIUtil.tryToDouble(total.substring(0, index+2));
                }
            }

            }catch(Exception e){
                // On any exception totalDouble keeps whatever value it last held, and the fields
                // stay as they were.
                e.printStackTrace();
            }
        }
    }

    class ReceiveEditChangedListener implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private void initContactsInfoBean() {
        Intent intent = getIntent();
        intent.getIntExtra("flag", -1);

        // A type of 2 reads the customer sub-bean and a type of 1 the member sub-bean. Other types
        // leave the form untouched.
        contactsBean = (ContactsBean) intent.getSerializableExtra("contactsBean");
        if(contactsBean!=null){
            if(contactsBean.getType() == 2){
                getEtCustomName().setText(contactsBean.getCustomerBean().getCustomerName());
                getEtCustomPhone().setText(contactsBean.getCustomerBean().getCustomerMobile());
                getEtCustomPhone().setSelection(getEtCustomPhone().getText().toString().length());
                // The category text and customerTypeBean are set to the same pair that initData
                // holds, so later text comparisons against customerTypeList values match.
                getBtnCustomCategory().setText("客户");
                customerTypeBean = new KeyValueBean(2, "客户");
            }
            else if (contactsBean.getType() == 1){
                getEtCustomName().setText(contactsBean.getMemberBean().getMemberName());
                getEtCustomPhone().setText(contactsBean.getMemberBean().getSim());
                getEtCustomPhone().setSelection(getEtCustomPhone().getText().toString().length());
                getBtnCustomCategory().setText("社员");
                customerTypeBean = new KeyValueBean(1, "社员");
            }
        }
}

    /**
     * Runs only when editing. The work type buttons may show stored codes at first, and
     * initDicData swaps in dictionary names once the lists load.
     */
    private void initBeanData() {
        if(bean != null){
            //初始化客户类别
            getBtnCustomCategory().setText(bean.getCustomTypeName());
            //初始化地址
            getBtnAddress().setText(bean.getAddress());
            //初始化客户
            getEtCustomName().setText(bean.getCustomName());
            //初始化作业类型
            getBtnWorkType1().setText(bean.getOperContentType());
            getBtnWorkType2().setText(bean.getOperContentCrop());
            //初始化日期
            getBtnWorkDateStart().setText(DateUtil.getTimeStamp(bean.getOperStartTime(), "yyyy-MM-dd"));
            getBtnWorkDateEnd().setText(DateUtil.getTimeStamp(bean.getOperEndTime(), "yyyy-MM-dd"));
            //初始化电话
            getEtCustomPhone().setText(bean.getTelphone());
            //初始化作业规模
            getEtWorkScope().setText(String.valueOf(bean.getOperScale()));

            xzqh = bean.getAreaBean();
            // The remark button keeps its layout text when the stored description is empty.
            if (!TextUtils.isEmpty(bean.getDescription())) {
                btnJobberName.setText(bean.getDescription());
            }
        }
    }

    private void initData() {
		// Index 0 is the default category that initDicData gives new bills.
		customerTypeList.add(new KeyValueBean(2, "客户"));
        customerTypeList.add(new KeyValueBean(1, "社员"));
	}

	protected void initParam() {
		sharePre = new OptsharepreInterface(this);
		bean = (EmcAgrOperationsBillBean) getIntent().getSerializableExtra(
				"bean");
		// Edit mode holds exactly when the intent carried a bill under "bean".
		isNew = bean == null;
	}

	protected void initWidgets() {
		setContentView(R.layout.add_worksheet_reserve_activity);
		// The left title button just closes the screen without saving.
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("新建预约单");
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
		findViewById(R.id.btnWorkDate_start).setOnClickListener(this);
		findViewById(R.id.btnWorkDate_end).setOnClickListener(this);
        btnJobberName.setOnClickListener(this);

        //init button
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);
	}

    /**
     * Each getter calls findViewById every time, so only btnJobberName, btnSubmit and btnSave are
     * kept as references.
     */
    private Button getBtnCustomCategory(){
        return (Button) findViewById(R.id.btnCustomCategory);
    }
	private Button getBtnAddress(){
		return (Button) findViewById(R.id.btnAddress);
	}
    private Button getEtCustomName(){
        return  (Button) findViewById(R.id.btnCustomName);
    }
	private Button getBtnWorkType1(){
		return (Button) findViewById(R.id.btnWorkType1);
	}
	private Button getBtnWorkType2(){
		return (Button) findViewById(R.id.btnWorkType2);
	}
	private Button getBtnWorkDateStart(){
		return (Button) findViewById(R.id.btnWorkDate_start);
	}
	private Button getBtnWorkDateEnd(){
		return (Button) findViewById(R.id.btnWorkDate_end);
	}
	private EditText getEtCustomPhone(){
		return (EditText) findViewById(R.id.etCustomPhone);
	}
	private EditText getEtWorkScope(){
		return (EditText) findViewById(R.id.etWorkScope);
	}
	private EditText getEtWorkPrice(){
		return (EditText) findViewById(R.id.etWorkPrice);
	}

	@Override
	public void onClick(View view) {
		// Dispatches by view id. Submit and save differ only in the whichClick value handed to the
		// shared submit task.
		int id = view.getId();
		if (id == R.id.btnCustomCategory) {
				ArrayList<String> typeList = new ArrayList<String>();
				// Lists the two category names in customerTypeList order, so the row index picked
				// in showDialog maps back to the same list.
				typeList.add(customerTypeList.get(0).getValue());
				typeList.add(customerTypeList.get(1).getValue());
				showDialog("客户类别", typeList, 1);

		} else if (id == R.id.btnAddress) {
				Intent intent1 = new Intent();
                intent1.setClass(AddWorkSheetReserveActivity.this, BaseMapActivity.class);
                // Passes the current point, if any, under "latlng". The map result comes back as
                // request code 0.
                if (point != null) {
                    intent1.putExtra("latlng", point);
                }
                startActivityForResult(intent1, 0);

		} else if (id == R.id.btnWorkType1) {
				showDialog("作业类型", getNames(workTypeList), 2);

		} else if (id == R.id.btnWorkType2) {
				showDialog("作业种类", getNames(wThingTypeList), 3);
		} else if (id == R.id.btnWorkDate_start) {
				Dialog dialog1 = UIUtil.createDatePickerDialog(AddWorkSheetReserveActivity.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
						// DatePicker months start at zero, hence month+1. Day and month are not
						// zero padded, and getBean's parse still reads them.
						getBtnWorkDateStart().setText(year+"-"+(month+1)+"-"+dayOfMonth);
					}
				});
				dialog1.show();
		} else if (id == R.id.btnWorkDate_end) {
				Dialog dialog2 = UIUtil.createDatePickerDialog(AddWorkSheetReserveActivity.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
						getBtnWorkDateEnd().setText(year+"-"+(month+1)+"-"+dayOfMonth);
					}
				});
				dialog2.show();

        } else if (id == R.id.btnSubmit) {
                // whichClick is set only after validation passes, so a failed check leaves no
                // pending state.
                if(doValidate()){
                    whichClick = 1;
                    new SubmitInfoAsyncTask().execute();
                }
        } else if (id == R.id.btnCustomName) {

                Intent intent = new Intent(ac,CustomerNameActivity.class);
                // The picker receives type 2 for customer or 1 for member, matching the category
                // text. With neither text, no type extra is sent.
                if(getBtnCustomCategory().getText().equals("客户")){
                    intent.putExtra("type", 2);
                }
                else if(getBtnCustomCategory().getText().equals("社员")){
                    intent.putExtra("type", 1);
                }

                startActivityForResult(intent, CODE);

        } else if (id == R.id.btnJobberName) {
                showEditDialog();

        } else if (id == R.id.btnSave) {
                if(doValidate()){
                    whichClick = 2;
                    new SubmitInfoAsyncTask().execute();
                }

		}
	}

    //show dialog for edit
    private void showEditDialog() {

        // The dialog cannot be dismissed by back or an outside touch. Its save button writes the
        // text to the remark button only when it is non-empty, and otherwise shows a prompt.
        final NewCustomEditDialog editDialog = new NewCustomEditDialog(
        ac);
        editDialog.show();
        final EditText dialog_editv = editDialog.getDialogEditv();
        Log.e("---------->", editDialog==null?"--------":"????????????");
        dialog_editv.setHint("请输入备注信息");
        dialog_editv.setLines(5);
        editDialog.setCancelable(false);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog
        .setOnPositiveButtonListener(
        "保存",
        new NewCustomEditDialog.OnPositiveButtonListener() {

            @Override
            public void setPositiveButton() {
                String reason = dialog_editv.getText()
            .toString();
                if(TextUtils.isEmpty(reason)){
                    Toast.makeText(ac, "请输入备注信息", 0).show();
                }else{
                    btnJobberName.setText(reason);
                }
            }
        });
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An area result for request code 1 replaces the address text with the area's full name.
		if(requestCode == 1 && resultCode == Activity.RESULT_OK){
			xzqh = (AreaBean) data.getSerializableExtra("xzqh");
			getBtnAddress().setText(xzqh.getFullName());
		}

        // This branch checks only for non-null data, not the result code. The name and, for type 2
        // or 1, the phone come from the returned contact.
        if (requestCode == CODE && data != null) {
            contactsBean = (ContactsBean) data.getSerializableExtra("bean");
            getEtCustomName().setText(contactsBean.getName());
            if (contactsBean.getType() == 2){
                getEtCustomPhone().setText(contactsBean.getMobile());
                getEtCustomPhone().setSelection(getEtCustomPhone().getText().toString().length());
            } else if (contactsBean.getType() == 1){
                getEtCustomPhone().setText(contactsBean.getMobile());
                getEtCustomPhone().setSelection(getEtCustomPhone().getText().toString().length());
            }
        }
        if (requestCode == 0 && resultCode == Activity.RESULT_OK){
            // Missing extras fall back to 0 for latitude and longitude.
            point = new LatLng(data.getDoubleExtra("latitude",0),data.getDoubleExtra("longitude",0));
            pointChosen = true;
            locAddress = data.getStringExtra("address");
            // With no address string, a placeholder marking a chosen point is shown instead.
            getBtnAddress().setText(TextUtils.isEmpty(locAddress)?"已标记":locAddress);
        }

	}

    /**
     * flag picks the target: 1 for category, 2 for work type, 3 for work kind. which indexes the
     * list that built dataList, so the two must stay in the same order.
     */
    private void showDialog(String title, ArrayList<String> dataList, final int flag){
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
				switch(flag){
					case 1 :
						// Choosing a different category clears the name, the phone and
						// contactsBean, because the chosen contact belonged to the old category.
						if(getBtnCustomCategory().getText().toString().equals(customerTypeList.get(which).getValue())){

                        }else{
                            getEtCustomName().setText("");
                            getEtCustomPhone().setText("");
                            contactsBean = null;
                        }
                        getBtnCustomCategory().setText(customerTypeList.get(which).getValue());
						customerTypeBean = customerTypeList.get(which);
						break;
					case 2:
						getBtnWorkType1().setText(workTypeList.get(which).getName());
						workTypeBean = workTypeList.get(which);
						break;
					case 3:
						getBtnWorkType2().setText(wThingTypeList.get(which).getName());
						wThingTypeBean = wThingTypeList.get(which);
						break;

				}
				dialog.dismiss();
			}
		});
		dialog.create().show();
	}

    private boolean doValidate() {
		// Checks widgets in this order and stops at the first failure.
		TextView[] widgets;
		if(isNew){
			widgets = new TextView[]{
                getBtnCustomCategory(),getEtCustomName(),getEtCustomPhone(),getBtnAddress(),
					getBtnWorkType1(),getBtnWorkType2(),
					getBtnWorkDateStart(),getBtnWorkDateEnd(),
					getEtWorkScope()
			};
		}else{
			widgets = new TextView[]{
                    getBtnCustomCategory(),getEtCustomName(), getEtCustomPhone(),getBtnAddress(),
					getBtnWorkType1(),getBtnWorkType2(),
					getBtnWorkDateStart(),getBtnWorkDateEnd(),
					getEtWorkScope()
			};
		}
		Validator validator=new Validator();
		validator.addRules(ValidateRule.IS_NOT_EMPTY,ValidateRule.IS_REACH_MAX_LENGTH);
		for(TextView w:widgets){
			if(!validator.val(w.getText()).isSuccess){
				// The widget's hint is shown as the message, so every listed widget needs a hint.
				UIUtil.showMsg(this, w.getHint().toString());
				w.requestFocus();
				return false;
			}
		}

        // Scope is rejected if it is empty or its value is zero, however the zero is spelled.
        boolean flag = !TextUtils.isEmpty(getEtWorkScope().getText()) && UIUtil.tryToDouble(getEtWorkScope().getText().toString()) != 0;
        if(!flag){
            UIUtil.showMsg(this, "请输入作业规模");
            return false;
        }

        // Price gets the same empty-or-zero check as scope, but only after all listed widgets
        // pass.
        boolean flag2 = !TextUtils.isEmpty(getEtWorkPrice().getText()) && UIUtil.tryToDouble(getEtWorkPrice().getText().toString()) != 0;
        if(!flag2){
            UIUtil.showMsg(this, "请输入作业单价");
            return false;
        }
		return true;
	}

	/**
	 * The parameters shadow the fields of the same name, though the task passes in the fields
	 * themselves.
	 */
	private void initDicData(List<EmcDictionaryBean> workTypeList, List<EmcDictionaryBean> wThingTypeList) {
		// In edit mode, beans are matched by display name or code against the stored bill. If nothing
		// matches, the empty default bean stays selected.
		if(bean != null){
			//init客户类别
			for (KeyValueBean b : customerTypeList) {
				if (b.getValue().equals(bean.getCustomTypeName())) {
					customerTypeBean = b;
					break;
				}
			}
			//init业务一级
			for (EmcDictionaryBean b : workTypeList) {
				// A stored bill may hold either the name or the code, since getBean saves codes.
				// So "5" matches the entry whose getCode() is 5.
				if (b.getName().equals(bean.getOperContentType()) || String.valueOf(b.getCode()).equals(bean.getOperContentType())) {
					workTypeBean = b;
					getBtnWorkType1().setText(b.getName());
					break;
				}
			}
			//init业务二级
			for (EmcDictionaryBean b : wThingTypeList) {
				if (b.getName().equals(bean.getOperContentCrop()) || String.valueOf(b.getCode()).equals(bean.getOperContentCrop())) {
					wThingTypeBean = b;
					getBtnWorkType2().setText(b.getName());
					break;
				}
			}
		}else{
			// For new bills the first entry of each list becomes the default. The category is left
			// alone when a contact already set it.
			if (customerTypeList != null && customerTypeList.size() > 0 && contactsBean == null) {
				customerTypeBean = customerTypeList.get(0);
				getBtnCustomCategory().setText(customerTypeBean.getValue());
			}
			if (workTypeList != null && workTypeList.size() > 0) {
				workTypeBean = workTypeList.get(0);
				getBtnWorkType1().setText(workTypeBean.getName());
			}
			if (wThingTypeList != null && wThingTypeList.size() > 0) {
				wThingTypeBean = wThingTypeList.get(0);
				getBtnWorkType2().setText(wThingTypeBean.getName());
			}
		}
	}

	/**
	 * Copies the widgets into bean. A new bill is created first, with a random guid, creation
	 * time, bill number key and user fields read from shared preferences under the keys shown.
	 */
	private void getBean() {

		if(bean == null){
			bean = new EmcAgrOperationsBillBean();
            bean.setGuid(UUID.randomUUID().toString());
            bean.setCreateDate(new Date());
            bean.setBillNumber(BillEnum.NJZY.getKey());
            bean.setBillPerson(sharePre.getPres("nickname"));
            bean.setBillPersonGuid(sharePre.getPres("guid"));
            bean.setOperTelphone(sharePre.getPres("mobileNumber"));
            bean.setCompanyGuid(sharePre.getPres("companyGuid"));
            bean.setOperPerson(sharePre.getPres("nickname"));
            bean.setOperPersonGuid(sharePre.getPres("guid"));
            bean.setState(1);
		}

        bean.setCustomName(getEtCustomName().getText().toString());
        bean.setTelphone(getEtCustomPhone().getText().toString());

        // Work content is stored as dictionary codes, not names, which is why initDicData also
        // matches by code.
        bean.setOperContentCrop(String.valueOf(wThingTypeBean.getCode()));
        bean.setOperContentType(String.valueOf(workTypeBean.getCode()));

        bean.setCustomType(String.valueOf(customerTypeBean.getKey()));
        bean.setCustomTypeName(customerTypeBean.getValue());
        bean.setDescription(btnJobberName.getText().toString());

        if(contactsBean != null){
        }

        try {
            // If either date fails to parse, the exception is caught and the end time, or both
            // times, keep their previous values.
            bean.setOperStartTime(new SimpleDateFormat("yyyy-MM-dd").parse(getBtnWorkDateStart().getText().toString()));
            bean.setOperEndTime(new SimpleDateFormat("yyyy-MM-dd").parse(getBtnWorkDateEnd().getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Coordinates come from the chosen point first, then from the last location fix. With
        // neither, the bill keeps its existing coordinates.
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
        // The address always ends as the button text, which overrides the fix address set just
        // above.
        bean.setAddress(getBtnAddress().getText().toString());
        try{
            // editTextString turns empty text into "0". If scale fails to parse, price and totals
            // are left unset because they share one try block.
            bean.setOperScale(Double.parseDouble(editTextString(getEtWorkScope())));
            bean.setOperPrice(Double.parseDouble(editTextString(getEtWorkPrice())));
            bean.setOperTotalPrice(totalDouble);
            bean.setOperReceivablePrice(totalDouble);
        }
        catch(Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Returns "0" for empty text so Double.parseDouble gets a number.
     */
    private String editTextString(EditText editText){
        String str = editText.getText().toString();
        if(TextUtils.isEmpty(str)){
            str = "0";
        }
        return str;
    }

	/**
	 * A null or empty list gives an empty name list, so the picker opens with no rows.
	 */
	protected ArrayList<String> getNames(List<EmcDictionaryBean> beans){
        ArrayList<String> names;
		if(beans == null || beans.size() == 0){
            names = new ArrayList<String>(){};
		}else{
			names = new ArrayList<String>();
			for (EmcDictionaryBean b : beans) {
				names.add(b.getName());
			}
		}
		return names;
	}


	/**
	 * The HUD shown in onPreExecute stays up until onPostExecute dismisses it, whatever the
	 * result.
	 */
	private class SubmitInfoAsyncTask extends AsyncTask<Void,Void,String> {
		SVProgressHUD pd = null;
		@Override
		protected void onPreExecute() {
			// 锁屏
			pd = new SVProgressHUD(AddWorkSheetReserveActivity.this);
			pd.showWithStatus("保存中，请稍后", true);
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... arg0) {
			try {
				// Both paths build the bill the same way. Save (whichClick 2) sets state 2 and
				// claim fields from shared preferences, and only new bills also get the department
				// fields.
				if(isNew){
					getBean();
                    if(whichClick == 1){
                        bean.setState(1);
                    }
                    else if(whichClick == 2){
                        bean.setState(2);
                        bean.setClaimPersonGuid(sharePre.getPres("guid"));
                        bean.setClaimPersonName(sharePre.getPres("nickname"));
                        bean.setClaimPersonTelphone(sharePre.getPres("mobileNumber"));
                        bean.setClaimPersonDepart(sharePre.getPres("departName"));
                        bean.setClaimPersonDepartGuid(sharePre.getPres("departGuid"));
                    }

                    whichClick = 0;

					EmcAgrOperationsBillServiceI serviceI = NaispWsContextEmc.getContext("http://service.example/WebService/request").getManager(EmcAgrOperationsBillServiceI.class, 6000);
					serviceI.addAgrOperationsBill(bean);
				}else{
					getBean();
                    if(whichClick == 1){
                        bean.setState(1);
                    }
                    else if(whichClick == 2){
                        bean.setState(2);
                        bean.setClaimPersonGuid(sharePre.getPres("guid"));
                        bean.setClaimPersonName(sharePre.getPres("nickname"));
                        bean.setClaimPersonTelphone(sharePre.getPres("mobileNumber"));
                    }
                    whichClick = 0;
                    EmcAgrOperationsBillServiceI serviceI = NaispWsContextEmc.getContext("http://service.example/WebService/request").getManager(EmcAgrOperationsBillServiceI.class, 6000);
					serviceI.updateAgrOperationsBill(bean);
				}
				// Any exception from building or sending the bill returns an error string in place
				// of "success".
				return "success";
			} catch (Exception e) {
				e.printStackTrace();
				return "请求服务器异常";
			}
		}

		@Override
		protected void onPostExecute(String result) {
			pd.dismiss();
			// Failure shows a generic message and keeps the form open. Success shows a message and
			// closes the screen.
			if (result != "success") {
				UIUtil.showMsg(AddWorkSheetReserveActivity.this, "操作失败");
			} else {
				UIUtil.showMsg(AddWorkSheetReserveActivity.this, "操作成功", false);
				finish();
			}
		}
	}

	/**
	 * Loads the two dictionary lists, then hands them to initDicData on the main thread.
	 */
	private class getWorkType extends AsyncTask<Void,Void,String> {
		private Context mContext;
		private getWorkType(Context context) {
			mContext = context;
		}

		@Override
		protected String doInBackground(Void... arg0) {

			try {
				// 请求服务器获取作业类型字典
				EmcDictionaryServiceI serviceI = NaispWsContextEmc.getContext("http://service.example/WebService/request").getManager(EmcDictionaryServiceI.class, 6000);
				// Marks 1001 and 1002 select the lists behind the type and kind pickers. If the
				// second call throws, the first list is already replaced.
				workTypeList = serviceI.findByMark(1001);
				wThingTypeList = serviceI.findByMark(1002);
				return "success";
			} catch (Exception e1) {
			}
			return "请求服务器异常";
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != "success") {
				UIUtil.showMsg(mContext, "获取类型信息失败");
			}
			// Runs even after a failure, with whatever lists are held, which start as empty lists.
			// With empty lists only the category default applies.
			initDicData(workTypeList, wThingTypeList);
			super.onPostExecute(result);
		}
	}


    /**
     * Assigned in initWidgets.
     */
    private Button btnSubmit;
    private Button btnSave;

}
