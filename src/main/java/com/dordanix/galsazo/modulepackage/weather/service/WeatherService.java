/*
 * Keeps the service waking itself by alarm at 07:00 and 19:00, judged by a GMT+8 clock, and posts
 * at most one weather notification per day, plus more at the exact boundary minutes.
 * onStartCommand arms the next alarm from getTimeData. If needed, it starts a location request
 * whose listener posts coordinates to handler. handler starts a getWeatherData task, and that
 * task's result reaches sendWeather. The preference "sendTime" is the shared state: sendWeather
 * writes today's date there, and both onStartCommand and handler compare against it to avoid
 * repeat sends.
 */
package com.dordanix.galsazo.modulepackage.weather.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.dordanix.galsazo.modulepackage.base.CheckStateInterface;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.findFarmWork.bean.InBean;
import com.dordanix.galsazo.modulepackage.location.BDLocationClient;
import com.dordanix.galsazo.modulepackage.weather.activity.FindWeatherActivity;
import com.dordanix.galsazo.modulepackage.weather.bean.NameIDMap;
import com.galsazo.lc.intf.pos.client.NaispWsContextEmcSms;
import com.galsazo.weather.bean.WeatherBean;
import com.galsazo.weather.service.LcWeatherServiceI;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

public class WeatherService extends Service {

	private final static String TAG = "WEATHER_SERVICE";

	/**
	 * Built by setRunTime on every start and used as the alarm target, so the alarm restarts this
	 * same service.
	 */
	private PendingIntent upPi;
	private AlarmManager upAlarm;
	/**
	 * Bounds of the daily window; getTimeData converts each pair to minutes since midnight.
	 */
	private int startHour = 7;
	private int startMinute = 0;
	private int endHour = 19;
	private int endMinute = 0;
	/**
	 * Fixed-offset zone used only to read the current hour and minute in getTimeData.
	 */
	private TimeZone china = TimeZone.getTimeZone("GMT+08:00");
	/**
	 * Read later by handler, so a location callback assumes onStartCommand has already run at
	 * least once.
	 */
	private TimeData timeData;
	private BDLocationClient bdLocationClient;
	/**
	 * Filled by handler from the location result and read again in onPostExecute to label the
	 * weather bean.
	 */
	private String city;
	private String cityId;
	private String province;
	private StringBuffer sBuffer;
	private OptsharepreInterface sharePre;

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("service","-----WeatherService  oncreate----");
		upAlarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		sharePre = new OptsharepreInterface(this);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.i("service","-----WeatherService  onStart----");
		super.onStart(intent, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("service","-----WeatherService  onStartCommand----");
		// Must precede the alarm call, or upPi would still be null on the first start.
		setRunTime();
		timeData = getTimeData(startHour, startMinute, endHour, endMinute);
		// The next alarm replaces any earlier one that uses the same PendingIntent, so only one
		// wake-up is pending at a time.
		upAlarm.set(AlarmManager.RTC_WAKEUP, timeData.getJgsj(), upPi);

		// Locates when nothing was sent today, or when the time is exactly 07:00 or 19:00 (state 3
		// or 4). For example, at 12:30 after a morning send, it skips.
		if (!sharePre.getPres("sendTime").equals(UIUtil.getDateDayTwo(new Date())) || timeData.getTimeState() > 2) {
			Log.wtf("enableMyLocation——sendTime", UIUtil.getDateDayTwo(new Date()) + "share" + sharePre.getPres("sendTime"));
			enableMyLocation();
		}

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		Log.i("service","-----WeatherService  onDestroy----");
		super.onDestroy();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Log.i("service","-----WeatherService  onUnbind----");
		return super.onUnbind(intent);
	}

	private void setRunTime() {
		Intent upIntent = new Intent(this, WeatherService.class);
		// Request code 0 and no flags give the same PendingIntent identity on each call.
		upPi = PendingIntent.getService(this, 0, upIntent, 0);
	}

