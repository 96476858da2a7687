/*
 * Static helpers about the installed app and the device's network, plus constants for update file
 * names and the app name. getVerCode and getVerName look up PackageInfo for the fixed PACKAGE_NAME
 * and return -1 or "" when it is not found. checkConnection reports whether an active network
 * exists. int2ip and getLocalIpAddress turn the Wi-Fi address integer into dotted text. The class
 * keeps no mutable state.
 */
package com.dordanix.galsazo_normal.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.dordanix.galsazo_normal.R;

/**
 * 配置，检测网络连接，获取版本号，获取版本名称，以及获取app的名字
 * 
 */
public class Config {

	/** 升级保存文件名 */
	public static final String UPDATE_SAVENAME = "galsazo";
	/** APK 升级文件名 */
	public static final String UPDATE_APKNAME = "galsazo_normal.apk";
	/** APP名称 */
	public static final String APP_NAME = "galsazo_normal";
	
	/**
	 * A display name held separately from APP_NAME and from the R.string.appName resource that
	 * getAppName reads.
	 */
	public static final String appName = "农机直通车-大众版";
	/** 升级检查地址 */
	public static final String UPDATE_SERVER = "http://www.agri-portal.example/d/";
	
	
	/** 包名  */
	public static final String PACKAGE_NAME = "com.dordanix.galsazo_normal";

	/**
	 * 获取版本号
	 */
	public static int getVerCode(Context context) {
		// -1 is the value returned when the package lookup fails.
		int verCode = -1;
		try {
			// Looks up PACKAGE_NAME rather than the caller's own package, so the result depends on
			// that constant matching the installed package.
			verCode = context.getPackageManager().getPackageInfo(
					PACKAGE_NAME, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(Constants.TAG, e.getMessage());
		}
		return verCode;
	}
	
	/**
	 * 检测网络<br>
	 * 如果有网返回true 否则返回false
	 */
	public static boolean checkConnection(Context context) {
		// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理） ConnectivityManager
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 获取当前活动的网络连接信息
		NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
		// 判断当前网络是否已经连接

		System.out.println("网络监测："+(connectivityManager == null)+","+(networkinfo == null));

		// The result depends only on whether an active NetworkInfo exists; its connected state is
		// not read.
		if (connectivityManager == null || networkinfo == null) {
			return false;
		} else {
			return true;
		}
	}

	/*****
	 * 获取客户端版本名称
	 */
	public static String getVerName(Context context) {
		// The empty string is returned when the package is not found.
		String verName = "";
		try {
			verName = context.getPackageManager().getPackageInfo(
					PACKAGE_NAME, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(Constants.TAG, e.getMessage());
		}
		return verName;
	}

	/*****
	 * 获取客户端应用名称
	 */
	public static String getAppName(Context context) {
		String name = context.getResources().getText(R.string.appName)
				.toString();
		return name;
	}
	// 将int型IP（低字节在前）转换为点分十进制字符串
    public static String int2ip(int ipInt) {
        StringBuilder sb = new StringBuilder();
        int low = ipInt & 0x000000ff;
        try {
            sb.append(low).append(".");
            sb.append((ipInt >> 8) & 0x000000ff).append(".");
            sb.append((ipInt >> 16) & 0x000000ff).append(".");
            sb.append((ipInt >> 24) & 0x000000ff);
        } catch (Exception e) {
            return String.valueOf(ipInt);
        }
        return sb.toString();
    }
    // 获得本地IP
    public static String getLocalIpAddress(Context context) {
        String ipAddress = " 获取IP出错了";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipInt = wifiInfo.getIpAddress();
            ipAddress = int2ip(ipInt);
        } catch (Exception e) {
        }
        return ipAddress;
    }
}
