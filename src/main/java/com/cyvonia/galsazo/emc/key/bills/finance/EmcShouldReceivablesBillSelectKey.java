/*
 * Paged query filters for receivable bills, adding fast and companyGuid to Pagination.
 */
package com.cyvonia.galsazo.emc.key.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.finance.EmcShouldReceivablesBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class EmcShouldReceivablesBillSelectKey extends Pagination<EmcShouldReceivablesBillBean> {
    private String fast;
    private String companyGuid;
}
