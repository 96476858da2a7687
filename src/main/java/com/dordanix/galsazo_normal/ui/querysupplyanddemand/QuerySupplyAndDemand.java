/*
 * Shows a grid of three fixed categories (buy, sell, find service) and, once one is picked, loads
 * results from remote services into a pull-to-refresh list that pages 15 rows at a time. screenGx
 * selects the path: 3 runs getServiceListTask for service providers, while other values fill the
 * shared SupplyDemandSelectKey and run QuerySupAndDemAsyncTask, whose result comes back through
 * GetData. Paging state is pageNumber, startIndex and totalCount, shared by the load callbacks,
 * onLoad and setFootHintText. A separate filter screen is opened for a result; its reply replaces
 * the category, goods type and region, then resets paging and reloads. onCreate must find the
 * views before initPopScreen runs, because that method touches the title bar, the list container
 * and the grid.
 */
package com.dordanix.galsazo_normal.ui.querysupplyanddemand;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cyvonia.bean.AreaBean;
import com.cyvonia.bean.ArgkindsBean;
import com.cyvonia.bean.RoleCode;
import com.cyvonia.galsazo.emc.bean.CompanyBean.EmcCooperBean;
import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;
import com.cyvonia.galsazo.emc.bean.EmcPositionUserBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSupplyDemandBean;
import com.cyvonia.galsazo.emc.key.EmcCooperSelectKey;
import com.cyvonia.galsazo.emc.key.SupplyDemandSelectKey;
import com.cyvonia.galsazo.emc.service.CompanyService.EmcCooperServiceI;
import com.cyvonia.service.IArgkindsService;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.BaseAnimatorSet;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.FlipEnter.FlipVerticalSwingEnter;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.listener.OnBtnClickL;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.NormalDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.QuerySuppleAnServiceAdapter;
import com.dordanix.galsazo_normal.adapter.QuerySupplyAndDemandListAdapter;
import com.dordanix.galsazo_normal.task.QuerySupAndDemAsyncTask;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.ui.findfarmwork.QueryContionActivity;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.widget.XListView;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * <p>
 * <b>查供需主界面</b>
 * </p>
 */

public class QuerySupplyAndDemand extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener {
    /**
     * Request code for the location permission prompt; onRequestPermissionsResult matches on it.
     */
    protected static final int REQUEST_LOCATION_PERMISSION = 102;

    /**
     * Set true in init and false just before the filter screen is opened; being public static, it
     * is visible to other classes.
     */
    public static boolean flag;//标志从查供需进入筛选页面
    /**
     * Set true when the filter screen returns a result; initData sends screenGoodsCode only while
     * it is true, and GetData clears it after replacing the list.
     */
    public static boolean form;//标志是否筛选过了
    /**
     * One-based page index. onLoadMore increments it, refresh, a filter result and a category
     * click reset it to 1, and a failed load steps it back by one.
     */
    public static int pageNumber = 1;//页数
    /**
     * The text "empty" in all three region fields means no region, which is shown and sent as
     * nationwide.
     */
    public static String province = "empty";//省
    public static String city = "empty";//市
    public static String country = "empty";//县
    private QuerySupplyAndDemandListAdapter adapter;
    private MyApp app;
    /**
     * Zero means no area; it is sent to the service-provider search and passed to the filter
     * screen so the choice can be shown again.
     */
    private long areaCode; //区域编码

    private ImageView btnFind;


    private LinearLayout id_pop_contaion;//整个pop布局

    private GridView gv_gx_type;//筛选供需的格子布局

    private CheckBox cb_need;
    private CheckBox cb_support;


    private XListView listView;
    private LinearLayout ll_lv_contain;

    private WindowManager.LayoutParams params;//窗口属性，弹出框时调整透明度

