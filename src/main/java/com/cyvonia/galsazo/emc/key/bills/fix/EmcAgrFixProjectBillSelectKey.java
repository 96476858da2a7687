/*
 * Paged query key for EmcAgrFixProjectBillBean rows; it adds no fields to Pagination.
 */
package com.cyvonia.galsazo.emc.key.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.fix.EmcAgrFixProjectBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcAgrFixProjectBillSelectKey extends Pagination<EmcAgrFixProjectBillBean> {

}
