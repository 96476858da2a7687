/*
 * Query-filter holder built on Pagination, whose row type T the caller chooses; Lombok generates
 * accessors, equals and hashCode.
 */
package com.cyvonia.galsazo.emc.key.bills.entrust;

import com.cyvonia.galsazo.emc.util.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class EmcEntrustSalesSelectKey<T> extends Pagination<T> {
    private String startDate;
    private String endDate;
    private String fast;
    private String addPersonGuid;
    private String companyGuid;
}
