/*
 * Holds a running balance, owning company and receivable-or-payable role code on top of the
 * EmcBillsBean fields.
 */
package com.cyvonia.galsazo.emc.bean.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * With callSuper set, equality also compares inherited bill fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcContactsBillBean extends EmcBillsBean implements Serializable {

    /**
     * balance and roleCode are primitives, so unset values read as 0.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 余额
     */
    private double balance;

    /**
     * 所属公司
     */
    private String companyGuid;

    /**
     * 应收应付
     */
    private int roleCode;

}
