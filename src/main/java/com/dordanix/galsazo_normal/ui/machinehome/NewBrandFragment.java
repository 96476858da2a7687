/*
 * Shows agricultural machinery brands loaded from a web service and lets the user open a brand's
 * products in a sliding side panel, where products can be added to a per-user comparison store
 * held in a local database. The "position" argument selects the mode. Mode 2 lists second-hand
 * sale records in server order, mode 3 shows a filter screen, and any other value lists brands
 * sorted by pinyin with a letter side bar and a floating section header. In list modes,
 * onCreateView starts GetAllBrand, which fills SourceDateList; its callback posts message 0 to
 * handler, whose init() then builds the list. On the filter screen, the machine/parts tabs, the
 * brand and kind buttons, grid clicks and handler messages 2 and 3 write shared fields (whitchOne,
 * njpmNum, lastLevel, leftCon, getKindsCode, getpinPaiKindsGuid), which
 * getQueryResultKindsAsyncTask reads in the background to choose its query.
 */
package com.dordanix.galsazo_normal.ui.machinehome;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvonia.bean.ArgkindsBean;
import com.cyvonia.galsazo.emc.bean.EmcBrandBean;
import com.cyvonia.galsazo.emc.bean.EmcImgBean;
import com.cyvonia.galsazo.emc.bean.EmcProductBean;
import com.cyvonia.galsazo.emc.bean.EmcProductKeyValueBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcNewsInfoBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSecondHandAgriculturalMachinerySalBean;
import com.cyvonia.galsazo.emc.key.EmcSecondHandAgriculturalMachinerySalSelectKey;
import com.cyvonia.galsazo.emc.key.TaskWorkSelectKey;
import com.cyvonia.galsazo.emc.service.EmcBrandServiceI;
import com.cyvonia.galsazo.emc.service.EmcProductServiceI;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
import com.cyvonia.galsazo.emc.service.messagePublish.EmcSecondHandAgriculturalMachinerySalServiceI;
import com.cyvonia.service.IArgkindsService;
import com.dordanix.galsazo.bean.BrandCompareBean;
import com.dordanix.galsazo.bean.BrandCompareValueBean;
import com.dordanix.galsazo.bean.NjBrandBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.xzqh.widget.FitGridView;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.NjHomeAdapter;
import com.dordanix.galsazo_normal.adapter.NjMachineHomeForSearchAdapter;
import com.dordanix.galsazo_normal.adapter.ThreeLevelExpandableAdapter;
import com.dordanix.galsazo_normal.adapter.njsx_brandAdapter;
import com.dordanix.galsazo_normal.db.BrandCompareBeanHelper;
import com.dordanix.galsazo_normal.db.BrandCompareValueBeanHelper;
import com.dordanix.galsazo_normal.treeView.bean.FileBean;
import com.dordanix.galsazo_normal.treeView.bean.Node;
import com.dordanix.galsazo_normal.treeView.bean.TreeListViewAdapter;
import com.dordanix.galsazo_normal.util.CharacterParser;
import com.dordanix.galsazo_normal.util.ConvertDpAndPx;
import com.dordanix.galsazo_normal.util.NjPinyinComparator;
import com.dordanix.galsazo_normal.util.UIUtil;
import com.dordanix.galsazo_normal.widget.SideBar;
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
 * 品牌比较界面
 */

