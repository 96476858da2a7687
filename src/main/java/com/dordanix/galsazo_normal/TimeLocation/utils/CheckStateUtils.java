/*
 * Reads device state through system services obtained from the stored Context and returns it as
 * small integer codes. The codes cover Wi-Fi and mobile link pairs, mobile network generation,
 * active connection, mobile link state, Wi-Fi radio state, GPS provider, SIM state and camera
 * availability. Each method queries the system afresh; only checkGpState keeps its LocationManager
 * in a field.
 */
package com.dordanix.galsazo_normal.TimeLocation.utils;

import android.content.Context;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

public class CheckStateUtils {

	/**
	 * These are the same values getNetworkClass returns, although that method writes the numbers
	 * directly.
	 */
	public static final int NETWORK_CLASS_2_G = 1;
	public static final int NETWORK_CLASS_3_G = 2;
	public static final int NETWORK_CLASS_4_G = 3;
	public static final int NETWORK_CLASS_UNKNOWN = 0;

	private Context context;
	private LocationManager locMgr;

	public CheckStateUtils(Context context) {
		this.context = context;
	}

	// 1:wifi可用，GPRS可用；2：wifi不可用，GPRS可用；3：wifi可用，GPRS不可用；4：wifi不可用，GPRS不可用
	public int checkWifiAndGPRS() {
		Boolean WIFI = false;
		Boolean GPRS = false;
		// Starts at 4, so a missing ConnectivityManager reports neither link as available.
		int netState = 4;
		ConnectivityManager connectivity = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo networkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// isConnectedOrConnecting counts a link that is still coming up as available.
			WIFI = networkInfo.isConnectedOrConnecting() ? true : false;
			networkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// A null NetworkInfo, as on a device without mobile data, reads as not available.
			GPRS = (networkInfo != null && networkInfo.isConnectedOrConnecting()) ? true : false;
		}

		// Maps the pair to the code in the comment above; Wi-Fi down with mobile up gives 2.
		if (WIFI && GPRS) {
			netState = 1;
		} else if (!WIFI && GPRS) {
			netState = 2;
		} else if (WIFI && !GPRS) {
			netState = 3;
		} else if (!WIFI && !GPRS) {
			netState = 4;
		}

		return netState;
	}

	// 当前网络类型 0:未知 1:2G(GPRS,EDGE,CDMA,1xRTT,IDEN) 2:3G(UMTS,HSDPA,HSUPA,HSPA,EVDO等) 3:4G(LTE)
	public int getNetworkClass() {
		int netClass = 0;
		TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);

		// Switches on raw TelephonyManager type numbers named in the case comments. Grouped cases
		// fall through to one shared assignment, so 13 gives 3, and any unlisted value leaves 0.
		switch (tm.getNetworkType()) {
		case 0:
			// NETWORK_TYPE_UNKNOWN
			break;
		case 1:
			// NETWORK_TYPE_GPRS
		case 2:
			// NETWORK_TYPE_EDGE
		case 7:
			// NETWORK_TYPE_1xRTT
		case 4:
			// NETWORK_TYPE_CDMA
		case 11:
			// NETWORK_TYPE_IDEN
			netClass = 1;
			break;

		case 3:
			// NETWORK_TYPE_UMTS
		case 8:
			// NETWORK_TYPE_HSDPA
		case 10:
			// NETWORK_TYPE_HSPA
		case 9:
			// NETWORK_TYPE_HSUPA
		case 6:
			// NETWORK_TYPE_EVDO_A
		case 5:
			// NETWORK_TYPE_EVDO_0
		case 12:
			// NETWORK_TYPE_EVDO_B
		case 14:
			// NETWORK_TYPE_EHRPD
		case 15:
			// NETWORK_TYPE_HSPAP
			netClass = 2;
			break;

		case 13:
			// NETWORK_TYPE_LTE
			netClass = 3;
			break;
		}

		return netClass;
	}

	/**
	 * 网络是否连接
	 * true:连接
	 * false:没有连接
	 */
	public boolean checkConnection() {
		boolean netState = false;
		// A null Context returns false without touching any service.
		if (this.context != null) {
			ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(this.context.CONNECTIVITY_SERVICE);
			NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
			Log.i("NET", "网络监测：" + (connectivityManager == null) + "," + (networkinfo == null));
			// True whenever an active NetworkInfo exists; its connected state is not read.
			netState = ((connectivityManager != null) && (networkinfo != null));
		}
		return netState;
	}

	/**
	 * 手机网络是否连接
	 *
	 * @return 0:没有连接 1:已连接
	 */
	public int checkNet() {
		ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(this.context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Only the CONNECTED state counts; a connecting link or missing mobile info returns 0.
		NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();

		if (NetworkInfo.State.CONNECTED == mobile) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * wifi是否开启
	 *
	 * @return 0:未开启 1:已开启或正在开启
	 */
	public int checkWiFi() {
		int result = 0;
		WifiManager wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
		// Reads the Wi-Fi radio state, not whether a network is joined; the disabling, disabled
		// and unknown states give 0.
		switch (wifiManager.getWifiState()) {
		case WifiManager.WIFI_STATE_ENABLING:
			result = 1;
			break;
		case WifiManager.WIFI_STATE_ENABLED:
			result = 1;
			break;
		}

		return result;
	}

	// 检测GPS状态
	public int checkGpState() {
		// Stays 0 if anything in the try block throws.
		int gpsResult = 0;
		try {
			locMgr = (LocationManager) (context.getSystemService(Context.LOCATION_SERVICE));
			if (!locMgr.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
				gpsResult = 0;
			}
			if (locMgr.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
				gpsResult = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return gpsResult;
	}

	/**
	 * 检测sim卡状态
	 *
	 * @return 0:sim卡状态为准备就绪 1:没有sim卡 2:其他状态
	 */
	public int checkSimState() {
		int simResult = 0;
		TelephonyManager telPhoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		int simState = telPhoneMgr.getSimState();
		Log.i("SIM", String.valueOf(simState).toString());
		Log.i("SIM", "TelephonyManager.SIM_STATE_READY:" + TelephonyManager.SIM_STATE_READY);
		Log.i("SIM", "TelephonyManager.SIM_STATE_ABSENT:" + TelephonyManager.SIM_STATE_ABSENT);

		// READY gives 0, ABSENT gives 1, and any other state, such as a locked SIM, gives 2.
		switch (simState) {
		case TelephonyManager.SIM_STATE_READY:
			simResult = 0;
			break;
		case TelephonyManager.SIM_STATE_ABSENT:
			simResult = 1;
			break;

		default:
			simResult = 2;
		}
		return simResult;
	}

	public int checkCameraState() {
		int result = 1;
		try {
			// Opens the default camera and frees it at once. A camera in use, a refused open, or a
			// null result from Camera.open() on a device without a back-facing camera all land in
			// the catch and give 0.
			Camera.open().release();
		} catch (Exception e) {
			result = 0;
		}
		return result;
	}

}
