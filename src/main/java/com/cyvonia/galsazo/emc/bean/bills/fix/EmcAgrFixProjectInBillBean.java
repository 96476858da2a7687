/*
 * Holds one labour line of a work order. It repeats the name and number fields of a repair project
 * and keeps the hours and fees as strings.
 */
package com.cyvonia.galsazo.emc.bean.bills.fix;

import com.cyvonia.galsazo.emc.bean.BaseBean;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * Equality generated by Lombok also compares BaseBean's fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcAgrFixProjectInBillBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    //工单表唯一标识
    private String fixBillGuid;

    //工时项目唯一标识
    private String fixProjectGuid;

    //项目名称
    private String fixName;

    //项目编号
    private String fixId;

    //工时
    private String fixHour;

    //工时费
    private String fixPrice;

    //工时费用
    private String fixMoney;

    //优惠后工时费用
    private String fixDiscountPrice;
}
