package com.dordanix.galsazo_normal;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityGroup;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Deque;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.scan_lib.MipcaActivityCapture;
import com.dordanix.galsazo.modulepackage.scancode_lib.EncodingHandler;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.gson.JsonObject;
import com.dordanix.galsazo_normal.db.DatabaseHelper;
import com.dordanix.galsazo_normal.shadows.DeviceGeocoderShadow;
import com.dordanix.galsazo_normal.shadows.ProgressHudShadow;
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

	/** The longest a settle waits on for the app's background work after the time asked for. */
	private static final long WORK_BOUND = 20000;

	/** The classes whose running frames mean background work: the app, its libraries, the stand-in server, list filters. */
	private static final Pattern WORK = Pattern.compile("(com\\.dordanix|com\\.cyvonia|com\\.galsazo|emc|client|cn|stubserver|com\\.facebook|com\\.nostra13|com\\.alibaba|com\\.baidu|android\\.widget\\.Filter)\\.");

	/**
	 * Lets background threads (AsyncTask and others) finish: the given time at least, then on while
	 * the app's background work goes on (up to a bound), running the main looper with its clock moved
	 * on by the time waited, and the windows' frames: delayed posts, timers and scrolls (a pager's page
	 * change) run as on a device.
	 */
	public static void settle(long millis) {
		long start = System.nanoTime() / 1000000;
		long last = start;
		int quiet = 0;
		while (true) {
			long now = System.nanoTime() / 1000000;
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
			for (View window : new ArrayList<View>(windowViews())) {
				computeScroll(window);
			}
			last = now;
			if (now - start >= millis) {
				quiet = busy() && now - start < millis + WORK_BOUND ? 0 : quiet + 1;
				if (quiet >= 3) {
					shadowOf(Looper.getMainLooper()).idle();
					return;
				}
			}
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/**
	 * Whether background work goes on: a message due on the main looper, an AsyncTask running, or
	 * another thread running (not waiting or sleeping) in the app's, its libraries' or the stand-in
	 * server's code.
	 */
	static boolean busy() {
		if (!shadowOf(Looper.getMainLooper()).isIdle() || ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0) {
			return true;
		}
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			Thread.State state = t.getKey().getState();
			if (t.getKey() != Thread.currentThread() && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
				for (StackTraceElement frame : t.getValue()) {
					if (WORK.matcher(frame.getClassName()).lookingAt()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** Whether libfaketime is loaded in this JVM (RunApp's, see pom.xml). */
	private static boolean fakeTime() {
		try {
			return new String(Files.readAllBytes(Paths.get("/proc/self/maps")), StandardCharsets.ISO_8859_1).contains("libfaketime");
		} catch (IOException e) {
			return false;
		}
	}

	/** The root views of every window added (screens, dialogs, pop-ups), in the order added. */
	static List<View> windowViews() {
		Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(AppDriver.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
		return ReflectionHelpers.getField(global, "mViews");
	}

	/** What a drawn frame does for scrolling: each shown view moves on with its scroller. */
	private static void computeScroll(View view) {
		if (view.isShown()) {
			view.computeScroll();
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					computeScroll(((ViewGroup) view).getChildAt(i));
				}
			}
		}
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
			out.addAll(texts(t));
		}
		return out;
	}

	private static List<String> texts(Toast t) {
		List<String> out = new ArrayList<>();
		Object text = ReflectionHelpers.getField(Shadow.extract(t), "text");
		if (text != null) {
			out.add(text.toString());
		}
		if (t.getView() != null) {
			collectTexts(t.getView(), out);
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

	/** Clicks the view with that text as a finger does (see {@link #tap}); false when none is shown. */
	public static boolean clickText(View root, String text) {
		View target = findByText(root, text);
		return target != null && tap(target);
	}

	/**
	 * A tap on that view: its nearest clickable parent takes it, or, in a row of a list or grid,
	 * the row as an item click with its position and id.
	 */
	public static boolean tap(View target) {
		for (View v = target; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.isClickable()) {
				return v.performClick();
			}
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				return list.performItemClick(v, position, list.getItemIdAtPosition(position));
			}
		}
		return false;
	}

	/** A long press on that view: its nearest long-clickable parent, or the row of a list as an item long click. */
	public static boolean longPress(View target) {
		for (View v = target; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.isLongClickable()) {
				return v.performLongClick();
			}
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				return list.getOnItemLongClickListener() != null
						&& list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
			}
		}
		return false;
	}

	/**
	 * A finger's swipe up from the view, a tenth in from the left of the list it lies in (what
	 * scrolls the list on): down, moves, up, through its window.
	 */
	public static void swipe(View target) {
		View list = target;
		while (!(list instanceof AdapterView) && list.getParent() instanceof View) {
			list = (View) list.getParent();
		}
		list = list instanceof AdapterView ? list : target;
		int[] at = new int[2];
		list.getLocationInWindow(at);
		float x = at[0] + list.getWidth() / 10f;
		target.getLocationInWindow(at);
		float y = at[1] + target.getHeight() / 2f;
		View window = target.getRootView();
		long down = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
		}
		window.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, y - 300, 0));
	}

	/**
	 * The shown views with that id name, or else with that text (spaces aside), in the topmost of
	 * the windows (given top first) that has any, those that a tap reaches first. A dialog keeps the
	 * input from the windows under it.
	 */
	public static List<View> findAll(List<View> windows, String idOrText) {
		Context app = RuntimeEnvironment.getApplication();
		int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
		List<View> out = new ArrayList<>();
		for (int by : id == 0 ? new int[] { 0 } : new int[] { id, 0 }) {
			for (View w : out.isEmpty() ? windows : new ArrayList<View>()) {
				collectMatching(w, by, idOrText.replaceAll("\\s", ""), out);
				WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
				if (!out.isEmpty() || lp.type == WindowManager.LayoutParams.TYPE_APPLICATION && (lp.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) {
					break;
				}
			}
		}
		out.sort(Comparator.comparing(v -> !takesTap(v)));
		return out;
	}

	private static boolean takesTap(View target) {
		for (View v = target; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.isClickable() || v.getParent() instanceof AdapterView) {
				return true;
			}
		}
		return false;
	}

	private static void collectMatching(View view, int id, String text, List<View> out) {
		if (!view.isShown()) {
			return;
		}
		if (id != 0 ? view.getId() == id : view instanceof TextView && text.equals(((TextView) view).getText().toString().replaceAll("\\s", ""))) {
			out.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectMatching(((ViewGroup) view).getChildAt(i), id, text, out);
			}
		}
	}

	/**
	 * Types the text into the field as a finger and keyboard do: the field takes the focus, is
	 * cleared, and gets one character at a time, the app's work for each done before the next (so an
	 * auto-complete field shows the suggestions that the text typed so far brought).
	 */
	public static void type(TextView field, String text) {
		field.requestFocus();
		field.setText("");
		text.codePoints().forEach(c -> {
			field.append(new String(Character.toChars(c)));
			settle(50);
		});
	}

	/**
	 * Moves the slider to that value as a finger's drag does: a seek bar's listener hears the start,
	 * the change from the user and the stop; a slider of the app's own (a view with getValue) gets a
	 * touch at its left end and moves to the right until it shows the value, and is let go there.
	 */
	public static void seek(View bar, float value) {
		if (bar instanceof SeekBar) {
			ReflectionHelpers.callInstanceMethod(SeekBar.class, bar, "onStartTrackingTouch");
			ReflectionHelpers.callInstanceMethod(ProgressBar.class, bar, "setProgressInternal", ClassParameter.from(int.class, Math.round(value)),
					ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
			ReflectionHelpers.callInstanceMethod(SeekBar.class, bar, "onStopTrackingTouch");
			return;
		}
		int[] at = new int[2];
		bar.getLocationInWindow(at);
		float x = at[0] + bar.getPaddingLeft();
		float y = at[1] + bar.getHeight() / 2f;
		View window = bar.getRootView();
		long down = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		while (x < at[0] + bar.getWidth() - bar.getPaddingRight() && ((Number) ReflectionHelpers.callInstanceMethod(bar, "getValue")).floatValue() < value) {
			window.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, ++x, y, 0));
		}
		window.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * A link to that URL tapped in the web view's page: its WebViewClient decides, else the view loads
	 * it; with no client the device hands it to another app.
	 */
	public static void link(WebView view, String url) {
		WebViewClient client = shadowOf(view).getWebViewClient();
		if (client == null) {
			view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} else if (!client.shouldOverrideUrlLoading(view, url)) {
			view.loadUrl(url);
		}
	}

	/**
	 * Calls a method of the page's JavaScript interface as the page's script does (on the bridge's
	 * own thread, as on a phone), with the text as its argument or with none when the text is empty.
	 */
	public static void script(WebView view, String name, String method, String text) throws Exception {
		Object bridge = shadowOf(view).getJavascriptInterface(name);
		for (Method m : bridge == null ? new Method[0] : bridge.getClass().getMethods()) {
			if (m.getName().equals(method) && m.isAnnotationPresent(JavascriptInterface.class) && m.getParameterCount() == (text.isEmpty() ? 0 : 1)) {
				Throwable[] thrown = new Throwable[1];
				Thread call = new Thread(() -> {
					try {
						m.invoke(bridge, text.isEmpty() ? new Object[0] : new Object[] { text });
					} catch (Throwable e) {
						thrown[0] = e;
					}
				}, "JavaBridge");
				call.start();
				call.join();
				if (thrown[0] != null) {
					throw new IllegalStateException(thrown[0]);
				}
				return;
			}
		}
		throw new IllegalArgumentException("the page has no " + name + "." + method);
	}

	/** Hands the text to the scanner as its camera does after reading a QR code of it. */
	public static void scan(MipcaActivityCapture scanner, String text) throws Exception {
		Bitmap picture = EncodingHandler.createQRCode(text, 300);
		scanner.handleDecode(decode(picture), picture);
		settle(300);
	}

	/** What zxing reads from a picture of a code. */
	public static Result decode(Bitmap b) throws Exception {
		int w = b.getWidth();
		int h = b.getHeight();
		int[] px = new int[w * h];
		b.getPixels(px, 0, w, 0, 0, w, h);
		return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))));
	}

	/** Puts a picture file on the device's storage (DCIM) and in its media store, newest first. */
	public static File addPicture(String name, byte[] content) throws IOException {
		File f = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
		f.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(f)) {
			out.write(content);
		}
		if (MediaFiles.app != RuntimeEnvironment.getApplication()) {
			MediaFiles.app = RuntimeEnvironment.getApplication();
			MediaFiles.paths.clear();
			Robolectric.buildContentProvider(MediaFiles.class).create(MediaStore.AUTHORITY);
		}
		MediaFiles.paths.add(0, f.getAbsolutePath());
		return f;
	}

	/** The device's media store: the pictures put on its storage, newest first. */
	public static class MediaFiles extends ContentProvider {
		static final List<String> paths = new ArrayList<>();
		static Application app;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor c = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED });
			long t = paths.size();
			for (String p : paths) {
				c.addRow(new Object[] { p, t-- });
			}
			return c;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** An SMS-DELIVER PDU (3GPP, UCS-2 text) as the radio hands an incoming text message to Android. */
	static byte[] smsPdu(String from, String text) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(0); // no service centre address
		pdu.write(0x04); // SMS-DELIVER, no more messages waiting
		pdu.write(from.length());
		pdu.write(0x81); // national number
		for (int i = 0; i < from.length(); i += 2) {
			int high = i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF;
			pdu.write(high << 4 | (from.charAt(i) - '0'));
		}
		pdu.write(0); // protocol id
		pdu.write(0x08); // UCS-2
		Calendar now = Calendar.getInstance();
		int[] stamp = { now.get(Calendar.YEAR) % 100, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
				now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND), 32 };
		for (int v : stamp) {
			pdu.write((v % 10) << 4 | v / 10);
		}
		byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
		pdu.write(body.length);
		pdu.write(body, 0, body.length);
		return pdu.toByteArray();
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

	/**
	 * Draws windows into a PNG file, the bottom one first (the screen), each other where a phone
	 * places it by its gravity and offsets, over the dim that it asks for, each with its alpha.
	 */
	public static File savePng(List<View> windows, File file) throws IOException {
		View screen = windows.get(0);
		Rect frame = new Rect(0, 0, Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()));
		Bitmap bitmap = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
		// a picture that fades in (Fresco's) moves on only as frames are drawn: a first frame starts the fade, the one half a second later shows it done
		for (int frameNo = 0; frameNo < 2; frameNo++) {
			if (frameNo > 0) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			}
			bitmap.eraseColor(Color.BLACK);
			Canvas canvas = new Canvas(bitmap);
			for (View w : windows) {
				WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
				Rect at = new Rect(frame);
				if (w != screen) {
					if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
						canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
					}
					Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), frame, lp.x, lp.y, at, View.LAYOUT_DIRECTION_LTR);
					// kept on the display, as the window manager does (a pop-up at an anchor's right edge)
					Gravity.applyDisplay(lp.gravity, frame, at, View.LAYOUT_DIRECTION_LTR);
				}
				// a window made see-through (alpha) shows what is under it, at the bottom the phone's black
				canvas.saveLayerAlpha(null, Math.round(lp.alpha * 255));
				canvas.translate(at.left, at.top);
				w.draw(canvas);
				canvas.restore();
			}
		}
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/**
	 * The screens the app has opened, as a back stack: what an activity starts by an explicit intent
	 * is created and shown on top, or reaches an existing screen as its flags and launch mode say; a
	 * finished one goes, handing its result to the one that asked. While it waits, text messages the
	 * stand-in server sends arrive as incoming SMS, and permissions the app asks for are granted.
	 */
	public static final class Screens {
		private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
		private final Deque<int[]> requests = new ArrayDeque<>();
		private final List<Intent> outside = new ArrayList<>();
		private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());
		private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
		private final Map<ScheduledAlarm, Long> alarmOffsets = new IdentityHashMap<>();
		private final Set<Notification> notified = Collections.newSetFromMap(new IdentityHashMap<>());
		/** The screens under the top one, stopped. */
		private final Set<Activity> stopped = Collections.newSetFromMap(new IdentityHashMap<>());
		private ActivityController<? extends Activity> focused;
		/** How far the device's clock is ahead of this machine's. */
		private long offset;
		/** Where libfaketime (preloaded in RunApp's JVM) reads the offset of the clock the app reads; null without it. */
		private final String clockFile = fakeTime() ? System.getenv("FAKETIME_TIMESTAMP_FILE") : null;
		/** The permissions asked for and answered, not yet told; the clipboard's text last told. */
		private final List<String> said = new ArrayList<>();
		private CharSequence clipped;
		private int toastsSeen;
		private int startId;

		public Activity start(Intent intent) {
			open(intent, -1);
			settle(300);
			return top();
		}

		private void open(Intent intent, int requestCode) {
			Class<? extends Activity> cls;
			ActivityInfo info;
			try {
				cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
			} catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
				throw new IllegalArgumentException(e);
			}
			ActivityController<? extends Activity> existing = null;
			for (ActivityController<? extends Activity> c : stack) {
				if (c.get().getClass() == cls && !c.get().isFinishing()) {
					existing = c;
					break;
				}
			}
			boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
			boolean clearTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
					|| (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
			if (existing != null && (clearTop || singleTop && existing == stack.peek())) {
				boolean resumed = !stopped.contains(existing.get());
				while (stack.peek() != existing) {
					stack.peek().get().finish();
					pop();
				}
				if (clearTop && info.launchMode == ActivityInfo.LAUNCH_MULTIPLE && !singleTop) {
					// a standard screen under CLEAR_TOP is finished and made again
					existing.get().finish();
					pop();
				} else {
					if (resumed) {
						existing.pause();
					}
					existing.newIntent(intent);
					(resumed ? existing : existing.restart()).resume();
					stopped.remove(existing.get());
					return;
				}
			}
			if (!stack.isEmpty()) {
				requests.push(new int[] { requestCode });
				stopped.add(stack.peek().pause().stop().get());
			}
			stack.push(Robolectric.buildActivity(cls, intent).setup());
		}

		/** Takes the finished top screen away, handing its result to the one that asked for it. */
		private void pop() {
			ActivityController<? extends Activity> done = stack.pop();
			int[] request = requests.isEmpty() ? new int[] { -1 } : requests.pop();
			int resultCode = shadowOf(done.get()).getResultCode();
			Intent data = shadowOf(done.get()).getResultIntent();
			(stopped.remove(done.get()) ? done : done.pause().stop()).destroy();
			if (request[0] >= 0 && !stack.isEmpty()) {
				ReflectionHelpers.callInstanceMethod(Activity.class, shownActivity(), "onActivityResult", ClassParameter.from(int.class, request[0]),
						ClassParameter.from(int.class, resultCode), ClassParameter.from(Intent.class, data));
			}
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

		/**
		 * The windows that take input, top first: the dialogs and pop-ups of the top screen that show,
		 * the latest first, then the screen's own window.
		 */
		public List<View> windows() {
			List<View> out = new ArrayList<>();
			List<View> views = windowViews();
			View screen = top().getWindow().getDecorView();
			for (int i = views.size() - 1; i >= 0; i--) {
				View w = views.get(i);
				Activity owner = ownerOf(w.getContext());
				while (owner != null && owner.getParent() != null) {
					owner = owner.getParent();
				}
				if (w != screen && w.isShown() && owner == top() && !top().isFinishing()
						&& ((WindowManager.LayoutParams) w.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_TOAST) {
					out.add(w);
				}
			}
			out.add(screen);
			return out;
		}

		private static Activity ownerOf(Context c) {
			while (c instanceof ContextWrapper && !(c instanceof Activity)) {
				c = ((ContextWrapper) c).getBaseContext();
			}
			return c instanceof Activity ? (Activity) c : null;
		}

		/** Draws what shows into a PNG file: the top screen and its dialogs and pop-ups over it. */
		public File savePng(File file) throws IOException {
			List<View> shown = windows();
			Collections.reverse(shown);
			return AppDriver.savePng(shown, file);
		}

		/** The root view that takes input now: a showing dialog or pop-up of the top screen, else its window. */
		public View root() {
			return windows().get(0);
		}

		/** Lets background work finish, then opens what was started and drops what finished. */
		public void settle(long millis) {
			for (int round = 0; round < 20; round++) {
				AppDriver.settle(millis);
				if (!deliverSms() & !answerPermissions() & !follow()) {
					focus();
					return;
				}
			}
		}

		/** The window of the screen on top has the input focus (an auto-complete field shows its suggestions only then), the one under it no more. */
		private void focus() {
			if (focused != stack.peek()) {
				if (focused != null && stack.contains(focused)) {
					focused.windowFocusChanged(false);
				}
				focused = stack.peek().windowFocusChanged(true);
				AppDriver.settle(0);
			}
		}

		/** Each text message the stand-in server sent reaches the device as an incoming SMS. */
		private boolean deliverSms() {
			List<String[]> sent = StubServer.takeSms();
			for (String[] sms : sent) {
				Intent received = new Intent("android.provider.Telephony.SMS_RECEIVED");
				received.putExtra("pdus", new Object[] { smsPdu("106900000", sms[1]) });
				received.putExtra("format", "3gpp");
				RuntimeEnvironment.getApplication().sendBroadcast(received);
			}
			return !sent.isEmpty();
		}

		/** A permission the screen asked for is granted, as a user tapping Allow, and the answer goes back to it. */
		private boolean answerPermissions() {
			for (Activity a : new Activity[] { shownActivity(), top() }) {
				ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
				if (asked != null && answered.add(asked)) {
					shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
					int[] granted = new int[asked.requestedPermissions.length];
					Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
					a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
					said.add("permission asked: " + String.join(", ", asked.requestedPermissions) + " → granted");
					return true;
				}
			}
			return false;
		}

		private boolean follow() {
			boolean changed = false;
			Activity shown = shownActivity();
			ShadowActivity.IntentForResult forResult = shadowOf(shown).getNextStartedActivityForResult();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			for (; next != null; next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
				if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
					continue; // answered by answerPermissions
				}
				if (next.getComponent() == null || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
					outside.add(next);
					continue;
				}
				open(next, forResult != null && forResult.intent.filterEquals(next) ? forResult.requestCode : -1);
				changed = true;
			}
			if (stack.size() > 1 && top().isFinishing()) {
				while (stack.size() > 1 && top().isFinishing()) {
					pop();
				}
				stack.peek().restart().resume();
				stopped.remove(top());
				changed = true;
			}
			return changed;
		}

		/**
		 * Moves the device's clock on: the alarms falling due go off in their order (each at its
		 * time, the main looper's clock moved on to it), and the services the app starts run.
		 */
		public void later(long minutes) {
			long end = deviceTime() + minutes * 60000;
			runServices();
			AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
			while (true) {
				ScheduledAlarm next = null;
				for (ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
					if (next == null || dueAt(a) < dueAt(next)) {
						next = a;
					}
				}
				if (next == null || dueAt(next) > end) {
					break;
				}
				advance(dueAt(next) - deviceTime());
				shadowOf(alarms).fireAlarm(next);
				for (ScheduledAlarm again : shadowOf(alarms).getScheduledAlarms()) {
					if (again.operation == next.operation && again.triggerAtTime == next.triggerAtTime + next.interval && next.interval > 0) {
						alarmOffsets.put(again, alarmOffsets.get(next));
					}
				}
				runServices();
			}
			advance(end - deviceTime());
			runServices();
		}

		/** The time on the device's clock. */
		public long deviceTime() {
			return System.currentTimeMillis() + (clockFile == null ? offset : 0);
		}

		/**
		 * Sets how far the device's clock is ahead of this machine's; with libfaketime the clock that
		 * the app reads (Date, Calendar, System.currentTimeMillis) is moved there too, in whole seconds
		 * rounded up, so it has reached the time set (an alarm's, when one goes off).
		 */
		public void setOffset(long millis) {
			offset = clockFile == null ? millis : Math.floorDiv(millis + 999, 1000) * 1000;
			if (clockFile != null) {
				try {
					Path next = Paths.get(clockFile + ".next");
					Files.write(next, String.format("%+d%n", offset / 1000).getBytes(StandardCharsets.US_ASCII));
					Files.move(next, Paths.get(clockFile), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
				} catch (IOException e) {
					throw new IllegalStateException(e);
				}
			}
		}

		/** When an alarm goes off by the device's clock: the app set an RTC time by its own clock, which the device's has since passed by the offset of then. */
		private long dueAt(ScheduledAlarm a) {
			if (a.type == AlarmManager.RTC || a.type == AlarmManager.RTC_WAKEUP) {
				Long then = alarmOffsets.get(a);
				if (then == null) {
					alarmOffsets.put(a, then = clockFile == null ? offset : 0);
				}
				return a.triggerAtTime + then;
			}
			return deviceTime() + a.triggerAtTime - SystemClock.elapsedRealtime();
		}

		private void advance(long millis) {
			if (millis > 0) {
				setOffset(offset + millis);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
			}
		}

		/** Runs the services the app started (each made once, then started per request) and ends those stopped. */
		private void runServices() {
			Application app = RuntimeEnvironment.getApplication();
			boolean changed = true;
			while (changed) {
				changed = false;
				for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
					ServiceController<? extends Service> service = services.get(i.getComponent().getClassName());
					if (service == null) {
						try {
							service = Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i).create();
						} catch (ClassNotFoundException e) {
							continue;
						}
						services.put(i.getComponent().getClassName(), service);
					}
					service.withIntent(i).startCommand(0, ++startId);
					changed = true;
				}
				for (Intent i = shadowOf(app).getNextStoppedService(); i != null; i = shadowOf(app).getNextStoppedService()) {
					ServiceController<? extends Service> service = services.remove(i.getComponent().getClassName());
					if (service != null) {
						service.destroy();
					}
				}
				List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
				for (Map.Entry<String, ServiceController<? extends Service>> s : new ArrayList<>(services.entrySet())) {
					if (shadowOf(s.getValue().get()).isStoppedBySelf()) {
						services.remove(s.getKey()).destroy();
					} else {
						ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
						info.service = new ComponentName(app, s.getKey());
						running.add(info);
					}
				}
				shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
				settle(300);
			}
		}

		/** What the app said since the last call: its toasts and one-second messages, the notifications it posted, and the pages its web views show. */
		public List<String> news() {
			List<String> out = new ArrayList<>();
			List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
			for (Toast t : toasts.subList(Math.min(toastsSeen, toasts.size()), toasts.size())) {
				out.add("toast: " + String.join(" ", texts(t)));
			}
			toastsSeen = toasts.size();
			for (String message : ProgressHudShadow.take()) {
				out.add("message: " + message);
			}
			NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
			for (Notification n : shadowOf(nm).getAllNotifications()) {
				if (notified.add(n)) {
					out.add("notification: " + shadowOf(n).getContentTitle() + " | " + shadowOf(n).getContentText());
				}
			}
			for (View w : windows()) {
				List<WebView> pages = new ArrayList<>();
				collectPages(w, pages);
				for (WebView page : pages) {
					out.add("web page: " + shadowOf(page).getLastLoadedUrl());
					for (String link : links(shadowOf(page).getLastLoadedUrl())) {
						out.add("  " + link);
					}
				}
			}
			out.addAll(said);
			said.clear();
			ClipData clip = ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
			CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
			if (text != null && !text.toString().equals(String.valueOf(clipped))) {
				out.add("clipboard: " + text);
			}
			clipped = text;
			return out;
		}

		/** The web view on the screen whose page has a link to that URL, else the first on the screen, in the topmost window that has one. */
		public WebView webView(String link) {
			for (View w : windows()) {
				List<WebView> pages = new ArrayList<>();
				collectPages(w, pages);
				for (WebView page : pages) {
					if (links(shadowOf(page).getLastLoadedUrl()).stream().anyMatch(l -> l.startsWith("link: " + link + "  "))) {
						return page;
					}
				}
				if (!pages.isEmpty()) {
					return pages.get(0);
				}
			}
			return null;
		}

		/** The web views on the screen (not those of a pager's pages off it). */
		private static void collectPages(View v, List<WebView> out) {
			int[] at = new int[2];
			v.getLocationInWindow(at);
			if (v instanceof WebView && v.isShown() && at[0] < v.getRootView().getWidth() && at[0] + Math.max(1, v.getWidth()) > 0) {
				out.add((WebView) v);
			} else if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					collectPages(((ViewGroup) v).getChildAt(i), out);
				}
			}
		}

		/** What a person sees to tap in a web page: its links ("link: " with the URL and text) and its pictures ("image: " with the URL). */
		private static List<String> links(String url) {
			List<String> out = new ArrayList<>();
			if (url != null && url.startsWith("http")) {
				try (InputStream in = new URL(url).openStream()) {
					String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
					Matcher a = Pattern.compile("<a [^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>", Pattern.DOTALL).matcher(page);
					while (a.find()) {
						out.add("link: " + URI.create(url).resolve(a.group(1).replace("&amp;", "&")) + "  " + a.group(2).replaceAll("<[^>]*>", "").trim());
					}
					Matcher img = Pattern.compile("<img [^>]*src=\"([^\"]*)\"").matcher(page);
					while (img.find()) {
						out.add("image: " + URI.create(url).resolve(img.group(1).replace("&amp;", "&")));
					}
				} catch (IOException | IllegalArgumentException e) {
					// a page that can't be read shows no links
				}
			}
			return out;
		}

		/** Sets the date picker that shows. */
		public boolean pickDate(int year, int month, int day) {
			for (View w : windows()) {
				DatePicker picker = find(w, DatePicker.class);
				if (picker != null) {
					picker.updateDate(year, month - 1, day);
					return true;
				}
			}
			return false;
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

		/** Presses the BACK key (down and up) on what shows now: a dialog or pop-up, else the screen shown. */
		public void back() {
			View window = root();
			for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
				KeyEvent key = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, KeyEvent.KEYCODE_BACK, 0);
				if (window == top().getWindow().getDecorView()) {
					shownActivity().dispatchKeyEvent(key);
				} else {
					window.dispatchKeyEvent(key);
				}
			}
			settle(300);
		}
	}
}
