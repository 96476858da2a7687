/*
 * Static helpers shared by the Android screens of this module, covering calendar and date
 * building, safe number parsing, view visibility, phone dialing and SMS, conversion between two
 * AreaBean types, media-store URIs, notifications and location reporting. The dialing helpers
 * clean and check a number, show a confirmation dialog, and call dial only when the user confirms.
 * reportCheck reads a cached fix from an OptsharepreInterface store. If that fix is missing, stale
 * or failed, it posts initBdLocation, which writes a fresh fix back into the same store under the
 * same keys and then starts ReportLocationAtask; otherwise it reports the cached values directly.
 * Two static fields hold shared state: china, used by the calendar helpers, and lastClickTime,
 * used by isFastDoubleClick.
 */
package com.dordanix.galsazo.modulepackage.base;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.cyvonia.bean.AreaBean;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.listener.OnBtnClickL;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.NormalDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.CustomDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.CustomerToast;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.JqDialog;
import com.dordanix.galsazo.modulepackage.findFarmWork.task.ReportLocationAtask;
import com.dordanix.galsazo.modulepackage.form.widget.ValidateRule;
import com.dordanix.galsazo.modulepackage.form.widget.Validator;
import com.dordanix.galsazo.modulepackage.location.BDLocationClient;
import com.dordanix.galsazo.modulepackage.xzqh.activity.XzqhActivityNewSdk;
import com.galsazo.lc.intf.bean.LcPositionBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

public class UIUtil {
    /**
     * Fixed GMT+08:00 offset, used only by getTodayHourMinCalendar and getTomorrowHourMinCalendar,
     * so their hours mean the same wall-clock time whatever zone the device is set to.
     */
    private static TimeZone china = TimeZone.getTimeZone("GMT+08:00");
    // 2^30-1
    public static final int MIN = 0x3fffffff;
    // 2^31-1
    public static final int MAX = 0x7fffffff;

    /**
     * Math.random() is in [0,1), so the result lies in [MIN, MAX) and is always positive. For
     * example, 0.5 gives 1073741823 + 0.5 * 1073741824 = 1610612735. sendNotification uses it as
     * the notification id, so a new notification seldom replaces an older one.
     */
    public static int getRandomSendNo() {
        // 生成一个在MIN~MAX之间的随机整数
        return (int) (MIN + ((double) (MAX - MIN)) * Math.random());
    }

    /**
     * 获取当前时间日历指定时间（时，分）的日历对象
     */
    public static java.util.Calendar getTodayHourMinCalendar(int onhour, int onminute) {
        // Starts from now in GMT+8 and overwrites only the time fields, keeping today's date. If
        // the requested time has already passed today, the returned calendar lies in the past.
        Calendar calendar = Calendar.getInstance(china);
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, onhour);
        calendar.set(Calendar.MINUTE, onminute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }


    /**
     * Scans every installed package linearly and compares names ignoring case, returning on the
     * first match and false when none matches.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        //检测是否包含自己指定的包名（不区分大小写）
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将日期格式化为yyyyMMdd
     *
     * @param date
     * @return
     */
    public static String getDateDayTwo(Date date) {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe. It uses
        // the device's default zone, not the GMT+8 zone of the calendar helpers, and the result is
        // eight digits: year, month, day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String hehe = sdf.format(date);
        return hehe;
    }


    /**
     * @param activity
     * @param xzqh      Xzqh类对象
     * @param level     行政区域等级 0:选择省级市级县级镇级村级--2:省级 3：市级4：县级:5：镇级:6：村级
     * @param isFix     以"isFirst"传给行政区划页面
     * @param function
     * @param whitchApp
     */
    public static void requestXzqh(Activity activity, AreaBean xzqh, int level, boolean isFix
            , int function, int whitchApp) {
        // The extra keys, including the spelling "funtion", must match what XzqhActivityNewSdk
        // reads. The result comes back to the caller's onActivityResult with request code 1.
        Intent it = new Intent();
        it.setClass(activity, XzqhActivityNewSdk.class);
        it.putExtra("province", xzqh);
        it.putExtra("level", level);
        it.putExtra("isFirst", isFix);
        it.putExtra("funtion", function);
        it.putExtra("whitchApp", whitchApp);
        activity.startActivityForResult(it, 1);
    }

    /**
     * 获取当前时间日历后一天指定时间（时，分）的日历对象
     */
    public static java.util.Calendar getTomorrowHourMinCalendar(int onhour, int onminute) {
        Calendar calendar = Calendar.getInstance(china);
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, onhour);
        calendar.set(Calendar.MINUTE, onminute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Calendar is lenient by default, so adding one to DAY_OF_YEAR on the last day of a year
        // rolls over into day 1 of the next year instead of failing.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
        return calendar;
    }

