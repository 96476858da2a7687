package com.dordanix.galsazo_normal.ui.machinehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dordanix.galsazo.bean.BrandCompareBean;
import com.dordanix.galsazo_normal.AppDriver;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.db.BrandCompareBeanHelper;
import com.dordanix.galsazo_normal.db.DatabaseHelper;
import com.dordanix.galsazo_normal.ui.mine.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The machinery home (农机之家): brands, products, detail, comparison, parameters, dealers, second-hand. */
@RunWith(RobolectricTestRunner.class)
public class MachineHomeJobsTest {

	private AppDriver.Screens screens;

	@Before
	public void setUp() {
		AppDriver.startServer();
		AppDriver.setLocation(34.7466, 113.6254, "河南省", "郑州市", "金水区", "花园路");
		screens = new AppDriver.Screens();
	}

	@After
	public void tearDown() {
		AppDriver.tearDown();
		// the compare tables' helper is a static singleton: the next test gets a new database
		DatabaseHelper.getHelper(RuntimeEnvironment.getApplication()).close();
	}

	@Test
	public void homeGridOpensFourTabsAndTheBadgeCountsSavedComparisons() {
		Context app = RuntimeEnvironment.getApplication();
		screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		assertTrue(AppDriver.clickText(screens.root(), "农机之家"));
		screens.settle(300);
		MachineHome home = (MachineHome) screens.top();
		loaded(list(page(home, 0), R.id.country_lvcountry));
		for (String tab : new String[] { "整机", "配件", "二手", "筛选" }) {
			assertNotNull(tab, AppDriver.findByText(screens.root(), tab));
		}
		assertEquals(View.GONE, home.findViewById(R.id.tishi).getVisibility());
		assertEquals("东方红", rowText(list(page(home, 0), R.id.country_lvcountry), 0));

		// 配件: the parts brands
		assertTrue(AppDriver.clickText(screens.root(), "配件"));
		screens.settle(300);
		assertTrue(texts(loaded(list(page(home, 1), R.id.country_lvcountry))).contains("潍柴"));

		// two saved comparisons of this user: the badge shows 2 when the home opens again
		saveComparison("p-01", "1040101");
		saveComparison("p-03", "1040101");
		home = (MachineHome) screens.start(new Intent(app, MachineHome.class));
		TextView badge = (TextView) home.findViewById(R.id.tishi);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("2", badge.getText().toString());
	}

