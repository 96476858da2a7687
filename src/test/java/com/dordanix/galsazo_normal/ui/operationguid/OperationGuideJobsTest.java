package com.dordanix.galsazo_normal.ui.operationguid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dordanix.galsazo_normal.AppDriver;
import com.dordanix.galsazo_normal.R;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/** 作业指南: crop → province → city → figures, from the .jspx pages; the older guide screens open. */
@RunWith(RobolectricTestRunner.class)
public class OperationGuideJobsTest {

	@After
	public void tearDown() {
		AppDriver.tearDown();
	}

	private static void click(AppDriver.Screens screens, String text) {
		assertTrue(text, AppDriver.clickText(screens.root(), text));
		screens.settle(400);
	}

	/** The title bar's back arrow: from the figures or a list, back to the crops. */
	private static void titleBack(AppDriver.Screens screens) {
		View bar = screens.top().findViewById(R.id.title);
		((View) ReflectionHelpers.getField(bar, "iv_left")).performClick();
		screens.settle(200);
	}

	@Test
	public void cropProvinceCityShowTheFiguresAndACropWithoutDataSaysSo() {
		AppDriver.Screens screens = AppDriver.startApp(false);
		click(screens, "作业指南");
		assertEquals(OperationGuidNewActivity.class, screens.top().getClass());

		// early rice has no figures anywhere
		click(screens, "早稻");
		assertNull(AppDriver.findByText(screens.root(), "河南"));
		assertTrue(AppDriver.toastTexts().contains("暂无数据"));

		click(screens, "小麦");
		assertNotNull(AppDriver.findByText(screens.root(), "山东"));
		click(screens, "河南");
		assertNotNull(AppDriver.findByText(screens.root(), "开封"));
		click(screens, "开封");
		assertNotNull(AppDriver.findByText(screens.root(), "4200000"));
		assertNotNull(AppDriver.findByText(screens.root(), "7800"));
		assertNotNull(AppDriver.findByText(screens.root(), "58"));

		// back to the crops; a crop without figures leaves no cities of the earlier pick
		titleBack(screens);
		click(screens, "小麦");
		click(screens, "河南");
		click(screens, "早稻");
		assertNull(AppDriver.findByText(screens.root(), "开封"));
		// maize has figures for Zhengzhou only
		click(screens, "玉米");
		click(screens, "河南");
		assertNotNull(AppDriver.findByText(screens.root(), "郑州"));
		assertNull(AppDriver.findByText(screens.root(), "开封"));
	}

	@Test
	public void theOlderGuideScreensOpenByExplicitStart() {
		AppDriver.startServer();
		Context app = RuntimeEnvironment.getApplication();
		AppDriver.Screens screens = new AppDriver.Screens();
		screens.start(new Intent(app, OperationGuid.class));
		assertEquals(OperationGuid.class, screens.top().getClass());
		Intent loc = new Intent(app, LocProvince.class);
		loc.putExtra("kinds", 0);
		loc.putExtra("year", "2016");
		loc.putExtra("cityList", new ArrayList<>());
		screens.start(loc);
		assertEquals(LocProvince.class, screens.top().getClass());
	}
}
