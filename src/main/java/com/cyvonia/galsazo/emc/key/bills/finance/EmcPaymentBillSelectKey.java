/*
 * Filter fields for a paged EmcPaymentBillBean lookup, matching the collection-bill key field for
 * field; Lombok adds accessors and equality.
 */
package com.cyvonia.galsazo.emc.key.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.finance.EmcPaymentBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class EmcPaymentBillSelectKey extends Pagination<EmcPaymentBillBean> {
    private String companyGuid;
    private String billNumber;
    private String fast;
    private String startDate;
    private String endDate;
    /**
     * A String, not a boolean, so unset is null.
     */
    private String isMine;
}