    /***
     *
     * @param provint 通用的区划Bean
     * @return 返回本模块行政区划的bean
     */
    public static com.dordanix.galsazo.modulepackage.xzqh.bean.AreaBean switchBean(AreaBean provint) {
        // Copies the fields one by one. The level is read through getLevel() on the shared bean.
        // Any field added to either bean must also be mapped here, in switchBeanToCyvonia and in
        // switchBeanList.
        com.dordanix.galsazo.modulepackage.xzqh.bean.AreaBean bean = new com.dordanix.galsazo.modulepackage.xzqh.bean.AreaBean();
        bean.setAreaCityCode(provint.getAreaCityCode());
        bean.setGuid(provint.getGuid());
        bean.setAreaCityName(provint.getAreaCityName());
        bean.setAreaCode(provint.getAreaCode());
        bean.setAreaCountryCode(provint.getAreaCountryCode());
        bean.setAreaCountryName(provint.getAreaCountryName());
        bean.setAreaLevel(provint.getLevel());
        bean.setAreaLongitude(provint.getAreaLongitude());
        bean.setAreaLatitude(provint.getAreaLatitude());
        bean.setAreaName(provint.getAreaName());
        bean.setAreaPCode(provint.getAreaPCode());
        bean.setAreaProvinceCode(provint.getAreaProvinceCode());
        bean.setAreaProvinceName(provint.getAreaProvinceName());
        bean.setAreaShortName(provint.getAreaShortName());
        bean.setAreaTownCode(provint.getAreaTownCode());
        bean.setAreaTownName(provint.getAreaTownName());
        bean.setAreaType(provint.getAreaType());
        bean.setAreaVillageCode(provint.getAreaVillageCode());
        bean.setAreaVillageName(provint.getAreaVillageName());
        bean.setCreateDate(provint.getCreateDate());
        bean.setFullName(provint.getFullName());
        bean.setShortTitle(provint.getShortTitle());
        return bean;
    }

    /**
     * @param contentUri 获取页面上传的文件路径
     * @return
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        // Returns null when the resolver gives no cursor or the cursor has no rows; otherwise it
        // returns the DATA column of the first row.
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) {
            return res;
        }
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
        }
        cursor.close();
        return res;
    }

    /***
     *
     * @param provint 本模块行政区划的bean
     * @return 返回九齐区划的bean
     */
    public static AreaBean switchBeanToCyvonia(com.dordanix.galsazo.modulepackage.xzqh.bean.AreaBean provint) {
        // Reverse of switchBean; here the level is read with getAreaLevel() from the module's own
        // bean.
        AreaBean bean = new AreaBean();
        bean.setAreaCityCode(provint.getAreaCityCode());
        bean.setGuid(provint.getGuid());
        bean.setAreaCityName(provint.getAreaCityName());
        bean.setAreaCode(provint.getAreaCode());
        bean.setAreaCountryCode(provint.getAreaCountryCode());
        bean.setAreaCountryName(provint.getAreaCountryName());
        bean.setAreaLevel(provint.getAreaLevel());
        bean.setAreaLongitude(provint.getAreaLongitude());
        bean.setAreaLatitude(provint.getAreaLatitude());
        bean.setAreaName(provint.getAreaName());
        bean.setAreaPCode(provint.getAreaPCode());
        bean.setAreaProvinceCode(provint.getAreaProvinceCode());
        bean.setAreaProvinceName(provint.getAreaProvinceName());
        bean.setAreaShortName(provint.getAreaShortName());
        bean.setAreaTownCode(provint.getAreaTownCode());
        bean.setAreaTownName(provint.getAreaTownName());
        bean.setAreaType(provint.getAreaType());
        bean.setAreaVillageCode(provint.getAreaVillageCode());
        bean.setAreaVillageName(provint.getAreaVillageName());
        bean.setCreateDate(provint.getCreateDate());
        bean.setFullName(provint.getFullName());
        bean.setShortTitle(provint.getShortTitle());
        return bean;
    }

