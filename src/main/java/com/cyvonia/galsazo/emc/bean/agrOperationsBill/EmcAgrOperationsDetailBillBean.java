/*
 * Serializable line record belonging to an operations bill through AgrOperationsBillGuid. It
 * carries type codes, price, area and amount. Nothing here derives totalPrice from price and mus,
 * so callers set each value.
 */
package com.cyvonia.galsazo.emc.bean.agrOperationsBill;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok names the accessors getAgrOperationsBillGuid and setAgrOperationsBillGuid, after the
 * upper-case field.
 */
@Data
public class EmcAgrOperationsDetailBillBean implements Serializable {
    private static final long serialVersionUID=1L;

    /** 主键 */
    private String guid;

    /** 制单日期 */
    private Date createDate;

    /** 作业类型 */
    private int workType;

    /** 作物类型 */
    private int cropType;

    /** 单价 */
    private double price;

    /** 亩数 */
    private double mus;

    /** 金额 */
    private double totalPrice;

    /** 作业信息申请单GUID */
    private String AgrOperationsBillGuid;

}
