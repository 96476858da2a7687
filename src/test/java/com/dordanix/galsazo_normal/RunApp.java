package com.dordanix.galsazo_normal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.dordanix.galsazo.modulepackage.scan_lib.MipcaActivityCapture;

/**
 * The app's start: mvn -q test -Dtest=RunApp [-Dapp.activity=…] [-Dapp.location=lat,lon[,province,city,district,street]]
 * [-Dapp.pictures=folder] [-Dapp.installed=package,…] [-Dapp.steps="click:我的;type:etPhone=13800000000;back;wait:2000"]
 * [-Dapp.png=target/screen.png]. Starts the stand-in server, gives the device a location, launches the
 * app, runs the steps, prints after each the visible texts and what the app said, and saves a PNG of
 * the last screen. Steps: click:, longclick:, swipe: (text or id name, #n for the n-th), type:id=text, back,
 * wait[:ms], later:minutes, scan:text, date:yyyy-MM-dd.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class RunApp {

	@Test
	public void run() throws Exception {
		AppDriver.startServer();
		String[] at = System.getProperty("app.location", "34.7466,113.6254,河南省,郑州市,金水区,花园路").split(",");
		String[] address = at.length >= 6 ? Arrays.copyOfRange(at, 2, 6) : new String[] { "", "", "", "" };
		AppDriver.setLocation(Double.parseDouble(at[0].trim()), Double.parseDouble(at[1].trim()), address[0], address[1], address[2], address[3]);
		for (String app : System.getProperty("app.installed", "").split(",")) {
			if (!app.trim().isEmpty()) {
				PackageInfo info = new PackageInfo();
				info.packageName = app.trim();
				info.applicationInfo = new ApplicationInfo();
				info.applicationInfo.packageName = app.trim();
				shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
			}
		}
		File[] pictures = new File(System.getProperty("app.pictures", "-")).listFiles((dir, name) -> name.matches("(?i).*\\.(jpe?g|png|gif|bmp|webp)"));
		for (File picture : pictures == null ? new File[0] : pictures) {
			AppDriver.addPicture(picture.getName(), Files.readAllBytes(picture.toPath()));
		}
		Intent launch = new Intent();
		launch.setClassName(RuntimeEnvironment.getApplication(),
				System.getProperty("app.activity", "com.dordanix.galsazo_normal.ui.GalsazoMainActivity"));
		AppDriver.Screens screens = new AppDriver.Screens();
		screens.start(launch);
		screens.settle(1000);
		print(screens, "started " + screens.top().getClass().getName());
		for (String step : System.getProperty("app.steps", "").split(";")) {
			step = step.trim();
			if (step.isEmpty()) {
				continue;
			}
			try {
				run(screens, step);
				screens.settle(500);
			} catch (Throwable e) {
				System.out.println("!! " + step + " threw:");
				e.printStackTrace(System.out);
			}
			print(screens, "after " + step);
		}
		File png = AppDriver.savePng(screens.top(), new File(System.getProperty("app.png", "target/screen.png")));
		System.out.println("== screenshot: " + png.getAbsolutePath());
	}

	private static void run(AppDriver.Screens screens, String step) throws Exception {
		String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
		String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
		if ("click".equals(verb) || "longclick".equals(verb) || "swipe".equals(verb)) {
			int n = arg.matches(".*#\\d+") ? Integer.parseInt(arg.substring(arg.lastIndexOf('#') + 1)) : 1;
			String what = n > 1 || arg.matches(".*#1") ? arg.substring(0, arg.lastIndexOf('#')) : arg;
			List<View> found = AppDriver.findAll(screens.windows(), what);
			if (found.size() < n) {
				System.out.println("!! " + found.size() + " shown with text or id '" + what + "'");
			} else if ("click".equals(verb)) {
				AppDriver.tap(found.get(n - 1));
			} else if ("swipe".equals(verb)) {
				AppDriver.swipe(found.get(n - 1));
			} else {
				AppDriver.longPress(found.get(n - 1));
			}
		} else if ("type".equals(verb)) {
			String name = arg.substring(0, arg.indexOf('='));
			List<View> found = AppDriver.findAll(screens.windows(), name);
			if (!found.isEmpty() && found.get(0) instanceof TextView) {
				((TextView) found.get(0)).setText(arg.substring(arg.indexOf('=') + 1));
			} else {
				System.out.println("!! no text view with id '" + name + "'");
			}
		} else if ("back".equals(verb)) {
			screens.back();
		} else if ("wait".equals(verb)) {
			screens.settle(arg.isEmpty() ? 2000 : Long.parseLong(arg));
		} else if ("later".equals(verb)) {
			screens.later(Long.parseLong(arg));
		} else if ("scan".equals(verb)) {
			if (screens.shownActivity() instanceof MipcaActivityCapture) {
				AppDriver.scan((MipcaActivityCapture) screens.shownActivity(), arg);
			} else {
				System.out.println("!! no scanner shown");
			}
		} else if ("date".equals(verb)) {
			String[] ymd = arg.split("-");
			if (!screens.pickDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]))) {
				System.out.println("!! no date picker shown");
			}
		} else {
			System.out.println("!! unknown step '" + step + "'");
		}
	}

	private static void print(AppDriver.Screens screens, String title) {
		System.out.println("== " + title);
		Activity shown = screens.shownActivity();
		System.out.println("   screen: " + shown.getClass().getName() + (screens.top().isFinishing() ? " (finished: the app is closed)" : ""));
		for (Intent outside : screens.outsideIntents()) {
			System.out.println("   intent to another app: " + outside.toUri(0));
		}
		screens.outsideIntents().clear();
		for (String said : screens.news()) {
			System.out.println("   " + said);
		}
		for (View window : screens.windows()) {
			if (window != screens.windows().get(0)) {
				System.out.println("   ---- under it:");
			}
			for (String t : AppDriver.visibleTexts(window)) {
				System.out.println(t);
			}
		}
	}
}
