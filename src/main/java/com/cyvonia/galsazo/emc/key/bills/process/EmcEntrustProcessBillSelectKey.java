/*
 * Paging key for entrust process bills: Pagination plus fast, person, company and String date
 * fields.
 */
package com.cyvonia.galsazo.emc.key.bills.process;

import com.cyvonia.galsazo.emc.bean.bills.process.EmcEntrustProcessBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * callSuper also compares inherited Pagination state in equals and hashCode.
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class EmcEntrustProcessBillSelectKey extends Pagination<EmcEntrustProcessBillBean> {
    /**
     * Public, so readable without the Lombok getters.
     */
    public String fast;
    /**
     * 制单人
     */
    public String addPersonGuid;
    /**
     * 所属公司编码
     */
    public String companyGuid;
    /**
     * 查询日期
     */
    private String startDate;
    /**
     * 查询日期
     */
    private String endDate;
}
