package com.dordanix.galsazo_normal.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvonia.galsazo.emc.bean.EmcAuthorizeBean;
import com.cyvonia.galsazo.emc.bean.EmcSubscriptionBean;
import com.cyvonia.galsazo.emc.key.EmcAuthorizeSelectKey;
import com.cyvonia.galsazo.emc.service.EmcAuthorizeServiceI;
import com.cyvonia.galsazo.emc.service.EmcSubscriptionServiceI;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.scan_lib.MipcaActivityCapture;
import com.dordanix.galsazo.modulepackage.scan_lib.NewsDetailActivity;
import com.dordanix.galsazo.modulepackage.scancode_lib.MyQRActivity;
import com.google.zxing.Result;
import com.dordanix.galsazo.modulepackage.util.CodeUtils;
import com.dordanix.galsazo_normal.AppDriver;
import com.dordanix.galsazo_normal.ui.mine.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import com.galsazo.lc.intf.bean.LcPositionBean;
import com.galsazo.lc.intf.pos.client.NaispWsContextEmcSms;
import com.galsazo.lc.intf.service.LcPositionServiceI;

import emc.client.NaispWsContextEmc;

/** The jobs of the Find tab: subscriptions, one subscription's posts, profile and feedback chat, friend locating. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

	private static final String COOP_GUID = "u-coop-01";
	private static final String COOP = "中牟县丰收农机合作社";

	@After
	public void tearDown() {
		AppDriver.tearDown();
	}

	@Test
	public void subscriptionsSearchAnOrganisationAndFollowIt() {
		AppDriver.Screens screens = findTab("zhangsan");
		click(screens, "订阅号");
		assertEquals(FindNjqListNewActivity.class, screens.top().getClass());
		assertTrue(toasted("没有信息"));

		byId(screens, "iv_right_add").performClick();
		screens.settle(300);
		assertEquals(FindEnterpriseListActivity.class, screens.top().getClass());
		// a search with the field empty lists every organisation; the next search starts again at the first page
		byId(screens, "img_search_operate").performClick();
		screens.settle(500);
		assertNotNull(AppDriver.findByText(screens.root(), "郑州东方农机销售公司"));
		type(screens, "xiaoxiEt", "丰收");
		byId(screens, "img_search_operate").performClick();
		screens.settle(500);
		assertNotNull(AppDriver.findByText(screens.root(), COOP));
		assertNull(AppDriver.findByText(screens.root(), "郑州东方农机销售公司"));

		click(screens, COOP);
		assertEquals(FindEnterpriseInfo.class, screens.top().getClass());
		// the organisation's profile page: a co-operative's page by its user number
		assertEquals("http://mobile.farm-portal.example/mhzs/10005", shadowOf(webView(screens.root())).getLastLoadedUrl());
		Button follow = (Button) byId(screens, "btnFollow");
		assertFalse("已关注".contentEquals(follow.getText()));
		follow.performClick();
		screens.settle(500);
		assertTrue(toasted("已关注"));
		assertEquals(FindNjqListNewActivity.class, screens.top().getClass());
		assertNotNull(AppDriver.findByText(screens.root(), COOP));
		assertNotNull(AppDriver.findByText(screens.root(), "承接中牟县小麦统一收割"));
	}

	@Test
	public void oneSubscriptionPostsProfileFeedbackCallShareAndUnfollow() throws Exception {
		AppDriver.Screens screens = findTab("zhangsan");
		follow("u-farmer-01", COOP_GUID);
		click(screens, "订阅号");
		click(screens, COOP);
		assertEquals(FindNjqTrendSummActivity.class, screens.top().getClass());
		// 动态: the organisation's posts; a post opens its page, an image there the image viewer
		assertNotNull(AppDriver.findByText(screens.root(), "合作社新购雷沃GE60收割机5台"));
		click(screens, "承接中牟县小麦统一收割");
		assertEquals(FindTrendDetailActivity.class, screens.top().getClass());
		WebView page = webView(screens.root());
		assertTrue(shadowOf(page).getLastLoadedUrl().contains("queryDetailByclient?guid=dy-02&"));
		FindTrendDetailActivity.JavascriptInterface js = (FindTrendDetailActivity.JavascriptInterface) shadowOf(page).getJavascriptInterface("imagelistner");
		js.openImage("http://storage.example/upload/emc/dynamicManage/dy-02.jpg");
		screens.settle(300);
		assertEquals(ImagePagerActivity.class, screens.top().getClass());
		assertNotNull(AppDriver.findByText(screens.root(), "1/1"));
		screens.back();
		screens.back();
		assertEquals(FindNjqTrendSummActivity.class, screens.top().getClass());

		// 简介: the profile page
		byId(screens, "button2").performClick();
		screens.settle(300);
		assertEquals("http://mobile.farm-portal.example/mhzs/10005", shadowOf(webView(screens.root())).getLastLoadedUrl());

		// 互动: no messages yet; a message is sent and shows in the chat
		byId(screens, "btn_replay").performClick();
		screens.settle(300);
		assertTrue(toasted("没有信息"));
		byId(screens, "buttonsay").performClick();
		byId(screens, "btn_fs").performClick();
		assertTrue(toasted("请输入信息"));
		type(screens, "etContents", "小麦收割怎么收费？");
		byId(screens, "btn_fs").performClick();
		screens.settle(500);
		assertTrue(toasted("信息发送成功"));
		assertNotNull(AppDriver.findByText(screens.root(), "小麦收割怎么收费？"));

		// the title menu: call, share, unfollow
		menu(screens, 0);
		screens.settle(300);
		clickButton(screens.root(), "是");
		screens.settle(300);
		Intent dial = screens.outsideIntents().get(screens.outsideIntents().size() - 1);
		assertTrue(String.valueOf(dial.getData()).endsWith("13800138005"));
		menu(screens, 2);
		screens.settle(300);
		clickButton(screens.root(), "不再关注");
		screens.settle(500);
		assertTrue(toasted("已取消关注"));
		assertEquals(FindNjqListNewActivity.class, screens.top().getClass());
		assertNull(AppDriver.findByText(screens.root(), COOP));
	}

	@Test
	public void friendLocatingAskAcceptLocateTrackAndDelete() throws Exception {
		// zhangsan asks 李师傅 for his location
		AppDriver.Screens asker = findTab("zhangsan");
		click(asker, "位置");
		assertEquals(FindLocatinNewActivity.class, asker.top().getClass());
		byId(asker, "iv_right_one").performClick();
		asker.settle(300);
		assertEquals(FindLocationSearchActivity.class, asker.top().getClass());
		byId(asker, "img_search_operate").performClick();
		assertTrue(toasted("请输入名称或手机号码"));
		type(asker, "xiaoxiEt", "13800138002");
		byId(asker, "img_search_operate").performClick();
		asker.settle(500);
		// his row shows his name and phone with the add button on screen, and no 暂无数据 under it
		assertNotNull(onScreen(asker.root(), "李师傅\n13800138002"));
		View add = byId(asker, "btnTj");
		android.graphics.Rect seen = new android.graphics.Rect();
		assertTrue(add.getGlobalVisibleRect(seen) && seen.width() == add.getWidth());
		assertNull(onScreen(asker.root(), "暂无数据"));
		add.performClick();
		asker.settle(500);
		assertEquals(FindLocatinNewActivity.class, asker.top().getClass());
		// not to be located yet: the request waits under 消息
		assertNull(onScreen(asker.root(), "李师傅"));
		click(asker, "消息");
		assertNotNull(onScreen(asker.root(), "李师傅\n13800138002"));
		assertNotNull(onScreen(asker.root(), "等待对方授权"));

		// 李师傅, on his phone, sees the request under 消息 and accepts it; his phone reports its fixes
		AppDriver.Screens friend = login("lishifu");
		Context app = RuntimeEnvironment.getApplication();
		friend.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		click(friend, "发现");
		click(friend, "位置");
		click(friend, "消息");
		assertNotNull(onScreen(friend.root(), "张三\n13800138001"));
		clickUp(onScreen(friend.root(), "同意"));
		friend.settle(500);
		assertNotNull(onScreen(friend.root(), "取消授权"));
		report("u-driver-01", "13800138002", 34.72, 113.98, "河南省郑州市中牟县城关镇");
		report("u-driver-01", "13800138002", 34.73, 113.99, "河南省郑州市中牟县广惠街");

		// zhangsan locates him on the map and as text, then his track, then deletes the authorization
		asker = login("zhangsan");
		asker.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		click(asker, "发现");
		click(asker, "位置");
		clickUp(onScreen(asker.root(), "李师傅"));
		asker.settle(500);
		assertEquals(LocateMapActivity.class, asker.top().getClass());
		assertFalse(asker.top().isFinishing());
		click(asker, "详情");
		assertEquals(LocationDetail.class, asker.top().getClass());
		assertNotNull(AppDriver.findByText(asker.root(), "李师傅(13800138002)"));
		asker.back();
		click(asker, "轨迹");
		clickUp(onScreen(asker.root(), "李师傅"));
		clickButton(asker.root(), "是");
		asker.settle(500);
		assertEquals(LocateMapActivity.class, asker.top().getClass());
		assertFalse(asker.top().isFinishing());
		asker.back();
		tab(asker, "位置");
		View row = onScreen(asker.root(), "李师傅");
		while (!row.isLongClickable()) {
			row = (View) row.getParent();
		}
		row.performLongClick();
		asker.settle(300);
		clickButton(asker.root(), "是");
		asker.settle(500);
		assertNull(onScreen(asker.root(), "李师傅"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void myQrCodeShowsTheUsersCodeThatDecodesToHim() throws Exception {
		AppDriver.Screens screens = findTab("fengshou");
		click(screens, "我的");
		click(screens, "我的二维码");
		assertEquals(MyQRActivity.class, screens.top().getClass());
		ImageView code = (ImageView) byId(screens, "show_qr_imageview");
		Result read = AppDriver.decode(((BitmapDrawable) code.getDrawable()).getBitmap());
		assertEquals("http://www.portal.example/SYS.jspx?id=" + COOP_GUID, read.getText());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void scanAnOrganisationsCodeFromSubscriptionsFollowsIt() throws Exception {
		AppDriver.Screens screens = findTab("zhangsan");
		click(screens, "订阅号");
		byId(screens, "iv_right_qr").performClick();
		screens.settle(300);
		MipcaActivityCapture scanner = (MipcaActivityCapture) screens.top();
		AppDriver.scan(scanner, "http://www.portal.example/SYS.jspx?id=" + COOP_GUID);
		screens.settle(500);
		assertTrue(toasted("已关注"));
		assertEquals(FindNjqListNewActivity.class, screens.top().getClass());
		assertNotNull(AppDriver.findByText(screens.root(), COOP));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void scanTextBranches() throws Exception {
		AppDriver.Screens screens = findTab("zhangsan");
		// from the Find tab a user's code opens his account page, other text a web page
		click(screens, "扫一扫");
		AppDriver.scan((MipcaActivityCapture) screens.top(), "http://www.portal.example/SYS.jspx?id=u-driver-01");
		Intent account = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.dordanix.galsazo_normal.ui.mine.AccountInfoUpdateActivity", account.getComponent().getClassName());
		assertEquals("u-driver-01", account.getStringExtra("guid"));
		Context app = RuntimeEnvironment.getApplication();
		Intent fromFindTab = new Intent(app, MipcaActivityCapture.class).putExtra("versionFlag", "N").putExtra("login", true)
				.putExtra("login_guid", "u-farmer-01");
		screens.start(new Intent(fromFindTab));
		AppDriver.scan((MipcaActivityCapture) screens.top(), "http://news.example/a.html");
		Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://news.example/a.html", page.getStringExtra("url"));
		// a code of nobody: following fails, and nothing is stored
		screens.start(new Intent(fromFindTab).putExtra("from", "dyh"));
		AppDriver.scan((MipcaActivityCapture) screens.top(), "http://www.portal.example/SYS.jspx?id=nobody-99");
		AppDriver.settle(500);
		assertTrue(toasted("关注失败"));
		assertFalse(AppDriver.stored("subscriptions").toString().contains("nobody-99"));
		// not logged in: a user's code asks for a login
		screens.start(new Intent(app, MipcaActivityCapture.class).putExtra("versionFlag", "N").putExtra("login", false));
		AppDriver.scan((MipcaActivityCapture) screens.top(), "http://www.portal.example/SYS.jspx?id=" + COOP_GUID);
		assertTrue(toasted("请先登录"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void computerLoginCodeIsConfirmedOnceByTheUser() throws Exception {
		// the scanner's branch for a versionFlag other than E/M/N (no caller in this tree passes one)
		AppDriver.Screens screens = findTab("zhangsan");
		Intent otherVersion = new Intent(RuntimeEnvironment.getApplication(), MipcaActivityCapture.class).putExtra("versionFlag", "");
		screens.start(new Intent(otherVersion));
		AppDriver.scan((MipcaActivityCapture) screens.top(), "http://www.portal.example/login.jspx?EWM=pc-key-1");
		screens.settle(500);
		Activity confirm = screens.shownActivity();
		assertEquals(com.dordanix.galsazo_normal.ui.mine.LoginForComputerActivity.class, confirm.getClass());
		byId(screens, "btnLoginforPicture").performClick();
		screens.settle(500);
		assertTrue(confirm.isFinishing());
		assertFalse(toasted("登录超时"));
		// the same code again has expired
		screens.start(new Intent(otherVersion));
		AppDriver.scan((MipcaActivityCapture) screens.top(), "http://www.portal.example/login.jspx?EWM=pc-key-1");
		screens.settle(500);
		assertTrue(toasted("二维码已过期，请刷新"));
	}

	@Test
	public void authorizationAndFollowRules() throws Exception {
		// nobody can ask himself; a refused request is gone for both sides
		AppDriver.Screens screens = findTab("lishifu");
		click(screens, "位置");
		byId(screens, "iv_right_one").performClick();
		screens.settle(300);
		type(screens, "xiaoxiEt", "李师傅");
		byId(screens, "img_search_operate").performClick();
		screens.settle(500);
		assertNotNull(AppDriver.findByText(screens.root(), "不支持授权自身"));
		EmcAuthorizeBean ask = new EmcAuthorizeBean();
		ask.setGuid(UUID.randomUUID().toString());
		ask.setCreateDate(new Date());
		ask.setInitiativeGuid("u-farmer-01");
		ask.setInitiativeName("张三");
		ask.setMobileNumber1("13800138001");
		ask.setPassiveGuid("u-driver-01");
		ask.setPassiveName("李师傅");
		ask.setMobileNumber("13800138002");
		EmcAuthorizeServiceI auth = NaispWsContextEmc.getContext("http://emc.example/WebService/request").getManager(EmcAuthorizeServiceI.class, 5000);
		assertTrue(auth.addAuthorize(ask));
		assertFalse(auth.addAuthorize(ask));
		byId(screens, "btnSearchBack").performClick();
		screens.settle(300);
		tab(screens, "消息");
		clickUp(onScreen(screens.root(), "拒绝"));
		screens.settle(500);
		EmcAuthorizeSelectKey key = new EmcAuthorizeSelectKey();
		key.setGuid("u-farmer-01");
		assertTrue(auth.selectAuthorizeBeans(key).getList().isEmpty());

		// an organisation already followed shows so, and can't be followed twice
		follow("u-driver-01", COOP_GUID);
		screens.back();
		click(screens, "订阅号");
		byId(screens, "iv_right_add").performClick();
		screens.settle(300);
		type(screens, "xiaoxiEt", "丰收");
		byId(screens, "img_search_operate").performClick();
		screens.settle(500);
		click(screens, COOP);
		Button follow = (Button) byId(screens, "btnFollow");
		assertEquals("已关注", follow.getText().toString());
		assertFalse(follow.isClickable());
	}

	// ---- helpers ----

	/** The friend's phone reports a fix (what its location upload sends). */
	static void report(String userGuid, String sim, double lat, double lon, String address) throws Exception {
		LcPositionServiceI s = NaispWsContextEmcSms.getContext("http://emc.service.example:9702/wsController/req")
				.getManager(LcPositionServiceI.class, 5000);
		LcPositionBean p = new LcPositionBean();
		p.setGuid(UUID.randomUUID().toString());
		p.setCreateDate(new Date());
		p.setUserGuid(userGuid);
		p.setUserName("李师傅");
		p.setSim(sim);
		p.setLatitude(lat);
		p.setLongitude(lon);
		p.setContent(address);
		p.setProvince("河南省");
		p.setCity("郑州市");
		p.setCountry("中牟县");
		s.savePosition(p);
	}

	/** The shown view with that text that lies on the screen (not on a pager's page beside it). */
	static View onScreen(View v, String text) {
		if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) {
			return null;
		}
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = onScreen(((ViewGroup) v).getChildAt(i), text);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/** Clicks the view or its nearest clickable parent. */
	static void clickUp(View v) {
		assertNotNull(v);
		while (!v.isClickable() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		v.performClick();
		AppDriver.settle(300);
	}

	/** Whether a toast showed the text since the last check (a plain one or one with its own view, CustomerToast); forgets the toasts shown. */
	static boolean toasted(String text) {
		boolean found = ShadowToast.showedToast(text);
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			if (!found && t.getView() != null) {
				List<View> texts = new ArrayList<>();
				texts(t.getView(), texts);
				for (View v : texts) {
					found |= text.contentEquals(((TextView) v).getText());
				}
			}
		}
		ShadowToast.reset();
		return found;
	}

	private static void texts(View v, List<View> out) {
		if (v instanceof TextView) {
			out.add(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** Logs the account in through LoginActivity (account and password), then opens the app's Find tab. */
	static AppDriver.Screens findTab(String account) {
		AppDriver.startServer();
		AppDriver.setLocation(34.7466, 113.6254, "河南省", "郑州市", "金水区", "花园路");
		AppDriver.Screens screens = login(account);
		Context app = RuntimeEnvironment.getApplication();
		screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		screens.settle(300);
		click(screens, "发现");
		return screens;
	}

	/** A new back stack (another phone's session) whose first screen logs the account in. */
	static AppDriver.Screens login(String account) {
		Context app = RuntimeEnvironment.getApplication();
		AppDriver.Screens screens = new AppDriver.Screens();
		screens.start(new Intent(app, LoginActivity.class).putExtra("isPhoneLogin", false));
		type(screens, "etPhone", account);
		type(screens, "etPwd", "123456");
		type(screens, "etPictureCode", CodeUtils.getInstance().getCode());
		byId(screens, "btnLogin").performClick();
		for (int i = 0; i < 20 && !((MyApp) app).isLogin(); i++) {
			screens.settle(250);
		}
		assertTrue(((MyApp) app).isLogin());
		return screens;
	}

	/** The user follows the guid (a follow made earlier, on the server). */
	static void follow(String me, String des) throws Exception {
		EmcSubscriptionServiceI s = NaispWsContextEmc.getContext("http://emc.service.example/WebService/request")
				.getManager(EmcSubscriptionServiceI.class, 5000);
		EmcSubscriptionBean b = new EmcSubscriptionBean();
		b.setGuid(UUID.randomUUID().toString());
		b.setCreateDate(new Date());
		b.setDesGuid(des);
		b.setAddPersonGuid(me);
		assertTrue(s.addSubscription(b));
	}

	static void click(AppDriver.Screens screens, String text) {
		assertTrue("nothing shown with text " + text, AppDriver.clickText(screens.root(), text));
		// lets a pager's page scroll in (the animation runs on the looper's clock)
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		scrolled(screens.root());
		screens.settle(300);
	}

	/** Clicks the last shown view with that text (a tab, not the title above it). */
	static void tab(AppDriver.Screens screens, String text) {
		List<View> found = new ArrayList<>();
		collect(screens.root(), text, found);
		assertFalse(found.isEmpty());
		clickUp(found.get(found.size() - 1));
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		scrolled(screens.root());
		screens.settle(300);
	}

	/** Views finish their scrolling (computeScroll runs when a frame is drawn, which no test does). */
	static void scrolled(View v) {
		v.computeScroll();
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				scrolled(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	static View byId(AppDriver.Screens screens, String name) {
		View v = AppDriver.findByIdName(screens.root(), name);
		assertNotNull("no view " + name, v);
		return v;
	}

	static void type(AppDriver.Screens screens, String id, String text) {
		((TextView) byId(screens, id)).setText(text);
	}

	/** Clicks the shown button (not a title) with that text. */
	static void clickButton(View root, String text) {
		List<View> found = new ArrayList<>();
		collect(root, text, found);
		for (View v : found) {
			if (v instanceof Button || v.isClickable()) {
				v.performClick();
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	private static void collect(View v, String text, List<View> out) {
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			out.add(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), text, out);
			}
		}
	}

	/** Opens the title bar's menu and picks its item at that position. */
	static void menu(AppDriver.Screens screens, int position) {
		byId(screens, "iv_right_one").performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView items = (ListView) popup.getContentView();
		items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
	}

	static WebView webView(View v) {
		if (v instanceof WebView && v.isShown()) {
			return (WebView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				WebView w = webView(((ViewGroup) v).getChildAt(i));
				if (w != null) {
					return w;
				}
			}
		}
		return null;
	}
}
