/*
 * Shows a pinyin-sorted brand list, or a list of sale listings when positionGet is 2. A tapped
 * brand opens the ll_left panel with that brand's products, which can be added to a compare bar
 * stored through the two database helpers. Loading is lazy: onCreateView binds views and calls
 * lazyLoad, which starts GetAllBrand. Its callback runs a Runnable that posts message 0 to
 * handler, and handler builds the list through init and initViews. Product paging goes from
 * getLeftData through FindProductTask into GetData and LeftAdapter; onRefresh and onLoadMore
 * choose a list by whitchListView and share the static pageNumber with startIndex and totalCount.
 * The filter area uses the two query tasks and the grid and tree adapters, which share selection
 * state in fields and post choices back through handler.
 */
package com.dordanix.galsazo_normal.ui.machinehome;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvonia.bean.ArgkindsBean;
import com.cyvonia.galsazo.emc.bean.EmcBrandBean;
import com.cyvonia.galsazo.emc.bean.EmcProductKeyValueBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcNewsInfoBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSecondHandAgriculturalMachinerySalBean;
import com.cyvonia.galsazo.emc.key.EmcSecondHandAgriculturalMachinerySalSelectKey;
import com.cyvonia.galsazo.emc.service.EmcBrandServiceI;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
import com.cyvonia.galsazo.emc.service.messagePublish.EmcSecondHandAgriculturalMachinerySalServiceI;
import com.cyvonia.service.IArgkindsService;
import com.dordanix.galsazo.bean.BrandCompareBean;
import com.dordanix.galsazo.bean.BrandCompareValueBean;
import com.dordanix.galsazo.bean.NjBrandBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.xzqh.widget.FitGridView;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.NjHomeAdapter;
import com.dordanix.galsazo_normal.adapter.NjMachineHomeForSearchAdapter;
import com.dordanix.galsazo_normal.adapter.ThreeLevelExpandableAdapter;
import com.dordanix.galsazo_normal.adapter.njsx_brandAdapter;
import com.dordanix.galsazo_normal.db.BrandCompareBeanHelper;
import com.dordanix.galsazo_normal.db.BrandCompareValueBeanHelper;
import com.dordanix.galsazo_normal.task.FindProductTask;
import com.dordanix.galsazo_normal.treeView.bean.FileBean;
import com.dordanix.galsazo_normal.treeView.bean.Node;
import com.dordanix.galsazo_normal.treeView.bean.TreeListViewAdapter;
import com.dordanix.galsazo_normal.util.CharacterParser;
import com.dordanix.galsazo_normal.util.ConvertDpAndPx;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.util.NjPinyinComparator;
import com.dordanix.galsazo_normal.widget.SideBar;
import com.dordanix.galsazo_normal.widget.XListView;
import com.galsazo.emc.bean.base.DataGridBean;
import com.galsazo.emc.bean.base.SortDirectionBean;
import com.galsazo.emc.product.bean.EmcProductBean;
import com.galsazo.emc.product.key.EmcProductKey;
import com.galsazo.emc.product.service.EmcProductServiceI;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import emc.client.NaispWsContextEmc;

import java.io.Serializable;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Serves as the refresh and load-more listener for both XListViews and as the click listener for
 * the filter buttons; onAttach requires the host activity to implement OnArticleSelectedListener.
 */
@SuppressLint("NewApi")
public class BrandFragment extends LazyFragment implements XListView.IXListViewListener, android.view.View.OnClickListener {

	protected static final String TAG = "BrandFragment";
	/**
	 * Static, so every BrandFragment instance shares one page counter; onRefresh resets it to 1,
	 * onLoadMore increments it, and getLeftData and the handler's init call both read it.
	 */
	public static int pageNumber = 1;
	private FindProductTask findProductAsyncTask;
	/**
	 * Current brand-loading task; initDatabase cancels it before starting a new one, so an earlier
	 * request's result is not waited on.
	 */
	private GetAllBrand getAllBrand;

	/**
	 * 从activity传过来的值
	 */
	private int position;
	/**
	 * Screen width in pixels, read in onCreateView; used as the slide distance of the panel
	 * transition, as the base of the swipe-to-close threshold and for the panel width.
	 */
	private int translateWidth;

	private LinearLayout ll_all_fragment;
	private TextView tv_left_tishi_out_fragment;
	/**
	 * Brand (or sale) list, the target when whitchListView is 1; its pull and load-more events
	 * come back to onRefresh and onLoadMore.
	 */
	private XListView sortListView;
	/** 生成汉字转拼音对象 */
	private CharacterParser characterParser;
	/** 数据源 */
	private List<NjBrandBean> SourceDateList;
	/** 根据拼音排序 */
	private NjPinyinComparator njPinyinComparator;
	// 左侧相关
	private LinearLayout ll_left;

	private Button btn_sale;
	// 智能搜索相关
	private ListView listview_fragment;

	private TextView tv_left_brand;
	// 产品相关
	private XListView lv_brand_type;
	private SideBar sideBar;
	private TextView dialog;
	private TextView title;
	/**
	 * Built by getQueryResultAllKindsAsyncTask over mDatas2; tree node taps set getKindsCode.
	 */
	private SimpleTreeAdapter treeAdapter;

	/** 产品种类树状结构 */
	private ArrayList<Level1> items;
	/** listView快速定位adapter */
	private NjHomeAdapter adapter;
	/**
	 * Recreated by GetData after every product page; onResume only notifies it so its add buttons
	 * are redrawn.
	 */
	private LeftAdapter leftAdapter;
	private RelativeLayout searlineaConditions;

	private BrandCompareBeanHelper dBeanHelper;
	private BrandCompareValueBeanHelper db;

	private LinearLayout searlineaOut_fragment;

	// 配件整机相关
	private TextView tv_left_tishi;
	// 配件整机筛选
	private Button btn_brand;
	private ListView sx_listview;
	private Button btn_kinds;
	private Button btn_all;
	private ListView mTree;
	FitGridView njzj_little_gridview_name;
	/**
	 * Shows a kinds query result when njpmNum is neither 0 nor 1 and lastLevel is false.
	 */
	FitGridView njzj_normal_gridview_name;
	private Button btn_select_conditions_ok;
	private LinearLayout linear_conditions_parts_fragment;
	private LinearLayout linear_conditions_machine_fragment;
	private TextView tv_conditions_machine_fragment;
	private TextView tv_conditions_parts_fragment;
	private LayoutTransition transition;
	/**
	 * The host activity cast in onAttach; gets the current user's compare row count after each add
	 * and on handler message 1.
	 */
	OnArticleSelectedListener mListener;
	DisplayImageOptions options;
	private FrameLayout contener;
	/**
	 * Either click_brand or click_kinds; picks which top-level query getQueryResultKindsAsyncTask
	 * runs while njpmNum is 0. It is null until the first filter click sets it, and a null value
	 * there makes the task throw and report failure.
	 */
	private String leftCon;
	/**
	 * Preference store; this class reads guid as the current user key and writes brand_name (the
	 * kinds id the compare bar holds) and isUpdateBrand.
	 */
	private OptsharepreInterface share;

	/**
	 * The sticky header resets its margin and title only when the first visible row changes;
	 * starting at -1 makes the first scroll event do so.
	 */
	private int lastFirstVisibleItem = -1;
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Snapshot of the current user's compare rows, rebuilt inside LeftAdapter right before each
	 * isExist check.
	 */
	List<BrandCompareBean> list = new ArrayList<BrandCompareBean>();
	/**
	 * Sale listings loaded by GetAllBrand when positionGet is 2; brand list item clicks index into
	 * it.
	 */
	List<EmcSecondHandAgriculturalMachinerySalBean> salList = new ArrayList<EmcSecondHandAgriculturalMachinerySalBean>();

	// 智能搜索相关
	private List<ArgkindsBean> listResult = new ArrayList<ArgkindsBean>();
	/**
	 * Set once onCreateView has bound the views; lazyLoad returns early until then.
	 */
	private boolean isPrepared;
	/**
	 * Length of the last chosen kinds code; setNjpmNumByKindsCodeSize turns 3, 5 and 7 into
	 * njpmNum 1, 2 and 3.
	 */
	private int kindsCodeSize = 0;
	private String conditionsBrand = "";
	private String conditionsKinds = "";
	/**
	 * True makes getQueryResultKindsAsyncTask search products instead of kinds; onPostExecute
	 * clears it after a non-empty search.
	 */
	private boolean lastLevel = false;
	/**
	 * Filled by the add-button listener just before ClickItem stores it; every value row written
	 * by ClickItem is linked to it.
	 */
	BrandCompareBean beanClick;
	/**
	 * 1 after a tap on linear_conditions_machine_fragment, 2 after
	 * linear_conditions_parts_fragment, 0 at start and after a product search. Sent to the
	 * services as kinds mark or product type, and as brand type whitchOne - 1.
	 */
	private int whitchOne = 0;
	/**
	 * listBjg, listLittle and listNormal hold the three kinds levels; GridViewAdapter clicks index
	 * into one of them chosen by njpmNum.
	 */
	private List<ArgkindsBean> listBjg = new ArrayList<ArgkindsBean>();
	private List<ArgkindsBean> listLittle = new ArrayList<ArgkindsBean>();
	private List<ArgkindsBean> listNormal = new ArrayList<ArgkindsBean>();
	/**
	 * Selected kinds code: the parent code for the next level query and the kinds filter of the
	 * product search.
	 */
	private String getKindsCode;
	SVProgressHUD pd = null;
	/**
	 * Tree nodes for mTree; btn_kinds queries the tree only while this list is empty, and
	 * setInitializtion empties it.
	 */
	private List<FileBean> mDatas2 = new ArrayList<FileBean>();
	/**
	 * Brand cache filled by the click_brand query; btn_brand queries again only while it is empty.
	 */
	private List<ArgkindsBean> mdatdaBrand = new ArrayList<ArgkindsBean>();
	/**
	 * Chooses the query level in getQueryResultKindsAsyncTask: 0 top level, 1 and 2 child levels;
	 * set through setNjpmNumByKindsCodeSize and reset to 0 by btn_brand and setInitializtion.
	 */
	private int njpmNum;
	private LinearLayout titleLayout;

