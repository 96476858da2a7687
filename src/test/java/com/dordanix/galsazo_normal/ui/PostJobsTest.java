package com.dordanix.galsazo_normal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.cyvonia.galsazo.emc.bean.messagePublish.EmcNewsInfoBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSecondHandAgriculturalMachinerySalBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSupplyDemandBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcTaskWorkBean;
import com.cyvonia.galsazo.emc.key.NewsSelectKey;
import com.cyvonia.galsazo.emc.service.messagePublish.EmcTaskWorkServiceI;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.location.BaseMapActivity;
import com.dordanix.galsazo.modulepackage.util.CodeUtils;
import com.dordanix.galsazo_normal.AppDriver;
import com.dordanix.galsazo_normal.ui.mine.LoginActivity;

import emc.client.NaispWsContextEmc;

/**
 * The jobs of the Post tab, run from the app's start against the stand-in server: the login gate,
 * publishing farm work, farm supplies and a used machine, and the checks of those forms.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PostJobsTest {

	private static final String USER_GUID = "u-farmer-01";
	private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
	private AppDriver.Screens screens;

	@After
	public void tearDown() {
		AppDriver.tearDown();
	}

	@Test
	public void postRowsAskForLoginThenOpenTheirForms() {
		startApp(false);
		click("发布");
		click("农机作业");
		assertEquals("请先登录", toast());
		assertTrue(screens.top() instanceof LoginActivity);

		// log in with account and password (the picture code is the one the screen draws)
		click("账号密码登录");
		type("etPhone", "zhangsan");
		type("etPwd", "123456");
		type("etPictureCode", CodeUtils.getInstance().getCode());
		clickId("btnLogin");
		OptsharepreInterface sp = new OptsharepreInterface(RuntimeEnvironment.getApplication());
		for (int i = 0; i < 50 && sp.getPres("guid").isEmpty(); i++) {
			screens.settle(200);
		}
		while (screens.top() instanceof LoginActivity) {
			screens.back();
		}
		assertEquals(USER_GUID, sp.getPres("guid"));

		click("农机作业");
		assertTrue(screens.top() instanceof PostAgriOperateActivity);
		screens.back();
		click("农资供需");
		assertTrue(screens.top() instanceof PostAgriGoodsActivity);
		screens.back();
		click("二手农机转让");
		assertTrue(screens.top() instanceof PostBuySaleUsedActivity);
		assertNotNull(AppDriver.findByText(screens.root(), "二手农机转让"));
	}

	@Test
	public void publishesFarmWork() throws Exception {
		startApp(true);
		staleLocation();
		click("发布");
		click("农机作业");
		pick("btnInfoCategory", "深松");
		assertEquals(View.GONE, view("tab_zwzl").getVisibility());
		pick("btnInfoCategory", "收割");
		assertEquals(View.VISIBLE, view("tab_zwzl").getVisibility());
		pick("btnCropCategory", "小麦");
		type("etScope", "120");
		type("etPrice", "80.5.");
		assertEquals("80.5", text("etPrice"));
		Calendar start = daysFromToday(1);
		Calendar end = daysFromToday(6);
		pickDate("btnStartDate", start);
		pickDate("btnEndDate", end);
		type("etMachineNum", "3");
		type("etComments", "地头有水井");

		// the map point picker shows where the device is, then gives back the picked point
		clickId("btnMap");
		assertTrue(screens.top() instanceof BaseMapActivity);
		assertTrue(text("zywzTextView"), text("zywzTextView").contains("经度：113.6254纬度：34.7466"));
		click("确定");
		assertTrue(screens.top() instanceof PostAgriOperateActivity);
		assertEquals("河南省郑州市金水区花园路", text("btnMap"));

		// a quick double tap publishes once
		int before = myPosts().size();
		View publish = view("btnSubmit");
		int shown = ShadowToast.shownToastCount();
		publish.performClick();
		publish.performClick();
		awaitToast(shown);
		assertEquals("发布成功", toast());
		assertTrue(screens.top() instanceof GalsazoMainActivity);
		assertEquals(before + 1, myPosts().size());

		EmcTaskWorkBean work = myPosts().get(0).getTaskWorkBean();
		assertEquals("收割", work.getNewsTypeBean().getName());
		assertEquals(3, work.getNewsTypeBean().getCode());
		assertEquals("小麦", work.getWorkTypeBean().getName());
		assertEquals(120.0, work.getMus(), 0);
		assertEquals(80.5, work.getPrice(), 0);
		assertEquals(day.format(start.getTime()), day.format(work.getStartDate()));
		assertEquals(day.format(end.getTime()), day.format(work.getEndDate()));
		assertEquals("张三", work.getContactor());
		assertEquals("13800138001", work.getContactMobileNumber());
		assertEquals(3, work.getCarCount());
		assertEquals("河南省郑州市金水区花园路", work.getAddress());
		assertEquals(34.7466, work.getLatitude(), 1e-6);
	}

	@Test
	public void farmWorkChecksEachFieldAndTheDates() {
		startApp(true);
		click("发布");
		click("农机作业");
		submitExpecting("请选择作业类型");
		pick("btnInfoCategory", "播种");
		submitExpecting("请选择作物种类");
		pick("btnCropCategory", "玉米");
		submitExpecting("请输入作业面积（亩）");
		type("etScope", "50");
		submitExpecting("请输入作业价格（元/亩）");
		type("etPrice", "60");
		submitExpecting("请选择开始日期");

		clickId("btnEndDate");
		assertEquals("请先选择开始时间", toast());
		pickDate("btnStartDate", daysFromToday(-1));
		assertEquals("开始时间大于等于当前日期", toast());
		assertEquals("", text("btnStartDate"));
		Calendar start = daysFromToday(2);
		pickDate("btnStartDate", start);
		assertEquals(dateText(start), text("btnStartDate"));
		submitExpecting("请选择截止日期");
		pickDate("btnEndDate", daysFromToday(2 + 20));
		assertEquals("开始时间结束时间差值小于等于15天", toast());
		pickDate("btnEndDate", daysFromToday(1));
		assertEquals("开始时间结束时间差值小于等于15天", toast());
		pickDate("btnEndDate", daysFromToday(-3));
		assertEquals("结束时间大于等于当前日期", toast());
		assertEquals("", text("btnEndDate"));
		pickDate("btnEndDate", daysFromToday(2 + 15));
		assertEquals(dateText(daysFromToday(2 + 15)), text("btnEndDate"));

		type("etContacts", "");
		submitExpecting("请输入联系人");
		type("etContacts", "李四");
		type("etPhone", "");
		submitExpecting("请输入联系电话");
		type("etPhone", "13900000000");
		submitExpecting("请输入需要的农机数量（台）");

		// 灌溉 needs no crop: with the crop row hidden the form goes through without it
		pick("btnInfoCategory", "灌溉");
		type("etMachineNum", "1");
		submit();
		assertEquals("发布成功", toast());
		assertEquals("灌溉", myPosts().get(0).getTaskWorkBean().getNewsTypeBean().getName());
		// no map pick: the post is placed at the fix whose address the form shows
		assertEquals(34.7466, myPosts().get(0).getTaskWorkBean().getLatitude(), 1e-6);
		assertEquals(113.6254, myPosts().get(0).getTaskWorkBean().getLongitude(), 1e-6);
	}

	@Test
	public void publishesFarmSupplies() throws Exception {
		startApp(true);
		click("发布");
		click("农资供需");
		pick("btnInfoCategory", "农资");
		click("需求");
		type("etGoodName", "复合肥");
		type("etScope", "20");
		pick("btnInfoCategoryDw", "袋");
		assertEquals("袋", text("btnInfoCategoryDw"));
		type("etPrice", "120..");
		assertEquals("120.", text("etPrice"));
		type("etPrice", "120.5");
		Calendar until = daysFromToday(10);
		pickDate("btnAgriUseFultime", until);
		assertEquals(dateText(until), text("btnAgriUseFultime"));
		submit();
		assertEquals("发布成功", toast());

		EmcSupplyDemandBean goods = myPosts().get(0).getSupplyDemandBean();
		assertEquals("复合肥", goods.getGoodsName());
		assertEquals(2, goods.getNewsType());
		assertEquals(3, goods.getGoodsUnit());
		assertEquals("袋", goods.getGoodsUnitName());
		assertEquals(120.5, goods.getPrice(), 0);
		assertEquals(20, goods.getCount().intValue());
		assertEquals(day.format(until.getTime()), day.format(goods.getEndDate()));
		assertEquals("13800138001", goods.getContactMobileNumber());
		// no map pick: placed at the fix whose address the form shows
		assertEquals(34.7466, goods.getLatitude(), 1e-6);
		assertEquals(113.6254, goods.getLongitude(), 1e-6);
	}

	@Test
	public void farmSuppliesCheckTheirFieldsInOrder() {
		startApp(true);
		click("发布");
		click("农资供需");
		int before = myPosts().size();
		// the expiry date starts 30 days ahead
		assertEquals(dateText(daysFromToday(30)), text("btnAgriUseFultime"));
		submitExpecting("请选择农资类型");
		pick("btnInfoCategory", "农产品");
		submitExpecting("请输入农资名称");
		type("etGoodName", "玉米");
		submitExpecting("请输入价格（元）");
		type("etPrice", "1.2");
		submitExpecting("请选择单位");
		pick("btnInfoCategoryDw", "吨");
		type("etContacts", "");
		submitExpecting("请输入联系人");
		type("etContacts", "王五");
		type("etPhone", "");
		submitExpecting("请输入联系电话");
		type("etPhone", "13700000000");
		submitExpecting("请选择供应类别");
		pickDate("btnAgriUseFultime", daysFromToday(-1));
		assertEquals("时间不能小于当前时间", toast());
		assertEquals(dateText(daysFromToday(30)), text("btnAgriUseFultime"));
		assertEquals(before, myPosts().size());
	}

	@Test
	public void publishesAUsedMachineWithPhotos() throws Exception {
		startApp(true);
		photo("harvester1.jpg", Color.RED);
		photo("harvester2.jpg", Color.BLUE);
		click("发布");
		click("二手农机转让");

		// three-level category
		pick("btnCropCategory", "收获机械");
		pick(null, "谷物收获机械");
		pick(null, "轮式谷物联合收割机");
		assertEquals("轮式谷物联合收割机", text("btnCropCategory"));

		// brand and model suggestions as the user types
		assertEquals("雷沃", suggest("btnInfoCategory", "雷"));
		assertEquals("GE60", suggest("btnMachineModel", "GE"));

		Calendar bought = daysFromToday(-400);
		pickDate("btnbuytime", bought);
		type("etPrice", "56000.5.");
		assertEquals("56000.5", text("etPrice"));
		type("etComments", "一年两季");

		// photos from the device's pictures
		clickId("img_add_picture");
		Activity picker = screens.top();
		AdapterView<?> grid = (AdapterView<?>) AppDriver.findByIdName(screens.root(), "grid");
		grid.performItemClick(null, 1, 1);
		grid.performItemClick(null, 2, 2);
		click("完成(2/3)");
		assertTrue(picker.isFinishing());
		assertTrue(screens.top() instanceof PostBuySaleUsedActivity);

		submit();
		assertEquals("发布成功", toast());

		EmcSecondHandAgriculturalMachinerySalBean sale = myPosts().get(0).getSecondHandAgriculturalMachinerySalBean();
		assertEquals("雷沃", sale.getBrandName());
		assertEquals("GE60", sale.getModelName());
		assertEquals("1040101", sale.getKindcode());
		assertEquals(56000.5, sale.getPrice(), 0);
		assertEquals(day.format(bought.getTime()), day.format(sale.getBuytime()));
		assertEquals("张三", sale.getLinkman());
		assertTrue(sale.getImagestr(), sale.getImagestr().endsWith(".jpg"));
		// the first photo picked (the newest, blue) went to the object store under the key the post names
		byte[] stored = get("http://galsazo.oss.example/upload/emc/second/" + sale.getImagestr());
		int pixel = BitmapFactory.decodeByteArray(stored, 0, stored.length).getPixel(10, 10);
		assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);
	}

	@Test
	public void usedMachineFormChecks() {
		startApp(true);
		click("发布");
		click("二手农机转让");
		submitExpecting("请输入品牌");
		type("btnInfoCategory", "东方红");
		screens.settle(300);
		submitExpecting("请选择农机类别");
		pick("btnCropCategory", "动力机械");
		pick(null, "拖拉机");
		pick(null, "轮式拖拉机");
		submitExpecting("请输入型号");
		type("btnMachineModel", "LX904");
		screens.settle(300);
		submitExpecting("请输入价格（元）");
		type("etPrice", "30000");
		submit();
		assertEquals("请选择图片", toast());
		pickDate("btnbuytime", daysFromToday(3));
		assertEquals("时间不能大于当前时间", toast());
		assertEquals("", text("btnbuytime"));

		// a buy request (flag 0) asks for a quantity and needs no photo
		Intent buy = new Intent(RuntimeEnvironment.getApplication(), PostBuySaleUsedActivity.class);
		buy.putExtra("flag", 0);
		screens.start(buy);
		assertNotNull(AppDriver.findByText(screens.root(), "二手农机求购"));
		type("btnInfoCategory", "久保田");
		pick("btnCropCategory", "动力机械");
		pick(null, "拖拉机");
		pick(null, "轮式拖拉机");
		type("btnMachineModel", "4YZ-4");
		type("etPrice", "20000");
		screens.settle(300);
		submitExpecting("请输入求购数量（台）");
		type("etqgsl", "2");
		submit();
		assertEquals("发布成功", toast());
		EmcSecondHandAgriculturalMachinerySalBean wanted = myPosts().get(0).getSecondHandAgriculturalMachinerySalBean();
		assertEquals("久保田", wanted.getBrandName());
		assertEquals(20000.0, wanted.getPrice(), 0);
	}

	@Test
	public void screensNothingStartsOpenByExplicitStart() {
		startApp(true);
		Intent list = new Intent(RuntimeEnvironment.getApplication(), PostSearchResultActivity.class);
		list.putExtra("flag", 1);
		screens.start(list);
		assertNotNull(AppDriver.findByText(screens.root(), "发布列表"));
		assertTrue(AppDriver.clickText(screens.root(), "机收小麦300亩"));
		screens.settle(300);
		assertTrue(screens.top() instanceof PostQueryDetailActivity);
		assertNotNull(AppDriver.findByText(screens.root(), "详细信息"));
		assertNotNull(AppDriver.findByText(screens.root(), "13944444444"));

		// the module's own farm-work form: dictionaries, the crop row and the logged-in user
		com.cyvonia.bean.Tuser user = new com.cyvonia.bean.Tuser();
		user.setNickname("张三");
		user.setMobileNum("13800138001");
		Intent form = new Intent(RuntimeEnvironment.getApplication(), com.dordanix.galsazo.modulepackage.form.publish.PostAgriOperateActivity.class);
		form.putExtra("user", user);
		screens.start(form);
		screens.settle(300);
		// 灌溉 hides the crop row too, and the form does not ask for a crop
		pick("btnInfoCategory", "灌溉");
		assertEquals(View.GONE, view("llCropCategory").getVisibility());
		submitExpecting("请输入作业面积（亩）");
		pick("btnInfoCategory", "深松");
		assertEquals(View.GONE, view("llCropCategory").getVisibility());
		type("etScope", "40");
		type("etPrice", "70");
		pickDate("btnStartDate", daysFromToday(0));
		pickDate("btnEndDate", daysFromToday(4));
		type("etMachineNum", "2");
		submit();
		assertEquals("发布成功", toast());
		EmcTaskWorkBean work = myPosts().get(0).getTaskWorkBean();
		assertEquals("深松", work.getNewsTypeBean().getName());
		assertEquals(6, work.getNewsTypeBean().getCode());
		assertEquals("13800138001", work.getContactMobileNumber());
	}

	// ---- helpers ----

	/** Starts the stand-in server and the app; logged in = the preferences LoginActivity writes after a login. */
	private void startApp(boolean loggedIn) {
		if (loggedIn) {
			OptsharepreInterface sp = new OptsharepreInterface(RuntimeEnvironment.getApplication());
			sp.putPres("roleid", "61");
			sp.putPres("rolename", "种植户");
			sp.putPres("Identity", "61");
			sp.putPres("address", "河南省郑州市中原区");
			sp.putPres("userareaid", "410102");
		}
		screens = AppDriver.startApp(loggedIn);
	}

	/** The last fix the app keeps is ten minutes old, so a form locates the device itself. */
	private void staleLocation() {
		new OptsharepreInterface(RuntimeEnvironment.getApplication()).putPres("Location_time", String.valueOf(System.currentTimeMillis() - 10 * 60 * 1000));
	}

	private void click(String text) {
		View v = AppDriver.findByText(screens.root(), text);
		assertNotNull("nothing shown with text " + text + " in " + AppDriver.visibleTexts(screens.root()), v);
		while (!v.isClickable() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		v.performClick();
		screens.settle(300);
	}

	private void clickId(String id) {
		View v = view(id);
		assertNotNull("no view " + id, v);
		v.performClick();
		screens.settle(300);
	}

	private View view(String id) {
		int res = RuntimeEnvironment.getApplication().getResources().getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName());
		return screens.shownActivity().findViewById(res);
	}

	private String text(String id) {
		return ((TextView) view(id)).getText().toString();
	}

	private void type(String id, String text) {
		((TextView) view(id)).setText(text);
	}

	private void submit() {
		screens.settle(500);
		int shown = ShadowToast.shownToastCount();
		clickId("btnSubmit");
		awaitToast(shown);
	}

	/** Lets background work go on until a toast follows the given number shown (at most ten seconds). */
	private void awaitToast(int shown) {
		for (int i = 0; i < 50 && ShadowToast.shownToastCount() <= shown; i++) {
			screens.settle(200);
		}
	}

	/** Taps 发布 (half a second after the last tap: a quicker one counts as a double tap and is ignored). */
	private void submitExpecting(String message) {
		submit();
		assertEquals(message, toast());
	}

	/**
	 * Opens the list dialog of a button (or waits for the next one to open, when id is null) and picks
	 * the row with that text; while the lists are still loading, tries again as a user would.
	 */
	private void pick(String id, String item) {
		for (int round = 0; round < 25; round++) {
			if (id != null) {
				clickId(id);
			}
			Dialog dialog = ShadowDialog.getLatestDialog();
			ListView list = dialog != null && dialog.isShowing() ? AppDriver.find(dialog.getWindow().getDecorView(), ListView.class) : null;
			if (list != null) {
				ListAdapter adapter = list.getAdapter();
				for (int i = 0; i < adapter.getCount(); i++) {
					if (hasText(adapter.getView(i, null, list), item)) {
						list.performItemClick(list.getChildAt(i), i, adapter.getItemId(i));
						screens.settle(300);
						return;
					}
				}
				if (id != null) {
					dialog.dismiss();
				}
			}
			screens.settle(200);
		}
		throw new AssertionError("no row " + item + " in a dialog");
	}

	private void pickDate(String id, Calendar date) {
		clickId(id);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		screens.settle(200);
	}

	/** Types into a suggestion box and takes the first suggestion the server gives. */
	private String suggest(String id, String typed) {
		AutoCompleteTextView box = (AutoCompleteTextView) view(id);
		box.setText(typed);
		for (int i = 0; i < 50 && box.getAdapter().getCount() == 0; i++) {
			screens.settle(200);
		}
		String first = String.valueOf(box.getAdapter().getItem(0));
		box.setText(first);
		screens.settle(300);
		return first;
	}

	private static Calendar daysFromToday(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		return c;
	}

	private static String dateText(Calendar c) {
		return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
	}

	/** The text of the latest toast, plain or with its own view. */
	private static String toast() {
		return AppDriver.toast();
	}

	private static boolean hasText(View v, String text) {
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return true;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (hasText(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The user's posts as the server lists them (My posts), newest first. */
	private static List<EmcNewsInfoBean> myPosts() {
		NewsSelectKey key = new NewsSelectKey();
		key.setAddPersonGuid(USER_GUID);
		key.setPageSize(20);
		List<EmcNewsInfoBean> list = NaispWsContextEmc.getContext("http://service.example/WebService/request")
				.getManager(EmcTaskWorkServiceI.class, 10000).findNewsInfo(key).getList();
		return list == null ? new ArrayList<EmcNewsInfoBean>() : list;
	}

	/** A picture on the device's storage, listed by the media store the picker reads. */
	private static File photo(String name, int color) throws Exception {
		Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		return AppDriver.addPicture(name, jpeg.toByteArray());
	}

	private static byte[] get(String url) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, c.getResponseCode());
		try (InputStream in = c.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		}
	}
}
