package com.dordanix.galsazo_normal.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.dordanix.galsazo_normal.AppDriver;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.NewsActivity;
import com.dordanix.galsazo_normal.ui.VideoActivity;
import com.dordanix.galsazo_normal.util.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 农机资讯 (Home's "更多 >"): six channel tabs, a news item opens its page, 模块定制 picks the tabs;
 * 黄豆视频 items open the video page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

	@After
	public void tearDown() {
		AppDriver.tearDown();
	}

	/** The page web view of the pager's current item. */
	private static WebView currentPage(FragmentActivity activity) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
		Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
		return (WebView) f.getView().findViewById(R.id.webview);
	}

	@Test
	public void sixTabsLoadTheirChannelsAndAnItemOpensItsPage() {
		AppDriver.Screens screens = AppDriver.startApp(false);
		assertTrue(AppDriver.clickText(screens.root(), "更多 >"));
		screens.settle(300);
		NewsActivity news = (NewsActivity) screens.top();
		ViewPager pager = (ViewPager) news.findViewById(R.id.view_pager);
		assertEquals(6, pager.getAdapter().getCount());

		String[] titles = { "今日推荐", "最新资讯", "政策法规", "企业风采", "技术规范", "展会信息" };
		String[] channels = { "188", "190", "181", "196", "185", "182" };
		List<String> loaded = new ArrayList<>();
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], pager.getAdapter().getPageTitle(i).toString());
			pager.setCurrentItem(i);
			screens.settle(100);
			loaded.add(shadowOf(currentPage(news)).getLastLoadedUrl());
		}
		for (int i = 0; i < channels.length; i++) {
			assertEquals(Constants.newsUrls + channels[i], loaded.get(i));
		}

		// on 政策法规, a tapped item opens its page titled with the channel
		pager.setCurrentItem(2);
		screens.settle(100);
		WebView page = currentPage(news);
		String item = "http://www.agri-portal.example/policy/2001.htm";
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, item));
		screens.settle(300);
		assertEquals(WebViewActivity.class, screens.top().getClass());
		assertNotNull(AppDriver.findByText(screens.root(), "政策法规"));
		assertEquals(item, shadowOf((WebView) screens.top().findViewById(R.id.webview)).getLastLoadedUrl());

		// 模块定制 (the 定制 button): with 热点 unchecked, back on its title bar saves and restarts the
		// news screen, which (by its launch mode) reaches the open one and takes the saved channels as its tabs
		screens.back();
		screens.click("定制");
		Activity modules = screens.top();
		assertEquals(NewsModuleActivity.class, modules.getClass());
		((GridView) modules.findViewById(R.id.gv_news_module)).getChildAt(1).findViewById(R.id.item_checkbox).performClick();
		modules.findViewById(R.id.iv_left).performClick();
		screens.settle(300);
		assertEquals(news, screens.top());
		pager = (ViewPager) news.findViewById(R.id.view_pager);
		List<String> tabs = new ArrayList<>();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			tabs.add(pager.getAdapter().getPageTitle(i).toString());
		}
		assertEquals(Arrays.asList("推荐", "政策", "展会", "培训", "作业", "技术"), tabs);
		// the tab strip shows the new titles over the new pages
		ViewGroup strip = (ViewGroup) ((ViewGroup) news.findViewById(R.id.category_strip)).getChildAt(0);
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < strip.getChildCount(); i++) {
			shown.add(((TextView) strip.getChildAt(i)).getText().toString());
		}
		assertEquals(tabs, shown);
	}

	@Test
	public void aVideoItemOpensTheVideoPageWithItsChannel() {
		AppDriver.Screens screens = AppDriver.startApp(false);
		assertTrue(AppDriver.clickText(screens.root(), "黄豆视频"));
		screens.settle(300);
		VideoActivity videos = (VideoActivity) screens.top();
		ViewPager pager = (ViewPager) videos.findViewById(R.id.view_pager);
		pager.setCurrentItem(2);
		screens.settle(100);
		WebView page = currentPage(videos);
		assertEquals(Constants.videoUrls + "190", shadowOf(page).getLastLoadedUrl());

		String clip = "http://www.agri-portal.example/video/31.htm";
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, clip));
		screens.settle(300);
		assertEquals(WebViewForVideoActivity.class, screens.top().getClass());
		assertNotNull(AppDriver.findByText(screens.root(), "农机视频"));
		assertEquals(clip, shadowOf((WebView) screens.top().findViewById(R.id.video_webview)).getLastLoadedUrl());
	}
}
