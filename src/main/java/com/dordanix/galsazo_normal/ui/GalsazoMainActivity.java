/*
 * Builds a four-tab main screen and prepares app state on launch. prepare() loads sizes, colors
 * and titles, then makes one TabItem per tab (home, post, find, mine), each with its own activity
 * intent. It stores them in mItems keyed by title, and the overridden hooks serve keys, items and
 * intents from that map. whenTabChanged restyles the tab views by matching their text against
 * those keys. onCreate may offer to uninstall when a given package is present, clears saved
 * weather-city preferences once under a version check, and restores login and push tags from
 * shared preferences. Last, it asks for fine location permission and starts WeatherService once
 * the permission is held.
 */
package com.dordanix.galsazo_normal.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.cyvonia.bean.TRole;
import com.cyvonia.bean.Tuser;
import com.cyvonia.ui.widget.TabHostActivity;
import com.cyvonia.ui.widget.TabItem;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.CheckStateInterface;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.BaseAnimatorSet;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.FlipEnter.FlipVerticalSwingEnter;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.listener.OnBtnClickL;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.NormalDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.CustomDialog;
import com.dordanix.galsazo.modulepackage.util.Config;
import com.dordanix.galsazo.modulepackage.weather.service.WeatherService;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.mine.NewMineActivity;
import com.dordanix.galsazo_normal.util.UIUtil;

import java.util.LinkedHashMap;
import java.util.Set;

public class GalsazoMainActivity extends TabHostActivity {
    /**
     * Pixel sizes from UIUtil.floatToDP for 8 and 1, set in prepare(); used as the vertical and
     * horizontal padding of every tab label.
     */
    int maginTop;
    int maginRight;
    private LinkedHashMap<String, TabItem> mItems;
    private TabWidget tabWidget;
    /**
     * Stay -1 until prepare() reads the two color resources; the tab styling methods use them.
     */
    private int TAB_NORMAL_COLOR = -1;
    private int TAB_CURRENT_COLOR = -1;
    private String str_TAB_HOME;
    private String str_TAB_POST;
    private String str_TAB_FIND;
    private String str_TAB_ABOUT;
    private Context context = this;
    private OptsharepreInterface sharePre;
    /**
     * Must equal WeatherService's fully qualified class name. The running check matches this
     * string, while startService uses the class itself, so a mismatch would start the service on
     * every pass.
     */
    private final String WeatherServiceName = "com.dordanix.galsazo.modulepackage.weather.service.WeatherService";
    /**
     * Tab position last read from the launching intent's "index" extra.
     */
    private int index = 0;
    /**
     * Static, so it lasts for the whole process rather than one activity instance. The uninstall
     * prompt is therefore shown at most once per process, even across activity recreation.
     */
    private static boolean first = false;

    @Override
    protected void prepare() {
        maginTop = UIUtil.floatToDP(context, 8.0F);
        maginRight = UIUtil.floatToDP(context, 1.0F);
        TAB_NORMAL_COLOR = getResources().getColor(R.color.strokeColor);
        TAB_CURRENT_COLOR = getResources().getColor(R.color.main_tabhost_button_select_color);
        str_TAB_HOME = getResources().getString(R.string.tabBtnHome);
        str_TAB_POST = getResources().getString(R.string.tabBtnPost);
        str_TAB_ABOUT = getResources().getString(R.string.tabBtnAbout);
        str_TAB_FIND = getResources().getString(R.string.tabBtnFind);
        // ----------------------------------------------------------------
        Intent postIntent = new Intent(this,PostActivity.class);
        // Every tab intent carries FLAG_ACTIVITY_CLEAR_TOP.
        postIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TabItem post = new TabItem(str_TAB_POST, R.drawable.nav_fb_kong,
                R.drawable.nav_fb_shi, R.drawable.bg_btm_normal,postIntent);
        // ----------------------------------------------------------------
        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TabItem home = new TabItem(str_TAB_HOME, R.drawable.nav_home_kong,
                R.drawable.nav_home_shi, R.drawable.bg_btm_normal,homeIntent);
        // ----------------------------------------------------------------
        Intent findIntent = new Intent(this,FindActivity.class);
        findIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TabItem find = new TabItem(str_TAB_FIND, R.drawable.nav_fx_kong,
                R.drawable.nav_fx_shi, R.drawable.bg_btm_normal,findIntent);
        // ----------------------------------------------------------------
        Intent aboutIntent = new Intent(this,NewMineActivity.class);
        aboutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TabItem about = new TabItem(str_TAB_ABOUT, R.drawable.nav_my_kong,
                R.drawable.nav_my_shi, R.drawable.bg_btm_normal,aboutIntent);

        // A LinkedHashMap keeps insertion order, so getTabItemKeys iterates home, post, find,
        // about, not the order the items were built above. Titles are the keys, so two equal title
        // strings would leave only three tabs.
        mItems = new LinkedHashMap<String, TabItem>(4);
        mItems.put(str_TAB_HOME, home);
        mItems.put(str_TAB_POST, post);
        mItems.put(str_TAB_FIND, find);
        mItems.put(str_TAB_ABOUT, about);
        tabWidget = getTabWidget();
        tabWidget.setDividerDrawable(R.drawable.tab_divider);
        // Selects the tab whose position came in the "index" extra.
        setShowTab();
    }

