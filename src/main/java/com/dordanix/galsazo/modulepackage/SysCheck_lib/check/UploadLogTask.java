/*
 * Runs a subclass's uploadFile off the UI thread behind a progress overlay, then shows the result
 * message through UIUtil. SysCheckInfo.showSelectDialog sets upFileList and replaces alert before
 * execute, so uploadFile reads the selected dates from the shared list.
 */
package com.dordanix.galsazo.modulepackage.SysCheck_lib.check;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;

import java.util.ArrayList;

/**
 * 上传日志异步任务
 *
 */
public abstract class UploadLogTask extends AsyncTask<Void, Void, String> {
	private SVProgressHUD pd = null;
	AlertDialog alert;
	public ArrayList<String> upFileList;
	private Context context;
	public String path;
	public String mobileNumber;

	public UploadLogTask(Context context, String path, String mobileNumber) {

		this.context = context;
		this.path = path;
		this.mobileNumber = mobileNumber;
		alert = new AlertDialog.Builder(context).create();
	}

	public void setUpFileList(ArrayList<String> upFileList) {
		this.upFileList = upFileList;
	}

	@Override
	protected void onPreExecute() {
		pd = new SVProgressHUD(context);
		pd.showWithStatus("", true);
	}

	@Override
	protected String doInBackground(Void... params) {
		String msg;
		try {
			// Any exception from uploadFile becomes the failure message, so onPostExecute always
			// gets one of two non-empty strings.
			uploadFile();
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

	@Override
	protected void onPostExecute(String result) {
		pd.dismiss();
		if (!TextUtils.isEmpty(result.trim())) {
			UIUtil.showMsg(context, result);
			// Only success closes the selection dialog; on failure it stays open.
			if ("上传成功".equals(result)) {
				alert.dismiss();
			}
		}
	}

	public abstract void uploadFile() throws Exception;
}
