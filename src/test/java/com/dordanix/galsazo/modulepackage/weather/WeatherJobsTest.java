package com.dordanix.galsazo.modulepackage.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.view.View;
import android.view.ViewGroup;

import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.weather.activity.FindWeaCityManActivity;
import com.dordanix.galsazo.modulepackage.weather.activity.FindWeaCityManNewActivity;
import com.dordanix.galsazo.modulepackage.weather.activity.FindWeatherActivity;
import com.dordanix.galsazo.modulepackage.weather.service.WeatherService;
import com.dordanix.galsazo_normal.AppDriver;
import com.dordanix.galsazo_normal.shadows.DeviceGeocoderShadow;
import com.dordanix.galsazo_normal.ui.GalsazoMainActivity;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** 天气 (Find tab): the located city's forecast, city management, and the service's forecast notification. */
@RunWith(RobolectricTestRunner.class)
public class WeatherJobsTest {

	@After
	public void tearDown() {
		AppDriver.tearDown();
	}

	private static void click(AppDriver.Screens screens, String text) {
		assertTrue(text, AppDriver.clickText(screens.root(), text));
		screens.settle(400);
	}

	@Test
	public void locatedCityShowsTodayAndFourDaysAndCitiesAreAddedAndRemoved() {
		AppDriver.Screens screens = AppDriver.startApp(false);
		click(screens, "发现");
		click(screens, "天气");
		assertEquals(FindWeatherActivity.class, screens.top().getClass());
		for (String shown : new String[] { "郑州", "↑32℃", "↓20℃", "晴", "多云转晴", "31℃/21℃", "阴转小雨", "小雨转多云", "30℃/20℃" }) {
			assertNotNull(shown, AppDriver.findByText(screens.root(), shown));
		}

		screens.top().findViewById(com.dordanix.galsazo_normal.R.id.img_add_orange).performClick();
		screens.settle(400);
		assertEquals(FindWeaCityManNewActivity.class, screens.top().getClass());
		click(screens, "添加城市");
		click(screens, "河南");
		click(screens, "洛阳");
		click(screens, "涧西区"); // a district of the city, with the city's forecast
		assertEquals(FindWeaCityManNewActivity.class, screens.top().getClass());
		assertNotNull(AppDriver.findByText(screens.root(), "涧西区"));
		assertNotNull(AppDriver.findByText(screens.root(), "30℃"));
		OptsharepreInterface sp = new OptsharepreInterface(RuntimeEnvironment.getApplication());
		assertTrue(sp.getPres("weatherCityName").contains("涧西区"));
		assertTrue(sp.getPres("weatherCityCode").contains("410305"));

		// a long press on the subscribed city asks, 确定 removes it
		View row = AppDriver.findByText(screens.root(), "涧西区");
		while (!row.isLongClickable() && row.getParent() instanceof View) {
			row = (View) row.getParent();
		}
		row.performLongClick();
		screens.settle(200);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(AppDriver.findByText(dialog.getWindow().getDecorView(), "确定不再关注涧西区的天气吗？"));
		assertTrue(AppDriver.clickText(dialog.getWindow().getDecorView(), "确定"));
		screens.settle(400);
		assertNull(AppDriver.findByText(screens.top().getWindow().getDecorView(), "涧西区"));
		assertFalse(sp.getPres("weatherCityName").contains("涧西区"));
	}

	@Test
	public void theGridCityManagerShowsAPickedCity() {
		AppDriver.startServer();
		AppDriver.setLocation(34.7466, 113.6254, "河南省", "郑州市", "金水区", "花园路");
		AppDriver.Screens screens = new AppDriver.Screens();
		screens.start(new Intent(RuntimeEnvironment.getApplication(), FindWeaCityManActivity.class));
		screens.settle(1000);
		ViewGroup grid = (ViewGroup) screens.top().findViewById(com.dordanix.galsazo.modulepackage.R.id.dragGridView);
		grid.getChildAt(grid.getChildCount() - 1).findViewById(com.dordanix.galsazo.modulepackage.R.id.item_image).performClick();
		screens.settle(400);
		click(screens, "河南");
		click(screens, "洛阳");
		click(screens, "涧西区");
		assertEquals(FindWeaCityManActivity.class, screens.top().getClass());
		assertNotNull(AppDriver.findByText(screens.root(), "涧西区"));
	}

	@Test
	public void theServicePostsTheForecastAndItsTapShowsIt() {
		AppDriver.Screens screens = AppDriver.startApp(false);
		Context app = RuntimeEnvironment.getApplication();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();
		new OptsharepreInterface(app).putPres("sendTime", "");

		Robolectric.buildService(WeatherService.class).create().startCommand(0, 1);
		screens.settle(1500);

		// the next run is set for 07:00 or 19:00 China time, whichever comes first
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		Calendar at = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
		at.setTimeInMillis(alarm.triggerAtTime);
		assertTrue(at.get(Calendar.HOUR_OF_DAY) == 7 || at.get(Calendar.HOUR_OF_DAY) == 19);
		assertEquals(0, at.get(Calendar.MINUTE));
		assertTrue(alarm.triggerAtTime > System.currentTimeMillis());

		List<Notification> posted = shadowOf(nm).getAllNotifications();
		assertEquals(1, posted.size());
		Notification n = posted.get(0);
		assertEquals("天气预报", shadowOf(n).getContentTitle().toString());
		assertTrue(shadowOf(n).getContentText().toString().startsWith("32℃/20℃"));

		// the tap opens the forecast it announced, without a new fetch
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertTrue(tap.getBooleanExtra("flag", false));
		screens.start(tap);
		assertEquals(FindWeatherActivity.class, screens.top().getClass());
		assertNotNull(AppDriver.findByText(screens.root(), "郑州"));
		assertNotNull(AppDriver.findByText(screens.root(), "↑32℃"));
	}

	@Test
	public void theServiceTheAppStartsKeepsThePositionWhereTheGeocoderFindsNoAddress() {
		AppDriver.Screens screens = AppDriver.startApp(false);
		// the device has its fix, but the geocoder answers no address for it
		DeviceGeocoderShadow.setFromLocation(Collections.<Address>emptyList());
		screens.later(0);
		OptsharepreInterface sp = new OptsharepreInterface(RuntimeEnvironment.getApplication());
		assertEquals("34.7466", sp.getPres("PREFERENCE_KEY_LATITUDE"));
		assertEquals("113.6254", sp.getPres("PREFERENCE_KEY_LONGITUDE"));
		assertEquals(GalsazoMainActivity.class, screens.top().getClass());
	}
}
