package com.dordanix.galsazo_normal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
 * [-Dapp.png=target/screen.png] [-Dapp.time="yyyy-MM-dd HH:mm"] [-Dapp.follow=file]. Starts the stand-in
 * server, gives the device a location, launches the app, runs the steps, prints after each the visible
 * texts and what the app said, and saves a PNG of the last screen with its dialogs and pop-ups (of
 * each step's, when following a file of further steps). The phone's clock is China's (app.time too).
 * Steps: click:, longclick:, swipe: (text or id name, #n for the n-th), type:id=text, seek:id=value,
 * back, wait[:ms], later:minutes, scan:text, date:yyyy-MM-dd, link:url, script:name.method(text).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class RunApp {

	@Test
	public void run() throws Exception {
		AppDriver.Screens screens = new AppDriver.Screens();
		String time = System.getProperty("app.time");
		screens.setOffset(0);
		if (time != null) {
			screens.setOffset(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(time).getTime() - System.currentTimeMillis());
		}
		SystemClock.setCurrentTimeMillis(screens.deviceTime());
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
		String follow = System.getProperty("app.follow");
		File png = new File(System.getProperty("app.png", "target/screen.png"));
		if (follow != null) {
			Files.write(Paths.get(follow), new byte[0]);
		}
		screens.start(launch);
		screens.settle(1000);
		print(screens, "started " + screens.top().getClass().getName());
		for (String step : System.getProperty("app.steps", "").split(";")) {
			step(screens, step, follow != null ? png : null);
		}
		if (follow != null) {
			System.out.println("== following " + new File(follow).getAbsolutePath() + ": add steps to it (a line of them at a time), a line 'end' to finish");
			int done = 0;
			long idleSince = System.nanoTime();
			following: while (System.nanoTime() - idleSince < FOLLOW_IDLE) {
				String[] lines = new String(Files.readAllBytes(Paths.get(follow)), StandardCharsets.UTF_8).split("\n", -1);
				for (; done < lines.length - 1; done++, idleSince = System.nanoTime()) {
					if ("end".equals(lines[done].trim())) {
						break following;
					}
					for (String step : lines[done].split(";")) {
						step(screens, step, png);
					}
				}
				AppDriver.settle(200);
			}
		}
		screens.savePng(png);
		System.out.println("== screenshot: " + png.getAbsolutePath());
	}

	/** How long a followed run waits for a new line before it ends. */
	private static final long FOLLOW_IDLE = TimeUnit.MINUTES.toNanos(5);

	/** Runs one step, lets the app's background work and started services finish, and prints the screen (and saves it, when a PNG is given). */
	private static void step(AppDriver.Screens screens, String step, File png) throws IOException {
		step = step.trim();
		if (step.isEmpty()) {
			return;
		}
		try {
			run(screens, step);
			screens.settle(300);
			screens.later(0);
			SystemClock.setCurrentTimeMillis(screens.deviceTime());
		} catch (Throwable e) {
			System.out.println("!! " + step + " threw:");
			e.printStackTrace(System.out);
		}
		print(screens, "after " + step);
		if (png != null) {
			System.out.println("== screenshot: " + screens.savePng(png).getAbsolutePath());
		}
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
		} else if ("type".equals(verb) || "seek".equals(verb)) {
			String name = arg.substring(0, arg.indexOf('='));
			String value = arg.substring(arg.indexOf('=') + 1);
			List<View> found = AppDriver.findAll(screens.windows(), name);
			found.sort(Comparator.comparing(v -> !(v instanceof EditText)));
			if ("seek".equals(verb) && !found.isEmpty()) {
				AppDriver.seek(found.get(0), Float.parseFloat(value));
			} else if ("type".equals(verb) && !found.isEmpty() && found.get(0) instanceof TextView) {
				AppDriver.type((TextView) found.get(0), value);
			} else {
				System.out.println("!! no " + ("seek".equals(verb) ? "view" : "text view") + " with id or text '" + name + "'");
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
		} else if ("link".equals(verb) || "script".equals(verb)) {
			WebView page = screens.webView(arg);
			if (page == null) {
				System.out.println("!! no web page shown");
			} else if ("link".equals(verb)) {
				AppDriver.link(page, arg);
			} else {
				Matcher call = Pattern.compile("(\\w+)\\.(\\w+)\\((.*)\\)").matcher(arg);
				if (!call.matches()) {
					throw new IllegalArgumentException("script:<name>.<method>(<text>)");
				}
				AppDriver.script(page, call.group(1), call.group(2), call.group(3));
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