	@Test
	public void brandListGroupsByLetterAndABrandsProductsOpenTheDetail() {
		MachineHome home = openHome();
		ListView brands = list(page(home, 0), R.id.country_lvcountry);
		List<String> names = texts(brands);
		// A–Z by pinyin of the name: 东方红 (D), 久保田 (J), 雷沃 (L), 约翰迪尔 (Y), 中联重科 (Z)
		assertEquals("[东方红, 久保田, 雷沃, 约翰迪尔, 中联重科]", names.toString());
		assertEquals("L", ((com.dordanix.galsazo.bean.NjBrandBean) brands.getAdapter().getItem(3)).getSortLetters());

		View panel = tapBrand(home, "雷沃");
		assertEquals("雷沃", ((TextView) panel.findViewById(R.id.tv_left_brand)).getText().toString());
		View row = AppDriver.findByText(panel, "雷沃谷神GE60小麦联合收割机");
		assertNotNull("the product row is filled", row);
		assertNotNull(AppDriver.findByText(panel, "128000.0"));

		assertTrue(AppDriver.clickText(panel, "雷沃谷神GE60小麦联合收割机"));
		screens.settle(300);
		Activity detail = screens.top();
		assertEquals(MachineNewDetailActivity.class, detail.getClass());
		assertEquals("雷沃谷神GE60小麦联合收割机", text(detail, R.id.second_nj_name));
		assertEquals("￥128000.0", text(detail, R.id.nj_zdj));
		assertEquals("雷沃", text(detail, R.id.tv_pp_name));
		assertEquals("GE60", text(detail, R.id.tv_pp_xh));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.roll_view_pager).getVisibility());
	}


	@Test
	public void detailAddsToCompareOnceSameKindAtMostFour() {
		MachineHome home = openHome();
		Activity detail = openProduct(home, "雷沃", "雷沃谷神GE60小麦联合收割机");
		detail.findViewById(R.id.img_add_compare).performClick();
		List<BrandCompareBean> saved = compareRows();
		assertEquals(1, saved.size());
		assertEquals("p-01", saved.get(0).getGuid());
		assertEquals("雷沃谷神GE60小麦联合收割机", saved.get(0).getName());
		assertEquals(3, saved.get(0).getValuelist().size());
		screens.settle(100);
		assertEquals("1", text(detail, R.id.tishi_detail));

		// the same product again: refused (on this screen its button takes no more taps)
		assertFalse(detail.findViewById(R.id.img_add_compare).isClickable());
		screens.back();
		closePanel(home);
		detail = openProduct(home, "雷沃", "雷沃谷神GE60小麦联合收割机");
		detail.findViewById(R.id.img_add_compare).performClick();
		assertEquals("产品已存在", toast());
		assertEquals(1, compareRows().size());

		// a product of another kind (轮式拖拉机)
		screens.back();
		closePanel(home);
		detail = openProduct(home, "东方红", "东方红LX904轮式拖拉机");
		detail.findViewById(R.id.img_add_compare).performClick();
		assertEquals("对不起，您选择的是不同类别的产品无法加入对比，请选择同类产品或清空对比栏数据再操作", toast());
		assertEquals(1, compareRows().size());

		// a fifth product of the same kind
		saveComparison("x-2", "1040101");
		saveComparison("x-3", "1040101");
		saveComparison("x-4", "1040101");
		screens.back();
		closePanel(home);
		detail = openProduct(home, "约翰迪尔", "约翰迪尔S660联合收割机");
		detail.findViewById(R.id.img_add_compare).performClick();
		assertEquals("最多只能选择四种产品", toast());
		assertEquals(4, compareRows().size());

		// the detail reached without "kinds" (from the compare list) has no parameter page, and no crash
		Intent again = new Intent(RuntimeEnvironment.getApplication(), MachineNewDetailActivity.class);
		again.putExtra("secondMachineBean", detail.getIntent().getSerializableExtra("secondMachineBean"));
		Activity noKinds = screens.start(again);
		noKinds.findViewById(R.id.tv_seetheParam).performClick();
		assertEquals("暂无內容", toast());
	}

	@Test
	public void brandPanelPlusSavesRowsAndTheComparisonTableShowsThemSideBySide() {
		MachineHome home = openHome();
		addFromPanel(home, "雷沃", "雷沃谷神GE60小麦联合收割机");
		closePanel(home);
		addFromPanel(home, "约翰迪尔", "约翰迪尔S660联合收割机");
		List<BrandCompareBean> saved = compareRows();
		assertEquals(2, saved.size());
		assertEquals("p-03", saved.get(1).getGuid());
		assertEquals("约翰迪尔", saved.get(1).getBrandName());
		assertEquals(3, saved.get(1).getValuelist().size());
		assertEquals("2", text(home, R.id.tishi));

		home.findViewById(R.id.iv_right_one_tip).performClick();
		screens.settle(300);
		Activity compare = screens.top();
		assertEquals(BrandCompareListActivity.class, compare.getClass());
		assertNotNull(AppDriver.findByText(screens.root(), "约翰迪尔S660联合收割机"));
		assertTrue(AppDriver.clickText(screens.root(), "开始对比"));
		screens.settle(300);
		Activity table = screens.top();
		assertEquals(BrandBiYiBiActivity.class, table.getClass());
		View right = table.findViewById(R.id.TableLaRightBiyiBi);
		for (String shown : new String[] { "雷沃谷神GE60小麦联合收割机", "约翰迪尔S660联合收割机" }) {
			assertNotNull(shown, AppDriver.findByText(right, shown));
		}
		// every parameter: both products' values on the row of its name
		View left = table.findViewById(R.id.TableLayoutLeftBiyiBi);
		for (String[] row : new String[][] { { "发动机功率", "92kW", "239kW" }, { "喂入量", "6kg/s", "12kg/s" }, { "割幅", "2.75m", "6.1m" } }) {
			assertTrue(row[0], tableRow(left, row[0]) > 0);
			assertEquals(row[1], tableRow(left, row[0]), tableRow(right, row[1]));
			assertEquals(row[2], tableRow(left, row[0]), tableRow(right, row[2]));
		}

		// clearing leaves nothing to compare
		screens.back();
		assertTrue(AppDriver.clickText(screens.root(), "清空"));
		assertEquals(0, compareRows().size());
		assertEquals(View.VISIBLE, compare.findViewById(R.id.no_brand_bean).getVisibility());
		assertTrue(AppDriver.clickText(screens.root(), "开始对比"));
		assertEquals("至少选择两种", toast());
		assertEquals(BrandCompareListActivity.class, screens.top().getClass());
	}

	@Test
	public void detailLinksToParametersDealersConsultationVideoAndPictures() throws Exception {
		MachineHome home = openHome();
		Activity detail = openProduct(home, "雷沃", "雷沃谷神GE60小麦联合收割机");
		Object product = detail.getIntent().getSerializableExtra("secondMachineBean");

		detail.findViewById(R.id.img_share_detail).performClick();
		android.app.Dialog share = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertTrue(share.isShowing());
		assertNotNull(AppDriver.findByText(share.getWindow().getDecorView(), "分享到"));
		share.dismiss();

		assertTrue(AppDriver.clickText(screens.root(), "参数"));
		screens.settle(300);
		Activity params = screens.top();
		assertEquals(BrandTeDianActivity.class, params.getClass());
		assertNotNull(AppDriver.findByText(params.findViewById(R.id.TableLayoutLeft), "发动机功率"));
		assertNotNull(AppDriver.findByText(params.findViewById(R.id.TableLayoutRight), "92"));
		screens.back();

		assertTrue(AppDriver.clickText(screens.root(), "经销商"));
		screens.settle(300);
		assertEquals(BrandJxsListActivity.class, screens.top().getClass());
		assertNotNull(AppDriver.findByText(screens.root(), "郑州东方农机销售公司"));
		assertNotNull(AppDriver.findByText(screens.root(), "开封丰泽农机商贸"));
		// two dealers are less than a page of 15: the footer says so and loading more fetches nothing
		com.cyvonia.ui.widget.XListView dealers = (com.cyvonia.ui.widget.XListView) screens.top().findViewById(R.id.a_jxs_xlistView);
		TextView footer = (TextView) dealers.findViewById(R.id.xlistview_footer_hint_textview);
		assertEquals("没有更多数据了", footer.getText().toString());
		View more = footer;
		while (!more.hasOnClickListeners()) {
			more = (View) more.getParent();
		}
		more.performClick();
		assertEquals("没有更多", toast());
		assertEquals(2, dealers.getAdapter().getCount() - dealers.getHeaderViewsCount() - dealers.getFooterViewsCount());
		// calling a dealer asks for login first; logged in, its route opens on the dealer's place
		View dealer = AppDriver.findByText(screens.root(), "郑州东方农机销售公司");
		while (dealer.findViewById(R.id.ll_call) == null) {
			dealer = (View) dealer.getParent();
		}
		dealer.findViewById(R.id.ll_call).performClick();
		assertEquals("请先登录", toast());
		screens.settle(200);
		assertEquals(LoginActivity.class, screens.top().getClass());
		screens.back();
		((com.dordanix.galsazo.modulepackage.MyApp) RuntimeEnvironment.getApplication()).setLogin(true);
		dealer.findViewById(R.id.ll_seedt).performClick();
		screens.settle(200);
		assertEquals(com.dordanix.galsazo_normal.route.RouteWebviewActivity.class, screens.top().getClass());
		assertEquals(34.75, ((com.dordanix.galsazo.modulepackage.findFarmWork.bean.LatLngModel) screens.top().getIntent()
				.getParcelableExtra("endpoint")).getLatitude(), 1e-9);
		screens.back();
		((com.dordanix.galsazo.modulepackage.MyApp) RuntimeEnvironment.getApplication()).setLogin(false);
		screens.back();

		assertTrue(AppDriver.clickText(screens.root(), "要咨询"));
		screens.settle(300);
		Activity seek = screens.top();
		assertEquals(BrandSeekActivity.class, seek.getClass());
		seek.findViewById(R.id.btnwyzxsubmit).performClick();
		assertEquals("请输入手机号", toast());
		((TextView) seek.findViewById(R.id.etPhone)).setText("13800138001");
		seek.findViewById(R.id.btnwyzxsubmit).performClick();
		assertEquals("请输入姓名", toast());
		((TextView) seek.findViewById(R.id.etName)).setText("张三");
		((TextView) seek.findViewById(R.id.etzxcontents)).setText("小麦季能否上门演示？");
		seek.findViewById(R.id.btnPeopleKinds).performClick();
		screens.settle(200);
		assertTrue(AppDriver.clickText(screens.root(), "合作社"));
		screens.settle(200);
		seek.findViewById(R.id.btnwyzxsubmit).performClick();
		screens.settle(200);
		assertEquals("提交成功", toast());
		// the server keeps the consultation about this product
		List<com.google.gson.JsonObject> consults = AppDriver.stored("consults");
		assertEquals(1, consults.size());
		assertEquals("p-01", consults.get(0).get("consultProguid").getAsString());
		assertEquals("雷沃谷神GE60小麦联合收割机", consults.get(0).get("consultProname").getAsString());
		assertEquals("张三", consults.get(0).get("consultCusname").getAsString());
		assertEquals("13800138001", consults.get(0).get("consultCusphone").getAsString());
		assertEquals("小麦季能否上门演示？", consults.get(0).get("consultCuscomments").getAsString());
		assertEquals("合作社", consults.get(0).get("consultCustype").getAsString());

		// the video page and the picture grid, which nothing starts, open by explicit start
		Intent video = new Intent(RuntimeEnvironment.getApplication(), BrandMediaPlayerDetailActivity.class);
		video.putExtra("brandBean", (java.io.Serializable) product);
		screens.start(video);
		assertNotNull(AppDriver.findByText(screens.root(), "雷沃GE60视频"));
		Intent pictures = new Intent(RuntimeEnvironment.getApplication(), BrandGradViewPictureActivity.class);
		pictures.putExtra("brandBean", (java.io.Serializable) product);
		Activity grid = screens.start(pictures);
		assertNotNull(AppDriver.findByText(screens.root(), "雷沃GE60图片"));
		assertEquals(1, ((android.widget.GridView) grid.findViewById(R.id.gridview)).getAdapter().getCount());
	}

	@Test
	public void parameterTableOpensWithTheFirstParametersGroup() {
		MachineHome home = openHome();
		openProduct(home, "中联重科", "中联重科4YZ-4自走式玉米收获机");
		assertTrue(AppDriver.clickText(screens.root(), "参数"));
		screens.settle(300);
		Activity params = screens.top();
		assertEquals(BrandTeDianActivity.class, params.getClass());
		// 基本参数 (工作行数) comes first, then 作业参数 (作业效率): each title once, above its rows
		View left = params.findViewById(R.id.TableLayoutLeft);
		assertEquals(1, tableRow(left, "基本参数"));
		assertEquals(2, tableRow(left, "工作行数"));
		assertEquals(3, tableRow(left, "作业参数"));
		assertEquals(4, tableRow(left, "作业效率"));
		assertEquals(5, ((android.view.ViewGroup) left).getChildCount());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // windows shown (Fresco loads only into a shown view), pictures decoded
	public void secondHandRowOpensItsSaleAndDiallingAsksForLogin() throws Exception {
		// the sellers' photos in the object store, as their posts uploaded them
		android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
		photo.eraseColor(android.graphics.Color.GREEN);
		java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
		photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
		for (String name : new String[] { "um-01.jpg", "um-02.jpg" }) {
			java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL("http://oss.example/" + name).openConnection();
			put.setRequestMethod("PUT");
			put.setDoOutput(true);
			put.getOutputStream().write(jpeg.toByteArray());
			assertEquals(200, put.getResponseCode());
		}
		MachineHome home = openHome();
		assertTrue(AppDriver.clickText(screens.root(), "二手"));
		screens.settle(300);
		ListView sales = loaded(list(page(home, 2), R.id.country_lvcountry));
		int count = sales.getAdapter().getCount() - sales.getHeaderViewsCount() - sales.getFooterViewsCount();
		assertTrue(count >= 2);
		View row = sales.getAdapter().getView(1 + sales.getHeaderViewsCount(), null, sales);
		String title = ((TextView) row.findViewById(R.id.sal_title)).getText().toString();
		sales.performItemClick(null, 1 + sales.getHeaderViewsCount(), 0);
		screens.settle(300);
		Activity detail = screens.top();
		assertEquals(SecondNjDetailActivity.class, detail.getClass());
		assertEquals(title, text(detail, R.id.second_nj_name));
		assertFalse(text(detail, R.id.et_contact_pelple).isEmpty());
		// Fresco, set up again by the screen with its default pipeline (native memory), draws the sale's photo
		com.facebook.drawee.view.SimpleDraweeView picture = (com.facebook.drawee.view.SimpleDraweeView) detail.findViewById(R.id.second_nj_picture);
		for (int i = 0; i < 50 && !picture.getHierarchy().hasImage(); i++) {
			screens.settle(200);
		}
		assertTrue(picture.getHierarchy().hasImage());

		detail.findViewById(R.id.et_phone).performClick();
		assertEquals("请先登录", toast());
		screens.settle(300);
		assertEquals(LoginActivity.class, screens.top().getClass());
	}

	@Test
	public void pullingTheBrandListDownReloadsItAndTheHeaderRestsClosed() {
		MachineHome home = openHome();
		com.cyvonia.ui.widget.XListView brands = (com.cyvonia.ui.widget.XListView) list(page(home, 0), R.id.country_lvcountry);
		TextView hint = (TextView) brands.findViewById(R.id.xlistview_header_hint_textview);
		View header = (View) brands.findViewById(R.id.xlistview_header_content);
		assertEquals("the header is closed at rest", 0, header.getLayoutParams().height);

		long t = android.os.SystemClock.uptimeMillis();
		brands.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
		for (int y = 150; y <= 600; y += 50) {
			brands.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		assertEquals("松开刷新数据", hint.getText().toString());
		brands.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 100, 600, 0));
		assertEquals("正在加载…", hint.getText().toString());
		screens.settle(500);
		assertEquals("下拉刷新", hint.getText().toString());
		assertFalse(((TextView) brands.findViewById(R.id.xlistview_header_time)).getText().toString().isEmpty());
		assertEquals("[东方红, 久保田, 雷沃, 约翰迪尔, 中联重科]", texts(brands).toString());
	}

	@Test
	public void filterFindsProductsByMachineTypeAndBrand() {
		MachineHome home = openHome();
		assertTrue(AppDriver.clickText(screens.root(), "筛选"));
		screens.settle(300);
		View filter = page(home, 3);
		filter.findViewById(R.id.btn_select_conditions_ok).performClick();
		assertEquals("请选择品牌或者种类", toast());

		filter.findViewById(R.id.linear_conditions_machine_fragment).performClick();
		screens.settle(300);
		ListView brandList = (ListView) filter.findViewById(R.id.sx_listview);
		List<String> brands = new ArrayList<>();
		for (int i = 0; i < brandList.getAdapter().getCount(); i++) {
			brands.add(((com.cyvonia.bean.ArgkindsBean) brandList.getAdapter().getItem(i)).getKindsName());
		}
		assertTrue(brands.toString(), brands.contains("东方红"));
		View row = brandList.getAdapter().getView(brands.indexOf("东方红"), null, brandList);
		clickFirstClickable(row);
		screens.settle(100);
		assertEquals("东方红", ((TextView) filter.findViewById(R.id.tv_conditions_machine_fragment)).getText().toString());

		filter.findViewById(R.id.btn_select_conditions_ok).performClick();
		screens.settle(300);
		ListView found = (ListView) filter.findViewById(R.id.listview_fragment);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < found.getAdapter().getCount(); i++) {
			names.add(((com.cyvonia.galsazo.emc.bean.EmcProductBean) found.getAdapter().getItem(i)).getProductName());
		}
		assertEquals(2, names.size());
		assertTrue(names.toString(), names.contains("东方红LX904轮式拖拉机") && names.contains("东方红1GQN-230旋耕机"));
	}

	@Test
	public void screensNothingStartsOpenByExplicitStart() {
		Activity homeNew = screens.start(new Intent(RuntimeEnvironment.getApplication(), MachineHomeNew.class));
		screens.settle(300);
		assertNotNull(AppDriver.findByText(screens.root(), "农机之家"));
		assertNotNull(AppDriver.findByText(screens.root(), "雷沃"));

		NewBrandHost host = org.robolectric.Robolectric.buildActivity(NewBrandHost.class).setup().get();
		AppDriver.settle(500);
		View page = host.fragment.getView();
		assertNotNull(page);
		ListView brands = (ListView) page.findViewById(R.id.country_lvcountry);
		assertTrue(brands.getAdapter().getCount() > 0);
	}

	/** A host for NewBrandFragment, which no activity of the app hosts. */
	public static class NewBrandHost extends android.support.v4.app.FragmentActivity implements NewBrandFragment.OnArticleSelectedListener {
		NewBrandFragment fragment;

		@Override
		protected void onCreate(android.os.Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			android.widget.FrameLayout root = new android.widget.FrameLayout(this);
			root.setId(android.R.id.content + 1);
			setContentView(root);
			fragment = new NewBrandFragment();
			android.os.Bundle args = new android.os.Bundle();
			args.putInt("position", 0);
			fragment.setArguments(args);
			fragment.setUserVisibleHint(true);
			getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
		}

		@Override
		public void onArticleSelected(int i) {
		}
	}

	// ---------------------------------------------------------------- helpers

	/** The index of the table's row that shows the text, -1 when none does. */
	private static int tableRow(View table, String text) {
		android.view.ViewGroup rows = (android.view.ViewGroup) table;
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (AppDriver.findByText(rows.getChildAt(i), text) != null) {
				return i;
			}
		}
		return -1;
	}

	/** Taps the brand, then the product in its panel: the detail screen. */
	private Activity openProduct(MachineHome home, String brand, String product) {
		View panel = tapBrand(home, brand);
		assertTrue(product, AppDriver.clickText(panel, product));
		screens.settle(300);
		assertEquals(MachineNewDetailActivity.class, screens.top().getClass());
		return screens.top();
	}

	/** Taps the brand, then the "+" of the product's row in its panel. */
	private void addFromPanel(MachineHome home, String brand, String product) {
		View panel = tapBrand(home, brand);
		View row = AppDriver.findByText(panel, product);
		while (row.findViewById(R.id.btn_add_brand) == null) {
			row = (View) row.getParent();
		}
		row.findViewById(R.id.btn_add_brand).performClick();
		screens.settle(100);
	}

	/** The brand list comes to rest after a scroll: the product panel closes. */
	private static void closePanel(MachineHome home) {
		ListView brands = list(page(home, 0), R.id.country_lvcountry);
		((android.widget.AbsListView.OnScrollListener) brands).onScrollStateChanged(brands, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(View.GONE, page(home, 0).findViewById(R.id.ll_left).getVisibility());
	}

	private static void clickFirstClickable(View v) {
		if (v.hasOnClickListeners()) {
			v.performClick();
			return;
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				clickFirstClickable(((android.view.ViewGroup) v).getChildAt(i));
			}
		}
	}

	/** The latest toast's text, also for toasts that show a view of their own. */
	private static String toast() {
		android.widget.Toast t = ShadowToast.getLatestToast();
		if (t == null) {
			return null;
		}
		if (t.getView() != null) {
			List<TextView> views = new ArrayList<>();
			collectTexts(t.getView(), views);
			StringBuilder sb = new StringBuilder();
			for (TextView v : views) {
				sb.append(v.getText());
			}
			if (sb.length() > 0) {
				return sb.toString();
			}
		}
		return ShadowToast.getTextOfLatestToast();
	}

	private static List<BrandCompareBean> compareRows() {
		return new BrandCompareBeanHelper(RuntimeEnvironment.getApplication()).queryAll();
	}

	private MachineHome openHome() {
		MachineHome home = (MachineHome) screens.start(new Intent(RuntimeEnvironment.getApplication(), MachineHome.class));
		loaded(list(page(home, 0), R.id.country_lvcountry));
		return home;
	}

	/** Waits until the list has its rows from the server. */
	private ListView loaded(ListView list) {
		for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
			screens.settle(50);
		}
		screens.settle(50);
		return list;
	}

	/** The view of the home's page at that position (整机 0, 配件 1, 二手 2, 筛选 3). */
	private static View page(MachineHome home, int position) {
		for (Fragment f : home.getSupportFragmentManager().getFragments()) {
			if (f instanceof BrandFragment && f.getArguments().getInt("position") == position) {
				return f.getView();
			}
		}
		throw new AssertionError("no page " + position);
	}

	private static ListView list(View page, int id) {
		return (ListView) page.findViewById(id);
	}

	/** The texts the adapter's rows show, header and footer left out. */
	private static List<String> texts(ListView list) {
		List<String> out = new ArrayList<>();
		ListAdapter a = list.getAdapter();
		for (int i = list.getHeaderViewsCount(); i < a.getCount() - list.getFooterViewsCount(); i++) {
			out.add(rowText(list, i - list.getHeaderViewsCount()));
		}
		return out;
	}

	/** The name a row shows: the row's second text (the first is its letter). */
	private static String rowText(ListView list, int index) {
		View row = list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
		List<TextView> views = new ArrayList<>();
		collectTexts(row, views);
		for (TextView t : views) {
			if (t.getVisibility() == View.VISIBLE && t.getText().length() > 1) {
				return t.getText().toString();
			}
		}
		return null;
	}

	private static void collectTexts(View v, List<TextView> out) {
		if (v instanceof TextView) {
			out.add((TextView) v);
		} else if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				collectTexts(((android.view.ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** Taps the brand of that name in the 整机 list; returns the panel with its products. */
	private View tapBrand(MachineHome home, String brand) {
		ListView brands = list(page(home, 0), R.id.country_lvcountry);
		int index = texts(brands).indexOf(brand);
		assertTrue(brand, index >= 0);
		brands.performItemClick(null, index + brands.getHeaderViewsCount(), 0);
		ListView products = list(page(home, 0), R.id.lv_brand_type);
		for (int i = 0; i < 100 && (products.getAdapter() == null || products.getAdapter().getCount() <= 1); i++) {
			screens.settle(50);
		}
		screens.settle(100);
		View panel = page(home, 0).findViewById(R.id.ll_left);
		assertEquals(View.VISIBLE, panel.getVisibility());
		return panel;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** A comparison row of the current user as the app keeps it (ORMLite table). */
	private static void saveComparison(String guid, String kindId) {
		BrandCompareBean bean = new BrandCompareBean();
		bean.setGuid(guid);
		bean.setName(guid);
		bean.setKindId(kindId);
		bean.setUserGuid(new com.dordanix.galsazo.modulepackage.base.OptsharepreInterface(RuntimeEnvironment.getApplication()).getPres("guid"));
		new BrandCompareBeanHelper(RuntimeEnvironment.getApplication()).create(bean);
	}
}
