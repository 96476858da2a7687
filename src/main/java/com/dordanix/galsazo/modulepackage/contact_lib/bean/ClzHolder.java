/*
 * Holds two Class references in one shared instance, created eagerly in the static block so
 * getInstance never returns null. Both references stay null until their setters are called, and
 * each setter simply overwrites the previous value.
 */
package com.dordanix.galsazo.modulepackage.contact_lib.bean;

/**
 * 用 于保存工作单执行页面及安全任务预定页面的Class 类
 */

public class ClzHolder {

    private static ClzHolder clzHolder;


     static {
        clzHolder =new ClzHolder();
    }

    private Class<?> clz_WorkSheet;

    private Class<?> clz_Reserve;

    public static ClzHolder getInstance(){

        return clzHolder;
    }

    public Class<?> getClz_WorkSheet() {
        return clz_WorkSheet;
    }

    public void setClz_WorkSheet(Class<?> clz_WorkSheet) {
        this.clz_WorkSheet = clz_WorkSheet;
    }

    public Class<?> getClz_Reserve() {
        return clz_Reserve;
    }

    public void setClz_Reserve(Class<?> clz_Reserve) {
        this.clz_Reserve = clz_Reserve;
    }
}
