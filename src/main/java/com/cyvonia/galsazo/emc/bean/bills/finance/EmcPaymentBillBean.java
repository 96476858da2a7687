/*
 * Adds payment details to the inherited bill bean; callSuper = true makes equals and hashCode also
 * compare the inherited fields.
 */
package com.cyvonia.galsazo.emc.bean.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;
import com.cyvonia.galsazo.emc.bean.jobber.EmcJobberBean;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class EmcPaymentBillBean extends EmcBillsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private double price;

    private String describe;

    private int payType;

    private int bank;     // 银行

    private String paymentMethod;   // 支付方式

    private String ticketNumber;    // 流水号

    private String receiverGuid;

    private String receiverName;

    /**
     * Kept beside receiverGuid and receiverName; nothing here keeps the three consistent.
     */
    private EmcJobberBean receiver;

    private String companyGuid;

    private String billGuid;

    private String depart;
}
