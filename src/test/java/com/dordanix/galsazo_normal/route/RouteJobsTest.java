package com.dordanix.galsazo_normal.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.dordanix.galsazo.modulepackage.findFarmWork.bean.LatLngModel;
import com.dordanix.galsazo_normal.AppDriver;
import com.dordanix.galsazo_normal.R;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The route page a detail screen's route button opens: from the saved position to the endpoint. */
@RunWith(RobolectricTestRunner.class)
public class RouteJobsTest {

	@After
	public void tearDown() {
		AppDriver.tearDown();
	}

	@Test
	public void routeRunsFromTheSavedPositionToTheEndpointAndNeedsAnEndpoint() {
		Context app = RuntimeEnvironment.getApplication();
		AppDriver.Screens screens = AppDriver.startApp(false); // Home saves the position

		Intent intent = new Intent(app, RouteWebviewActivity.class);
		intent.putExtra("endpoint", new LatLngModel(34.8, 114.31));
		screens.start(intent);
		String url = shadowOf((WebView) screens.top().findViewById(R.id.webview)).getLastLoadedUrl();
		assertTrue(url, url.startsWith("http://api.map.baidu.com/direction?origin=latlng:34.7466,113.6254|name:我的位置"
				+ "&destination=latlng:34.8,114.31|name:目的地&mode=driving"));
		assertTrue(AppDriver.toastTexts().contains("如需使用导航，请下载百度地图APP"));
		screens.top().findViewById(R.id.rlll).performClick();
		assertTrue(screens.top().isFinishing());

		// a caller without an endpoint: nothing to route to
		screens.start(new Intent(app, RouteWebviewActivity.class));
		assertTrue(AppDriver.toastTexts().contains("未获取到目的位置"));
		assertNull(shadowOf((WebView) screens.top().findViewById(R.id.webview)).getLastLoadedUrl());
	}
}
