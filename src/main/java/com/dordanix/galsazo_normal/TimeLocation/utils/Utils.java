/*
 * Holds coordinate-type strings and a static, non-final float array whose elements any code can
 * change.
 */
package com.dordanix.galsazo_normal.TimeLocation.utils;

public class Utils {
	// 坐标类型常量
	public final static String CoorType_GCJ02 = "gcj02";
	public final static String CoorType_BD09LL = "bd09ll";
	public final static String CoorType_BD09MC = "bd09";

	public static float EARTH_WEIGHT[] = { 0.1f, 0.2f, 0.4f, 0.6f, 0.8f };

}
