/*
 * Builds an LcPositionBean from a BDLocation. Location fields come from the fix, and the user's
 * SIM, guid and nickname come from preferences read through a static OptsharepreInterface. Only
 * the Context constructor sets that helper, so an instance must be created with a Context before
 * the static prepareData is called. The no-argument constructor leaves it as it was.
 */
package com.dordanix.galsazo.modulepackage.findFarmWork.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.galsazo.lc.intf.bean.LcPositionBean;

import java.util.Date;
import java.util.UUID;

public class UplocationUtil {
    public final static String DWLX = "DWLX";// 定位类型
    public final static String JGSJ = "JGSJ";// 间隔时间
    public final static String JSSJ = "JSSJ";// 结束时间
    public final static String KSSJ = "KSSJ";// 开始时间
    private String TAG = getClass().getName();

    private Context context;

    /**
     * Static and shared by all instances, so each Context constructor replaces it for every later
     * prepareData call.
     */
    private static OptsharepreInterface sharePre;



    public UplocationUtil(Context context){
        this.context = context;
        sharePre = new OptsharepreInterface(context);
    }

    public UplocationUtil(){

    }

    public static LcPositionBean prepareData(BDLocation locModule)
    {
        String driverSIM=sharePre.getPres( "mobileNumber");
        LcPositionBean positionbean = new LcPositionBean();
        positionbean.setCreateDate(new Date());
        positionbean.setCity(locModule.getCity());
        positionbean.setProvince(locModule.getProvince());
        // Every call gets a new random guid and the current time, so two calls for the same fix
        // give two distinct records.
        positionbean.setGuid(UUID.randomUUID().toString());
        positionbean.setCountry(locModule.getCountry());
        positionbean.setContent(locModule.getAddress().address);
        positionbean.setLatitude(locModule.getLatitude());
        positionbean.setLongitude(locModule.getLongitude());
        positionbean.setIsSuccess(0);
        positionbean.setLbsType(6);
        // The float radius is truncated, so 35.8 becomes 35.
        positionbean.setRaduis((int)locModule.getRadius());
        positionbean.setSim(driverSIM);
        positionbean.setUserGuid(sharePre.getPres("guid"));
        positionbean.setUserName(sharePre.getPres("nickname"));
        positionbean.setLbsMode(locModule.getLocType());
        return positionbean;
    }

}
