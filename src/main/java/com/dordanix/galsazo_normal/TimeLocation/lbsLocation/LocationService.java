/*
 * Runs a repeating location job as a background service. Each start command reads a
 * LocationTimerTask from the intent, or, when none arrives, rebuilds the same settings from the
 * strings saved earlier under KSSJ, JSSJ, DWLX, JGSJ and isUsePoint. Those settings drive a
 * TimingLocating timer. Whenever its IAlarm reports true, a new Looper thread asks LocationUtils
 * for a fix in the chosen mode, and the result returns through onReceiveLocInfo to the subclass's
 * onReceive. The log file and preference helper are created in onCreate, so onStartCommand relies
 * on onCreate having run first.
 */
package com.dordanix.galsazo_normal.TimeLocation.lbsLocation;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.dordanix.galsazo_normal.TimeLocation.bean.LocationInfo;
import com.dordanix.galsazo_normal.TimeLocation.bean.LocationTimerTask;
import com.dordanix.galsazo_normal.TimeLocation.lbsInterface.IAlarm;
import com.dordanix.galsazo_normal.TimeLocation.lbsInterface.ILocateListener;
import com.dordanix.galsazo_normal.TimeLocation.utils.JqydDateUtil;
import com.dordanix.galsazo_normal.TimeLocation.utils.Optsharepre_interface;
import com.dordanix.galsazo_normal.TimeLocation.utils.WriteFile;

import java.text.SimpleDateFormat;
import java.util.Date;

/**************************************
 * 定时定位服务：按任务的间隔、开始结束时间和定位模式定时获取位置
 * isUsePoint 是否使用位置点
 *************************************/
public abstract class LocationService extends Service implements
		ILocateListener {

	/**
	 * Mode code handed to LocationUtils.getLocData, which accepts only 1 to 4 and throws for any
	 * other value.
	 */
	private int locType;
	private  Context context;
	/**
	 * Held in milliseconds, not in the task's minutes.
	 */
	private  long    jgsj;//间隔时间
	private  long    startTime;//开始时间
	private  long    endTime;//结束时间
	private  boolean isUsePoint;//是否使用保存的点
	private LocationTimerTask task = null;
	private TimingLocating tl;
	private WriteFile file;
	private Optsharepre_interface share;


	@Override
	public void onDestroy() {
		super.onDestroy();

		// Stops only the TimingLocating built by the most recent onStartCommand.
		if(tl!=null)
			tl.stop();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		share = new Optsharepre_interface(context);
		file = new WriteFile("LocationServiceLog"+ JqydDateUtil.getDateDayOne(new Date()));
		Log.e("xiao","oncreate____locationService");

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.e("xiao","onstartcommand____locationService");
		file.writeToFile("判断Intent是否为空::"+intent);
		// The task field is not cleared, so a null intent in the same instance reuses the task
		// from an earlier start.
		if(intent!=null)
			task  = (LocationTimerTask) intent.getSerializableExtra("task");
		if(task!=null){
		file.writeToFile("传送过来的task：："+task.getStartTime());
		// The task period is in minutes; for example, a period of 5 gives 5*60*1000 = 300000 ms.
		jgsj = task.getPeriod()*60*1000;
		startTime = task.getStartTime();
		endTime = task.getEndTime();
		locType = task.getLocationWay();
		isUsePoint = task.isUsePoint();
		file.writeToFile("间隔时间："+jgsj+"开始时间："+startTime+"结束时间："+endTime+"定位模式："+locType);
		Log.e("UpLoc",  "间隔时间："+jgsj+"开始时间："+startTime+"结束时间："+endTime+"定位模式："+locType);
		// Saved as strings so that a later start with no task can rebuild the same schedule in the
		// else branch.
		share.editPres("KSSJ", startTime + "");
		share.editPres("JSSJ", endTime + "");
		share.editPres("DWLX", locType + "");
		share.editPres("JGSJ", jgsj + "");
		share.editPres("isUsePoint",isUsePoint+"");
		} else {

			// Parsed back from the strings written above; the types must match what was saved
			// (long, long, long, int, boolean).
			jgsj = Long.parseLong(share.getDataFromPres("JGSJ"));
			startTime = Long.parseLong( share.getDataFromPres("KSSJ"));
			endTime = Long.parseLong( share.getDataFromPres("JSSJ"));
			locType = Integer.parseInt( share.getDataFromPres("DWLX"));
			isUsePoint = Boolean.parseBoolean(share.getDataFromPres("isUsePoint"));

			Log.e("UpLoc","使用本地存储的task：间隔时间："+  share.getDataFromPres("JGSJ")+"开始时间："+share.getDataFromPres("KSSJ")+"结束时间："+share.getDataFromPres("JSSJ")+"定位模式："+share.getDataFromPres("DWLX"));
			new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(startTime);
			new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(endTime);
			file.writeToFile("使用本地存储的task：间隔时间："+  share.getDataFromPres("JGSJ")+"开始时间："+share.getDataFromPres("KSSJ")+"结束时间："+share.getDataFromPres("JSSJ")+"定位模式："+share.getDataFromPres("DWLX"));
		}

		// isUsePoint only chooses which TimingLocating constructor is used.
		if(isUsePoint){
			tl = new TimingLocating(jgsj, startTime, endTime, this,isUsePoint);
		}else{
			tl = new TimingLocating(jgsj, startTime, endTime, this);
		}

		tl.registerLintener(new IAlarm() {

			@Override
			public void isExecute(boolean isExecute) {

				file.writeToFile("是否可以定位："+isExecute);
				Log.e("UpLoc", "是否可以定位："+isExecute);
				if (isExecute) {
					// Each allowed tick starts its own worker thread, because getLocData blocks
					// for seconds while it sleeps and retries.
					new Thread() {
						@Override
						public void run() {
							// Gives the worker a Looper so that Toasts or handlers created inside
							// getLocData can run there; Looper.loop() keeps the thread serving its
							// queue after getLocData returns.
							Looper.prepare();
							LocationUtils lu = new LocationUtils(context);
							lu.getLocData(locType, LocationService.this);
							Looper.loop();
						}

					}.start();

				}

			}

		});
		file.writeToFile("开始执行，定时任务");
		tl.start();

		// Service's default return value marks the service sticky, so the system may restart it
		// with a null intent, which is the case the saved-preferences branch covers.
		return super.onStartCommand(intent, flags, startId);
	}


	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onReceiveLocInfo(int locType, LocationInfo bean) {

		Log.e("UpLoc", "super.onLoc");
		file.writeToFile("定位结果显示："+bean.getSuccess());
		onReceive(locType, bean);
	}


	/**
	 * locType is 1 for a Baidu result and 2 for a GPS result, as LocationUtils reports them.
	 */
	protected  abstract void onReceive(int locType, LocationInfo locInfo);

}
