/*
 * Receivable bill data carrier on EmcBillsBean adding only a company GUID and a numeric balance;
 * Lombok equality also compares inherited fields.
 */
package com.cyvonia.galsazo.emc.bean.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

/**
 * 分公司应收标准业务单实体 EmcShouldReceivablesBillBean
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class EmcShouldReceivablesBillBean extends EmcBillsBean implements Serializable {
    /**
     * A constant version lets older serialized receivable bills still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 账户余额
     */
    private double balance;
    /**
     * 公司单位guid
     */
    private String companyGuid;
}
