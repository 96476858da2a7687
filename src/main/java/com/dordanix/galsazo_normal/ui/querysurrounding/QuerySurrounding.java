/*
 * Shows a paged list of nearby places of one chosen category around the location stored in the
 * "nowLat" and "nowLon" preferences. Picking a category checkbox resets paging and chooses a data
 * source. The four role categories go through QuerySurroundAsyncTask and come back in GetData,
 * while gas stations (code 99) and banks (code 98) use the map SDK's nearby POI search and come
 * back in poiListener. Both paths add rows to mList, update totalCount and startIndex, rebuild the
 * adapter and call onLoad, which sets the list footer from how full the last page was.
 * Pull-to-refresh, load-more and the filter screen's result rerun the current query, and the
 * category panel and the list container take turns being visible.
 */
package com.dordanix.galsazo_normal.ui.querysurrounding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyvonia.bean.AreaBean;
import com.cyvonia.bean.RoleCode;
import com.cyvonia.galsazo.emc.bean.EmcPositionUserBean;
import com.cyvonia.galsazo.emc.key.EmcPositionUserKey;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.BaseAnimatorSet;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.FlipEnter.FlipVerticalSwingEnter;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.listener.OnBtnClickL;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.NormalDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.QuerySurroundingListAdapter;
import com.dordanix.galsazo_normal.task.QuerySurroundAsyncTask;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.ui.findfarmwork.QueryContionActivity;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.util.UIUtil;
import com.dordanix.galsazo_normal.widget.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 查周边的页面
 *
 */
public class QuerySurrounding extends BaseActivity implements XListView.IXListViewListener, OnClickListener {
    /**
     * Backing rows for whichever adapter is current. Server and POI results both write here, and
     * every new category, refresh or confirmed filter clears it first.
     */
    private List<EmcPositionUserBean> mList = new ArrayList<EmcPositionUserBean>();
    private QuerySurroundingListAdapter adapter;
    /**
     * 用来区分筛选的字段
     */
    private String screenList = "";
    TitleBar titleBar;
    /**
     * 用来区分筛选的有效字段是哪个
     */
    private int screenCode = -2;
    private XListView listView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    //第一次请求的起始位置
    private int startIndex = 0;
    //总共请求过来的数据总量
    private int totalCount = 0;
    private PopupWindow popupWindow;
    /**
     * Static, so one value is shared by every instance of this activity. Each new category,
     * refresh and filter result sets it back to 1, and only server load-more raises it.
     */
    public static int pageNumber = 1;
    private QuerySurroundAsyncTask querySurroundAsyncTask;
    /**
     * Only the first load-more stores the visible row span in showItemsCount; this flag then turns
     * false for good.
     */
    private boolean isFirstComeIn = true;
    private int showItemsCount = 0;
    private boolean form;
    /**
     * Created in initPoiSearch with poiListener attached; every gas station and bank query runs
     * through it.
     */
    private PoiSearch mPoiSearch = null;  //poi检索
    private String surrounding_name;
    /**
     * "empty" marks that no area has come back from the filter screen. While all three hold it,
     * the filter button sends "全国" as the address instead of joining them.
     */
    private String province = "empty", city = "empty", country = "empty";

    /**
     * Stays 0 until the filter screen returns a code. It is sent with every server query and
     * handed to the list adapter.
     */
    private long areaCode;
    /**
     * Null until the filter screen returns one or the filter button builds a whole-country
     * default.
     */
    private AreaBean takeAreaBean;
    /**
     * threeTerm is only forwarded to the filter screen. The other three come back from it on
     * RESULT_OK, and getScreenString clears them whenever a category is picked.
     */
    private String threeTerm = "";
    private String firstLetter = "";
    private String threeTermName = "";
    private String threeTermCode = "";
    private OptsharepreInterface share;
    private MyApp app;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    protected static final int REQUEST_LOCATION_PERMISSION = 102;