	private TimeData getTimeData(int startHour, int startMinute, int endHour, int endMinute) {
		// With the defaults, start is 7*60+0=420 and end is 19*60+0=1140.
		int startMinuteTime = startHour * 60 + startMinute;
		int endMinuteTime = endHour * 60 + endMinute;
		TimeData timeData = new TimeData();
		long jgsj = 0;

		Calendar calendar = Calendar.getInstance(china);
		// For example, 12:30 gives 750, which lies between 420 and 1140. That is state 1, and the
		// alarm is set for today at 19:00.
		int nowMinuteTime = (calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE);

		// 将每天的第一个闹钟设置为距离现在最近的future时间点
		if (nowMinuteTime < startMinuteTime) {
			timeData.setTimeState(0);
			jgsj = UIUtil.getTodayHourMinCalendar(startHour, startMinute).getTimeInMillis();
		} else if (nowMinuteTime > startMinuteTime && nowMinuteTime < endMinuteTime) {
			timeData.setTimeState(1);
			jgsj = UIUtil.getTodayHourMinCalendar(endHour, endMinute).getTimeInMillis();
		} else if (nowMinuteTime > endMinuteTime) {
			timeData.setTimeState(2);
			jgsj = UIUtil.getTomorrowHourMinCalendar(startHour, startMinute).getTimeInMillis();
		} else if (nowMinuteTime == startMinuteTime) {
			timeData.setTimeState(3);
			jgsj = UIUtil.getTodayHourMinCalendar(endHour, endMinute).getTimeInMillis();
		} else if (nowMinuteTime == endMinuteTime) {
			timeData.setTimeState(4);
			jgsj = UIUtil.getTomorrowHourMinCalendar(startHour, startMinute).getTimeInMillis();
		}

		// Since start precedes end, the five branches cover every minute of the day, so jgsj is
		// always assigned.
		timeData.setJgsj(jgsj);
		return timeData;
	}

	private void sendWeather(WeatherBean weatherBean) {

		String lowtempure = "";
		if (!TextUtils.isEmpty(weatherBean.getOneNightAirTemp())) {
			// Night temperature becomes a suffix. Day "25" and night "18" give "25℃/18℃", and an
			// empty day value gives "/18℃".
			lowtempure = "/" + weatherBean.getOneNightAirTemp() + "℃";
		}
		Log.wtf("最低温度", lowtempure);

		String dqwdstr = "";
		String dqtqstr = "";
		String fxslstr = "";
		// 当前温度
		if (!TextUtils.isEmpty(weatherBean.getOneDayAirTemp())) {
			dqwdstr = weatherBean.getOneDayAirTemp() + "℃";
		}
		dqwdstr = dqwdstr + lowtempure;

		// 当前天气
		if (!TextUtils.isEmpty(weatherBean.getOneDayWeather())) {
			dqtqstr = weatherBean.getOneDayWeather();
		}

		// 风向，缺失时用天气代替
		if (!TextUtils.isEmpty(weatherBean.getOneDayWindDir())) {
			fxslstr = weatherBean.getOneDayWindDir();
		} else {
			// fxslstr is still empty here, so it becomes the weather text, or stays empty.
			fxslstr = fxslstr + ((!TextUtils.isEmpty(weatherBean.getOneDayWeather())) ? weatherBean.getOneDayWeather() : "");
		}

		sBuffer = new StringBuffer();
		sBuffer.append("");
		sBuffer.append(dqwdstr);
		// Temperature, weather and wind are separated by carriage returns in the notification
		// body.
		sBuffer.append("\r");
		sBuffer.append(dqtqstr);
		sBuffer.append("\r");
		sBuffer.append(fxslstr);
		sBuffer.append("\r");

		Intent intent = new Intent(this, FindWeatherActivity.class);
		intent.putExtra("flag", true);
		InBean bean = new InBean();
		bean.setWhitchApp(1);
		intent.putExtra("WeatherBean", weatherBean);
		intent.putExtra("Inbean", bean);
		intent.addFlags(335544320);
		Log.i("service","-----WeatherService  发送天气预报信息---");
		UIUtil.sendNotification(this, "天气预报", sBuffer.toString(), intent);
		Log.wtf("sendWeatherBean——sendTime", UIUtil.getDateDayTwo(new Date()));
		// Recording today's date here is what stops the checks in onStartCommand and handler from
		// sending again the same day.
		sharePre.putPres("sendTime", UIUtil.getDateDayTwo(new Date()));
	}

	private void enableMyLocation() {
		new CheckStateInterface(this);
		// Without a connection nothing is requested; the next alarm tries again.
		if (CheckStateInterface.checkConnection(WeatherService.this)) {

			new BDLocationClient(this, new BDLocationListener() {
				@Override
				public void onReceiveLocation(BDLocation location) {
					if (location == null)
						return;
					// Results of location type 167 are dropped, so no message reaches handler.
					if (location != null && location.getLocType() != 167) {
						// 发送网络定位结果
						Message msg = new Message();
						StringBuffer sb = new StringBuffer();
						// 获取纬度信息
						Double geoLat = location.getLatitude();
						// 获取经度信息
						Double geoLng = location.getLongitude();
						sb.append("\n位置描述:").append(location.getAddrStr());
						sb.append("\n省:").append(location.getProvince());
						sb.append("\n市：").append(location.getCity());
						sb.append("\n区(县)：").append(location.getCountry());
						sb.append("\n" + "详细经纬度" + geoLat + "-------" + geoLng);
						// The Bundle carries coordinates and place names to handler on the
						// handler's thread.
						msg.getData().putDouble("latitude", geoLat);
						msg.getData().putDouble("longitude", geoLng);
						msg.getData().putString("time", location.getTime().toString());
						msg.getData().putString("city", location.getCity());
						msg.getData().putString("country", location.getCountry());
						msg.getData().putString("province", location.getProvince());
						// Coordinates are stored as decimal strings in preferences.
						sharePre.putPres("PREFERENCE_KEY_LATITUDE", geoLat + "");
						sharePre.putPres("PREFERENCE_KEY_LONGITUDE", geoLng + "");

						msg.what = 1;
						msg.obj = sb.toString();
						if (handler != null) {
							handler.sendMessage(msg);
						}
					}
				}
			});

		}
	}