	/**
	 * Selected brand guid; btn_select_conditions_ok needs this or getKindsCode before it starts a
	 * search.
	 */
	private String getpinPaiKindsGuid;
	
	//用于加载更多使用
	private long startIndex = 0;
	/**
	 * Row count of the latest non-empty product page; a multiple of 15 lets onLoadMore ask for the
	 * next page.
	 */
	private int totalCount = 0;
	/**
	 * 1 targets the brand list (sortListView), any other value the product list (lv_brand_type);
	 * set by GetAllBrand, GetData and onRefresh.
	 */
	private int whitchListView = 0;
	/**
	 * Product rows accumulated across pages; GetData clears it on page 1 and appends every page.
	 */
	private List<EmcProductBean> mList = new ArrayList<EmcProductBean>();
	/**
	 * Stores position in the arguments Bundle; onCreateView copies it into position and
	 * positionGet.
	 */
	public static BrandFragment newInstance(int position) {

		Bundle bundle = new Bundle();
		bundle.putInt("position", position);

		BrandFragment fragment = new BrandFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onRefresh() {
		// Resets paging, then reloads whichever list is in front: the product panel when ll_left
		// is visible, otherwise the brand list. The product branch uses selectedBrand, which the
		// item click assigns before it first makes ll_left visible.
		startIndex = 0;
		totalCount = 0;
		pageNumber=1;
		whitchListView = ll_left.getVisibility() == View.VISIBLE ? 2 : 1;
		switch (whitchListView) {
		case 1:
			SourceDateList.clear();
			initDatabase();
			// Puts the footer back to its normal state before new data arrives, so an earlier
			// noMoreData state does not persist after a refresh.
			sortListView.setListFooteState(XListView.ListFooteState.nomal);
			sortListView.showNoData();
			break;
		default:
			mList.clear();
			getLeftData();
			lv_brand_type.setListFooteState(XListView.ListFooteState.nomal);
			lv_brand_type.showNoData();
			break;
		}
	}

	@Override
	public void onLoadMore() {
		// Asks for another page only after a full one: totalCount 15 or 30 requests the next page,
		// while 7 or 0 shows the no-more message and closes the loading state through onLoad.
		if (totalCount != 0 && totalCount % 15 == 0) {
			pageNumber++;
			switch (whitchListView) {
			case 1:
				initDatabase();
				break;
			default:
				getLeftData();
				break;
			}
		} else {
			UIUtil.showMsg(getActivity(), "没有更多");
			onLoad(whitchListView);
		}
	}

	/**
	 * Stops the refresh and load-more animations of list 1 or, for any other value, lv_brand_type,
	 * then stamps the refresh time and sets the footer. The selection startIndex - totalCount is
	 * where the latest page starts: after two pages of 15, 30 - 15 selects position 15.
	 */
	private void onLoad(int whitchOne) {
		if(whitchOne==1){
			sortListView.setSelection((int) startIndex - totalCount);
			sortListView.stopRefresh();
			sortListView.stopLoadMore();
			sortListView.setRefreshTime(DateUtil.getTimeStamp(
					new Date(), "MM/dd HH:mm:ss"));
			setFootHintText(whitchOne);
		}else{
			lv_brand_type.setSelection((int) startIndex - totalCount);
			lv_brand_type.stopRefresh();
			lv_brand_type.stopLoadMore();
			lv_brand_type.setRefreshTime(DateUtil.getTimeStamp(
					new Date(), "MM/dd HH:mm:ss"));
			setFootHintText(whitchOne);
		}
	}

	/**
	 * Footer rule: totalCount 0 gives noData, a partial page such as 7 gives noMoreData, and a
	 * full page such as 15 gives nomal so load-more stays available.
	 */
	public void setFootHintText(int whitchOne){
		if(whitchOne==1){
			if (totalCount == 0) {
				sortListView.setListFooteState(XListView.ListFooteState.noData);
			} else if (totalCount % 15 != 0) {
				sortListView.setListFooteState(XListView.ListFooteState.noMoreData);
			} else {
				sortListView.setListFooteState(XListView.ListFooteState.nomal);
			}
			sortListView.showNoData();
		}else{
			if (totalCount == 0) {
				lv_brand_type.setListFooteState(XListView.ListFooteState.noData);
			} else if (totalCount % 15 != 0) {
				lv_brand_type.setListFooteState(XListView.ListFooteState.noMoreData);
			} else {
				lv_brand_type.setListFooteState(XListView.ListFooteState.nomal);
			}
			lv_brand_type.showNoData();
		}
	}
	/**
	 * 用于获取左侧的数据的任务
	 */
	public interface TaskFinished {

		/**
		 * 任务执行完之后，将返回的数据传给此方法
		 * 
		 * @param result
		 *            返回的数据
		 */
		void executeTaskFinished(List<EmcProductBean> result);
	}

	/**
	 * Implemented by the host activity, which is told the number of compare rows stored for the
	 * current user.
	 */
	public interface OnArticleSelectedListener {
		// 传比较条目
		public void onArticleSelected(int number);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// The cast runs at attach time, so a host without the interface fails at once with
			// ClassCastException and a message naming it, not at the first compare action.
			mListener = (OnArticleSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnArticleSelectedListener");
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Screen metrics supply translateWidth for the panel animation, the swipe threshold and
		// the panel width.
		final DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(localDisplayMetrics);
		View view = inflater.inflate(R.layout.brandfragment_main_list, container, false);
		Bundle bundle = getArguments();
		if (null != bundle) {
			position = bundle.getInt("position");
		}
		// positionGet is the copy the rest of the class branches on: 2 loads sale listings, 3
		// loads nothing, and other values load brands with position as the brand type.
		position = getArguments().getInt("position");
		positionGet = getArguments().getInt("position");
		// dBeanHelper stores compare rows and db stores each row's key-value rows; both are used
		// by LeftAdapter and ClickItem.
		dBeanHelper = new BrandCompareBeanHelper(getActivity());
		db = new BrandCompareValueBeanHelper(getActivity());
		translateWidth = localDisplayMetrics.widthPixels;
		// 全局相关所有
		ll_all_fragment = (LinearLayout)view.findViewById(R.id.ll_all_fragment);
		searlineaConditions = (RelativeLayout)view.findViewById(R.id.searlineaConditions);
		share = new OptsharepreInterface(getActivity());
		// 首页相关
		titleLayout = (LinearLayout) view.findViewById(R.id.title_layout);
		title = (TextView) view.findViewById(R.id.title_layout_catalog);
		sideBar = (SideBar)view.findViewById(R.id.sidrbar);
		dialog = (TextView)view.findViewById(R.id.dialog);
		sortListView = (XListView)view.findViewById(R.id.country_lvcountry);
		sortListView.setXListViewListener(this);
		// 左侧相关
		ll_left = (LinearLayout)view.findViewById(R.id.ll_left);
		btn_sale = (Button)view.findViewById(R.id.btn_sale);
		// 智能搜索相关
		contener = (FrameLayout)view.findViewById(R.id.contener);
		btn_all = (Button)view.findViewById(R.id.btn_all);
		tv_left_brand = (TextView)view.findViewById(R.id.tv_left_brand);
		// 产品相关
		lv_brand_type = (XListView)view.findViewById(R.id.lv_brand_type);
		lv_brand_type.setXListViewListener(this);
		// 配件整机相关
		linear_conditions_parts_fragment = (LinearLayout)view.findViewById(R.id.linear_conditions_parts_fragment);
		linear_conditions_machine_fragment = (LinearLayout)view.findViewById(R.id.linear_conditions_machine_fragment);
		tv_conditions_machine_fragment = (TextView)view.findViewById(R.id.tv_conditions_machine_fragment);
		tv_conditions_parts_fragment = (TextView)view.findViewById(R.id.tv_conditions_parts_fragment);
		sx_listview = (ListView)view.findViewById(R.id.sx_listview);
		// 配件整机筛选
		btn_brand = (Button)view.findViewById(R.id.btn_brand);
		btn_kinds = (Button)view.findViewById(R.id.btn_kinds);
		mTree = (ListView)view.findViewById(R.id.id_tree);
		njzj_little_gridview_name = (FitGridView)view.findViewById(R.id.njzj_little_gridview_name);
		njzj_normal_gridview_name = (FitGridView)view.findViewById(R.id.njzj_normal_gridview_name);
		btn_select_conditions_ok = (Button)view.findViewById(R.id.btn_select_conditions_ok);
		// 智能搜索相关
		searlineaOut_fragment = (LinearLayout) view.findViewById(R.id.searlineaOut_fragment);
		tv_left_tishi_out_fragment = (TextView)view.findViewById(R.id.tv_left_tishi_out_fragment);
		tv_left_tishi = (TextView)view.findViewById(R.id.tv_left_tishi);
		listview_fragment = (ListView)view.findViewById(R.id.listview_fragment);

		linear_conditions_parts_fragment.setOnClickListener(this);
		linear_conditions_machine_fragment.setOnClickListener(this);

		btn_brand.setOnClickListener(this);
		btn_kinds.setOnClickListener(this);
		btn_select_conditions_ok.setOnClickListener(this);
		// 主页相关
		ll_all_fragment.setVisibility(View.GONE);
		searlineaOut_fragment.setVisibility(View.GONE);
		searlineaConditions.setVisibility(View.GONE);

		// For 3 the list container and the letter sidebar are hidden, since lazyLoad loads nothing
		// for it.
		if (positionGet == 3) {// 厂家展示
			contener.setVisibility(View.GONE);
			sideBar.setVisibility(View.GONE);
		}
		
		// Clears the filter state so the first tab tap after the view is created always triggers a
		// query in setInitializtion.
		whitchOne=0;
		kindsCodeSize=0;
		lastLevel=(false);
		// LeftAdapter displays product images through this ImageLoader, so it is given a default
		// configuration first.
		imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
		// 初始化数据完成，置为true
		isPrepared = true;
		// Called right after isPrepared is set so a fragment that is already visible starts
		// loading now; otherwise lazyLoad returns early.
		lazyLoad();

		return view;
	}

	@Override
	protected void lazyLoad() {

		// A HUD left from an earlier load is dismissed first; an exception while dismissing is
		// ignored so loading can go on.
		try {
			if (null != pd) {
				pd.dismiss();
			}
		} catch (Exception e) {
		}
		
		// isVisible is inherited; nothing loads until the views exist and the fragment is visible.
		if (!isPrepared || !isVisible) {
			return;
		}

		// For 3 only the container is shown and a click listener that just logs is installed; no
		// server request is made.
		if (positionGet == 3) {// 厂家展示
			ll_all_fragment.setVisibility(View.VISIBLE);
			mOnItemClickListener = new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					Log.d("BrandFragment", "position:" + position);
				}
			};
		} else {
			ll_all_fragment.setVisibility(View.GONE);
			initDatabase();
		}
	}

