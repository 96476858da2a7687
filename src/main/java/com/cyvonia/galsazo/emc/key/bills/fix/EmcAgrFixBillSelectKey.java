/*
 * Paged query filters for fix bills: a date range plus guids for the adding person and the
 * company.
 */
package com.cyvonia.galsazo.emc.key.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.fix.EmcAgrFixBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class EmcAgrFixBillSelectKey extends Pagination<EmcAgrFixBillBean> {
    /**
     * Typed as java.util.Date here, while several sibling keys keep dates as strings.
     */
    private Date startDate;
    private Date endDate;
    private String addPersonGuid;
    private String companyGuid;
}
