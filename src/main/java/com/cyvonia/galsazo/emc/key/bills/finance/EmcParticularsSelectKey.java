/*
 * Filter fields for a paged EmcParticularsBean lookup; Lombok generates accessors, and equals
 * compares inherited Pagination fields too.
 */
package com.cyvonia.galsazo.emc.key.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.finance.EmcParticularsBean;
import com.cyvonia.galsazo.emc.util.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class EmcParticularsSelectKey extends Pagination<EmcParticularsBean> {
    private String month;
    private String billType;
    private String personGuid;
    private String companyGuid;
    /**
     * Free-form string; no allowed values are checked here.
     */
    private String order;
}