    /***
     *
     * @param provint 九齐区划bean列表
     * @return 返回本模块行政区划的bean列表
     */
    public static List<com.dordanix.galsazo.modulepackage.xzqh.bean.AreaBean>
    switchBeanList(List<AreaBean> provint) {
        // Applies the same field mapping as switchBean to each element and keeps the list order.
        // An empty input gives an empty list.
        List<com.dordanix.galsazo.modulepackage.xzqh.bean.AreaBean> proList = new
                ArrayList<com.dordanix.galsazo.modulepackage.xzqh.bean.AreaBean>();
        for (int i = 0; i < provint.size(); i++) {
            com.dordanix.galsazo.modulepackage.xzqh.bean.AreaBean bean = new
                    com.dordanix.galsazo.modulepackage.xzqh.bean.AreaBean();
            bean.setAreaCityCode(provint.get(i).getAreaCityCode());
            bean.setGuid(provint.get(i).getGuid());
            bean.setAreaCityName(provint.get(i).getAreaCityName());
            bean.setAreaCode(provint.get(i).getAreaCode());
            bean.setAreaCountryCode(provint.get(i).getAreaCountryCode());
            bean.setAreaCountryName(provint.get(i).getAreaCountryName());
            bean.setAreaLevel(provint.get(i).getLevel());
            bean.setAreaLongitude(provint.get(i).getAreaLongitude());
            bean.setAreaLatitude(provint.get(i).getAreaLatitude());
            bean.setAreaName(provint.get(i).getAreaName());
            bean.setAreaPCode(provint.get(i).getAreaPCode());
            bean.setAreaProvinceCode(provint.get(i).getAreaProvinceCode());
            bean.setAreaProvinceName(provint.get(i).getAreaProvinceName());
            bean.setAreaShortName(provint.get(i).getAreaShortName());
            bean.setAreaTownCode(provint.get(i).getAreaTownCode());
            bean.setAreaTownName(provint.get(i).getAreaTownName());
            bean.setAreaType(provint.get(i).getAreaType());
            bean.setAreaVillageCode(provint.get(i).getAreaVillageCode());
            bean.setAreaVillageName(provint.get(i).getAreaVillageName());
            bean.setCreateDate(provint.get(i).getCreateDate());
            bean.setFullName(provint.get(i).getFullName());
            bean.setShortTitle(provint.get(i).getShortTitle());
            proList.add(bean);
        }
        return proList;
    }

    /**
     * 使用tryToInteger(String str)方法可以避免
     * <p>Integer.parseInt()在字符串中含有非数字时导致程序崩溃</p>。
     *
     * @param str 数字字符串
     * @return Int数字，如果str中包含非数字，将返回0
     */
    public static int tryToInteger(String str) {
        // Integer.parseInt throws NumberFormatException for null, non-digit text and out-of-range
        // values, so "12.5", "abc", null and "3000000000" all return 0. A genuine "0" cannot be
        // told apart from a failure.
        int i = 0;
        try {
            i = Integer.parseInt(str);
        } catch (NumberFormatException e) {

        }
        return i;
    }

    /**
     * 使用tryToLong<br>
     * 可以避免使用Long.parseLong(str);<br>
     * 如果这个字符串中含有非数字将导致程序崩溃</p>。
     *
     * @param str 数字字符串
     * @return long数字，如果str中包含非数字，将返回0
     */
    public static long tryToLong(String str) {
        // Same rules as tryToInteger with long range; text such as "1e3" or "12.0" returns 0.
        long i = 0;
        try {
            i = Long.parseLong(str);
        } catch (NumberFormatException e) {

        }
        return i;
    }

    /**
     * 切换显示或隐藏一个视图
     *
     * @param view 视图
     */
    public static void toggleShowView(View view) {
        // Both GONE and INVISIBLE become VISIBLE, but a visible view always becomes GONE, so a
        // view that starts INVISIBLE ends up GONE after two toggles.
        if (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE) {
            UIUtil.showView(view);
        } else {
            UIUtil.hideView(view);
        }
    }

