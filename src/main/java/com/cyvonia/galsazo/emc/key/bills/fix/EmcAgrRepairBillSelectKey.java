/*
 * Paged query filters for repair bills: a string date range, fast text, and guids for the adding
 * person and the company.
 */
package com.cyvonia.galsazo.emc.key.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.fix.EmcAgrRepairBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class EmcAgrRepairBillSelectKey extends Pagination<EmcAgrRepairBillBean> {
    private String startDate;
    private String endDate;
    private String fast;
    private String addPersonGuid;
    private String companyGuid;
}
