/*
 * Lets the user describe one machine by brand, model and a three-level category, then submits it
 * as a new car-info record to a remote service. The brand, model and item boxes are autocomplete
 * fields; each text change can start a background search that refills that box's suggestion
 * adapter. The category button drives a chain of list dialogs: each pick fetches that entry's
 * child kinds in the background, and a Handler opens the next dialog. Shared fields such as level,
 * typeDicLi and the chosen names and codes carry state between the dialogs, the Handler and the
 * tasks. The first category dialog has entries only after the dictionary task started at the end
 * of onCreate succeeds, and the submit task sends whatever values these steps left in the fields.
 */
package com.dordanix.galsazo_normal.ui.findmachinist;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonia.bean.ArgkindsBean;
import com.cyvonia.galsazo.emc.bean.EmcBrandBean;
import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;
import com.cyvonia.galsazo.emc.bean.EmcModelBean;
import com.cyvonia.galsazo.emc.bean.carInfo.EmcCarInfoBean;
import com.cyvonia.galsazo.emc.key.EmcBrandSelectKey;
import com.cyvonia.galsazo.emc.key.EmcModelSelectKey;
import com.cyvonia.galsazo.emc.service.EmcBrandServiceI;
import com.cyvonia.galsazo.emc.service.EmcModelServiceI;
import com.cyvonia.galsazo.emc.service.carInfo.EmcCarInfoServiceI;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
import com.cyvonia.service.IArgkindsService;
import com.dordanix.galsazo.bean.KeyValueBean;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.check_version.widget.TaskInf;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.task.GetListTask;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.UIUtil;
import com.dordanix.galsazo_normal.util.ValidateRule;
import com.dordanix.galsazo_normal.util.Validator;
import com.dordanix.galsazo_normal.widget.DialogWithList;
import com.dordanix.galsazo_normal.widget.DialogWithListNew;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Screen state lives in plain fields that UI callbacks, the Handler and AsyncTask bodies all read
 * and write, so a task's background result is seen by later UI code through these fields.
 */
