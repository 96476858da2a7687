/*
 * Serializable repair-request bean holding a data guid, its creation time and the phone number of
 * the submitting app user.
 */
package com.cyvonia.galsazo.emc.bean.bills;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * 农机报修单
 */
@Getter
@Setter
public class EmcRepairBillBean   implements Serializable {


    private static final long serialVersionUID = 1L;

    /**
     * 数据GUID
     */
    private String guid;

    /**
     * 数据创建时间
     */
    private Date createDate;

    /**
     * 提交人电话 "登录APP人的电话"
     */
    private String toTel;
}