	private void initDatabase() {
		// Cancels any running brand load, then starts GetAllBrand; a successful result reaches the
		// handler through thread.run.
		if (null != getAllBrand) {
			getAllBrand.cancel(true);
			getAllBrand = null;
		}
		getAllBrand = new GetAllBrand(getActivity(), new ITaskFinish() {
			@Override
			public void taskFinishListener(Integer arg) {
				// run() is called directly, not start(), so the Runnable runs on the thread
				// calling taskFinishListener, here onPostExecute on the main thread, and only
				// posts message 0.
				thread.run();
			}
			
		});
		getAllBrand.execute();
	}
	/**
	 * Used only for its Runnable: initDatabase calls run() on it, and run() posts message 0 to
	 * handler.
	 */
	private Thread thread = new Thread(new Runnable() {

		@Override
		public void run() {
			handler.sendEmptyMessage(0);
		}
	});

	/**
	 * Always rebuilds the brand list through initViews; only number 0 also installs the slide
	 * transition and the btn_sale and btn_all listeners.
	 */
	private void init(int number) {
		initViews();
		if (0 == number) {
			setLeftLayoutTransition();
			initListener();
		}
	}

	private void initListener() {
		/** 二级菜单事件监听 **/
		btn_sale.setOnClickListener(this);
		btn_all.setOnClickListener(this);

	}

	/**
	 * Children added to contener slide in from the right screen edge to x 0, and removed ones
	 * slide back out to the right edge, in 500 ms with a 30 ms stagger; any HUD is dismissed
	 * afterwards.
	 */
	private void setLeftLayoutTransition() {
		transition = new LayoutTransition();
		contener.setLayoutTransition(transition);
		transition.setStagger(LayoutTransition.APPEARING, 30);
		transition.setStagger(LayoutTransition.DISAPPEARING, 30);
		transition.setDuration(500);

		// A null target is accepted because LayoutTransition sets each appearing or disappearing
		// child as the animator's target.
		final ObjectAnimator showLeftAnimator = ObjectAnimator.ofFloat(null,
				"translationX", translateWidth, 0).setDuration(
				transition.getDuration(LayoutTransition.APPEARING));
		final ObjectAnimator dismissLeftAnimator = ObjectAnimator.ofFloat(null,
				"translationX", translateWidth).setDuration(
				transition.getDuration(LayoutTransition.DISAPPEARING));

		transition.setAnimator(LayoutTransition.APPEARING, showLeftAnimator);
		transition.setAnimator(LayoutTransition.DISAPPEARING,
				dismissLeftAnimator);
		if (null != pd) {
			pd.dismiss();
		}
	}

	/**
	 * Set in lazyLoad for positionGet 3 and handed to MainAdapter.
	 */
	private AdapterView.OnItemClickListener mOnItemClickListener;

