/*
 * Keeps the location module's settings and last results as strings in one private
 * SharedPreferences file, which every instance shares through a static field. The constructor must
 * run first because it opens that file. editPres writes a value under a key it recognises, and
 * getDataFromPres reads it back with a default chosen for each key. A separate pair of methods
 * stores and reads the plan update time, and SharedClear wipes every key in the file, the plan
 * time included.
 */
package com.dordanix.galsazo_normal.TimeLocation.utils;

import android.content.Context;
import android.content.SharedPreferences;

//首选项的存储
public class Optsharepre_interface {

	private static final String SHARE_FILES = "DingWeiZuJian";
	/**
	 * Static, so each new instance replaces it and all instances use the same store; it stays null
	 * until the first constructor call, and any method called before then throws
	 * NullPointerException.
	 */
	private static SharedPreferences settings;

	public Optsharepre_interface(Context ct) {
		settings = ct.getSharedPreferences(SHARE_FILES, Context.MODE_PRIVATE);
	}

	/**
	 * Writes only the names matched in the chain below, each under the same key; an unknown name
	 * still commits an empty edit and changes nothing. A null optName throws NullPointerException
	 * at the first equals.
	 */
	public void editPres(String optName, String values) {
		System.out.println("编辑配置文件操作------" + optName + "---" + values);
		SharedPreferences.Editor editor = settings.edit();
		if (optName.equals("KSSJ")) {
			editor.putString("KSSJ", values);// 开始时间
		} else if (optName.equals("JSSJ")) {
			editor.putString("JSSJ", values);// 结束时间
		} else if (optName.equals("JGSJ")) {
			editor.putString("JGSJ", values);// 间隔时间
		} else if (optName.equals("DWLX")) {
			editor.putString("DWLX", values);// 定位类型
		} else if (optName.equals("isUsePoint")) {
			editor.putString("isUsePoint", values);// 是否采用上一个点做为起始点（默认不使用）
		} else if (optName.equals("gpsTimeTemp")) {
			editor.putString("gpsTimeTemp", values);// gps定位时间
		} else if (optName.equals("bdTimeTemp")) {
			editor.putString("bdTimeTemp", values);// 北斗定位时间
		} else if (optName.equals("cellId")) {
			editor.putString("cellId", values);// cellId值
		} else if (optName.equals("hisDay")) {
			editor.putString("hisDay", values);
		} else if (optName.equals("hisSbTime")) {
			editor.putString("hisSbTime", values);
		} else if (optName.equals("sleepTime")) {
			editor.putString("sleepTime", values);// 不需要定位时间段的配置
		} else if (optName.equals("resultCode")) {
			editor.putString("resultCode", values);// 错误码
		} else if (optName.equals("longitudeType")) {
			editor.putString("longitudeType", values);// 经度类型
		} else if (optName.equals("lon")) {
			editor.putString("lon", values);// 经度
		} else if (optName.equals("latitudeType")) {
			editor.putString("latitudeType", values);// 纬度类型
		} else if (optName.equals("lat")) {
			editor.putString("lat", values);// 纬度
		} else if (optName.equals("altitude")) {
			editor.putString("altitude", values);// 海拔高度
		} else if (optName.equals("province")) {
			editor.putString("province", values);// 省
		} else if (optName.equals("city")) {
			editor.putString("city", values);// 市
		} else if (optName.equals("country")) {
			editor.putString("country", values);// 县
		} else if (optName.equals("content")) {
			editor.putString("content", values);// 具体位置描述
		} else if (optName.equals("success")) {
			editor.putString("success", values);// 调用成功否
		} else if (optName.equals("dwModule")) {
			editor.putString("dwModule", values);// 移动端使用模块
		} else if (optName.equals("time")) {
			editor.putString("time", values);// 定位时间
		} else if (optName.equals("radius")) {
			editor.putString("radius", values);// 定位半径
		} else if (optName.equals("errorcode")) {
			editor.putString("errorcode", values);// 错误代码
		} else if (optName.equals("posour")) {
			editor.putString("posour", values);// 位置来源
		} else if (optName.equals("gpsStatus")) {
			editor.putString("gpsStatus", values);// gps开关
		} else if (optName.equals("wlanStatus")) {
			editor.putString("wlanStatus", values);// 无线局域网开关
		} else if (optName.equals("mobileNetworkStatus")) {
			editor.putString("mobileNetworkStatus", values);// 移动网络开关
		} else if (optName.equals("netAPN")) {
			editor.putString("netAPN", values);// APN
		} else if (optName.equals("netType")) {
			editor.putString("netType", values);// 网络类型
		} else if (optName.equals("netStatusMemo")) {
			editor.putString("netStatusMemo", values);// 网络状态说明
		} else if (optName.equals("code")) {
			editor.putString("code", values);// 接口返回值
		} else if (optName.equals("poi")) {
			editor.putString("poi", values);
		} else if (optName.equals("xCross")) {
			editor.putString("xCross", values);
		} else if (optName.equals("xmlStr")) {
			editor.putString("xmlStr", values);// 接口返回值xml串
		} else if (optName.equals("str1")) {
			editor.putString("str1", values);
		}
		// commit writes synchronously, and its boolean result is ignored, so a failed write is not
		// reported to the caller.
		editor.commit();
	}

