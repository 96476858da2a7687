package com.dordanix.galsazo.modulepackage.contact_lib.bean;

/**
 * 通讯录类型标志类，用于控制通讯录的读取方式
 * 目前支持3 种读取方式
 * 1: E
 * 2：N
 * 3：M 本地内存
 */

public class VersionFlag {
    /**E 校验类型标志符*/
    public static final  String VERSION_E="E";
    /**N 校验类型标志符*/
    public static final  String VERSION_N="N";
    /**本地模式标志符*/
    public static final  String VERSION_M="M";

}
