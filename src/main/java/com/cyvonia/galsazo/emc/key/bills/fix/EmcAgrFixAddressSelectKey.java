/*
 * Paged query filters for repair records: a search text plus a date range held as strings.
 */
package com.cyvonia.galsazo.emc.key.bills.fix;

import com.cyvonia.galsazo.emc.bean.CompanyBean.EmcRepairBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class EmcAgrFixAddressSelectKey extends Pagination<EmcRepairBean> {
    /**
     * Public field, yet Lombok still generates its getter and setter.
     */
    public String search;
    private String startDate;
    private String endDate;
}
