/*
 * Plain serializable data holder that extends EmcBillsBean with operator and department details,
 * owning company, an integer state, a work date, and three monetary amounts held as double. Lombok
 * generates its accessors, toString, equals and hashCode.
 */
package com.cyvonia.galsazo.emc.bean.agrOperationsBill;

import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * With callSuper set, equals and hashCode also compare the inherited EmcBillsBean fields, so two
 * objects that differ only there are not equal.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class EmcAgrOperationsBillNewBean extends EmcBillsBean implements Serializable {
    private static final long serialVersionUID=1L;

    /** 操作人 */
    private String operPerson;

    /** 操作人编码 */
    private String operPersonGuid;

    /** 操作人电话 */
    private String operTelphone;

    /** 操作部门 */
    private String operDepart;

    /** 优惠后金额 */
    private double operDiscountPrice;

    /** 应收金额 */
    private double operReceivablePrice;

    /** 已付金额 */
    private double operPaidPrice;

    /** 所属公司 */
    private String companyGuid;

    /** 状态 */
    private int state;

    /** 作业日期 */
    private Date workDate;

}
