package com.dordanix.galsazo_normal.ui.findmachinist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.cyvonia.galsazo.emc.service.EmcSubscriptionServiceI;
import com.dordanix.galsazo_normal.AppDriver;
import com.dordanix.galsazo_normal.route.RouteWebviewActivity;
import com.dordanix.galsazo_normal.ui.findfarmwork.QueryContionActivity;
import com.dordanix.galsazo_normal.ui.mine.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import emc.client.NaispWsContextEmc;

/** 找机手: nearby operators by distance, the filter with machine kind and service range, the operator's record with follow, call and route. */
@RunWith(RobolectricTestRunner.class)
public class FindMachinistJobsTest {

	private AppDriver.Screens screens;

	@After
	public void tearDown() {
		AppDriver.tearDown();
	}

	@Test
	public void nearbyOperatorsFilterAndFollowOne() throws Exception {
		screens = AppDriver.startApp(true);
		screens.click("找机手");
		assertEquals(FindMachinist.class, screens.top().getClass());
		// nearest first: 王师傅 (金水区), 李师傅 (中牟县), 赵师傅 (开封)
		assertEquals(listOf("王师傅", "李师傅", "赵师傅"), screens.column("tv_name"));

		screens.click("筛选");
		assertEquals(QueryContionActivity.class, screens.top().getClass());
		screens.clickId("btn_findmachinist_module_range");
		assertEquals(MyBusRangeActivity.class, screens.top().getClass());
		screens.click("收获机械");
		screens.click("确定");
		assertEquals("收获机械", screens.text("btn_findmachinist_module_range"));
		screens.clickId("btn_findmachinist_service_range");
		assertEquals(MyServiceRangActivity.class, screens.top().getClass());
		screens.click("玉米");
		screens.click("确定");
		assertEquals("玉米", screens.text("btn_findmachinist_service_range"));
		screens.click("确定");
		// harvesters that work maize: only 李师傅
		assertEquals(FindMachinist.class, screens.top().getClass());
		assertEquals(listOf("李师傅"), screens.column("tv_name"));

		screens.clickRow("李师傅");
		assertEquals(FindMachinistInfo.class, screens.top().getClass());
		assertEquals("李师傅", screens.text("et_name"));
		assertEquals("收割,耕地\n小麦,玉米", screens.text("et_service_scope"));
		assertTrue(screens.text("et_car_scope"), screens.text("et_car_scope").contains("轮式谷物联合收割机"));
		assertEquals("关注", screens.text("tvgz"));

		screens.clickId("ll_shoucang");
		assertEquals("已关注", AppDriver.toast());
		assertEquals("取消关注", screens.text("tvgz"));
		assertNotNull(subscriptions().findBydesGuidAndaddPersonGuid("u-driver-01", "u-farmer-01"));

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		screens.clickId("ll_bohao");
		screens.click("是");
		Intent call = screens.outsideIntents().get(screens.outsideIntents().size() - 1);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800138002", call.getDataString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		screens.clickId("ll_daohang");
		assertEquals(RouteWebviewActivity.class, screens.top().getClass());
	}

	@Test
	public void noSavedPositionShowsTheEmptyTip() {
		// no fix saved yet: the screen asks with the stored default position and shows the empty tip
		AppDriver.startServer();
		screens = new AppDriver.Screens();
		screens.start(new Intent(RuntimeEnvironment.getApplication(), FindMachinist.class));
		assertEquals(FindMachinist.class, screens.top().getClass());
		assertEquals(View.VISIBLE, screens.top().findViewById(com.dordanix.galsazo_normal.R.id.addTipInfonjq).getVisibility());
	}

	@Test
	public void unfollowAnOperator() throws Exception {
		screens = AppDriver.startApp(true);
		subscriptions().addSubscription(follow("u-driver-02", "u-farmer-01"));
		screens.click("找机手");
		screens.clickRow("王师傅");
		assertEquals("取消关注", screens.text("tvgz"));
		screens.clickId("ll_shoucang");
		assertEquals("已取消关注", AppDriver.toast());
		assertEquals("关注", screens.text("tvgz"));
		assertNull(subscriptions().findBydesGuidAndaddPersonGuid("u-driver-02", "u-farmer-01"));
	}

	@Test
	public void detailActionsAskForLogin() {
		screens = AppDriver.startApp(false);
		screens.click("找机手");
		screens.clickRow("赵师傅");
		for (String id : new String[] {"ll_shoucang", "ll_bohao", "ll_daohang"}) {
			screens.clickId(id);
			assertEquals("请先登录", AppDriver.toast());
			assertEquals(LoginActivity.class, screens.top().getClass());
			screens.top().finish();
			screens.settle(100);
		}
		assertEquals(FindMachinistInfo.class, screens.top().getClass());
	}

	// ---- helpers ----

	private static EmcSubscriptionServiceI subscriptions() {
		return NaispWsContextEmc.getContext("http://api.service.example/WebService/request").getManager(EmcSubscriptionServiceI.class, 10000);
	}

	private static com.cyvonia.galsazo.emc.bean.EmcSubscriptionBean follow(String des, String me) {
		com.cyvonia.galsazo.emc.bean.EmcSubscriptionBean b = new com.cyvonia.galsazo.emc.bean.EmcSubscriptionBean();
		b.setGuid(java.util.UUID.randomUUID().toString());
		b.setCreateDate(new java.util.Date());
		b.setDesGuid(des);
		b.setAddPersonGuid(me);
		return b;
	}

	private static List<String> listOf(String... s) {
		return java.util.Arrays.asList(s);
	}
}
