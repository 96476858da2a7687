package com.dordanix.galsazo_normal.ui.yellowpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;

import com.dordanix.galsazo.modulepackage.xzqh.activity.XzqhActivityNewSdk;
import com.dordanix.galsazo.modulepackage.xzqh.db.XzqhBeanHelper;
import com.dordanix.galsazo_normal.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home's 服务热线: area picker, then the service organisations of the picked area; re-picking reloads. */
@RunWith(RobolectricTestRunner.class)
public class YellowPageJobsTest {

	@After
	public void tearDown() {
		AppDriver.tearDown();
	}

	private static void click(AppDriver.Screens screens, String text) {
		assertTrue(text, AppDriver.clickText(screens.root(), text));
		screens.settle(300);
	}

	@Test
	public void pickedAreaListsItsOrganisationsAndRepickingReloads() {
		Context app = RuntimeEnvironment.getApplication();
		AppDriver.Screens screens = AppDriver.startApp(false);

		click(screens, "服务热线");
		assertEquals(XzqhActivityNewSdk.class, screens.top().getClass());
		click(screens, "河南");
		click(screens, "郑州");
		// the city's districts came from IAreaService and stay in the picker's table
		assertEquals(4, new XzqhBeanHelper(app).queryAllXzqhByPcode(410100).size());
		click(screens, "郑州"); // the city itself, first in its list
		assertEquals(YellowPage.class, screens.top().getClass());
		assertNotNull(AppDriver.findByText(screens.root(), "郑州市农机技术推广站"));
		assertNotNull(AppDriver.findByText(screens.root(), "0371-67100003"));
		assertNotNull(AppDriver.findByText(screens.root(), "中牟县农机服务中心"));
		assertNull(AppDriver.findByText(screens.root(), "开封市农机推广站"));

		// re-pick the province: its own and all its cities' organisations
		screens.shownActivity().findViewById(com.dordanix.galsazo_normal.R.id.tablelayout).performClick();
		screens.settle(300);
		assertEquals(XzqhActivityNewSdk.class, screens.top().getClass());
		click(screens, "河南");
		assertEquals(YellowPage.class, screens.top().getClass());
		assertNotNull(AppDriver.findByText(screens.root(), "河南省农业机械技术中心"));
		assertEquals(5, ((ListView) screens.top().findViewById(com.dordanix.galsazo_normal.R.id.listView)).getAdapter().getCount());

		// a city without organisations (the picker opens again at the top level)
		screens.shownActivity().findViewById(com.dordanix.galsazo_normal.R.id.tablelayout).performClick();
		screens.settle(300);
		click(screens, "河南");
		click(screens, "洛阳");
		click(screens, "洛阳"); // the city itself, before its district
		assertEquals(YellowPage.class, screens.top().getClass());
		assertNotNull(AppDriver.findByText(screens.root(), "暂无数据"));
		assertNotNull(AppDriver.findByText(screens.root(), "河南省 洛阳市"));

		// a municipality's district: 北京, its city 北京市, then 东城区 comes back
		screens.shownActivity().findViewById(com.dordanix.galsazo_normal.R.id.tablelayout).performClick();
		screens.settle(300);
		screens.top().findViewById(com.dordanix.galsazo.modulepackage.R.id.iv_left).performClick(); // up to the top level
		screens.settle(300);
		click(screens, "北京");
		// the section's heading also reads 北京市: tap the city in the grid
		assertTrue(AppDriver.clickText(screens.top().findViewById(com.dordanix.galsazo.modulepackage.R.id.xzqh_gridview_zxs), "北京市"));
		screens.settle(300);
		click(screens, "东城区");
		assertEquals(YellowPage.class, screens.top().getClass());
		assertNotNull(AppDriver.findByText(screens.root(), "北京市 北京市 东城区"));
	}
}
