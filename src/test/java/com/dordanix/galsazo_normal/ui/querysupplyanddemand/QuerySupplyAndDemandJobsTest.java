package com.dordanix.galsazo_normal.ui.querysupplyanddemand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dordanix.galsazo.modulepackage.findFarmWork.bean.LatLngModel;
import com.dordanix.galsazo_normal.AppDriver;
import com.dordanix.galsazo_normal.route.RouteWebviewActivity;
import com.dordanix.galsazo_normal.ui.findfarmwork.FindNewsTypeActivity;
import com.dordanix.galsazo_normal.ui.findfarmwork.QueryContionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** 查供需: buy and sell listings by goods kind, service co-operatives, their detail pages. */
@RunWith(RobolectricTestRunner.class)
public class QuerySupplyAndDemandJobsTest {

	private AppDriver.Screens screens;

	@After
	public void tearDown() {
		AppDriver.tearDown();
	}

	@Test
	public void supplyListingsFilteredByKindAndOneShown() {
		screens = AppDriver.startApp(true);
		screens.click("查供需");
		assertEquals(QuerySupplyAndDemand.class, screens.top().getClass());
		screens.click("我要买");
		// offers (supply), newest first
		assertEquals(Arrays.asList("玉米玉米10吨", "化肥复合肥200袋"), screens.column("tv_title"));

		screens.click("筛选");
		assertEquals(QueryContionActivity.class, screens.top().getClass());
		screens.clickId("btn_surrounding_kinds");
		assertEquals(FindNewsTypeActivity.class, screens.top().getClass());
		screens.click("农产品");
		assertEquals("商品种类-农产品", screens.text("btn_surrounding_kinds"));
		screens.click("确定");
		assertEquals(QuerySupplyAndDemand.class, screens.top().getClass());
		assertEquals(Arrays.asList("玉米玉米10吨"), screens.column("tv_title"));

		screens.clickRow("玉米玉米10吨");
		assertEquals(SupplyAndDemandInfo.class, screens.top().getClass());
		assertEquals("玉米", screens.text("et_goods_name"));
		assertEquals("2400.0元", screens.text("et_goods_price"));
		screens.clickId("ll_daohang");
		assertEquals(RouteWebviewActivity.class, screens.top().getClass());
	}

	@Test
	public void demandsAndServiceCooperatives() {
		screens = AppDriver.startApp(true);
		screens.click("查供需");
		screens.click("我要卖");
		assertEquals(Arrays.asList("种子小麦种子500公斤"), screens.column("tv_title"));
		screens.titleBack();
		screens.click("找服务");
		assertEquals(Arrays.asList("中牟县丰收农机合作社", "金水区惠农农机合作社"), screens.column("tv_name"));
		// each row shows how far the co-operative is from the device
		assertEquals(Arrays.asList("32千米", "7千米"), screens.column("tv_distance"));
		screens.clickRow("金水区惠农农机合作社");
		assertEquals(ServiceDetailActivity.class, screens.top().getClass());
		assertEquals("http://portal.example/mhzs/10006", shadowOf(AppDriver.find(screens.root(), WebView.class)).getLastLoadedUrl());
		// 导航 routes to the co-operative's position
		screens.clickId("ll_daohang");
		assertEquals(RouteWebviewActivity.class, screens.top().getClass());
		LatLngModel end = screens.top().getIntent().getParcelableExtra("endpoint");
		assertEquals(34.79, end.getLatitude(), 1e-6);
		assertEquals(113.68, end.getLongitude(), 1e-6);
	}
}
