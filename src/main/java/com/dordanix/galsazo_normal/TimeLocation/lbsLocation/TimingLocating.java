/*
 * Schedules repeating location reports for a service with AlarmManager, inside an optional daily
 * window given by starttime and endtime. start() reads the last report time saved under
 * "hisSbTime" and asks isUpLoc whether the current gap period already has a report; isUpLoc relies
 * on JqydDateUtil.outOfPeriod for that answer. start() then sets a wake-up alarm that targets the
 * same service class and tells the registered IAlarm through isExecute whether to report now.
 * isUpLoc hands its chosen trigger time back through the nextupTime field. registerLintener must
 * come before start() for the listener to hear the result, and stop() cancels the PendingIntent
 * that start() built.
 */
package com.dordanix.galsazo_normal.TimeLocation.lbsLocation;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dordanix.galsazo_normal.TimeLocation.lbsInterface.IAlarm;
import com.dordanix.galsazo_normal.TimeLocation.utils.JqydDateUtil;
import com.dordanix.galsazo_normal.TimeLocation.utils.Optsharepre_interface;
import com.dordanix.galsazo_normal.TimeLocation.utils.WriteFile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimingLocating {
	/**
	 * Gap between reports in milliseconds; it is the alarm offset and, divided by 60000, the
	 * period length in minutes (1800000 gives 30).
	 */
	private long jgsj;
	private PendingIntent upLocPi;
	private AlarmManager upLocAlarm;
	private Context service;
	/**
	 * Whether the current start() call counts as a report; it decides whether now is saved as the
	 * last report time and what the listener is told.
	 */
	private boolean nowUpLoc = false;
	private IAlarm lintener;
	private String hisTime; // 上次定位时间
	private int locType = 1;
	WriteFile writeFile = new WriteFile("定时定位" + JqydDateUtil.getDateDayOne(new Date()));
	private boolean isRun = false;
	private boolean isUsePoint = false;
	/**
	 * Window bounds compared with getCurrTime(), so they must be times of day on 1970-01-01 in the
	 * default zone, as timeToLong yields; 0 in either one disables the window.
	 */
	private long starttime;
	private long endtime;
	/**
	 * Alarm trigger time chosen by isUpLoc and read by start() right after that call.
	 */
	private long nextupTime;

	Optsharepre_interface shareFile;

	/**
	 * 定时定位模块
	 *
	 * @param jgsj 定时定位的间隔时间
	 */
	public TimingLocating(long jgsj, long starttime, long endtime,
			Context service) {
		writeFile.writeToFile("初始化定时类:间隔时间：" + jgsj + "开始时间：" + starttime
				+ "结束时间：" + endtime);
		this.jgsj = jgsj;
		this.service = service;
		this.starttime = starttime;
		this.endtime = endtime;
		shareFile = new Optsharepre_interface(service);
		upLocAlarm = (AlarmManager) service
				.getSystemService(Context.ALARM_SERVICE);
	}

	public TimingLocating(long jgsj, long starttime, long endtime,
			Context service, boolean isUsePoint) {
		writeFile.writeToFile("初始化定时类:间隔时间：" + jgsj + "开始时间：" + starttime
				+ "结束时间：" + endtime + "是否使用整点" + isUsePoint);
		this.jgsj = jgsj;
		this.service = service;
		this.starttime = starttime;
		this.endtime = endtime;
		this.isUsePoint = isUsePoint;
		shareFile = new Optsharepre_interface(service);
		upLocAlarm = (AlarmManager) service
				.getSystemService(Context.ALARM_SERVICE);
	}

	public void registerLintener(IAlarm lintener) {
		this.lintener = lintener;
	}

	public void start() {
		isRun = true;
		nowUpLoc = false;
		// The alarm starts the same service class that was passed in; an equal intent with request
		// code 0 gives back a matching PendingIntent, which is what stop() cancels.
		Intent upLocIntent = new Intent(service, service.getClass());
		upLocPi = PendingIntent.getService(service, 0, upLocIntent, 0);
		hisTime = shareFile.getDataFromPres("hisSbTime");
		writeFile.writeToFile("hisTime"
				+ hisTime
				+ new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(Long
						.parseLong(hisTime)));
		String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
				.format(getCurrTime());

		// Inside the window [starttime, endtime) or with no window at all; for example, 08:00 to
		// 18:00 accepts 12:30 and rejects 18:00.
		if ((getCurrTime() >= starttime && getCurrTime() < endtime)
				|| (starttime == 0 || endtime == 0)) {
			// A stored "0" means no earlier report, so report now and wake again one gap later.
			if (hisTime.equals("0")) {
				upLocAlarm.set(AlarmManager.RTC_WAKEUP, System
						.currentTimeMillis()
						+ jgsj, upLocPi);
				nowUpLoc = true;
			} else {

				long hislong = Long.parseLong(hisTime);
				long nextup = isUpLoc(hislong);
				String nextTime = new SimpleDateFormat(
						"yyyy-MM-dd-HH-mm-ss").format(System
						.currentTimeMillis() + jgsj);

				Log.e("UpLoc",
						"nextupTime____"
								+ new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
										.format(nextupTime));
				// 0: now sits on a period boundary, so report now and wake one gap later, the same
				// time isUpLoc stored in nextupTime.
				if (nextup == 0) {
					upLocAlarm.set(AlarmManager.RTC_WAKEUP, System
							.currentTimeMillis()
							+ jgsj, upLocPi);
					writeFile.writeToFile("第一次设置的间隔时间为：："
							+ new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
									.format(System.currentTimeMillis() + jgsj));
					nowUpLoc = true;
				} else if (nextup == -1) {
					upLocAlarm.set(AlarmManager.RTC_WAKEUP, nextupTime, upLocPi);
					nowUpLoc = false;
				} else if (nextup == 1) {
					upLocAlarm.set(AlarmManager.RTC_WAKEUP, nextupTime, upLocPi);
					nowUpLoc = true;
				} else {
					upLocAlarm.set(AlarmManager.RTC_WAKEUP, nextupTime, upLocPi);
					nowUpLoc = false;
				}
				writeFile.writeToFile("nextup"
						+ nextup
						+ nowUpLoc
						+ hislong
						+ ",nextupTime:"
						+ JqydDateUtil.getDateSecOne(JqydDateUtil
								.getCalendarFromLong(nextupTime).getTime()));
			}

		} else if (getCurrTime() < starttime) {// 时间小于开始的时间
			// Before the window, jg is starttime minus now's hour and minute on the epoch day,
			// both in the default zone, so the alarm lands at the window start; 07:15 against
			// 08:00 gives 45 minutes.
			SimpleDateFormat sdf = new SimpleDateFormat("HH-mm");
			long jg = 0;
			try {
				jg = starttime
						- sdf.parse(sdf.format((System.currentTimeMillis())))
								.getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			writeFile.writeToFile("当前时间小于开始的时间：" + jg);
			upLocAlarm.set(AlarmManager.RTC_WAKEUP,
					System.currentTimeMillis() + jg, upLocPi);
		} else if (getCurrTime() > endtime) {// 时间大于结束的时间
			// After the window the alarm is cancelled, nothing is rescheduled and nowUpLoc stays
			// false. When the current minute equals endtime exactly, no branch runs and no alarm
			// is set.
			writeFile.writeToFile("当前时间大于开始的时间");
			stop();
		}

		writeFile.writeToFile("up location");
		if (nowUpLoc) {
			// Saved as wall-clock milliseconds so the next start() can compare it with the current
			// time.
			shareFile.editPres("hisSbTime", System.currentTimeMillis() + "");
			if (lintener != null) {
				lintener.isExecute(true);
			}
		} else {
			if (lintener != null) {
				lintener.isExecute(false);
			}
		}
	}

	/**
	 * Formats now as HH:mm and parses it back, keeping only hour and minute as milliseconds on
	 * 1970-01-01 in the default zone; 09:05:40 becomes 09:05. Returns 0 if parsing fails.
	 */
	private long getCurrTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		long time = 0;
		try {

			time = sdf.parse(sdf.format((System.currentTimeMillis())))
					.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	public void stop() {
		upLocAlarm.cancel(upLocPi);
		isRun = false;
	}

	/**
	 * 判断当前时间间隔是否需要上报定位
	 */
	private long isUpLoc(long time) {
		long hisLocJl = System.currentTimeMillis() - time;
		// starttime is a time of day on 1970-01-01 in the default zone (timeToLong), so it is read
		// back in that zone; the last report is a real instant and is read in UTC+8 like now.
		Calendar startCal = Calendar.getInstance();
		startCal.setTimeInMillis(starttime);
		int startTime = startCal.get(Calendar.HOUR_OF_DAY) * 60 + startCal.get(Calendar.MINUTE);// 开始时间
		// A report one gap or more ago (e.g. on an earlier day) cannot lie in the current period,
		// whatever its time of day; -1 never matches a period.
		int hisTime = (hisLocJl >= 0 && hisLocJl < jgsj) ? JqydDateUtil.longToIntForHisUpTime(time) : -1;// 上次定位的时间
		// Whole minutes, so jgsj must be at least 60000, because this value is the modulus in the
		// period arithmetic.
		int jgsjTime = ((int) (jgsj / (60 * 1000)));// 间隔时间
		writeFile.writeToFile("开始时间：" + startTime + "间隔时间：" + jgsjTime);
		long flag = 0;
		int pd = JqydDateUtil.outOfPeriod(startTime, jgsjTime, hisTime);
		switch (pd) {
		// Already reported: with isUsePoint, wake one gap after the last report; otherwise wake at
		// the next boundary after now.
		case -1:
			flag = -1;
			if (isUsePoint) {
				nextupTime = jgsj + time;
			} else {
				nextupTime = JqydDateUtil.getNextTurnTime(startTime, jgsjTime)
						.getTimeInMillis();
			}
			break;
		// Report due: with isUsePoint, wake one gap from now; otherwise wake at the next boundary.
		case 1:
			flag = 1;
			if (isUsePoint) {
				nextupTime = (System.currentTimeMillis() + jgsj);
			} else {
				nextupTime = JqydDateUtil.getNextTurnTime(startTime, jgsjTime)
						.getTimeInMillis();
			}
			break;
		case 0:
			flag = 0;
			nextupTime = (System.currentTimeMillis() + jgsj);
			break;
		default:
			flag = nextupTime;
			break;
		}
		return flag;
	}

}
