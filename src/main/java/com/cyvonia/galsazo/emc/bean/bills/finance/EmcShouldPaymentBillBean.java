/*
 * Payment bill data carrier on EmcBillsBean that points at another bill through a type code plus
 * GUID and holds the amount due as text rather than a number; equality includes inherited fields.
 */
package com.cyvonia.galsazo.emc.bean.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

/**
 * 应付款标准业务单实体 EmcShouldPaymentBillBean
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class EmcShouldPaymentBillBean extends EmcBillsBean implements Serializable {
    /**
     * Kept at 1; change it only when a field change breaks serialized compatibility.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 公司单位
     */
    private String companyGuid;

    /**
     * 关联业务单单据类型
     */
    private int relativebillType;
    /**
     * 关联业务单GUID
     */
    private String relativebillGuid;

    /**
     * 待付价钱
     */
    private String shouldPaymentPrice;
}
