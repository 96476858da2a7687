/*
 * Paged query filters for all fix bills: a string date range, fast text, and guids for the fix
 * user, the adding person and the company.
 */
package com.cyvonia.galsazo.emc.key.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.fix.EmcAgrFixAllBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class EmcAgrFixAllBillSelectKey extends Pagination<EmcAgrFixAllBillBean> {
    private String startDate;
    private String endDate;
    private String fast;
    private String fixUserGuid;
    private String addPersonGuid;
    private String companyGuid;
}
