/*
 * Serializable holder for a current longitude and latitude, a note and an integer whitchApp value,
 * with plain getters and setters and no checks.
 */
package com.dordanix.galsazo.modulepackage.findFarmWork.bean;

import java.io.Serializable;

public class InBean implements Serializable {

    private double nowLon;
    private double nowLat;
    private String note;  //备注

    /**
     * Like the coordinates, this defaults to 0 until its setter is called.
     */
    private int whitchApp;
    public void setNote(String note) {
        this.note = note;
    }

    public double getNowLon() {

        return nowLon;
    }

    public double getNowLat() {
        return nowLat;
    }

    public int getWhitchApp() {
        return whitchApp;
    }

    public void setNowLat(double nowLat) {
        this.nowLat = nowLat;
    }

    public void setNowLon(double nowLon) {
        this.nowLon = nowLon;
    }

    public void setWhitchApp(int whitchApp) {
        this.whitchApp = whitchApp;
    }

    public String getNote() {
        return note;
    }
}