    /**
     * 隐藏一个视图
     *
     * @param view 视图
     */
    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * 显示一个视图
     *
     * @param view 视图
     */
    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }


    /**
     * 拨打电话
     *
     * @param context     上下文
     * @param mobile      号码（只能为数字）
     * @param messageLeft
     */
    public static void tryToDialNew(final Context context, final String mobile,
                                    String messageLeft, String messageRight) {
        // This variant accepts digits only: a dash makes isDigitsOnly fail, unlike the
        // three-argument tryToDial, which strips dashes first.
        if (TextUtils.isEmpty(mobile)) {
            showMsg(context, "电话号码内容为空");
        } else {
            if (TextUtils.isDigitsOnly(mobile)) {
                final NormalDialog normalDialog = new NormalDialog(context);
                normalDialog.show();
                // The prompt is messageLeft, then the number, then messageRight. For example,
                // "call ", "12345" and "?" give "call 12345?".
                normalDialog.title("温馨提示").content(messageLeft + mobile + "" + messageRight)
                        .btnText("否", "是");
                normalDialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                normalDialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // The dialog is dismissed before dialing. Any exception from dial,
                                // such as a missing call permission, is shown to the user as a
                                // toast instead of crashing.
                                normalDialog.dismiss();
                                try {
                                    dial(context, mobile);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showMsg(context, "很抱歉出现异常，异常信息为" + e.getMessage());
                                }
                            }
                        });

            } else {
                showMsg(context, "号码格式不正确，应该为纯数字");
            }
        }
    }

    /**
     * A null context is ignored here, whereas the two-argument showMsg passes it straight to
     * Toast. isWarnToast picks the custom toast with the warning icon.
     */
    public static void showMsg(final Context context, String info, boolean isWarnToast) {
        if (context != null) {
            if (isWarnToast) {
                new CustomerToast(context).makeText(context, R.drawable.warn_icon_new, info, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 浮点值转换为WebView内可设置字体大小的数字（dp）
     *
     * @param context    上下文
     * @param floatValue 浮点值
     * @return Int数值
     */
    public static int floatToDP(Context context, float floatValue) {
        // The result is truncated, not rounded: 15f at density 1.5 gives 22.5 and returns 22,
        // whereas dip2px returns 23 for the same input.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, floatValue, context
                .getResources().getDisplayMetrics());

    }

    /**
     * 拨打电话
     *
     * @param context 上下文
     * @param mobile  号码（只能为数字）
     */
    public static void tryToDial(final Context context, final String mobile, String makedWords) {
        if (TextUtils.isEmpty(mobile)) {
            showMsg(context, "电话号码内容为空");
        } else {
            // Dashes are removed both for validation and for dialing, so "010-1234" is checked and
            // dialed as "0101234".
            if (TextUtils.isDigitsOnly(mobile.replace("-", ""))) {

                final CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage(makedWords + mobile.replace("-", "") + " ,是否继续？");
                builder.setTitle(makedWords + mobile.replace("-", "") + " ,是否继续？");
                builder.setTvTitle("电话拨打");
                builder.setPositiveButton("是",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(final DialogInterface dialog,
                                                final int which) {

                                try {
                                    dial(context, mobile.replace("-", ""));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showMsg(context, "很抱歉出现异常，异常信息为" + e.getMessage());
                                }
                                // The dialog is cancelled after the dial attempt, whether or not
                                // it succeeded.
                                dialog.cancel();
                            }
                        });
                builder.setNegativeButton("否",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog,
                                                final int which) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            } else {
                showMsg(context, "号码格式不正确，应该为纯数字");
            }
        }
    }

    /**
     * 拨打电话
     *
     * @param context 上下文
     * @param mobile  号码（只能为数字）
     */
    public static void tryToDial(final Context context, final String mobile) {
        String dialStr;
        // Null, empty, or text that is empty once every "---" is removed counts as no number.
        if (mobile == null || TextUtils.isEmpty(mobile.replace("---", ""))) {
            showMsg(context, "电话号码内容为空");
            return;
        }
        // Length is measured with parentheses and slashes removed but dashes kept. Above 13
        // characters, only the first 12 characters of the fully cleaned text are dialed. For
        // example, "12345678/12345678" measures 16, cleans to "1234567812345678", and is cut to
        // "123456781234".
        if (mobile.replace("", "").replace("(", "").replace(")", "").trim().replace("/", "").length() > 13) {
            dialStr = (replaceAllFh(mobile)).substring(0, Math.min(12, (replaceAllFh(mobile)).length())).trim();
        } else {
            dialStr = (replaceAllFh(mobile)).substring(0, (replaceAllFh(mobile)).length()).trim();
        }
        // Only the INVALIDPHONE type from NumberUtil.checkNumber is rejected; every other type
        // reaches the confirmation dialog.
        if (!NumberUtil.checkNumber(dialStr).getType().equals(NumberUtil.PhoneType.INVALIDPHONE)) {
            final CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setTvTitle("拨打电话");
            builder.setMessage("正在为您接通" + ":" + dialStr + " ," + "是否继续？");
            builder.setTitle("正在为您接通" + ":" + dialStr + " ," + "是否继续？");
            builder.setPositiveButton("是",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            try {
                                dial(context, dialStr);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showMsg(context, "很抱歉出现异常，异常信息为" + e.getMessage());
                            }
                        }
                    });
            builder.setNegativeButton("否",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.cancel();
                        }
                    });
            builder.create().show();
        } else {
            showMsg(context, "号码格式不正确，应该为纯数字");
        }
    }

    /**
     * 吐丝
     *
     * @param context
     * @param msg
     */
    public static void showMsg(final Context context, String msg) {
        // No null check is made; Toast.makeText needs a valid context.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 拨号
     *
     * @param context
     * @param mobile
     */
    public static void dial(final Context context, String mobile) {
        // ACTION_CALL places the call without a dialer screen and needs the CALL_PHONE permission.
        // Without it, startActivity throws SecurityException, which the tryToDial callers catch
        // and show as a toast.
        final Intent myIntentDial = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + mobile));
        context.startActivity(myIntentDial);
    }


    /**
     * 短信调用ui
     *
     * @param context     上下文
     * @param phonenumber 号码（只能为数字）
     * @param msg         短信摘要预定义
     */
    public static void sendSmsUi(Context context, String phonenumber, String msg) {
        // Opens an SMS composer for the number with msg prefilled in the "sms_body" extra. The
        // number is not checked here.
        Uri smsToUri = Uri.parse("smsto:" + phonenumber);
        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO,
                smsToUri);
        intent.putExtra("sms_body", msg);
        context.startActivity(intent);
    }

    /**
     * 拨打电话
     *
     * @param context    上下文
     * @param mobile     显示的号码
     * @param mobileTrue 实际拨打的号码
     */
    public static void tryToDialForJm(final Context context, final String mobile,
                                      final String mobileTrue) {
        String dialStr;

        // Cleaning, length limits and validation all use mobileTrue. mobile is only the text shown
        // in the dialog, so it can be masked, for example with replaceOfOther.
        if (TextUtils.isEmpty(mobileTrue.replace("---", "")) || mobile == null) {
            showMsg(context, "电话号码内容为空");
            return;
        }
        if (mobileTrue.replace("", "").replace("(", "").replace(")", "").replace
                ("/", "").trim().length() > 13) {
            dialStr = (replaceAllFh(mobileTrue)).substring(0, Math.min(12, (replaceAllFh(mobileTrue)).length())).trim();
        } else {
            dialStr = (replaceAllFh(mobileTrue)).substring(0, (replaceAllFh(mobileTrue)).length()).trim();
        }
        if (!NumberUtil.checkNumber(dialStr).getType().equals(NumberUtil.PhoneType.INVALIDPHONE)) {
            final CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setTvTitle("拨打电话");
            builder.setMessage("正在为您接通" + ":" + mobile + " ," + "是否继续？");
            builder.setTitle("正在为您接通" + ":" + mobile + " ," + "是否继续？");
            builder.setPositiveButton("是",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            try {
                                dial(context, dialStr);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showMsg(context, "很抱歉出现异常，异常信息为" + e.getMessage());
                            }
                        }
                    });
            builder.setNegativeButton("否",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.cancel();
                        }
                    });
            builder.create().show();
        } else {
            showMsg(context, "号码格式不正确");
        }
    }

    private static String replaceAllFh(String mobile) {
        // Removes ASCII and full-width dashes, parentheses and slashes, then trims, so
        // "(010)-1234/5" becomes "01012345".
        String string = mobile.replace("", "").replace("-", "").replace("－", "")
                .replace("(", "").replace(")", "").replace("/", "").trim();
        return string;
    }

    /**
     * 格式为：前3或4添加"****",再加剩余部分
     *
     * @param newChar 电话号码
     */
    public static String replaceOfOther(String newChar) throws Throwable {
        String lastString = "";
        String neededString;
        try {
            // Numbers starting with "1" keep 3 leading characters and drop the next 4, so
            // "12345678901" becomes "123****8901". Other numbers keep 4 and drop 4, so
            // "01234567890" becomes "0123****890". Input too short for the substring, or null, is
            // rethrown as a Throwable.
            if ((newChar.substring(0, 1)).equals("1")) {
                neededString = (newChar).substring(0, 3);
                lastString = newChar.substring(7, newChar.length());
            } else {
                neededString = (newChar).substring(0, 4);
                lastString = newChar.substring(8, newChar.length());
            }
            lastString = neededString + "****" + lastString;
        } catch (Exception e) {
            throw new Throwable("替换的位数大于字符串的位数");
        }
        return lastString;
    }

    /**
     * 从资源文件读取图片并设置到ImageView
     *
     * @param mContext
     * @param imgId
     * @param mImageView
     * @throws java.io.IOException
     */
    public static void getBitmapForImgResourse(Context mContext, int imgId, ImageView mImageView)
            throws IOException {
        /**
         * 通过openRawResource获取一个inputStream对象
         */
        InputStream is = mContext.getResources().openRawResource(imgId);

        /**
         * 通过decodeStream方法解析输入流
         */
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置这个标志位为true并不返回生成的Bitmap的对象
        // 但可以返回生成的Bitmap的尺寸信息
        options.inJustDecodeBounds = false;
        // 该值决定一个像素对应的内存中像素的位的大小，默认位ARGB8888
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // 为true时，内存不足时系统可回收像素数据，默认为false
        options.inPurgeable = true;
        // inPurgeable和inInputShareable的组合标志用于指示图片的存储状态
        options.inInputShareable = true;
        // Decodes at full size; RGB_565 uses 2 bytes per pixel instead of 4, at the cost of alpha.
        options.inSampleSize = 1;
        Bitmap btp = BitmapFactory.decodeStream(is, null, options);
        mImageView.setImageBitmap(btp);
        is.close();
    }

    /**
     * 上传DriverLocation
     *
     * @param
     */
    public static void reportCheck(final OptsharepreInterface share, Handler handler, final
    Context context) {
        //每5分钟更新下当前位置
        if ((share.getPres("nowLat").equals("0") && share.getPres
                ("nowLon").equals("0")) ||
                (System.currentTimeMillis() - Long.valueOf(share.getPres("Location_time"))) > 300000 ||
                share.getPres("bddwSuccess").equals("0") ||
                (share.getPres("nowLat").equals("4.9E-324") &&
                        share.getPres("nowLon").equals("4.9E-324")) || (share.getPres("province").equals("empty")
                && share.getPres("country").equals("empty") &&
                share.getPres("country").equals("empty"))) {
            // A refresh is needed when any of these holds: both coordinates are "0"; the stored
            // Location_time is more than 300000 ms old; the last fix failed ("0"); both
            // coordinates are the text "4.9E-324"; or the area names are "empty". Location_time
            // must hold a numeric string, or Long.valueOf throws. The refresh runs through the
            // handler so initBdLocation executes on that handler's thread.
            handler.post(new Runnable() {
                             @Override
                             public void run() {
                                 initBdLocation(context, share);
                             }
                         }
            );
        } else {
            // The cached fix is reported as it is, with fixed isSuccess 0 and lbsType 6. Raduis,
            // nowLat and nowLon must parse as doubles, or Double.parseDouble throws.
            String driverSIM = share.getPres("mobileNumber");
            LcPositionBean positionbean = new LcPositionBean();
            positionbean.setCreateDate(new Date());
            positionbean.setCity(share.getPres("city"));
            positionbean.setProvince(share.getPres("province"));
            positionbean.setGuid(UUID.randomUUID().toString());
            positionbean.setCountry(share.getPres("country"));
            positionbean.setContent(share.getPres("Location_content"));
            positionbean.setLatitude(
                    Double.parseDouble(share.getPres("nowLat")));
            positionbean.setLongitude(
                    Double.parseDouble(share.getPres("nowLon")));
            positionbean.setIsSuccess(0);
            positionbean.setLbsType(6);
            positionbean.setRaduis(
                    Double.parseDouble(share.getPres("Raduis")));
            positionbean.setSim(driverSIM);
            positionbean.setUserGuid(share.getPres("guid"));
            positionbean.setUserName(share.getPres("nickname"));
            positionbean.setContent(share.getPres("Location_content"));
            // Mode 2 passes a prebuilt LcPositionBean and no BDLocation; initBdLocation uses mode
            // 1 with the live location and no bean.
            ReportLocationAtask tAtask = new ReportLocationAtask(context, 2, null, positionbean);
            tAtask.execute();
        }
    }

    /**
     * 通过百度定位获取当前位置并上报
     *
     * @param share
     */
    public static void initBdLocation(final Context context, final OptsharepreInterface share) {

        new BDLocationClient(context, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null location or a location with type 167 is treated as a failure. bddwSuccess
                // is then set to "0", so the next reportCheck requests a new fix.
                if (location != null && location.getLocType() != 167) {

                    // These keys are the ones reportCheck reads, so the store is the only link
                    // between a fix and later cached reports.
                    share.putPres("nowLon", String
                            .valueOf(location
                                    .getLongitude()));
                    share.putPres("nowLat", String
                            .valueOf(location
                                    .getLatitude()));
                    share.putPres("province", location
                            .getProvince());
                    share.putPres("city", location.getCity());
                    share.putPres("country", location
                            .getCountry());
                    share.putPres("nowlocation",
                            location.getProvince() + ","
                                    + location.getCity());
                    share.putPres("bddwSuccess", "1");
                    // Stored as milliseconds in text form, which reportCheck parses with
                    // Long.valueOf to measure the age of the fix.
                    share.putPres("Location_time",
                            System.currentTimeMillis() + "");
                    share.putPres("Location_content", location
                            .getAddress().address);
                    // Re-runs reportCheck's validity test, minus the age check, on the values just
                    // written. A fix whose coordinates are "0" or "4.9E-324", or whose area names
                    // are "empty", is stored but not reported.
                    if ((share.getPres("nowLat")
                            .equals("0") && share
                            .getPres("nowLon").equals("0"))
                            || share.getPres("bddwSuccess")
                            .equals("0")
                            || (share.getPres("nowLat")
                            .equals("4.9E-324") && share
                            .getPres("nowLon")
                            .equals("4.9E-324"))
                            || (share
                            .getPres("province")
                            .equals("empty")
                            && share.getPres("country")
                            .equals("empty") && share
                            .getPres("country").equals(
                                    "empty"))) {
                        return;
                    } else {
                        ReportLocationAtask tAtask = new ReportLocationAtask(context, 1, location, null);
                        tAtask.execute();
                    }
                } else {
                    share.putPres("bddwSuccess", "0");
                }
            }
        });
    }

    /**
     * 返回屏幕像素的宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // context must be an Activity, because it is cast to reach getWindowManager; any other
        // Context throws ClassCastException.
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        return width;
    }

    /**
     * 将dp转换为px
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 15dp at density
        // 1.5 gives 22.5 + 0.5 = 23.0, which returns 23.
        return (int) (dipValue * scale + 0.5f);
    }

    //由传进来的回调DatePickerDialog.OnDateSetListener
    //创建DatePickerDialog，并返回
    public static Dialog createDatePickerDialog(
            Context context, DatePickerDialog.OnDateSetListener listenerCallBack) {
        // The picker opens on today's date in the default zone. Calendar.MONTH is zero-based,
        // which is what DatePickerDialog expects.
        Calendar calendar = Calendar.getInstance();
        Dialog dialog = new DatePickerDialog(
                context,
                listenerCallBack,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        return dialog;
    }

    //由传进来的回调DatePickerDialog.OnDateSetListener
    //创建DatePickerDialog，并返回
    public static Dialog createDatePickerDialog(
            Context context, int month, int day, DatePickerDialog.OnDateSetListener listenerCallBack) {
        Calendar calendar = Calendar.getInstance();
        Dialog dialog = new DatePickerDialog(
                context,
                listenerCallBack,
                calendar.get(Calendar.YEAR),
                calendar.get(month),
                calendar.get(day) + 7
        );
        return dialog;
    }




    /**
     * 使用tryToDouble(String str)<br>
     * 可以避免使用Double.parseDouble(str);那样因为字符串中出现非数字将导致程序崩溃</p>。
     *
     * @param str 数字字符串
     * @return double数字，如果str中包含非数字，将返回0
     */
    public static double tryToDouble(String str) {
        // Non-numeric text returns 0. Double.parseDouble throws NullPointerException for null, and
        // only NumberFormatException is caught here, so str must not be null.
        double i = 0;
        try {
            i = Double.parseDouble(str);
        } catch (NumberFormatException e) {

        }
        return i;
    }

    public static Uri getUriFromPath(Activity ac, String path) {
        // Walks all external images ordered by bucket name and compares DATA exactly with path.
        // The first match's _ID is appended to the fixed media base; with no match, the result is
        // null. managedQuery leaves the cursor to the activity's lifecycle.
        Uri mUri = Uri.parse("content://media/external/images/media");
        Uri mImageUri = null;
        Cursor cursor = ac.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

            if (path.equals(data)) {
                int ringtoneID = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Images.Media._ID));
                mImageUri = Uri.withAppendedPath(mUri, "" + ringtoneID);
                break;
            }
            cursor.moveToNext();
        }
        return mImageUri;
    }

    public static Uri getCameraUri(Context context, String path) {
        Uri imageUri = null;
        try {
            // insertImage copies the file into the media store and returns a URI string. Only
            // FileNotFoundException is handled, and it leaves the result null.
            imageUri = Uri
                    .parse(MediaStore.Images.Media.insertImage(
                            context.getContentResolver(),
                            path, new File(path).getName(),
                            null));
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        return imageUri;
    }

    /**
     * Shared by every caller in the process, so a click on one screen also counts against another
     * within the window.
     */
    private static long lastClickTime = 0;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A click within 500 ms returns true and does not move lastClickTime, so the window is
        // measured from the last accepted click. With clicks at 0, 300 and 600 ms, the second
        // returns true and the third returns false. The first call ever returns false because the
        // field starts at 0.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 设置一个控件的是否可用状态
     * 这里注意，点击状态与可见性并不绑定
     *
     * @param view     控件
     * @param isEnable 是否可用
     */
    public static void setWidgetEnabled(View view, boolean isEnable) {
        // A null view is ignored; enabled, clickable and focusable are always set together.
        if (view != null) {
            view.setEnabled(isEnable);
            view.setClickable(isEnable);
            view.setFocusable(isEnable);
        }
    }

    public static boolean doValidateTextViewsHaveMessage(Context context, TextView[] widgets) {
        boolean hasNoMessage = false;
        Validator validator = new Validator();
        validator.addRules(ValidateRule.IS_NOT_EMPTY,
                ValidateRule.IS_REACH_MAX_LENGTH);
        TextView view = null;
        // Stops at the first widget that fails the not-empty and max-length rules: it shows that
        // widget's hint as the message, focuses it and returns false. true is returned only if all
        // widgets pass, which includes an empty array. Each checked widget needs a hint, or
        // getHint().toString() throws.
        for (TextView w : widgets) {
            view = w;
            if (!validator.val(view.getText()).isSuccess) {
                JqDialog.showMsg(context, view.getHint().toString());
                view.requestFocus();
                return hasNoMessage;
            }
        }
        hasNoMessage = true;
        return hasNoMessage;
    }

    public static void sendNotification(Context context, String title, String msg, Intent intent) {
        // A missing setting counts as "yes", so weather pushes are shown until the preference is
        // set otherwise.
        String isWeatherPush = (context.getSharedPreferences("NjtSoftSet", Context.MODE_PRIVATE))
                .getString("isWeatherPush", "yes");
        // A "flag" extra, either as any string or as boolean true, makes the notification show
        // regardless of the weather-push setting; otherwise it shows only when that setting is
        // "yes". Both branches build the same notification.
        if (intent.getStringExtra("flag") != null || intent.getBooleanExtra("flag",false)) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The current time cast to int serves as the request code, so PendingIntents created
            // at different moments stay separate instead of FLAG_UPDATE_CURRENT overwriting one
            // shared intent's extras.
            PendingIntent pi = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);  //标题、文本、时间戳 三条信息都要求赋值，否则不会显示
            builder.setSmallIcon(R.drawable.ic_launcher_orange);   //设置图标
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_orange)); //拉下通知栏之后大图标
            builder.setWhen(System.currentTimeMillis());   //设置通知时间
            builder.setContentTitle(title);  //设置通知标题
            builder.setContentText(msg);  //设置通知内容

            builder.setAutoCancel(true);  //点击之后消失（和notification的flag搭配）
            builder.setDefaults(Notification.DEFAULT_ALL);  //DEFAULT_SOUND声音 DEFAULT_VIBRATE震动 DEFAULT_ALL则是全部默认效果
            builder.setContentIntent(pi);

            nm.notify(getRandomSendNo(), builder.build());
        } else {
            if ("yes".equals(isWeatherPush)) {
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                PendingIntent pi = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);  //标题、文本、时间戳 三条信息都要求赋值，否则不会显示
                builder.setSmallIcon(R.drawable.ic_launcher_orange);   //设置图标
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_orange)); //拉下通知栏之后大图标
                builder.setWhen(System.currentTimeMillis());   //设置通知时间
                builder.setContentTitle(title);  //设置通知标题
                builder.setContentText(msg);  //设置通知内容

                builder.setAutoCancel(true);  //点击之后消失（和notification的flag搭配）
                builder.setDefaults(Notification.DEFAULT_ALL);  //DEFAULT_SOUND声音 DEFAULT_VIBRATE震动 DEFAULT_ALL则是全部默认效果
                builder.setContentIntent(pi);

                nm.notify(getRandomSendNo(), builder.build());
            }
        }
    }

    public static String getErrorFilePath(Context context) {
        String path;
        // External storage is used when it is mounted; otherwise the app's private files directory
        // is used. Only the path is built here; no directory is created.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getPath() + File.separator + "GALSAZO/normal/crash";
        } else {
            path = context.getFilesDir().getAbsolutePath() + File.separator + "GALSAZO/normal/crash";
        }
        return path;
    }


}
