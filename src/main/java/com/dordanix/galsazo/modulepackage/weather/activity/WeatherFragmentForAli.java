/*
 * Shows a five-day forecast for one of three sources: the device location (page position 0), a
 * saved city (other positions), or a WeatherBean passed in the host activity's intent when its
 * "flag" extra is true. Loading waits until the view exists and the page is visible. initParam
 * then picks the source: for position 0 a permission check followed by a Baidu location request,
 * for other positions a stored comma-separated city code. Steps are chained through the Handler's
 * message codes: 1 starts location, 2 loads by city code, 9 loads by stored coordinates and 6
 * shows the no-data state. The getWeatherData task calls the remote weather service off the main
 * thread and returns its result to showUI. Location results are written to OptsharepreInterface
 * preferences and read back from there, and the handler, the location listener and the task all
 * share the pd loading indicator.
 */
package com.dordanix.galsazo.modulepackage.weather.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.CheckStateInterface;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.BaseAnimatorSet;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.FlipEnter.FlipVerticalSwingEnter;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.listener.OnBtnClickL;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.NormalDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.findFarmWork.bean.InBean;
import com.dordanix.galsazo.modulepackage.location.BDLocationClient;
import com.galsazo.lc.intf.pos.client.NaispWsContextEmcSms;
import com.galsazo.weather.bean.WeatherBean;
import com.galsazo.weather.service.LcWeatherServiceI;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The fields below are shared state: handler cases, the location listener and getWeatherData all
 * read or write city, province, la, lo and pd, so a change to one path must keep what the others
 * expect from these fields.
 */
public class WeatherFragmentForAli extends Fragment {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * arriving with any other code are ignored there.
     */
    protected static final int REQUEST_LOCATION_PERMISSION = 102;

