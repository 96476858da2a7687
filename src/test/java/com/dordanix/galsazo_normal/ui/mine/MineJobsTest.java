package com.dordanix.galsazo_normal.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.util.CodeUtils;
import com.dordanix.galsazo_normal.AppDriver;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab's jobs: login, registration, profile completion, and the settings that the screens save. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

	private final ByteArrayOutputStream log = new ByteArrayOutputStream();
	private PrintStream out;
	private AppDriver.Screens screens;

	@Before
	public void setUp() {
		out = System.out;
		final PrintStream both = new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				out.write(b);
				synchronized (log) {
					log.write(b);
				}
			}
		}, true);
		System.setOut(both);
		AppDriver.startServer();
		AppDriver.setLocation(34.7466, 113.6254, "河南省", "郑州市", "金水区", "花园路");
		screens = new AppDriver.Screens();
	}

	@After
	public void tearDown() {
		System.setOut(out);
		AppDriver.tearDown();
	}

	// ---- jobs ----

	@Test
	public void mineTabShowsLoginLinksThenTheUserAfterSmsLogin() {
		openMineTab();
		assertNotNull(AppDriver.findByText(screens.root(), "注册"));
		assertEquals(View.GONE, view("linear_YesLogin").getVisibility());

		click("登录");
		assertEquals(LoginActivity.class, screens.shownActivity().getClass());
		loginBySms("13800138001");

		assertEquals(NewMineActivity.class, screens.shownActivity().getClass());
		assertEquals("u-farmer-01", pres("guid"));
		assertEquals("61", pres("roleid"));
		assertNotNull(AppDriver.findByText(screens.root(), "张三"));
		String masked = ((TextView) view("phoneTv")).getText().toString();
		assertTrue(masked, masked.startsWith("138") && masked.endsWith("8001") && !masked.contains("0013"));
		// the position services start with the login
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertNotNull(service);
	}

	@Test
	public void accountLoginChecksCaptchaAccountAndPassword() {
		Activity login = openLogin(false);
		assertEquals(View.VISIBLE, view("etPwd").getVisibility());
		type("etPhone", "zhangsan");
		type("etPwd", "123456");
		((CheckBox) view("checkBox")).setChecked(true);

		type("etPictureCode", "");
		loginClick();
		assertEquals("请输入验证码", toast());
		type("etPictureCode", wrongCaptcha());
		loginClick();
		assertEquals("验证码错误", toast());

		type("etPhone", "nobody");
		type("etPictureCode", CodeUtils.getInstance().getCode().toUpperCase());
		loginClick();
		assertEquals("账号不存在", toast());

		type("etPhone", "zhangsan");
		type("etPwd", "654321");
		loginClick();
		assertEquals("密码错误", toast());

		type("etPwd", "123456");
		((CheckBox) view("checkBox")).setChecked(false);
		loginClick();
		assertEquals("请同意农机直通车用户协议", toast());
		assertEquals("", pres("guid"));

		((CheckBox) view("checkBox")).setChecked(true);
		loginClick();
		assertTrue(login.isFinishing());
		assertEquals("u-farmer-01", pres("guid"));
		assertEquals("13800138001", pres("mobileNumber"));
	}

	@Test
	public void smsLoginRefusesBadPhoneAndWrongCodeAndAnIncomingSmsFillsTheCode() throws Exception {
		openLogin(true);
		type("etPhone", "1380013800");
		click("获取验证码");
		assertEquals("请输入有效的手机号码", toast());
		type("etPhone", "13800138002");
		click("获取验证码");
		awaitToast("验证码发送成功");
		String code = smsCode("13800138002");
		((CheckBox) view("checkBox")).setChecked(true);
		type("register_Edit_VerificationCode", "");
		loginClick();
		assertEquals("请输入验证码", toast());
		type("register_Edit_VerificationCode", code.equals("000000") ? "111111" : "000000");
		loginClick();
		assertEquals("验证码错误", toast());
		assertEquals("", pres("guid"));

		deliverSms("10690000", "【农机直通车】您的验证码是" + code + "，5分钟内有效，请勿泄露");
		assertEquals(code, ((EditText) view("register_Edit_VerificationCode")).getText().toString());
		loginClick();
		assertEquals("u-driver-01", pres("guid"));

		// a user whose role comes without its id is asked to pick one
		for (com.google.gson.JsonObject u : AppDriver.stored("users")) {
			if ("u-driver-02".equals(u.get("guid").getAsString())) {
				u.getAsJsonObject("role").remove("roleId");
			}
		}
		openLogin(true);
		loginBySms("13800138003");
		assertEquals(LoginSettingActivity.class, screens.shownActivity().getClass());
	}

	@Test
	public void registrationWithCodeThenProfileCompletionSavesNameRealNameAreaAndRole() {
		openMineTab();
		long receivers = smsReceivers();
		click("注册");
		assertEquals(RegisterAgreementActivity.class, screens.shownActivity().getClass());
		view("btnAgreeMent").performClick();
		screens.settle(300);
		assertEquals(ReferenceRegistActivity.class, screens.shownActivity().getClass());

		// the empty form is checked before anything is sent
		view("btnreferenceRgist").performClick();
		assertEquals("请输入手机号码", toast());

		// a taken phone is refused
		type("etPhoneRegist", "13800138001");
		view("register_Btn_sendVerificationCode").performClick();
		screens.settle(300);
		type("register_Edit_VerificationCode", smsCode("13800138001"));
		view("btnreferenceRgist").performClick();
		awaitToast("该手机号已注册");

		type("etPhoneRegist", "13900000001");
		view("register_Btn_sendVerificationCode").performClick();
		screens.settle(300);
		type("register_Edit_VerificationCode", smsCode("13900000001"));
		type("etReferencePhone", "13800138001");
		view("btnreferenceRgist").performClick();
		for (int i = 0; i < 50 && !(screens.shownActivity() instanceof LoginSettingActivity); i++) {
			screens.settle(100);
		}
		assertEquals(LoginSettingActivity.class, screens.shownActivity().getClass());

		view("btnLoginSetSave").performClick();
		assertEquals("请设置用户名称", toast());
		view("name_layout").performClick();
		editDialog("老王");
		view("btnLoginSetSave").performClick();
		assertEquals("请选择所在地", toast());
		view("realname_layout").performClick();
		editDialog("王大力");
		view("district_layout").performClick();
		screens.settle(300);
		pickArea("河南省", "郑州市", "中原区");
		assertEquals(LoginSettingActivity.class, screens.shownActivity().getClass());
		GridView roles = (GridView) view("selectrole_gridview");
		roles.performItemClick(roles.getChildAt(2), 2, 2);
		view("btnLoginSetSave").performClick();
		awaitToast("恭喜你设置成功，开始体验吧");

		assertEquals("老王", pres("nickname"));
		assertEquals("62", pres("roleid"));
		assertEquals("王大力", pres("username"));
		assertEquals("河南省 郑州市 中原区", pres("address"));
		// the closed registration screen leaves no SMS receiver of its own behind
		screens.settle(200);
		assertEquals(receivers, smsReceivers());
	}

	private static long smsReceivers() {
		return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
				.filter(w -> w.broadcastReceiver instanceof com.dordanix.galsazo_normal.receiver.SMSReceiver).count();
	}

	@Test
	public void sampleLoginByPhoneChecksTheCodeWithTheServer() {
		screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginFragmentActivity.class));
		type("etPhone", "13800138002");
		view("register_Btn_sendVerificationCode").performClick();
		awaitToast("发送成功");
		String code = smsCode("13800138002");
		type("register_Edit_VerificationCode", code.equals("000000") ? "111111" : "000000");
		loginClick();
		assertEquals("验证码错误", toast());
		assertFalse(((MyApp) RuntimeEnvironment.getApplication()).isLogin());

		type("register_Edit_VerificationCode", code);
		loginClick();
		assertTrue(((MyApp) RuntimeEnvironment.getApplication()).isLogin());
		assertEquals(LoginSettingActivity.class, screens.shownActivity().getClass());
	}

	@Test
	public void voiceSettingSavesTheSpeakersVoiceId() {
		Activity voice = screens.start(new Intent(RuntimeEnvironment.getApplication(), VoiceSettingActivity.class));
		String[] names = voice.getResources().getStringArray(com.dordanix.galsazo_normal.R.array.preference_entries_tts_role);
		String[] ids = voice.getResources().getStringArray(com.dordanix.galsazo_normal.R.array.preference_values_tts_role);
		view("relayout_speaker").performClick();
		screens.settle(100);
		android.widget.ListView list = find(screens.root(), android.widget.ListView.class);
		list.performItemClick(null, 1, 1);
		screens.settle(100);
		assertEquals(names[1], ((TextView) view("myButton")).getText().toString());
		assertTrue(AppDriver.clickText(screens.root(), "保存"));
		screens.settle(100);
		SharedPreferences set = RuntimeEnvironment.getApplication().getSharedPreferences("NjtSoftSet", Context.MODE_PRIVATE);
		assertEquals(ids[1], set.getString("name", null));
	}

	@Test
	public void settingsRowOpensTheMenuAndItsScreens() {
		openMineTab();
		click("设置");
		assertEquals(NewSettingActivity.class, screens.shownActivity().getClass());
		click("信息推送");
		assertEquals(PushSettingActivity.class, screens.shownActivity().getClass());
		screens.back();
		click("关于");
		assertEquals(AboutActivity.class, screens.shownActivity().getClass());
		// 使用教程 opens the help page in the browser
		click("使用教程");
		assertEquals(1, screens.outsideIntents().size());
		assertEquals(Intent.ACTION_VIEW, screens.outsideIntents().get(0).getAction());
		assertEquals("http://emc.portal.example/WebService/request/portal/fun-help.jsp", screens.outsideIntents().get(0).getDataString());
		screens.back();
		click("关于我们");
		assertEquals(AboutUsSettingActivity.class, screens.shownActivity().getClass());
		screens.back();
		click("语音播报");
		assertEquals(VoiceSettingActivity.class, screens.shownActivity().getClass());
		screens.back();

		// the update check: the server's newest version is the one installed
		click("关于");
		view("btnUpdate").performClick();
		TextView latest = null;
		for (int i = 0; i < 50 && latest == null; i++) {
			screens.settle(100);
			latest = findContaining(screens.root(), "已是最新版本");
		}
		assertNotNull(latest);
	}

	@Test
	public void messagesListForTheUsersAreaOpensADetail() {
		openMineTab();
		click("登录");
		loginBySms("13800138001");
		click("消息通知");
		assertEquals(MyMessageSearchResultActivity.class, screens.shownActivity().getClass());
		screens.settle(500);
		assertNull(findContaining(screens.root(), "农机手安全培训通知"));
		clickRowContaining("郑州市农机购置补贴申报开始");
		assertEquals(MsgDetailActivity.class, screens.shownActivity().getClass());
		assertNotNull(findContaining(screens.root(), "2025年度农机购置补贴申报已开始"));
	}

	@Test
	public void myPostsListOpensAPostAndDeletesIt() {
		openMineTab();
		click("登录");
		loginBySms("13800138001");
		click("我的发布");
		assertEquals(MyPostSearchResultActivity.class, screens.shownActivity().getClass());
		screens.settle(500);
		clickRowContaining("小麦种子");
		assertEquals(MyPostSearchDetailActivity.class, screens.shownActivity().getClass());
		assertEquals("小麦种子", ((TextView) view("et_goods_name")).getText().toString());
		view("btnDelete").performClick();
		awaitToast("删除成功");
		screens.settle(300);
		assertEquals(MyPostSearchResultActivity.class, screens.shownActivity().getClass());
		screens.back();
		click("我的发布");
		screens.settle(500);
		assertNull(findContaining(screens.root(), "小麦种子"));
	}

	@Test
	public void collectionListOpensTheCollectedDetailAndTakesItBack() {
		openMineTab();
		click("登录");
		loginBySms("13800138001");
		com.cyvonia.galsazo.emc.bean.EmcCollectionBean c = new com.cyvonia.galsazo.emc.bean.EmcCollectionBean();
		c.setAddPersonGuid("u-farmer-01");
		c.setCollectionGuid("u-driver-01");
		assertEquals(1, emc.client.NaispWsContextEmc.getContext("http://service.example/WebService/request")
				.getManager(com.cyvonia.galsazo.emc.service.EmcCollectionServiceI.class, 10000).addCollection(c));

		screens.start(new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class));
		screens.settle(500);
		clickRowContaining("李师傅");
		assertEquals(CollectDetailActivityOld.class, screens.shownActivity().getClass());
		assertEquals("李师傅", ((TextView) view("et_name")).getText().toString());
		assertEquals("13800138002", ((TextView) view("et_phone")).getText().toString());
		view("ll_del").performClick();
		awaitToast("删除成功");
		screens.settle(300);
		assertEquals(CollectActivity.class, screens.shownActivity().getClass());
		assertNull(findContaining(screens.root(), "李师傅"));
	}

	@Test
	public void profileEditsNameChangesPasswordAndPhoneThenLogsOut() {
		openMineTab();
		click("登录");
		loginBySms("13800138001");
		view("linear_Accout").performClick();
		screens.settle(300);
		assertEquals(AccountInfoUpdateActivity.class, screens.shownActivity().getClass());

		view("name_layout").performClick();
		editDialog("张老三");
		awaitToast("更新成功");
		assertEquals("张老三", pres("nickname"));
		view("role_layout").performClick();
		assertEquals("身份选择后不能修改", toast());

		view("pwd_layout").performClick();
		screens.settle(300);
		assertEquals(UpdatePwdActivity.class, screens.shownActivity().getClass());
		type("etOldPassword", "123456");
		type("etSetPassword", "abc123");
		type("etConfirmPassword", "abc124");
		view("btnLoginSetSave").performClick();
		assertEquals("密码和确认密码不一致", toast());
		type("etConfirmPassword", "abc123");
		view("btnLoginSetSave").performClick();
		awaitToast("修改成功");
		screens.settle(300);
		assertEquals(AccountInfoUpdateActivity.class, screens.shownActivity().getClass());

		view("phone_layout").performClick();
		screens.settle(300);
		view("btnResetPhone").performClick();
		screens.settle(300);
		assertEquals(ResetPhoneNextActivity.class, screens.shownActivity().getClass());
		type("etPhone", "13800138001");
		view("register_Btn_sendVerificationCode").performClick();
		assertEquals("请输入新号码", toast());
		type("etPhone", "13900000009");
		view("register_Btn_sendVerificationCode").performClick();
		type("register_Edit_VerificationCode", smsCode("13900000009"));
		view("btnResetpwdNext").performClick();
		awaitToast("更新成功");
		assertEquals("13900000009", pres("mobileNumber"));
		while (!(screens.shownActivity() instanceof AccountInfoUpdateActivity)) {
			screens.back();
		}

		view("btnExist").performClick();
		screens.settle(100);
		assertTrue(AppDriver.clickText(screens.root(), "确认"));
		screens.settle(500);
		assertEquals("", pres("guid"));
		// the new password and phone are the account's now
		java.util.List<com.cyvonia.bean.JsonUser> users = emc.client.NaispWsContextEmc.getContext("http://emc.service.example/WebService/request")
				.getManager(com.cyvonia.galsazo.emc.service.emcuser.EmcLoginServiceI.class, 10000).loginByAccount("zhangsan", "abc123", "", 2);
		assertTrue(users.get(0).isSuccess());
		assertEquals("13900000009", users.get(0).getUser().getMobileNum());
		assertEquals("张老三", users.get(0).getUser().getNickname());
	}

	@Test
	public void driverServiceRangeAddsACropAndKeepsHisWorkTypes() {
		openMineTab();
		click("登录");
		loginBySms("13800138002");
		click("我的服务");
		assertEquals(SettingServiceRangeActivity.class, screens.shownActivity().getClass());
		screens.settle(500);
		clickGridItem("job_plant_gridview", "大豆");
		view("btnLoginSetSave").performClick();
		awaitToast("设置成功");
		com.cyvonia.galsazo.emc.bean.dirver.EmcDriverBean d = emc.client.NaispWsContextEmc.getContext("http://api.service.example/WebService/request")
				.getManager(com.cyvonia.galsazo.emc.service.dirver.EmcDriverServiceI.class, 10000).findDriverByUserGuid("u-driver-01");
		assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("d1002-1", "d1002-2", "d1002-4")),
				new java.util.HashSet<>(java.util.Arrays.asList(d.getCropTypes().split(","))));
		assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("d1001-1", "d1001-3")),
				new java.util.HashSet<>(java.util.Arrays.asList(d.getWorkTypes().split(","))));
		assertTrue(pres("jobberplants"), pres("jobberplants").contains("大豆"));
	}

	@Test
	public void sampleDataScreensOpenByExplicitStart() {
		Class<?>[] screensToOpen = { ContactsListActivity.class, ContactsActivity.class, MyOrderActivity.class, MyOrderAddActivity.class,
				MyOrderDetailsActivity.class, RegisterActivity.class };
		for (Class<?> c : screensToOpen) {
			Activity a = screens.start(new Intent(RuntimeEnvironment.getApplication(), c));
			assertEquals(c, a.getClass());
		}
	}

	@Test
	public void accountWithoutPhoneBindsOneByCode() {
		openLogin(false);
		type("etPhone", "liuer");
		type("etPwd", "123456");
		type("etPictureCode", CodeUtils.getInstance().getCode());
		((CheckBox) view("checkBox")).setChecked(true);
		loginClick();
		for (int i = 0; i < 20 && !(screens.shownActivity() instanceof LoginAccountForPerfectPhoneActvity); i++) {
			screens.settle(100);
		}
		assertEquals(LoginAccountForPerfectPhoneActvity.class, screens.shownActivity().getClass());
		type("etPhone", "13800138003");
		view("register_Btn_sendVerificationCode").performClick();
		type("register_Edit_VerificationCode", smsCode("13800138003"));
		((CheckBox) view("checkBox")).setChecked(true);
		view("btn_phone_ok").performClick();
		awaitToast("该手机号已被其他用户使用");
		assertEquals("", pres("guid"));

		type("etPhone", "13900000003");
		view("register_Btn_sendVerificationCode").performClick();
		type("register_Edit_VerificationCode", smsCode("13900000003"));
		view("btn_phone_ok").performClick();
		for (int i = 0; i < 50 && pres("guid").isEmpty(); i++) {
			screens.settle(100);
		}
		assertEquals("u-farmer-02", pres("guid"));
		assertEquals("13900000003", pres("mobileNumber"));
	}

	@Test
	public void scannedUserIsShownAndFollowedAndUnfollowedFromTheFollowDetail() {
		openMineTab();
		click("登录");
		loginBySms("13800138001");
		Intent scan = new Intent(RuntimeEnvironment.getApplication(), AccountInfoUpdateActivity.class);
		scan.putExtra("guid", "u-driver-01");
		scan.putExtra("title", "扫一扫");
		screens.start(scan);
		awaitToast("已关注");
		assertEquals("李师傅", ((TextView) view("updateCallNameTv")).getText().toString());

		com.cyvonia.galsazo.emc.service.EmcSubscriptionServiceI subs = emc.client.NaispWsContextEmc.getContext("http://service.example/WebService/request")
				.getManager(com.cyvonia.galsazo.emc.service.EmcSubscriptionServiceI.class, 10000);
		com.cyvonia.galsazo.emc.bean.EmcSubscriptionInfoBean follow = subs.findBydesGuidAndaddPersonGuid("u-driver-01", "u-farmer-01");
		assertNotNull(follow);
		Intent detail = new Intent(RuntimeEnvironment.getApplication(), CollectDetailActivity.class);
		detail.putExtra("title", follow);
		screens.start(detail);
		screens.settle(300);
		assertEquals("李师傅", ((TextView) view("et_name")).getText().toString());
		view("ll_shoucang").performClick();
		for (int i = 0; i < 50 && screens.shownActivity() instanceof CollectDetailActivity; i++) {
			screens.settle(100);
		}
		assertEquals(com.dordanix.galsazo_normal.ui.find.FindNjqListNewActivity.class, screens.shownActivity().getClass());
		assertNull(subs.findBydesGuidAndaddPersonGuid("u-driver-01", "u-farmer-01"));
	}

	@Test
	public void messagesReachTheUsersRoleOnly() {
		openMineTab();
		click("登录");
		loginBySms("13800138002");
		click("消息通知");
		screens.settle(500);
		assertNotNull(findContaining(screens.root(), "农机手安全培训通知"));
		assertNotNull(findContaining(screens.root(), "三夏麦收跨区作业提示"));
	}

	@Test
	public void pushSettingSavesItsSwitches() {
		screens.start(new Intent(RuntimeEnvironment.getApplication(), PushSettingActivity.class));
		view("switch_button_push_weather").performClick();
		screens.settle(100);
		assertTrue(AppDriver.clickText(screens.root(), "保存"));
		screens.settle(100);
		SharedPreferences set = RuntimeEnvironment.getApplication().getSharedPreferences("NjtSoftSet", Context.MODE_PRIVATE);
		assertEquals("no", set.getString("isWeatherPush", null));
	}

	@Test
	public void myMachineryPicksCategoryBrandAndModelAndSavesTheCar() {
		// logged in as LoginActivity.saveUserInfo leaves it (the screen is the first one started)
		OptsharepreInterface sp = new OptsharepreInterface(RuntimeEnvironment.getApplication());
		sp.putPres("account", "lishifu");
		sp.putPres("guid", "u-driver-01");
		sp.putPres("roleid", "62");
		sp.putPres("mobileNumber", "13800138002");
		((com.dordanix.galsazo.modulepackage.MyApp) RuntimeEnvironment.getApplication()).setLogin(true);
		Activity bus = screens.start(new Intent(RuntimeEnvironment.getApplication(), MyBusRangeSettingActivity.class));
		screens.settle(300);
		click("耕整地机械");
		click("耕地机械");
		click("旋耕机");
		click("雷沃");
		click("GE60");
		assertTrue(AppDriver.clickText(screens.root(), "确定"));
		for (int i = 0; i < 50 && !bus.isFinishing(); i++) {
			AppDriver.settle(100);
		}
		assertEquals("1", pres("bus_add_ok"));
		com.cyvonia.galsazo.emc.bean.dirver.EmcDriverBean d = emc.client.NaispWsContextEmc.getContext("http://api.service.example/WebService/request")
				.getManager(com.cyvonia.galsazo.emc.service.dirver.EmcDriverServiceI.class, 10000).findDriverByUserGuid("u-driver-01");
		boolean saved = false;
		for (com.cyvonia.galsazo.emc.bean.carInfo.EmcCarInfoBean car : d.getCarInfoBeans()) {
			saved |= "旋耕机".equals(car.getKindsCarName()) && "雷沃".equals(car.getCarBrandName()) && "GE60".equals(car.getCarModelName());
		}
		assertTrue(saved);
	}

	@Test
	public void myMachineryListShowsTheDriversCarsAndDeletesOne() {
		openMineTab();
		click("登录");
		loginBySms("13800138002");
		click("我的农机");
		screens.settle(500);
		assertNotNull(findContaining(screens.root(), "东方红LX904"));
		View row = findContaining(screens.root(), "雷沃GE60");
		while (!row.isLongClickable()) {
			row = (View) row.getParent();
		}
		row.performLongClick();
		screens.settle(100);
		assertTrue(AppDriver.clickText(screens.root(), "是"));
		awaitToast("操作成功");
		screens.settle(200);
		assertNull(findContaining(screens.root(), "雷沃GE60"));
		com.cyvonia.galsazo.emc.bean.dirver.EmcDriverBean d = emc.client.NaispWsContextEmc.getContext("http://api.service.example/WebService/request")
				.getManager(com.cyvonia.galsazo.emc.service.dirver.EmcDriverServiceI.class, 10000).findDriverByUserGuid("u-driver-01");
		assertEquals(1, d.getCarInfoBeans().size());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // windows shown (Fresco loads only into a shown view), pictures decoded
	public void avatarPickedOnTheMineTabIsUploadedAndServedBack() throws Exception {
		openMineTab();
		click("登录");
		loginBySms("13800138001");
		java.io.File png = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "head.png");
		android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
		b.eraseColor(android.graphics.Color.RED);
		try (java.io.FileOutputStream o = new java.io.FileOutputStream(png)) {
			b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
		}
		view("HeadportraitIv").performClick();
		screens.settle(300);
		Activity picker = screens.top();
		assertTrue(picker.getClass().getName(), picker.getClass().getName().contains("multiPicSelect"));
		// the user's pick, as the selector answers it
		Intent picked = new Intent();
		picked.putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.Collections.singletonList(png.getAbsolutePath())));
		picker.setResult(Activity.RESULT_OK, picked);
		picker.finish();
		screens.settle(300);
		awaitToast("上传成功");
		// Fresco, set up again by the screen with its default pipeline (native memory), draws the pick
		android.graphics.Bitmap shown = drawnBitmap("HeadportraitIv");
		assertNotNull("no picture drawn on 我的", shown);
		assertEquals(android.graphics.Color.RED, shown.getPixel(32, 32));
		String url = pres("imageServiceURL");
		assertTrue(url, url.startsWith("http://oss.example/logo/") && url.endsWith(".jpg"));
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
		assertEquals(200, c.getResponseCode());
		assertTrue(c.getInputStream().readAllBytes().length > 0);
		// 账号管理 draws the picture served back
		view("linear_Accout").performClick();
		screens.settle(300);
		assertEquals(AccountInfoUpdateActivity.class, screens.shownActivity().getClass());
		shown = drawnBitmap("Headportrait_Iv");
		assertNotNull("no picture drawn on 账号管理", shown);
		int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
		assertTrue(Integer.toHexString(pixel), android.graphics.Color.red(pixel) > 200 && android.graphics.Color.green(pixel) < 50);
	}

	// ---- helpers ----

	/**
	 * The bitmap a Fresco view draws, once its image came (at most ten seconds): its hierarchy's
	 * actual-image layer (the third), through its wrappers.
	 */
	private android.graphics.Bitmap drawnBitmap(String idName) {
		com.facebook.drawee.view.SimpleDraweeView v = (com.facebook.drawee.view.SimpleDraweeView) view(idName);
		for (int i = 0; i < 50 && !v.getHierarchy().hasImage(); i++) {
			screens.settle(200);
		}
		android.graphics.drawable.Drawable d = ((com.facebook.drawee.drawable.ArrayDrawable)
				((com.facebook.drawee.drawable.ForwardingDrawable) v.getTopLevelDrawable()).getDrawable()).getDrawable(2);
		while (d instanceof com.facebook.drawee.drawable.ForwardingDrawable) {
			d = ((com.facebook.drawee.drawable.ForwardingDrawable) d).getDrawable();
		}
		return d instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) d).getBitmap() : null;
	}

	private void clickGridItem(String gridIdName, String text) {
		android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) view(gridIdName);
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (findContaining(grid.getChildAt(i), text) != null) {
				int pos = grid.getFirstVisiblePosition() + i;
				grid.performItemClick(grid.getChildAt(i), pos, grid.getItemIdAtPosition(pos));
				screens.settle(100);
				return;
			}
		}
		throw new AssertionError("no item " + text + " in " + gridIdName);
	}

	private static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = find(((ViewGroup) v).getChildAt(i), type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	private static TextView findContaining(View v, String part) {
		if (!v.isShown()) {
			return null;
		}
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
			return (TextView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView t = findContaining(((ViewGroup) v).getChildAt(i), part);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** Clicks the list row that shows the text (part of a view's text). */
	private void clickRowContaining(String part) {
		View target = findContaining(screens.root(), part);
		assertNotNull("no row with " + part, target);
		while (!target.isClickable() && target.getParent() instanceof View) {
			View parent = (View) target.getParent();
			if (parent instanceof android.widget.AdapterView) {
				android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
				int pos = list.getPositionForView(target);
				list.performItemClick(target, pos, list.getItemIdAtPosition(pos));
				screens.settle(300);
				return;
			}
			target = parent;
		}
		target.performClick();
		screens.settle(300);
	}

	private void openMineTab() {
		Context app = RuntimeEnvironment.getApplication();
		screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		assertTrue(AppDriver.clickText(screens.root(), "我的"));
		screens.settle(300);
		assertEquals(NewMineActivity.class, screens.shownActivity().getClass());
	}

	private Activity openLogin(boolean byCode) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
		i.putExtra("isPhoneLogin", byCode);
		return screens.start(i);
	}

	private void loginBySms(String phone) {
		type("etPhone", phone);
		click("获取验证码");
		screens.settle(300);
		type("register_Edit_VerificationCode", smsCode(phone));
		((CheckBox) view("checkBox")).setChecked(true);
		loginClick();
	}

	/** Taps 登录 and waits for its answer: a message, or the screen going. */
	private void loginClick() {
		Activity login = screens.shownActivity();
		int toasts = ShadowToast.shownToastCount();
		view("btnLogin").performClick();
		for (int i = 0; i < 50 && ShadowToast.shownToastCount() == toasts && !login.isFinishing(); i++) {
			AppDriver.settle(100);
		}
		screens.settle(200);
	}

	/** Waits (up to 5 s) until a toast with the text has been shown. */
	private void awaitToast(String text) {
		for (int i = 0; i < 50 && !shownToast(text) && !text.equals(toast()); i++) {
			AppDriver.settle(100);
		}
		assertTrue("no toast " + text + ", last: " + toast(), shownToast(text) || text.equals(toast()));
	}

	private static boolean shownToast(String text) {
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			StringBuilder sb = new StringBuilder();
			if (t.getView() != null) {
				texts(t.getView(), sb);
			}
			if (text.contentEquals(sb)) {
				return true;
			}
		}
		return false;
	}

	private static String wrongCaptcha() {
		String code = CodeUtils.getInstance().getCode();
		return code.equalsIgnoreCase("zzzz") ? "yyyy" : "zzzz";
	}

	/** The code the stand-in SMS gateway last logged for the phone. */
	private String smsCode(String phone) {
		String code = null;
		for (int i = 0; i < 50 && code == null; i++) {
			String text;
			synchronized (log) {
				text = new String(log.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
			}
			Matcher m = Pattern.compile("SMS " + phone + " (\\d+)").matcher(text);
			while (m.find()) {
				code = m.group(1);
			}
			if (code == null) {
				AppDriver.settle(100);
			}
		}
		assertNotNull("no SMS to " + phone, code);
		return code;
	}

	/** An SMS arriving on the device (a GSM SMS-DELIVER PDU, text in UCS-2). */
	private void deliverSms(String from, String body) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(0); // no SMSC
		pdu.write(0x04); // SMS-DELIVER
		pdu.write(from.length());
		pdu.write(0x81);
		String digits = from.length() % 2 == 1 ? from + "F" : from;
		for (int k = 0; k < digits.length(); k += 2) {
			pdu.write(Integer.parseInt("" + digits.charAt(k + 1) + digits.charAt(k), 16));
		}
		pdu.write(0); // PID
		pdu.write(0x08); // UCS-2
		for (int k = 0; k < 7; k++) {
			pdu.write(k == 6 ? 0x23 : 0x11);
		}
		byte[] text = body.getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
		pdu.write(text.length);
		pdu.write(text, 0, text.length);
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		sms.putExtra("pdus", new Object[] { pdu.toByteArray() });
		sms.putExtra("format", "3gpp");
		RuntimeEnvironment.getApplication().sendBroadcast(sms);
		AppDriver.settle(50);
	}

	/** Types into the shown edit dialog and confirms it. */
	private void editDialog(String text) {
		screens.settle(100);
		View root = screens.root();
		EditText edit = firstEdit(root);
		assertNotNull(edit);
		edit.setText(text);
		assertTrue(AppDriver.clickText(root, "确定"));
		screens.settle(100);
	}

	private static EditText firstEdit(View v) {
		if (v instanceof EditText) {
			return (EditText) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
				if (e != null) {
					return e;
				}
			}
		}
		return null;
	}

	/** Clicks through the area picker's levels, then its confirm when it asks for one. */
	private void pickArea(String... names) {
		for (String name : names) {
			screens.settle(300);
			boolean clicked = AppDriver.clickText(screens.root(), name)
					|| AppDriver.clickText(screens.root(), name.substring(0, name.length() - 1));
			assertTrue("no area " + name + " in " + AppDriver.visibleTexts(screens.root()), clicked);
			screens.settle(300);
		}
		if (!(screens.shownActivity() instanceof LoginSettingActivity)) {
			assertTrue(AppDriver.clickText(screens.root(), "确定"));
			screens.settle(300);
		}
	}

	private void click(String text) {
		assertTrue("nothing shown: " + text, AppDriver.clickText(screens.root(), text));
		screens.settle(300);
	}

	private View view(String idName) {
		Activity a = screens.shownActivity();
		int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
		View v = a.findViewById(id);
		assertNotNull("no view " + idName, v);
		return v;
	}

	private void type(String idName, String text) {
		((TextView) view(idName)).setText(text);
	}

	private static String pres(String key) {
		return new OptsharepreInterface(RuntimeEnvironment.getApplication()).getPres(key);
	}

	/** The latest toast's text, also for toasts that show a view of their own. */
	private static String toast() {
		Toast t = ShadowToast.getLatestToast();
		if (t == null) {
			return null;
		}
		if (t.getView() != null) {
			StringBuilder sb = new StringBuilder();
			texts(t.getView(), sb);
			if (sb.length() > 0) {
				return sb.toString();
			}
		}
		return ShadowToast.getTextOfLatestToast();
	}

	private static void texts(View v, StringBuilder sb) {
		if (v instanceof TextView) {
			sb.append(((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}
}
