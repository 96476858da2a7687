package com.dordanix.galsazo_normal.TimeLocation.lbsInterface;

import com.dordanix.galsazo_normal.TimeLocation.bean.LocationInfo;
import com.dordanix.galsazo_normal.TimeLocation.bean.LocationTimerTask;
import com.dordanix.galsazo_normal.TimeLocation.lbsLocation.LocationService;

/**
 * Location entry point covering one-off requests, the cached last result, and timer tasks run by a
 * LocationService subclass.
 */
public interface ILocation {

	/**
	 * 发起一次定位请求
	 * @Title: request 
	 * @Description: 发起一次定位请求 
	 * @param @param result
	 * @return void
	 */
	void request(ILocateListener result);

	/**
	 * 发起一次定位请求（可设置定位方式）
	 * @Title: request 
	 * @Description: 发起一次定位请求 
	 * @param @param locationWay
	 * @param @param resultListener
	 * @return void
	 */
	void request(int locationWay, ILocateListener resultListener);
	
	/**
	 * @Title: getLastKnowLocation 
	 * @Description: 获取最近一次定位信息
	 * @param @return
	 * @return LocationInfo
	 */
	LocationInfo getLastKnowLocation();
	
	/**
	 * 注册定时定位任务
	 * @Title: regTimerTask
	 * @param @param task
	 * @param @param handlerService 处理定位任务的服务类
	 * @param @return
	 * @return boolean
	 */
	boolean regTimerTask(LocationTimerTask task,
			Class<? extends LocationService> handlerService);
	
	/**
	 * Counterpart of regTimerTask. Pass the same handler service class that was registered.
	 */
	boolean deleteTimerTask(Class<? extends LocationService> handlerService);

}