    /**
     * Stores the page index under "position". Fragments must be created through this factory,
     * because initParam calls getInt on getArguments() without a null check.
     */
    public static WeatherFragmentForAli newInstance(int position) {
        WeatherFragmentForAli f = new WeatherFragmentForAli();
        Bundle b = new Bundle();
        b.putInt("position", position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Coordinates of the last location fix. Handler cases 5 and 9 fill them, and case 9 passes
     * them to getWeatherData.
     */
    private double la;
    private double lo;
    /**
     * Page index: 0 means the device-location page, and any other value indexes the
     * comma-separated city lists held in preferences.
     */
    private int position;
    /**
     * Forecast handed over in the activity intent; it is set only when flag is true.
     */
    private WeatherBean weather;
    private TextView cityName;
    /**
     * Formats a date as two-digit month and day followed by the full weekday name in the default
     * locale; used for every day label.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD_HH_MM);
    private ImageView img_today_picture, img_torrow_picture, img_todayafter_picture;
    private TextView tv_today_date, tv_today_temp, tv_today_temp_di,
            tv_today_cloud;
    private TextView tv_torrow_temp;
    private LinearLayout allLinearLayout;
    private ImageView img_add_orange, img_back;
    /**
     * flag is the host intent's "flag" extra, true when the forecast comes with the intent.
     * isPrepared turns true once onCreateView has bound the views, and lazyLoad requires that.
     */
    private boolean flag, isPrepared;
    /**
     * The pattern holds only month, day and weekday fields; it has no year or time fields.
     */
    public static final String YYYY_MM_DD_HH_MM = "MM月dd日 EEEE";
    private View middlelayout;
    /**
     * Preference store. It holds the location fields (province, city, country, la, lo) written by
     * the location listener, and the lists weatherCityCode and weatherCityName read for non-zero
     * positions.
     */
    private OptsharepreInterface share;
    private BDLocationClient bdLocationClient;
    private String province, city;
    /**
     * Drawable that handler case 3 sets as middlelayout's background.
     */
    private BitmapDrawable bd;
    private InBean lbInbean;
    private ImageView img_torrow_picture_three, img_todayafter_picture_four;
    private TextView tv_torrow_time, tv_torrow_wentzi, tv_torrow_temp_three,
            tv_torrow_wentzi_three;
    private TextView tv_torrow_time_three, img_todayafter_time_four,
            img_todayafter_temp_four, img_todayafter_wenzi_four,
            img_todayafter_temp, img_todayafter_wenzi, img_todayafter_time;
    Calendar c;

    /**
     * Inflates with a null parent, so the container's layout params are not applied. It binds
     * every view by id, marks the fragment prepared, then tries lazyLoad, which proceeds only if
     * setUserVisibleHint(true) has already arrived.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Created here rather than in onCreate, so share is null until the view exists. Handler
        // cases that read it rely on doinit having run after this point.
        share = new OptsharepreInterface(getActivity());
        View root = inflater.inflate(
                R.layout.wearth_show_activity_fragment_new_seven, null);
        cityName = (TextView) root.findViewById(R.id.cityName);
        img_today_picture = (ImageView) root.findViewById(R.id.img_today_picture);
        img_torrow_picture = (ImageView) root
                .findViewById(R.id.img_torrow_picture);
        img_todayafter_picture = (ImageView) root
                .findViewById(R.id.img_todayafter_picture);
        tv_today_date = (TextView) root.findViewById(R.id.tv_today_date);
        tv_today_temp = (TextView) root.findViewById(R.id.tv_today_temp_gao);
        tv_today_temp_di = (TextView) root.findViewById(R.id.tv_today_temp_di);
        tv_today_cloud = (TextView) root.findViewById(R.id.tv_today_cloud);
        tv_torrow_time = (TextView) root.findViewById(R.id.tv_torrow_time);
        tv_torrow_wentzi = (TextView) root.findViewById(R.id.tv_torrow_wentzi);
        tv_torrow_temp = (TextView) root
                .findViewById(R.id.tv_torrow_temp);
        tv_torrow_time_three = (TextView) root
                .findViewById(R.id.tv_torrow_time_three);
        tv_torrow_temp_three = (TextView) root
                .findViewById(R.id.tv_torrow_temp_three);
        tv_torrow_wentzi_three = (TextView) root
                .findViewById(R.id.tv_torrow_wentzi_three);
        img_torrow_picture_three = (ImageView) root
                .findViewById(R.id.img_torrow_picture_three);
        img_todayafter_time_four = (TextView) root
                .findViewById(R.id.img_todayafter_time_four);
        img_todayafter_temp_four = (TextView) root
                .findViewById(R.id.img_todayafter_temp_four);
        img_todayafter_wenzi_four = (TextView) root
                .findViewById(R.id.img_todayafter_wenzi_four);
        img_todayafter_picture_four = (ImageView) root
                .findViewById(R.id.img_todayafter_picture_four);
        img_todayafter_time = (TextView) root
                .findViewById(R.id.img_todayafter_time);
        img_todayafter_temp = (TextView) root
                .findViewById(R.id.img_todayafter_temp);
        img_todayafter_wenzi = (TextView) root
                .findViewById(R.id.img_todayafter_wenzi);
        allLinearLayout = (LinearLayout) root
                .findViewById(R.id.linear_big);
        img_add_orange = (ImageView) root.findViewById(R.id.img_add_orange);
        img_back = (ImageView) root.findViewById(R.id.img_back);
        // Must be set before lazyLoad below; otherwise a page that was already visible would never
        // load.
        isPrepared = true;
        c = Calendar.getInstance();
        lazyLoad();
        return root;
    }

    /**
     * 懒加载
     */
    private boolean isShowload = false;

    /**
     * Runs doinit once both conditions hold, whichever of onCreateView or setUserVisibleHint(true)
     * comes second. Each later visible hint reruns doinit, so returning to the page reloads it.
     */
    private void lazyLoad() {
        if (isPrepared && isShowload) {
            doinit();
        }
    }

    /**
     * Tracks visibility reported by the host. true records it and tries to load; false only clears
     * the flag, so a later true triggers lazyLoad again. May be called before onCreateView, in
     * which case loading waits for the view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isShowload = true;
            lazyLoad();
        } else {
            isShowload = false;
        }
    }

    /**
     * Order matters. initParam picks the data source and, for intent data, already calls initUI
     * once. initTitle wires the buttons. initUI then renders the intent forecast a second time,
     * and it does nothing for the other sources.
     */
    private void doinit() {
        initParam();
        initTitle();
        initUI();
    }

    /**
     * 添加关注的城市
     */
    private void initTitle() {
        // The back arrow finishes the whole host activity, not just this page.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Opens the city management screen with an InBean whose whitchApp is 1. It uses
        // startActivity, so no result is delivered back to this fragment.
        img_add_orange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lbInbean = new InBean();
                lbInbean.setWhitchApp(1);
                Intent intent = new Intent();
                intent.putExtra("Inbean", lbInbean);
                intent.setClass(getActivity(), FindWeaCityManNewActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Chooses the data source. When flag is true it uses the intent forecast; otherwise page 0
     * takes the location path (permission first) and other pages go through handler case 2.
     * getActivity() must be non-null, so this runs only while attached.
     */
    private void initParam() {
        flag = getActivity().getIntent().getBooleanExtra("flag", false);
        position = getArguments().getInt("position");
        if (flag) {
            weather = (WeatherBean) getActivity().getIntent()
                    .getSerializableExtra("WeatherBean");
            initUI();
        } else {
            if (position == 0) {
                askLocationPermission();
            } else {
                handler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * Acts only on intent data. It strips every "市" from the city name for display, so "北京市"
     * becomes "北京", while province keeps the full name.
     */
    private void initUI() {
        if (flag) {
            province = weather.getCity();
            city = weather.getCity().replace("市", "");
            cityName.setText(city);
            showUI(weather);
        }
    }

    //请求定位权限,6.0以上版本适配
    private void askLocationPermission() {
        // Before API 23 location permission is granted at install time, so location starts at once
        // through message 1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            handler.sendEmptyMessage(1);
        } else {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                handler.sendEmptyMessage(1);
            } else {
                // Both branches make the same request, so the rationale check does not change the
                // flow. The user's answer arrives in onRequestPermissionsResult.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {//这里为true时，说明未勾选不在提示，还可以进行权限请求
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
                } else {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
                }
            }
        }
    }

    /**
     * Shown when the permission is refused. It cannot be cancelled, so the user must press a
     * button. The first button only closes it, leaving the page without a location. The second
     * opens this app's system details screen, where permissions can be turned on.
     */
    private void showLocationPermissionsDialog() {
        final BaseAnimatorSet bas_in = new FlipVerticalSwingEnter();
        final NormalDialog dialog = new NormalDialog(getActivity()).style(1)
                .title("提示")
                .content("由于您已经关闭位置权限，农机直通车部分功能将会出现异常，是否打开定位权限？").btnText("取消", "去设置");
        dialog.showAnim(bas_in).show();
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
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" URI built from this app's package name selects whose
                        // settings page opens.
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Common end point for intent data and the async task. It hides the loading HUD if one is
     * shown, swallowing any error from dismissing, and renders the data only when it is non-null.
     */
    private void showUI(WeatherBean weather) {
        try {
            if (pd != null)
                pd.dismissImmediately();
        } catch (Exception e) {
        }
        if (weather != null) {
            setUIData(weather);
        }
    }

    /**
     * 今天
     * 明天
     * 后天
     *
     * @param weather
     */
    private void setUIData(WeatherBean weather) {
        // Renders five slots: today in the large area, and days +1 to +4 in the small ones.
        // Nothing is drawn while detached, because the icon loader and resources need the
        // activity.
        if (getActivity() != null) {
            // Keyword order decides the icon when a description holds several keywords. For
            // example, "雨夹雪" contains both 雨 and 雪 and gets the rain icon, because 雨 is tested
            // first. No icon is set when the day weather is null.
            if (weather.getOneDayWeather() != null) {
                if (weather.getOneDayWeather().contains("霾")) {
                    try {
                        UIUtil.getBitmapForImgResourse(getActivity(),
                                R.drawable.weathermei, img_today_picture);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (weather.getOneDayWeather().contains("晴")) {

                    try {
                        UIUtil.getBitmapForImgResourse(getActivity(),
                                R.drawable.weatherqingtian, img_today_picture);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (weather.getOneDayWeather().contains("雨")) {
                    try {
                        UIUtil.getBitmapForImgResourse(getActivity(),
                                R.drawable.weatheryu, img_today_picture);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (weather.getOneDayWeather().contains("雪")) {
                    try {
                        UIUtil.getBitmapForImgResourse(getActivity(),
                                R.drawable.weatherxue, img_today_picture);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (weather.getOneDayWeather().contains("阴")) {
                    try {
                        UIUtil.getBitmapForImgResourse(getActivity(),
                                R.drawable.weatherduoyun, img_today_picture);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        UIUtil.getBitmapForImgResourse(getActivity(),
                                R.drawable.weatheryin, img_today_picture);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Differing day and night values with a non-empty night give "day/night", which is
            // split into the ↑ and ↓ labels: 25 and 18 show "↑25℃" and "↓18℃". Equal values, such
            // as 20 and 20, put "20℃" on both labels. An empty night value puts the bare day
            // value, without ℃, on both. equals is called on the night value, so it must be
            // non-null.
            String otemp;
            if (!weather.getOneNightAirTemp().equals(weather.getOneDayAirTemp())) {
                otemp = weather.getOneDayAirTemp()
                        + (TextUtils.isEmpty(weather.getOneNightAirTemp()) ? ""
                        : ("/" + weather.getOneNightAirTemp()));
            } else {
                otemp = weather.getOneDayAirTemp() + "℃";
            }
            if (otemp.contains("/")) {
                tv_today_temp.setText("↑" + weather.getOneDayAirTemp() + "℃");
                tv_today_temp_di.setText("↓" + weather.getOneNightAirTemp() + "℃");
            } else {
                tv_today_temp.setText(otemp);
                tv_today_temp_di.setText(otemp);
            }
            // Weather text: "晴" by day and "多云" at night gives "晴转多云". Equal or empty night text
            // gives the day text alone. Empty day text gives "暂无数据" (no data).
            String onecloud;
            if (!TextUtils.isEmpty(weather.getOneDayWeather())) {
                if (!TextUtils.isEmpty(weather.getOneNightWeather())) {
                    if (!weather.getOneDayWeather().equals(weather.getOneNightWeather())) {
                        onecloud = weather.getOneDayWeather()
                                + (TextUtils.isEmpty(weather.getOneNightWeather()) ? ""
                                : ("转" + weather.getOneNightWeather()));
                    } else {
                        onecloud = weather.getOneDayWeather();
                    }
                } else {
                    onecloud = weather.getOneDayWeather();
                }
            } else {
                onecloud = "暂无数据";
            }
            tv_today_cloud.setText(onecloud);
            // A fresh Calendar set to now. Each later add moves it one day further, so the slots
            // show today, +1, +2, +3 and +4 only while the adds stay in this order.
            Calendar calendar = Calendar.getInstance();
            Date m3 = calendar.getTime();
            String week = sdf.format(m3);
            tv_today_date.setText(week);
        /*设置背景*/
            if (weather.getOneDayWeather() != null) {
                if (weather.getOneDayWeather().contains("霾")) {
                    allLinearLayout.setBackgroundResource(R.drawable.weather_mei_bg);
                } else if (weather.getOneDayWeather().contains("晴")) {//晴
                    allLinearLayout.setBackgroundResource(R.drawable.weather_qingtian_bg);
                } else if (weather.getOneDayWeather().contains("雨")) {//雨
                    allLinearLayout.setBackgroundResource(R.drawable.weather_yue_bg);
                } else if (weather.getOneDayWeather().contains("雪")) {//雪
                    allLinearLayout.setBackgroundResource(R.drawable.weather_xue_bg);
                } else if (weather.getOneDayWeather().contains("阴")) {
                    allLinearLayout.setBackgroundResource(R.drawable.weather_yin_bg);
                } else {
                    allLinearLayout.setBackgroundResource(R.drawable.weather_yin_bg);
                }
            }
            // Day +1 is written to the tv_torrow_time, tv_torrow_temp and tv_torrow_wentzi labels
            // and to img_torrow_picture.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            Date m4 = calendar.getTime();
            tv_torrow_time.setText(sdf.format(m4));

            // Unlike today, days +1 to +4 put both values, each with ℃, into one label: 25 and 18
            // give "25℃/18℃", and equal values give "20℃". equals is called on the day value here,
            // so that value must be non-null.
            String otemptwo;
            if (!weather.getTwoDayAirTemp().equals(weather.getTwoNightAirTemp())) {
                otemptwo = weather.getTwoDayAirTemp() + "℃"
                        + (TextUtils.isEmpty(weather.getTwoNightAirTemp()) ? ""
                        : ("/" + weather.getTwoNightAirTemp() + "℃"));
            } else {
                otemptwo = weather.getTwoDayAirTemp() + "℃";
            }
            tv_torrow_temp.setText(otemptwo);

            String tomcloud;
            if (!TextUtils.isEmpty(weather.getTwoDayWeather())) {
                if (!TextUtils.isEmpty(weather.getTwoNightWeather())) {
                    if (!weather.getTwoNightWeather().equals(weather.getTwoDayWeather())) {
                        tomcloud = weather.getTwoDayWeather()
                                + (TextUtils.isEmpty(weather.getTwoNightWeather()) ? ""
                                : ("转" + weather.getTwoNightWeather()));
                    } else {
                        tomcloud = weather.getTwoDayWeather();
                    }
                } else {
                    tomcloud = weather.getTwoDayWeather();
                }
            } else {
                tomcloud = "暂无数据";
            }
            tv_torrow_wentzi.setText(tomcloud);
            // The small icons use setBackgroundResource with the "_little" drawables. Unmatched
            // text gets weatherother, and a null day weather leaves the icon as it was.
            if (weather.getTwoDayWeather() != null) {
                if (weather.getTwoDayWeather().contains("霾")) {
                    img_torrow_picture.setBackgroundResource(R.drawable.weathermei_little);
                } else if (weather.getTwoDayWeather().contains("晴")) {//晴
                    img_torrow_picture.setBackgroundResource(R.drawable.weatherqingtian_little);
                } else if (weather.getTwoDayWeather().contains("雨")) {//雨
                    img_torrow_picture.setBackgroundResource(R.drawable.weatheryu_little);
                } else if (weather.getTwoDayWeather().contains("雪")) {//雪
                    img_torrow_picture.setBackgroundResource(R.drawable.weatherxue_little);
                } else if (weather.getTwoDayWeather().contains("阴")) {
                    img_torrow_picture.setBackgroundResource(R.drawable.weatherduoyun_little);
                } else {
                    img_torrow_picture.setBackgroundResource(R.drawable.weatherother);
                }
            }
            // Day +2 is written to the img_todayafter_time, _temp, _wenzi and _picture views
            // without a suffix, not to the ones ending in "three".
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            Date m5 = calendar.getTime();
            img_todayafter_time.setText(sdf.format(m5));

            String otemp1;
            if (!weather.getThreeDayAirTemp().equals(weather.getThreeNightAirTemp())) {
                otemp1 = weather.getThreeDayAirTemp() + "℃"
                        + (TextUtils.isEmpty(weather.getThreeNightAirTemp()) ? ""
                        : ("/" + weather.getThreeNightAirTemp() + "℃"));
            } else {
                otemp1 = weather.getThreeDayAirTemp() + "℃";
            }
            tv_torrow_temp.setText(otemptwo);
            img_todayafter_temp.setText(otemp1);

            String otemp2;
            if (!TextUtils.isEmpty(weather.getThreeDayWeather())) {
                if (!TextUtils.isEmpty(weather.getThreeNightWeather())) {
                    if (!weather.getThreeDayWeather().equals(weather.getThreeNightWeather())) {
                        otemp2 = weather.getThreeDayWeather()
                                + (TextUtils.isEmpty(weather.getThreeNightWeather()) ? ""
                                : ("转" + weather.getThreeNightWeather()));
                    } else {
                        otemp2 = weather.getThreeDayWeather();
                    }
                } else {
                    otemp2 = weather.getThreeDayWeather();
                }
            } else {
                otemp2 = "暂无数据";
            }
            img_todayafter_wenzi.setText(otemp2);

            if (weather.getThreeDayWeather() != null) {
                if (weather.getThreeDayWeather().contains("霾")) {
                    img_todayafter_picture.setBackgroundResource(R.drawable.weathermei_little);
                } else if (weather.getThreeDayWeather().contains("晴")) {//晴
                    img_todayafter_picture.setBackgroundResource(R.drawable.weatherqingtian_little);
                } else if (weather.getThreeDayWeather().contains("雨")) {//雨
                    img_todayafter_picture.setBackgroundResource(R.drawable.weatheryu_little);
                } else if (weather.getThreeDayWeather().contains("雪")) {//雪
                    img_todayafter_picture.setBackgroundResource(R.drawable.weatherxue_little);
                } else if (weather.getThreeDayWeather().contains("阴")) {
                    img_todayafter_picture.setBackgroundResource(R.drawable.weatherduoyun_little);
                } else {
                    img_todayafter_picture.setBackgroundResource(R.drawable.weatherother);
                }
            }

            // Day +3 is written to the tv_torrow_*_three labels and to img_torrow_picture_three.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            Date m6 = calendar.getTime();
            tv_torrow_time_three.setText(sdf.format(m6));

            String otemp3;
            if (!weather.getFourDayAirTemp().equals(weather.getFourNightAirTemp())) {
                otemp3 = weather.getFourDayAirTemp() + "℃"
                        + (TextUtils.isEmpty(weather.getFourNightAirTemp()) ? ""
                        : ("/" + weather.getFourNightAirTemp() + "℃"));
            } else {
                otemp3 = weather.getFourDayAirTemp() + "℃";
            }
            tv_torrow_temp_three.setText(otemp3);

            String otemp4;
            if (!TextUtils.isEmpty(weather.getFourDayWeather())) {
                if (!TextUtils.isEmpty(weather.getFourNightWeather())) {
                    if (!weather.getFourDayWeather().equals(weather.getFourNightWeather())) {
                        otemp4 = weather.getFourDayWeather()
                                + (TextUtils.isEmpty(weather.getFourNightWeather()) ? ""
                                : ("转" + weather.getFourNightWeather()));
                    } else {
                        otemp4 = weather.getFourDayWeather();
                    }
                } else {
                    otemp4 = weather.getFourDayWeather();
                }
            } else {
                otemp4 = "暂无数据";
            }
            tv_torrow_wentzi_three.setText(otemp4);
            if (weather.getFourDayWeather() != null) {
                if (weather.getFourDayWeather().contains("霾")) {
                    img_torrow_picture_three.setBackgroundResource(R.drawable.weathermei_little);
                } else if (weather.getFourDayWeather().contains("晴")) {//晴
                    img_torrow_picture_three.setBackgroundResource(R.drawable.weatherqingtian_little);
                } else if (weather.getFourDayWeather().contains("雨")) {//雨
                    img_torrow_picture_three.setBackgroundResource(R.drawable.weatheryu_little);
                } else if (weather.getFourDayWeather().contains("雪")) {//雪
                    img_torrow_picture_three.setBackgroundResource(R.drawable.weatherxue_little);
                } else if (weather.getFourDayWeather().contains("阴")) {
                    img_torrow_picture_three.setBackgroundResource(R.drawable.weatherduoyun_little);
                } else {
                    img_torrow_picture_three.setBackgroundResource(R.drawable.weatherother);
                }
            }

            // Day +4, the last slot, is written to the img_todayafter_*_four views.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            Date m7 = calendar.getTime();
            img_todayafter_time_four.setText(sdf.format(m7));

            String otemp5;
            if (!weather.getFiveDayAirTemp().equals(weather.getFiveNightAirTemp())) {
                otemp5 = weather.getFiveDayAirTemp() + "℃"
                        + (TextUtils.isEmpty(weather.getFiveNightAirTemp()) ? ""
                        : ("/" + weather.getFiveNightAirTemp() + "℃"));
            } else {
                otemp5 = weather.getFiveDayAirTemp() + "℃";
            }
            img_todayafter_temp_four.setText(otemp5);

            String otemp6;
            if (!TextUtils.isEmpty(weather.getFiveDayWeather())) {
                if (!TextUtils.isEmpty(weather.getFiveNightWeather())) {
                    if (!weather.getFiveDayWeather().equals(weather.getFiveNightWeather())) {
                        otemp6 = weather.getFiveDayWeather()
                                + (TextUtils.isEmpty(weather.getFiveNightWeather()) ? ""
                                : ("转" + weather.getFiveNightWeather()));
                    } else {
                        otemp6 = weather.getFiveDayWeather();
                    }
                } else {
                    otemp6 = weather.getFiveDayWeather();
                }
            } else {
                otemp6 = "暂无数据";
            }
            img_todayafter_wenzi_four.setText(otemp6);

            if (weather.getFiveDayWeather() != null) {
                if (weather.getFiveDayWeather().contains("霾")) {
                    img_todayafter_picture_four.setBackgroundResource(R.drawable.weathermei_little);
                } else if (weather.getFiveDayWeather().contains("晴")) {//晴
                    img_todayafter_picture_four.setBackgroundResource(R.drawable.weatherqingtian_little);
                } else if (weather.getFiveDayWeather().contains("雨")) {//雨
                    img_todayafter_picture_four.setBackgroundResource(R.drawable.weatheryu_little);
                } else if (weather.getFiveDayWeather().contains("雪")) {//雪
                    img_todayafter_picture_four.setBackgroundResource(R.drawable.weatherxue_little);
                } else if (weather.getFiveDayWeather().contains("阴")) {
                    img_todayafter_picture_four.setBackgroundResource(R.drawable.weatherduoyun_little);
                } else {
                    img_todayafter_picture_four.setBackgroundResource(R.drawable.weatherother);
                }
            }
        }
    }

    /**
     * Dispatches the loading steps by message code. Built with the no-argument constructor, it
     * posts to the looper of the thread that constructs the fragment, and its cases update views
     * there. Codes without a case are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Starts a location attempt. It first creates and shows the loading HUD; if pd is
                // already set, it only drops the reference without dismissing, so the next message
                // 1 creates a fresh HUD. Sent from the permission path and from the refresh icon
                // set in case 6.
                case 1:
                    if (pd == null) {
                        pd = new SVProgressHUD(getActivity());
                        pd.showWithStatus("加载中", true);
                    } else {
                        pd = null;
                    }
                    enableMyLocation();
                    break;
                // Saved-city page: getWeather sets the label and code from preferences, then the
                // entry at index position is parsed as a long and fetched by area code. With codes
                // "101,202" and position 1, the fetch uses 202. A non-numeric entry throws
                // NumberFormatException here.
                case 2:
                    getWeather(1, true);
                    String strCodes = share.getPres("weatherCityCode");
                    String[] ss = strCodes.split(",");
                    final String outString = ss[position];
                    new getWeatherData(getActivity(),
                            Long.parseLong(outString),
                            outString).execute();
                    break;
                case 3:
                    middlelayout.setBackgroundDrawable(bd);
                    break;
                // Reads "la" and "lo" from the message bundle. A value of zero or Double.MIN_VALUE
                // counts as no fix and returns before disableMyLocation; Double.MIN_VALUE is the
                // smallest positive double, not the most negative.
                case 5:
                    locationTrue = true;
                    getWeather(0, true);
                    la = msg.getData().getDouble("la");
                    lo = msg.getData().getDouble("lo");
                    if (la == 0 || lo == 0 || la == Double.MIN_VALUE
                            || lo == Double.MIN_VALUE) {
                        return;
                    }
                    disableMyLocation();
                    break;
                // No-data state: closes the HUD, fills every slot with "暂无数据" and keeps the date
                // labels, so the layout stays readable.
                case 6:
                    try {
                        if (pd != null)
                            pd.dismissImmediately();
                    } catch (Exception e) {
                    }
                    disableMyLocation();
                    allLinearLayout
                            .setBackgroundResource(R.drawable.weather_qingtian_bg);
                    tv_today_temp.setText("暂无数据");
                    tv_today_cloud.setText("暂无数据");
                    tv_torrow_time.setText("暂无数据");
                    tv_torrow_temp.setText("暂无数据");
                    tv_torrow_wentzi.setText("暂无数据");
                    img_todayafter_time.setText("暂无数据");
                    img_todayafter_temp.setText("暂无数据");
                    img_todayafter_wenzi.setText("暂无数据");
                    tv_torrow_time_three.setText("暂无数据");
                    tv_torrow_temp_three.setText("暂无数据");
                    tv_torrow_wentzi_three.setText("暂无数据");

                    img_todayafter_time_four.setText("暂无数据");
                    img_todayafter_temp_four.setText("暂无数据");
                    img_todayafter_wenzi_four.setText("暂无数据");

                    // Dates match the success path. "明天" replaces the placeholder for tomorrow,
                    // then the calendar jumps two days for day +2 and one day each for +3 and +4.
                    Calendar calendar = Calendar.getInstance();
                    Date m3 = calendar.getTime();
                    String week = sdf.format(m3);
                    tv_today_date.setText(week);
                    tv_torrow_time.setText("明天");

                    calendar.add(Calendar.DAY_OF_YEAR,
                            2);
                    Date m4 = calendar.getTime();
                    img_todayafter_time.setText(sdf.format(m4));
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    Date m5 = calendar.getTime();
                    tv_torrow_time_three
                            .setText(sdf.format(m5));
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    Date m6 = calendar.getTime();
                    img_todayafter_time_four
                            .setText(sdf.format(m6));
                    // Today's icon becomes a refresh button. Its click always sends message 1, the
                    // location path, even when this page shows a saved city.
                    img_today_picture.setBackgroundResource(R.drawable.weather_refresh);
                    img_today_picture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            handler.sendEmptyMessage(1);
                        }
                    });
                    break;
                // Takes province and city from the bundle, using city when province is null. The
                // label is updated only when a city name arrived.
                case 7:
                    try {
                        if (pd != null)
                            pd.dismissImmediately();
                    } catch (Exception e) {
                    }
                    locationTrue = true;
                    province = msg.getData().getString("province");
                    city = msg.getData().getString("city");
                    if (province == null) {
                        province = city;
                    }
                    if (!TextUtils.isEmpty(city)) {
                        disableMyLocation();
                        getWeather(0, true);
                    }
                    break;
                // Sent by the location listener after it has stored the fix, so province, city, la
                // and lo are read back from preferences, not from the message. Double.parseDouble
                // throws if "la" or "lo" is missing or not numeric. A zero coordinate switches to
                // the no-data state; otherwise the forecast is fetched by coordinates.
                case 9:
                    locationTrue = true;
                    province = share.getPres("province");
                    city = share.getPres("city");
                    getWeather(0,
                            true);
                    la = Double.parseDouble(share.getPres("la"));
                    lo = Double.parseDouble(share.getPres("lo"));
                    if (la == 0 || lo == 0 || la == Double.MIN_VALUE
                            || lo == Double.MIN_VALUE) {
                        handler.sendEmptyMessage(6);
                        return;
                    }
                    new getWeatherData(getActivity(), la, lo).execute();
                    break;
            }
        }

        ;
    };

    /**
     * Downloads and decodes an image synchronously, so it must not run on the main thread. It
     * returns null for a malformed URL, an I/O error, or data that BitmapFactory cannot decode.
     */
    public Bitmap getHttpBitmap(String url) {
        Bitmap bitmap = null;
        try {
            URL pictureUrl = new URL(url);
            URLConnection con = pictureUrl.openConnection();
            InputStream in = con.getInputStream();
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Checks connectivity first. With a connection it creates a BDLocationClient whose listener
     * reports back through the handler; without one it closes the HUD and asks the user to check
     * the network.
     */
    public void enableMyLocation() {
        new CheckStateInterface(getActivity());
        if (CheckStateInterface.checkConnection(getActivity())) {
            bdLocationClient = new BDLocationClient(getActivity(), new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    Message msg = new Message();
                    StringBuffer sb = new StringBuffer();
                    // A null location or location type 167 both lead to the "定位失败" toast and
                    // message 6.
                    if (location != null && location.getLocType() != 167) {
                        msg.getData().putString("city", location.getCity());
                        msg.getData().putString("country",
                                location.getCountry());
                        msg.getData().putString("province",
                                location.getProvince());
                        // The bundle keys here are "La" and "Lo". Case 9 reads the preferences
                        // written below instead, so these writes must come before sendMessage.
                        msg.getData().putDouble("La", location.getLatitude());
                        msg.getData().putDouble("Lo", location.getLongitude());
                        share.putPres("province", location.getProvince());
                        share.putPres("city", location.getCity());
                        share.putPres("country", location.getCountry());
                        // Coordinates are stored as strings by concatenation, so 39.9 becomes
                        // "39.9", and case 9 parses them back with Double.parseDouble.
                        share.putPres("la", location.getLatitude() + "");
                        share.putPres("lo", location.getLongitude() + "");
                        msg.what = 9;
                        msg.obj = sb.toString();
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                    } else {
                        locationTrue = false;
                        UIUtil.showMsg(getActivity(), "定位失败");
                        handler.sendEmptyMessage(6);
                    }
                }
            });
        } else {
            try {
                if (pd != null)
                    pd.dismissImmediately();
            } catch (Exception e) {
            }
            UIUtil.showMsg(getActivity(), "请检查网络", true);
        }
    }

    public void disableMyLocation() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private SVProgressHUD pd = null;
    private boolean locationTrue;


    /**
     * Sets the city label, and for saved pages also code. For position != 0, both preference lists
     * must hold at least position+1 entries in matching order, or the index throws. For position 0
     * it prefers the city field, then the stored city, with "市" removed, and shows "定位失败" when
     * both are empty or "empty".
     */
    private void getWeather(int mode, Boolean showDilag) {
        if (position != 0) {
            String strCodes = share.getPres("weatherCityCode");
            if (strCodes.toString().split(",").length > 0) {
                code = share.getPres("weatherCityCode").toString().split(",")[position];
                cityName.setText(share.getPres("weatherCityName").toString().split(",")[position]);
            }
        } else {
            if (TextUtils.isEmpty(city) || city.equals("empty")) {
                if (TextUtils.isEmpty(share.getPres("city")) || share.getPres("city").equals("empty")) {
                    cityName.setText("定位失败");
                } else {
                    cityName.setText(share.getPres("city").replace("市", ""));
                }
            } else {
                cityName.setText(city.replace("市", ""));
            }
        }
    }

    /**
     * Formats epoch milliseconds as year-month-day hour:minute:second in the default time zone; 0
     * gives the epoch start as seen in that zone.
     */
    public static String convertToTime(long time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        return df.format(date);
    }

    /**
     * Area code string picked by getWeather for saved-city pages.
     */
    private String code;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only the first result is checked, since a single permission was requested. An empty array,
     * as when the request is interrupted, counts as refused and shows the settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION:
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    handler.sendEmptyMessage(1);
                } else {
                    showLocationPermissionsDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the forecast on a background thread. It is built either with coordinates (device
     * page) or with an area code plus its source string (saved page). As an inner class it reads
     * the fragment's position and writes its pd.
     */
    class getWeatherData extends AsyncTask<String, Integer, WeatherBean> {
        /**
         * These shadow the fragment's la and lo; doInBackground reads these copies.
         */
        double la, lo;
        long areaCode;
        /**
         * Stays null with the coordinate constructor; a non-empty value selects the area-code
         * request.
         */
        private String outString = null;

        getWeatherData(Context cc,
                       double la, double lo) {
            this.la = la;
            this.lo = lo;
        }

        getWeatherData(Context cc,
                       long areaCode, String outString) {
            this.areaCode = areaCode;
            this.outString = outString;
        }

        WeatherBean resu = new WeatherBean();

        @Override
        protected void onPreExecute() {
            // Shows the HUD only for area-code requests, because the coordinate path already
            // showed one in handler case 1. An existing pd reference is replaced.
            if (position != 0 || !TextUtils.isEmpty(outString)) {
                pd = new SVProgressHUD(getActivity());
                pd.showWithStatus("加载中", true);
            }
        }

        @Override
        protected WeatherBean doInBackground(String... params) {
            try {
                // Any exception from obtaining the service or from the call makes the task return
                // null, which onPostExecute treats as failure.
                LcWeatherServiceI service = NaispWsContextEmcSms.getContext("http://203.0.113.10:9702/wsController/req").getManager(LcWeatherServiceI.class,
                        6000);
                WeatherBean wbn = new WeatherBean();
                wbn.setFromOne("5");
                // Coordinates are sent only on page 0 without outString, as decimal strings; every
                // other request sends the area code.
                if ((position == 0) && (TextUtils.isEmpty(outString))) {
                    wbn.setLng(lo + "");
                    wbn.setLat(la + "");
                } else {
                    wbn.setAreaCode(areaCode);
                    Log.wtf("行政区划 - 天气 - new", areaCode + "****" + outString);
                }
                // The day sent is five days after now: it is formatted as "yyyy-MM-dd", then the
                // dashes are removed to give an eight-digit yyyyMMdd string.
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, 5);
                wbn.setDay(sf.format(c.getTime()).replace("-", ""));
                resu = service.findByLatAndLngDay(wbn);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return resu;
        }

        /**
         * Runs on the main thread. It closes the HUD and renders a non-null result; on null it
         * shows "获取天气数据失败" and switches to the no-data state through message 6.
         */
        @Override
        protected void onPostExecute(WeatherBean result) {
            if (pd != null)
                pd.dismissImmediately();
            if (result != null) {
                showUI(result);
            } else {
                UIUtil.showMsg(getActivity(), "获取天气数据失败", true);
                handler.sendEmptyMessage(6);
            }
        }
    }
}
