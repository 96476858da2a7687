/*
 * Shows a paged list of drivers near a saved position, fetched 15 per page by a
 * FindMachinistAsyncTask. The query key holds location, area, machine type and service filters.
 * onCreate reads the stored coordinates, asks for location permission and starts the first query.
 * Each result comes back through GetData, which fills mList and rebuilds the adapter.
 * Pull-to-refresh, load-more and the filter screen's result each reset or advance the static
 * pageNumber and call initData again. totalCount, the size of the last non-empty page, decides
 * whether another page may exist and which footer state is shown.
 */
package com.dordanix.galsazo_normal.ui.findmachinist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.cyvonia.bean.AreaBean;
import com.cyvonia.bean.RoleCode;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.BaseAnimatorSet;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.FlipEnter.FlipVerticalSwingEnter;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.listener.OnBtnClickL;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.NormalDialog;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.FindMachinistListAdapter;
import com.dordanix.galsazo_normal.task.FindMachinistAsyncTask;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.ui.findfarmwork.QueryContionActivity;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.widget.XListView;
import com.galsazo.lc.intf.bean.LcPositionUserBean;
import com.galsazo.lc.intf.key.LcPositionUserKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the XListView's refresh and load-more listener. Its own onClick handles the ivDeleteText
 * image.
 */
public class FindMachinist extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener {

    /**
     * This is static, so its value outlives this activity. onCreate, onRefresh and a filter result
     * reset it to 1.
     */
    public static int pageNumber = 1;

    /**
     * Running count of rows added since the last reset. Together with totalCount it tells onLoad
     * where the newest page begins.
     */
    private long startIndex = 0;
    /**
     * Size of the last non-empty page, or 0 after a reset or an empty later page. Only a nonzero
     * multiple of 15 lets onLoadMore request another page.
     */
    private int totalCount = 0;

    /**
     * Set when a filter result arrives, so the next query result clears mList before anything is
     * added.
     */
    private boolean form;
    private boolean isFirstComeIn = true;
    /**
     * Matched in onRequestPermissionsResult to tell this request apart.
     */
    protected static final int REQUEST_LOCATION_PERMISSION = 102;// 位置信息权限
    /**
     * One key object is reused for every query. initData overwrites every field it sets before
     * each run.
     */
    private LcPositionUserKey mKey = new LcPositionUserKey();

    /**
     * "empty" means no region chosen. When all three hold it, the filter screen is sent "全国" as
     * the address.
     */
    private String province = "empty";
    private String city = "empty";
    private String country = "empty";

    private MyApp app;
    private AreaBean takeAreaBean;
    private long areaCode;
    /**
     * These labels and codes go to the filter screen and are replaced by whatever it returns.
     */
    private String modleRangName = "农机类型";
    private String modleRangcode;
    private String serviceRangName = "服务范围";
    private String serviceRangcode;
    private String serviceRangCodeZwzl;
    private ImageView btnFind;
    private List<LcPositionUserBean> mList;
    private XListView listView;
    private FindMachinistListAdapter adapter;

