/*
 * Obtains one location fix per getLocData call, from the Baidu client, from GPS, or from one and
 * then the other. It reports the fix to an ILocateListener with code 1 for a Baidu result and 2
 * for a GPS result. Both paths use the LOCATION_FILES preferences: the Baidu path keeps the time
 * and cell id of the last accepted fix there, and the GPS path hands the same preferences to a
 * GpsThread, reads back coordinates, time and an active flag, and keeps the last GPS time it
 * examined. Both fetch methods block with one-second sleeps, and LocationService calls getLocData
 * on its own worker thread.
 */
package com.dordanix.galsazo_normal.TimeLocation.lbsLocation;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;
import android.widget.Toast;

import com.dordanix.galsazo_normal.TimeLocation.bean.LocationInfo;
import com.dordanix.galsazo_normal.TimeLocation.lbsInterface.ILocateListener;
import com.dordanix.galsazo_normal.TimeLocation.utils.CheckStateUtils;
import com.dordanix.galsazo_normal.TimeLocation.utils.JqydDateUtil;
import com.dordanix.galsazo_normal.TimeLocation.utils.Optsharepre_interface;
import com.dordanix.galsazo_normal.TimeLocation.utils.WriteFile;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LocationUtils {

    private static final String SHARE_FILES = "LOCATION_FILES";
    public static final String TAG = "LOCUTILS";

    // 上下文
    Context context;
    // CaId信息
    private TelephonyManager tm;
    // app全局数据
    private Application myApp;
    /**
     * Static, so every constructor call reassigns it and all instances share the most recently
     * opened preferences.
     */
    private static SharedPreferences loationSharedFile;

    private String log = "";
    private Optsharepre_interface share;
    /**
     * The log file name is fixed when the instance is created, from TAG and the current date.
     */
    private WriteFile wf = new WriteFile(TAG+ JqydDateUtil.getDateDayOne(new Date()));

    /**
     * <p>Title: LocationUtils</p>
     * <p>Description:定位构造方法</p>
     *
     * @param context 全局上下文
     */
    public LocationUtils(Context context) {
        this.context = context;
        myApp = (Application) (context.getApplicationContext());
        tm = (TelephonyManager) (context.getSystemService(Context.TELEPHONY_SERVICE));
        loationSharedFile = context.getSharedPreferences(SHARE_FILES, Context.MODE_PRIVATE);
        share = new Optsharepre_interface(context);
    }


    /**
     * Rejects null, empty, "0" and "0.0". For example, a double latitude of 0 concatenated into a
     * string becomes "0.0" and fails, while the GPS default "-1" passes this check.
     */
    public boolean validateLonLat(String longitude, String latitude) {

        boolean flag = true;

        if (longitude == null || latitude == null || longitude.equals("0") || latitude.equals("0") || longitude.equals("0.0") || latitude.equals("0.0") || "".equals(longitude) || "".equals(latitude)) {

            flag = false;

        }

        return flag;

    }


    /**
     * <p>Title:获取百度位置信息 </p>
     * <p>Description: </p>
     *
     * @param loc 用于存放百度定位信息对象
     */
    public LocationInfo getBaiduLocationData(ILocateListener lintener, LocationInfo loc, Baidu_location baidu) {


        // loc is a result already delivered by Baidu; the client is started here only when baidu
        // is non-null and loc is null.
        Log.d("location", "启动百度监听器，开始搜索位置……" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        wf.writeToFile("启动百度监听器，开始搜索位置……");

        if (baidu != null && loc == null) {
            // 启动百度定位
            baidu.mLocationClient.start();
            baidu.mLocationClient.requestLocation();
            wf.writeToFile("baidu start……");
        } else {
            wf.writeToFile("baidu is null……");
        }
        String locInfo = "";
        boolean accepted = false;
        // Up to ten passes, one second apart. loc is never reassigned inside the loop, so a
        // non-null loc ends it on the first pass, while a null loc runs all ten passes (about ten
        // seconds) and is then reported as null.
        for (int i = 0; i < 10; i++) {
            try {
                wf.writeToFile("baidu is start……" + (baidu != null && baidu.mLocationClient != null ? baidu.mLocationClient.isStarted() : ""));
                if (baidu != null) {
                    Log.d("location", "百度监听器已经注册并启动成功");
                    wf.writeToFile("百度监听器已经注册并启动成功");
                    if (loc != null) {

                        String bdTimeTemp = "";
                        int CellIdTemp = 0;

                        try {
                            // On the first run the defaults "-1" and 0 are the baseline, so the
                            // first fix is compared against them.
                            bdTimeTemp = loationSharedFile.getString("bdTimeTemp", "-1");
                            CellIdTemp = loationSharedFile.getInt("cellId", 0);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            Log.i(TAG, "获取历史时间出现异常");
                        }

                        int currCellId = getCellId(); // 当前基站id


                        log = "《获取位置--百度定位》*******************百度返回代码：" + loc.getErrorcode() + ",当前网络CellId：" + currCellId + ",上次获取网络CellId：" + CellIdTemp + "，当前百度时间：" + new SimpleDateFormat("yyyy-MM-dd-HH-mm").format(loc.getTime()) + ",上次百度时间：" + bdTimeTemp + "，获取位置信息：经度：" + loc.getLon() + ",纬度：" + loc.getLat() + ",省：" + loc.getProvince() + ",市：" + loc.getCity() + ",县：" + loc.getCountry() + ",地址：" + loc.getContent() + ",type：" + loc.getPosour();

                        // Worked example for the test below: with a stored time of 1000 and a
                        // stored cell of 7, a fix with time 1000 from cell 9 is rejected, while
                        // the same time from cell 7 passes. A non-numeric stored time makes
                        // Long.parseLong throw; the outer catch logs it, and the fix then ends
                        // with success 0.
                        wf.writeToFile(log);
                        // 返回码不是161且经纬度无效，或基站已变化但时间与上次相同，则该定位信息无效
                        if (loc.getErrorcode() != 161 && !validateLonLat("" + loc.getLat(), "" + loc.getLon())
                                || (loc.getTime() != Long.parseLong(bdTimeTemp)
                                || currCellId != CellIdTemp)
                                && loc.getTime() == Long.parseLong(bdTimeTemp)) {
                            Log.i(TAG, "************获取位置失败**************");
                        } else {

                            // 将定位出来的时间和基站id暂时存到SharedPreferences里
                            SharedPreferences.Editor editor = loationSharedFile.edit();
                            editor.putString("bdTimeTemp", loc.getTime() + "");
                            editor.putInt("cellId", currCellId);
                            editor.commit(); // 提交数据
                            accepted = true;

                            Log.i(TAG, "locinfo " + locInfo);
                        }

                    } else {
                        Log.i(TAG, "************获取位置失败**************");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                wf.writeToFile("请求百度获取位置出现异常" + e.getMessage());
            }
            // Any non-null loc ends the loop. Success is set to 1 only when the check above
            // accepted it, and to 0 otherwise.
            if (loc != null) {
                Log.i(TAG, "获取到百度位置，跳出循环");
                if (accepted) {
                    loc.setSuccess(1);
                    share.editPres("success", "1");
                } else {
                    loc.setSuccess(0);
                }
                break;
            }
            // 延迟1秒
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // The listener receives code 1 and the same loc object, which is null in the case where no
        // result was passed in.
        if (lintener != null) {
            lintener.onReceiveLocInfo(1, loc);
        }
        // The Baidu listener is stopped only after the result has been reported.
        if (baidu != null) {
            //关闭百度定位服务
            baidu.stopListener();
        }
        return loc;
    }

    /**
     * 方法名称：getCellId</br> <p>Description:获取基站id信息</p>
     *
     * @return
     */
    public int getCellId() {
        // Returns 0 when the network type is in neither list, or when reading the cell location
        // throws, for example on a failed cast or a null location.
        int cid = 0;
        int type = tm.getNetworkType();

        try {

            // 按网络类型分别强转为 GsmCellLocation CdmaCellLocation
            if (type == tm.NETWORK_TYPE_UMTS || type == tm.NETWORK_TYPE_HSDPA
                    || type == tm.NETWORK_TYPE_EDGE || type == tm.NETWORK_TYPE_GPRS
                    || type == tm.NETWORK_TYPE_HSUPA || type == tm.NETWORK_TYPE_HSPA
                    || type == tm.NETWORK_TYPE_LTE) {
                GsmCellLocation gcl = (GsmCellLocation) tm.getCellLocation();
                cid = gcl.getCid();
            } else if (type == tm.NETWORK_TYPE_1xRTT || type == tm.NETWORK_TYPE_CDMA
                    || type == tm.NETWORK_TYPE_EVDO_0 || type == tm.NETWORK_TYPE_EVDO_A
                    || type == tm.NETWORK_TYPE_EHRPD
                    || type == tm.NETWORK_TYPE_EVDO_B) {
                CdmaCellLocation cdl = (CdmaCellLocation) tm.getCellLocation();
                cid = cdl.getBaseStationId();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return cid;
    }


    /**
     * <p>Title:获取GPS位置信息 </p>
     * <p>Description: </p>
     *
     * @param loc 用于存放Gps
     * @return
     */
    public LocationInfo getGPSLocationData(LocationInfo loc, ILocateListener lintener) {

        // locInfo only ever holds "" or "1", so the retry test passes on every pass, and the loop
        // runs all three passes unless a fix returns early.
        String locInfo = "";
        //判断GPS是否打开
        int gps_flag = new CheckStateUtils(context).checkGpState();
        // With GPS off, no GpsThread is started: the GPS, Wi-Fi and mobile-network states are
        // recorded, success is set to 0, and the result is reported at once with code 2.
        if (gps_flag == 0) {
            log = "GPS模块未打开，获取位置失败！";
            loc.setGpsStatus(0);
            share.editPres("gpsStatus", loc.getGpsStatus() + "");

            loc.setWlanStatus(new CheckStateUtils(context).checkWiFi());
            share.editPres("wlanStatus", loc.getWlanStatus() + "");

            loc.setMobileNetworkStatus(new CheckStateUtils(context).checkNet());
            share.editPres("mobileNetworkStatus", loc.getMobileNetworkStatus() + "");

            wf.writeToFile(log);
            loc.setSuccess(0);
            lintener.onReceiveLocInfo(2, loc);
        } else {
            wf.writeToFile("GPS设备已打开，启动GPS线程");
            // The thread is given the same preferences file; the lat, lon, time and active values
            // read below are taken from that file.
            GpsThread gpsThread = new GpsThread(myApp, loationSharedFile);
            gpsThread.start();

            // Up to three passes, with a one-second sleep before each read.
            for (int k = 0; k < 3; k++) {// 如果连获取三次，获取不到，跳出循环
                if (locInfo.equals("") || locInfo.equals("1")) {

                    try {
                        Thread.sleep(1000); // 每隔一秒获取一次
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }

                    long gpsTimeTemp = 0;
                    try {
                        // A default of -1 means that, on a first run, any stored time counts as
                        // new.
                        gpsTimeTemp = loationSharedFile.getLong("gpsTimeTemp",
                                (long) -1);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        Log.i(TAG, "获取历史时间出现异常");
                    }

                    // A missing flag reads as -1, which fails the active check.
                    int activeInt = loationSharedFile.getInt("active", -1);

                    String lat = loationSharedFile.getString("lat", "-1");
                    String lon = loationSharedFile.getString("lon", "-1");
                    long time = loationSharedFile.getLong("time", 0);

                    log = "《获取位置--卫星定位》*******************" + "当前时间：" + time + ",上次时间：" + gpsTimeTemp + "，获取位置信息：经度：" + lon + ",纬度：" + lat;


                    wf.writeToFile("GPSlog：" + time + "," + lon + "," + lat + ",历史时间：" + gpsTimeTemp + " isActive:" + activeInt + "\n");
                    Log.i(TAG, time + "," + lon + "," + lat + ",历史时间：" + gpsTimeTemp);

                    // 如果定位成功，但时间存储的时间与上次相同，则该定位信息无效
                    if (activeInt == 1 && time != gpsTimeTemp) {
                        // Example: with a stored gpsTimeTemp of 5000, time 6000, active 1 and lat
                        // "0", validation fails and 6000 is saved as gpsTimeTemp below, so the
                        // same reading is not treated as new on the next pass.
                        if (validateLonLat(lon, lat)) {

                            try {

                                // If Double.valueOf throws, the catch swallows it and control
                                // falls through to saving the time, as with invalid coordinates.
                                loc.setLon(Double.valueOf(lon));
                                share.editPres("lon", loc.getLon() + "");

                                loc.setLat(Double.valueOf(lat));
                                share.editPres("lat", loc.getLat() + "");

                                loc.setTime(time);
                                share.editPres("time", loc.getTime() + "");

                                loc.setRadius(0);
                                share.editPres("radius", 0 + "");

                                loc.setSuccess(1);
                                share.editPres("success", 1 + "");

                                loc.setPosour(1);
                                share.editPres("posour", 1 + "");
                                // On success the listener is stopped and the result is reported
                                // here, and the return skips the post-loop stop and second report.
                                gpsThread.stopGspListener();
                                lintener.onReceiveLocInfo(2, loc);
                                return loc;

                            } catch (NumberFormatException e) {

                                e.printStackTrace();
                            }
                        }

                        // Reached only when a new reading had unusable coordinates.
                        SharedPreferences.Editor editor = loationSharedFile
                                .edit();
                        editor.putLong("gpsTimeTemp", time);

                        editor.commit();
                    } else {// 定位未成功, 再获取一次
                        // "1" keeps the loop going exactly as "" does.
                        locInfo = "1";
                    }
                    Log.i(TAG, "GPSlog：" + log);
                    wf.writeToFile(log);

                } else {
                    break;
                }

            }

            // After three passes with no accepted fix, loc is reported with whatever success value
            // it already had: the failed Baidu result in mode 1, or a fresh LocationInfo in modes
            // 2 and 3.
            gpsThread.stopGspListener();

            lintener.onReceiveLocInfo(2, loc);

        }

        return loc;
    }


    /**
     * @param dwMode 定位模式
     * @return boolean
     * @Title: updateDwMode
     * @Description: 保存定位模式
     */
    public boolean updateDwMode(int dwMode) {
        // Stores the mode under DWMODE and returns commit's result, which is true when the write
        // reached storage.
        SharedPreferences.Editor editor = loationSharedFile.edit();
        editor.putInt("DWMODE", dwMode);
        return editor.commit();
    }

    /**
     * <p>Title: getLocData/p>
     * <p>Description:获取当前位置信息</p>
     *
     * @param locType 定位类型：1----百度优先，失败转卫星 2----卫星优先，失败转百度 3----仅卫星 4----仅百度
     */
    public void getLocData(int locType, ILocateListener lintener) {

        // Values other than 1 to 4 throw before the switch, so the caller's thread gets a
        // RuntimeException instead of a callback.
        if (locType != 1 && locType != 2 && locType != 3 && locType != 4) {

            throw new RuntimeException("定位类型只能传1,2,3,4，不能传其他值。");
        }

        switch (locType) {
            case 1:
                // Mode 1 is Baidu first. On a non-1 success the same loc object is passed to
                // getGPSLocationData, which fills it in, and the outer listener then gets code 2
                // whether GPS succeeds or not.
                new Baidu_location(context, new ILocateListener() {
                    @Override
                    public void onReceiveLocInfo(int locType1, LocationInfo loc) {
                        if (loc.getSuccess() == 1) {
                            lintener.onReceiveLocInfo(1, loc);
                        } else {
                            //百度定位错误   转向卫星定位
                            getGPSLocationData(loc,new ILocateListener(){

                                @Override
                                public void onReceiveLocInfo(int locType, LocationInfo bean) {
                                    if(bean.getSuccess()==1){
                                        lintener.onReceiveLocInfo(2,bean);
                                    }else{
                                        //卫星定位错误
                                        lintener.onReceiveLocInfo(2,bean);
                                 }

                               }
                             });
                        }
                    }
                });
                break;
            case 2:
                // Mode 2 is GPS first, with a fresh LocationInfo. If GPS fails, a new
                // Baidu_location is created, and the outer listener gets code 1 with the Baidu
                // result, success or not.
                LocationInfo locationInfo = new LocationInfo();
                getGPSLocationData(locationInfo, new ILocateListener() {


                    @Override
                    public void onReceiveLocInfo(int locType, LocationInfo bean) {
                        if (bean.getSuccess() == 1) {
                            lintener.onReceiveLocInfo(2, bean);
                        }
                        else
                            //卫星定位错误
                            //转向百度定位
                            new Baidu_location(context, new ILocateListener() {
                                @Override
                                public void onReceiveLocInfo(int locType, LocationInfo bean) {
                                    if (bean.getSuccess() == 1) {
                                        lintener.onReceiveLocInfo(1, bean);
                                    } else {

                                        //百度定位错误
                                        lintener.onReceiveLocInfo(1, bean);

                                    }

                                }
                            });

                        }
                    });
                break;

            case 3:
                CheckStateUtils check = new CheckStateUtils(context);
                LocationInfo LocGPS = new LocationInfo();

                // Mode 3 checks GPS beforehand and, if it is off, shows a Toast and returns
                // without calling the listener, unlike getGPSLocationData's own GPS-off path. The
                // Toast needs a Looper on the calling thread, which LocationService's worker
                // thread prepares.
                int gps_flag = check.checkGpState();
                if (gps_flag == 0) {
                    Toast.makeText(context, "请打开GPS", Toast.LENGTH_SHORT).show();
                    return;
                }
                getGPSLocationData(LocGPS, new ILocateListener() {
                    @Override
                    public void onReceiveLocInfo(int locType, LocationInfo bean) {

                        if (bean.getSuccess() == 1) {

                            lintener.onReceiveLocInfo(2, bean);
                        } else { //定位失败
                            lintener.onReceiveLocInfo(2, bean);
                        }
                    }

                });
                break;
            case 4:

                // Mode 4 is Baidu only; the outer listener gets code 1 whatever the success value.
                new Baidu_location(context, new ILocateListener() {

                    @Override
                    public void onReceiveLocInfo(int locType1, LocationInfo bean) {
                        if (bean.getSuccess() == 1) {
                            lintener.onReceiveLocInfo(1, bean);
                        } else {
                            //百度定位错误
                            lintener.onReceiveLocInfo(1, bean);
                        }
                    }

                });
                break;
            default:
                break;
        }
    }

}
