package com.dordanix.galsazo.modulepackage.util;

import android.net.Uri;

import java.io.File;

/**
 * 调用手机上安装的百度地图导航
 */
public class OpenLocalMapUtil {
    private static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";

    /** 是否安装了百度地图 */
    public static boolean isBaiduMapInstalled() {
        return new File("/data/data/" + BAIDU_MAP_PACKAGE).exists();
    }

    /**
     * 百度地图驾车导航的 intent uri（交给 Intent.parseUri）
     *
     * @param originLat  起点纬度
     * @param originLon  起点经度
     * @param originName 起点名称
     * @param desLat     终点纬度
     * @param desLon     终点经度
     * @param desName    终点名称
     * @param region     所在城市，可为空
     * @param appName    调用方应用名称
     */
    public static String getBaiduMapUri(String originLat, String originLon, String originName,
                                        String desLat, String desLon, String desName,
                                        String region, String appName) {
        return "intent://map/direction?origin=latlng:" + originLat + "," + originLon
                + "|name:" + Uri.encode(originName)
                + "&destination=latlng:" + desLat + "," + desLon + "|name:" + Uri.encode(desName)
                + "&mode=driving"
                + (region != null ? "&region=" + region : "")
                + "&src=" + appName
                + "#Intent;scheme=bdapp;package=" + BAIDU_MAP_PACKAGE + ";end";
    }
}