    /**
     * initPop binds these to the activity layout and setPopupWindowClickListener rebinds them to
     * the popup's views. getChecked, getCheckNo and getScreenString act on whichever set was bound
     * last, always in this order, and that index order decides the role code.
     */
    private CheckBox cb_nongji, cb_cooperative, cb_dealers, cb_pit, cb_gas_station, cb_bank;

    /**
     * The list container and the category panel are shown in turn: one is GONE whenever the other
     * is VISIBLE.
     */
    private LinearLayout ll_lv_contain;
    private LinearLayout id_pop_contaion;
    /**
     * Handed to reportCheck together with the preferences wrapper.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLocation();
        setContentView(R.layout.querysurrounding_main_list);
        initPoiSearch();
        initParam();
        initTitleNew();
        // init must run before initPop, which hides ll_lv_contain and the title bar's filter text,
        // so both views have to be looked up first.
        init();
        // The adapter receives "first" for the first page of a new category; load-more and a
        // confirmed filter switch it to "other".
        toastShowDistance = "first";
        //弹出的pop
        askLocationPermission();
        initPop();
    }


    private void initParam() {
        share = new OptsharepreInterface(this);
        app = (MyApp) getApplication();
    }

    private void initPoiSearch() {
        // The HUD is shown only for POI categories and is dismissed when poiListener gets a
        // result.
        pb = new SVProgressHUD(this);
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
    }

    private void initTitleNew() {
        titleBar = (TitleBar) findViewById(R.id.title);
        titleBar.setTitle("查周边");
        titleBar.setTitlePosi(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        titleBar.setTitleTextColor(Color.WHITE);
        titleBar.setLeftImage(R.drawable.title_back_organge);
        titleBar.setRightText("筛选");
        titleBar.setRightTextViewStyle();

        titleBar.setLeftButtonClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the category panel the back arrow closes the activity; on the list it returns
                // to the panel. initPop re-checks the box matching screenList, then getCheckNo
                // unchecks all six and sets screenCode to -2, so the panel comes back with nothing
                // chosen.
                if (id_pop_contaion.getVisibility() == View.VISIBLE) {
                    QuerySurrounding.this.finish();
                } else {
                    initPop();
                    getCheckNo();
                    threeTermCode = "";
                    id_pop_contaion.setVisibility(View.VISIBLE);
                }
            }
        });
        // The filter text stays hidden until a server category shows its list.
        titleBar.getRightTextView().setVisibility(View.GONE);
        titleBar.setRightTextClick(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                if (province.equals("empty") && city.equals("empty") && country.equals("empty")) {
                    intent.putExtra("address", "全国");
                } else {
                    intent.putExtra("address", province + city + country);
                }
                intent.putExtra("from", "surroundingKinds");   //从周边点进入经销商、农机、维修点 用来加载 查周边中相关角色的下拉框
                // With no area chosen yet, a whole-country bean is sent so the filter screen
                // always gets one.
                if (takeAreaBean == null) {
                    takeAreaBean = new AreaBean();
                    takeAreaBean.setAreaName("全国");
                    takeAreaBean.setFullName("全国");
                }
                intent.putExtra("takeAreaBean", takeAreaBean);
                intent.putExtra("areaCode", areaCode);
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("country", country);
                intent.putExtra("whitchOne", surrounding_name);
                intent.putExtra("firstLetter", firstLetter);
                intent.putExtra("threeTerm", threeTerm);
                intent.putExtra("threeTermCode", threeTermCode);
                intent.putExtra("threeTermName", threeTermName);
                intent.setClass(QuerySurrounding.this, QueryContionActivity.class);
                // Request code 1 is the only one onActivityResult handles.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initListviewForOther() {
        adapter = new QuerySurroundingListAdapter(QuerySurrounding.this, mList, true);
        // A new adapter is built for every POI page, and the user's point is parsed from the
        // stored coordinates each time. Double.parseDouble requires both preferences to hold
        // numeric strings.
        adapter.setMyPoint(new LatLng(Double.parseDouble(share.getPres("nowLat")), Double.parseDouble(share.getPres("nowLon"))));
        listView.setAdapter(adapter);
    }

    private void initLocation() {
        share = new OptsharepreInterface(this);
    }

    private void initPop() {
        // Switches to the category panel: the list and the filter text are hidden, and the
        // checkboxes are looked up in the activity layout.
        ll_lv_contain.setVisibility(View.GONE);
        titleBar.getRightTextView().setVisibility(View.GONE);

        cb_nongji = (CheckBox) findViewById(R.id.cb_nongji);
        cb_cooperative = (CheckBox) findViewById(R.id.cb_cooperative);
        cb_dealers = (CheckBox) findViewById(R.id.cb_dealers);
        cb_pit = (CheckBox) findViewById(R.id.cb_pit);
        cb_gas_station = (CheckBox) findViewById(R.id.cb_gas_station);
        cb_bank = (CheckBox) findViewById(R.id.cb_bank);
        // State is restored before the listeners are attached. setChecked never fires an
        // OnClickListener, so no query starts here.
        initCheckBoxState();
        cb_nongji.setOnClickListener(this);
        cb_cooperative.setOnClickListener(this);
        cb_dealers.setOnClickListener(this);
        cb_pit.setOnClickListener(this);
        cb_gas_station.setOnClickListener(this);
        cb_bank.setOnClickListener(this);

    }

    private void init() {
        initwidget();
    }

    private void initPopWindow() {
        // While the popup shows, the activity window is dimmed to 0.7 alpha. The dismiss listener
        // sets it back to 1 and nulls popupWindow, so closePopupWindow becomes a no-op afterwards.
        windowManager = getWindowManager();
        params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        View popupWindow_view = getLayoutInflater().inflate(R.layout.querysurrounding_popupwindow_layout, null, false);
        popupWindow = new PopupWindow(popupWindow_view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        /**
         *
         * 弹出窗口以及对应的事件
         */
        setPopupWindowClickListener(popupWindow_view);
        popupWindow.setAnimationStyle(R.style.popupWindowAnimationFade);
        if (!QuerySurrounding.this.isFinishing()) {
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        popupWindow_view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch anywhere on the popup content closes it. Returning false leaves the
                // event unconsumed.
                if (popupWindow != null && popupWindow.isShowing()) {
                    closePopupWindow();
                }
                return false;
            }
        });

    }

    /**
     * 关闭当前popwindow
     */
    private void closePopupWindow() {
        // Null-safe, because many paths call this even when no popup was ever created.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void initwidget() {
        listView = (XListView) findViewById(R.id.xlistView);
        // Both gestures report back through setXListViewListener, to onRefresh and onLoadMore.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);//分页加载
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent();
                // Positions are offset by one, so row 1 maps to mList index 0.
                intent.putExtra("title", (Serializable) mList.get(position - 1));
                // POI rows (98, 99) open the plain detail screen. Role rows also pass the role
                // code, the category name and the type "czb".
                if (screenCode == 98 || screenCode == 99) {
                    intent.setClass(QuerySurrounding.this, SurroundingOtherDetailActivity.class);
                } else {
                    intent.putExtra("shenfen", screenCode);
                    intent.putExtra("whitchOne", surrounding_name);
                    intent.putExtra("type", "czb");
                    intent.setClass(QuerySurrounding.this, surroundingNewDetailActivity.class);
                }
                startActivity(intent);
            }
        });
        ll_lv_contain = (LinearLayout) findViewById(R.id.ll_lv_contain);
        id_pop_contaion = (LinearLayout) findViewById(R.id.id_pop_contaion);
    }

    private void initData() {
        EmcPositionUserKey mKey = new EmcPositionUserKey();
        // Pages hold 15 rows, and the start index is the number of rows already loaded. After two
        // full pages the request sends startIndex 30 and pageNO 3.
        mKey.setPageSize(15);
        mKey.setStartIndex(totalCount);
        mKey.setPageNO(pageNumber);
        mKey.setRange_kilometer(1000);
        mKey.setRoleCode(screenCode);
        mKey.setAreaCode(areaCode);
        // "全部" or an empty letter means no name filter and is sent as "".
        if (firstLetter.equals("全部") || TextUtils.isEmpty(firstLetter)) {
            mKey.setNameIndex("");
        } else {
            mKey.setNameIndex(firstLetter);
        }
        // The third filter field depends on the category name. With nothing chosen, 合作社, 经销商 and
        // 维修点 send "" while 生产厂商/生产厂家 send company type 2. A chosen value sends threeTermCode,
        // which makers parse to an int, with empty giving 0. Any other name sets none of these
        // fields.
        if (threeTermName.equals("全部") || TextUtils.isEmpty(threeTermName)) {
            if (surrounding_name.equals("合作社"))
                mKey.setCooperRange("");
            else if (surrounding_name.equals("生产厂商") || surrounding_name.equals("生产厂家"))
                mKey.setCompanyType(2);
            else if (surrounding_name.equals("经销商"))
                mKey.setBrandGuid("");
            else if (surrounding_name.equals("维修点"))
                mKey.setAuth("");

        } else {
            if (surrounding_name.equals("合作社"))
                mKey.setCooperRange(threeTermCode);
            else if (surrounding_name.equals("生产厂商") || surrounding_name.equals("生产厂家"))
                mKey.setCompanyType(TextUtils.isEmpty(threeTermCode) ? 0 : Integer.parseInt(threeTermCode));
            else if (surrounding_name.equals("经销商"))
                mKey.setBrandGuid(threeTermCode);
            else if (surrounding_name.equals("维修点"))
                mKey.setAuth(threeTermCode);
        }
        mKey.setLat(Double.parseDouble(share.getPres("nowLat")));
        mKey.setLon(Double.parseDouble(share.getPres("nowLon")));
        // The previous task is cancelled before a new one starts, so a quick refresh or category
        // change never leaves two requests running from this field.
        if (querySurroundAsyncTask != null) {
            querySurroundAsyncTask.cancel(true);
            querySurroundAsyncTask = null;
        }
        // GetData receives the rows of this page.
        querySurroundAsyncTask = new QuerySurroundAsyncTask(this, mKey, new GetData());
        querySurroundAsyncTask.execute();
    }

    /**
     * Passed to the adapter constructor in initListview.
     */
    private String toastShowDistance;

    /**
     * Callback handed to QuerySurroundAsyncTask. It merges one page into mList and swaps the
     * category panel for the list.
     */
    private class GetData implements TaskFinished {

        @Override
        public void executeTaskFinished(List<EmcPositionUserBean> result) {

            // form is set when the filter screen is confirmed. The first result after that replaces
            // the list instead of being appended to the rows of the old query.
            if (form) {
                mList.clear();
                form = false;
            }
            // An empty first page shows the tip view instead of the list and leaves the counters
            // and the footer unchanged.
            if (pageNumber == 1 && result.size() == 0) {
                findViewById(R.id.addTipInfonjq).setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                findViewById(R.id.addTipInfonjq).setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // totalCount adds up across pages, while startIndex holds only this page's size,
                // for the footer and the scroll. Pages of 15 and 6 give a totalCount of 21 and a
                // startIndex of 6.
                totalCount = totalCount + result.size();
                startIndex = result.size();
                // A first page replaces earlier rows; later pages are appended.
                if (pageNumber == 1) {
                    mList.clear();
                }
                mList.addAll(result);
                initListview();
                closePopupWindow();
                ll_lv_contain.setVisibility(View.VISIBLE);
                titleBar.getRightTextView().setVisibility(View.VISIBLE);
                id_pop_contaion.setVisibility(View.GONE);
            }
        }

    }

    private void initListview() {
        // A fresh adapter is built over the whole mList each time, so onLoad has to restore the
        // position.
        adapter = new QuerySurroundingListAdapter(QuerySurrounding.this, mList,
                toastShowDistance, areaCode);
        listView.setAdapter(adapter);
        onLoad();
    }

    /**
     * 初始化加载页面
     */
    private void onLoad() {
        // A new adapter resets the scroll, so the list jumps near the newest page. With 21 and 6
        // this selects 15.
        listView.setSelection(totalCount - startIndex);
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtil.getTimeStamp(new Date(), "MM/dd HH:mm:ss"));
        setFootHintText();
    }

    @Override
    public void onRefresh() {
        // A refresh starts over, and for POI categories totalCount / 15 is page index 0 here.
        startIndex = 0;
        totalCount = 0;
        pageNumber = 1;
        mList.clear();
        if (screenCode == 99) {
            baiduPoiSearch("加油站", totalCount / 15);
        } else if (screenCode == 98) {
            baiduPoiSearch("银行", totalCount / 15);
        } else {
            initData();
        }
        // This is a provisional footer state; onLoad sets the real one from the size of the
        // returned page.
        listView.setListFooteState(XListView.ListFooteState.nomal);
        listView.showNoData();
    }

    public void setFootHintText() {
        // 0 rows in the last page gives noData. A partial page such as 6 (6 % 15 != 0) gives
        // noMoreData. A full 15 keeps the footer normal, because more rows may exist.
        if (startIndex == 0) {
            listView.setListFooteState(XListView.ListFooteState.noData);
        } else if (startIndex % 15 != 0) {
            listView.setListFooteState(XListView.ListFooteState.noMoreData);
        } else {
            listView.setListFooteState(XListView.ListFooteState.nomal);//有更多数据
        }
        listView.showNoData();
    }

    @Override
    public void onLoadMore() {

        if (isFirstComeIn) {
            showItemsCount = listView.getLastVisiblePosition() - listView.getFirstVisiblePosition() - 1;
            isFirstComeIn = false;
        }
        // More is fetched only after full pages. A totalCount of 21 stops here with a toast, while
        // 30 goes on.
        if (totalCount == 0 || totalCount % 15 != 0) {
            UIUtil.showMsg(this, "没有更多", true);
            onLoad();
        } else {
            //加载更多分页的话 代表是下一页
            if (screenCode == 99) {
                baiduPoiSearch("加油站", totalCount / 15);
            } else if (screenCode == 98) {
                baiduPoiSearch("银行", totalCount / 15);
            } else {
                pageNumber++;
                initData();
                // Pages after the first get "other" for the adapter.
                toastShowDistance = "other";
            }
        }
    }

    /**
     * 从弹出窗口得到相应点击事件
     *
     * @param root
     */
    private void setPopupWindowClickListener(View root) {
        // Same steps as initPop, but on the popup's views, so the fields then point at the popup
        // checkboxes.
        cb_nongji = (CheckBox) root.findViewById(R.id.cb_nongji);
        cb_cooperative = (CheckBox) root.findViewById(R.id.cb_cooperative);
        cb_dealers = (CheckBox) root.findViewById(R.id.cb_dealers);
        cb_pit = (CheckBox) root.findViewById(R.id.cb_pit);
        cb_gas_station = (CheckBox) root.findViewById(R.id.cb_gas_station);
        cb_bank = (CheckBox) root.findViewById(R.id.cb_bank);
        initCheckBoxState();
        cb_nongji.setOnClickListener(this);
        cb_cooperative.setOnClickListener(this);
        cb_dealers.setOnClickListener(this);
        cb_pit.setOnClickListener(this);
        cb_gas_station.setOnClickListener(this);
        cb_bank.setOnClickListener(this);

    }

    /**
     * 得到对应的角色
     *
     * @param view
     */
    private void getChecked(View view) {
        //初始化所有的checkbox复选框
        CheckBox[] cbLists = new CheckBox[]{cb_nongji, cb_cooperative, cb_dealers, cb_pit, cb_gas_station, cb_bank};
        //传递过来视图控件
        //根据复选框的id,和传递过来的控件id一样的话，即代表点击了哪个角色
        for (int i = 0; i < cbLists.length; i++) {
            // Single choice: the clicked box is checked and the other five unchecked. A click
            // toggles a box before onClick runs, so this keeps a re-clicked box checked instead of
            // unchecked.
            if (cbLists[i].getId() == view.getId()) {
                cbLists[i].setChecked(true);
            } else {
                cbLists[i].setChecked(false);
            }
        }
    }

    /**
     * 得到未选择
     */
    private void getCheckNo() {
        //初始化所有的checkbox复选框
        CheckBox[] cbLists = new CheckBox[]{cb_nongji, cb_cooperative, cb_dealers, cb_pit, cb_gas_station, cb_bank};
        // -2 is the no-category value that showListview rejects with a toast.
        screenCode = -2;
        for (int i = 0; i < cbLists.length; i++) {
            cbLists[i].setChecked(false);
        }
    }


    /**
     * 得到筛选的条件。并给予角色相对应的代号
     */
    private void getScreenString() {
        //初始化所有的checkbox复选框
        CheckBox[] cbLists = new CheckBox[]{cb_nongji, cb_cooperative, cb_dealers, cb_pit, cb_gas_station, cb_bank};
        // Indices 0 to 3 map to the Factory, Cooper, Dealer and Repair role codes, 4 to 99 (gas
        // station) and 5 to 98 (bank). If no box is checked, screenCode and surrounding_name keep
        // their old values.
        for (int i = 0; i < cbLists.length; i++) {
            if (cbLists[i].isChecked()) {
                screenList = cbLists[i].getText().toString();
                if (i == 0) {
                    screenCode = (RoleCode.Factory.getCode());
                    surrounding_name = "生产厂家";
                } else if (i == 1) {
                    screenCode = (RoleCode.Cooper.getCode());
                    surrounding_name = "合作社";
                } else if (i == 2) {
                    screenCode = (RoleCode.Dealer.getCode());
                    surrounding_name = "经销商";
                } else if (i == 3) {
                    screenCode = (RoleCode.Repair.getCode());
                    surrounding_name = "维修点";
                } else if (i == 4) {
                    screenCode = 99;
                    surrounding_name = "加油站";
                } else {
                    screenCode = 98;
                    surrounding_name = "银行";
                }
            }
            // These resets run for every box, checked or not, so filter values, paging and the
            // list are always cleared. areaCode and the province, city and country strings are not
            // cleared, so a chosen area carries over to the next category.
            threeTermCode = "";
            threeTermName = "";
            firstLetter = "";
            startIndex = 0;
            totalCount = 0;
            pageNumber = 1;
            toastShowDistance = "first";
            mList.clear();
        }
    }

    private void initCheckBoxState() {
        // Only checks the matching box; it never unchecks the others.
        if (screenList.equals("生产厂商")) {
            cb_nongji.setChecked(true);
        } else if (screenList.equals("合作社")) {
            cb_cooperative.setChecked(true);
        } else if (screenList.equals("经销商")) {
            cb_dealers.setChecked(true);
        } else if (screenList.equals("维修点")) {
            cb_pit.setChecked(true);
        } else if (screenList.equals("加油站")) {
            cb_gas_station.setChecked(true);
        } else if (screenList.equals("银行")) {
            cb_bank.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Visible rows are cleared at once. The size check also guarantees that the adapter
        // exists, since rows only ever arrive together with a new adapter.
        if (mList.size() > 0) {
            mList.clear();
            adapter.notifyDataSetChanged();
        }
        startIndex = 0;
        totalCount = 0;
        pageNumber = 1;
        getChecked(view); // 从popupwindow中获得checkedbox被点击的状态，选中的信息
        closePopupWindow();
        ll_lv_contain.setVisibility(View.VISIBLE);
        titleBar.getRightTextView().setVisibility(View.VISIBLE);
        id_pop_contaion.setVisibility(View.GONE);
        showListview();
    }

    //向广大群体展示listview
    private void showListview() {
        getScreenString();
        if (screenCode == -2) {
            UIUtil.showMsg(this, "暂无信息", true);
        } else if (screenCode == 99) {
            // POI categories show the HUD and hide the filter text, because the filter screen is
            // only offered for server categories.
            pb.showWithStatus("加载中", true);
            totalCount = 0;
            mList.clear();
            titleBar.getRightTextView().setVisibility(View.GONE);
            baiduPoiSearch("加油站", totalCount / 15);
        } else if (screenCode == 98) {
            pb.showWithStatus("加载中", true);
            totalCount = 0;
            mList.clear();
            titleBar.getRightTextView().setVisibility(View.GONE);
            baiduPoiSearch("银行", totalCount / 15);
        } else {
            titleBar.getRightTextView().setVisibility(View.VISIBLE);
            initData();
        }
    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        // Every result first dismisses the HUD, whatever the outcome.
        public void onGetPoiResult(PoiResult result) {
            if (pb != null) {
                pb.dismiss();
            }

            // A null result or RESULT_NOT_FOUND shows a toast and returns without touching the
            // list, the counters or the footer.
            if (result == null
                    || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                if (result == null) {
                    Toast.makeText(QuerySurrounding.this, "未找到结果", Toast.LENGTH_LONG)
                            .show();
                    return;
                } else {
                    // Concatenating with "" shows the enum constant's name.
                    Toast.makeText(QuerySurrounding.this, "" + result.error,
                            Toast.LENGTH_LONG).show();

                }
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                if (result != null) {
                    List<PoiInfo> listsPoiInfos = result.getAllPoi();
                    // POI rows are appended, and totalCount grows by the page size so that
                    // load-more can work out the next page. An empty page adds no rows.
                    if (listsPoiInfos.size() > 0) {
                        for (PoiInfo sPoiInfo : listsPoiInfos) {
                            // Each POI becomes a row bean. Missing name, address or phone become
                            // "-", and the logo is always "---".
                            EmcPositionUserBean temp = new EmcPositionUserBean();
                            temp.setName(sPoiInfo.name == null ? "-" : sPoiInfo.name);
                            temp.setAddress(sPoiInfo.address == null ? "-" : sPoiInfo.address);
                            temp.setLat(sPoiInfo.location.latitude);
                            temp.setLon(sPoiInfo.location.longitude);
                            temp.setMobileNumber(sPoiInfo.phoneNum == null ? "-" : sPoiInfo.phoneNum);
                            temp.setLogo("---");
                            mList.add(temp);
                        }
                        totalCount = totalCount + listsPoiInfos.size();
                        initListviewForOther();
                    }
                    // Set even for an empty page, so 0 rows leads onLoad to the noData footer.
                    startIndex = listsPoiInfos.size();
                    onLoad();

                }

            } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表

                Toast.makeText(QuerySurrounding.this, "未找到结果2", Toast.LENGTH_LONG)
                        .show();
            } else {
                // Any other error code shows a toast and leaves the list as it is.
                Toast.makeText(QuerySurrounding.this, "未找到结果3", Toast.LENGTH_LONG).show();
            }

        }

        // Only nearby searches are started in this activity; these callbacks do nothing.
        public void onGetPoiDetailResult(PoiDetailResult result) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };
    private SVProgressHUD pb;

    /**
     * Switches to the list view and hides the filter text, then asks for 15 places per page
     * matching the keyword within 20000 m of the stored location. The results arrive
     * asynchronously in poiListener.
     */
    private void baiduPoiSearch(String PoiString, int currentPage) {


        closePopupWindow();
        ll_lv_contain.setVisibility(View.VISIBLE);
        titleBar.getRightTextView().setVisibility(View.GONE);
        id_pop_contaion.setVisibility(View.GONE);

        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.keyword(PoiString);
        option.location(new LatLng(Double.parseDouble(share.getPres("nowLat")), Double.parseDouble(share.getPres("nowLon"))));
        option.pageCapacity(15);
        option.pageNum(currentPage);
        option.radius(20000);// 检索半径，单位是米
        mPoiSearch.searchNearby(option);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 得到从其他地方返回的结果码和数据
        switch (requestCode) {
            case 1:
                // Set for any result of request 1, including a cancel.
                toastShowDistance = "other";
                // form is set only when the filter screen was confirmed.
                switch (resultCode) {
                    case RESULT_OK:
                        // form makes GetData clear the old rows when the first page of the
                        // filtered query arrives.
                        form = true;
                        areaCode = data.getLongExtra("areaCode", 0);
                        takeAreaBean = (AreaBean) data.getSerializableExtra("takeAreaBean");
                        province = data.getStringExtra("province");
                        city = data.getStringExtra("city");
                        country = data.getStringExtra("country");

                        firstLetter = data.getStringExtra("firstLetter");
                        threeTermName = data.getStringExtra("threeTermName");
                        threeTermCode = data.getStringExtra("threeTermCode");
                        // The filtered query starts again from the first page.
                        startIndex = 0;
                        totalCount = 0;
                        pageNumber = 1;
                        if (screenCode == 99) {
                            baiduPoiSearch("加油站", totalCount / 15);
                        } else if (screenCode == 98) {
                            baiduPoiSearch("银行", totalCount / 15);
                        } else {
                            initData();
                        }
                        break;
                    // Cancelling keeps the current list and filters.
                    case RESULT_CANCELED:  // 点击了取消
                        break;
                }
                break;
        }
    }

    /**
     * 询问位置权限
     */
    private void askLocationPermission() {
        // Below Android 6.0 no runtime prompt exists, so logged-in users go straight to
        // reportCheck.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasLocationPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                // The system prompt is requested; a denial leads to the settings dialog in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            } else {
                if (app.isLogin())
                    com.dordanix.galsazo.modulepackage.base.UIUtil.reportCheck(share, handler, QuerySurrounding.this);
            }
        } else {
            if (app.isLogin())
                com.dordanix.galsazo.modulepackage.base.UIUtil.reportCheck(share, handler, QuerySurrounding.this);
        }
    }

    /**
     * 用户设置位置开关提示
     */
    private void showLocationPermissionsDialog() {
        BaseAnimatorSet bas_in = new FlipVerticalSwingEnter();
        // Two-button dialog shown after the location permission is denied.
        final NormalDialog dialog = new NormalDialog(this)
                .style(1)
                .title("提示")
                .content("由于您已经关闭位置权限，农机直通车部分功能将会出现异常，是否打开定位权限？")
                .btnText("取消", "去设置");
        dialog.showAnim(bas_in);
        dialog.show();
        // Not cancellable, so only one of its two buttons closes it.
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
                        // Opens this app's system details page, where the permission can be turned
                        // on.
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null); //注意就是"package",不用改成自己的包名
                        intent.setData(uri);
                        QuerySurrounding.this.startActivity(intent);
                    }
                });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION:
                // An empty grantResults, as when the prompt is interrupted, is treated as a
                // denial.
                if (grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showLocationPermissionsDialog();
                } else {
                    if (app.isLogin())
                        com.dordanix.galsazo.modulepackage.base.UIUtil.reportCheck(share, handler, QuerySurrounding.this);
                }
                break;
        }
    }

    /**
     * Result callback type that GetData implements and that is passed to the
     * QuerySurroundAsyncTask constructor.
     */
    public interface TaskFinished {
        public void executeTaskFinished(List<EmcPositionUserBean> result);
    }
}
