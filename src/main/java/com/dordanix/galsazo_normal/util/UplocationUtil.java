/*
 * Turns a location fix, from either a LocationInfo or a Baidu BDLocation, into an LcPositionBean
 * stamped with a new random GUID, the current time and the user's phone number, GUID and nickname
 * from preferences. It also copies records field by field between LcPositionBean and
 * DataUserPositionBean. The preference helper is a static field that only the Context constructor
 * sets, so such a construction must come before either prepareData runs; the no-argument
 * constructor leaves the helper as it was.
 */
package com.dordanix.galsazo_normal.util;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.dordanix.galsazo.bean.DataUserPositionBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo_normal.TimeLocation.bean.LocationInfo;
import com.galsazo.lc.intf.bean.LcPositionBean;

import java.util.Date;
import java.util.UUID;

public class UplocationUtil {
	public static final String DWLX = "DWLX";
	public static final String KSSJ = "KSSJ";
	public static final String JSSJ = "JSSJ";
	public static final String JGSJ = "JGSJ";
	private Context context;
	private String TAG = this.getClass().getName();
	/**
	 * Static and replaced on every Context construction, so all instances and the static
	 * prepareData share the most recently created helper.
	 */
	private static OptsharepreInterface sharePre = null;

	public UplocationUtil() {
	}

	public UplocationUtil(Context context) {
		this.context = context;
		sharePre = new OptsharepreInterface(context);
	}

	/**
	 * createDate is set twice and the later call wins, so the bean carries the build time, not
	 * locModule.getTime(). lbsType is 4 for this source, isSuccess starts at 0, the radius is
	 * truncated to int (35.8 becomes 35), and the bean is logged at error level.
	 */
	public LcPositionBean prepareData(LocationInfo locModule) {
		String driverSIM = sharePre.getPres("mobileNumber");
		LcPositionBean positionbean = new LcPositionBean();
		positionbean.setCreateDate(new Date(locModule.getTime()));
		positionbean.setCreateDate(new Date());
		positionbean.setCity(locModule.getCity());
		positionbean.setProvince(locModule.getProvince());
		positionbean.setGuid(UUID.randomUUID().toString());
		positionbean.setCountry(locModule.getCountry());
		positionbean.setContent(locModule.getContent());
		positionbean.setLatitude(locModule.getLat());
		positionbean.setLongitude(locModule.getLon());
		positionbean.setIsSuccess(0);
		positionbean.setLbsType(4);
		positionbean.setRaduis((int) locModule.getRadius());
		positionbean.setSim(driverSIM);
		positionbean.setUserGuid(sharePre.getPres("guid"));
		positionbean.setUserName(sharePre.getPres("nickname"));
		positionbean.setLbsMode(locModule.getPosour());
		Log.e(TAG, positionbean.toString());
		return positionbean;
	}



	/**
	 * 位置定位信息
	 *
	 */
	public  static LcPositionBean prepareData(BDLocation locModule) {
		// Same mapping for a BDLocation, with lbsType 6 and the location type as lbsMode. It also
		// sets roleCode, so the stored roleid must parse as an int or Integer.parseInt throws
		// NumberFormatException; getAddress() must not return null.
		String driverSIM = sharePre.getPres("mobileNumber");
		LcPositionBean positionbean = new LcPositionBean();
		positionbean.setCreateDate(new Date());
		positionbean.setCity(locModule.getCity());
		positionbean.setProvince(locModule.getProvince());
		positionbean.setGuid(UUID.randomUUID().toString());
		positionbean.setCountry(locModule.getCountry());
		positionbean.setContent(locModule.getAddress().address);
		positionbean.setLatitude(locModule.getLatitude());
		positionbean.setLongitude(locModule.getLongitude());
		positionbean.setIsSuccess(0);
		positionbean.setLbsType(6);
		positionbean.setRaduis((int) locModule.getRadius());
		positionbean.setSim(driverSIM);
		positionbean.setUserGuid(sharePre.getPres("guid"));
		positionbean.setUserName(sharePre.getPres("nickname"));
		positionbean.setLbsMode(locModule.getLocType());
		positionbean.setRoleCode(Integer.parseInt(sharePre.getPres("roleid")));
		return positionbean;
	}



	/**
	 * Copies fifteen fields one to one; roleCode is not among them, so it does not carry over.
	 */
	public static com.dordanix.galsazo.bean.DataUserPositionBean
		convertUserPositionBean(LcPositionBean EmcPositionBean) {
		com.dordanix.galsazo.bean.DataUserPositionBean dataUserPositionBean=new com.dordanix.galsazo.bean.DataUserPositionBean();
		dataUserPositionBean.setCreateDate(EmcPositionBean.getCreateDate());
		dataUserPositionBean.setCity(EmcPositionBean.getCity());
		dataUserPositionBean.setProvince(EmcPositionBean.getProvince());
		dataUserPositionBean.setGuid(EmcPositionBean.getGuid());
		dataUserPositionBean.setCountry(EmcPositionBean.getCountry());
		dataUserPositionBean.setContent(EmcPositionBean.getContent());
		dataUserPositionBean.setLatitude(EmcPositionBean.getLatitude());
		dataUserPositionBean.setLongitude(EmcPositionBean.getLongitude());
		dataUserPositionBean.setIsSuccess(EmcPositionBean.getIsSuccess());
		dataUserPositionBean.setLbsType(EmcPositionBean.getLbsType());
		dataUserPositionBean.setRaduis(EmcPositionBean.getRaduis());
		dataUserPositionBean.setSim(EmcPositionBean.getSim());
		dataUserPositionBean.setUserGuid(EmcPositionBean.getUserGuid());
		dataUserPositionBean.setUserName(EmcPositionBean.getUserName());
		dataUserPositionBean.setLbsMode(EmcPositionBean.getLbsMode());
		return dataUserPositionBean;


	}
	/**
	 * Reverse of convertUserPositionBean over the same fifteen fields.
	 */
	public static LcPositionBean convertToUserPositionBean( com.dordanix.galsazo.bean.DataUserPositionBean EmcPositionBean) {
		LcPositionBean dataUserPositionBean=new LcPositionBean();
		dataUserPositionBean.setCreateDate(EmcPositionBean.getCreateDate());
		dataUserPositionBean.setCity(EmcPositionBean.getCity());
		dataUserPositionBean.setProvince(EmcPositionBean.getProvince());
		dataUserPositionBean.setGuid(EmcPositionBean.getGuid());
		dataUserPositionBean.setCountry(EmcPositionBean.getCountry());
		dataUserPositionBean.setContent(EmcPositionBean.getContent());
		dataUserPositionBean.setLatitude(EmcPositionBean.getLatitude());
		dataUserPositionBean.setLongitude(EmcPositionBean.getLongitude());
		dataUserPositionBean.setIsSuccess(EmcPositionBean.getIsSuccess());
		dataUserPositionBean.setLbsType(EmcPositionBean.getLbsType());
		dataUserPositionBean.setRaduis(EmcPositionBean.getRaduis());
		dataUserPositionBean.setSim(EmcPositionBean.getSim());
		dataUserPositionBean.setUserGuid(EmcPositionBean.getUserGuid());
		dataUserPositionBean.setUserName(EmcPositionBean.getUserName());
		dataUserPositionBean.setLbsMode(EmcPositionBean.getLbsMode());
		return dataUserPositionBean;


	}
}
