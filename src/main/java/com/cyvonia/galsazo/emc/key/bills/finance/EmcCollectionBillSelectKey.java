/*
 * Holds filter fields for a paged EmcCollectionBillBean lookup; Lombok generates accessors, and
 * equality also compares the inherited Pagination fields.
 */
package com.cyvonia.galsazo.emc.key.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.finance.EmcCollectionBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class EmcCollectionBillSelectKey extends Pagination<EmcCollectionBillBean> {
    private String companyGuid;
    private String billNumber;
    private String fast;
    /**
     * Dates stay as plain strings; no format is checked here.
     */
    private String startDate;
    private String endDate;
    private String isMine;
}
