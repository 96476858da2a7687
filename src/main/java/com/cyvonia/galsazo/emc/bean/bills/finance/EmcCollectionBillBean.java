/*
 * Represents a payment or receipt bill on top of the EmcBillsBean fields. The counterparty appears
 * both as receiverGuid and receiverName and as a full EmcJobberBean, and nothing here keeps those
 * in step. Amount, payType and bank are primitives, so they default to 0 rather than null, and a
 * zero cannot be told apart from an unset value.
 */
package com.cyvonia.galsazo.emc.bean.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;
import com.cyvonia.galsazo.emc.bean.jobber.EmcJobberBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 收付款单据
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcCollectionBillBean extends EmcBillsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 金额
     */
    private double price;

    /**
     * 摘要
     */
    private String describe;

    /**
     * 付款 or 收款
     */
    private int payType;

    /**
     * 银行
     */
    private int bank;

    /**
     * 支付方式
     */
    private String paymentMethod;

    /**
     * 支票编号
     */
    private String ticketNumber;

    /**
     * 收款方id
     */
    private String receiverGuid;

    /**
     * 收款方
     */
    private String receiverName;

    /**
     * 收款方信息
     */
    private EmcJobberBean receiver;

    /**
     * 所属公司
     */
    private String companyGuid;

    /**
     * 收付款单据id
     */
    private String billGuid;

    /**
     * 所属部门
     */
    private String depart;

}
