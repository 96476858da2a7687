/*
 * Wraps a location SDK client. Each constructor registers an inner listener, applies options
 * (built-in or caller-supplied) and starts locating at once. Every result the SDK delivers is
 * forwarded to the listener given by the caller. objLock serialises the start call and the locked
 * check in stop.
 */
package com.dordanix.galsazo.modulepackage.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BDLocationClient {
	public  LocationClient mLocationClient = null;
	private Object objLock = new Object();
	private BDLocationListener lintener;
	/**
	 * Inner forwarder registered with the client. It keeps no state and relays to lintener.
	 */
	public MyLocationListenner myListener = new MyLocationListenner();
	
	public BDLocationClient(Context c,BDLocationListener lintenerLi) {
		this.lintener = lintenerLi;
		// Uses the application context, which lives as long as the process, rather than the passed
		// context.
		mLocationClient = new LocationClient(c.getApplicationContext());
		mLocationClient.registerLocationListener(myListener);
		setLocationOption();
		startLoction();
	}
	public BDLocationClient(Context c,BDLocationListener lintenerLi,LocationClientOption clientOption) {
		this.lintener = lintenerLi;
		mLocationClient = new LocationClient(c.getApplicationContext());
		mLocationClient.registerLocationListener(myListener);
		mLocationClient.setLocOption(clientOption);
		startLoction();
	}
	/**
	 * 设置定位参数
	 */
	private void setLocationOption(){
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(false);				//不打开gps
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);	//高精度模式
		option.setCoorType("bd09ll");     		//设置坐标类型
		option.setScanSpan(0);      			//设置发起定位请求的间隔时间为0
		option.setIsNeedAddress(true);			//返回的定位结果包含地址信息
		option.setIsNeedLocationDescribe(true);	//返回的定位结果包含地址描述
		option.setNeedDeviceDirect(false);		//返回的定位结果不包含手机机头的方向
		option.setLocationNotify(false);
		option.setIgnoreKillProcess(true);		//不释放

		option.setIsNeedLocationDescribe(true);
		option.setIsNeedLocationPoiList(true);
		option.SetIgnoreCacheException(false);
		mLocationClient.setLocOption(option);
	}
	/**
	 * 开始定位
	 */
	public void startLoction(){
		synchronized (objLock) {
			// The isStarted check makes repeated calls harmless. Once unRegisterListener has
			// nulled the client, this does nothing.
			if(mLocationClient != null && !mLocationClient.isStarted()){
				mLocationClient.start();
			}
		}
	}
	/**
	 * Stops a running client and drops the reference. Nothing here recreates the client, so a
	 * later startLoction cannot restart it.
	 */
	public void unRegisterListener(){
		if(mLocationClient != null && mLocationClient.isStarted()){
			mLocationClient.stop();
			mLocationClient = null;
		}
	}
	/**
	 * 退出程序时需要关闭定位
	 */
	public void stop(){
		unRegisterListener();
		synchronized (objLock) {
			if(mLocationClient!=null && mLocationClient.isStarted()){
				mLocationClient.stop();
			}
		}
	}
	/**
	 * 监听实现类
	 *
	 */
	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null listener passed to the constructor only fails here, as a
			// NullPointerException.
			lintener.onReceiveLocation(location);
		}
	}
}