	/**
	 * Created with no Looper argument, so it runs on the thread that constructed the service.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				province = msg.getData().getString("province");
				city = msg.getData().getString("city");

				if (province==null) {
					// A missing province falls back to the city name.
					province=city;
				}
				if (!TextUtils.isEmpty(city)) {
					if (city.contains("市")) {
						// Strips the last character. For example, "北京市" becomes "北京", which is
						// then used as the key for the name-to-ID lookup.
						cityId = getCityIdByName(city.substring(0, city.length() - 1));
					}
					Log.i("service","-----WeatherService  通过位置获取天气信息---");
					Double lat = msg.getData().getDouble("latitude");
					Double lon = msg.getData().getDouble("longitude");

					// Repeats the send-once-per-day test, because time has passed since
					// onStartCommand. A latitude or longitude of exactly 0 also blocks the
					// request.
					if (!(sharePre.getPres("sendTime").equals(UIUtil.getDateDayTwo(new Date())) && timeData.getTimeState() <= 2) && (lat != 0)
							&& (lon != 0)) {
						// A fresh task is started each time, since an AsyncTask can run only once.
						new getWeatherData(WeatherService.this, lat, lon).execute();
					}
				}
				break;
			default:
				break;
			}
		}
	};

	private String getCityIdByName(String cityName) {
		NameIDMap nameIDMap = new NameIDMap();
		Map<String, String> mapAllNameID = nameIDMap.getMapAllNameID();
		// An unknown name yields null from the map, and that null is stored in cityId.
		cityId = mapAllNameID.get(cityName);
		return cityId;
	}

	class getWeatherData extends AsyncTask<String, Integer, WeatherBean> {

		double la;
		double lo;

		WeatherBean resu = new WeatherBean();
		long areaCode;

		getWeatherData(Context context, double la, double lo) {
			this.la = la;
			this.lo = lo;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected WeatherBean doInBackground(String... params) {

			try {
				String url = "http://203.0.113.10:9702/wsController/req";
				LcWeatherServiceI service = NaispWsContextEmcSms.getContext(url).getManager(LcWeatherServiceI.class, 6000);

				WeatherBean wbn = new WeatherBean();
				wbn.setFromOne("5");
				wbn.setLng(lo+"");
				wbn.setLat(la+"");
				SimpleDateFormat sf =new SimpleDateFormat("yyyy-MM-dd");
				Calendar c= Calendar.getInstance();
				// Requests the day five days ahead of now, formatted as an eight-digit yyyyMMdd
				// string with the dashes removed.
				c.add(Calendar.DAY_OF_MONTH, 5);
				wbn.setDay(sf.format(c.getTime()).replace("-", ""));

				resu = service.findByLatAndLngDay(wbn);
			} catch (Exception mte) {
				// Any failure returns null. onPostExecute then sends nothing and leaves sendTime
				// unchanged, so a later start retries.
				mte.printStackTrace();
				return null;
			}

			return resu;
		}

		@Override
		protected void onPostExecute(WeatherBean result) {
			// Skips a null result and one whose temperature holds the placeholder text.
			if ((result != null) && (result != null) && (!"暂无数据".equals(result.getTemperature()))) {
				
				// Uses the city name from the latest location message, not the name returned by
				// the server.
				result.setCity(city);
				sendWeather(result);
			}

		}
	}

	/**
	 * Pairs a state code with an alarm time. Codes 0 to 2 mean before, inside or after the window,
	 * and codes 3 and 4 mean exactly at its start or end.
	 */
	private class TimeData {
		private int timeState;
		private long jgsj;

		public int getTimeState() {
			return timeState;
		}

		public void setTimeState(int timeState) {
			this.timeState = timeState;
		}

		public long getJgsj() {
			return jgsj;
		}

		public void setJgsj(long jgsj) {
			this.jgsj = jgsj;
		}

	}

}