    /**
     * Built from the coordinates saved in preferences, not from a live location fix.
     */
    private BDLocation locBean = null;
    private double lat;// 纬度
    private double lon;// 经度
    /**
     * Static, so other code can read it. initLocation sets it and opening the filter screen clears
     * it.
     */
    public static boolean flag = false;
    private FindMachinistAsyncTask findMachinistAsyncTask;
    private OptsharepreInterface share;
    private String toastShowDistance;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.findmachinist_main_list);
        share = new OptsharepreInterface(this);
        // Passed to the adapter. It stays "first" until a load-more or a filter result sets it to
        // "other".
        toastShowDistance = "first";// 定义toast的标识
        initParam();
        initLocation();
        askLocationPermission();
        // Needed because the static page number can still hold the last page reached by an earlier
        // instance.
        pageNumber = 1;
        init();
    }

    private void initParam() {
        app = (MyApp) getApplication();
        locBean = new BDLocation();
        // Double.parseDouble throws if the stored string is null or not numeric, so both "nowLat"
        // and "nowLon" must be saved before this screen opens.
        lat = Double.parseDouble(share.getPres("nowLat"));
        lon = Double.parseDouble(share.getPres("nowLon"));
        locBean.setLatitude(lat);
        locBean.setLongitude(lon);
    }

    private void initLocation() {
        flag = true;
    }

    /**
     * 初始化View
     */
    private void init() {
        initTitleNew();
        initwidget();
        initData();
    }

    private void initData() {
        mKey.setLat(lat);
        mKey.setLon(lon);
        mKey.setAreaCode(areaCode);
        // The range is fixed at 2000 km. The page size of 15 must match the 15 used in onLoadMore
        // and setFootHintText, or paging stops early or runs on.
        mKey.setRange_kilometer(2000d);
        mKey.setPageSize(15);// 默认每页15条
        mKey.setPageNO(pageNumber);
        mKey.setKindsCar(modleRangcode);
        mKey.setCropType(serviceRangCodeZwzl);
        mKey.setWorkType(serviceRangcode);
        mKey.setRoleCode(RoleCode.Driver.getCode());
        // cancel(true) asks any query still running to stop before a new task replaces it.
        if (findMachinistAsyncTask != null) {
            findMachinistAsyncTask.cancel(true);
            findMachinistAsyncTask = null;
        }
        findMachinistAsyncTask = new FindMachinistAsyncTask(this, mKey, new GetData());
        findMachinistAsyncTask.execute();
    }

    private void initTitleNew() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("找机手");
        titleBar.setTitlePosi(Gravity.CENTER);
        titleBar.setTitleTextColor(Color.WHITE);
        titleBar.setLeftImage(R.drawable.title_back_organge);
        titleBar.setRightText("筛选");
        titleBar.setRightTextViewStyle();
        // 设置返回键监听
        titleBar.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 设置筛选键
        titleBar.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = false;
                Intent intent = new Intent();
                // Uses String.equals on the fields, so a null province, city or country returned
                // by the filter screen would throw here.
                if (province.equals("empty") && city.equals("empty") && country.equals("empty")) {
                    intent.putExtra("address", "全国");
                } else {
                    intent.putExtra("address", province + city + country);
                }
                intent.putExtra("module_name", modleRangName);
                intent.putExtra("module_code", modleRangcode);
                intent.putExtra("service_name", serviceRangName);
                intent.putExtra("service_code", serviceRangcode);
                intent.putExtra("service_code_zwzl", serviceRangCodeZwzl);

                // A nationwide default is created only once and kept, so later openings send the
                // same bean.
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
                intent.putExtra("from", "findMachinist");// 跳转的类判断
                intent.setClass(FindMachinist.this, QueryContionActivity.class);
                // Request code 1 is the case handled in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initTitle() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("找机手");
        // 设置返回键监听
        titleBar.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initwidget() {
        mList = new ArrayList<LcPositionUserBean>();
        listView = (XListView) findViewById(R.id.xlistView);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表头部占一个位置
                LcPositionUserBean bean = mList.get(position - 1);
                Intent intent = new Intent();
                intent.setClass(FindMachinist.this, FindMachinistInfo.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
            }

        });
        btnFind = (ImageView) findViewById(R.id.ivDeleteText);
        btnFind.setOnClickListener(this);
    }

    /**
     * 初始化ListView
     */
    private void initListview() {
        // A new adapter is built on every non-empty result, so it picks up the current
        // toastShowDistance and areaCode. onLoad then repositions the list and updates the footer.
        adapter = new FindMachinistListAdapter(this, mList, toastShowDistance, areaCode);
        listView.setAdapter(adapter);
        onLoad();
    }

    public interface TaskFinished {
        public void executeTaskFinished(List<LcPositionUserBean> result);
    }

    private class GetData implements TaskFinished {
        @Override
        public void executeTaskFinished(List<LcPositionUserBean> result) {
            // Clears here, not when the filter returns, so the old rows stay visible until the new
            // result arrives.
            if (form) {
                mList.clear();
                form = false;
            }

            // An empty first page shows the tip and hides the list. An empty later page leaves the
            // list as it was and ends paging.
            if (pageNumber == 1 && result.size() == 0) {
                findViewById(R.id.addTipInfonjq).setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                onLoad();
            } else if (result.size() == 0) {
                // With totalCount at 0, onLoadMore reports no more and the footer shows noData.
                totalCount = 0;
                onLoad();
            } else {
                findViewById(R.id.addTipInfonjq).setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // Example: a page of 15 and then a page of 7 give startIndex 15 and then 22, with
                // totalCount 7. onLoad then selects 22 - 7 = 15, the first new row.
                startIndex = startIndex + result.size();
                totalCount = result.size();
                // Page 1 replaces the list, while later pages append to it.
                if (pageNumber == 1) {
                    mList.clear();
                }
                mList.addAll(result);
                initListview();
            }
        }
    }


    /**
     * 请求位置信息权限
     */
    private void askLocationPermission() {
        // Below Android 6.0, permissions are granted at install, so reporting starts at once for a
        // logged-in user.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reporting starts only when the permission is already granted. Otherwise it waits for
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                // When the system would show a rationale, the settings dialog is shown instead
                // of a permission request.
                if (shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                    showLocationPermissionsDialog();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, REQUEST_LOCATION_PERMISSION);
                }
            } else {
                if (app.isLogin()) {
                    //初始化上报模块
                    UIUtil.reportCheck(share, handler, this);

                }
            }
        } else {
            if (app.isLogin()) {
                //初始化上报模块
                UIUtil.reportCheck(share, handler, this);

            }
        }
    }

    /**
     * 显示设置位置权限的提示框
     */
    private void showLocationPermissionsDialog() {
        final BaseAnimatorSet bas_in = new FlipVerticalSwingEnter();
        final NormalDialog dialog = new NormalDialog(this);
        dialog.style(1)
                .title("提示")
                .content("由于您已经关闭位置权限，农机直通车部分功能将会出现异常，是否打开定位权限？")
                .btnText("取消", "去设置");
        dialog.showAnim(bas_in);
        dialog.show();
        // The dialog can be closed only through its two buttons.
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
                        // Opens this app's system settings page, so the user can turn location
                        // permission back on.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
    }

    /*
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resets paging so the query starts again from page 1.
        startIndex = 0;
        totalCount = 0;
        pageNumber = 1;

        // Empties the list at once, while initData only starts the asynchronous fetch.
        mList.clear();
        /** 初始化数据 */
        initData();
        listView.setListFooteState((XListView.ListFooteState.nomal));
        listView.showNoData();
    }

    @Override
    public void onLoadMore() {
        toastShowDistance = "other";
        if (isFirstComeIn) {
            isFirstComeIn = false;
        }
        // Example: a last page of 15 moves to page 2. A last page of 7, or 0, shows "没有更多" and
        // stops the loading spinner.
        if (totalCount != 0 && totalCount % 15 == 0) {
            pageNumber++;

            /** 初始化数据 */
            initData();
        } else {

            UIUtil.showMsg(this, "没有更多");
            onLoad();
        }
    }

    private void onLoad() {
        /** 定位到新加载数据的起始位置 */
        listView.setSelection((int) startIndex - totalCount);
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtil.getTimeStamp(new Date(), "MM/dd HH:mm:ss"));
        setFootHintText();
    }

    public void setFootHintText() {
        // The footer shows noData for 0, noMoreData for a short page, and the normal state for a
        // full page of 15.
        if (totalCount == 0) {
            listView.setListFooteState(XListView.ListFooteState.noData);
        } else if (totalCount % 15 != 0) {
            listView.setListFooteState(XListView.ListFooteState.noMoreData);
        } else {
            listView.setListFooteState(XListView.ListFooteState.nomal);
        }
        listView.showNoData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled filter screen leaves every filter and the list
        // unchanged.
        if (resultCode == -1) {
            form = true;
            toastShowDistance = "other";
            switch (requestCode) {
                case 1:
                    // 筛选条件
                    areaCode = data.getLongExtra("areaCode", 0);
                    takeAreaBean = (AreaBean) data.getSerializableExtra("takeAreaBean");
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    country = data.getStringExtra("country");
                    modleRangName = data.getStringExtra("module_name");
                    modleRangcode = data.getStringExtra("module_code");
                    serviceRangcode = data.getStringExtra("service_code");
                    serviceRangCodeZwzl = data.getStringExtra("service_code_zwzl");
                    serviceRangName = data.getStringExtra("service_name");
                    // A new filter starts paging again from page 1. form makes the result replace
                    // the current rows.
                    startIndex = 0;
                    totalCount = 0;
                    pageNumber = 1;
                    initData();
                    break;
                default:
                    break;
            }
        }
    }

    /*
     * 实现返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean rs = false;
        // Back always finishes this screen and returns true to consume the key. Other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            rs = true;
        } else {
            rs = super.onKeyDown(keyCode, event);
        }
        return rs;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION:
                // An interrupted request can deliver an empty grantResults. It is treated like a
                // denial and shows the settings dialog.
                if (grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showLocationPermissionsDialog();
                } else {
                    // Once permission is granted, reporting starts only for a logged-in user, as
                    // it does in askLocationPermission.
                    if (app.isLogin()) {
                        //初始化上报模块
                        UIUtil.reportCheck(share, handler, this);
                    }
                }
                break;

        }
    }
}