    private void setShowTab() {
        // A missing extra gives 0, the first position.
        index = getIntent().getIntExtra("index", 0);
        setCurrentTab(index);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    @SuppressLint({"InlinedApi", "ResourceAsColor"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reapplies the "index" extra after the base class's onCreate.
        setShowTab();
        // The prompt is shown only when the "com.cyvonia.njt" package is installed and no prompt has
        // been shown yet in this process.
        if (UIUtil.isAvilible(this, "com.cyvonia.njt") && first == false){
            Log.wtf("安装本应用",UIUtil.isAvilible(this, "com.cyvonia.njt")+"");
            if(first == false) {
                // The flag is set before the dialog is shown, so a recreation of the activity
                // won't prompt again.
                first = true;
                uninstallAlert();
            }
        }
        sharePre = new OptsharepreInterface(this);
        int localVersion = Config.getVerCode(context, "com.dordanix.galsazo_normal");
        Log.wtf("localVersion", localVersion + "=====" + sharePre.getPres("delOldCityNameForWea"));
        // Runs only when the installed version code is 64 and the "delOldCityNameForWea" flag is
        // still "0". It blanks the stored weather city code and name, resets the city number to
        // "0", then sets the flag to "1" so the clearing happens at most once.
        if (localVersion == 64 && sharePre.getPres("delOldCityNameForWea").equals("0")) {
            sharePre.putPres("weatherCityCode", "");
            sharePre.putPres("weatherCityName", "");
            sharePre.putPres("weatherCityNumber", "0");
            sharePre.putPres("delOldCityNameForWea", "1");
            Log.wtf("相同 - 删除成功", "1");
        } else {
            Log.wtf("不删除", sharePre.getPres("delOldCityNameForWea") + sharePre.getPres("weatherCityNumber"));
        }
        // Push tags are set from local data first; the block below sets them again with user
        // details when an account is stored.
        UIUtil.setPushMsgTagsByLocal(this);//设置tag
        // 判断是否登陆
        if (!TextUtils.isEmpty(sharePre.getPres("account"))) {
            ((MyApp) getApplication()).setLogin(true);
            // A non-empty stored "account" counts as logged in; the user for the push tags is
            // rebuilt from the saved guid, mobile number, area id and role id.
            Tuser user = new Tuser();
            user.setGuid(sharePre.getPres("guid"));
            user.setMobileNum(sharePre.getPres("mobileNumber"));
            // The area id is parsed only when the stored value is non-empty, so an absent area
            // leaves the user's area unset.
            if (!TextUtils.isEmpty(sharePre.getPres("userareaid")))
                user.setUserAreaId(Long.parseLong(sharePre.getPres("userareaid")));
            TRole role = new TRole();
            role.setRoleId(Integer.parseInt(sharePre.getPres("roleid")));
            user.setRole(role);
            UIUtil.setPushMsgTags(this, user);
        }
        // Runs last, after preferences and push tags are set up.
        askLocationPermission();

    }

    /**
     * On API 23 and later it checks fine location at runtime: if it isn't granted, it shows either
     * the settings dialog or the system request; if it is, it starts the weather service. Below
     * API 23 permissions are granted at install, so it goes straight to starting the service.
     */
    private void askLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(GalsazoMainActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // After an earlier denial the system gives a rationale hint and the user is sent
                // to the app settings dialog. Otherwise (as on the first request) the system
                // prompt is shown and the answer arrives in onRequestPermissionsResult.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showLocationPermissionsDialog("由于您已经关闭位置权限，农机直通车部分功能将会出现异常，是否打开定位权限？");
                } else {
                    ActivityCompat.requestPermissions(GalsazoMainActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            REQUEST_LOCATION_PERMISSION);
                }
            } else {
                // 启动天气服务
                boolean isStart = CheckStateInterface.isServiceRunning(GalsazoMainActivity.this, WeatherServiceName);
                // Starts WeatherService only when the name check finds it not running, so repeated
                // launches don't start it twice.
                if (!isStart) {
                    Log.e("service", "-----天气服务启动了-----");
                    startService(new Intent(GalsazoMainActivity.this, WeatherService.class));
                } else {
                    Log.e("service", "-----天气服务已经启动了-----");
                }
            }
        } else {
            // 启动天气服务
            boolean isStart = CheckStateInterface.isServiceRunning(GalsazoMainActivity.this, WeatherServiceName);
            if (!isStart) {
                Log.e("service", "-----天气服务启动了-----");
                startService(new Intent(GalsazoMainActivity.this, WeatherService.class));
            } else {
                Log.e("service", "-----天气服务已经启动了-----");
            }
        }
    }

    /**
     * 定位权限请求状态码
     **/
    protected static final int REQUEST_LOCATION_PERMISSION = 0X66;


    /**
     * Shows a two-button dialog that can't be dismissed by back or by touching outside. The left
     * button only closes it; the right one closes it and opens this app's system details page,
     * where location can be turned on.
     */
    private void showLocationPermissionsDialog(String content) {
        BaseAnimatorSet bas_in = new FlipVerticalSwingEnter();
        final NormalDialog dialog = new NormalDialog(GalsazoMainActivity.this).style(1)
                .title("提示")
                .content(content)
                .btnText("取消", "去设置");
        dialog.showAnim(bas_in);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();

                        Intent intent = new Intent();
                        // This action string is the platform's application-details settings
                        // action. The "package:<name>" URI built below picks this app's own page.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Log.d("GalsazoMainActivity", "getPackageName(): " + getPackageName());
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
    }

    /**
     * A denied or cancelled location request shows the settings dialog again; a granted one starts
     * the weather service just as askLocationPermission does.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // If request is cancelled, the result arrays are empty.
            case REQUEST_LOCATION_PERMISSION:
                // Only the first result is read, since only one permission is requested under this
                // code.
                if (grantResults == null || grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED){
                    String content = "由于您已经关闭位置权限，农机直通车部分功能将会出现异常，是否打开定位权限？";
                    showLocationPermissionsDialog(content);
                } else {
                    // 启动天气服务
                    boolean isStart = CheckStateInterface.isServiceRunning(GalsazoMainActivity.this, WeatherServiceName);
                    if (!isStart) {
                        Log.e("service", "-----天气服务启动了-----");
                        startService(new Intent(GalsazoMainActivity.this, WeatherService.class));
                    } else {
                        Log.e("service", "-----天气服务已经启动了-----");
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 设置按钮未选中状态时的样式
     *
     * @param textView
     * @param tabItem
     */
    @Override
    protected void setTabItemNormalState(TextView textView, TabItem tabItem) {
        // The label takes its drawable state from the parent tab view.
        textView.setDuplicateParentStateEnabled(true);
        textView.setPadding(maginRight, maginTop, maginRight, maginTop);
        textView.setText(tabItem.getTitle());
        // Only the normal state sets this 10-pixel gap between icon and text;
        // setTabitemCurrentState leaves it as it was.
        textView.setCompoundDrawablePadding(10);
        textView.setCompoundDrawablesWithIntrinsicBounds(0,
                tabItem.getIcon(), 0, 0);
        textView.setTextColor(TAB_NORMAL_COLOR);
    }

    /**
     * 设置按钮被选中时的样式
     *
     * @param textView
     * @param tabItem
     */
    private void setTabitemCurrentState(TextView textView, TabItem tabItem) {
        textView.setDuplicateParentStateEnabled(true);
        textView.setPadding(maginRight, maginTop, maginRight, maginTop);
        textView.setText(tabItem.getTitle());
        textView.setCompoundDrawablesWithIntrinsicBounds(0,
                tabItem.getIconPressed(), 0, 0);
        textView.setTextColor(TAB_CURRENT_COLOR);
    }

    @Override
    protected TabItem getTabItemByTitle(String title) {
        // Returns null for a title not among the four keys.
        return mItems.get(title);
    }

    @Override
    protected Intent getTabItemIntent(TabItem tabItem) {
        return tabItem.getIntent();
    }

    @Override
    protected Set<String> getTabItemKeys() {
        return mItems.keySet();
    }

    /**
     * 当某标签被选中时
     *
     * @param tabTitle
     */
    @Override
    protected void whenTabChanged(String tabTitle) {
        // Each TextView child is matched by its shown text, compared with the new title
        // case-insensitively. Its item is looked up by that text, so a label's text must stay
        // equal to its map key or the item passed to the styling methods is null. Children that
        // aren't TextViews are skipped.
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            View tabView = tabWidget.getChildAt(i);
            if (null != tabView && (tabView instanceof TextView)) {
                TextView tv = (TextView) tabView;
                TabItem tabItem = mItems.get(tv.getText().toString());
                if (tabTitle.equalsIgnoreCase(tv.getText().toString())) {
                    setTabitemCurrentState(tv, tabItem);
                } else {
                    setTabItemNormalState(tv, tabItem);
                }
            }
        }
    }

    /**
     * Builds a confirm dialog: "确认" calls UIUtil.uninstall and then dismisses, while "取消" only
     * dismisses.
     */
    private void uninstallAlert() {
        CustomDialog.Builder nickbuilder = new CustomDialog.Builder(this);
        nickbuilder.setTitle("当前版本为最新版本，即将卸载老版本");
        nickbuilder.setTvTitle("提示");

        nickbuilder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        nickbuilder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UIUtil.uninstall(GalsazoMainActivity.this);
                dialog.dismiss();
            }
        });
        nickbuilder.create().show();
    }

}
