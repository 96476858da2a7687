package com.dordanix.galsazo_normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.TabActivity;
import android.content.Context;

import com.dordanix.galsazo_normal.ui.HomeActivity;
import com.dordanix.galsazo_normal.ui.mine.NewMineActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the launcher's tab host with its four tabs, Home first, Mine on its tab. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@After
	public void tearDown() {
		AppDriver.tearDown();
	}

	@Test
	public void launcherShowsFourTabsWithHomeAndMineOnItsTab() {
		Context app = RuntimeEnvironment.getApplication();
		AppDriver.Screens screens = AppDriver.startApp(false);

		TabActivity host = (TabActivity) screens.top();
		assertEquals(4, host.getTabWidget().getTabCount());
		assertEquals(HomeActivity.class, screens.shownActivity().getClass());

		assertTrue(AppDriver.clickText(screens.root(), app.getString(R.string.tabBtnAbout)));
		screens.settle(300);
		assertEquals(NewMineActivity.class, screens.shownActivity().getClass());
	}
}
