/*
 * Collects a consultation form (phone, name, text and an identity picked from a list dialog) for
 * the product passed in the launching intent, and sends it to the consult web service. onCreate
 * runs the init steps, which look up the views and attach this activity as their click listener.
 * onClick either opens the identity picker or, when doValidate passes, starts SubmitAsyTask.
 * SubmitAsyTask reads the form and the picker's stored tag on a worker thread, then reports
 * success or failure on the UI thread.
 */
package com.dordanix.galsazo_normal.ui.machinehome;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.EmcProductBean;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.UIUtil;
import com.dordanix.galsazo_normal.util.ValidateRule;
import com.dordanix.galsazo_normal.util.Validator;
import com.dordanix.galsazo_normal.widget.DialogWithList;
import com.galsazo.emc.consult.bean.EmcProConsultBean;
import com.galsazo.emc.consult.service.EmcProConsultServiceI;

import emc.client.NaispWsContextEmc;

public class BrandSeekActivity extends BaseActivity implements View.OnClickListener {
	private TitleBar titleBar;
	/**
	 * Set to this activity in initParam. SubmitAsyTask checks it and passes it to UIUtil.showMsg
	 * as the context.
	 */
	private Activity ac;
	private TextView etPhone,etName,etmessage,etzxcontents;
	private Button btnPeopleKinds,btnProvince,btnCity,btnCountry,btnwyzxsubmit;
	/**
	 * Labels for the identity picker. The chosen entry goes into both the button text and its tag,
	 * and only the tag is read at submit.
	 */
	private String[] peopleKinds;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abrand_seek_activity);
		doinit();
	}
	
	/**
	 * initWidget must run before initListeners, which calls setOnClickListener on the buttons it
	 * finds; in the other order those fields are still null.
	 */
	private void doinit() {
		initParam();
		initTitle();
		initWidget();
		initListeners();
	}
	
	private void initWidget(){
		etPhone=(TextView) findViewById(R.id.etPhone);
		etName=(TextView) findViewById(R.id.etName);
		etmessage=(TextView) findViewById(R.id.etmessage);
		etzxcontents=(TextView) findViewById(R.id.etzxcontents);
		btnPeopleKinds=(Button) findViewById(R.id.btnPeopleKinds);
		btnProvince=(Button) findViewById(R.id.btnProvince);
		btnCity=(Button) findViewById(R.id.btnCity);
		btnCountry=(Button) findViewById(R.id.btnCountry);
		btnwyzxsubmit=(Button) findViewById(R.id.btnwyzxsubmit);
	}
	private void initTitle(){
		titleBar = (TitleBar)findViewById(R.id.titleBar);
		titleBar.setTitle("要咨询");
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
	private void initParam(){
		ac= this;
		peopleKinds=new String[]{"职员","管理员","客户","经销商","合作社"};
	}
	
	private void initListeners(){
		btnPeopleKinds.setOnClickListener(this);
		btnProvince.setOnClickListener(this);
		btnCountry.setOnClickListener(this);
		btnCity.setOnClickListener(this);
		btnwyzxsubmit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		
		// A new list dialog is built on every tap. The positive button, labelled as cancel, only
		// dismisses it; picking an item stores the label and closes it.
		case R.id.btnPeopleKinds:{
			DialogWithList.Builder dialogYearTime = new DialogWithList.Builder(
			this);
			dialogYearTime.setTitle("身份");
		dialogYearTime.setPositiveButton("取消",
			new DialogInterface.OnClickListener() {
		public void onClick(
			DialogInterface dialog,
			int which) {
				dialog.dismiss();
			}
		});
		dialogYearTime.setItems(peopleKinds,
		new DialogInterface.OnClickListener() {
		public void onClick(
			DialogInterface dialog,
			int which) {
				btnPeopleKinds
									.setText(peopleKinds[which]);
				// The tag, not the visible text, is what SubmitAsyTask sends. It stays null until
				// an item has been picked.
				btnPeopleKinds.setTag(peopleKinds[which]);
				dialog.dismiss();
						}
				});
		dialogYearTime.create().show();
	}
		break;
	case R.id.btnwyzxsubmit:
		// Each tap that passes validation starts a separate task, so two quick taps send two
		// consultations.
		if(doValidate()){
			SubmitAsyTask task=new SubmitAsyTask();
			task.execute();
		}
		break;
		}
}
	
	private void getTVContents(){
		etPhone.getText().toString().trim();
		etName.getText().toString().trim();
	}
	
	/**
	 * Both rules are added to one validator and applied to phone first, then name. The first field
	 * that fails shows its hint as the message, takes focus and makes this return false, so the
	 * name is not checked. For example, an empty phone reports the phone hint and the method
	 * stops. Only when both fields pass is true returned.
	 */
	private boolean doValidate(){
		boolean flag = false;
		TextView[] views = {
				etPhone,etName
		};

		TextView [] widgetsqg={
				etPhone,etName
		};

		Validator validator = new Validator();
		validator.addRules(ValidateRule.IS_NOT_EMPTY,ValidateRule.IS_REACH_MAX_LENGTH);

		for (TextView w : widgetsqg) {
			if (!validator.val(w.getText()).isSuccess) {
				// Each checked field needs a hint set in the layout, because the hint is turned
				// into the message text here.
				UIUtil.showMsg(this,w.getHint().toString(), true);
				w.requestFocus();
				return flag;
			}

		}


		flag = true;

		return flag;
	}
	
	/**
	 * Sends the consultation (the product from the "brandBean" extra, name, phone, text and the
	 * 身份 picked, if any, as the form holds them) through EmcProConsultServiceI.add; result is
	 * whether the server kept it.
	 * onPostExecute dismisses pb only when one has been set.
	 */
	private class SubmitAsyTask extends AsyncTask<Void,Void,Boolean>{
		private Dialog pb;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(ac!=null){
			}
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				// Without a "brandBean" extra, product is null and the next line throws. The catch
				// below turns that into a false result.
				EmcProductBean product = (EmcProductBean) getIntent().getSerializableExtra("brandBean");
				EmcProConsultBean consult = new EmcProConsultBean();
				consult.setConsultProguid(product.getGuid());
				consult.setConsultProname(product.getProductName());
				consult.setConsultCusname(etName.getText().toString().trim());
				consult.setConsultCusphone(etPhone.getText().toString().trim());
				consult.setConsultCuscomments(etzxcontents.getText().toString().trim());
				// The value is null when no identity was picked.
				consult.setConsultCustype((String) btnPeopleKinds.getTag());
				EmcProConsultServiceI service = NaispWsContextEmc.getContext("http://service.example/WebService/request")
						.getManager(EmcProConsultServiceI.class, 10000);
				// Success means only that add returned a non-null object.
				return service.add(consult) != null;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if(ac!=null&&pb!=null){
				pb.dismiss();
			}
			
			// Runs on the UI thread and picks the success or failure text from the boolean the
			// background step returned.
			UIUtil.showMsg(ac, result ? "提交成功" : "提交失败", true);
		}
	}
	
}
