/*
 * Holds the filter for a paged search over EmcPositionLastSuccessBean records: a centre point, a
 * radius, user names, a success flag and a location type, all kept as plain properties on top of
 * the Pagination base.
 */
package com.cyvonia.galsazo.emc.key;

import com.cyvonia.galsazo.emc.bean.synergy.EmcPositionLastSuccessBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcPositionLastSuccessKey extends Pagination<EmcPositionLastSuccessBean> {

    private double lon;//经度
    private double lat;//纬度
    /**
     * Starts at 1000 rather than 0, so a caller that never sets a radius still gets a 1000 km
     * range. EmcPositionUserKey has no such default.
     */
    private double range_kilometer = 1000d;
    private String userNames;
    private int isSuccess;

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getRange_kilometer() {
        return range_kilometer;
    }

    public void setRange_kilometer(double range_kilometer) {
        this.range_kilometer = range_kilometer;
    }

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getLbsType() {
        return lbsType;
    }

    public void setLbsType(int lbsType) {
        this.lbsType = lbsType;
    }

    /**
     * Declared after its accessors, which Java allows. As an int it reads 0 until set.
     */
    private int lbsType;
}
