package com.dordanix.galsazo_normal.ui.querysurrounding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;

import com.cyvonia.galsazo.emc.service.EmcSubscriptionServiceI;
import com.dordanix.galsazo_normal.AppDriver;
import com.dordanix.galsazo_normal.route.RouteWebviewActivity;
import com.dordanix.galsazo_normal.ui.findfarmwork.FindNewsTypeActivity;
import com.dordanix.galsazo_normal.ui.findfarmwork.QueryContionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import emc.client.NaispWsContextEmc;

/** 查周边: organisations near the device from the server, petrol stations and banks from the POI search, their detail pages, the filter. */
@RunWith(RobolectricTestRunner.class)
public class QuerySurroundingJobsTest {

	private AppDriver.Screens screens;

	@After
	public void tearDown() {
		AppDriver.tearDown();
	}

	@Test
	public void cooperativesNearbyFollowAndShareOne() {
		screens = AppDriver.startApp(true);
		screens.click("查周边");
		assertEquals(QuerySurrounding.class, screens.top().getClass());
		screens.click("合作社");
		assertEquals(Arrays.asList("金水区惠农农机合作社", "中牟县丰收农机合作社"), screens.column("tv_name"));

		screens.clickRow("中牟县丰收农机合作社");
		assertEquals(surroundingNewDetailActivity.class, screens.top().getClass());
		WebView web = AppDriver.find(screens.root(), WebView.class);
		assertEquals("http://mobile.farmportal.example/mhzs/10005", shadowOf(web).getLastLoadedUrl());
		assertEquals("关注", screens.text("tv_gz"));
		screens.clickId("ll_shoucang");
		assertEquals("已关注", AppDriver.toast());
		assertEquals("取消关注", screens.text("tv_gz"));
		assertNotNull(NaispWsContextEmc.getContext("http://api.service.example/WebService/request")
				.getManager(EmcSubscriptionServiceI.class, 10000).findBydesGuidAndaddPersonGuid("u-coop-01", "u-farmer-01"));

		screens.clickId("ll_share");
		screens.clickRow("复制链接");
		ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("http://mobile.farmportal.example/mhzs/10005", clip.getText().toString());

		screens.clickId("ll_daohang");
		assertEquals(RouteWebviewActivity.class, screens.top().getClass());
	}

	@Test
	public void petrolStationsFromThePoiSearch() {
		screens = AppDriver.startApp(true);
		screens.click("查周边");
		screens.click("加油站");
		// within 20 km, nearest first; the one in 新郑 is farther
		assertEquals(Arrays.asList("中国石化加油站(花园路站)", "中国石化加油站(西三环站)", "中国石油加油站(中州大道站)"), screens.column("tv_name"));
		screens.clickRow("中国石化加油站(西三环站)");
		assertEquals(SurroundingOtherDetailActivity.class, screens.top().getClass());
		assertEquals("中国石化加油站(西三环站)", screens.text("et_goods_shuxing"));
		assertEquals("0371-67880003", screens.text("et_goods_phone"));
		assertEquals("河南省郑州市中原区西三环路96号", screens.text("et_good_count_address"));
		screens.clickId("ll_daohang");
		assertEquals(RouteWebviewActivity.class, screens.top().getClass());
	}

	@Test
	public void dealersFilteredByInitialAndBackToTheKinds() {
		screens = AppDriver.startApp(true);
		screens.click("查周边");
		screens.click("经销商");
		assertEquals(Arrays.asList("郑州东方农机销售公司", "开封丰泽农机商贸"), screens.column("tv_name"));
		screens.click("筛选");
		assertEquals(QueryContionActivity.class, screens.top().getClass());
		screens.click("首字母");
		assertEquals(FindNewsTypeActivity.class, screens.top().getClass());
		screens.click("K");
		assertEquals("首字母-K", screens.text("btngoodsKinds"));
		screens.click("确定");
		assertEquals(QuerySurrounding.class, screens.top().getClass());
		assertEquals(Arrays.asList("开封丰泽农机商贸"), screens.column("tv_name"));

		// the title's back leaves the list for the kinds
		View titleBar = AppDriver.findByIdName(screens.root(), "title");
		((View) ReflectionHelpers.getField(titleBar, "iv_left")).performClick();
		screens.settle(200);
		assertEquals(QuerySurrounding.class, screens.top().getClass());
		assertNotNull(AppDriver.findByText(screens.root(), "银行"));
	}

	@Test
	public void withoutLocationPermissionTheSystemAsksAndADenialShowsTheSettingsDialog() {
		AppDriver.startServer();
		screens = new AppDriver.Screens();
		Activity surrounding = screens.start(new Intent(RuntimeEnvironment.getApplication(), QuerySurrounding.class));
		ShadowActivity.PermissionsRequest asked = shadowOf(surrounding).getLastRequestedPermission();
		assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(asked.requestedPermissions));
		surrounding.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] { PackageManager.PERMISSION_DENIED });
		screens.settle(300);
		assertNotNull(AppDriver.findByText(screens.root(), "由于您已经关闭位置权限，农机直通车部分功能将会出现异常，是否打开定位权限？"));
		screens.click("去设置");
		Intent settings = screens.outsideIntents().get(screens.outsideIntents().size() - 1);
		assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(), settings.getDataString());
	}
}
