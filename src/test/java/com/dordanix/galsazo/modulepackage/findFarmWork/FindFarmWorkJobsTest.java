package com.dordanix.galsazo.modulepackage.findFarmWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.dordanix.galsazo_normal.AppDriver;
import com.dordanix.galsazo_normal.route.RouteWebviewActivity;
import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcTaskWorkBean;
import com.cyvonia.galsazo.emc.service.messagePublish.EmcTaskWorkServiceI;
import com.dordanix.galsazo.modulepackage.findFarmWork.activity.FindFarmWorkDetailActivity;
import com.dordanix.galsazo.modulepackage.findFarmWork.activity.FindFarmWorkListActivity;
import com.dordanix.galsazo.modulepackage.findFarmWork.activity.FindTypeActivity;
import com.dordanix.galsazo.modulepackage.findFarmWork.activity.QueryContionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import emc.client.NaispWsContextEmc;

/** 找农活: farm work offered near the device, the filter by kind of work and crop, one offer with call and route. */
@RunWith(RobolectricTestRunner.class)
public class FindFarmWorkJobsTest {

	private AppDriver.Screens screens;

	@After
	public void tearDown() {
		AppDriver.tearDown();
	}

	@Test
	public void farmWorkFilteredByCropAndKindThenOneCalledAndRouted() {
		startApp();
		screens.click("找农活");
		assertEquals(FindFarmWorkListActivity.class, screens.top().getClass());
		// nearest first from the device's fix: 中原区, 中牟县, 开封
		assertEquals(Arrays.asList("收割小麦200.0亩", "耕地玉米500.0亩", "植保小麦300.0亩"), screens.column("tv_title"));
		// each poster's role before the contact
		assertEquals(Arrays.asList("种植户 张三", "合作社 孙社长", "农机手 赵师傅"), screens.column("tv_name"));

		screens.click("筛选");
		assertEquals(QueryContionActivity.class, screens.top().getClass());
		screens.clickId("btngoodsZhongLeis");
		assertEquals(FindTypeActivity.class, screens.top().getClass());
		screens.click("小麦");
		assertEquals("小麦", screens.text("btngoodsZhongLeis"));
		screens.click("确定");
		assertEquals(Arrays.asList("收割小麦200.0亩", "植保小麦300.0亩"), screens.column("tv_title"));

		screens.click("筛选");
		screens.clickId("btngoodsKinds");
		screens.click("收割");
		screens.click("确定");
		assertEquals(Arrays.asList("收割小麦200.0亩"), screens.column("tv_title"));

		screens.clickRow("收割小麦200.0亩");
		assertEquals(FindFarmWorkDetailActivity.class, screens.top().getClass());
		assertEquals("收割", screens.text("et_crop_harvest"));
		assertEquals("小麦", screens.text("et_crop_type"));
		assertEquals("200.0亩", screens.text("et_crop_size"));
		assertEquals("60.0元", screens.text("et_crop_price"));

		// calling asks for the call permission; once the user allows it the call is offered, and 是 places it
		screens.clickId("ll_bohao");
		ShadowActivity.PermissionsRequest asked = shadowOf(screens.top()).getLastRequestedPermission();
		assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(asked.requestedPermissions));
		screens.click("是");
		Intent call = screens.outsideIntents().get(screens.outsideIntents().size() - 1);
		assertEquals("tel:13800138001", call.getDataString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		screens.clickId("ll_daohang");
		assertEquals(RouteWebviewActivity.class, screens.top().getClass());
	}

	@Test
	public void noWorkOfThatKindShowsTheTip() {
		startApp();
		screens.click("找农活");
		screens.click("筛选");
		screens.clickId("btngoodsKinds");
		screens.click("灌溉");
		screens.click("确定");
		assertEquals(View.VISIBLE, screens.top().findViewById(idOf("addTipInfonjq")).getVisibility());
	}

	@Test
	public void pagesOfFifteen() {
		startApp();
		EmcTaskWorkServiceI works = NaispWsContextEmc.getContext("http://emc.service.example/WebService/request").getManager(EmcTaskWorkServiceI.class, 10000);
		for (int k = 0; k < 16; k++) {
			EmcTaskWorkBean w = new EmcTaskWorkBean();
			EmcDictionaryBean kind = new EmcDictionaryBean();
			kind.setCode(6);
			kind.setName("深松");
			w.setNewsTypeBean(kind);
			w.setMus(10 + k);
			w.setPrice(30);
			w.setStartDate(new Date());
			w.setEndDate(new Date(System.currentTimeMillis() + 86400000L));
			w.setLatitude(34.75);
			w.setLongitude(113.63);
			w.setAddPersonGuid("u-farmer-01");
			works.saveTaskWork(w);
		}
		screens.click("找农活");
		FindFarmWorkListActivity list = (FindFarmWorkListActivity) screens.top();
		assertEquals(15, ((List<?>) ReflectionHelpers.getField(list, "mList")).size());
		list.onLoadMore();
		screens.settle(300);
		assertEquals(19, ((List<?>) ReflectionHelpers.getField(list, "mList")).size());
		list.onLoadMore();
		screens.settle(300);
		assertNotNull(AppDriver.findByText(screens.root(), "没有更多"));
	}

	// ---- helpers ----

	/** Logged in, on a first run: no fix saved before the Home screen locates the device. */
	private void startApp() {
		screens = AppDriver.startApp(true);
	}

	private static int idOf(String name) {
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
	}
}
