/*
 * Serializable record of one material entry tied to an operations bill by its guid, with a goods
 * card reference and a fractional quantity.
 */
package com.cyvonia.galsazo.emc.bean.agrOperationsBill;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok-generated equals compares all five fields, guid included.
 */
@Data
public class EmcAgrOperationsMaterialsBillBean implements Serializable {
    private static final long serialVersionUID=1L;

    /** 主键 */
    private String guid;

    /** 制单日期 */
    private Date createDate;

    /** 作业信息申请单GUID */
    private String AgrOperationsBillGuid;

    /** 物品笺GUID */
    private String goodsCardNum;

    /** 数量 */
    private double count;

}
