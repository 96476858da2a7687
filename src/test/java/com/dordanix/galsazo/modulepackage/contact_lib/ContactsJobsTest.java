package com.dordanix.galsazo.modulepackage.contact_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.contact_lib.demo.AddWorkSheetActivity;
import com.dordanix.galsazo.modulepackage.contact_lib.demo.ContactsDemoActivity;
import com.dordanix.galsazo.modulepackage.contact_lib.demo.CustomerNameActivity;
import com.dordanix.galsazo.modulepackage.contact_lib.ui.AddressActivity;
import com.dordanix.galsazo.modulepackage.contact_lib.ui.ContactsInfoActivity;
import com.dordanix.galsazo.modulepackage.contact_lib.ui.GroupListActivity;
import com.dordanix.galsazo_normal.AppDriver;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The address book (modes M and E), a contact's page, and work sheets with their totals and checks. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {

	private Application app;
	private AppDriver.Screens screens;

	@Before
	public void setUp() {
		AppDriver.startServer();
		AppDriver.setLocation(34.7466, 113.6254, "河南省", "郑州市", "金水区", "花园路");
		app = RuntimeEnvironment.getApplication();
		screens = new AppDriver.Screens();
		OptsharepreInterface pres = new OptsharepreInterface(app);
		pres.putPres("guid", "u-coop-01");
		pres.putPres("nickname", "李社长");
		pres.putPres("mobileNumber", "13800138010");
	}

	@After
	public void tearDown() {
		AppDriver.tearDown();
	}

	@Test
	public void addressBookInBothModesAndAWorkSheetForAMember() throws Exception {
		// mode M: the local lists, departments first in the group list
		Activity demo = screens.start(new Intent(app, ContactsDemoActivity.class));
		demo.findViewById(R.id.btn_m).performClick();
		screens.settle(200);
		assertEquals(AddressActivity.class, screens.top().getClass());
		// sorted by the pinyin of each character: 马斯而 (M S E) comes first
		waitForText("马斯而");
		screens.top().findViewById(R.id.tv_group_select).performClick();
		screens.settle(200);
		assertEquals(GroupListActivity.class, screens.top().getClass());
		assertTrue(AppDriver.clickText(screens.root(), "部门A"));
		screens.settle(100);
		assertNotNull(AppDriver.findByText(screens.root(), "部门B"));
		screens.back();
		screens.back();
		// the page rebuilt by the system (a rotation) shows its contacts again
		ActivityController<AddressActivity> rotated = Robolectric.buildActivity(AddressActivity.class).setup();
		rotated.recreate();
		AppDriver.settle(200);
		assertNotNull(AppDriver.findByText(rotated.get().getWindow().getDecorView(), "马斯而"));
		rotated.pause().stop().destroy();

		// mode E: the demo company's contacts and groups from the server, the 社员 tab, a member's page
		demo.findViewById(R.id.btn_e).performClick();
		for (int i = 0; i < 30 && !(screens.top() instanceof AddressActivity); i++) {
			screens.settle(100);
		}
		assertTrue(AppDriver.clickText(screens.root(), "社员"));
		screens.settle(100);
		screens.top().findViewById(R.id.tv_group_select).performClick();
		waitForText("示范村社员");
		assertTrue(AppDriver.clickText(screens.root(), "示范村社员"));
		waitForText("钱示范");
		assertTrue(AppDriver.clickText(screens.root(), "钱示范"));
		screens.settle(200);
		Activity info = screens.top();
		assertEquals(ContactsInfoActivity.class, info.getClass());
		info.findViewById(R.id.iv_message).performClick();
		screens.settle(100);
		assertEquals("smsto:13800138024", screens.outsideIntents().get(0).getDataString());

		// a new work sheet for him: filled from the contact, totals as typed
		info.findViewById(R.id.rl_xjzyd).performClick();
		screens.settle(200);
		Activity sheet = screens.top();
		assertEquals(AddWorkSheetActivity.class, sheet.getClass());
		assertEquals("钱示范", text(sheet, R.id.btnCustomName));
		assertEquals("社员", text(sheet, R.id.btnCustomCategory));
		waitUntil(sheet, R.id.btnWorkType1, "耕地");
		type(sheet, R.id.etWorkScope, "12.5");
		type(sheet, R.id.etWorkPrice, "30");
		assertEquals("375.0", text(sheet, R.id.etTotalPrice));
		type(sheet, R.id.etDiscountPrice, "25");
		assertEquals("350.0", text(sheet, R.id.etReceivePrice));
		pickToday(sheet);
		sheet.findViewById(R.id.btnSubmit).performClick();
		List<JsonObject> bills = waitForRows("workSheets", 1);
		JsonObject bill = bills.get(0);
		assertEquals("1", bill.get("customType").getAsString());
		assertEquals("社员", bill.get("customTypeName").getAsString());
		assertEquals("13800138024", bill.get("telphone").getAsString());
		assertEquals(375.0, bill.get("operTotalPrice").getAsDouble(), 1e-9);
		assertEquals(350.0, bill.get("operReceivablePrice").getAsDouble(), 1e-9);
		assertEquals("1", bill.get("operContentType").getAsString());
	}

	/** Work-sheet rules: totals cut to one decimal, each refused input shows its message, the category list uses the contact path's codes. */
	@Test
	public void workSheetTotalsChecksAndCategoryCodes() throws Exception {
		Activity sheet = screens.start(new Intent(app, AddWorkSheetActivity.class));
		waitUntil(sheet, R.id.btnWorkType1, "耕地");
		assertEquals("客户", text(sheet, R.id.btnCustomCategory));

		type(sheet, R.id.etWorkScope, "3.3");
		type(sheet, R.id.etWorkPrice, "3.3");
		assertEquals("10.8", text(sheet, R.id.etTotalPrice));
		type(sheet, R.id.etWorkScope, "2.55");
		assertEquals("2.5", text(sheet, R.id.etWorkScope));

		type(sheet, R.id.etWorkScope, "");
		submit(sheet);
		assertEquals("请选择客户名称", ShadowToast.getTextOfLatestToast());
		// the customer picker lists the customers sorted by pinyin (开 K before 中 Z, 中牟 before 郑州)
		sheet.findViewById(R.id.btnCustomName).performClick();
		screens.settle(100);
		assertEquals(CustomerNameActivity.class, screens.top().getClass());
		waitForText("郑州绿源家庭农场");
		assertTrue(AppDriver.clickText(screens.root(), "中牟县种粮大户王老五"));
		screens.settle(100);
		assertEquals(sheet, screens.top());
		assertEquals("中牟县种粮大户王老五", text(sheet, R.id.btnCustomName));
		assertEquals("13800138031", text(sheet, R.id.etCustomPhone));
		type(sheet, R.id.etCustomPhone, "");
		submit(sheet);
		assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
		type(sheet, R.id.etCustomPhone, "13800138031");
		submit(sheet);
		assertEquals("请选择作业日期", ShadowToast.getTextOfLatestToast());
		pickToday(sheet);
		submit(sheet);
		assertEquals("请输入作业规模", ShadowToast.getTextOfLatestToast());
		type(sheet, R.id.etWorkScope, "0");
		submit(sheet);
		assertEquals("请输入作业规模", ShadowToast.getTextOfLatestToast());
		type(sheet, R.id.etWorkScope, "10");
		type(sheet, R.id.etWorkPrice, "0.0");
		submit(sheet);
		assertEquals("请输入作业单价", ShadowToast.getTextOfLatestToast());
		type(sheet, R.id.etWorkPrice, "20");
		// an operator picked from the company's list: the bill gets his user guid and phone with his name
		new OptsharepreInterface(app).putPres("companyGuid", "u-coop-01");
		sheet.findViewById(R.id.btnJobberName).performClick();
		waitForText("孙建国");
		assertTrue(AppDriver.clickText(screens.root(), "孙建国"));
		screens.settle(100);
		submit(sheet);
		List<JsonObject> bills = waitForRows("workSheets", 1);
		assertEquals("孙建国", bills.get(0).get("operPerson").getAsString());
		assertEquals("u-driver-01", bills.get(0).get("operPersonGuid").getAsString());
		assertEquals("13800138002", bills.get(0).get("operTelphone").getAsString());
		assertEquals("2", bills.get(0).get("customType").getAsString());
		assertEquals("客户", bills.get(0).get("customTypeName").getAsString());
		assertEquals(200.0, bills.get(0).get("operTotalPrice").getAsDouble(), 1e-9);
	}

	// ---- helpers ----

	private void submit(Activity sheet) {
		sheet.findViewById(R.id.btnSubmit).performClick();
		screens.settle(50);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void type(Activity a, int id, String value) {
		((EditText) a.findViewById(id)).setText(value);
	}

	private void pickToday(Activity sheet) {
		sheet.findViewById(R.id.btnWorkDate).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		screens.settle(50);
	}

	private void waitForText(String text) {
		for (int i = 0; i < 100 && AppDriver.findByText(screens.root(), text) == null; i++) {
			screens.settle(50);
		}
		assertNotNull(text, AppDriver.findByText(screens.root(), text));
	}

	private void waitUntil(Activity a, int id, String text) {
		for (int i = 0; i < 100 && !text.equals(text(a, id)); i++) {
			screens.settle(50);
		}
		assertEquals(text, text(a, id));
	}

	private List<JsonObject> waitForRows(String table, int n) throws Exception {
		for (int i = 0; i < 100 && AppDriver.stored(table).size() < n; i++) {
			screens.settle(50);
		}
		List<JsonObject> rows = AppDriver.stored(table);
		assertEquals(n, rows.size());
		return rows;
	}
}
