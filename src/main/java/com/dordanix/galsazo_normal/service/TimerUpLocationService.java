package com.dordanix.galsazo_normal.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dordanix.galsazo.bean.DataUserPositionBean;
import com.dordanix.galsazo_normal.TimeLocation.bean.LocationInfo;
import com.dordanix.galsazo_normal.TimeLocation.lbsLocation.LocationService;
import com.dordanix.galsazo_normal.db.UserPositionDBUtilNew;
import com.dordanix.galsazo_normal.util.UplocationUtil;

/**
 * Receives locations from LocationService and stores each one as a row for RetransmissionService
 * to upload later.
 */
public class TimerUpLocationService extends LocationService {

    private Context context = this;
    private String TAG = this.getClass().getName();
    private UplocationUtil uplocationUtil;

    UserPositionDBUtilNew userPositionDBUtil;

    @Override
    public void onCreate() {
        uplocationUtil = new UplocationUtil(context);
        userPositionDBUtil = new UserPositionDBUtilNew(context);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // Returns START_STICKY whatever the superclass returned.
        return START_STICKY;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

    }

    @Override
    protected void onReceive(int locType, LocationInfo bean) {
        // This call is outside the try, so a null bean throws out of this callback.
        Log.wtf(TAG,"获取到位置" + bean.toString());
        try {
            //准备上传数据
            DataUserPositionBean dataUserPositionBean = UplocationUtil.convertUserPositionBean(uplocationUtil.prepareData(bean));
            if (userPositionDBUtil == null) {
                userPositionDBUtil = new UserPositionDBUtilNew(context);
            }
            userPositionDBUtil.addUserPosition(dataUserPositionBean);//把位置数据加入到数据库

            userPositionDBUtil.queryAllUserPosition();
        } catch (Exception e) {
            // A conversion or database failure loses only this one location.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
      super.onDestroy();
    }
}
