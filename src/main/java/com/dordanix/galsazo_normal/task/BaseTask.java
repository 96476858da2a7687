package com.dordanix.galsazo_normal.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.check_version.widget.TaskInf;

/**
 * AsyncTask 基础类
 */
public abstract class BaseTask extends AsyncTask<Void, Void, Object> {

	/**
	 * Listener told before the background work and given its result afterwards.
	 */
	protected TaskInf				inf;
	private Context					context;
	private MyApp					app;

	public void setListener(TaskInf listener) {
		inf = listener;
	}

	protected void onPreExecute() {
		if (checkConnection(MyApp.getContext())) {
			if (inf != null) {
				inf.onPreExecute();
			}
		} else {
			UIUtil.showMsg(MyApp.getContext(), "请检查网络");
			// After cancel(true) here, onCancelled runs instead of onPostExecute, so the listener
			// gets no isSuccess call.
			cancel(true);
		}

	}

	/**
	 * Subclasses do their work here. The value returned is handed to the listener's isSuccess.
	 */
	protected abstract Object mydoInBackground(Void... voids);

	protected Object doInBackground(Void... voids) {
		return mydoInBackground(voids);
	}

	protected void onPostExecute(Object object) {
		super.onPostExecute(object);
		if (inf != null) {
			inf.isSuccess(object);
		}
	}

	// 检测网络
	private boolean checkConnection(Context context) {
		// True as soon as any network reports CONNECTED.
		boolean netState = false;
		context.getApplicationContext();
		ConnectivityManager connectivityManager = (ConnectivityManager) MyApp.getContext().getSystemService(
				Context.CONNECTIVITY_SERVICE);

		NetworkInfo[] networkinfo = connectivityManager.getAllNetworkInfo();

		if (connectivityManager == null || networkinfo == null) {
			return netState;
		} else {
			for (int i = 0; i < networkinfo.length; i++) {
				if (networkinfo[i].getState() == NetworkInfo.State.CONNECTED) {
					netState = true;
					return netState;
				}
			}
		}
		return netState;
	}

}
