/*
 * Serializable holder for one feedback message with its sender's contact details and device and
 * version information.
 */
package com.cyvonia.bean;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from these fields at compile
 * time.
 */
@Data
public class EmcFeedBackSysBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String guid;
    private Date createDate;
    private String msg;
    private String name;
    private String mobileNumber;
    private String qq;
    private String email;
    private String brand; // 反馈手机品牌
    private String model; // 反馈手机型号
    private String version; // 反馈版本
    private String androidVer; // 反馈安卓版本号
    private int comefrom;
}
