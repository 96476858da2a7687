package com.dordanix.galsazo_normal;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import android.app.Dialog;
import android.content.Intent;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.google.gson.JsonObject;
import com.dordanix.galsazo_normal.db.DatabaseHelper;
import com.dordanix.galsazo_normal.shadows.DeviceGeocoderShadow;
import com.facebook.drawee.backends.pipeline.Fresco;

import stubserver.StubServer;

/**
 * What the app's runs and tests share: the stand-in server reached as the HTTP proxy, a device
 * location with its address, waiting for background work, finding views, and screenshots.
 */
public final class AppDriver {

	private AppDriver() {
	}

	/** Starts the stand-in server on a free port and points the JVM's HTTP at it. */
	public static int startServer() {
		int port = StubServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		System.setProperty("http.nonProxyHosts", "");
		return port;
	}

	/** Stops the stand-in server, Fresco and the app's database (each test gets a new application). */
	public static void tearDown() {
		StubServer.stop();
		Fresco.shutDown();
		DatabaseHelper.getHelper(RuntimeEnvironment.getApplication()).close();
	}

	/**
	 * Starts the stand-in server, puts the device on 花园路 in Zhengzhou and opens the app from its
	 * launcher entry; logged in = the preferences LoginActivity keeps after zhangsan's login.
	 */
	public static Screens startApp(boolean loggedIn) {
		startServer();
		setLocation(34.7466, 113.6254, "河南省", "郑州市", "金水区", "花园路");
		if (loggedIn) {
			OptsharepreInterface sp = new OptsharepreInterface(RuntimeEnvironment.getApplication());
			sp.putPres("account", "zhangsan");
			sp.putPres("guid", "u-farmer-01");
			sp.putPres("username", "张三");
			sp.putPres("nickname", "张三");
			sp.putPres("userid", "10001");
			sp.putPres("mobileNumber", "13800138001");
		}
		Application app = RuntimeEnvironment.getApplication();
		Screens screens = new Screens();
		screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		screens.settle(500);
		return screens;
	}

	/** The rows the stand-in server keeps in one table (read from its private store). */
	@SuppressWarnings("unchecked")
	public static List<JsonObject> stored(String table) throws Exception {
		Field f = StubServer.class.getDeclaredField("store");
		f.setAccessible(true);
		Object store = f.get(null);
		Method m = store.getClass().getDeclaredMethod("table", String.class);
		m.setAccessible(true);
		synchronized (store) {
			return new ArrayList<>((List<JsonObject>) m.invoke(store, table));
		}
	}

