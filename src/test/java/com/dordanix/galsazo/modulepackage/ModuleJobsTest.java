package com.dordanix.galsazo.modulepackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.SysCheck_lib.demo.SysCheckDemoActivity;
import com.dordanix.galsazo.modulepackage.base.DateUtil;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.dialog_lib.demo.DialogDemoActivity;
import com.dordanix.galsazo.modulepackage.dictionary_class_lib.DictionaryClassDemo;
import com.dordanix.galsazo.modulepackage.feedBackAbout.FeedBackAboutActivity;
import com.dordanix.galsazo.modulepackage.feedBackAbout.FeedBackDemoActivity;
import com.dordanix.galsazo.modulepackage.module_customization_lib.CustomizationDemoActivity;
import com.dordanix.galsazo.modulepackage.module_customization_lib.CustomizationMainActivity;
import com.dordanix.galsazo.modulepackage.push.PushMsgBean;
import com.dordanix.galsazo.modulepackage.push.PushMsgCode;
import com.dordanix.galsazo.modulepackage.push.PushMsgUtil;
import com.dordanix.galsazo.modulepackage.push.PushNoticeActivity;
import com.dordanix.galsazo_normal.AppDriver;
import com.dordanix.galsazo_normal.ui.NewsActivity;
import com.dordanix.galsazo_normal.ui.news.NewsModuleActivity;
import com.google.gson.JsonObject;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;


