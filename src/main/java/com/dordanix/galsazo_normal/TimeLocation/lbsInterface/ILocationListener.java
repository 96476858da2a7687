package com.dordanix.galsazo_normal.TimeLocation.lbsInterface;

import com.baidu.location.BDLocation;

/**
 * Receives Baidu results with the raw BDLocation, and result holds the mapped code listed below.
 */
public interface ILocationListener {

	/**
	 * @Title: onReceiveLocInfo
	 * @Description: 接收定位信息
	 * @param @param result (0:GPS定位、1:网络定位、2:离线定位、3:服务端网络错误、4:网络连接问题、5:无有效定位结果、-1:其他)
	 * @param @param location 位置信息
	 * @return void
	 */
	void onReceiveLocInfo(int result, BDLocation location);
}
