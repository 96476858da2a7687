package com.dordanix.galsazo_normal.TimeLocation.lbsInterface;

import com.dordanix.galsazo_normal.TimeLocation.bean.LocationInfo;

/**
 * Receives one location result as a result type code plus a LocationInfo.
 */
public interface ILocateListener {

	/**
	 * @Title: onReceiveLocInfo
	 * @Description: 接收定位信息
	 * @param @param result 定位结果类型
	 * @param @param location 定位信息
	 * @return void
	 */
	void onReceiveLocInfo(int result, LocationInfo location);
}