	/**
	 * Returns the stored string or a per-key default, and a name with no branch returns the empty
	 * string. For example, reading KSSJ before any write gives "-1", and reading lat before any
	 * write gives "".
	 */
	public String getDataFromPres(String optName) {
		String values = "";
		// These first checks are separate ifs rather than an else chain, so after one matches,
		// control still enters the chain below; no name there equals these keys, so the value set
		// here survives.
		if (optName.equals("KSSJ")) {
			values = settings.getString("KSSJ", "-1");
		}
		if (optName.equals("JSSJ")) {
			values = settings.getString("JSSJ", "-1");
		}
		if (optName.equals("JGSJ")) {
			values = settings.getString("JGSJ", "-1");
		}
		if (optName.equals("DWLX")) {
			values = settings.getString("DWLX", "-1");
		}
		if (optName.equals("isUsePoint")) {
			values = settings.getString("isUsePoint", "false");
		}
		if (optName.equals("gpsTimeTemp")) {
			values = settings.getString("gpsTimeTemp", "-1");
		}
		if (optName.equals("bdTimeTemp")) {
			values = settings.getString("bdTimeTemp", "-1");
		}
		if (optName.equals("cellId")) {
			values = settings.getString("cellId", "-1");
		}
		if (optName.equals("hisDay")) {
			values = settings.getString("hisDay", "-1");
		}
		if (optName.equals("hisSbTime")) {
			values = settings.getString("hisSbTime", "0");
		}
		if (optName.equals("sleepTime")) {
			values = settings.getString("sleepTime", "");
		}
		// editPres has no branch for errCode or DWMODE, so neither can be set through that method.
		if (optName.equals("errCode")) {
			values = settings.getString("errCode", "-1");
		}
		if (optName.equals("DWMODE")) {
			values = settings.getString("DWMODE", "1");
		} else if (optName.equals("resultCode")) {
			// In this chain the default is the current values, which is still the empty string
			// here, so each of these keys reads as "" until it is written.
			values = settings.getString("resultCode", values);
		} else if (optName.equals("longitudeType")) {
			values = settings.getString("longitudeType", values);
		} else if (optName.equals("lon")) {
			values = settings.getString("lon", values);
		} else if (optName.equals("latitudeType")) {
			values = settings.getString("latitudeType", values);
		} else if (optName.equals("lat")) {
			values = settings.getString("lat", values);
		} else if (optName.equals("altitude")) {
			values = settings.getString("altitude", values);
		} else if (optName.equals("province")) {
			values = settings.getString("province", values);
		} else if (optName.equals("city")) {
			values = settings.getString("city", values);
		} else if (optName.equals("country")) {
			values = settings.getString("country", values);
		} else if (optName.equals("content")) {
			values = settings.getString("content", values);
		} else if (optName.equals("success")) {
			values = settings.getString("success", values);
		} else if (optName.equals("dwModule")) {
			values = settings.getString("dwModule", values);
		} else if (optName.equals("time")) {
			values = settings.getString("time", values);
		} else if (optName.equals("radius")) {
			values = settings.getString("radius", values);
		} else if (optName.equals("errorcode")) {
			values = settings.getString("errorcode", values);
		} else if (optName.equals("posour")) {
			values = settings.getString("posour", values);
		} else if (optName.equals("gpsStatus")) {
			values = settings.getString("gpsStatus", values);
		} else if (optName.equals("wlanStatus")) {
			values = settings.getString("wlanStatus", values);
		} else if (optName.equals("mobileNetworkStatus")) {
			values = settings.getString("mobileNetworkStatus", values);
		} else if (optName.equals("netAPN")) {
			values = settings.getString("netAPN", values);
		} else if (optName.equals("netType")) {
			values = settings.getString("netType", values);
		} else if (optName.equals("netStatusMemo")) {
			values = settings.getString("netStatusMemo", values);
		} else if (optName.equals("code")) {
			values = settings.getString("code", values);
		} else if (optName.equals("poi")) {
			values = settings.getString("poi", values);
		} else if (optName.equals("xCross")) {
			values = settings.getString("xCross", values);
		} else if (optName.equals("xmlStr")) {
			values = settings.getString("xmlStr", values);
		} else if (optName.equals("str1")) {
			values = settings.getString("str1", values);
		}
		System.out.println("读取配置文件操作------" + optName + "---" + values);
		return values;
	}

	// 记录更新计划的时间
	public void recrodUpdatePlanTime(String serverTime) {
		// Stored under its own key, UPPLANTIME, outside the names editPres handles; the string is
		// kept exactly as given.
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("UPPLANTIME", serverTime);
		editor.commit();
	}

	/**
	 * Returns "-1" when no plan time has been recorded, or after SharedClear.
	 */
	public String getUpdatePlanTime() {
		return settings.getString("UPPLANTIME", "-1");
	}

	/**
	 * Removes every key in the shared file, settings and UPPLANTIME alike, so later reads return
	 * their defaults until the keys are rewritten.
	 */
	public void SharedClear() {
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.commit();
	}
}