@SuppressLint("NewApi")
public class MyBusRangeForBrandActivityOfDialog extends BaseActivity implements OnClickListener{
	private AutoCompleteTextView btnInfobrand;
	private AutoCompleteTextView btnMachineModel;
	private Button btnpinmu;
	private AutoCompleteTextView btnpm;
	private String from;
	private LinearLayout linear_brand,linear_pinmu,linear_module;
	private List<KeyValueBean> typedataList;
	/**
	 * NJZLStr holds the label of the final category pick and is copied onto the category button
	 * when message 2 arrives.
	 */
	private String NJZLStr,name;
	private OptsharepreInterface sharePre;
	private List<KeyValueBean> plantDataList;
	List<EmcDictionaryBean> typelist = new ArrayList<EmcDictionaryBean>();
	List<EmcDictionaryBean> plantlist = new ArrayList<EmcDictionaryBean>();
	List<KeyValueBean> typeSelectlist = new ArrayList<KeyValueBean>();
	List<KeyValueBean> plantSelectlist = new ArrayList<KeyValueBean>();
	private int njpmNum = 0;
	private Dialog pd;
	/**
	 * mark and code hold the kind mark and code of the most recent dialog pick; they are handed to
	 * GetListTask to fetch that entry's children.
	 */
	private int mark;
	private String code;
	private String njzlCode;
	/**
	 * These three stay empty until a third-level category is chosen; the code and name go into the
	 * submitted record and the guid filters the model lookup.
	 */
	private String modleRangcode = "";
	private String modleRangGuid ="";
	/**
	 * brandGuid is set only by message 3, so typing a brand name by hand leaves it unchanged.
	 */
	private String brandGuid ="";
	List<ArgkindsBean> listBig = new ArrayList<ArgkindsBean>();
	List<ArgkindsBean> listLittle = new ArrayList<ArgkindsBean>();
	List<ArgkindsBean> listNormal = new ArrayList<ArgkindsBean>();
	private int  kindsCodeSize = 0;
	private List<EmcBrandBean> listSearch = new ArrayList<EmcBrandBean>();
	/**
	 * level counts the child lists loaded in the current category chain: 0 before any pick, then 1
	 * and 2 for the deeper dialogs; message 2 and the cancel button put it back to 0.
	 */
	private int level=0;
	private String modleRangName,moduleName,brandName;
	private String moduleGuid;
	private OptsharepreInterface share;
	private MyApp app;
	EditText ppEt;
	List<ArgkindsBean> listpp = new ArrayList<ArgkindsBean>();
	private List<EmcBrandBean> brandDicList = new ArrayList<EmcBrandBean>();
	/**
	 * typeDicList holds the first-level kinds loaded at startup and is not changed by the dialog
	 * chain.
	 */
	private List<ArgkindsBean> typeDicList = new ArrayList<ArgkindsBean>();
	private List<EmcModelBean> modelDicList = new ArrayList<EmcModelBean>();
	/**
	 * typeDicLi holds whichever child level was fetched last and is reused for both deeper
	 * dialogs, so its contents change between the second and third dialog.
	 */
	List<ArgkindsBean> typeDicLi = new ArrayList<ArgkindsBean>();
	/**
	 * Each search result replaces these arrays outright rather than editing them in place.
	 */
	private String[] ppStr = new String[] {};
	private String[] pmStr = new String[] {};
	private String[] xhStr = new String[] {};
	/**
	 * misSearchName keeps the latest edited text, and whitchOne (1 brand, 2 model, 3 item) records
	 * which box it came from; a search task copies both when it is created.
	 */
	private String misSearchName;
	private String carName;
	private DialogWithListNew.Builder dialogNJLX;
	Handler handler;
	Button img_search_operate_pp;
	List<EmcCarInfoBean> misBeanList = new ArrayList<EmcCarInfoBean>();
	/**
	 * isTrue is set in beforeTextChanged when a required earlier field is empty, and it stops the
	 * search in afterTextChanged.
	 */
	private boolean isTrue;
	private int whitchOne;
	/**
	 * pp is the progress overlay of the running GetListTask; keeping it as a field lets the final
	 * pick dismiss it.
	 */
	SVProgressHUD pp =null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Pan mode shifts the window so the focused autocomplete box stays visible above the
		// keyboard instead of resizing the layout.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); 
		// The thread policy only logs disk and network access on the main thread; every service
		// call here runs in an AsyncTask background method.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
		.detectDiskReads()
		.detectDiskWrites()
		.detectNetwork()   // or .detectAll() for all detectable problems
		.penaltyLog()
		.build());
		// penaltyDeath makes a leaked SQLite object or unclosed Closeable end the process rather
		// than only log.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
		.detectLeakedSqlLiteObjects()
		.detectLeakedClosableObjects()
		.penaltyLog()
		.penaltyDeath()
		.build());
		setContentView( R.layout.my_bus_rang_autotv_activity);
		share = new OptsharepreInterface(this);
		app = (MyApp) getApplication();
		// from must be read before initTitleNew, because it decides whether the confirm button is
		// added.
		from = getIntent().getStringExtra("from");
		initTitleNew() ;
		initWidget();
		InitListener();
		sharePre = new OptsharepreInterface(this);
		// The Handler is created on the main thread, so its messages run there; it brings
		// GetListTask results and the brand dialog back onto the UI.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 1:
					// 功能：弹窗
					if(pd!=null){
						pd.dismiss();
					}
					// Example: picking a first-level entry fetches its children and sends message
					// 1, so level goes 0 to 1 and the second dialog opens; a pick there repeats
					// this, level becomes 2 and the third dialog opens.
					level++;
					if(level==1){
						// Both branches read typeDicLi, which isSuccess has already refilled with
						// the children of the last pick before sending message 1.
						String[] strArrayB = getNameKinds(typeDicLi);
						ShowDialogListForBran("农机小类", level, strArrayB);
					}else if(level==2){
						String[] strArrayBB = getNameKinds(typeDicLi);
						ShowDialogListForBran("农机品目", level, strArrayBB);
					}
		            break;
				case 2:
					// The category button has no text watcher, so this sets only the label; level
					// is reset so the next chain starts from the first level.
					btnpinmu.setText(NJZLStr);
					level = 0;
				    break;
				case 3:
					// msg.obj must be an EmcBrandBean or these casts throw; setText also fires the
					// brand watcher, which overwrites brandName with the same text and starts a
					// brand search.
					btnInfobrand.setText(((EmcBrandBean)msg.obj).getBrandName());
					brandGuid = ((EmcBrandBean)msg.obj).getGuid();
					brandName = ((EmcBrandBean)msg.obj).getBrandName();
					// The model list is reloaded for this brand together with the current
					// modleRangGuid.
					new getModuleTask().execute();
				break;
				}
			}
			
		};
		
		// Fills typeDicList in the background; until it succeeds, the first category dialog shows
		// an empty list.
		new getDictionaryType(this).execute();// 查询数据字典
	}
	
	
	/**
	 * The type numbers given to each watcher match the cases of the search task: 1 brand, 2 model,
	 * 3 item.
	 */
	private void InitListener(){
		btnMachineModel.addTextChangedListener(new autoTextListener(2));
		btnInfobrand.addTextChangedListener(new autoTextListener(1));
		btnpm.addTextChangedListener(new autoTextListener(3));
		btnpinmu.setOnClickListener(this);
	} 
	
	
	private  void initWidget(){
		linear_brand = (LinearLayout) findViewById(R.id.linear_brand);
		linear_pinmu = (LinearLayout) findViewById(R.id.linear_pinmu);
		linear_module = (LinearLayout) findViewById(R.id.linear_module);
		btnInfobrand = (AutoCompleteTextView) findViewById(R.id.btnInfobrand);
		btnpinmu = (Button) findViewById(R.id.btnpinmu);
		btnMachineModel = (AutoCompleteTextView) findViewById(R.id.btnMachineModel);
		btnpm = (AutoCompleteTextView) findViewById(R.id.btnpm);
		
		// ArrayAdapter keeps a list built from the array it is given, so later reassigning ppStr
		// or xhStr does not reach these adapters; search results install new adapters instead.
		ArrayAdapter<String> adapterpp = new ArrayAdapter<String>(this, R.layout.auto_tv,R.id.auto_name, ppStr);
		btnInfobrand.setAdapter(adapterpp);
		
		ArrayAdapter<String> adapterxh = new ArrayAdapter<String>(this, R.layout.auto_tv,R.id.auto_name, xhStr);
		btnMachineModel.setAdapter(adapterxh);
		
		// A threshold of 1 shows suggestions after a single typed character; btnpm has no adapter
		// until its first search returns.
		btnInfobrand.setThreshold(1);
		btnMachineModel.setThreshold(1);
		btnpm.setThreshold(1);
	}
	
	 private void initTitleNew() {
			TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
			titleBar.setTitle("我的农机");
			titleBar.setTitlePosi(Gravity.CENTER);
			titleBar.setTitleTextColor(Color.WHITE);
			titleBar.setLeftImage(R.drawable.title_back_organge);
			// The confirm action exists only when the intent carries no from extra; otherwise the
			// title bar offers just the back button.
			if(from==null){
				titleBar.setRightText("确定");
				titleBar.setRightTextViewStyle();
				titleBar.setRightTextClick(new OnClickListener() {
					public void onClick(View v) {
						
						// Validation runs first, so an incomplete form never starts the upload
						// task.
						if(doValidate()){ 
							new UpdateInfoTask().execute(); 
						}
					}
					
				});
			}
			titleBar.setLeftButtonClick(new OnClickListener() {
				public void onClick(View arg0) {
			         finish();
				}
			});
		}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btnInfobrand:
			// isFastDoubleClick keeps a quick double tap from opening two dialogs.
			if(!UIUtil.isFastDoubleClick()){
				ShowDialogListForBranPP("农机品牌", 0, brandDicList);
			}
			break;
		case R.id.btnMachineModel:
			if(!UIUtil.isFastDoubleClick()){
				// The names are built from modelDicList in list order, so the tapped row index
				// also indexes modelDicList.
				final String[] strArrayContentC = getNameModels(modelDicList); 
				final DialogWithList.Builder dialog = new DialogWithList.Builder(this);  
				dialog.setTitle("规格型号");  
				dialog.setPositiveButton("取消",  
				    new DialogInterface.OnClickListener() {  
				        public void onClick(DialogInterface dialog, int which) {  
				            dialog.dismiss();  
				        }  
				    }); 
				dialog.setItems(strArrayContentC, new DialogInterface.OnClickListener() {  
				    public void onClick(DialogInterface dialog, int which) {
				    	// setText fires the model watcher, which also sets moduleName and starts a
				    	// model search.
				    	btnMachineModel.setText(strArrayContentC[which]);
				    	moduleGuid = modelDicList.get(which).getBrandGuid();
				    	moduleName = modelDicList.get(which).getModelName();
				        dialog.dismiss();  
				    }  
				});  
				dialog.create().show();
			}
			
			break;
		
		case R.id.btnpinmu:
			if(!UIUtil.isFastDoubleClick()){
					// The first dialog lists typeDicList, which is empty if the dictionary task
					// has not finished or failed.
					String[] strArrayB = getNameKinds(typeDicList);
					ShowDialogListForBran("农机大类", 0, strArrayB);
			}
			
			break;
		}
		
	}
	
	/**
	    * 积极响应按键操作，并且显示列表数据
		*/
		protected void onQueryModelComplete(){
			
			// The first model name is prefilled; the listener captures this array, so later
			// changes to modelDicList do not reach this dialog.
			String[] strArrayContentC = getNameModels(modelDicList);
			if(strArrayContentC.length>0){
				btnMachineModel.setText(strArrayContentC[0]);
			}
			btnMachineModel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					DialogWithList.Builder dialog = new DialogWithList.Builder(MyBusRangeForBrandActivityOfDialog.this);  
					dialog.setTitle("规格型号");  
					dialog.setPositiveButton("取消",  
					    new DialogInterface.OnClickListener() {  
					        public void onClick(DialogInterface dialog, int which) {  
					            dialog.dismiss();  
					        }  
					    }); 
					dialog.setItems(strArrayContentC, new DialogInterface.OnClickListener() {  
					    public void onClick(DialogInterface dialog, int which) {  
					    	// This pick changes only the text; moduleName is then updated through
					    	// the model box's text watcher.
					    	btnMachineModel.setText(strArrayContentC[which]);  
					        dialog.dismiss();  
					    }  
					});  
					dialog.create().show();
				}
			});
		}
		/**
	     * 
	     * 功能：获取列表所有数据条目的值
	     */
	    protected String[] getNameModels(List<EmcModelBean> beans){
	         // Null or empty input gives an empty array rather than null, so callers can use its
	         // length without a null check.
	         String[] names = null;

	         if(beans==null||beans.size()==0){

	             names = new String[]{};

	         }else{
	        	 ArrayList<String>  namelist = new ArrayList<String>();
	        	 
	             for(EmcModelBean b:beans){
	            	 namelist.add(b.getModelName());
	             }
	             names = namelist.toArray(new String[namelist.size()]);
	         }
                         
	        return names; 
	    }
	    
		/**
		 * The row click listener is empty, so choosing a row does nothing here beyond what the
		 * builder does with the handler it was given.
		 */
		private void ShowDialogListForBranPP(String title,final int levelNumber,final List<EmcBrandBean> strB){
			dialogNJLX = new DialogWithListNew.Builder(this);  
			dialogNJLX.setTitle(title); 
			dialogNJLX.setHandler(handler);
			dialogNJLX.setNegativeButton("取消",  
			    new DialogInterface.OnClickListener() {  
			        public void onClick(DialogInterface dialog, int which) {  
			            dialog.dismiss();  
			        }  
			    }); 
			dialogNJLX.setItems(strB, new DialogInterface.OnClickListener() {  
			    public void onClick(DialogInterface dialog, int which) {
			        
			    }  
		    });  
			dialogNJLX.create().show();
		
		}
		
		/**
		 * Shows one level of the category chain; levelNumber is the value of level when the dialog
		 * opened and decides whether a pick finishes the chain or fetches children.
		 */
		private void ShowDialogListForBran(String title,final int levelNumber,final String[] strB ) { 
			
			DialogWithList.Builder dialogNJLX = new DialogWithList.Builder(this);  
			dialogNJLX.setTitle(title);  
			dialogNJLX.setPositiveButton("取消",  
			    new DialogInterface.OnClickListener() {  
			        public void onClick(DialogInterface dialog, int which) {  
			        	// Cancelling resets level so the next chain starts at the first level.
			        	level = 0;
			            dialog.dismiss();  
			        }  
			    }); 
			dialogNJLX.setItems(strB, new DialogInterface.OnClickListener() {  
			    public void onClick(DialogInterface dialog, int which) {
			        // Any levelNumber other than 0 or 1, in practice 2, is the last level: the
			        // pick is recorded and the chain ends.
			        if(levelNumber!=0&&levelNumber!=1){
			        	mark =  typeDicLi.get(which).getKindsMark();
			        	code = typeDicLi.get(which).getKindsCode();
			        	// pp may still be the overlay from the fetch that opened this dialog.
			        	if(pp!=null)
			        	pp.dismiss();
						dialog.dismiss(); 
						NJZLStr= strB[which];
						// njzlCode and modleRangcode both take the chosen kind's code;
						// modleRangcode and modleRangName are what the submit task sends.
						njzlCode =    typeDicLi.get(which).getKindsCode();
						modleRangcode = typeDicLi.get(which).getKindsCode();
						modleRangGuid = typeDicLi.get(which).getGuid();
						modleRangName = strB[which];
						// Going through message 2 rather than setting the text here also resets
						// level.
						handler.sendEmptyMessage(2);
			        }else{
			        	// First-level rows come from typeDicList and second-level rows from
			        	// typeDicLi, matching the lists each dialog was built from.
			        	if(levelNumber==0){
			        		mark =  typeDicList.get(which).getKindsMark();
			        		code = typeDicList.get(which).getKindsCode();
			        	}else{
			        		mark =  typeDicLi.get(which).getKindsMark();
			        		code = typeDicLi.get(which).getKindsCode();
			        	}
			        	
			        	
				        // mark and code are copied out before the task runs, because isSuccess
				        // clears typeDicLi before refilling it.
				        final GetListTask getListTask = new GetListTask(app,mark,code,2);
						getListTask.setListener(new TaskInf() {
							@Override
							public void onPreExecute() {
								pp = new SVProgressHUD(MyBusRangeForBrandActivityOfDialog.this);
								pp.showWithStatus("加载中...", true);
							}
							@Override
							public void isSuccess(Object b) {
								if(pp!=null)
							    pp.dismiss();
								if (b != null) {
									typeDicLi.clear();
									
									// Each child becomes a new bean; pCode is set to the child's
									// own kinds code.
									List<ArgkindsBean> rusultArgkindsBeans = (List<ArgkindsBean>) b;
									ArgkindsBean argkindsBean;
									for(int i=0;i<((List<ArgkindsBean>) b).size();i++){
										argkindsBean =  new ArgkindsBean();
										argkindsBean.setKindsMark(rusultArgkindsBeans.get(i).getKindsMark());
										argkindsBean.setKindsCode(rusultArgkindsBeans.get(i).getKindsCode());
										argkindsBean.setGuid(rusultArgkindsBeans.get(i).getGuid());
										argkindsBean.setpCode(rusultArgkindsBeans.get(i).getKindsCode());
										argkindsBean.setKindsName(rusultArgkindsBeans.get(i).getKindsName());
										typeDicLi.add(argkindsBean);
									}
									// Message 1 raises level and opens the next dialog; if b is
									// null no message is sent, level stays the same and no dialog
									// follows.
									handler.sendEmptyMessage(1);
								}
							}
						});
						getListTask.execute();
			        	
						// This dialog closes at once; the next one appears only when the fetch
						// succeeds and the handler runs.
						dialog.dismiss();  
			        }
			    }  
		    });  
			dialogNJLX.create().show();
		}
		
		
		/**
	     * 
	     * 功能：获取列表所有数据条目的值
	     */
	    protected String[] getNameKinds(List<ArgkindsBean> beans){

	         // Same contract as getNameModels: an empty array for null or empty input, otherwise
	         // kind names in list order.
	         String[] names = null;

	         if(beans==null||beans.size()==0){

	             names = new String[]{};

	         }else{
	        	 ArrayList<String>  namelist = new ArrayList<String>();
	        	 
	             for(ArgkindsBean b:beans){
	            	 namelist.add(b.getKindsName());
	             }
	             names = namelist.toArray(new String[namelist.size()]);
	         }
                         
	        return names; 
	    }
		
		
		private class autoTextListener implements TextWatcher {
			
			private int type;
			
			public autoTextListener(int type) {
				this.type = type;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
				// The brand box needs no earlier field, so type 1 leaves isTrue as it was.
				switch (type) {
				case 1:

					break;
				case 2:
					// brandName is also written by the brand box's watcher, so any brand text,
					// typed or chosen, passes this check.
					if(TextUtils.isEmpty(brandName)){
						isTrue =true;
						UIUtil.showMsg(MyBusRangeForBrandActivityOfDialog.this, "请先完善品牌", true);
					}else{
						isTrue = false;
					}
					break;
				case 3:
					if(TextUtils.isEmpty(brandName)||TextUtils.isEmpty(moduleName)){
						isTrue =true;
						UIUtil.showMsg(MyBusRangeForBrandActivityOfDialog.this, "请先完善品牌或型号", true);
					}else{
						isTrue = false;
					}
					break;
					
				default:
					break;
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				
				// The field for this box is updated even when the search is blocked.
				misSearchName = s.toString();
				switch (type) {
					case 1:
						whitchOne = 1;
						brandName = misSearchName;
						break;
					
					case 2:
						whitchOne = 2;
						moduleName = misSearchName;
						break;
						
					case 3:
						whitchOne = 3;
						carName = misSearchName;
						break;
				}
				// Example: typing "a" in the brand box sets brandName to "a" and whitchOne to 1,
				// then searches brands named "a"; typing in the model box with no brand shows the
				// prompt and starts no search.
				if(!TextUtils.isEmpty(misSearchName)&&!isTrue){
					
					new getMisSearchListTask().execute();
				}
			}
			
		}
		
		
		private class getDictionaryTypeForSearch extends AsyncTask<Void, Void, String> {
			
			SVProgressHUD pd = null;
			
			private String ppName;
			@Override
			protected void onPreExecute() {
				pd = new SVProgressHUD(MyBusRangeForBrandActivityOfDialog.this);
    			pd.showWithStatus("请求中...",true);
				// The text is read in onPreExecute on the UI thread, because doInBackground must
				// not touch views.
				ppName = ppEt.getText().toString().trim();
			}
			@Override
			protected String doInBackground(Void... arg0) {
				
				try {
					EmcBrandServiceI emcbrandservicei = NaispWsContextEmc.getContext("http://api.example/WebService/request").getManager(EmcBrandServiceI.class, 10000);
					// listSearch is replaced in the background and read in onPostExecute on the UI
					// thread.
					listSearch =  emcbrandservicei.findByBrandName(ppName);
				} catch (Exception e) {
					return e.toString();
				}
				return "success";
			}

			@Override
			protected void onPostExecute(String result) {
				
				if (pd != null) {
					pd.dismiss();
				}
				if (result != "success") {
					com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(MyBusRangeForBrandActivityOfDialog.this, "获取类型信息失败");
				} else {
					
					// listpp is rebuilt from scratch; each entry takes the brand's guid and name,
					// and its full name is fixed to the brand label.
					listpp.clear();
					ArgkindsBean njBean;
					if(listSearch.size()>0){
						for(EmcBrandBean bean : listSearch){
							njBean = new ArgkindsBean();
							njBean.setGuid(bean.getGuid());
							njBean.setKindsName(bean.getBrandName());
							njBean.setKindsFullName("品牌");	
							listpp.add(njBean);
						}
						
					}
					((TextView)findViewById(R.id.tv_brand)).setVisibility(View.VISIBLE);
				}
			}
			
		}
		
		
		
			
			class getModuleTask extends AsyncTask<Void, Void, String> {
				private String result;
				SVProgressHUD pd =null;
				// 异步通讯前的初始化
				@Override
				protected void onPreExecute() {
					pd = new SVProgressHUD(MyBusRangeForBrandActivityOfDialog.this);
					pd.showWithStatus("加载中...，请稍后",true);
				}

				// 获取异步通讯后的结果
				@Override
				protected String doInBackground(Void... params) {
					try {
						EmcModelServiceI modelService = NaispWsContextEmc.getContext("http://api.example/WebService/request").getManager(EmcModelServiceI.class, 10000);
						// modleRangGuid stays empty until a third-level pick, and the request is
						// then sent with the empty string.
						modelDicList = modelService.findByBrandAndKind(brandGuid, modleRangGuid);
						result = "success";
					} catch (Exception e) {
						e.printStackTrace();
						result = "false";
					}
					return result;
				}

				// 通讯后的操作
				protected void onPostExecute(String result) {
					
					if(pd!=null){
						pd.dismiss();
					}
					// On success the new modelDicList is left for the model dialog to read; no
					// view is refreshed here.
					if (!result.equals("success")) {
						com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(MyBusRangeForBrandActivityOfDialog.this, "获取型号数据失败");
					}
				}

			}
		
			
			private class getDictionaryType extends AsyncTask<Void, Void, String> {
				
				SVProgressHUD pd = null;
				private Context mContext;
				private getDictionaryType(Context context) {
					mContext = context;
				}

				@Override
				protected void onPreExecute() {
					pd = new SVProgressHUD(mContext);
					pd.showWithStatus("请求中...",true);
				}
				@Override
				protected String doInBackground(Void... arg0) {
					try {
						IArgkindsService kindService = NaispWsContextEmc.getContext("http://kinds.example:9759/wsController/req").getManager(IArgkindsService.class, 10000);
						ArgkindsBean kindbean =  new ArgkindsBean();
						// Queries kinds with an empty parent code and mark 1; the result becomes
						// typeDicList for the first category dialog.
						kindbean.setpCode("");
						kindbean.setKindsMark(1);
						typeDicList = kindService.query(kindbean);
					} catch (Exception e) {
						return e.toString();
					}
					return "success";
				}

				@Override
				protected void onPostExecute(String result) {
					
					// Any failure shows a toast, and typeDicList keeps its earlier, empty, value.
					if (pd != null && mContext != null) {
						pd.dismiss();
					}
					if (result != "success") {
						com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(mContext, "获取类型信息失败");
					}
					
				}
				
			}
			
			
			private class getMisSearchListTask extends AsyncTask<Void, Void, List<EmcCarInfoBean>>{
				/**
				 * Field initializers run when the task is constructed on the UI thread, so each
				 * task searches the box and text current at that keystroke even if later typing
				 * changes the activity fields.
				 */
				private final int searchType = whitchOne;
				private final String searchName = misSearchName;
				@Override
				protected void onPreExecute() {	
				}

				@Override
				protected List<EmcCarInfoBean> doInBackground(Void... params) {
					
					try{
						
						// misBeanList is replaced at each run, and the list returned is that new
						// field value.
						misBeanList =new ArrayList<EmcCarInfoBean>();
						switch (searchType) {
						
						case 1:
							// 品牌
							EmcBrandServiceI brandService = NaispWsContextEmc.getContext("http://api.example/WebService/request").getManager(EmcBrandServiceI.class, 10000); 
							EmcBrandSelectKey k = new EmcBrandSelectKey();
							// The request asks for pages of ten, keeping the suggestion list
							// short.
							k.setPageSize(10);
							k.setBrandName(searchName);
							List<EmcBrandBean> brandlist  = brandService.selectByKey(k).getList();
							if(brandlist!=null&&brandlist.size()>0){
								for(int i=0;i<brandlist.size();i++){
									EmcCarInfoBean bean = new EmcCarInfoBean();
									bean.setCarBrandName(brandlist.get(i).getBrandName());
									misBeanList.add(bean);
								}
							}
							break;
						
						case 2:
							// 型号
							EmcModelServiceI modelService = NaispWsContextEmc.getContext("http://api.example/WebService/request").getManager(EmcModelServiceI.class, 10000);
							EmcModelSelectKey mk = new EmcModelSelectKey();
							mk.setPageSize(10);
							mk.setModelName(searchName);
							List<EmcModelBean> modellist = modelService.selectByKey(mk).getList();
							if(modellist!=null&&modellist.size()>0){
								for(int i=0;i<modellist.size();i++){
									EmcCarInfoBean bean = new EmcCarInfoBean();
									bean.setCarModelName(modellist.get(i).getModelName());
									misBeanList.add(bean);
								}
							}
							break;
						case 3:
							// 品目
							EmcUserCenterServiceI servi = NaispWsContextEmc.getContext("http://api.example/WebService/request").getManager(EmcUserCenterServiceI.class, 10000);
							// Kind names are stored in carModelName, so onPostExecute reads case 3
							// with the same getter as models.
							List<ArgkindsBean> argllist = servi.findByMarkAndNameAndLevel(1, searchName, 3);
							if(argllist!=null&&argllist.size()>0){
								for(int i=0;i<argllist.size();i++){
									EmcCarInfoBean bean = new EmcCarInfoBean();
									bean.setCarModelName(argllist.get(i).getKindsName());
									misBeanList.add(bean);
								}
							}
							
							break;
						}
					}catch (Exception e) {
						// Null marks failure and leads to the error toast; an empty list instead
						// changes nothing and leaves the old suggestions.
						return null;
					}	
					return misBeanList;
				}

				@Override
				protected void onPostExecute(List<EmcCarInfoBean> result) {
					if(result!=null){
						if(result.size()>0){
							switch (searchType) {
							case 1:
								// 品牌
								ppStr = new String[result.size()];
							
								for(int i=0;i<result.size();i++){
									ppStr[i] = result.get(i).getCarBrandName();
									// The adapter is built once, on the last iteration, after the
									// whole array has been filled.
									if(i==result.size()-1){
										ArrayAdapter<String> adapterpp = new ArrayAdapter<String>(MyBusRangeForBrandActivityOfDialog.this, R.layout.auto_tv,R.id.auto_name, ppStr);
										btnInfobrand.setAdapter(adapterpp);
										adapterpp.notifyDataSetChanged();
									}
								}
								break;
							
							case 2:
								// 型号
								xhStr = new String[result.size()];
								
								for(int i=0;i<result.size();i++){
									xhStr[i] =result.get(i).getCarModelName();
									if(i==result.size()-1){
										ArrayAdapter<String> adapterxh = new ArrayAdapter<String>(MyBusRangeForBrandActivityOfDialog.this, R.layout.auto_tv,R.id.auto_name, xhStr);
										btnMachineModel.setAdapter(adapterxh);
										adapterxh.notifyDataSetChanged();
									}
								}
								break;
								
							case 3:
								// 品目
								pmStr = new String[result.size()];
								// Caching the size in number works like the other cases; the
								// adapter is installed after the last element is written.
								for(int i=0,number = result.size();i< number;i++){
									pmStr[i] = result.get(i).getCarModelName();
									if(i==number-1){
										ArrayAdapter<String> adapterPm = new ArrayAdapter<String>(MyBusRangeForBrandActivityOfDialog.this, R.layout.auto_tv,R.id.auto_name, pmStr);
										btnpm.setAdapter(adapterPm);
										adapterPm.notifyDataSetChanged();
									}
								}
								break;
							}
							
						}
					}else{
						com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(MyBusRangeForBrandActivityOfDialog.this, "获取信息失败");
					}
				}
				
				
			}
			
			
			
			private boolean doValidate() {
				Validator validator = new Validator();
				validator.addRules(ValidateRule.IS_NOT_EMPTY, ValidateRule.IS_REACH_MAX_LENGTH);

				// Brand, model and category are checked in that order, and only the first failing
				// one is reported.
				TextView[] widgets = new TextView[]{ btnInfobrand,btnMachineModel,btnpinmu};
				
				for (TextView w : widgets) {
					if(!validator.val(w.getText()).isSuccess) {
						// The widget's hint text serves as the error message, and focus moves to
						// that widget.
						com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(this, w.getHint().toString());
						w.requestFocus();
						return false;
					}
				}
				return true;
			}
			
			class  UpdateInfoTask extends AsyncTask<String, Integer, Boolean> { 
				SVProgressHUD pd = null;
				@Override
				protected void onPreExecute() {
					pd = new SVProgressHUD(MyBusRangeForBrandActivityOfDialog.this);  
					pd.showWithStatus("提交中...", true);
				}
				
				@Override  
				protected Boolean doInBackground(String... params) {  
					
					try {
						EmcCarInfoServiceI serviceI = NaispWsContextEmc.getContext("http://api.example/WebService/request").getManager(EmcCarInfoServiceI.class, 10000);
						EmcCarInfoBean bean = new EmcCarInfoBean();
						bean.setCarBrandName(brandName);
						bean.setCarModelName(moduleName);
						bean.setKindsCarName(modleRangName);
						bean.setKindsCarId(modleRangcode);
						// Each submission sends a fresh random guid and the current time.
						bean.setGuid(UUID.randomUUID().toString());
						// The driver guid comes from the stored preference "JobberGuid".
						bean.setDriverGuid(share.getPres("JobberGuid"));
						bean.setCreateDate(new Date());
						return serviceI.addCarInfo(bean);
						
					}catch (Exception e) { 
						e.printStackTrace(); 
					}  
					// Any exception in building or sending the record ends up as false and the
					// failure toast.
					return false;
				
				}  
				
				@Override  
				protected void onPostExecute(Boolean result) {
					if(pd!=null){
						pd.dismiss();
					}
					if(result){
						UIUtil.showMsg(MyBusRangeForBrandActivityOfDialog.this, "添加成功", false);
						// The flag "bus_add_ok" is stored as "1" before the list screen opens.
						share.putPres("bus_add_ok", "1");
						Intent intent = new Intent();
						intent.setClass(MyBusRangeForBrandActivityOfDialog.this, MyBusRangeListActivity.class);
						startActivity(intent);
						// Finishing keeps the back button from returning to the filled-in form.
						finish();
					}else{
						com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(MyBusRangeForBrandActivityOfDialog.this, "添加失败");
					}
				}  
				
			}
			
	}
