package com.dordanix.galsazo.modulepackage.SysCheck_lib.check;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障日志上报点击事件
 */
public class DialogListItemListener implements AdapterView.OnItemClickListener {

	AlertDialog alert;
	private List<String> list;
	private TextView v;
	private ArrayList<String> upFileList;
	private UploadLogTask uploadLogTask;
	
	
	
	public void setUpFileList(ArrayList<String> upFileList) {
		this.upFileList = upFileList;
	}

	public void setLogTask(UploadLogTask uploadLogTask){
		this.uploadLogTask = uploadLogTask;
	}
	/**
	 * The view must be a TextView, or the cast below throws ClassCastException.
	 */
	public DialogListItemListener(View v, List<String> list, AlertDialog alert) {
		this.list = list;
		this.alert = alert;
		this.v = (TextView) v;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The task runs only once; a second tap (or the upload button before it) already started it.
		if (uploadLogTask.getStatus() != AsyncTask.Status.PENDING) {
			return;
		}
		String selectItem = list.get(position);
		// setUpFileList and setLogTask must both have been called before any row is tapped.
		// SysCheckInfo.showSelectDialog sets them when it builds the dialog.
		upFileList.add(selectItem);
		if (upFileList.size() > 0) {
			// The tapped date goes into the same list that the task reads.
			uploadLogTask.execute();
		}
		alert.dismiss();
	}

}