public class NewBrandFragment extends Fragment implements
        View.OnClickListener {
    protected static final String TAG = "BrandFragment";
    /**
     * Callback through which FindSecondHandTask hands the fetched product list back to
     * getLeftData, which runs it on the main thread in onPostExecute.
     */
    public interface TaskFinished {
        public void executeTaskFinished(List<EmcProductBean> list);
    }

    private RelativeLayout searlineaConditions;
    /**
     * Screen width in pixels, taken in onCreateView; used as the slide distance of the container
     * animations, for the one-fifth swipe threshold and for the side panel width.
     */
    private int translateWidth;
    private SideBar sideBar;
    private TextView dialog;
    private ListView sortListView;
    private CharacterParser characterParser;
    private NjPinyinComparator njPinyinComparator;
    private TextView title;

    private ListView lv_brand_type;
    private TextView tv_left_brand;

    private Button btn_sale, btn_all;
    /**
     * Brand tapped in sortListView. FindSecondHandTask reads its guid in the background, so it
     * must be set before getLeftData runs.
     */
    private NjBrandBean selectedBrand;
    private FrameLayout contener;

    /**
     * Host activity, cast in onAttach; every add to the comparison store reports the user's new
     * entry count to it.
     */
    OnArticleSelectedListener mListener;
    public interface OnArticleSelectedListener {
        public void onArticleSelected(int i);
    }

    private LinearLayout titleLayout;
    private LinearLayout ll_left;
    /**
     * Starts at -1, so the first onScroll call always differs from it and sets the header letter.
     */
    private int lastFirstVisibleItem = -1;
    private NjHomeAdapter adapter;
    ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions options;
    /**
     * Copies of the current user's stored comparison entries, rebuilt in LeftAdapter.getView and
     * in the add-button click, so isExist can check a product guid against them.
     */
    List<BrandCompareBean> list = new ArrayList<BrandCompareBean>();
    private ListView listview_fragment;
    private BrandCompareBeanHelper dBeanHelper;
    private BrandCompareValueBeanHelper db;
    /**
     * Preference wrapper. The code reads "guid" as the current user, keeps "brand_name" as the
     * kind id that stored comparison entries share, and writes "isUpdateBrand" after a brand load.
     */
    private OptsharepreInterface share;
    /**
     * Comparison entry built in the add-button click. ClickItem persists it, and each parameter
     * row it writes points back to it.
     */
    BrandCompareBean beanClick;
    /**
     * Second-hand sale records loaded in mode 2. A row position in sortListView indexes straight
     * into this list, because mode 2 keeps SourceDateList in the same order.
     */
    List<EmcSecondHandAgriculturalMachinerySalBean> salList = new ArrayList<EmcSecondHandAgriculturalMachinerySalBean>();
    /**
     * Copy of the "position" argument that picks the mode: 2 for second-hand sales, 3 for the
     * filter screen, anything else for the sorted brand list.
     */
    private int positionGet;

    private LinearLayout linear_conditions_parts_fragment;
    private LinearLayout linear_conditions_machine_fragment;
    private TextView tv_conditions_machine_fragment;
    private TextView tv_conditions_parts_fragment;
    

    /**
     * Result of the last getQueryResultKindsAsyncTask run. listBjg, listLittle and listNormal keep
     * the top-level, second-level and last-level kind lists, and GridViewAdapter.CbListener picks
     * a clicked item from one of them according to njpmNum.
     */
    private List<ArgkindsBean> listResult = new ArrayList<ArgkindsBean>();
    private List<ArgkindsBean> listBjg = new ArrayList<ArgkindsBean>();
    private List<ArgkindsBean> listLittle = new ArrayList<ArgkindsBean>();
    private List<ArgkindsBean> listNormal = new ArrayList<ArgkindsBean>();

    FitGridView njzj_big_gridview_name_fragment, njzj_normal_gridview_name, njzj_little_gridview_name;
    private Button btn_select_conditions_ok;    

    /**
     * Length of the kinds code most recently clicked in the kind grid; setNjpmNumByKindsCodeSize
     * turns it into the depth njpmNum.
     */
    private int kindsCodeSize = 0;
    /**
     * Depth of the kind selection. 0 means top level (brands or top kinds), 1 and 2 mean deeper
     * kind levels, and 3 means a last-level kind was picked, which triggers a product search.
     */
    private int njpmNum;
    private boolean isPrepared;
    private LayoutTransition transition;
    private ListView sx_listview;
    private Button btn_search_sx;
    private Button btn_brand,btn_kinds;
    private ListView mTree;
    /**
     * Guid of the chosen brand and code (or tree node id) of the chosen kind. When both are null
     * or empty, the OK button refuses to search.
     */
    private String getpinPaiKindsGuid;
    private String getKindsCode;

    /**
     * Brand and kind names joined with no separator to form the label of the active machine or
     * parts tab.
     */
    private String conditionsBrand = "";
    private String conditionsKinds = "";
    /**
     * When true, the next getQueryResultKindsAsyncTask run searches products instead of kinds; it
     * is cleared after a non-empty product result.
     */
    private boolean lastLevel = false;
    /**
     * Progress indicator shared by GetAllBrand, onCreateView, setLeftLayoutTransition and the
     * handler. The other tasks each declare their own pd field, which hides this one.
     */
    SVProgressHUD pd = null;
    private LinearLayout searlineaOut_fragment;
    private TextView tv_left_tishi_out_fragment;
    private LinearLayout title_layout;
    private TextView tv_left_tishi;
    private LeftAdapter leftAdapter;

    /**
     * Group, child and grandchild records of the three-level tree that MainAdapter shows for
     * top-level kinds.
     */
    class Level1 {
        String title, kindsCode;
        ArrayList<Level2> child = new ArrayList<Level2>();
    }

    class Level2 {
        String kindsCode;
        String title;
        ArrayList<Level3> child = new ArrayList<Level3>();
    }

    class Level3 {
        String kindsCode;
        String title;
    }

    /**
     * Top-level groups for MainAdapter; built in case 0 of
     * getQueryResultKindsAsyncTask.onPostExecute and given children in case 1, so case 0 must have
     * run first.
     */
    private ArrayList<Level1> items;// 保存一级列表的信息

    /**
     * 记录当前选择的是整机(1)还是配件(2)
     */
    private int whitchOne=0;

    private ExpandableListView expandable_listview;

    // 实例化Fragment&向Fragment传递数据
    public static NewBrandFragment newInstance(int position) {
        // Builds a NewBrandFragment carrying the "position" argument, which is the same key this
        // class reads in onCreateView.
        Bundle args = new Bundle();
        args.putInt("position", position);
        NewBrandFragment itemFragment = new NewBrandFragment();
        itemFragment.setArguments(args);
        return itemFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnArticleSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnArticleSelectedListener");
        }
    }

    private int position;

    @SuppressLint("InflateParams") @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 获取屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);

        View view = inflater.inflate(R.layout.brandfragment_main_list, container, false);
        // 获取传递进来的参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
        }
        // Both fields take the argument. position is later sent to findAllByType, and position
        // plus one is sent as the product type in FindSecondHandTask.
        position = getArguments().getInt("position");
        positionGet = getArguments().getInt("position");
        dBeanHelper = new BrandCompareBeanHelper(getActivity());
        db = new BrandCompareValueBeanHelper(getActivity());
        translateWidth = dm.widthPixels;

        ll_all_fragment = (LinearLayout) view.findViewById(R.id.ll_all_fragment);

        searlineaConditions = (RelativeLayout) view.findViewById(R.id.searlineaConditions);
        share = new OptsharepreInterface(getActivity());
        titleLayout = (LinearLayout) view.findViewById(R.id.title_layout);

        //最终的充当标头的字母的textview
        title = (TextView) view.findViewById(R.id.title_layout_catalog);

        sideBar = (SideBar) view.findViewById(R.id.sidrbar);
        dialog = (TextView) view.findViewById(R.id.dialog);
        sortListView = (ListView) view.findViewById(R.id.country_lvcountry);

        ll_left = (LinearLayout) view.findViewById(R.id.ll_left);

        btn_sale = (Button) view.findViewById(R.id.btn_sale);
        contener = (FrameLayout) view.findViewById(R.id.contener);

        btn_all = (Button) view.findViewById(R.id.btn_all);
        tv_left_brand = (TextView) view.findViewById(R.id.tv_left_brand);
        lv_brand_type = (ListView) view.findViewById(R.id.lv_brand_type);


        linear_conditions_parts_fragment = (LinearLayout) view.findViewById(R.id.linear_conditions_parts_fragment);
        linear_conditions_machine_fragment = (LinearLayout) view.findViewById(R.id.linear_conditions_machine_fragment);

        tv_conditions_machine_fragment = (TextView) view.findViewById(R.id.tv_conditions_machine_fragment);
        tv_conditions_parts_fragment = (TextView) view.findViewById(R.id.tv_conditions_parts_fragment);
        sx_listview = (ListView) view.findViewById(R.id.sx_listview);
        btn_search_sx = (Button) view.findViewById(R.id.btn_search_sx);
        btn_brand = (Button) view.findViewById(R.id.btn_brand);
        btn_kinds = (Button) view.findViewById(R.id.btn_kinds);

        mTree = (ListView) view.findViewById(R.id.id_tree);

        njzj_little_gridview_name = (FitGridView) view.findViewById(R.id.njzj_little_gridview_name);
        njzj_normal_gridview_name = (FitGridView) view.findViewById(R.id.njzj_normal_gridview_name);
        btn_select_conditions_ok = (Button) view.findViewById(R.id.btn_select_conditions_ok);
        searlineaOut_fragment = (LinearLayout) view.findViewById(R.id.searlineaOut_fragment);
        tv_left_tishi_out_fragment = (TextView) view.findViewById(R.id.tv_left_tishi_out_fragment);
        tv_left_tishi = (TextView) view.findViewById(R.id.tv_left_tishi);
        listview_fragment = (ListView) view.findViewById(R.id.listview_fragment);

        title_layout = (LinearLayout) view.findViewById(R.id.title_layout);
        
        linear_conditions_parts_fragment.setOnClickListener(this);
        linear_conditions_machine_fragment.setOnClickListener(this);

        btn_brand.setOnClickListener(this);
        btn_kinds.setOnClickListener(this);

        btn_select_conditions_ok.setOnClickListener(this);
        // Each new view starts with no machine or parts selection, so the first tab tap always
        // triggers a load in setInitializtion.
        ll_all_fragment.setVisibility(View.GONE);
        searlineaOut_fragment.setVisibility(View.GONE);
        searlineaConditions.setVisibility(View.GONE);
        whitchOne =0;
        kindsCodeSize = 0;
        lastLevel = false;
        
        // Sets up the global ImageLoader with default settings; LeftAdapter displays product
        // images through it.
        imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
        // Dismisses any progress indicator still referenced from an earlier view; exceptions from
        // dismissing are ignored.
        try{
			if(pd != null){
				pd.dismiss();
			}
        }catch (Exception e) {
		}
        
        // In filter mode the brand container, side bar and floating header stay hidden. The
        // do-nothing item listener is what MainAdapter receives.
        if (positionGet == 3) {
            ll_all_fragment.setVisibility(View.VISIBLE);
            contener.setVisibility(View.GONE);
            sideBar.setVisibility(View.GONE);
            title_layout.setVisibility(View.GONE);

            mOnItemClickListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int arg2, long arg3) {
                }
            };
        } else {
            // In list modes nothing is bound yet. The list is built by init() once GetAllBrand
            // reports back.
            ll_all_fragment.setVisibility(View.GONE);
            initDatabase();
        }

        return view;

    }

    private AdapterView.OnItemClickListener mOnItemClickListener;
    private GetAllBrand getAllBrand;
    private SimpleTreeAdapter treeAdapter;
    private LinearLayout ll_all_fragment;

    /**
     * Cancels a running GetAllBrand so that only the newest load reports back. Its callback ends
     * in handler message 0, which calls init().
     */
    private void initDatabase() {
        if (getAllBrand != null) {
            getAllBrand.cancel(true);
            getAllBrand = null;
        }
        getAllBrand = new GetAllBrand(getActivity(), new ITaskFinish() {

            @Override
            public void taskFinishListener(Integer result) {
                // run() is called directly, not start(), so the Runnable runs on the thread
                // calling onPostExecute. It only queues message 0, so init() runs on a later pass
                // of the main loop.
                thread.run();
            }
        });
        getAllBrand.execute();
    }

    private Thread thread = new Thread(new Runnable() {

        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    });

    private interface ITaskFinish {
        public void taskFinishListener(Integer result);
    }

    /**
     * Loads the list source in the background into SourceDateList. doInBackground returns 1 on
     * success, including an empty result, and 0 on any exception, such as a null list from the
     * service.
     */
    private class GetAllBrand extends AsyncTask<Void, Void, Integer> {

        private Context mContext;
        private ITaskFinish mTaskFinish;

        public GetAllBrand(Context context, ITaskFinish taskFinish) {
            super();
            mContext = context;
            mTaskFinish = taskFinish;
        }

        @Override
        protected void onPreExecute() {

            // A new indicator is shown only when none is referenced. If one is referenced, the
            // reference is dropped and no indicator is shown for this run.
            if (pd == null) {
                pd = new SVProgressHUD(getActivity());
                pd.showWithStatus("加载中", true);
            } else {
                Log.wtf("!!!!!!", "!!!!!!!!null");
                pd = null;
            }

            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Void... params) {

            try {
                Log.wtf("doInBackground", "" + position);
                List<NjBrandBean> lists = new ArrayList<NjBrandBean>();
                List<EmcBrandBean> beans = new ArrayList<EmcBrandBean>();
                // Reset before the request, so an earlier list is not shown if this load fails.
                SourceDateList = new ArrayList<NjBrandBean>();
                SourceDateList.clear();
                // Mode 2 asks for up to 1000 sale records from index 0 with a 60 second timeout.
                // Each record becomes an NjBrandBean whose name joins brand, model and kind names,
                // whose addPerson holds the buy date (or "---"), and whose brandNameJp holds the
                // price text.
                if (positionGet == 2) {
                    salList.clear();
                    EmcSecondHandAgriculturalMachinerySalServiceI serviceI = NaispWsContextEmc
                            .getContext("http://service.example/WebService/request")
                            .getManager(
                                    EmcSecondHandAgriculturalMachinerySalServiceI.class,
                                    60000);
                    EmcSecondHandAgriculturalMachinerySalSelectKey key = new EmcSecondHandAgriculturalMachinerySalSelectKey();
                    key.setPageSize(1000);
                    key.setStartIndex(0);
                    salList = serviceI
                            .selectSecondHandAgriculturalMachinerySalBeans(key)
                            .getList();
                    if (salList.size() > 0) {
                        lists = new ArrayList<NjBrandBean>();
                        for (EmcSecondHandAgriculturalMachinerySalBean bean : salList) {
                            NjBrandBean pBean = new NjBrandBean();
                            pBean.setGuid(bean.getGuid());

                            // Without a brand bean the name is "---" and addPerson is left unset.
                            if (bean.getBrandbean() != null) {
                                pBean.setBrandName(bean.getBrandbean()
                                        .getBrandName()
                                        + bean.getModelbean().getModelName()
                                        + bean.getKindbean().getKindsName());
                                if (bean.getBuytime() != null) {
                                    pBean.setAddPerson(DateFormatString(bean
                                            .getBuytime()));
                                } else {
                                    pBean.setAddPerson("---");
                                }
                            } else {
                                pBean.setBrandName("---");
                            }
                            // A price of 12000 becomes "12000元"; a null price gives the fixed
                            // no-quote text.
                            pBean.setBrandNameJp((bean.getPrice() == null ? "暂无报价"
                                    : bean.getPrice() + "元"));
                            lists.add(pBean);
                        }
                    }
                } else {
                    // Other modes fetch brands of type position and copy their fields one by one;
                    // the creation date is turned into text.
                    EmcBrandServiceI serviceI = NaispWsContextEmc
                            .getContext("http://service.example/WebService/request")
                            .getManager(EmcBrandServiceI.class, 60000);
                    beans.clear();
                    beans = serviceI
                            .findAllByType(position);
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
                            if (bean.getCreateDate() != null) {
                                njBean.setCreateDate(DateFormatString(bean.getCreateDate()));
                            }

                            lists.add(njBean);

                        }
                    }

                }

                // lists starts as an empty list, so an empty response leaves SourceDateList empty
                // rather than null.
                SourceDateList = lists;

                return 1;

            } catch (Exception e) {
                return 0;
            }

        }

        /**
         * Creates a new formatter on each call and gives a zero-padded year-month-day text.
         */
        private String DateFormatString(Date date) {

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            return format.format(date);

        }

        @Override
        protected void onPostExecute(Integer result) {

            if (pd != null) {
                pd.dismiss();
            }

            if (result == 0) {
            	UIUtil.showMsg(mContext, "请求服务器失败", true);
            } else if (result == 1) {
                share.putPres("isUpdateBrand", "1");
                mTaskFinish.taskFinishListener(result);
            } else {
            	UIUtil.showMsg(mContext, "没有数据", true);
                mTaskFinish.taskFinishListener(result);
            }

        }
    }

    private List<NjBrandBean> SourceDateList;
    /**
     * Runs only after GetAllBrand has filled SourceDateList, because initViews hands that list to
     * filledData and the adapter. Listeners are attached last.
     */
    private void init() {
        initWidget();
        initViews();
        setLeftLayoutTransition();
        initListener();
    }


    private void initListener() {
        btn_sale.setOnClickListener(this);
        btn_all.setOnClickListener(this);
    }

    /**
     * Children added to the container slide in from the right screen edge (translationX from the
     * screen width to 0), and removed children slide out to the right, over 500 ms with a 30 ms
     * stagger. The animators have a null target because LayoutTransition sets the target for each
     * child.
     */
    private void setLeftLayoutTransition() {
        transition = new LayoutTransition();
        contener.setLayoutTransition(transition);
        transition.setStagger(LayoutTransition.APPEARING, 30);
        transition.setStagger(LayoutTransition.DISAPPEARING, 30);
        transition.setDuration(500);

        ObjectAnimator animatorAppearingR = ObjectAnimator.ofFloat(null,
                "translationX", translateWidth, 0).setDuration(
                transition.getDuration(LayoutTransition.APPEARING));
        ObjectAnimator animatorDisappearingL = ObjectAnimator.ofFloat(null,
                "translationX", translateWidth).setDuration(
                transition.getDuration(LayoutTransition.DISAPPEARING));

        transition.setAnimator(LayoutTransition.APPEARING, animatorAppearingR);
        transition.setAnimator(LayoutTransition.DISAPPEARING,
                animatorDisappearingL);
        if (pd != null) {
            pd.dismiss();
        }
    }

    private void initWidget() {

    }

    /**
     * Sets up the side-bar jump, row clicks and the adapter. Modes other than 2 also get pinyin
     * sorting and a scroll listener that drives the floating header.
     */
    private void initViews() {
        if (positionGet == 2 || positionGet == 3) {
            sideBar.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
        }
        characterParser = CharacterParser.getInstance();

        njPinyinComparator = new NjPinyinComparator();

        // Touching a letter jumps to the first row with that letter; getPositionForSection returns
        // -1 when there is none, and the list then stays put.
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));

                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });


        // In mode 2 a tap opens the sale detail screen with a news bean of type 3 wrapping the
        // sale record at the same index. In other modes a tap remembers the brand, loads its
        // products and shows the side panel; taps are ignored while the panel is already visible.
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                if (positionGet == 2) {
                    Intent intent = new Intent();
                    EmcNewsInfoBean bean = new EmcNewsInfoBean();
                    bean.setNewsType(new BigInteger("3"));
                    bean.setSecondHandAgriculturalMachinerySalBean(salList
                            .get(position));
                    intent.putExtra("bean", bean);
                    intent.putExtra("njzj", "njzj");
                    intent.setClass(getActivity(), SecondNjDetailActivity.class);
                    startActivity(intent);
                }else {
                    if (ll_left.getVisibility() != View.VISIBLE) {
                        selectedBrand = (NjBrandBean) adapter.getItem(position);
                        tv_left_brand.setText(selectedBrand.getBrandName());

                        getLeftData();
                        ll_left.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Mode 2 keeps the server order and shows no letter header, since its rows carry no sort
        // letters.
        if (positionGet == 2) {
            adapter = new NjHomeAdapter(getActivity(), SourceDateList, "" + positionGet, salList);
            sortListView.setAdapter(adapter);
            title.setVisibility(View.GONE);
        }else {
            // filledData must run before sorting, because the comparator orders rows by the sort
            // letters it adds.
            SourceDateList = filledData(SourceDateList);
            //根据a-z进行排序源数据
            Collections.sort(SourceDateList, njPinyinComparator);
            adapter = new NjHomeAdapter(getActivity(), SourceDateList, "" + positionGet);
            sortListView.setAdapter(adapter);

            // Scroll listener that hides the side panel once the list is idle or flinging, and
            // moves the floating letter header in onScroll.
            sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    switch (scrollState) {
                        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: //手指不触碰屏幕，并且停止滚动状态
                        case AbsListView.OnScrollListener.SCROLL_STATE_FLING: //手指离开屏幕，但屏幕还在滚动状态
                            ll_left.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onScroll(AbsListView view,
                                     int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {

                    // section and nextSection are character codes of sort letters. For rows A, A,
                    // B with firstVisibleItem 1, section is 'A', nextSection is 'B' and
                    // nextSecPosition is 2.
                    int section = getSectionForPosition(firstVisibleItem);
                    //下一个section  ，就是下一个拼音首字母
                    int nextSection = getSectionForPosition(firstVisibleItem + 1);
                    //下一个section拼音第一次出现的position位置
                    int nextSecPosition = getPositionForSection(+nextSection);

                    // The margin is reset and the header letter updated only when the first
                    // visible row changes, so small scrolls within one row do not rebind it.
                    if (firstVisibleItem != lastFirstVisibleItem) {
                        MarginLayoutParams params = (MarginLayoutParams) titleLayout.getLayoutParams();
                        params.topMargin = 0;
                        titleLayout.setLayoutParams(params);

                        if (SourceDateList.size() > 0) {
                            //设置a-z，的那个Textview
                            title.setText((CharSequence) SourceDateList.get(getPositionForSection(section)).getSortLetters());
                        }
                    }
                    //第一个完全可见的item移开时，列表已经有几个item了
                    if (nextSecPosition == firstVisibleItem + 1) {
                        //getChildAt得到的是有多少个可被看到的item
                        View childView = view.getChildAt(0);
                        if (childView != null) {
                            //标题的高度，默认是黑色内容那块的高度，
                            int titleHeight = titleLayout.getHeight();
                            //第二个item完全移入时，第一个item的view的下部到屏幕顶部的距离，即黑色那块的bottom位置
                            int bottom = childView.getBottom();
                            MarginLayoutParams params = (MarginLayoutParams) titleLayout.getLayoutParams();
                            if (bottom < titleHeight) {
                                float pushedDistance = bottom - titleHeight;
                                //设置偏移的高度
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

                    // Stored so the next onScroll call can tell whether the first visible row
                    // changed.
                    lastFirstVisibleItem = firstVisibleItem;
                }
            });
        }
    }

    /**
     * 为ListView填充数据
     */
    private List<NjBrandBean> filledData(List<NjBrandBean> data) {
        List<NjBrandBean> mSortList = new ArrayList<NjBrandBean>();

        for (int i = 0; i < data.size(); i++) {
            NjBrandBean sortModel = new NjBrandBean();
            sortModel.setGuid(data.get(i).getGuid());
            sortModel.setBrandName(data.get(i).getBrandName());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(data.get(i).getBrandName());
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
     * 根据ListView的当前位置获取对应的首字母
     */
    public int getSectionForPosition(int position) {
        try {
            if (SourceDateList.size() > 0) {
                return SourceDateList.get(position).getSortLetters().charAt(0);
            }
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        try {
            for (int i = 0; i < SourceDateList.size(); i++) {
                String sortStr = SourceDateList.get(i).getSortLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        } catch (Exception e) {

        }

        return -1;
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_conditions_machine_fragment:{
            	leftCon = "click_brand";
            	setInitializtion(true);
            	setInvisible();

            	
            	break;
            }
            case R.id.linear_conditions_parts_fragment:{
            	leftCon = "click_brand";
            	setInitializtion(false);
            	setInvisible();

            	break;
            }
            case R.id.btn_select_conditions_ok:{
            	lastLevel = true;
            	// TextUtils.isEmpty is true for null, so right after setInitializtion, which nulls
            	// both fields, OK only shows the prompt.
            	if(TextUtils.isEmpty(getKindsCode) && TextUtils.isEmpty(getpinPaiKindsGuid) ){
            		UIUtil.showMsg(getActivity() , "请选择品牌或者种类", true);
            	}else{
            		new getQueryResultKindsAsyncTask().execute();

            	}
            	
            	break;
            }
            case R.id.btn_brand: {
            	// Setting njpmNum to 0 with lastLevel false sends the task into its top-level
            	// branch, where "click_brand" selects the brand query.
            	njpmNum = 0;
            	lastLevel = false;
                leftCon = "click_brand";
                sx_listview.setVisibility(View.VISIBLE);
                mTree.setVisibility(View.GONE);
                btn_brand.setBackgroundColor(getResources().getColor(R.color.nj_sx));
                btn_kinds.setBackgroundColor(getResources().getColor(R.color.white));
               if(mdatdaBrand.size() == 0){
            	   new getQueryResultKindsAsyncTask().execute();
               }

                break;
            }
            case R.id.btn_kinds: {
                leftCon = "click_kinds";
                sx_listview.setVisibility(View.GONE);
                mTree.setVisibility(View.VISIBLE);
                btn_kinds.setBackgroundColor(getResources().getColor(R.color.nj_sx));
                btn_brand.setBackgroundColor(getResources().getColor(R.color.white));
                // setInitializtion replaces mDatas2 with an empty list, so the first kind-button
                // tap after a tab change reloads the tree.
                if(mDatas2.size() == 0){
                	new getQueryResultAllKindsAsyncTask().execute();
                }
                
                break;
            }
            default:
                break;
        }
    }

    /**
     * Touch listener the host MachineHome forwards events to. Only a gesture whose ACTION_DOWN
     * lands inside ll_left is parsed further; the start, last x and inside flag persist between
     * events.
     */
    private MachineHome.MyTouchListener mTouchListener = new MachineHome.MyTouchListener() {
        float startX = 0, startY = 0;
        int mLastX = 0;
        boolean touchStartedInLeft = false;

        @Override
        public void onTouchEvent(MotionEvent dispatchEvent) {

            if (dispatchEvent.getAction() == MotionEvent.ACTION_DOWN) {
                touchStartedInLeft = inRangeOfView(ll_left, dispatchEvent);
            }
            if (touchStartedInLeft) {//如果是左侧
                eventParse(dispatchEvent);
            }

        }

        // Works only while the panel is visible. DOWN records the start point, MOVE shifts the
        // panel right, and UP hides the panel when the swipe went right by more than a fifth of
        // the screen width (216 px on a 1080 px screen) and more sideways than downward. In both
        // cases UP restores the start layout.
        private void eventParse(MotionEvent event) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            if (ll_left != null && ll_left.getVisibility() == View.VISIBLE) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();

                        break;
                    case MotionEvent.ACTION_UP:
                        float endX = event.getX();
                        float endY = event.getY();
                        if (endX - startX > translateWidth / 5 && endX - startX > endY - startY) {
                            ll_left.setVisibility(View.GONE);
                            setStart();

                        } else {
                            setStart();
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        // mLastX is updated after every event, so dx is the raw distance since the
                        // previous event; moves to the left are ignored.
                        int dx = x - mLastX;
                        if (dx > 0) {
                            setMove(dx);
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
     * Grows the left margin while keeping the width at the screen width minus 60 dp, so the panel
     * slides toward the right edge.
     */
    private void setMove(int dx) {
        MarginLayoutParams params = (MarginLayoutParams) ll_left
                .getLayoutParams();
        params.leftMargin += dx;
        params.width = translateWidth - ConvertDpAndPx.Dp2Px(getActivity(),
                60);
        ll_left.setLayoutParams(params);
    }

    /**
     * Places the panel 60 dp from the left and fills the rest of the width; at density 3 that is a
     * 180 px margin and a 900 px width on a 1080 px screen.
     */
    private void setStart() {
        MarginLayoutParams params = (MarginLayoutParams) ll_left
                .getLayoutParams();
        params.leftMargin = ConvertDpAndPx.Dp2Px(getActivity(), 60);
        params.width = translateWidth - params.leftMargin;
        ll_left.setLayoutParams(params);
    }


    /**
     * 点x,y是否在view的区域内，view为空时视为在区域内
     */
    private boolean inRangeOfView(View view, MotionEvent event) {
        boolean isIn = true;
        int[] location = new int[2];
        if (view != null) {
            // 获取控件在屏幕中的位置,返回的数组分别为控件左顶点的 x、y 的值
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];

            if (event.getX() < x || event.getX() > (x + view.getWidth()) || event.getY() < y || event.getY() > (y + view.getHeight())) {
                isIn = false;
            } else {
                isIn = true;
            }
        }

        return isIn;
    }

    /**
     * Shows the selected brand's products in the side panel, with the empty hint visible when the
     * list is empty. When the task fails (state 2) the callback does not run, so the previous
     * adapter stays in place.
     */
    private void getLeftData() {
        new FindSecondHandTask(getActivity(), new TaskFinished() {

            @Override
            public void executeTaskFinished(List<EmcProductBean> lists) {
                leftAdapter = new LeftAdapter(getActivity(), lists);
                lv_brand_type.setAdapter(leftAdapter);
                if (lists.size() > 0) {
                    tv_left_tishi.setVisibility(View.GONE);
                } else {
                    tv_left_tishi.setVisibility(View.VISIBLE);
                }
            }
        }).execute();
    }

    /**
     * Product rows of the side panel, each with an image, name, price and add-to-compare button.
     * Tapping a row opens the product detail screen, and tapping the button adds the product to
     * the comparison store.
     */
    public class LeftAdapter extends BaseAdapter {

        private Context mContext;
        private List<EmcProductBean> mList;
        private LayoutInflater inflater;
        private EmcProductBean bean;
        private EmcSecondHandAgriculturalMachinerySalBean salBean;
        private List<EmcSecondHandAgriculturalMachinerySalBean> salmList;

        public LeftAdapter(Context context, List list) {
            super();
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
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.brand_left_lv_item, null);
                holder = new ViewHolder();

                holder.iv_brand = (ImageView) convertView.findViewById(R.id.iv_brand);
                holder.tv_brand_type = (TextView) convertView.findViewById(R.id.tv_brand_type);
                holder.tv_brand_price = (TextView) convertView.findViewById(R.id.tv_brand_price);
                holder.img_btn_add = (ImageView) convertView.findViewById(R.id.btn_add_brand);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The bean field is overwritten on every getView call, so the click listeners read
            // mList.get(position) rather than this field.
            bean = mList.get(position);
            if (positionGet == 2 && positionGet == 3) {
                holder.img_btn_add.setVisibility(View.GONE);
            } else {
                // The button image shows whether this product's guid is already among the user's
                // stored entries; a stored product also gets a button that cannot be clicked or
                // focused.
                if (dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size() > 0) {
                    list = new ArrayList<BrandCompareBean>();
                    for (int i = 0; i < dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size(); i++) {
                        BrandCompareBean z = new BrandCompareBean();
                        z.setGuid(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getGuid());
                        z.setBrandName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getBrandName());
                        z.setName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getName());
                        z.setModleName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getModleName());
                        list.add(z);
                    }
                    if (isExist(list, bean.getGuid()) == true) {
                        final Drawable nav_up = getResources().getDrawable(
                                R.drawable.comparenopressed);
                        holder.img_btn_add.setBackgroundDrawable(nav_up);
                        holder.img_btn_add.setClickable(false);
                        holder.img_btn_add.setFocusable(false);
                    } else {
                        final Drawable nav_up = getResources().getDrawable(
                                R.drawable.compareyespressed);
                        holder.img_btn_add.setBackgroundDrawable(nav_up);
                    }
                } else {
                    final Drawable nav_up = getResources().getDrawable(
                            R.drawable.compareyespressed);
                    holder.img_btn_add.setBackgroundDrawable(nav_up);
                }
            }
            // Only the first image is shown, loaded from the product upload path plus its imgUrl;
            // products without images get the no-picture drawable.
            if (bean.getImgBeans() != null && bean.getImgBeans().size() > 0) {
                List<EmcImgBean> list = new ArrayList<EmcImgBean>();
                list.addAll(bean.getImgBeans());
                ImageLoader.getInstance()
                        .displayImage(
                                "http://images.example/upload/emc/product/"
                                        + list.get(0).getImgUrl(),
                                holder.iv_brand, options);
            } else {
                holder.iv_brand.setImageDrawable(getResources().getDrawable(
                        R.drawable.njzj_nopicture));
            }
            holder.tv_brand_type.setText(bean.getProductName());
            // A null or zero price shows the no-quote text.
            if (bean.getProductPrice() != null
                    && bean.getProductPrice().doubleValue() != 0) {
                holder.tv_brand_price.setText(String.valueOf(bean
                        .getProductPrice()));
            } else {
                holder.tv_brand_price.setText("暂无报价");
            }
            // Sends the product as a Serializable extra together with the mode as text, so
            // MachineNewDetailActivity knows the product type.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("secondMachineBean", (Serializable) mList
                            .get(position));
                    intent.putExtra("kinds", "" + positionGet);
                    intent.setClass(getActivity(), MachineNewDetailActivity.class);
                    startActivity(intent);

                }
            });

            // Enforces the comparison rules: at most four entries per user, all sharing the kind
            // id kept in "brand_name", and no duplicate guid. Each accepted add goes through
            // ClickItem and then redraws the rows so the button images update.
            holder.img_btn_add.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // With four entries already stored, the click only shows the limit message.
                    if (dBeanHelper.queryAllByUserGuid(share.getPres("guid"))
                            .size() < 4) {

                        // Built before the rule checks but written to the database only if
                        // ClickItem runs.
                        beanClick = new BrandCompareBean();
                        beanClick.setGuid((mList.get(position).getGuid()));
                        beanClick.setBrandName((mList.get(position)
                                .getBrandName()));
                        beanClick.setName((mList.get(position).getProductName()));
                        beanClick.setModleName(mList.get(position)
                                .getModelName());
                        beanClick.setPrice(""
                                + mList.get(position).getProductPrice());
                        beanClick.setUserGuid(share.getPres("guid"));
                        beanClick.setKindId(mList.get(position).getKindsId());
                        // Refreshed from the database so isExist sees entries added since this row
                        // was drawn.
                        list.clear();
                        for (int i = 0; i < dBeanHelper.queryAllByUserGuid(
                                share.getPres("guid")).size(); i++) {
                            BrandCompareBean z = new BrandCompareBean();
                            z.setGuid(dBeanHelper.queryAllByUserGuid(
                                    share.getPres("guid")).get(i).getGuid());
                            z.setBrandName(dBeanHelper.queryAllByUserGuid(
                                    share.getPres("guid")).get(i).getBrandName());
                            z.setName(dBeanHelper.queryAllByUserGuid(
                                    share.getPres("guid")).get(i).getName());
                            z.setModleName(dBeanHelper.queryAllByUserGuid(
                                    share.getPres("guid")).get(i)
                                    .getModleName());
                            list.add(z);
                        }

                        // This branch applies when a kind is remembered or the user already has
                        // entries; otherwise the first product is added at once.
                        if ((!share.getPres("brand_name").equals("") && share
                                .getPres("brand_name") != null )
                                || dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size() != 0) {

                            // When entries exist but the preference is empty, the kind is restored
                            // from the first stored entry, so the same-kind rule still holds.
                            if (dBeanHelper.queryAllByUserGuid(
                                    share.getPres("guid")).size() > 0 && share.getPres("brand_name").equals("")) {
                                share.putPres("brand_name", (dBeanHelper
                                        .queryAllByUserGuid(
                                                share.getPres("guid")).get(0)
                                        .getKindId()));
                            }


                            // Same kind: the product is added unless its guid is already stored,
                            // in which case an already-exists message is shown.
                            if (share.getPres("brand_name").equals(
                                    mList.get(position).getKindsId())) {

                                   if( dBeanHelper.queryAllByUserGuid(
                                           share.getPres("guid")).size() > 0){
                                       if (isExist(list, mList.get(position)
                                               .getGuid()) == false) {
                                           ClickItem(mList, position);
                                           notifyDataSetChanged();

                                       } else {
                                           Toast.makeText(getActivity(), "产品已存在", Toast.LENGTH_SHORT).show();
                                       }
                                   }else {
                                       ClickItem(mList, position);
                                       notifyDataSetChanged();
                                   }


                            } else {
                                // A different kind is refused while entries exist; with no entries
                                // the remembered kind is stale, so the product is added and
                                // replaces it.
                                if (dBeanHelper.queryAllByUserGuid(
                                        share.getPres("guid")).size() > 0) {
                                    Toast.makeText(
                                            getActivity(),
                                            "对不起，您选择的是不同类别的产品无法加入对比，请选择同类产品或清空对比栏数据再操作",
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    ClickItem(mList, position);
                                    notifyDataSetChanged();
                                }

                            }
                        } else {
                            ClickItem(mList, position);
                            notifyDataSetChanged();
                        }

                    } else {
                        Toast.makeText(getActivity(), "最多只能选择四种产品",
                                Toast.LENGTH_SHORT).show();
                        return;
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

    /**
     * Clears "brand_name", stores the comparison entry, then copies each parameter of the product
     * into a value row linked to beanClick. A null key or value becomes "--" and a null unit or
     * empty group becomes "". It then stores the product's kind id in "brand_name" and reports the
     * user's new entry count to the host.
     */
    private void ClickItem(List<EmcProductBean> mList, int position) {

        share.putPres("brand_name", "");
        dBeanHelper.create(beanClick);
        List<EmcProductKeyValueBean> list = new ArrayList<EmcProductKeyValueBean>();
        list.addAll(mList.get(position).getKeyValueList());
        for (int i = 0; i < list.size(); i++) {
            EmcProductKeyValueBean beanC = new EmcProductKeyValueBean();
            beanC = list.get(i);
            BrandCompareValueBean beanV = new BrandCompareValueBean();
            beanV.setParamKeyName(beanC.getParamKeyName() == null ? "--" : beanC.getParamKeyName());
            beanV.setParamValueName(beanC.getParamValueName() == null ? "--" : beanC.getParamValueName());
            beanV.setParamValueUnit(beanC.getParamValueUnit() == null ? "" : beanC.getParamValueUnit());
            beanV.setGroupName((!TextUtils.isEmpty(beanC.getGroupName()) ? beanC.getGroupName() : ""));                            
            beanV.setCompareBean(beanClick);
            db.create(beanV);
        }

        share.putPres("brand_name", (mList.get(position).getKindsId()));
        mListener.onArticleSelected(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size());
    }

    /**
     * Fetches the products of selectedBrand for product type position + 1 (position 0 asks for
     * type "1"). list_state records the outcome: 0 for a non-empty list, 1 for a null or empty
     * one, 2 for an exception.
     */
    private class FindSecondHandTask extends
            AsyncTask<Void, Void, List<EmcProductBean>> {
        private Context mContext;
        SVProgressHUD pd = null;
        private List<EmcProductBean> mList;
        private TaskFinished mTaskFinished;
        private int list_state = 0;//0 正常 1 空值 2获取列表失败
        private TaskWorkSelectKey mKey;

        public FindSecondHandTask(Context context, TaskFinished taskfinished) {
            this.mContext = context;
            this.mTaskFinished = taskfinished;
        }

        @Override
        protected void onPreExecute() {
            if (pd == null) // 当前无Loading
            {
                pd = new SVProgressHUD(mContext);
                pd.showWithStatus("加载中", true);
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(List<EmcProductBean> result) {
            if (pd != null) {
                pd.dismiss();
            }

            // States 0 and 1 both reach the callback, with state 1 passing an empty list in place
            // of null; state 2 only shows a failure message.
            if (0 == list_state) {
                mTaskFinished.executeTaskFinished(result);

            } else if (1 == list_state) {
                UIUtil.showMsg(mContext, "没有信息", true);
                mTaskFinished.executeTaskFinished(result == null ? new ArrayList<EmcProductBean>() : result);
            } else {
                UIUtil.showMsg(mContext, "获取信息列表失败", true);

            }
        }

        @Override
        protected List<EmcProductBean> doInBackground(Void... params) {
            try {
                EmcProductServiceI serviceI = NaispWsContextEmc
                        .getContext("http://service.example/WebService/request").getManager(
                                EmcProductServiceI.class,
                                60000);
                EmcProductBean pBean = new EmcProductBean();
                pBean.setBrandGuid(selectedBrand.getGuid());
                pBean.setProductType(String.valueOf(position + 1));
                List<EmcProductBean> lists = serviceI.findProducts(pBean);
                mList = lists;

                if (mList == null || mList.size() == 0) {
                    list_state = 1;
                }
                return mList;
            } catch (Exception e) {
                list_state = 2;
                return null;
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        if (positionGet != 3 && positionGet != 2) {
            if (leftAdapter != null) {
                leftAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.wtf("onPause", "" + position);
    }




    /**
     * Linear search that is true when any entry's guid equals the given one.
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
     * Either "click_brand" or "click_kinds"; it picks the top-level query of
     * getQueryResultKindsAsyncTask and how that task shows the result.
     */
    private String leftCon;
	
    /**
     * Main-thread message hub. 0 builds the list after a brand load, 1 reports the comparison
     * count to the host, 2 takes a brand from the "click_brand_bean" bundle entry, and 3 takes a
     * kind node from the "click_kindsCode_bean" entry; both 2 and 3 then refresh the tab label.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    if (pd != null) {
                        pd.dismiss();
                    }
                    init();

                    break;
                case 1:

                    mListener.onArticleSelected(dBeanHelper.queryAllByUserGuid(
                            share.getPres("guid")).size());

                    break;
                case 2:
                    getpinPaiKindsGuid = ((ArgkindsBean)msg.getData().get("click_brand_bean")).getGuid();
                    conditionsBrand = ((ArgkindsBean)msg.getData().get("click_brand_bean")).getKindsName();  
                    setDataForZjPj();
                    break;
                case 3:
                	// The node's numeric id is kept as text, because it is sent as the kinds id in
                	// the product search.
                	getKindsCode = ""+((Node)msg.getData().get("click_kindsCode_bean")).getId();

                	conditionsKinds = ((Node)msg.getData().get("click_kindsCode_bean")).getName();
                	// A duration of 1 has the value of Toast.LENGTH_LONG.
                	Toast.makeText(getActivity(), conditionsKinds, 1).show();
                    setDataForZjPj();
                    break;
                default:
                    break;
            }
        }
    };

    private List<FileBean> mDatas2 = new ArrayList<FileBean>();	
    private List<ArgkindsBean> mdatdaBrand = new ArrayList<ArgkindsBean>();	
    private List<ArgkindsBean> mdatdaKindsKeep = new ArrayList<ArgkindsBean>();
    /**
     * Turns each kind into a tree node of (code, parent code, name) with both codes parsed as
     * integers; a missing parent code becomes 0, which marks a root. A kind with code "10101" and
     * parent "101" becomes FileBean(10101, 101, name, false).
     */
    private void initDatas(List<ArgkindsBean> listResult) {
    	mdatdaKindsKeep = listResult;
    	mDatas2 = new ArrayList<FileBean>();
        for(int i=0;i<listResult.size();i++){
        	FileBean bena = new FileBean(Integer.parseInt(listResult.get(i).getKindsCode()) ,Integer.parseInt(!TextUtils.isEmpty(listResult.get(i).getpCode())?listResult.get(i).getpCode():"0" ), listResult.get(i).getKindsName() ,false);        	
        	mDatas2.add(bena);
        }
    }
  
    /** 设置 配件、整机按钮的自定义样式           */
    private void setDataForZjPj() {
    	
		switch (whitchOne) {
		case 1:
	    	tv_conditions_machine_fragment.setText(conditionsBrand+conditionsKinds);
	    	tv_conditions_machine_fragment .setTextColor(getResources().getColor(R.color.category_tab_highlight_dark_bg));
			break;
		case 2:
	    	tv_conditions_parts_fragment.setText(conditionsBrand+conditionsKinds);
	    	tv_conditions_parts_fragment .setTextColor(getResources().getColor(R.color.category_tab_highlight_dark_bg));
			break;

		default:
			break;
		}
		
	}

    /**
     * One task for four queries. doInBackground picks the query from njpmNum, lastLevel, leftCon
     * and whitchOne as they are when it runs, so these must be set before execute(). Results come
     * back as ArgkindsBean lists and null signals failure.
     */
    private class getQueryResultKindsAsyncTask extends AsyncTask<Void, Void, List<ArgkindsBean>>{
        SVProgressHUD pd = null;
        List<EmcProductBean> listsGet = new ArrayList<EmcProductBean>();
		List<ArgkindsBean> lists = null;
		List<EmcBrandBean> beans = new ArrayList<EmcBrandBean>();
        protected void onPreExecute() {    	

            if (pd == null) // 当前无Loading
            {
                pd = new SVProgressHUD(getActivity());
                pd.showWithStatus("加载中", true);
            }
            super.onPreExecute();
        	
        }	
		@Override
		protected List<ArgkindsBean> doInBackground(Void... params) {
	        
 		try {
 			IArgkindsService kindService = NaispWsContextEmc.getContext("http://kinds.example:9759/wsController/req").getManager(IArgkindsService.class, 10000);
 			listResult = new ArrayList<ArgkindsBean>();
 			// Top level: kinds with an empty parent code and mark whitchOne, or brands of type
 			// whitchOne - 1, converted to ArgkindsBean.
 			if(njpmNum == 0 && !lastLevel){//品牌和种类
 				if(leftCon.equals("click_kinds")){//种类
 					listBjg = new ArrayList<ArgkindsBean>();
 					ArgkindsBean kindbean = new ArgkindsBean();
 					kindbean.setpCode("");
 					kindbean.setKindsMark(whitchOne);
 					listBjg = kindService.query(kindbean);
 					listResult = listBjg; 					
 				}else if(leftCon.equals("click_brand")){//品牌
                    EmcBrandServiceI serviceI = NaispWsContextEmc
                            .getContext("http://service.example/WebService/request")
                            .getManager(EmcBrandServiceI.class, 60000);
                    beans = new ArrayList<EmcBrandBean>();
                    beans = serviceI
                            .findAllByType(whitchOne-1);
                    // Brands keep their guid and name and get a fixed label as full name. Caching
                    // them in mdatdaBrand stops btn_brand from reloading; with no brands,
                    // listResult stays an empty list.
                    if(beans.size() > 0){
                    	lists =  new ArrayList<ArgkindsBean>();
                    	for(EmcBrandBean bean : beans){
                    		ArgkindsBean njBean = new ArgkindsBean();
                    		njBean.setGuid(bean.getGuid());
                    		njBean.setKindsName(bean.getBrandName());
                    		njBean.setKindsFullName("品牌");
                    		lists.add(njBean);
                    	}
                        listResult = lists;
                        mdatdaBrand = listResult;
                    }
 				}
 			}else if(njpmNum == 1 && !lastLevel){//小类别
 				
				listLittle = new ArrayList<ArgkindsBean>();
				ArgkindsBean kindbean = new ArgkindsBean();
				kindbean.setpCode(getKindsCode);
				kindbean.setKindsMark(whitchOne);
				listLittle = kindService.query(kindbean);
				listResult = listLittle;
 				
 			}else if(njpmNum == 2 && !lastLevel){//最末级别需要加入参数
 				listNormal = new ArrayList<ArgkindsBean>();
 				ArgkindsBean kindbean = new ArgkindsBean();
				kindbean.setpCode(getKindsCode);
				kindbean.setKindsMark(whitchOne);
				listNormal = kindService.query(kindbean);
				listResult = listNormal;
 				
 			}else if(lastLevel){
                listsGet = new ArrayList<EmcProductBean>();
                EmcProductServiceI serviceI = NaispWsContextEmc
                        .getContext("http://service.example/WebService/request").getManager(EmcProductServiceI.class,60000);
                EmcProductBean productBean = new EmcProductBean();
                //品牌 与 分类 查询 产品
                productBean.setKindsId(getKindsCode);
                productBean.setBrandGuid(getpinPaiKindsGuid);
                productBean.setProductType(""+whitchOne);
                listsGet = serviceI.findProducts(productBean);
				List<ArgkindsBean> lists = new ArrayList<ArgkindsBean>();
				if(listsGet.size() > 0){
					for(EmcProductBean bean : listsGet){
						ArgkindsBean pBean = new ArgkindsBean();
						pBean.setGuid(bean.getGuid());
						pBean.setKindsName(bean.getProductName());
						pBean.setCreateDate(bean.getCreateDate());
						pBean.setKindsCode(bean.getProductPrice()==null?"暂无报价":bean.getProductPrice() + "元");
						lists.add(pBean);
					}
				}
				
				listResult = lists;
 				
 			}
 		} catch (Exception e) {
 			// Any exception returns null, which onPostExecute reports as a failure.
 			return null;
 		}
 		return listResult;
 		}
		
		@Override
		protected void onPostExecute(List<ArgkindsBean> result) {
            if (pd != null)
            {
                pd.dismiss();
            }	
 		
 		if(result != null){
 			if(result.size() > 0){
		 		contener.setVisibility(View.GONE);
		 		listview_fragment.setVisibility(View.GONE);
		 		btn_select_conditions_ok.setVisibility(View.VISIBLE);
		 		
                sx_listview.setVisibility(View.VISIBLE);
                int num = njpmNum;

                // Shows products through NjMachineHomeForSearchAdapter with brand type whitchOne -
                // 1 and the shared handler. It then clears lastLevel, kindsCodeSize and whitchOne,
                // so the next tab tap starts over and reloads.
                if(lastLevel){
                	Log.wtf("shang", ""+listsGet.size());

         		 searlineaConditions.setVisibility(View.GONE);
         		searlineaOut_fragment.setVisibility(View.VISIBLE);	
         		mTree.setVisibility(View.INVISIBLE);
         		
         		tv_left_tishi_out_fragment.setVisibility(View.GONE);
         		listview_fragment.setVisibility(View.VISIBLE);
         		sx_listview.setVisibility(View.GONE);
         		

					NjMachineHomeForSearchAdapter njHomeSearchadapter = new NjMachineHomeForSearchAdapter(getActivity(), listsGet, (whitchOne-1));
                    njHomeSearchadapter.setHandler(handler);
					listview_fragment.setAdapter(njHomeSearchadapter);             
                	lastLevel = false;  
            		kindsCodeSize = 0;
            		whitchOne = 0;
                }else{
                // num is captured before the switch, so the branch follows the depth the query was
                // made for.
                switch (num) {
				case 0://需要显示整机或者配件的信息		
					searlineaConditions.setVisibility(View.VISIBLE);
		    		// Top kinds become Level1 groups of the expandable list; brands go to
		    		// sx_listview through the task's own lists field, which holds the converted
		    		// brands.
		    		if(leftCon.equals("click_kinds")){//种类
		            	items = new ArrayList<Level1>();
		            	for(int i=0; i<result.size(); i++){
							Level1 le = new Level1();
							le.title = result.get(i).getKindsName();
							le.kindsCode = result.get(i).getKindsCode();
							items.add(le);
						}
						MainAdapter mMainAdapter = new MainAdapter(getActivity() ,mOnItemClickListener );
						expandable_listview.setAdapter(mMainAdapter);
		             }else if(leftCon.equals("click_brand")){//品牌
		            	sx_listview.setVisibility(View.VISIBLE);
		            	setBrandList(lists);
		             }
					break;
				case 1://小类
					// Every Level1 group receives a new Level2 for each result item, so all groups
					// get the same child titles. items must already exist from an earlier case 0.
					for(int i=0; i<items.size();i++){
						Level1 bean1 = new Level1();
	            		bean1=items.get(i);
	            		for(int y=0;y<result.size();y++){
							Level2 level2 = new Level2();
							level2.title = result.get(y).getKindsName();
							level2.kindsCode = result.get(y).getKindsCode();
							 
							bean1.child.add(level2);  
	            		}
	            	}
						
					break;

				// Deeper levels fill the kind grid, whose clicks move on to the next level through
				// GridViewAdapter.CbListener.
				default:
					njzj_normal_gridview_name.setVisibility(View.VISIBLE);
					GridViewAdapter adapter = new GridViewAdapter(getActivity(),result);
					njzj_normal_gridview_name.setAdapter(adapter);
					break;
				}}
 			}else{
                // An empty product search still clears the result list, with an empty adapter, and
                // resets whitchOne before the no-data hint is shown.
                if(lastLevel){
                    tv_left_tishi_out_fragment.setVisibility(View.INVISIBLE);
                    searlineaConditions.setVisibility(View.GONE);
             		searlineaOut_fragment.setVisibility(View.VISIBLE);    
             		
             		listsGet = new ArrayList<EmcProductBean>();
					NjMachineHomeForSearchAdapter njHomeSearchadapter = new NjMachineHomeForSearchAdapter(getActivity(), listsGet, (whitchOne-1));

					listview_fragment.setAdapter(njHomeSearchadapter);
                	whitchOne = 0;
                }
 				UIUtil.showMsg(getActivity(), "没有信息", true);
                tv_left_tishi_out_fragment.setVisibility(View.VISIBLE);
 			}
 		}else{
            if(lastLevel){
            	whitchOne = 0;
         		 searlineaConditions.setVisibility(View.GONE);
            }
 			UIUtil.showMsg(getActivity(), "获取信息失败", true);
            searlineaOut_fragment.setVisibility(View.VISIBLE);
            tv_left_tishi_out_fragment.setVisibility(View.VISIBLE) ;
         
 		}
		}
    }
    /**
     * Loads the whole kind tree of the current mode, all descendants in one call with a 10 second
     * timeout, and shows it in mTree.
     */
    private class getQueryResultAllKindsAsyncTask extends AsyncTask<Void, Void, List<ArgkindsBean>>{
        SVProgressHUD pd = null;
        List<ArgkindsBean> lists = null;
        protected void onPreExecute() {    	

            if (pd == null) // 当前无Loading
            {
                pd = new SVProgressHUD(getActivity());
                pd.showWithStatus("加载中", true);
            }
            super.onPreExecute();
        	
        }	
		@Override
		protected List<ArgkindsBean> doInBackground(Void... params) {
	        
 		try {

 			EmcUserCenterServiceI kindService = NaispWsContextEmc.getContext("http://service.example/WebService/request").getManager(EmcUserCenterServiceI.class, 10000);
 			lists = new ArrayList<ArgkindsBean>();
 			lists = kindService.getListIncAllChild(String.valueOf(whitchOne), whitchOne);

 		} catch (Exception e) {
 			return null;
 		}
 		return lists;
 		}
		
		@Override
		protected void onPostExecute(List<ArgkindsBean> result) {
            if (pd != null)
            {
                pd.dismiss();
            }	
 		
 		if(result != null){
 			if(result.size() > 0){
		 		contener.setVisibility(View.GONE);
		 		listview_fragment.setVisibility(View.GONE);
		 		mTree.setVisibility(View.VISIBLE);
                btn_select_conditions_ok.setVisibility(View.VISIBLE);
		 		// initDatas must run first, because the tree adapter is built from mDatas2. The
		 		// node listener stores the node's id and name for the OK search. The handler is
		 		// also given to the adapter, which matches message 3 in handler.
		 		initDatas(result);

				try {
					treeAdapter = new SimpleTreeAdapter<FileBean>(mTree, getActivity(), mDatas2, 10);

					treeAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
			               @Override
			               public void onClick(Node node, int position) {
				               getKindsCode = ""+ node.getId();
			            	   conditionsKinds = node.getName();
						    	setDataForZjPj();
			               }
		           });
					treeAdapter.setHandler(handler);
				} catch (Exception e) {
					e.printStackTrace();
				}                
		           mTree.setAdapter(treeAdapter);

 			}else{
 				UIUtil.showMsg(getActivity(), "获取信息失败", true);
                searlineaOut_fragment.setVisibility(View.VISIBLE);   
                tv_left_tishi_out_fragment.setVisibility(View.VISIBLE);
 			}
 		}else{
 			UIUtil.showMsg(getActivity(), "获取信息失败", true);
 		}
		}
    }
	/**
	 * Three-level expandable adapter over items. Every id is 0 and not stable, and each view is a
	 * new TextView, sized 30, 25 or 20 by level, rather than a reused one.
	 */
	class MainAdapter extends ThreeLevelExpandableAdapter {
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
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			TextView textView = new TextView(mContext);
			textView.setTextSize(30);
			textView.setTextColor(getResources().getColor(
					android.R.color.darker_gray));
			Level1 level1 = getGroup(groupPosition);
			textView.setText(level1.title);
			return textView;
		}

		@Override
		public int getThreeLevelCount(int firstLevelPosition, int secondLevelPosition) {
			return getGroup(firstLevelPosition).child.get(secondLevelPosition).child.size();
		}
		@Override
		public View getSecondLevleView(int firstLevelPosition,
				int secondLevelPosition, boolean isExpanded, View convertView,
				ViewGroup parent) {
			TextView textView = new TextView(mContext);
			textView.setWidth(600);
			textView.setTextSize(25);
			textView.setTextColor(getResources().getColor(
					android.R.color.secondary_text_dark));
			Level2 level2 = getChild(firstLevelPosition, secondLevelPosition);
			textView.setText(level2.title);
			return textView;
		}

		@Override
		public View getThreeLevleView(int firstLevelPosition,
				int secondLevelPosition, int ThreeLevelPosition,
				View convertView, ViewGroup parent) {
			TextView textView = new TextView(mContext);
			textView.setTextSize(20);
			textView.setTextColor(getResources().getColor(
					android.R.color.tertiary_text_dark));
			Level3 level3 = getGrandChild(firstLevelPosition, secondLevelPosition, ThreeLevelPosition);
			textView.setText(level3.title);
			return textView;
		}

		@Override
		public Level3 getGrandChild(int groupPosition, int childPosition,int grandChildPosition) {

			return getChild(groupPosition, childPosition).child.get(grandChildPosition);

		}

	
	}

    /**
     * Single-choice checkbox grid of brands. allHolders keeps every holder created, so a click can
     * check one box and uncheck all the others.
     */
    private class GridViewForBrandAdapter extends BaseAdapter {
        private List<ArgkindsBean> workTypeListForBrand = new ArrayList<ArgkindsBean>();
        private Context mContext;
        private LayoutInflater inflater;
        private HashSet<ViewHolder> allHolders;

        private GridViewForBrandAdapter(Context activity, List<ArgkindsBean> lists) {
            workTypeListForBrand.clear();
            mContext = activity;
            workTypeListForBrand = lists;
            if (activity != null) {
                inflater = LayoutInflater.from(activity);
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.njzj_gridvie_item, null);
                holder.cb = (CheckBox) convertView.findViewById(R.id.cb_item_njzj);
                convertView.setTag(holder);
                allHolders.add(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.cb.setText(workTypeListForBrand.get(position).getKindsName());
            holder.cb.setOnClickListener(new CbListener(position));
            return convertView;
        }

        /**
         * Matches the clicked view by identity against each holder's checkbox; the match turns
         * white and checked, the rest black and unchecked.
         */
        private void checkSelectedForBrand(View view, int position) {

            for (ViewHolder vHolder : allHolders) {
                if (view == vHolder.cb) {
                    vHolder.cb.setChecked(true);
                    vHolder.cb.setTextColor(getResources().getColor(R.color.white));
                } else {
                    vHolder.cb.setChecked(false);
                    vHolder.cb.setTextColor(getResources().getColor(R.color.black));
                }
            }
        }

        /** 记住被点击的品牌并更新条件显示 **/
        public class CbListener implements View.OnClickListener {
            private int mPosition;

            public CbListener(int position) {
                mPosition = position;
            }

            @Override
            public void onClick(View v) {
                checkSelectedForBrand(v, mPosition);
                // Stores the brand for the next product search and refreshes the tab label.
                getpinPaiKindsGuid = workTypeListForBrand.get(mPosition).getGuid();
                conditionsBrand = workTypeListForBrand.get(mPosition).getKindsName();
                setDataForZjPj();
            }
        }

        class ViewHolder {
            CheckBox cb;
        }
    }

    /**
     * Single-choice checkbox grid of the kinds at the current level. A click records the choice
     * and either queries the next level or, at the last level, searches products.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<ArgkindsBean> workTypeList = new ArrayList<ArgkindsBean>();
        private Context mContext;
        private LayoutInflater inflater;
        private HashSet<ViewHolder> allHolders;
       

        private GridViewAdapter(Context activity, List<ArgkindsBean> lists) {
            workTypeList.clear();
            mContext = activity;
            workTypeList = lists;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            final int poss = position;

            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.njzj_gridvie_item, null);
                holder.cb = (CheckBox) convertView.findViewById(R.id.cb_item_njzj);
                convertView.setTag(holder);
                allHolders.add(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.cb.setText(workTypeList.get(poss).getKindsName() == null ? "" : workTypeList.get(poss).getKindsName());
            holder.cb.setOnClickListener(new CbListener(poss));
            return convertView;
        }

        private void checkSelected(View view, int position) {

            for (ViewHolder vHolder : allHolders) {
                if (view == vHolder.cb) {
                    vHolder.cb.setChecked(true);
                    vHolder.cb.setTextColor(getResources().getColor(R.color.white));
                } else {
                    vHolder.cb.setChecked(false);
                    vHolder.cb.setTextColor(getResources().getColor(R.color.black));
                }
            }
        }

        /** 自己实现按键监听，用于记住被点击的按键的颜色 **/
        public class CbListener implements View.OnClickListener {
            private int mPosition;


            public CbListener(int position) {
                mPosition = position;
            }

            @Override
            public void onClick(View v) {

                // The clicked code's length gives the depth. Code "101" (length 3) sets njpmNum 1,
                // takes the kind from listBjg and loads its children; length 5 sets 2 and uses
                // listLittle; length 7 sets 3, uses listNormal and searches products with
                // lastLevel true.
                checkSelected(v, mPosition);
                if(v.isClickable()){
                	// The stored length is updated when the new code is longer, or when any length
                	// was stored before, so moving back to a shorter code also resets the depth.
                	if(kindsCodeSize < workTypeList.get(mPosition).getKindsCode().length()){
                		kindsCodeSize = workTypeList.get(mPosition).getKindsCode().length();
                		setNjpmNumByKindsCodeSize(kindsCodeSize);
                	}else if (kindsCodeSize != 0){
                		kindsCodeSize = workTypeList.get(mPosition).getKindsCode().length();
                		setNjpmNumByKindsCodeSize(kindsCodeSize);
                	}

                	// mPosition indexes the list that matches njpmNum, so this grid's items must
                	// be in the same order as that list.
                	if(njpmNum == 1 ){
                		lastLevel = false;
                		conditionsKinds = listBjg.get(mPosition).getKindsName();
                		getKindsCode = listBjg.get(mPosition).getKindsCode();
    		            new getQueryResultKindsAsyncTask().execute();
                	}else if(njpmNum == 2){
                		lastLevel = false;
                		conditionsKinds = listLittle.get(mPosition).getKindsName();
                		getKindsCode = listLittle.get(mPosition).getKindsCode();
                		new getQueryResultKindsAsyncTask().execute();
                	}else{
                		conditionsKinds = listNormal.get(mPosition).getKindsName();
                		getKindsCode = listNormal.get(mPosition).getKindsCode();
                		if(njpmNum == 3){
                			lastLevel = true;
                			new getQueryResultKindsAsyncTask().execute();
                		}
                	}
                }
				// Same label update as setDataForZjPj, so the tab shows the newly chosen kind at
				// once.
				switch (whitchOne) {
				case 1:
			    	tv_conditions_machine_fragment.setText(conditionsBrand+conditionsKinds);
			    	tv_conditions_machine_fragment.setTextColor(getResources().getColor(R.color.category_tab_highlight_dark_bg));
					break;
				case 2:
			    	tv_conditions_parts_fragment.setText(conditionsBrand+conditionsKinds);
			    	tv_conditions_parts_fragment.setTextColor(getResources().getColor(R.color.category_tab_highlight_dark_bg));
					break;

				default:
					break;
				}
            }
        }

        class ViewHolder {
            CheckBox cb;
        }
    }
	// 根据kindscode长度，返回整个产品品名的级别
       private void setNjpmNumByKindsCodeSize(int KindsCodeSize) {
    	   switch (KindsCodeSize) {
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
	/** 根据是整机还是配件，初始化页面 */
	private void setInitializtion(boolean isnj) {
		lastLevel = false;
		njpmNum = 0;
		kindsCodeSize = 0;
		conditionsBrand = "";
		conditionsKinds = "";
		getKindsCode = null;
		getpinPaiKindsGuid = null;
		mTree.setVisibility(View.INVISIBLE);
		sx_listview.setVisibility(View.INVISIBLE);
		mdatdaBrand = new ArrayList<ArgkindsBean>();
		mDatas2 = new ArrayList<FileBean>();
		btn_brand.setBackgroundColor(getResources().getColor(R.color.nj_sx));
		btn_kinds.setBackgroundColor(getResources().getColor(R.color.white));		
		if(isnj){
			tv_conditions_parts_fragment.setText("配件");
			tv_conditions_parts_fragment.setTextColor(getResources().getColor(R.color.black));
			tv_conditions_machine_fragment.setTextColor(getResources().getColor(R.color.themeColor));

			if(whitchOne != 1){
				whitchOne = 1;
		        new getQueryResultKindsAsyncTask().execute();
			}
			
		}else{
			tv_conditions_machine_fragment.setText("整机");
			tv_conditions_machine_fragment.setTextColor(getResources().getColor(R.color.black));
			tv_conditions_parts_fragment.setTextColor(getResources().getColor(R.color.themeColor));

			if(whitchOne != 2){
				whitchOne = 2;
		        new getQueryResultKindsAsyncTask().execute();
			}
		}
	}
	private void setInvisible() {
	}

    /**
     * Binds the brand list with the shared handler; handler case 2 expects the chosen ArgkindsBean
     * under "click_brand_bean".
     */
    private void setBrandList( List<ArgkindsBean> listResult) {
        njsx_brandAdapter njsx_brandAdapter = new njsx_brandAdapter(getActivity(),listResult,0);
        sx_listview.setAdapter(njsx_brandAdapter);
        njsx_brandAdapter.setHandler(handler);
    }

}
