package com.dordanix.galsazo_normal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.findFarmWork.activity.FindFarmWorkListActivity;
import com.dordanix.galsazo.modulepackage.xzqh.activity.XzqhActivityNewSdk;
import com.dordanix.galsazo_normal.AppDriver;
import com.dordanix.galsazo_normal.ui.findmachinist.FindMachinist;
import com.dordanix.galsazo_normal.ui.machinehome.MachineHome;
import com.dordanix.galsazo_normal.ui.news.WebViewActivity;
import com.dordanix.galsazo_normal.ui.operationguid.OperationGuidNewActivity;
import com.dordanix.galsazo_normal.ui.querysupplyanddemand.QuerySupplyAndDemand;
import com.dordanix.galsazo_normal.ui.querysurrounding.QuerySurrounding;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Home tab's jobs: module grid, location line, news and carousel pages, update check, video channels. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

	private static final String NEWS_URL = "http://www.agri-portal.example/mobileNjzx.jspx?channelId=188";
	private static final String CAROUSEL_URL = "http://www.agri-portal.example/m_img.jspx";

	@After
	public void tearDown() {
		System.clearProperty("stubserver.data");
	}

	private static View byId(AppDriver.Screens screens, String name) {
		Activity shown = screens.shownActivity();
		return shown.findViewById(shown.getResources().getIdentifier(name, "id", shown.getPackageName()));
	}

	@Test
	public void homeShowsTheDistrictSavesThePositionAndOpensLinksOfBothPages() {
		AppDriver.Screens screens = AppDriver.startApp(false);
		assertTrue(screens.shownActivity() instanceof HomeActivity);
		assertNotNull(AppDriver.findByText(screens.root(), "金水区"));

		OptsharepreInterface sp = new OptsharepreInterface(RuntimeEnvironment.getApplication());
		assertEquals("34.7466", sp.getPres("nowLat"));
		assertEquals("113.6254", sp.getPres("nowLon"));
		assertEquals("郑州市", sp.getPres("city"));
		assertEquals("金水区", sp.getPres("bd_describ"));
		assertEquals("1", sp.getPres("bddwSuccess"));

		// both pages answered 200, so they load and no error layout shows
		WebView news = (WebView) byId(screens, "webview");
		WebView carousel = (WebView) byId(screens, "wv_lunbo");
		assertEquals(NEWS_URL, shadowOf(news).getLastLoadedUrl());
		assertEquals(CAROUSEL_URL, shadowOf(carousel).getLastLoadedUrl());
		assertFalse(byId(screens, "error_includelayout").isShown());

		// a link tap in the news page opens the article with the page's title
		String article = "http://www.agri-portal.example/news/1001.htm";
		assertTrue(shadowOf(news).getWebViewClient().shouldOverrideUrlLoading(news, article));
		screens.settle(300);
		assertEquals(WebViewActivity.class, screens.top().getClass());
		assertNotNull(AppDriver.findByText(screens.root(), "今日推荐"));
		assertEquals(article, shadowOf((WebView) byId(screens, "webview")).getLastLoadedUrl());
		screens.back();

		// a carousel tap opens its target titled 广告
		assertTrue(shadowOf(carousel).getWebViewClient().shouldOverrideUrlLoading(carousel, "http://www.agri-portal.example/ad/7.htm"));
		screens.settle(300);
		assertEquals(WebViewActivity.class, screens.top().getClass());
		assertNotNull(AppDriver.findByText(screens.root(), "广告"));
	}

	@Test
	public void eachModuleOfTheGridOpensItsScreen() {
		AppDriver.Screens screens = AppDriver.startApp(false);
		String[] names = { "找农活", "找机手", "查周边", "查供需", "农机之家", "黄豆视频", "作业指南", "服务热线" };
		Class<?>[] screensOf = { FindFarmWorkListActivity.class, FindMachinist.class, QuerySurrounding.class, QuerySupplyAndDemand.class,
				MachineHome.class, VideoActivity.class, OperationGuidNewActivity.class, XzqhActivityNewSdk.class };
		for (int i = 0; i < names.length; i++) {
			assertTrue(names[i], AppDriver.clickText(screens.root(), names[i]));
			screens.settle(300);
			assertEquals(names[i], screensOf[i], screens.top().getClass());
			screens.top().finish();
			screens.settle(100);
			assertTrue(screens.shownActivity() instanceof HomeActivity);
		}
	}

	@Test
	public void videoChannelsFetchedAtStartFillTheVideoScreen() {
		AppDriver.Screens screens = AppDriver.startApp(false);
		assertTrue(new OptsharepreInterface(RuntimeEnvironment.getApplication()).getPres("channellist").contains("农机视频"));
		AppDriver.clickText(screens.root(), "黄豆视频");
		screens.settle(300);
		assertEquals(VideoActivity.class, screens.top().getClass());
		for (String channel : new String[] { "农机资讯", "政策法规", "农机视频" }) {
			assertNotNull(channel, AppDriver.findByText(screens.root(), channel));
		}
		assertFalse(byId(screens, "tv_no_data").isShown());
	}

	@Test
	public void noUpdateIsOfferedWhenTheServerHasTheInstalledVersion() {
		AppDriver.Screens screens = AppDriver.startApp(false);
		assertFalse(byId(screens, "rlUpdateNotice").isShown());
		assertFalse(((MyApp) RuntimeEnvironment.getApplication()).getIsUpdate());
	}

	@Test
	public void aNewerVersionShowsTheBannerWhoseTapOffersTheDownload() throws IOException {
		// version 65 for this app (group 1); a still newer one for another app (group 2) is not ours
		useVersions("{\"1\": [{\"guid\": \"v-1-64\", \"versionNO\": \"64\", \"content\": \"1.0\", \"coercive\": 0},"
				+ " {\"guid\": \"v-1-65\", \"versionNO\": \"65\", \"content\": \"1.1\", \"coercive\": 0}],"
				+ " \"2\": [{\"guid\": \"v-2-90\", \"versionNO\": \"90\", \"content\": \"9.0\", \"coercive\": 1}]}");
		AppDriver.Screens screens = AppDriver.startApp(false);
		View banner = byId(screens, "rlUpdateNotice");
		assertTrue(banner.isShown());
		assertEquals("1.1", ((MyApp) RuntimeEnvironment.getApplication()).getNewVername());
		assertFalse(new OptsharepreInterface(RuntimeEnvironment.getApplication()).getPres("checkTime").isEmpty());

		byId(screens, "tvUpdateTitle").performClick();
		screens.settle(100);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertNotNull(AppDriver.findByText(dialog.getWindow().getDecorView(), "当前版本:1.0,发现新版本1.1请下载更新"));
		dialog.dismiss();

		byId(screens, "ivClose").performClick();
		assertFalse(banner.isShown());
	}

	@Test
	public void aForcedNewerVersionAsksAtOnceAndAnOlderOneIsIgnored() throws IOException {
		useVersions("{\"1\": [{\"guid\": \"v-1-70\", \"versionNO\": \"70\", \"content\": \"2.0\", \"coercive\": 1}]}");
		AppDriver.Screens screens = AppDriver.startApp(false);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertNotNull(AppDriver.findByText(dialog.getWindow().getDecorView(), "当前版本:1.0,发现新版本2.0请下载更新"));
		assertNotNull(AppDriver.findByText(dialog.getWindow().getDecorView(), "退出"));

		useVersions("{\"1\": [{\"guid\": \"v-1-63\", \"versionNO\": \"63\", \"content\": \"0.9\", \"coercive\": 1}]}");
		screens = AppDriver.startApp(false);
		assertFalse(byId(screens, "rlUpdateNotice").isShown());
	}

	/** Starts the next server on a copy of the data files whose version table is the given one. */
	private static void useVersions(String json) throws IOException {
		Path dir = Files.createTempDirectory("job9-data");
		for (File f : new File("stubs/data/server").listFiles()) {
			Files.copy(f.toPath(), dir.resolve(f.getName()));
		}
		Files.write(dir.resolve("versions.json"), json.getBytes(StandardCharsets.UTF_8));
		System.setProperty("stubserver.data", dir.toString());
	}
}
