/*
 * Only binds Pagination to EmcShouldPaymentBillBean; adds no fields and no Lombok annotations.
 */
package com.cyvonia.galsazo.emc.key.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.finance.EmcShouldPaymentBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcShouldPaymentBillSelectKey extends Pagination<EmcShouldPaymentBillBean> {
}
