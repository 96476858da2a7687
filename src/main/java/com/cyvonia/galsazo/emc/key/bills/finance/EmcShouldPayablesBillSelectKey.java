/*
 * Filter fields for a paged EmcShouldPayablesBillBean lookup; Lombok generates accessors, and
 * equality includes the inherited Pagination fields.
 */
package com.cyvonia.galsazo.emc.key.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.finance.EmcShouldPayablesBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class EmcShouldPayablesBillSelectKey extends Pagination<EmcShouldPayablesBillBean> {
    /**
     * Each filter is a String left null until set; nothing here validates it.
     */
    private String jobberDepartGuid;
    private String fast;
    private String companyGuid;
    private String jobberUserGuid;
    private String departName;
}