	/**
	 * 展示整机首页数据
	 * */
	private void initViews() {

		// Sale listings (2) are not letter-grouped and 3 shows no brand list, so the sidebar and
		// sticky title are hidden for both.
		if (positionGet == 2 || positionGet == 3) {
			sideBar.setVisibility(View.GONE);
			titleLayout.setVisibility(View.GONE);
		}
		// 实例化汉字转拼音类
		characterParser = CharacterParser.getInstance();

		njPinyinComparator = new NjPinyinComparator();

		sideBar.setTextView(dialog);
		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					sortListView.setSelection(position);
				}

			}
		});

		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The tapped sale listing is wrapped in an EmcNewsInfoBean and opened in
				// SecondNjDetailActivity; position - 1 turns the list position into a data index,
				// so position 1 reads element 0.
				if (positionGet == 2) {
					// bean参数兼容二手在售接口
					Intent intent = new Intent();
					 EmcNewsInfoBean bean = new EmcNewsInfoBean();
					 bean.setNewsType(new BigInteger("3"));
					 bean.setSecondHandAgriculturalMachinerySalBean(salList.get(position - 1));
					intent.putExtra("bean", bean);
					intent.putExtra("njzj", "njzj");
					intent.setClass(getActivity(),SecondNjDetailActivity.class);
					startActivity(intent);

				} else {
					// Only while the product panel is closed: picks the brand, labels the panel,
					// loads its products and opens the panel, so taps while it is open are
					// ignored.
					if (ll_left.getVisibility() != View.VISIBLE) {
					  selectedBrand = (NjBrandBean) adapter.getItem(position - 1);
					  tv_left_brand.setText(selectedBrand.getBrandName());
					  getLeftData();
					  ll_left.setVisibility(View.VISIBLE);
					}
				}
			}
		});

		// Sale listings keep server order and go to the adapter together with salList; no sorting
		// and no sticky title.
		if (positionGet == 2) {
			adapter = new NjHomeAdapter(getActivity(), SourceDateList,
					positionGet + "", salList);
			sortListView.setAdapter(adapter);
			title.setVisibility(View.GONE);
		} else {
			// filledData returns new rows with only guid, name and sort letter, which are then
			// sorted with njPinyinComparator; both the sidebar and the sticky header depend on
			// this order.
			SourceDateList = filledData(SourceDateList);

			// 根据a-z进行排序源数据
			Collections.sort(SourceDateList, njPinyinComparator);
			adapter = new NjHomeAdapter(getActivity(), SourceDateList,
					positionGet + "");
			sortListView.setAdapter(adapter);
			sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(AbsListView view,
						int scrollState) {
					// A fling, or the scroll coming to rest, closes the product panel.
					switch (scrollState) {
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
						ll_left.setVisibility(View.GONE);
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						ll_left.setVisibility(View.GONE);
						break;

					default:
						break;
					}
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {
					// section is the char code of the first visible row's letter, and
					// nextSecPosition is where the next row's letter group begins; when that
					// equals firstVisibleItem + 1 the next group is about to reach the header.
					int section = getSectionForPosition(firstVisibleItem);
					int nextSection = getSectionForPosition(firstVisibleItem + 1);
					int nextSecPosition = getPositionForSection(+nextSection);
					// On a new first row the header margin resets and the title shows the letter
					// of the group at the top.
					if (firstVisibleItem != lastFirstVisibleItem) {
						ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
								.getLayoutParams();
						params.topMargin = 0;
						titleLayout.setLayoutParams(params);
						if (SourceDateList.size() > 0)
							title.setText(SourceDateList.get(
									getPositionForSection(section))
									.getSortLetters());
					}
					if (nextSecPosition == firstVisibleItem + 1) {
						View childView = view.getChildAt(0);
						if (childView != null) {
							int titleHeight = titleLayout.getHeight();
							int bottom = childView.getBottom();
							ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
									.getLayoutParams();
							// Moves the header up by the overlap: titleHeight 40 and bottom 25
							// give topMargin -15, so the next group appears to push it off.
							if (bottom < titleHeight) {
								float pushedDistance = bottom - titleHeight;
								params.topMargin = (int) pushedDistance;
								titleLayout.setLayoutParams(params);
							} else {
								if (params.topMargin != 0) {
									params.topMargin = 0;
									titleLayout.setLayoutParams(params);
								}
							}
						}
					}

					lastFirstVisibleItem = firstVisibleItem;

				}
			});
		}
	}

	/**
	 * 产品类别treeview adapter
	 *
	 */
	class MainAdapter extends ThreeLevelExpandableAdapter {

		/**
		 * Three-level adapter over items: groups are Level1, children Level2 and grandchildren
		 * Level3. Each row is a fresh TextView sized 30, 25 or 20 so the level shows through the
		 * text size; every id is 0 and hasStableIds is false.
		 */
		public MainAdapter(Context context, AdapterView.OnItemClickListener litener) {
			super(context, litener);

		}

		@Override
		public int getGroupCount() {
			return items.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return items.get(groupPosition).child.size();
		}

		@Override
		public Level1 getGroup(int groupPosition) {
			return items.get(groupPosition);
		}

		@Override
		public Level2 getChild(int groupPosition, int childPosition) {
			return items.get(groupPosition).child.get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return 0;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int firstLevelPosition,
				boolean isExpanded, View convertView, ViewGroup parent) {
			// convertView is not reused; each call builds a new TextView.
			TextView textView = new TextView(mContext);
			textView.setTextSize(30);
			textView.setTextColor(getResources().getColor(
					android.R.color.darker_gray));
			Level1 fileBean = getGroup(firstLevelPosition);
			textView.setText(fileBean.title);
			return textView;
		}

		@Override
		public int getThreeLevelCount(int firstLevelPosition,
				int secondLevelPosition) {
			// Grandchild count comes from the child list of the Level2 at that group and child
			// position.
			return getGroup(firstLevelPosition).child.get(secondLevelPosition).child
					.size();
		}

		@Override
		public View getSecondLevleView(int firstLevelPosition,
				int secondLevelPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			TextView textView = new TextView(mContext);
			textView.setWidth(600);
			textView.setTextSize(25);
			textView.setTextColor(getResources().getColor(
					android.R.color.secondary_text_dark));
			Level2 fileBean = getChild(firstLevelPosition,
					secondLevelPosition);
			textView.setText(fileBean.title);
			return textView;
		}

		@Override
		public Level3 getGrandChild(int groupPosition, int childPosition,
				int grandChildPosition) {
			return getChild(groupPosition, childPosition).child
					.get(grandChildPosition);
		}

		@Override
		public View getThreeLevleView(int firstLevelPosition,
				int secondLevelPosition, int ThreeLevelPosition,
				View convertView, ViewGroup parent) {
			TextView textView = new TextView(mContext);
			textView.setTextSize(20);
			textView.setTextColor(getResources().getColor(
					android.R.color.tertiary_text_dark));
			Level3 fileBean = null;
			fileBean = getGrandChild(
					firstLevelPosition, secondLevelPosition,
					ThreeLevelPosition);
			textView.setText(fileBean.title);
			return textView;
		}
	}

	/**
	 * Tree nodes filled from kinds query results: title shows the kinds name, kindsCode is
	 * compared with getKindsCode, and child holds the next level.
	 */
	class Level1 {
		String title;
		String kindsCode;
		ArrayList<Level2> child = new ArrayList<Level2>();
	}

	class Level2 {
		String title;
		String kindsCode;
		ArrayList<Level3> child = new ArrayList<Level3>();
	}

	class Level3 {
		String title;
		String kindsCode;
	}

	/**
	 * 为ListView填充数据
	 * 
	 * @param dataSourceList
	 */
	private List<NjBrandBean> filledData(List<NjBrandBean> dataSourceList) {
		// Builds a new list and leaves the input as it is; each row keeps only guid and brand name
		// plus a sort letter taken from the first pinyin character. Pinyin starting with b gives
		// B, a digit or symbol gives #. An empty pinyin string makes substring(0, 1) throw.
		List<NjBrandBean> mSortList = new ArrayList<NjBrandBean>();
		for (int i = 0; i < dataSourceList.size(); i++) {
			NjBrandBean sortModel = new NjBrandBean();
			sortModel.setGuid(dataSourceList.get(i).getGuid());
			sortModel.setBrandName(dataSourceList.get(i).getBrandName());
			// 汉字转换成拼音
			String pinyin = characterParser.getSelling(dataSourceList.get(i).getBrandName());
			String sortString = pinyin.substring(0, 1).toUpperCase();

			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}

			mSortList.add(sortModel);
		}
		return mSortList;

	}

	/**
	 * 根据ListView的当前位置获取分类的首字母的Char ascii值
	 */
	public int getSectionForPosition(int position) {
		// Returns the char code of the row's sort letter, so a B row gives 66; an empty list, an
		// index out of range or a missing letter gives 0.
		try {
			if (SourceDateList.size() > 0) {
				return SourceDateList.get(position).getSortLetters().charAt(0);
			}
		} catch (Exception e) {
			return 0;
		}
		return 0;
	}

	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	 */
	public int getPositionForSection(int section) {
		// Linear scan for the first row whose upper-cased sort letter equals the char code;
		// returns -1 when none matches or a row's letter is null or empty.
		try {
			for (int i = 0; i < SourceDateList.size(); i++) {
				String sortStr = SourceDateList.get(i).getSortLetters();
				char firstChar = sortStr.toUpperCase().charAt(0);
				if (firstChar == section) {
					return i;
				}
			}
		} catch (Exception e) {
			return -1;
		}

		return -1;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Both tab taps reset every filter choice through setInitializtion: true selects whitchOne
		// 1 and false whitchOne 2, and leftCon click_brand makes the triggered query load brands.
		case R.id.linear_conditions_machine_fragment:
			leftCon="click_brand";
			setInitializtion(true);
			break;
		case R.id.linear_conditions_parts_fragment:
			leftCon="click_brand";
			setInitializtion(false);
			break;

		case R.id.btn_select_conditions_ok:
			// lastLevel true makes the task search products by getKindsCode and
			// getpinPaiKindsGuid; with neither set, only a prompt is shown.
			lastLevel = true;

			if (!TextUtils.isEmpty(getKindsCode) || !TextUtils.isEmpty(getpinPaiKindsGuid)) {
				new getQueryResultKindsAsyncTask().execute();
			} else {
				com.dordanix.galsazo_normal.util.UIUtil.showMsg(getActivity(), "请选择品牌或者种类",true);
			}
			break;
		case R.id.btn_brand:
			// Resets njpmNum and lastLevel so the task takes the top-level brand branch; brands
			// are queried only while mdatdaBrand is empty, which setInitializtion forces on every
			// tab change.
			njpmNum = 0;
			lastLevel = false;
			leftCon="click_brand";
			sx_listview.setVisibility(View.VISIBLE);
			mTree.setVisibility(View.GONE);
			
			btn_brand.setBackgroundColor(getResources().getColor(
					R.color.nj_sx));
			btn_kinds.setBackgroundColor(getResources().getColor(
					R.color.white));
			if(mdatdaBrand.size()==0){
				new getQueryResultKindsAsyncTask().execute();
		    }
			break;
		case R.id.btn_kinds:
			// Shows the kinds tree instead of the brand list and queries it only while mDatas2 is
			// empty.
			leftCon="click_kinds";
			sx_listview.setVisibility(View.GONE);
			mTree.setVisibility(View.VISIBLE);
			btn_kinds.setBackgroundColor(getResources().getColor(
					R.color.nj_sx));
			btn_brand.setBackgroundColor(getResources().getColor(
					R.color.white));
			if(mDatas2.size()==0){
				new getQueryResultAllKindsAsyncTask().execute();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Follows a rightward drag by adding the offset to the panel's left margin, so a 12 px move
	 * shifts it 12 px; the width stays screen width minus 60 dp.
	 */
	private void setMove(int rightMargin) {
			ViewGroup.MarginLayoutParams l = (ViewGroup.MarginLayoutParams) ll_left.getLayoutParams();
			l.leftMargin += rightMargin;
			l.width = translateWidth - ConvertDpAndPx.Dp2Px(getActivity(), 60);
			ll_left.setLayoutParams(l);
	}

	/**
	 * Puts the panel back at a 60 dp left inset with the rest of the screen width.
	 */
	private void setStart() {
			ViewGroup.MarginLayoutParams l = (ViewGroup.MarginLayoutParams) ll_left.getLayoutParams();
			l.leftMargin = ConvertDpAndPx.Dp2Px(getActivity(), 60);
			l.width = translateWidth - l.leftMargin;;
			ll_left.setLayoutParams(l);
	}

	/**
	 * Lets the product panel be dragged right and closed. Whether a gesture counts is decided
	 * once, on ACTION_DOWN, by inRangeOfView, and that decision holds until the next ACTION_DOWN.
	 */
	private MachineHome.MyTouchListener mTouchListener = new MachineHome.MyTouchListener() {

		float startx = 0;
		float starty = 0;
		int mLastX = 0;
		boolean inRange = false;

		@Override
		public void onTouchEvent(MotionEvent ev) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				inRange = inRangeOfView(ll_left, ev);
			}
			if (inRange) {
				eventParse(ev);
			}

		}

		// Moves use raw screen x; mLastX is updated after every event while the panel is visible,
		// including ACTION_DOWN, so the first move delta is measured from the touch point.
		private void eventParse(MotionEvent ev) {

			int x = (int) ev.getRawX();
			int y = (int) ev.getRawY();
			if (null == ll_left)
				return;
			if (ll_left.getVisibility() == View.VISIBLE) {
				int action = ev.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
						startx = ev.getX();
						starty = ev.getY();
					break;
				case MotionEvent.ACTION_UP:

					float endx = ev.getX();
					float endy = ev.getY();

					// Closes on a rightward swipe longer than a fifth of the screen and longer
					// than its vertical travel: with translateWidth 1080 the threshold is 216 px.
					// In both cases setStart resets the margin, so the panel reopens in place.
					if ((endx - startx) > (translateWidth / 5)
							&& (endx - startx) > (endy - starty)) {
						ll_left.setVisibility(View.GONE);
						setStart();
					} else {
						setStart();
					}

					break;
				case MotionEvent.ACTION_MOVE:
					int offsetX = x - mLastX;
					// Only rightward moves shift the panel; leftward moves are ignored.
					if (offsetX > 0) {
						setMove(offsetX);
					}

					break;
				default:
					break;
				}
				mLastX = x;
			}
		}
	};

	/**
	 * True when the event's x and y fall inside the view's on-screen bounds, edges included; a
	 * null view counts as inside.
	 */
	private boolean inRangeOfView(View view, MotionEvent ev) {
		int[] location = new int[2];
		if (view != null) {
			view.getLocationOnScreen(location);
			int x = location[0];
			int y = location[1];
			if (ev.getX() < x
					|| ev.getX() > (x + view.getWidth())
					|| ev.getY() < y
					|| ev.getY() > (y + view.getHeight())) {
				return false;
			} else {
				return true;
			}
		} else {
			return true;
		}
	}

	private void getLeftData() {
		// Cancels any product request still running before starting the next; the result comes
		// back to GetData. findProductAsyncTask is null at the point it is passed into the new
		// task.
		if (findProductAsyncTask != null) {
			findProductAsyncTask.cancel(true);
			findProductAsyncTask = null;
		}
		DataGridBean<EmcProductBean> dataGridBean = new DataGridBean<EmcProductBean>();
		dataGridBean.setPage(pageNumber);
		// Products are loaded 15 per page, newest createdate first. selectedBrand must already be
		// set by a tap on the brand list.
		dataGridBean.setRows(15);
		dataGridBean.setSort("createdate");
		dataGridBean.setOrder(SortDirectionBean.desc);
		EmcProductKey emcProductKeyParam = new EmcProductKey();
		emcProductKeyParam.setBrandguid(selectedBrand.getGuid());
		findProductAsyncTask = new FindProductTask(getActivity(), dataGridBean,
				emcProductKeyParam, findProductAsyncTask, new GetData());
		findProductAsyncTask.execute();

	}

	/**
	 * @param list
	 * @param guid
	 */
	private boolean isExist(List<BrandCompareBean> list, String guid) {
		for (BrandCompareBean bean : list) {
			if (bean.getGuid().equals(guid)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Kinds code lengths 3, 5 and 7 give njpmNum 1, 2 and 3; any other length leaves njpmNum as it
	 * was.
	 */
	private void setNjpmNumByKindsCodeSize(int kindsCodeSize) {
		switch (kindsCodeSize) {
		case 3:
			njpmNum = 1;
			break;
		case 5:
			njpmNum = 2;
			break;
		case 7:
			njpmNum = 3;
			break;
		default:
			break;
		}
	}

	/**
	 * Clears every filter choice and both caches, marks the brand button active and resets the
	 * other tab's label. The brand query runs only when whitchOne changes, so a second tap on the
	 * same tab resets state without querying.
	 */
	private void setInitializtion(boolean flag) {
			lastLevel = false;
			njpmNum = 0;
			kindsCodeSize = 0;
			conditionsBrand = "";
			conditionsKinds = "";
			getKindsCode = null;
			getpinPaiKindsGuid = null;
			// Both panels stay invisible until a new query result arrives.
			mTree.setVisibility(View.INVISIBLE);
			sx_listview.setVisibility(View.INVISIBLE);
			mdatdaBrand = new ArrayList<ArgkindsBean>();
			mDatas2 = new ArrayList<FileBean>();
			btn_brand.setBackgroundColor(getResources().getColor(
					R.color.nj_sx));
			btn_kinds.setBackgroundColor(getResources().getColor(
					R.color.white));
			
			if(flag){
				tv_conditions_parts_fragment.setText("配件");
				tv_conditions_parts_fragment.setTextColor(getResources().getColor(R.color.black));
				tv_conditions_machine_fragment.setTextColor(getResources().getColor(R.color.themeColor));
				if(whitchOne!=1){
					whitchOne=1;
					new getQueryResultKindsAsyncTask().execute();
				}
				
			}else{
				tv_conditions_machine_fragment.setText("整机");
				tv_conditions_machine_fragment.setTextColor(getResources().getColor(R.color.black));
				tv_conditions_parts_fragment.setTextColor(getResources().getColor(R.color.themeColor));
				if(whitchOne!=2){
					whitchOne=2;
					new getQueryResultKindsAsyncTask().execute();
				}
			}
	}
/**
 * 为点击的产品填充到对比栏中
 * */
	private void ClickItem(List<EmcProductBean> mList, int position) {
		// brand_name is emptied during the write and then set to the added product's kinds id, so
		// the compare bar takes on the kind of the product just added.
		share.putPres("brand_name", "");
		dBeanHelper.create(beanClick);
		List<EmcProductKeyValueBean> data = new ArrayList<EmcProductKeyValueBean>();
		data.addAll(mList.get(position).getKeyValueList());

		for (int i = 0; i < data.size(); i++) {
			EmcProductKeyValueBean beanKey = new EmcProductKeyValueBean();
			beanKey = data.get(i);
			BrandCompareValueBean beanValue = new BrandCompareValueBean();
			beanValue.setParamKeyName(null == beanKey.getParamKeyName() ? "--": beanKey.getParamKeyName());
			beanValue.setParamValueName(null == beanKey.getParamValueName() ? "--": beanKey.getParamValueName());
			beanValue.setParamValueUnit( null == beanKey.getParamValueUnit() ? "": beanKey.getParamValueUnit());
			beanValue.setGroupName(!TextUtils.isEmpty(beanKey.getGroupName()) ? beanKey.getGroupName(): "");
			beanValue.setCompareBean(beanClick);
			db.create(beanValue);
		}
		share.putPres("brand_name", mList.get(position).getKindsId());
		// The count comes from a fresh query, so it includes the row just stored.
		mListener.onArticleSelected(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size());
	}

	@Override
	public void onResume() {
		super.onResume();

		/**
		 * 非二手在售、厂家模块时,刷新左侧添加按钮的状态
		 */
		if (positionGet != 3 && positionGet != 2) {
			if (null != leftAdapter) {
				leftAdapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		Log.wtf("onPause", position + "");
	}

	/**
	 * listAdapter
	 */
	public class LeftAdapter extends BaseAdapter {
		/**
		 * Product rows of the selected brand with image, name, price and a compare add button;
		 * this adapter's mList is the list passed in, separate from the fragment's mList.
		 */
		private Context mContext;
		private List<EmcProductBean> mList;
		/**
		 * Reassigned on every getView call; the click listeners read mList.get(position) instead,
		 * because this field changes as other rows bind.
		 */
		private EmcProductBean bean;
		private EmcSecondHandAgriculturalMachinerySalBean salBean;
		private List<EmcSecondHandAgriculturalMachinerySalBean> salmList;

		private LayoutInflater inflater;


		public LeftAdapter(Context context, List list) {
			this.mContext = context;
			this.mList = list;
			if (mContext != null) {
				inflater = LayoutInflater.from(mContext);
			}
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {

			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Standard holder reuse: a new row is inflated and tagged only when there is no
			// convertView to recycle.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.brand_left_lv_item,null);
				holder= new ViewHolder();
				holder.iv_brand = (ImageView) convertView.findViewById(R.id.iv_brand);
				holder.tv_brand_type = (TextView) convertView.findViewById(R.id.tv_brand_type);
				holder.tv_brand_price = (TextView) convertView .findViewById(R.id.tv_brand_price);
				holder.img_btn_add = (ImageView) convertView.findViewById(R.id.btn_add_brand);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}

			

			bean = mList.get(position);
			// Shows the first image the collection's iterator returns, or the no-picture drawable
			// when the product has none.
			if (bean.getImgBeans() != null && bean.getImgBeans().size() > 0) {
				imageLoader.displayImage("http://images.example/upload/emc/product/"
						+ bean.getImgBeans().iterator().next().getImgUrl(), holder.iv_brand, options);
			} else {
				holder.iv_brand.setImageDrawable(getResources().getDrawable(R.drawable.njzj_nopicture));
			}
			holder.tv_brand_type.setText(bean.getProductName());
			// A null or zero price shows the no-quote text instead of 0.
			holder.tv_brand_price.setText(bean.getProductPrice() != null && bean.getProductPrice().doubleValue() != 0
					? String.valueOf(bean.getProductPrice()) : "暂无报价");
			if (positionGet == 2&& positionGet == 3) {
				holder.img_btn_add.setVisibility(View.GONE);
			} else {
				// Rebuilds the shared list from the current user's compare rows, then greys out
				// and disables the add button if this product's id is already stored.
				if (dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size() > 0) {
					list = new ArrayList<BrandCompareBean>();

					for (int i = 0; i < dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size(); i++) {
						BrandCompareBean getBean = new BrandCompareBean();
						getBean.setGuid(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getGuid());
						getBean.setBrandName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getBrandName());
						getBean.setName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getName());
						getBean.setModleName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getModleName());
						list.add(getBean);
					}
					if (isExist(list, bean.getId())) {
						holder.img_btn_add
								.setBackgroundDrawable(getResources().getDrawable(R.drawable.comparenopressed));
						holder.img_btn_add.setClickable(false);
						holder.img_btn_add.setFocusable(false);
					} else {
						holder.img_btn_add.setBackgroundDrawable(getResources().getDrawable(R.drawable.compareyespressed));
					}
				} else {
					holder.img_btn_add
							.setBackgroundDrawable(getResources().getDrawable(R.drawable.compareyespressed));
				}
			}
			
			// Opens the detail screen with the product as a Serializable extra and positionGet as
			// text.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 跳转到详情页面
					Intent intent = new Intent();
					intent.putExtra("secondMachineBean",

					(Serializable) mList.get(position));
					intent.putExtra("kinds", "" + positionGet);
					intent.setClass(getActivity(),
							MachineNewDetailActivity.class);
					startActivity(intent);

				}
			});
			holder.img_btn_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// At most four compare rows per user: with four stored the check fails and a
					// limit toast is shown.
					if (dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size() < 4) {
						beanClick = new BrandCompareBean();
						beanClick.setUserGuid(share.getPres("guid"));
						beanClick.setKindId(mList.get(position).getKindsId());
						beanClick.setGuid(mList.get(position).getId());
						beanClick.setName(mList.get(position).getProductName());
						beanClick.setBrandName(mList.get(position).getBrandName());
						beanClick.setModleName(mList.get(position).getModelName());
						beanClick.setPrice(mList.get(position).getProductPrice() + "");
							list.clear();

							for (int i = 0; i < dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size(); i++) {
								BrandCompareBean getBean = new BrandCompareBean();
								getBean.setGuid(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getGuid());
								getBean.setBrandName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getBrandName());
								getBean.setName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getName());
								getBean.setModleName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getModleName());
								list.add(getBean);
							}
							// 判断是否等于空或者对比栏目是否为空
							if (!share.getPres("brand_name").equals("")
									&& share.getPres("brand_name") != null
									|| dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size() != 0) {
								if (dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size() > 0 && share.getPres("brand_name").equals("")) {
									share.putPres("brand_name", dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(0).getKindId());
								}
								if (share.getPres("brand_name").equals(mList.get(position).getKindsId())) {
									if (dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size() > 0) {
										if (!isExist(list, mList.get(position).getId())) {
											ClickItem(mList, position);
											notifyDataSetChanged();
										} else {
											Toast.makeText(getActivity(),
													"产品已存在", Toast.LENGTH_SHORT).show();
										}
									} else {
										ClickItem(mList, position);
										notifyDataSetChanged();
									}
								} else {
									if (dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size() > 0) {
										Toast.makeText(getActivity(), "对不起，您选择的是不同类别的产品无法加入对比，请选择同类产品或清空对比栏数据再操作",
												Toast.LENGTH_SHORT).show();
									} else {
										ClickItem(mList, position);
										notifyDataSetChanged();
									}
								}
							} else {
								// No kind recorded and no rows stored, so any product starts the
								// bar.
								ClickItem(mList, position);
								notifyDataSetChanged();
							}
					} else {

						Toast.makeText(getActivity(), "最多只能选择四种产品",
								Toast.LENGTH_SHORT).show();
					}
				}
			});
			return convertView;
		}

		class ViewHolder {
			ImageView iv_brand;
			TextView tv_brand_type;
			TextView tv_brand_price;
			ImageView img_btn_add;
		}

	}

	// 智能搜索接口请求
	private class getQueryResultKindsAsyncTask extends
			AsyncTask<Void, Void, List<ArgkindsBean>> {
		/**
		 * One task serves every filter query: doInBackground picks the query from njpmNum,
		 * lastLevel and leftCon, and onPostExecute sends the result to the brand list, a kinds
		 * level or the product search list.
		 */
		List<com.cyvonia.galsazo.emc.bean.EmcProductBean> listsGet = new ArrayList<com.cyvonia.galsazo.emc.bean.EmcProductBean>();
		List<ArgkindsBean> lists = null;
		/**
		 * Shadows the fragment's pd and is null when onPreExecute runs, so each run shows and
		 * later dismisses its own HUD.
		 */
		SVProgressHUD pd = null;
		List<EmcBrandBean> beans=new ArrayList<EmcBrandBean>();

		@Override
		protected void onPreExecute() {
			if (null == pd) {
				pd = new SVProgressHUD(getActivity());
				pd.showWithStatus("加载中", true);
			}
		}

		@Override
		protected List<ArgkindsBean> doInBackground(Void... params) {
			try {
				IArgkindsService kindService = NaispWsContextEmc.getContext(
						"http://njuc.example:9759/wsController/req").getManager(
						IArgkindsService.class,
						10000);
				// A branch that matches nothing, such as njpmNum 3 with lastLevel false, returns
				// this empty list and ends in the no-information message.
				listResult = new ArrayList<ArgkindsBean>();
				if (0 == njpmNum && 
						!lastLevel) {
					// Top-level kinds: an empty parent code with kinds mark whitchOne; kept in
					// listBjg because GridViewAdapter clicks read from it.
					if (leftCon.equals("click_kinds")) {// 如果切换到了种类的
						listBjg=new ArrayList<ArgkindsBean>();
						ArgkindsBean kindbean = new ArgkindsBean();
						kindbean.setpCode("");
						kindbean.setKindsMark(whitchOne);
						listBjg = kindService.query(kindbean);
						listResult = listBjg;
					} else if (leftCon.equals("click_brand")) {
						EmcBrandServiceI serviceI = NaispWsContextEmc.getContext(
								"http://emc.example/WebService/request").getManager(
										EmcBrandServiceI.class,60000);
						beans = new ArrayList<EmcBrandBean>();
						// Brand type is whitchOne - 1, so tab 1 asks for type 0 and tab 2 for type
						// 1.
						beans=serviceI.findAllByType(whitchOne-1);//这里少一位
						// Brands are wrapped as ArgkindsBean with guid and name, kept in the field
						// lists for setBrandList and cached in mdatdaBrand. With no brands the
						// cache stays empty, so the next btn_brand tap queries again.
						if (beans.size() > 0) {
							lists = new ArrayList<ArgkindsBean>();
							for (EmcBrandBean bean : beans) {
								ArgkindsBean njBean = new ArgkindsBean();
								njBean.setGuid(bean.getGuid());
								njBean.setKindsName(bean.getBrandName());
								njBean.setKindsFullName("品牌");
								lists.add(njBean);
							}
							listResult = lists;
							mdatdaBrand=lists;
						}
					}
				} else if (1 == njpmNum&& 
						!lastLevel) {
					// njpmNum 1 loads the children of getKindsCode into listLittle, and njpmNum 2
					// loads them into listNormal; GridViewAdapter clicks read the matching list.
					listLittle = new ArrayList<ArgkindsBean>();
					ArgkindsBean kindbean = new ArgkindsBean();
					kindbean.setpCode(getKindsCode);
					kindbean.setKindsMark(whitchOne);
					listLittle = kindService.query(kindbean);
					listResult = listLittle;
				} else if (2 == njpmNum&& 
						!lastLevel) {
					listNormal = new ArrayList<ArgkindsBean>();
					ArgkindsBean kindbean = new ArgkindsBean();
					kindbean.setpCode(getKindsCode);
					kindbean.setKindsMark(whitchOne);
					listNormal = kindService.query(kindbean);
					listResult = listNormal;
				} else if (lastLevel) {
					// Product search with a default DataGridBean. The raw products go to listsGet,
					// which the search adapter shows, and summary ArgkindsBeans carry the price
					// text in kindsCode: 1200 becomes 1200 followed by the currency suffix.
					listsGet = new ArrayList<com.cyvonia.galsazo.emc.bean.EmcProductBean>();
					EmcProductServiceI manager = NaispWsContextEmc.getContext(
							"http://emc.example/WebService/request").getManager(
									EmcProductServiceI.class,60000);
					com.cyvonia.galsazo.emc.bean.EmcProductBean productBean=new com.cyvonia.galsazo.emc.bean.EmcProductBean();
					productBean.setKindsId(getKindsCode);
					productBean.setBrandGuid(getpinPaiKindsGuid);
					productBean.setProductType(whitchOne+"");
					EmcProductKey productKey = new EmcProductKey();
					productKey.setKindsId(productBean.getKindsId());
					productKey.setBrandguid(productBean.getBrandGuid());
					productKey.setProType(whitchOne);
					listsGet.addAll(manager.findProductByPage(new DataGridBean<EmcProductBean>(), productKey).getResults());
					List<ArgkindsBean> lists = new ArrayList<ArgkindsBean>();;
					if (listsGet.size() > 0) {
						for (com.cyvonia.galsazo.emc.bean.EmcProductBean bean : listsGet) {
							ArgkindsBean pBean = new ArgkindsBean();
							pBean.setGuid(bean.getGuid());
							pBean.setKindsName(bean.getProductName());
							pBean.setCreateDate(bean.getCreateDate());
							pBean.setKindsCode(bean.getProductPrice()==null?"暂无报价":bean.getProductPrice()+"元");
							lists.add(pBean);
						}
					}
					listResult=lists;
				}
			} catch (Exception e) {
				// Any exception, including a null leftCon, returns null, which onPostExecute
				// reports as a failed fetch.
				return null;
			}
			return listResult;

		}

		@Override
		protected void onPostExecute(List<ArgkindsBean> result) {
			if (null != pd) {
				pd.dismiss();
			}
			if (null != result) {
				if (result.size() > 0) {
					contener.setVisibility(View.GONE);
					listview_fragment.setVisibility(View.GONE);
					sx_listview.setVisibility(View.VISIBLE);
					
					// Search results are shown from listsGet, not from result, with the handler
					// passed to the adapter. lastLevel, kindsCodeSize and whitchOne then drop to
					// 0, so the label setters update nothing and the next tab tap queries again.
					if (lastLevel) {
						searlineaConditions.setVisibility(View.GONE);
						searlineaOut_fragment.setVisibility(View.VISIBLE);
						mTree.setVisibility(View.INVISIBLE);
						tv_left_tishi_out_fragment.setVisibility(View.GONE);
						listview_fragment.setVisibility(View.VISIBLE);
						NjMachineHomeForSearchAdapter njHomeSearchadapter = new NjMachineHomeForSearchAdapter(
								getActivity(), listsGet, whitchOne-1);
						njHomeSearchadapter.setHandler(handler);
						listview_fragment.setAdapter(njHomeSearchadapter);
						lastLevel = false;
						kindsCodeSize = 0;
						whitchOne=0;
					} else {
						if (0 == njpmNum) {
							 searlineaConditions.setVisibility(View.VISIBLE);
							if (leftCon.equals("click_kinds")) {
								// A top-level kinds result replaces items with one Level1 per
								// entry.
								items=new ArrayList<Level1>();
								for (int i = 0; i < result.size(); i++) {
									Level1 le=new Level1();
									 le.title = result.get(i).getKindsName();
										le.kindsCode = result.get(i).getKindsCode();
										items.add(le);
								}
								new MainAdapter(getActivity(), mOnItemClickListener);
							} else if (leftCon.equals("click_brand")) {
								sx_listview.setVisibility(View.VISIBLE);
								// Brands are shown from the field lists, which the click_brand
								// branch filled.
								setBrandList(lists);
							}
						} else if (1 == njpmNum) {							
							// Attaches the result as the children of the Level1 whose kindsCode
							// equals getKindsCode, replacing earlier children; nothing changes
							// when no entry matches.
							for (int i = 0; i < items.size(); i++) {
								Level1 bean = new Level1();
								bean=items.get(i);
								if (!TextUtils.equals(bean.kindsCode, getKindsCode)) {
									continue;
								}
								bean.child.clear();
								for (int j = 0; j < result.size(); j++) {
									Level2 ban2=new Level2();
									ban2.title = result.get(j).getKindsName();
									ban2.kindsCode=result.get(j).getKindsCode();
									bean.child.add(ban2);
								}
							}
						} else {
							// Any other level fills the normal grid, whose clicks continue the
							// drill-down.
							njzj_normal_gridview_name.setVisibility(View.VISIBLE);
							GridViewAdapter adapter = new GridViewAdapter(
									getActivity(), result);
							njzj_normal_gridview_name.setAdapter(adapter);
						}
					}
				} else {

					// An empty search shows an empty result list and resets whitchOne; every empty
					// result then shows the no-information message.
					if (lastLevel) {
						tv_left_tishi_out_fragment.setVisibility(View.INVISIBLE);
						searlineaConditions.setVisibility(View.GONE);
						listsGet = new ArrayList<com.cyvonia.galsazo.emc.bean.EmcProductBean>();
						NjMachineHomeForSearchAdapter njHomeSearchadapter;
						njHomeSearchadapter = new NjMachineHomeForSearchAdapter(
								getActivity(), listsGet, whitchOne-1);
						listview_fragment.setAdapter(njHomeSearchadapter);
						whitchOne=0;
					}
					com.dordanix.galsazo_normal.util.UIUtil.showMsg(getActivity(), "没有信息",true);
					tv_left_tishi_out_fragment.setVisibility(View.VISIBLE);
				}
			} else {
				// On failure a pending search also resets whitchOne and hides the conditions panel
				// before the failure message.
				if (lastLevel) {
					whitchOne=0;
					searlineaConditions.setVisibility(View.GONE);
				}

				com.dordanix.galsazo_normal.util.UIUtil.showMsg(getActivity(), "获取信息失败",true);
				tv_left_tishi_out_fragment.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * Single-choice grid of brands: a tap checks that CheckBox, unchecks every other one, stores
	 * the brand guid and name, and refreshes the tab label.
	 */
	private class GridViewForBrandAdapter extends BaseAdapter {

		private List<ArgkindsBean> workTypeListForBrand = new ArrayList<ArgkindsBean>();
		private Context mContext;
		private LayoutInflater inflater;
		/**
		 * Every holder ever created, so the checked state is applied to every row the grid has
		 * built, recycled ones included.
		 */
		private HashSet<ViewHolder> allHolders;

		private GridViewForBrandAdapter(Context mContext, List<ArgkindsBean> list) {
			workTypeListForBrand.clear();
			this.mContext = mContext;
			this.workTypeListForBrand = list;
			if (mContext != null) {
				inflater = LayoutInflater.from(mContext);
				allHolders = new HashSet<ViewHolder>();
			}
		}

		@Override
		public int getCount() {
			return workTypeListForBrand.size();
		}

		@Override
		public Object getItem(int position) {

			return workTypeListForBrand.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.njzj_gridvie_item, null);
				holder.cb = (CheckBox) convertView
						.findViewById(R.id.cb_item_njzj);
				convertView.setTag(holder);
				allHolders.add(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.cb.setText(workTypeListForBrand.get(position).getKindsName());

			// A new listener on each bind keeps the position right after a row is recycled.
			holder.cb.setOnClickListener(new CbListener(position));
			return convertView;
		}
		/**
		 * 选中点击的按钮，取消其他所有按钮
		 */
		private void checkSelectedForBrand(View v, int pos) {
			for (ViewHolder holder : allHolders) {
				if (v == holder.cb) {
					holder.cb.setChecked(true);
					holder.cb.setTextColor(getResources().getColor(
							R.color.white));
				} else {
					holder.cb.setChecked(false);
					holder.cb.setTextColor(getResources().getColor(
							R.color.black));
				}
			}
		}

		class ViewHolder {
			CheckBox cb;
		}

		public class CbListener implements View.OnClickListener {

			private int mPosition;

			public CbListener(int position) {
				this.mPosition = position;
			}

			@Override
			public void onClick(View arg0) {
				checkSelectedForBrand(arg0, mPosition);
				getpinPaiKindsGuid = workTypeListForBrand.get(mPosition).getGuid();
				conditionsBrand = workTypeListForBrand.get(mPosition).getKindsName();
				setDataForZjPj();
			}
		}
	}

	/**
	 * Single-choice grid over one kinds level; a tap checks the CheckBox and moves the drill-down
	 * on a level or starts the product search.
	 */
	private class GridViewAdapter extends BaseAdapter {

		private List<ArgkindsBean> workTypeList = new ArrayList<ArgkindsBean>();
		private Context mContext;
		private LayoutInflater inflater;
		private HashSet<ViewHolder> allHolders;

		private GridViewAdapter(Context mContext, List list) {
			workTypeList.clear();
			this.mContext = mContext;
			this.workTypeList = list;
			if (mContext != null) {
				inflater = LayoutInflater.from(mContext);
				allHolders = new HashSet<ViewHolder>();
			}
		}

		@Override
		public int getCount() {
			return workTypeList.size();
		}

		@Override
		public Object getItem(int position) {

			return workTypeList.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.njzj_gridvie_item, null);
				holder.cb = (CheckBox) convertView
						.findViewById(R.id.cb_item_njzj);
				convertView.setTag(holder);
				allHolders.add(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// A null kinds name shows as empty text.
			holder.cb.setText(workTypeList.get(position).getKindsName() == null ? ""
					: workTypeList.get(position).getKindsName());

			holder.cb.setOnClickListener(new CbListener(position));
			return convertView;
		}
		/**
		 * 选中点击的按钮，取消其他所有按钮
		 */
		private void checkSelected(View v, int pos) {
			for (ViewHolder holder : allHolders) {
				if (v == holder.cb) {
					holder.cb.setChecked(true);
					holder.cb.setTextColor(getResources().getColor(
							R.color.white));
				} else {
					holder.cb.setChecked(false);
					holder.cb.setTextColor(getResources().getColor(
							R.color.black));
				}
			}
		}

		class ViewHolder {
			CheckBox cb;
		}

		public class CbListener implements View.OnClickListener {

			private int mPosition;

			public CbListener(int position) {
				this.mPosition = position;
			}

			@Override
			public void onClick(View arg0) {
				checkSelected(arg0, mPosition);
				// kindsCodeSize follows the tapped code length when it grows or was already set,
				// so a length-5 code gives njpmNum 2. Then njpmNum 1 reads listBjg and queries its
				// children, 2 reads listLittle and queries its children, and otherwise listNormal
				// is read and only njpmNum 3 starts the product search. A null kinds code throws.
				if (arg0.isClickable()) {
					if (kindsCodeSize < workTypeList.get(mPosition)
							.getKindsCode().length()) {
						kindsCodeSize = workTypeList.get(mPosition)
								.getKindsCode().length();
						setNjpmNumByKindsCodeSize(kindsCodeSize);
					} else if (0 != kindsCodeSize) {
						kindsCodeSize = workTypeList.get(mPosition)
								.getKindsCode().length();
						setNjpmNumByKindsCodeSize(kindsCodeSize);
					}
					if (njpmNum == 1) {
						lastLevel = false;
						conditionsKinds = listBjg.get(mPosition)
								.getKindsName();
						getKindsCode = listBjg.get(mPosition).getKindsCode();
						new getQueryResultKindsAsyncTask().execute();
					} else if (njpmNum == 2) {
						lastLevel = false;
						conditionsKinds = listLittle.get(mPosition)
								.getKindsName();
						getKindsCode = listLittle.get(mPosition).getKindsCode();
						new getQueryResultKindsAsyncTask().execute();

					} else {
						conditionsKinds = listNormal.get(mPosition)
								.getKindsName();
						getKindsCode = listNormal.get(mPosition).getKindsCode();
						if (njpmNum == 3) {
							lastLevel=(true);
							new getQueryResultKindsAsyncTask().execute();
						}
					}
				}
				// Same label update as setDataForZjPj: brand name followed by kinds name on the
				// active tab.
				switch (whitchOne) {
				case 1:
					tv_conditions_machine_fragment.setText(conditionsBrand
							+ conditionsKinds);
					tv_conditions_machine_fragment.setTextColor(getResources()
							.getColor(R.color.category_tab_highlight_dark_bg));
					break;
				case 2:
					tv_conditions_parts_fragment.setText(conditionsBrand
							+ conditionsKinds);
					tv_conditions_parts_fragment.setTextColor(getResources()
							.getColor(R.color.category_tab_highlight_dark_bg));
					break;

				default:
					break;
				}
			}
		}
	}

	
	/**
	 * Shows brands with the handler attached, so a choice can come back through handleMessage.
	 */
	private void setBrandList(List<ArgkindsBean> lists) {
		njsx_brandAdapter njsx_brandAdapter = new njsx_brandAdapter(
				getActivity(), lists, 0);
		sx_listview.setAdapter(njsx_brandAdapter);
		njsx_brandAdapter.setHandler(handler);
	}

	/**
	 * Turns kinds codes into numeric tree ids: kindsCode 00101 with pCode 001 becomes id 101 with
	 * parent 1, and an empty pCode gives parent 0. A non-numeric code throws
	 * NumberFormatException, which this method does not catch.
	 */
	private void initDatas(List<ArgkindsBean> listResult) {
		mDatas2= new ArrayList<FileBean>();
		for (int i = 0; i < listResult.size(); i++) {
			FileBean bena = new FileBean(Integer.parseInt(listResult.get(i).getKindsCode()),
					Integer.parseInt(!TextUtils.isEmpty(listResult.get(i).getpCode())?listResult.get(i).getpCode():"0"),
					listResult.get(i).getKindsName(),false);
			mDatas2.add(bena);
		}
	}

	// 传过来的handler
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Dispatcher on the main thread: 0 builds the brand list after GetAllBrand, 1 reports
			// the compare count, 2 takes an ArgkindsBean under click_brand_bean, and 3 takes a
			// tree Node under click_kindsCode_bean.
			switch (msg.what) {
			case 0:
				if (pd != null) {
					pd.dismiss();
				}
				// init(pageNumber) rebuilds the list, then onLoad(1) ends the brand list's refresh
				// state and sets its footer.
				init(pageNumber);
				onLoad(1);
				break;
			case 1:
				mListener.onArticleSelected(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size());
				break;
			case 2:
				getpinPaiKindsGuid = ((ArgkindsBean) msg.getData().get("click_brand_bean")).getGuid();
				conditionsBrand = ((ArgkindsBean) msg.getData().get("click_brand_bean")).getKindsName();
				setDataForZjPj();
				break;
			case 3:
				// A tree node's numeric id becomes the kinds code as text, and its name becomes
				// the kinds label.
				getKindsCode = "" + ((Node) msg.getData().get("click_kindsCode_bean")).getId();//最后一级的Id
				conditionsKinds = ((Node) msg.getData().get("click_kindsCode_bean")).getName();
				Toast.makeText(getActivity(), conditionsKinds, Toast.LENGTH_LONG).show();
				setDataForZjPj();
			default:
				break;
			}
		}
	};

	/**
	 * Writes brand name plus kinds name to the active tab's label: brand X with kinds Y shows XY.
	 * With whitchOne 0 nothing changes.
	 */
	private void setDataForZjPj() {
		switch (whitchOne) {
		case 1:
			tv_conditions_machine_fragment.setText(conditionsBrand+ conditionsKinds);
			tv_conditions_machine_fragment.setTextColor(getResources().getColor(R.color.category_tab_highlight_dark_bg));
			break;
		case 2:
			tv_conditions_parts_fragment.setText(conditionsBrand+ conditionsKinds);
			tv_conditions_parts_fragment.setTextColor(getResources().getColor(R.color.category_tab_highlight_dark_bg));
			break;

		default:
			break;
		}

	}
	// 获取种类树状结构
	private class getQueryResultAllKindsAsyncTask extends
			AsyncTask<Void, Void, List<ArgkindsBean>> {
		/**
		 * Fetches the whole kinds tree for the active tab, passing whitchOne as both string and
		 * int, and shows it in mTree; a tapped node becomes getKindsCode and updates the label.
		 */
		SVProgressHUD pd = null;
		List<ArgkindsBean> lists = null;

		@Override
		protected void onPreExecute() {
			if (null == pd) {
				pd = new SVProgressHUD(getActivity());
				pd.showWithStatus("加载中", true);
			}
		}

		@Override
		protected List<ArgkindsBean> doInBackground(Void... params) {
			try {
				EmcUserCenterServiceI kindService = NaispWsContextEmc.getContext("http://emc.example/WebService/request").getManager(EmcUserCenterServiceI.class,10000);
				lists = new ArrayList<ArgkindsBean>();
				lists = kindService.getListIncAllChild(String.valueOf(whitchOne), whitchOne);

			} catch (Exception e) {
				return null;
			}
			return lists;
		}

		@Override
		protected void onPostExecute(List<ArgkindsBean> result) {
			if (null != pd) {
				pd.dismiss();
			}
			// result为空为报错
			if (null != result) {
				if (result.size() > 0) {
					initDatas(result);
					contener.setVisibility(View.GONE);
					listview_fragment.setVisibility(View.GONE);
					mTree.setVisibility(View.VISIBLE);
					try {
						// If the tree adapter cannot be built, the exception is logged and mTree
						// gets whatever treeAdapter held before, possibly null.
						treeAdapter = new SimpleTreeAdapter<FileBean>(mTree,
								getActivity(), mDatas2, 10);
						treeAdapter
								.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
									@Override
									public void onClick(Node node, int position) {
										getKindsCode = "" + node.getId();
										conditionsKinds = node.getName();
										setDataForZjPj();
									}
								});
						treeAdapter.setHandler(handler);
					} catch (Exception e) {
						e.printStackTrace();
					}
					mTree.setAdapter(treeAdapter);
				} else {
					com.dordanix.galsazo_normal.util.UIUtil.showMsg(getActivity(), "获取信息失败", true);
					tv_left_tishi_out_fragment.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	// 传递查询结果的类型
	private int positionGet;
	/**
	 * Brand chosen in the list; getLeftData filters products by its guid.
	 */
	private NjBrandBean selectedBrand;

	/**
	 * 更新所有品牌信息AsyncTask
	 */
	private class GetAllBrand extends AsyncTask<Void, Void, Integer> {

		/**
		 * Loads the main list in the background: sale listings when positionGet is 2, otherwise
		 * every brand of type position. Results stay in loadedBrands and loadedSals until
		 * onPostExecute publishes them on the main thread and calls mTaskFinish.
		 */
		private Context mContext;
		private ITaskFinish mTaskFinish;
		private List<NjBrandBean> loadedBrands;
		private List<EmcSecondHandAgriculturalMachinerySalBean> loadedSals = new ArrayList<EmcSecondHandAgriculturalMachinerySalBean>();


		public GetAllBrand(Context context, ITaskFinish taskFinish) {
			mContext = context;
			mTaskFinish = taskFinish;
		}

		@Override
		protected void onPreExecute() {
			// Shows a new HUD when none is held; otherwise the field is cleared here without a
			// dismiss, so the next run creates a new one.
			if (null == pd) {
				pd = new SVProgressHUD(getActivity());
				pd.showWithStatus("加载中", true);
			} else {
				pd = null;
			}
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			try {
				List<NjBrandBean> lists = new ArrayList<NjBrandBean>();
				List<EmcBrandBean> beans = new ArrayList<EmcBrandBean>();

				loadedBrands = new ArrayList<NjBrandBean>();
				loadedBrands.clear();
				if (positionGet == 2) {
					loadedSals.clear();
					EmcSecondHandAgriculturalMachinerySalServiceI salServiceI = NaispWsContextEmc.getContext("http://emc.example/WebService/request").getManager(EmcSecondHandAgriculturalMachinerySalServiceI.class, 60000);
					EmcSecondHandAgriculturalMachinerySalSelectKey key = new EmcSecondHandAgriculturalMachinerySalSelectKey();
					// One request for up to 1000 listings starting at index 0; no paging.
					key.setPageSize(1000);
					key.setStartIndex(0);
					loadedSals = salServiceI
							.selectSecondHandAgriculturalMachinerySalBeans(key)
							.getList();
					if (loadedSals.size() > 0) {
						lists = new ArrayList<NjBrandBean>();
						for (EmcSecondHandAgriculturalMachinerySalBean bean : loadedSals) {
							NjBrandBean pBean = new NjBrandBean();
							pBean.setGuid(bean.getGuid());
							if (null != bean.getBrandbean()) {
								// Joins brand, model and kind names and skips empty parts, so A, B
								// and an empty kind give AB. A null model or kind bean throws, and
								// the catch turns that into result 0.
								pBean.setBrandName((!TextUtils.isEmpty(bean.getBrandbean().getBrandName()) ? bean.getBrandbean().getBrandName():"")
										+ (!TextUtils.isEmpty(bean.getModelbean().getModelName()) ? bean.getModelbean().getModelName():"")
										+ (!TextUtils.isEmpty(bean.getKindbean().getKindsName()) ? bean.getKindbean().getKindsName():""));
								
								// For listings, addPerson carries the buy date as yyyy-MM-dd, or
								// -- when it is missing, and brandNameJp carries the price text.
								if (bean.getBuytime() == null) {
									pBean.setAddPerson("--");
								} else if (DateFormatString(bean.getBuytime()) != null) {
									pBean.setAddPerson(DateFormatString(bean.getBuytime()));
								} else {
									pBean.setAddPerson("---");
								}
								
							} else {
								pBean.setBrandName("---");
							}
							pBean.setBrandNameJp(bean.getPrice()==null?"暂无报价":bean.getPrice()+"元");
							lists.add(pBean);
						}
					}
				} else {
					// 获取品牌列表;
					EmcBrandServiceI serviceI = NaispWsContextEmc.getContext(
							"http://emc.example/WebService/request").getManager(
							EmcBrandServiceI.class, 60000);
					beans.clear();
					// position, the fragment argument, is passed as the brand type.
					beans = serviceI.findAllByType(position);
					if (beans.size() > 0) {
						lists = new ArrayList<NjBrandBean>();
						for (EmcBrandBean bean : beans) {
							NjBrandBean njBean = new NjBrandBean();
							njBean.setGuid(bean.getGuid());
							njBean.setAddPerson(bean.getAddPerson());
							njBean.setBrandName(bean.getBrandName());
							njBean.setBrandNameIndex(bean.getBrandNameIndex());
							njBean.setBrandNameJp(bean.getBrandNameJp());
							njBean.setBrandNameQp(bean.getBrandNameQp());
							njBean.setBrandType(bean.getBrandType());
							njBean.setCompanyGuid(bean.getCompanyGuid());
							// A brand with a null create date makes DateFormatString throw, which
							// fails the whole load with result 0.
							njBean.setCreateDate(DateFormatString(bean.getCreateDate()));
							lists.add(njBean);
						}
					}
				}
				// whitchListView 1 makes refresh and load-more target the brand (or sale) list.
				whitchListView=1;
				// loadedBrands is never left null on success; with no rows it gets the empty
				// list created above.
				loadedBrands = lists;
				return 1;
			} catch (Exception e) {
				return 0;
			}
		}

		/**
		 * Returns the date as yyyy-MM-dd and never returns null; a null date makes format throw
		 * NullPointerException. A new formatter is made on each call.
		 */
		private String DateFormatString(Date date) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			;
			String time = sdf.format(date);
			return time;
		}

		@Override
		protected void onPostExecute(Integer result) {
			if (null != pd) {
				pd.dismiss();
			}
			// On 0 only a message is shown; mTaskFinish is not called, so the handler does not
			// rebuild the list.
			if (result == 0) {
				com.dordanix.galsazo_normal.util.UIUtil.showMsg(mContext, "请求服务器失败", true);
			} else if (result == 1) {
				// Publishes the loaded lists to the fields the adapters read, records
				// isUpdateBrand in preferences and then triggers the rebuild.
				SourceDateList = loadedBrands;
				salList = loadedSals;
				share.putPres("isUpdateBrand", "1");
				mTaskFinish.taskFinishListener(result);
			} else {
				com.dordanix.galsazo_normal.util.UIUtil.showMsg(mContext, "没有数据",true);
				mTaskFinish.taskFinishListener(result);
			}
		}
	}

	/**
	 * Callback from GetAllBrand to initDatabase once its results are published.
	 */
	private interface ITaskFinish {
		void taskFinishListener(Integer result);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	// 添加根据品牌查询的产品
	private class GetData implements TaskFinished {
		/**
		 * Receives each product page from FindProductTask and rebuilds the product list.
		 */
		@Override
		public void executeTaskFinished(List<EmcProductBean> result) {
			// Sets whitchListView to 2 so later refresh and load-more target the product list.
			whitchListView=2;
			if (result.size() > 0) {
				tv_left_tishi.setVisibility(View.GONE);
				// Paging example: page 1 with 15 rows gives startIndex 15 and totalCount 15; page
				// 2 with 4 rows gives 19 and 4, so the footer turns to noMoreData.
				startIndex+=result.size();
				totalCount=result.size();
				// 判断分页
				if (pageNumber == 1) {
					mList.clear();
				}
				mList.addAll(result);
			} else {
				// An empty page shows the empty hint and keeps startIndex and totalCount; on page
				// 1 the old rows are cleared as well.
				tv_left_tishi.setVisibility(View.VISIBLE);
				if (pageNumber == 1) {
					mList.clear();
				}
			}
			// The adapter gets a copy: onRefresh clears mList while this adapter is still shown.
			leftAdapter = new LeftAdapter(getActivity(), new ArrayList<EmcProductBean>(mList));
			lv_brand_type.setAdapter(leftAdapter);
			// Ends the product list's loading state, moves to the new page and sets the footer.
			onLoad(2);
			if ((pageNumber == 1 && result.size() == 0) || result.size() == 0) {
			}
		}
	}

}
