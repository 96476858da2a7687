package com.dordanix.galsazo_normal.service;

import android.content.Context;
import android.content.Intent;

import com.cyvonia.bean.RoleCode;
import com.dordanix.galsazo.modulepackage.base.CheckStateInterface;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo_normal.TimeLocation.bean.LocationTimerTask;
import com.dordanix.galsazo_normal.TimeLocation.lbsLocation.LocationClient;
import com.dordanix.galsazo_normal.TimeLocation.utils.JqydDateUtil;
import com.dordanix.galsazo_normal.util.UIUtil;

/**
 * Starts and stops the location-timer and retransmission services. Each call first checks by class
 * name whether the service already runs.
 */
public class ServiceUtil {
    public static void startService(Context context) {
        startLxsbService(context);

    }

    public static void startLxsbService(Context context) {
        startUpLocService(context);
        startRetransmissionService(context);
    }

    public static void startUpLocService(Context context) {
        // This string must match the full class name of TimerUpLocationService. After a rename or
        // move the check never finds it, and a second task gets registered.
        boolean b = CheckStateInterface.isServiceRunning(context, "com.dordanix.galsazo_normal.service.TimerUpLocationService");
        if (!b) {
            LocationClient client = new LocationClient(context);
            // The task covers the whole day, from 00:00 to 23:59.
            LocationTimerTask timerTask = new LocationTimerTask();
            timerTask.setLocationWay(1);
            timerTask.setStartTime(JqydDateUtil.timeToLong("00:00"));
            timerTask.setPeriod(30);
            timerTask.setEndTime(JqydDateUtil.timeToLong("23:59"));
            timerTask.setUsePoint(true);
            // LocationClient launches TimerUpLocationService through this registration, not
            // through startService.
            client.regTimerTask(timerTask, TimerUpLocationService.class);
        }
    }

    public static void stopUpLocService(Context context) {
        boolean b = CheckStateInterface.isServiceRunning(context, "com.dordanix.galsazo_normal.service.TimerUpLocationService");
        if (b) {
            Intent intent  = new Intent(context,TimerUpLocationService.class);
            context.stopService(intent);
        }
    }

    public static void startRetransmissionService(Context context) {
        boolean b = CheckStateInterface.isServiceRunning(context, "com.dordanix.galsazo_normal.service.RetransmissionService");
        // A running instance gets no extra onStartCommand, so no additional upload pass starts
        // here.
        if (!b) {
            Intent intent  = new Intent(context,RetransmissionService.class);
            context.startService(intent);
        }
    }

    public static void stopRetransmissionService(Context context) {
        boolean b = CheckStateInterface.isServiceRunning(context, "com.dordanix.galsazo_normal.service.RetransmissionService");
        if (b) {
            Intent intent  = new Intent(context,RetransmissionService.class);
            context.stopService(intent);
        }
    }

    public static void stopService(Context context) {
        stopUpLocService(context);
        stopRetransmissionService(context);
    }

    public static boolean checkRoleStartService(Context context) {
        OptsharepreInterface sharePre = new OptsharepreInterface(context);
        // Returns true only when the stored roleid equals the Driver code.
        int roleCode = UIUtil.tryToInteger(sharePre.getPres("roleid"));
        if (roleCode == RoleCode.Driver.getCode()) {
            return true;
        }else {
            return false;
        }
    }
}
