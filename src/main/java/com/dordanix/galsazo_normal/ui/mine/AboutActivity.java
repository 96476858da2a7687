/*
 * Runs the "about" screen: buttons open the website and help page in a browser, dial the hotline,
 * check for a new version, and open feedback (or login when signed out). The upload-log button
 * finds crash-log dates and hands them to SysCheckInfo's selection dialog with a GovUploadLogTask.
 * A second in-class log path exists as well: getShowDataSize and getFiles turn file names into
 * dates, showSelectDialog gathers picks into upFileList, and UploadLogTask sends each matching
 * file to a web service. That path shares the fields path, upFileList and alert. onCreate must
 * call setContentView before any view is looked up.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import client.NaispWsContext;

import com.cyvonia.bean.EmcClicentLogBean;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
import com.cyvonia.ui.widget.ProgressDialogStyle;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.SysCheck_lib.check.SysCheckInfo;
import com.dordanix.galsazo.modulepackage.base.DateUtil;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.check_version.task.CheckVersionTask;
import com.dordanix.galsazo.modulepackage.check_version.widget.TaskInf;
import com.dordanix.galsazo.modulepackage.check_version.widget.UpdateVersion;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.CustomDialog;
import com.dordanix.galsazo.modulepackage.feedBackAbout.FeedBackAboutActivity;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.ErrorLogSelectAdapter;
import com.dordanix.galsazo_normal.task.GovUploadLogTask;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.Config;
import com.dordanix.galsazo_normal.util.UIUtil;
import com.dordanix.galsazo_normal.widget.UpFileDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Bound in initWidgets after setContentView. The hotline button gets its own dialing listener;
	 * the other buttons route through onClick.
	 */
	private View btnWebSite, btnHotLine, btnUpdate,btnUploadErrorLog,btnFeedBack;
	/**
	 * Log directory. The upload click sets it from DateUtil.getLogPath and getShowDataSize sets it
	 * from UIUtil.getErrorFilePath; getFiles, deletefile and UploadLogTask read it, so whichever
	 * ran last decides where files are found.
	 */
	private String path = "";
	private View btnTutorial;
	
	private String strWebsite, strHotline;

	private TextView tvVersion;
	
	private OptsharepreInterface sharePre;

	private MyApp application;
	private int newvercode;
	private String helpUrl;
	/**
	 * Log-selection dialog. It is replaced on each upload click and in showSelectDialog;
	 * UploadLogTask dismisses it after a successful upload.
	 */
	private AlertDialog alert;
	private byte[] fileData;
	/**
	 * Dates picked for upload. showSelectDialog starts a fresh list, item clicks and the upload
	 * button append to it, and UploadLogTask reads it on its worker thread.
	 */
	private ArrayList<String> upFileList;
	private ProgressDialog pBar;
	private ArrayList<String> fileList;
	/**
	 * Together with endIndex, this cuts the ten characters at positions 6 to 15 out of a log name.
	 * For "crash-" plus ten characters plus ".log" (20 characters), that yields the ten-character
	 * middle; deletefile rebuilds the same name from it.
	 */
	private final int startIndex = 6;
	private final int endIndex = 16;
	private String[] fileArrays;
	/**
	 * Loading dialog for the version check, created in onPreExecute and dismissed when the result
	 * arrives.
	 */
	private Dialog pd = null;
	 /**
	  * Holds the checked rows; the upload button reads getSelectedItems from it.
	  */
	 private ErrorLogSelectAdapter errorAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doinit();
	}
	
	/**
	 * The order matters: initParam loads strHotline before initListeners strips it. initWidgets
	 * calls setContentView, so it must come before the title bar, listeners and version text touch
	 * any view.
	 */
	private void doinit() {		
		// 初始化参数
		initParam();
		// 初始化控件
		initWidgets();
		// 初始化标题栏
		iniTitle();
		// 初始化监听器
		initListeners();	
		
		initUI();
	}


	private void initParam() {

		strWebsite = getResources().getString(R.string.website);
		strHotline = getResources().getString(R.string.hotlineText);
		helpUrl = "http://emc.portal.example/WebService/request/portal/fun-help.jsp";
		sharePre = new OptsharepreInterface(AboutActivity.this);
		application = (MyApp) getApplication();
		
		
	}
	private void initWidgets() {
		setContentView(R.layout.about_activity);
		
		tvVersion = (TextView) findViewById(R.id.tvVersion);

		btnWebSite = findViewById(R.id.btnWebSite);
		btnHotLine = findViewById(R.id.btnHotLine);
		btnUpdate  = findViewById(R.id.btnUpdate);
		btnUploadErrorLog = findViewById(R.id.btnUploadErrorLog);
		
		btnTutorial = findViewById(R.id.btnTutorial);
		btnFeedBack = findViewById(R.id.btnFeedback);
	}


	private void iniTitle() {

		final TitleBar titleBar = (TitleBar)findViewById(R.id.titleBar);
		titleBar.setTitle("关于");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);

		// 左按钮点击监听
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AboutActivity.this.finish();
			}
		});		 
	}

	private void initListeners() {


		btnWebSite.setOnClickListener(this);
		// The dashes are removed once here, so the dialer receives only the remaining characters.
		strHotline = strHotline.replace("-", "");
		btnHotLine.setOnClickListener(new BtnPhoneCallOnClickListener(strHotline));
		btnUpdate.setOnClickListener(this);
		btnUploadErrorLog.setOnClickListener(this);
		btnTutorial.setOnClickListener(this);
		btnFeedBack.setOnClickListener(this);
	}


	private void initUI() {
		// The version label is reused from Config with "ver" swapped for the Chinese label and
		// "build:" dropped.
		tvVersion.setText(Config.getVerName(this).replace("ver", "版本号").replace("build:", ""));
	}

	/**
	 * Dispatches by view id. An id with no case, such as the hotline button's, does nothing here.
	 */
	public void onClick(View v) {
		
		Intent intent = null;

		switch(v.getId()) {
		case R.id.btnWebSite:
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strWebsite));
			startActivity(intent);
			break;
		case R.id.btnTutorial:
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl));
			startActivity(intent);
			break;
		case R.id.btnUpdate:
			checkUpdatecs();
			break;
		case R.id.btnUploadErrorLog://上传日志
				path = DateUtil.getLogPath(AboutActivity.this);
				String mobile = sharePre.getPres("mobileNumber");
				SysCheckInfo sysCheckInfo = new SysCheckInfo();
				// When the list is null or empty, no dialog is built and the click does nothing
				// more.
				ArrayList<String> dateList = sysCheckInfo.getShowDataSize(this, path,7);
				if(dateList != null && dateList.size() > 0){//判断是否有文件
					// The dialog is created before the listener so that tapping an item can
					// dismiss it.
					alert = new AlertDialog.Builder(this).create();
							
						sysCheckInfo.showSelectDialog(dateList,
								new com.dordanix.galsazo.modulepackage.SysCheck_lib.check.DialogListItemListener(null, dateList, alert),
								new GovUploadLogTask(this, path, mobile));
					}
				break;
			case R.id.btnFeedback:
				// A signed-out user is sent to LoginActivity instead. The feedback screen gets
				// platformName 1.
				if(application.isLogin()){//已经登录
					intent = new Intent(this,FeedBackAboutActivity.class);
					intent.putExtra("platformName", 1);
					startActivity(intent);
				}else{//未登录
					 intent = new Intent(this, LoginActivity.class);
					 startActivity(intent);
				}
				break;
		}
		
	}

	/**
	 * 得到日志文件名称中的日期集合
	 * @param wantShowDays
	
	 * @return ArrayList<String> 日志文件的日期
	 */
	private ArrayList<String> getShowDataSize(int wantShowDays) {
		// The error-file directory overwrites the shared path field, which later upload and delete
		// steps also read.
		path = UIUtil.getErrorFilePath(this);
		ArrayList<String> dateList = new ArrayList<String>();
		fileList = getFiles(path);
		try {
			// An empty or missing directory shows a "no exception data" message and returns an
			// empty list.
			if(fileList == null || fileList.size() == 0){
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(this, "没有异常数据", false);
			}else{
				fileArrays = new String[fileList.size()];
				
				for (int i = 0; i < fileList.size(); i++) {
					// getFiles already leaves out names longer than 21 characters, so for names it
					// returns, each slot of fileArrays is filled.
					if (fileList.get(i).length() > 21) {
						try {
							File file = new File(path + File.separator + fileList.get(i));
							file.delete();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						fileArrays[i] = fileList.get(i);
					}
				}
				//排序
				Arrays.sort(fileArrays);
				
				for (String fileStr : fileArrays) {
					// If a name is shorter than 16 characters, substring throws; the outer catch
					// then returns the dates gathered so far.
					dateList.add(fileStr.substring(startIndex, endIndex));
				}
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
		return dateList;
}
	
	
	/**
	 * 将inputStreamReader对象转换成byte[]
	 * @param is
	 * @return
	 * @throws IOException
	 */
	public static byte[] getBytes(InputStreamReader is) throws IOException {
		StringBuffer sb=new StringBuffer();
		String lineTxt = null;  
		BufferedReader bufferedReader = new BufferedReader(is);
		// readLine strips line terminators, so a newline is appended after each line. The bytes
		// are encoded with the platform default charset.
		while((lineTxt = bufferedReader.readLine()) != null){
			sb.append(lineTxt).append('\n');  
		}
		is.close();
		return sb.toString().getBytes();
	}
	/**
	 * 获取文件夹里文件名称的集合，文件夹不存在时创建
	 * @param filePath  文件路径
	 * @return
	 */
	public  ArrayList<String> getFiles(String filePath){
		ArrayList<String> filelist = new ArrayList<String>();
		File dir = new File(filePath);
		// Creating a missing directory makes listFiles return an empty array, so an absent folder
		// yields an empty list.
		if(!dir.exists()){
			dir.mkdirs();
		}
	    File root = new File(filePath);
	    File[] files = root.listFiles();
	    if(files!=null && files.length > 0){
	        for(File file:files){
	            if(file.isDirectory()){
	                /*
	                 * 递归调用
	                 */
	                getFiles(file.getAbsolutePath());
	                Log.e("文件夹", "显示"+filePath+"下所有子目录及其文件"+file.getAbsolutePath());
	            }else{
	            	// Names longer than 21 characters are deleted instead of listed. The deletion
	            	// resolves the name against the path field, not filePath.
	            	if (file.getName().length() > 21) {
	            		  try {
								File deletefile = new File(path + File.separator + file.getName());
								deletefile.delete();
							} catch (Exception e) {
								e.printStackTrace();
							}
					} else {
						filelist.add(file.getName());
						Log.e("文件", "显示"+filePath+"下所有子目录"+file.getAbsolutePath());
					}
	            }
	        }
	    }
	    return filelist;
	}
	/**
	 * 删除文件
	 * @param fileName 文件名
	 */
	private void deletefile(String fileName) {
		 try {
			// Rebuilds a full log name from a date, the reverse of the substring in
			// getShowDataSize. For example, the date part D gives "crash-D.log".
			File file = new File(path+File.separator+"crash-"+fileName+".log");
			file.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Shows a multi-select list of log dates. Tapping a row adds that date and closes the dialog;
	 * the upload button copies every checked row into upFileList and starts UploadLogTask.
	 */
	private void showSelectDialog(ArrayList<String> list) {
		upFileList = new ArrayList<String>();
		// 得到页面对象
		final UpFileDialog mdialog = new UpFileDialog(this);
		// 创建对话框
		alert = new AlertDialog.Builder(this).create();
		alert.setView(mdialog.getView(), -1, -1, -1, -1);
		errorAdapter = new ErrorLogSelectAdapter(AboutActivity.this, list);
		mdialog.getDateListView().setAdapter(errorAdapter);

		mdialog.getDateListView()
		.setOnItemClickListener( new DialogListItemListener(null, list, alert));
		alert.show();
		
		mdialog.getUpload().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 HashSet<String> ArrList = errorAdapter.getSelectedItems();
				 // With nothing checked, the button does nothing and the dialog stays open.
				 if(ArrList!=null&&ArrList.size()>0){
				 Iterator<String> iter = ArrList.iterator(); 
				 while (iter.hasNext()) { 
					 try {
						String selectItem = iter.next().toString();
						upFileList.add(selectItem);
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				 }
				 // The upload starts only when at least one date was collected.
				 if(upFileList.size()>0){
					 // 上传日志自定义
						UploadLogTask uplogTask = new UploadLogTask();
						uplogTask.execute();
				 }
				 }
			}
		});
}
	/**
	 * On a tap, appends the tapped date to upFileList and closes the dialog without starting an
	 * upload.
	 */
	class DialogListItemListener implements AdapterView.OnItemClickListener {
		private List<String> list;
		private AlertDialog alert;
		private TextView v;

		public DialogListItemListener(View v, List<String> list, AlertDialog alert) {
			this.list = list;
			this.alert = alert;
			this.v = (TextView) v;
		}
		@SuppressLint("SimpleDateFormat")
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String selectItem = list.get(position);
					upFileList.add(selectItem);
					if(upFileList.size()>0){
					}
				alert.dismiss();
		}
	}
	
	
	
	/**
	 * Builds a version check with fixed download details for this app. The listener shows a
	 * loading dialog, then either records and acts on the new version or shows an up-to-date
	 * dialog.
	 */
	private void checkUpdatecs() {

		String newUrl = "http://www.portal.example/d/";
		String newVerName ="galsazo_normal.apk";
		String packageName = "com.dordanix.galsazo_normal";
		String strUnzipPath = "galsazo_normal";
		String downloadChannel = "galsazo";
		String strName = "农机直通车-大众版";
		int apkId = 1; //大众版
		
		CheckVersionTask checkTask = new CheckVersionTask(this, newUrl, newVerName, packageName, strUnzipPath, strName, downloadChannel, apkId);
		
		checkTask.setListener(new TaskInf() {

			@Override
			public void onPreExecute() {
				pd = ProgressDialogStyle.createLoadingDialog(AboutActivity.this, "检查新版本...");
				pd.show();
			}

			@Override
			public void isSuccess(Object objResult) {
				
				if(pd != null){
					pd.dismiss();
				}
				
				@SuppressWarnings("unchecked")
				HashMap<String, String> hshResult = (HashMap<String, String>)objResult;

				if(hshResult.get("IsUpdate").equals("true")){
					newvercode = Integer.parseInt(hshResult.get("newVerCode").toString());
					application.setNewVername(hshResult.get("newVerName").toString());//添加
					application.setUpdate(true);
					sharePre.putPres("checkTime",hshResult.get("checkTime").toString());//设置检查版时间

					// When this returns true, the install dialog is shown and the method returns
					// before doNewVersionUpdateNew runs.
					if (UpdateVersion.getUninstallAPKInfo(AboutActivity.this, newvercode, "galsazo", "galsazo_normal")){
						UpdateVersion.showInstallDialog(AboutActivity.this, "galsazo_normal", "galsazo");
						return;
					}

					UpdateVersion.doNewVersionUpdateNew(AboutActivity.this, 0,
							"com.dordanix.galsazo_normal", application.getNewVername(),null);										
				
				} else {
					String versionCode = Config.getVerName(AboutActivity.this);
					StringBuffer sb = new StringBuffer();
					// Builds the message from the version name: "ver:" is removed and "build"
					// becomes the Chinese word for date.
					sb.append("当前版本:").append(versionCode.replace("ver:","").replace("build", "日期")).append(",\n已是最新版本，无需更新!");
					 CustomDialog.Builder nickbuilder = new CustomDialog.Builder(AboutActivity.this);
						nickbuilder.setTitle(sb.toString());
						nickbuilder.setTvTitle("软件更新");
						nickbuilder.setNegativeButton(
								null,
								new android.content.DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});
						nickbuilder.setPositiveButton(null, null);
						nickbuilder.create().show();
					}
			}
		});
		
		checkTask.execute();
	}
	
	/**
	 * Uploads each date in upFileList while a loading dialog shows. The result message is shown
	 * afterwards, and only success closes the selection dialog.
	 */
	@SuppressWarnings("deprecation")
	private class UploadLogTask extends AsyncTask<Void, Void, String>
	{
		Dialog pd = null;
		@Override
		protected void onPreExecute() {
			pd = ProgressDialogStyle.createLoadingDialog(AboutActivity.this, null);
			pd.show();
		}

		@SuppressWarnings("deprecation")
		@Override
		protected String doInBackground(Void... params) {
			String msg = "";
			try {
				 TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			        /*获取IMSI*/
			        tm.getSubscriberId();
			        
					client.ClientContext context = NaispWsContext.getContext("http://emc.portal.example/WebService/request");
					// The service proxy is obtained once and reused for every file.
					EmcUserCenterServiceI loginService = context.getManager(EmcUserCenterServiceI.class, 10000);
					// An exception on any file ends the loop and reports failure; files sent
					// before it have already gone.
					for (String upstr : upFileList) {
					EmcClicentLogBean bean = new EmcClicentLogBean();
					bean.setCreateDate(new Date());
					bean.setGuid(UUID.randomUUID().toString());
					// The file is read as UTF-8, but getBytes re-encodes it with the platform
					// default charset. Each file gets a new random GUID and the current time.
					InputStreamReader isStream = new InputStreamReader(new FileInputStream(new File(path+File.separator+"crash-"+upstr+".log")), "UTF-8");
					fileData = getBytes(isStream);
					bean.setLogBlob(fileData);
					bean.setMobileNumber(sharePre.getPres("mobileNumber"));
					 
					loginService.addClicentLog(bean);
					}
					msg = "上传成功";
				
			} catch (Exception e) {
				msg = "上传日志异常";
				e.printStackTrace();
			}
			return msg;
		}
		
		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String result) {		
			pd.dismiss();									
			
			if (!TextUtils.isEmpty(result.trim())) {
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(AboutActivity.this,result);
			// On failure, the selection dialog stays open, so the user can try again.
			if("上传成功".equals(result)){
				alert.dismiss();
			}
			
		 }
	
	}
	
	}
	
	/**
	 * 拨打电话
	 *
	 */
	private class BtnPhoneCallOnClickListener implements View.OnClickListener{
		
		private String mobile;
		
		/**
		 * Keeps the number already stripped of dashes; each click passes it to tryToDial along
		 * with a greeting prefix.
		 */
		public BtnPhoneCallOnClickListener(String mobile) {
			this.mobile = mobile;
		}

		@Override
		public void onClick(View v) {
			com.dordanix.galsazo.modulepackage.base.UIUtil.tryToDial(AboutActivity.this, mobile, "尊敬的用户，正在为您接通农机直通车客服热线:");
		}
				
	}

}
