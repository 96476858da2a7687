/*
 * An activity that starts a version check as soon as it is created and reacts to the result with
 * an install dialog, a download or a dismissible notice bar. checkUpdatecs runs CheckVersionTask,
 * whose success callback stores the new version code on the activity and the version name on the
 * MyApp instance. A later click on the notice bar's title reads those values to choose between
 * installing and downloading. The three area-picker buttons start hidden, and onClick maps their
 * ids to different UIUtil.requestXzqh calls.
 */
package com.dordanix.galsazo.modulepackage.xzqh.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.check_version.task.CheckVersionTask;
import com.dordanix.galsazo.modulepackage.check_version.widget.TaskInf;
import com.dordanix.galsazo.modulepackage.check_version.widget.UpdateVersion;

import java.util.HashMap;

/**
 * 行政区划的演示
 */
public class XzqhDemoActivity extends Activity {
	Button btnFwrxChioce;
	Button btnWeatherChioce;
	Button btnZnhChioce;
	private Context context = this;
	private OptsharepreInterface sharePre;
	private MyApp application;
	private View rlUpdateNotice;
	/**
	 * 新的版本号码
	 */
	private int newvercode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xzqh_demo);
		btnFwrxChioce = (Button) findViewById(R.id.btn_fwrx_chioce);
		btnWeatherChioce = (Button) findViewById(R.id.btn_weather_chioce);
		btnZnhChioce = (Button) findViewById(R.id.btn_znh_chioce);
		application=(MyApp)getApplicationContext();
		sharePre=new OptsharepreInterface(this);
		// 查看更新
		rlUpdateNotice = findViewById(R.id.rlUpdateNotice);
		// rlUpdateNotice has to be looked up before the check starts, because the callback either
		// shows it or hands it to the updater.
		checkUpdatecs();
		
		btnZnhChioce.setVisibility(View.GONE);
		btnWeatherChioce.setVisibility(View.GONE);
		btnFwrxChioce.setVisibility(View.GONE);
		initListener();
	}
	
	private void initListener() {
		findViewById(R.id.tvUpdateTitle).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// newvercode stays 0 until a check reports an update, so a click before then
				// passes 0. When getUninstallAPKInfo returns true, the install dialog is shown.
				// Otherwise the download path starts with 0, where the forced path in
				// checkUpdatecs passes 1.
				if (UpdateVersion.getUninstallAPKInfo(XzqhDemoActivity.this, newvercode, "galsazo", "galsazo_normal")) {
					UpdateVersion.showInstallDialog(XzqhDemoActivity.this,  "galsazo_normal", "galsazo");
				} else {
					UpdateVersion.doNewVersionUpdateNew(context, 0, "com.dordanix.galsazo_normal", application.getNewVername(), rlUpdateNotice);
				}
			}
		});
		
		findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Closing only hides the bar; the update flag and version name stored in MyApp
				// stay set.
				rlUpdateNotice.setVisibility(View.GONE);
			}
		});
	}
	
	// 进行开机自动更新
	private void checkUpdatecs() {
		CheckVersionTask checkTask = new CheckVersionTask(context, "https://www.app-updates.example/d/", "galsazo_normal.apk", "com.dordanix.galsazo_normal", "galsazo_normal", "\u519c\u673a\u76f4\u901a\u8f66-\u5927\u4f17\u7248", "galsazo", 1);
		checkTask.setListener(new TaskInf() {
			
			@Override
			public void onPreExecute() {
			}
			
			@Override
			public void isSuccess(Object string) {
				// The result is expected to be a HashMap of strings. When an update exists it
				// carries IsUpdate, newVerCode, newVerName, checkTime and type. A missing IsUpdate
				// key makes the equals call throw NullPointerException, and a non-numeric
				// newVerCode makes parseInt throw.
				@SuppressWarnings("unchecked")
				HashMap<String, String> map = (HashMap<String, String>) string;
				if (map.get("IsUpdate").equals("true")) {
					newvercode = Integer.parseInt(map.get("newVerCode")
							.toString());
					application.setNewVername(map.get("newVerName").toString());
					// 有版本更新
					application.setUpdate(true);
					sharePre.putPres("checkTime", map.get("checkTime").toString());
					// With type 1 the user gets the dialog or the download at once. Any other type
					// only reveals the notice bar and leaves the choice to the title click.
					if (map.get("type").equals("1")) {
						// 强制更新
						if (UpdateVersion.getUninstallAPKInfo(context,
								UIUtil.tryToInteger(map.get("newVerCode")), "galsazo", "galsazo_normal")) {
							UpdateVersion.showInstallDialog(context, "galsazo_normal", "galsazo");
						} else {
							UpdateVersion.doNewVersionUpdateNew(context, 1, "com.dordanix.galsazo_normal", application.getNewVername(), rlUpdateNotice);
						}
					}else{
						// 显示更新提示
						UIUtil.showView(rlUpdateNotice);
						
					}
				}
			}
		});
		checkTask.execute();
	}

	/**
	 * Dispatches on the view id; an id that matches none of the three buttons does nothing.
	 */
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_znh_chioce) {
			UIUtil.requestXzqh(this, null, 3, false, 3, 1);
		} else if (id == R.id.btn_weather_chioce) {
			UIUtil.requestXzqh(this, null, 3, false, 10, 2);
		} else if (id == R.id.btn_fwrx_chioce) {
			UIUtil.requestXzqh(this,null,3,true,2,1);
		}

	}
}
