/*
 * Filter fields for a paged EmcContactsBillBean lookup, with Lombok-generated accessors.
 */
package com.cyvonia.galsazo.emc.key.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.finance.EmcContactsBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class EmcContactsBillSelectKey extends Pagination<EmcContactsBillBean> {
    private String fast;
    private String companyGuid;
    /**
     * Primitive int, so an unset role reads as 0, not null.
     */
    private int roleCode;
}