    /**
     * Guid of the chosen goods or service type, or null for all types.
     */
    private String screenGoodsCode;//供需 筛选 类型的code根据点击填充数据
    private AreaBean takeAreaBean;
    private OptsharepreInterface shaInterface;
    private List<EmcSupplyDemandBean> mList;
    /**
     * Running count of rows loaded since the last reset, while totalCount holds the size of the
     * latest page; after two full pages startIndex is 30 and totalCount is 15.
     */
    private int startIndex = 0;
    private int totalCount = 0; //本次加载的条数
    private QuerySuppleAnServiceAdapter serveceAdapter;
    /**
     * Lets onLoadMore measure showItemsCount once, on the first load-more.
     */
    private boolean isFirstComeIn = true;
    private int showItemsCount = 0;
    private List<ArgkindsBean> wordTypeLists = new ArrayList<>();//供需的类别数据
    private PopupWindow popupWindow;
    /**
     * Reused across requests; initData overwrites its fields before each query.
     */
    private SupplyDemandSelectKey key = new SupplyDemandSelectKey();//筛选数据bean
    private Context context = this;
    /**
     * Source for initPopServiceKinds.
     */
    private List<EmcDictionaryBean> findServiceList = new ArrayList<>();
    /**
     * Accumulates service-provider pages; getServiceListTask replaces it with a new list when both
     * paging counters are zero.
     */
    private List<EmcCooperBean> serviceList = new ArrayList<>();
    ArgkindsBean buyBean;//买卖类别字典
    ArgkindsBean saleBean;
    ArgkindsBean serviceBean;
    private String name = "";//筛选条件的名称