	/** Grants the location permission and gives the device a fix and the address the geocoder finds there. */
	public static void setLocation(double lat, double lon, String province, String city, String district, String street) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		Address address = new Address(Locale.CHINA);
		address.setCountryName("中国");
		address.setAdminArea(province);
		address.setLocality(city);
		address.setSubLocality(district);
		address.setThoroughfare(street);
		address.setAddressLine(0, province + city + district + street);
		address.setLatitude(lat);
		address.setLongitude(lon);
		DeviceGeocoderShadow.setFromLocation(Collections.singletonList(address));
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			shadowOf(manager).setProviderEnabled(provider, true);
			Location fix = new Location(provider);
			fix.setLatitude(lat);
			fix.setLongitude(lon);
			fix.setAccuracy(10);
			fix.setTime(System.currentTimeMillis());
			fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
			shadowOf(manager).simulateLocation(fix);
		}
		// the device plays any sound the app loads (the scanner's beep) for a fifth of a second
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
	}

	/** Runs the main looper and lets background threads (AsyncTask and others) finish, for up to the given time. */
	public static void settle(long millis) {
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		} while (System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The activity whose window shows now: the tab host's current tab where there is one. */
	public static Activity shown(Activity activity) {
		Activity a = activity;
		while (a instanceof ActivityGroup && ((ActivityGroup) a).getLocalActivityManager().getCurrentActivity() != null) {
			a = ((ActivityGroup) a).getLocalActivityManager().getCurrentActivity();
		}
		return a;
	}

	/** The first shown view whose text is the given one. */
	public static View findByText(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) view;
			for (int i = 0; i < g.getChildCount(); i++) {
				View found = findByText(g.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The first shown view with the id of that name (in a tab's window too, unlike findViewById). */
	public static View findByIdName(View root, String name) {
		int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
		return id == 0 ? null : findById(root, id);
	}

	private static View findById(View view, int id) {
		if (!view.isShown()) {
			return null;
		}
		if (view.getId() == id) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) view;
			for (int i = 0; i < g.getChildCount(); i++) {
				View found = findById(g.getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The first shown view of that type. */
	public static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view) && view.isShown()) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The text of the latest toast, also of one that shows a view of its own. */
	public static String toast() {
		Toast t = ShadowToast.getLatestToast();
		if (t != null && t.getView() instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) t.getView();
			for (int i = 0; i < g.getChildCount(); i++) {
				if (g.getChildAt(i) instanceof TextView) {
					return ((TextView) g.getChildAt(i)).getText().toString();
				}
			}
		}
		return ShadowToast.getTextOfLatestToast();
	}

	/** The texts of every toast shown, plain or with a view of its own. */
	public static List<String> toastTexts() {
		List<String> out = new ArrayList<>();
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			Object text = ReflectionHelpers.getField(Shadow.extract(t), "text");
			if (text != null) {
				out.add(text.toString());
			}
			if (t.getView() != null) {
				collectTexts(t.getView(), out);
			}
		}
		return out;
	}

	private static void collectTexts(View v, List<String> out) {
		if (v instanceof TextView) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collectTexts(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** Clicks the view with that text (or its nearest clickable parent); false when none is shown. */
	public static boolean clickText(View root, String text) {
		View target = findByText(root, text);
		if (target == null) {
			return false;
		}
		while (!target.isClickable() && target.getParent() instanceof View) {
			target = (View) target.getParent();
		}
		return target.performClick();
	}

	/** The texts of the views that are shown and on screen. */
	public static List<String> visibleTexts(View root) {
		List<String> out = new ArrayList<>();
		collect(root, "", out);
		return out;
	}

	private static void collect(View view, String indent, List<String> out) {
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence t = ((TextView) view).getText();
			if (t != null && t.length() > 0) {
				out.add(indent + view.getClass().getSimpleName() + ": " + t);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) view;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), indent + "  ", out);
			}
		}
	}

	/** Draws the activity's window into a PNG file. */
	public static File savePng(Activity activity, File file) throws IOException {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/**
	 * The screens the app has opened, as a back stack: what an activity starts by an explicit intent
	 * is created and shown on top; a finished one goes, handing its result to the one that asked.
	 */
	public static final class Screens {
		private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
		private final Deque<int[]> requests = new ArrayDeque<>();
		private final List<Intent> outside = new ArrayList<>();

		public Activity start(Intent intent) {
			if (!stack.isEmpty()) {
				requests.push(new int[] { -1 });
				stack.peek().pause().stop();
			}
			try {
				Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				stack.push(Robolectric.buildActivity(cls, intent).setup());
			} catch (ClassNotFoundException e) {
				throw new IllegalArgumentException(e);
			}
			settle(300);
			return top();
		}

		/** The activity on top of the stack. */
		public Activity top() {
			return stack.peek().get();
		}

		/** What shows now: the top activity, or its current tab. */
		public Activity shownActivity() {
			return shown(top());
		}

		/** Intents to other apps (dial, browser, settings …), in order. */
		public List<Intent> outsideIntents() {
			return outside;
		}

		/** The root view that takes input now: a showing dialog, else the top activity's window. */
		public View root() {
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				return dialog.getWindow().getDecorView();
			}
			return top().getWindow().getDecorView();
		}

		/** Lets background work finish, then opens what was started and drops what finished. */
		public void settle(long millis) {
			for (int round = 0; round < 20; round++) {
				AppDriver.settle(millis);
				if (!follow()) {
					return;
				}
			}
		}

		private boolean follow() {
			boolean changed = false;
			Activity shown = shownActivity();
			ShadowActivity.IntentForResult forResult = shadowOf(shown).getNextStartedActivityForResult();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			for (; next != null; next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
				if (next.getComponent() == null || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
					outside.add(next);
					continue;
				}
				int code = forResult != null && forResult.intent.filterEquals(next) ? forResult.requestCode : -1;
				requests.push(new int[] { code });
				stack.peek().pause().stop();
				try {
					Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
					stack.push(Robolectric.buildActivity(cls, next).setup());
				} catch (ClassNotFoundException e) {
					throw new IllegalArgumentException(e);
				}
				changed = true;
			}
			while (stack.size() > 1 && top().isFinishing()) {
				ActivityController<? extends Activity> done = stack.pop();
				int[] request = requests.pop();
				int resultCode = shadowOf(done.get()).getResultCode();
				Intent data = shadowOf(done.get()).getResultIntent();
				done.pause().stop().destroy();
				Activity back = shownActivity();
				if (request[0] >= 0) {
					ReflectionHelpers.callInstanceMethod(Activity.class, back, "onActivityResult", ClassParameter.from(int.class, request[0]),
							ClassParameter.from(int.class, resultCode), ClassParameter.from(Intent.class, data));
				}
				stack.peek().restart().resume();
				changed = true;
			}
			return changed;
		}

		/** Clicks the row of the shown list that holds that text, as a tap on a list item does. */
		public void clickRow(String text) {
			ListView list = find(root(), ListView.class);
			for (int i = 0; i < list.getChildCount(); i++) {
				if (findByText(list.getChildAt(i), text) != null) {
					int position = list.getFirstVisiblePosition() + i;
					list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
					settle(300);
					return;
				}
			}
			throw new AssertionError("no row " + text);
		}

		/** Clicks what shows that text. */
		public void click(String text) {
			if (!clickText(root(), text)) {
				throw new AssertionError("nothing shown with text " + text);
			}
			settle(300);
		}

		/** Clicks the view with that id name. */
		public void clickId(String id) {
			view(id).performClick();
			settle(300);
		}

		/** The text of the view with that id name. */
		public String text(String id) {
			return ((TextView) view(id)).getText().toString();
		}

		private View view(String id) {
			View v = findByIdName(root(), id);
			if (v == null) {
				throw new AssertionError("no view " + id);
			}
			return v;
		}

		/** The texts of the view with that id name in the shown list's rows, in order. */
		public List<String> column(String id) {
			ListView list = find(root(), ListView.class);
			if (list == null) {
				throw new AssertionError("no list shown");
			}
			int res = RuntimeEnvironment.getApplication().getResources().getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName());
			List<String> out = new ArrayList<>();
			for (int i = 0; i < list.getChildCount(); i++) {
				View cell = list.getChildAt(i).findViewById(res);
				if (cell instanceof TextView && cell.isShown()) {
					out.add(((TextView) cell).getText().toString());
				}
			}
			return out;
		}

		/** Clicks the back arrow of the screen's title bar. */
		public void titleBack() {
			((View) ReflectionHelpers.getField(findByIdName(root(), "title"), "iv_left")).performClick();
			settle(200);
		}

		/** Presses back on what shows now. */
		public void back() {
			shownActivity().onBackPressed();
			settle(300);
		}
	}
}