/**
 * The module library's jobs: dictionaries, crash-log upload, feedback, channel and news-module
 * customisation, push, and the two demo launchers.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleJobsTest {

	private Application app;
	private AppDriver.Screens screens;

	@Before
	public void setUp() {
		AppDriver.startServer();
		AppDriver.setLocation(34.7466, 113.6254, "河南省", "郑州市", "金水区", "花园路");
		app = RuntimeEnvironment.getApplication();
		screens = new AppDriver.Screens();
	}

	@After
	public void tearDown() {
		AppDriver.tearDown();
	}

	@Test
	public void dictionariesAreFetchedStoredAndAnnouncedToTheScreen() {
		Activity demo = screens.start(new Intent(app, DictionaryClassDemo.class));
		TextView works = (TextView) demo.findViewById(R.id.dictionaryText1);
		TextView crops = (TextView) demo.findViewById(R.id.dictionaryText2);
		for (int i = 0; i < 60 && (works.getText().length() == 0 || crops.getText().length() == 0); i++) {
			screens.settle(50);
		}
		assertTrue(works.getText().toString(), works.getText().toString().contains("耕地"));
		assertTrue(crops.getText().toString(), crops.getText().toString().contains("小麦"));
		assertTrue(new OptsharepreInterface(app).getPres("1001").contains("播种"));
	}

	@Test
	public void crashLogsOfPickedDatesAreUploadedAndDeleted() throws Exception {
		File dir = new File(DateUtil.getLogPath(app));
		screens.start(new Intent(app, SysCheckDemoActivity.class));
		// no logs: the notice says so
		assertTrue(AppDriver.clickText(screens.root(), "系统诊断（上传错误日志）"));
		screens.settle(100);
		assertNotNull(AppDriver.findByText(screens.root(), "没有错误数据"));
		AppDriver.clickText(screens.root(), "我知道了");

		dir.mkdirs();
		File log = new File(dir, "crash-2026-12-16.log");
		try (FileOutputStream out = new FileOutputStream(log)) {
			out.write("java.lang.NullPointerException at Home".getBytes(StandardCharsets.UTF_8));
		}
		assertTrue(AppDriver.clickText(screens.top().getWindow().getDecorView(), "系统诊断（上传错误日志）"));
		screens.settle(100);
		ListView dates = (ListView) AppDriver.find(screens.root(), ListView.class);
		assertEquals(1, dates.getAdapter().getCount());
		assertEquals("2026-12-16", dates.getAdapter().getItem(0).toString());
		((CheckBox) AppDriver.find(dates.getChildAt(0), CheckBox.class)).setChecked(true);
		screens.root().findViewById(R.id.upload).performClick();
		for (int i = 0; i < 100 && log.exists(); i++) {
			screens.settle(50);
		}
		screens.settle(100);
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
		assertFalse("the date list closes", ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(log.exists());
		List<JsonObject> logs = AppDriver.stored("clientLogs");
		assertEquals(1, logs.size());

		// a tapped date row (not its box) uploads that date's log
		File next = new File(dir, "crash-2026-12-17.log");
		try (FileOutputStream out = new FileOutputStream(next)) {
			out.write("java.lang.IllegalStateException at Post".getBytes(StandardCharsets.UTF_8));
		}
		assertTrue(AppDriver.clickText(screens.top().getWindow().getDecorView(), "系统诊断（上传错误日志）"));
		screens.settle(100);
		dates = (ListView) AppDriver.find(screens.root(), ListView.class);
		assertEquals("2026-12-17", dates.getAdapter().getItem(0).toString());
		dates.performItemClick(dates.getChildAt(0), 0, 0);
		assertFalse("the date list closes", ShadowAlertDialog.getLatestAlertDialog().isShowing());
		for (int i = 0; i < 100 && next.exists(); i++) {
			screens.settle(50);
		}
		assertFalse(next.exists());
		assertEquals(2, AppDriver.stored("clientLogs").size());
	}

	@Test
	public void feedbackIsSentFromItsButtonAndEmptyTextIsRefused() throws Exception {
		screens.start(new Intent(app, FeedBackDemoActivity.class));
		assertTrue(AppDriver.clickText(screens.root(), "大众版意见反馈"));
		screens.settle(100);
		Activity feedback = screens.top();
		assertEquals(FeedBackAboutActivity.class, feedback.getClass());

		feedback.findViewById(R.id.save_edit).performClick();
		assertNotNull(AppDriver.findByText(feedback.getWindow().getDecorView(), "请完善信息"));
		assertTrue(AppDriver.stored("feedbackSys").isEmpty());

		EditText text = (EditText) feedback.findViewById(R.id.editTextContent);
		text.setText("天气页面打不开");
		feedback.findViewById(R.id.save_edit).performClick();
		for (int i = 0; i < 100 && AppDriver.stored("feedbackSys").isEmpty(); i++) {
			screens.settle(50);
		}
		screens.settle(100);
		List<JsonObject> sent = AppDriver.stored("feedbackSys");
		assertEquals(1, sent.size());
		assertEquals("天气页面打不开", sent.get(0).get("msg").getAsString());
		assertEquals(1, sent.get(0).get("comefrom").getAsInt());
		assertEquals("", text.getText().toString());
	}

	@Test
	public void channelAndNewsModuleChoicesAreSavedAndReadBack() {
		// channels: move one from the other list to the user's and come back
		Activity demo = screens.start(new Intent(app, CustomizationDemoActivity.class));
		demo.findViewById(R.id.customization).performClick();
		screens.settle(100);
		assertEquals(CustomizationMainActivity.class, screens.top().getClass());
		GridView other = (GridView) screens.top().findViewById(R.id.otherGridView);
		String moved = (String) other.getAdapter().getItem(0);
		clickItem(other, 0);
		screens.back();
		TextView module = (TextView) demo.findViewById(R.id.module);
		assertTrue(module.getText().toString(), module.getText().toString().contains(moved));
		Activity again = screens.start(new Intent(app, CustomizationDemoActivity.class));
		assertTrue(((TextView) again.findViewById(R.id.module)).getText().toString().contains(moved));

		// news modules: uncheck 热点 and save from the title bar's back button
		Activity news = screens.start(new Intent(app, NewsModuleActivity.class));
		GridView grid = (GridView) news.findViewById(com.dordanix.galsazo_normal.R.id.gv_news_module);
		View hot = grid.getChildAt(1);
		assertEquals("热点", ((TextView) hot.findViewById(com.dordanix.galsazo_normal.R.id.item_tv)).getText().toString());
		hot.findViewById(com.dordanix.galsazo_normal.R.id.item_checkbox).performClick();
		news.findViewById(com.dordanix.galsazo_normal.R.id.iv_left).performClick();
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		screens.settle(100);
		assertEquals(NewsActivity.class, screens.top().getClass());

		Activity reopened = screens.start(new Intent(app, NewsModuleActivity.class));
		GridView grid2 = (GridView) reopened.findViewById(com.dordanix.galsazo_normal.R.id.gv_news_module);
		assertFalse(((CheckBox) grid2.getChildAt(1).findViewById(com.dordanix.galsazo_normal.R.id.item_checkbox)).isChecked());
		assertTrue(((CheckBox) grid2.getChildAt(0).findViewById(com.dordanix.galsazo_normal.R.id.item_checkbox)).isChecked());
	}

	@Test
	public void pushTagsAreSetAtStartAndAPushedMessageBecomesANotification() {
		OptsharepreInterface pres = new OptsharepreInterface(app);
		pres.putPres("province", "河南省");
		pres.putPres("city", "郑州市");
		pres.putPres("account", "zhangsan");
		pres.putPres("guid", "u-farmer-01");
		pres.putPres("roleid", "61");
		pres.putPres("mobileNumber", "13800138001");
		pres.putPres("userareaid", "410102");
		screens.start(new Intent(app, com.dordanix.galsazo_normal.ui.GalsazoMainActivity.class));
		List<String> jpush = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPush")) {
			jpush.add(item.msg);
		}
		assertTrue(jpush.toString(), jpush.contains("tags #2: [河南省, 郑州市]"));
		assertTrue(jpush.toString(), jpush.contains("alias #1: u-farmer-01"));
		assertTrue(jpush.toString(), jpush.contains("tags #2: [河南省, 郑州市, role_61, area_410102]"));

		Bundle extras = new Bundle();
		extras.putString(JPushInterface.EXTRA_EXTRA, "{\"infoType\":1,\"guid\":\"tw-9\",\"tel\":\"13800138002\",\"desName\":\"孙建国\"}");
		extras.putString(JPushInterface.EXTRA_MESSAGE, "有新的作业信息");
		PushMsgBean msg = PushMsgUtil.getPushMsg(app, extras);
		assertEquals("tw-9", msg.getGuid());
		assertEquals("有新的作业信息", msg.getPushMsg());
		assertEquals(PushMsgCode.JobInfo.getCode(), msg.getInfoType());
		PushMsgUtil.notify(app, PushMsgCode.JobInfo.getName(), msg.getPushMsg(), new Intent(app, PushNoticeActivity.class), R.drawable.ic_launcher_orange);
		List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, shown.size());
		assertEquals("有新的作业信息", shadowOf(shown.get(0)).getContentText().toString());
	}

	@Test
	public void theTwoModuleLaunchersOpenTheirScreens() {
		// both are launcher entries, labelled with their titles; the app's own launcher stays first
		assertEquals(com.dordanix.galsazo_normal.ui.GalsazoMainActivity.class.getName(),
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
		screens.start(launcherEntry("主页面"));
		assertTrue(AppDriver.clickText(screens.root(), "标题栏"));
		screens.settle(100);
		assertEquals(TitleBarActivity.class, screens.top().getClass());
		screens.back();
		assertTrue(AppDriver.clickText(screens.root(), "字典类"));
		screens.settle(100);
		assertEquals(DictionaryClassDemo.class, screens.top().getClass());

		Activity grid = screens.start(launcherEntry("主页面(封装为GridView)"));
		assertEquals(MainActivity2.class, grid.getClass());
		GridView gv = (GridView) grid.findViewById(R.id.gridview);
		clickItem(gv, 15);
		assertEquals(DialogDemoActivity.class, screens.top().getClass());
		// its feedback button opens the feedback screen
		assertTrue(AppDriver.clickText(screens.root(), "意见反馈"));
		screens.settle(100);
		assertEquals(FeedBackAboutActivity.class, screens.top().getClass());
	}

	// ---- helpers ----

	/** The launcher's intent for the app's entry with that label. */
	private Intent launcherEntry(String label) {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(main, 0)) {
			if (label.equals(entry.loadLabel(app.getPackageManager()).toString())) {
				return new Intent(main).setClassName(app, entry.activityInfo.name);
			}
		}
		throw new AssertionError("no launcher entry " + label);
	}

	private void clickItem(AdapterView<?> list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		screens.settle(100);
	}
}
