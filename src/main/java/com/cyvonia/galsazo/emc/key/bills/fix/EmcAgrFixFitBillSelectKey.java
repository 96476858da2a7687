/*
 * Paged query key for EmcAgrFixFitBillBean rows, adding no fields to Pagination.
 */
package com.cyvonia.galsazo.emc.key.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.fix.EmcAgrFixFitBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcAgrFixFitBillSelectKey extends Pagination<EmcAgrFixFitBillBean> {

}