    private WindowManager windowManager;
    TitleBar titleBar;
    /**
     * Category of the current list. Values 1, 2 and 3 come from the guids of the buy, sell and
     * find-service entries; 3 switches loading to the service-provider query.
     */
    private int screenGx = 2;//主页面的分类筛选条件
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before askLocationPermission and init, since both reach views or
        // show dialogs over this activity.
        setContentView(R.layout.querysupplyanddemand_main_list);
        shaInterface = new OptsharepreInterface(this);
        app = (MyApp) getApplication();
        askLocationPermission();
        init();
    }

    private void init() {
        flag = true;
        initTitleNew();
        initwidget();
        // Must run after initTitleNew and initwidget, because it uses titleBar, ll_lv_contain and
        // gv_gx_type, which those methods assign.
        initPopScreen();//初始化基本的筛选条件的设置
    }

    /**
     * 请求定位权限
     */
    private void askLocationPermission() {
        // Below API 23 permissions are granted at install, so the report check runs without a
        // prompt.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // shouldShowRequestPermissionRationale returns true only after an earlier denial,
                // and then the settings dialog is shown instead of the system prompt.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    //不在提醒，弹出设置位置权限对话框
                    showLocationPermissionsDialog();
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                            REQUEST_LOCATION_PERMISSION);

                }
            } else {
                // Permission is already held, so the report check runs at once, but only for a
                // logged-in user.
                if (app.isLogin()) {
                    UIUtil.reportCheck(shaInterface, handler, this);

                }
            }
        } else {
            if (app.isLogin()) {
                UIUtil.reportCheck(shaInterface, handler, this);
            }
        }
    }

    private void showLocationPermissionsDialog() {
        final BaseAnimatorSet bas_in = new FlipVerticalSwingEnter();
        final NormalDialog dialog = new NormalDialog(this);
        // Two buttons: the first only closes the dialog, the second opens the app's system
        // settings page.
        dialog.style(1)//
                .title("提示")
                .content("由于您已经关闭位置权限，农机直通车部分功能将会出现异常，是否打开定位权限？")
                .btnText("取消", "去设置");
        dialog.showAnim(bas_in);
        dialog.show();
        // Not cancelable by back or an outside touch, so the user has to choose one of the
        // buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();

                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        // The app-details settings action with a "package" URI for this app opens
                        // its own permission page.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);

                    }

                }
        );

    }

    //初始化筛选弹出框的基本条件
    private void initPopScreen() {
        // Resets the filter to its defaults: no goods type, nationwide region, area 0, list and
        // filter button hidden, and a grid rebuilt from the three fixed entries.
        screenGoodsCode = null;//供需 筛选 类型的code根据点击填充数据
        name = "";
        province = "empty";
        city = "empty";
        country = "empty";
        areaCode = 0;
        ll_lv_contain.setVisibility(View.GONE);
        titleBar.getRightTextView().setVisibility(View.GONE);
        wordTypeLists.clear();
        buyBean = new ArgkindsBean();
        // These guids are parsed as ints into screenGx by CbListener, so they must stay numeric.
        buyBean.setGuid("1");
        buyBean.setKindsName("我要买");
        saleBean = new ArgkindsBean();
        saleBean.setGuid("2");
        saleBean.setKindsName("我要卖");
        serviceBean = new ArgkindsBean();
        serviceBean.setGuid("3");
        serviceBean.setKindsName("找服务");

        wordTypeLists.add(buyBean);
        wordTypeLists.add(saleBean);
        wordTypeLists.add(serviceBean);
        // A new adapter is created on every reset, so no entry stays checked from before.
        GridViewAdapter adapter = new GridViewAdapter(this, wordTypeLists);
        gv_gx_type.setAdapter(adapter);
    }

    private void initPop() {
        // Rebinds the grid to the current wordTypeLists, which taskGetTypeFinished has just
        // replaced.
        GridViewAdapter adapter = new GridViewAdapter(this, wordTypeLists);
        gv_gx_type.setAdapter(adapter);
    }

    //获取商品类别作为筛选条件
    private void initScreenType() {
        // The fetched categories reach GetData.taskGetTypeFinished, which refills the grid.
        new getWorkType(this, new GetData()).execute();
    }

    /**
     * Hides the category grid, shows the list and starts the load for the current screenGx; each
     * result callback later calls onLoad or stops the list's loading state.
     */
    private void initData() {
        ll_lv_contain.setVisibility(View.VISIBLE);
        id_pop_contaion.setVisibility(View.GONE);
        if (screenGx == 3) {
            // The service branch builds its own search key from areaCode, name and screenGoodsCode
            // and does not use key.
            new getServiceListTask().execute();
        } else {
            key.setNewsType(screenGx);//供需信息类型
            // A goods type is sent only for a query that follows a filter result; otherwise every
            // type is requested.
            if (form) {
                key.setGoodsTypeGuid(screenGoodsCode);//商品类别
            } else {
                key.setGoodsTypeGuid(null);//商品类别
            }
            // The region fields are copied into the key, and "empty" in all three means
            // nationwide.
            if (province.equals("empty") && city.equals("empty") && country.equals("empty")) {
                key.setProvince("empty");
                key.setCity("empty");
                key.setCounty("empty");
            } else {
                key.setProvince(province);
                key.setCity(city);
                key.setCounty(country);
            }

            // Page size 15 is the value that onLoadMore and setFootHintText test with % 15.
            key.setPageSize(15);
            key.setPageNO(pageNumber);
            // The current position is read from shared preferences as text and parsed with
            // Double.valueOf.
            key.setLat(Double.valueOf(shaInterface.getPres("nowLat")));
            key.setLon(Double.valueOf(shaInterface.getPres("nowLon")));
            key.setToday(DateUtil.getStartTime());
            // The result is delivered to GetData.executeTaskFinished.
            new QuerySupAndDemAsyncTask(this, key, new GetData()).execute();


        }
    }

    /**
     * Sets the "titleBar" view with a filter icon that opens the popup grid through initPopWindow.
     */
    private void initTitle() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("查供需");
        titleBar.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightImageOne(R.drawable.right_shaixuan);
        titleBar.setRightButtonOneClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopWindow(v);
            }
        });
    }

    /**
     * Sets up the "title" view that this screen uses: back button, centred white title and a "筛选"
     * (filter) text button.
     */
    private void initTitleNew() {
        titleBar = (TitleBar) findViewById(R.id.title);
        titleBar.setTitle("查供需");
        titleBar.setTitlePosi(Gravity.CENTER);//设置文字居中显示
        titleBar.setTitleTextColor(Color.WHITE);
        titleBar.setLeftImage(R.drawable.title_back_organge);
        titleBar.setRightText("筛选");
        titleBar.setRightTextViewStyle();
        titleBar.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back leaves the screen while the category grid is shown; from the list it
                // returns to the grid and resets the filter.
                if (id_pop_contaion.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    id_pop_contaion.setVisibility(View.VISIBLE);
                    initPopScreen();
                }

            }
        });
        // Hidden until a category is chosen; CbListener makes it visible.
        titleBar.getRightTextView().setVisibility(View.GONE);
        titleBar.setRightTextClick(new View.OnClickListener() {//筛选界面

            @Override
            public void onClick(View v) {
                // flag turns false to mark that the filter screen was opened from this list.
                flag = false;
                id_pop_contaion.setVisibility(View.GONE);
                Intent intent = new Intent();
                // The filter screen gets "全国" (nationwide) when no region is set, or the three
                // region names joined.
                if (province.equals("empty") && city.equals("empty") && country.equals("empty")) {
                    intent.putExtra("address", "全国");
                } else {
                    intent.putExtra("address", province + city + country);
                }
                intent.putExtra("surrounding_name", name);
                intent.putExtra("surrounding_code", screenGoodsCode);
                intent.putExtra("gxcode", "" + screenGx);
                intent.putExtra("from", "querysupplyanddemand");
                // A nationwide AreaBean is created if none exists yet.
                if (takeAreaBean == null) {
                    takeAreaBean = new AreaBean();
                    takeAreaBean.setAreaName("全国");
                    takeAreaBean.setFullName("全国");
                }
                intent.putExtra("takeAreaBean", takeAreaBean);
                intent.putExtra("areaCode", areaCode); //添加参数,方便回显
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("country", country);
                intent.setClass(QuerySupplyAndDemand.this, QueryContionActivity.class);
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(intent, 1);

            }
        });
    }

    /**
     * Dims the window to alpha 0.7, shows the category grid in a popup under the title bar, and
     * restores full alpha when the popup is dismissed.
     */
    private void initPopWindow(View v) {
        windowManager = getWindowManager();
        params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        //取得popupwindow的view
        View popupWindow_view = getLayoutInflater()
                .inflate(R.layout.querysad_popupwindow_layout, null, false);
        popupWindow = new PopupWindow(popupWindow_view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Rebinds gv_gx_type to the popup's grid and fills it with the default entries.
        setPopupWindowClickListener(popupWindow_view);


        //设置动画效果
        popupWindow.setAnimationStyle(R.style.popupWindowAnimationFade);
        //距离title 5格
        popupWindow.showAsDropDown(findViewById(R.id.title), 0, 5);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                // Clearing the field makes closePopupWindow and the touch listener do nothing
                // until a new popup is shown.
                popupWindow = null;
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        //触摸弹出框时关闭弹出框
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    closePopupWindow();
                }
                // Returning false leaves the touch unconsumed, so the grid cells still get their
                // clicks.
                return false;
            }
        });

    }

    /**
     * Does nothing when no popup exists or it is already hidden.
     */
    private void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    private void initwidget() {
        mList = new ArrayList<>();
        listView = (XListView) findViewById(R.id.xlistView);
        // Both pull-to-refresh and load-more are enabled; this activity receives them as onRefresh
        // and onLoadMore.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The clicked position minus one indexes serviceList or mList, chosen by the same
                // screenGx test that chose the loader.
                if (screenGx == 3) {
                    // Provider name, user guid, phone and position are copied into a position-user
                    // bean, which the detail screen receives with the cooperative role code.
                    EmcPositionUserBean pBean = new EmcPositionUserBean();
                    pBean.setName(serviceList.get(position - 1).getName());
                    pBean.setGuid(serviceList.get(position - 1).getUserGuid());
                    pBean.setMobileNumber(serviceList.get(position - 1).getTelphone());
                    pBean.setLat(serviceList.get(position - 1).getLat());
                    pBean.setLon(serviceList.get(position - 1).getLon());
                    Intent intent = new Intent();
                    intent.putExtra("title", pBean);
                    intent.putExtra("shenfen", RoleCode.Cooper.getCode());
                    intent.setClass(QuerySupplyAndDemand.this, ServiceDetailActivity.class);
                    startActivity(intent);
                } else {
                    // The row's bean is passed serialized under the key "bean".
                    EmcSupplyDemandBean bean = mList.get(position - 1);
                    Intent intent = new Intent();
                    intent.setClass(QuerySupplyAndDemand.this, SupplyAndDemandInfo.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    //进入详细信息
                }

            }
        });

        ll_lv_contain = (LinearLayout) findViewById(R.id.ll_lv_contain);
        id_pop_contaion = (LinearLayout) findViewById(R.id.id_pop_contaion);
        // The category grid is visible on entry; the list stays hidden until a category is chosen.
        id_pop_contaion.setVisibility(View.VISIBLE);

        gv_gx_type = (GridView) findViewById(R.id.gv_gx_type);

    }


    /**
     * Points gv_gx_type at the grid inside the popup view and fills it, so later grid updates go
     * to the popup.
     */
    private void setPopupWindowClickListener(View root) {


        gv_gx_type = (GridView) root.findViewById(R.id.gv_gx_type);

        initPopScreen();
    }

    @Override
    public void onRefresh() {

        // Resets all paging counters and clears mList before reloading page 1.
        startIndex = 0;
        pageNumber = 1;
        totalCount = 0;
        mList.clear();
        initData();

        // The footer goes back to normal here; the load callback sets its final state through
        // onLoad.
        listView.setListFooteState(XListView.ListFooteState.nomal);
        listView.showNoData();

    }

    @Override
    public void onLoadMore() {
        if (isFirstComeIn) {
            // Measured once, from the visible range at the time of the first load-more.
            showItemsCount = listView.getLastVisiblePosition() - listView.getFirstVisiblePosition() - 1;
            isFirstComeIn = false;
        }
        // Another page is requested only when the latest page was full: totalCount 15 loads the
        // next page, while 7 or 0 shows "没有更多" (no more).
        if (totalCount > 0 && totalCount % 15 == 0) {
            pageNumber = pageNumber + 1;

            initData();
        } else {
            UIUtil.showMsg(this, "没有更多", true);
            onLoad();
        }
    }

    private void onLoad() {
        // Scrolls to the first row of the latest page; with startIndex 30 and totalCount 15 the
        // selection is 15.
        listView.setSelection(startIndex - totalCount);
        listView.stopRefresh();
        listView.stopLoadMore();
        // Pull-down header time, formatted as month/day and time.
        listView.setRefreshTime(DateUtil.getTimeStamp(new Date(), "MM/dd HH:mm:ss"));
        setFootHintText();
    }

    /**
     * Chooses the footer state from the paging counters.
     */
    public void setFootHintText() {
        //设置上啦更多listview状态提示
        if (startIndex == 0) {
            // startIndex 0 means nothing has loaded since the last reset, so the footer shows no
            // data.
            listView.setListFooteState(XListView.ListFooteState.noData);
        } else if (totalCount == 0 || totalCount % 15 != 0) {
            listView.setListFooteState(XListView.ListFooteState.noMoreData);
        } else {
            listView.setListFooteState(XListView.ListFooteState.nomal);
        }
        listView.showNoData();
    }


    private void initListview() {
        // Newest first: the comparator returns 1 when lhs was created earlier, so later dates sort
        // ahead of earlier ones.
        Collections.sort(mList, new Comparator<EmcSupplyDemandBean>() {
            @Override
            public int compare(EmcSupplyDemandBean lhs, EmcSupplyDemandBean rhs) {
                Date date1 = lhs.getCreateDate();
                Date date2 = rhs.getCreateDate();
                return date1.before(date2) ? 1 : (date2.before(date1) ? -1 : 0);
            }
        });
        // A new adapter is built over the whole accumulated list each time, then onLoad scrolls to
        // the new page.
        adapter = new QuerySupplyAndDemandListAdapter(this, mList);
        listView.setAdapter(adapter);
        onLoad();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }

    /**
     * Loads one page of service providers for areaCode and the selected service type, then shows
     * the accumulated list.
     */
    private class getServiceListTask extends AsyncTask<Void, Void, Boolean> {
        List<EmcCooperBean> resultList = new ArrayList<>();
        SVProgressHUD pd = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new SVProgressHUD(QuerySupplyAndDemand.this);
            pd.showWithStatus("加载中", true);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Both counters at zero mark a fresh query, so earlier pages are dropped.
                if (startIndex == 0 && totalCount == 0) {
                    serviceList = new ArrayList<>();
                }
                EmcCooperSelectKey selectKey = new EmcCooperSelectKey();
                selectKey.setAreaCode(areaCode);
                // The "全部" (all) selection clears the range so every service type is returned.
                if (name.equals("全部")) {
                    selectKey.setRange(null);
                } else {
                    selectKey.setRange(screenGoodsCode);
                }
                selectKey.setPageSize(15);
                selectKey.setPageNO(pageNumber);
                // Gets a typed service proxy from the web-service context, with a 10000 timeout
                // argument.
                EmcCooperServiceI serviceI = NaispWsContextEmc.getContext("http://api.example/WebService/request").getManager(EmcCooperServiceI.class, 10000);
                List<EmcCooperBean> resultOne = serviceI.findByKey(selectKey).getList();
                resultList = resultOne;
            } catch (Exception e) {
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (pd != null) {
                pd.dismiss();
            }
            if (aBoolean) {
                // Same counter update as GetData: startIndex accumulates and totalCount holds this
                // page's size.
                startIndex = startIndex + resultList.size();
                totalCount = resultList.size();
                serviceList.addAll(resultList);
                // An empty list after the append means nothing was found at all; the empty tip
                // replaces the list only on page 1.
                if (serviceList.size() == 0) {
                    UIUtil.showMsg(QuerySupplyAndDemand.this, "没有信息");
                    if (pageNumber == 1) {
                        findViewById(R.id.addTipInfonjq).setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                    onLoad();
                } else {
                    // The adapter gets the current position from preferences so each provider can
                    // be placed relative to the user.
                    serveceAdapter = new QuerySuppleAnServiceAdapter(QuerySupplyAndDemand.this, serviceList);
                    serveceAdapter.setMyPoint(new com.baidu.mapapi.model.LatLng(Double.valueOf(shaInterface.getPres("nowLat")), Double.valueOf(shaInterface.getPres("nowLon"))));
                    listView.setAdapter(serveceAdapter);
                    findViewById(R.id.addTipInfonjq).setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    onLoad();
                }
            } else {
                // On failure the counters and list are left as they were, and the page number
                // steps back to the last loaded page.
                if (pageNumber > 1) {
                    pageNumber = pageNumber - 1;
                }
                listView.stopRefresh();
                listView.stopLoadMore();
                UIUtil.showMsg(QuerySupplyAndDemand.this, "连接服务器失败", true);
            }


        }
    }


    //初始化筛选弹出框中找服务的种类
    private void initPopServiceKinds() {

        // Converts each dictionary entry into a grid entry: tag name as label, numeric code as
        // text, and the same guid.
        List<ArgkindsBean> arBeans = new ArrayList<>();
        for (int i = 0; i < findServiceList.size(); i++) {
            ArgkindsBean argkindsBean = new ArgkindsBean();
            argkindsBean.setKindsName(findServiceList.get(i).getTagName());
            argkindsBean.setKindsCode("" + findServiceList.get(i).getCode());
            argkindsBean.setGuid(findServiceList.get(i).getGuid());
            arBeans.add(argkindsBean);
        }
        GridViewAdapter adapter = new GridViewAdapter(this, arBeans);
        gv_gx_type.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the filter screen's reply, request code 1 with RESULT_OK, is handled; a cancel
        // leaves everything as it was.
        if (requestCode == 1) {
            switch (resultCode) {
                case RESULT_OK:
                    id_pop_contaion.setVisibility(View.GONE);
                    form = true;
                    name = data.getStringExtra("surrounding_name");
                    // Choosing "全部" (all) clears the goods code so every type is queried.
                    if (data.getStringExtra("surrounding_name").equals("全部")) {
                        screenGoodsCode = null;
                    } else {
                        screenGoodsCode = data.getStringExtra("surrounding_code");
                    }
                    // The category comes back as text and is parsed into screenGx.
                    screenGx = Integer.parseInt(data.getStringExtra("gxcode"));
                    takeAreaBean = (AreaBean) data.getSerializableExtra("takeAreaBean");
                    areaCode = data.getLongExtra("areaCode", 0L);
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    country = data.getStringExtra("country");
                    // Paging is reset so the reload starts at page 1, and form set to true makes
                    // GetData replace the old rows.
                    totalCount = 0;
                    startIndex = 0;
                    pageNumber = 1;
                    initData();
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION:
                // Only a granted first result counts; anything else shows the settings dialog
                // again.
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (app.isLogin()) {
                        UIUtil.reportCheck(shaInterface, handler, this);

                    }
                } else {
                    showLocationPermissionsDialog();
                }
                break;
        }
    }

    //列表数据和类别数据加载完成的回调
    public interface TaskFinished {
        void executeTaskFinished(List<EmcSupplyDemandBean> mlist);

        void taskGetTypeFinished(List<ArgkindsBean> mlist2);
    }

    //列表的填充和数据的封装帮定
    private class GetData implements TaskFinished {

        @Override
        public void executeTaskFinished(List<EmcSupplyDemandBean> mlist) {
            // null means the request failed: the list is left as it was, the page number steps
            // back to the last loaded page and the refresh or load-more state is stopped.
            if (mlist == null) {
                if (pageNumber > 1) {
                    pageNumber = pageNumber - 1;
                }
                listView.stopRefresh();
                listView.stopLoadMore();
                return;
            }
            // An empty first page shows the empty tip in place of the list and ends loading
            // without touching mList.
            if (pageNumber == 1 && mlist.size() == 0) {
                findViewById(R.id.addTipInfonjq).setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                onLoad();
                return;
            } else {
                findViewById(R.id.addTipInfonjq).setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
            // A filter result or page 1 replaces the rows; form is cleared so later pages append
            // to them.
            if (form || pageNumber == 1) {
                mList.clear();
                form = false;
            }
            // startIndex grows by the page size and totalCount keeps it: a 15-row page 2 after a
            // 15-row page 1 gives 30 and 15.
            startIndex = startIndex + mlist.size();
            totalCount = mlist.size();
            mList.addAll(mlist);
            initListview();
        }

        @Override
        public void taskGetTypeFinished(List<ArgkindsBean> mlist) {
            //更新数据列表
            wordTypeLists.clear();
            // The fetched list replaces the grid data, and its first guid becomes the default
            // goods type.
            wordTypeLists = mlist;
            screenGoodsCode = wordTypeLists.get(0).getGuid();
            initPop();
        }
    }

    /**
     * 在任务中更新界面
     **/
    private class getWorkType extends AsyncTask<Void, Void, List<ArgkindsBean>> {
        private Context mContext;
        private SVProgressHUD pd;
        private List<ArgkindsBean> workTypeList = new ArrayList<ArgkindsBean>();
        private TaskFinished taskFinish;
        /**
         * 0 means the list loaded, 1 that it was null or empty, and 2 that the call threw.
         */
        private int list_state = 0;//列表填充的状态(0 正常 1 没有 2 异常)

        private getWorkType(Context context, TaskFinished taskFinished) {
            this.mContext = context;
            this.taskFinish = taskFinished;
        }

        @Override
        protected void onPreExecute() {
            pd = new SVProgressHUD(mContext);
            pd.showWithStatus("请求中...", true);
            super.onPreExecute();
        }

        @Override
        protected List<ArgkindsBean> doInBackground(Void... params) {
            try {
                IArgkindsService kindService = NaispWsContextEmc.getContext("http://kinds.example:9759/wsController/req").getManager(IArgkindsService.class, 10000);
                ArgkindsBean kindbean = new ArgkindsBean();
                // Asks for kinds with an empty parent code and kind mark 3.
                kindbean.setpCode("");
                kindbean.setKindsMark(3);
                workTypeList = kindService.query(kindbean);
                if (workTypeList == null || workTypeList.size() == 0)
                    list_state = 1;
            } catch (Exception e) {
                // On an exception the result is null and list_state tells onPostExecute to show
                // the failure message.
                list_state = 2;
                return null;
            }
            return workTypeList;
        }

        @Override
        protected void onPostExecute(List<ArgkindsBean> result) {

            if (pd != null)
                pd.dismiss();
            // The callback runs only in state 0, so taskGetTypeFinished receives a non-null,
            // non-empty list and get(0) has an element.
            if (list_state == 0) {
                taskFinish.taskGetTypeFinished(result);
            } else if (list_state == 1)
                UIUtil.showMsg(mContext, "没有获取到商品类别信息");
            else
                UIUtil.showMsg(mContext, "获取商品类别信息失败");


            super.onPostExecute(result);
        }
    }

    /**
     * 筛选条件的格子适配器
     **/
    private class GridViewAdapter extends BaseAdapter {
        private List<ArgkindsBean> workTypeList = new ArrayList<ArgkindsBean>();
        private Context mContext;
        /**
         * One holder per inflated view, added on inflation; recycled views add none.
         */
        private HashSet<ViewHolder> allHolders;


        private LayoutInflater inflater;

        private GridViewAdapter(Context context, List<ArgkindsBean> list) {
            // The initial list is cleared and then replaced by the caller's list, which the
            // adapter shares rather than copies.
            workTypeList.clear();
            this.mContext = context;
            this.workTypeList = list;
            inflater = LayoutInflater.from(context);
            allHolders = new HashSet<>();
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

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.popupwindow_gridview_item, null);
                holder.cb = (CheckBox) convertView.findViewById(R.id.cb_item_need);
                convertView.setTag(holder);
                allHolders.add(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.cb.setText(workTypeList.get(position).getKindsName());
            // A new listener is bound on each call, so a recycled view reports its current
            // position.
            holder.cb.setOnClickListener(new CbListener(position));
            return convertView;
        }

        /**
         * Checks each holder whose checkbox id equals the clicked view's id and sets
         * screenGoodsCode from that position; every other holder is unchecked.
         */
        private void checkSelected(View view, int position) {
            for (ViewHolder holder : allHolders) {
                if (view.getId() == holder.cb.getId()) {
                    holder.cb.setChecked(true);
                    screenGoodsCode = workTypeList.get(position).getGuid();
                } else {
                    holder.cb.setChecked(false);
                }
            }
        }

        class ViewHolder {
            CheckBox cb;
        }


        /**
         * Handles a click on one grid cell, remembering the position it was bound to.
         */
        public class CbListener implements View.OnClickListener {
            private int mPosition;

            public CbListener(int position) {
                mPosition = position;
            }

            @Override
            public void onClick(View v) {
                CheckBox cbBox = (CheckBox) v;
                // Paging starts over before the new category loads.
                startIndex = totalCount = 0;
                pageNumber = 1;
                // Matches the checkbox text against the fixed labels from initPopScreen; buy and
                // sell take their guid from this adapter's list, find-service from wordTypeLists,
                // and other labels start no load.
                if (cbBox.getText().equals("我要买") || cbBox.getText().equals("我要卖")) {
                    screenGx = Integer.parseInt(workTypeList.get(mPosition).getGuid());
                    titleBar.getRightTextView().setVisibility(View.VISIBLE);
                    initData();
                } else if (cbBox.getText().equals("找服务")) {
                    screenGx = Integer.parseInt(wordTypeLists.get(mPosition).getGuid());
                    titleBar.getRightTextView().setVisibility(View.VISIBLE);
                    initData();
                }
                // initData has already read the region fields, so resetting them to nationwide
                // here applies to the next request.
                closePopupWindow();
                province = "empty";
                city = "empty";
                country = "empty";
                areaCode = 0L;
                takeAreaBean = new AreaBean();
                takeAreaBean.setAreaName("全国");
                takeAreaBean.setFullName("全国");

            }

        }
    }


}
