/*
 * Runnable that keeps a Context and, when run, makes an AllProvince and loads the raw city data.
 */
package com.dordanix.galsazo.modulepackage.xzqh.task;

import android.content.Context;

public class City implements Runnable {
    private Context context;

    public City(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AllProvince all = new AllProvince();
        all.getProvinceData(context);
    }
}
