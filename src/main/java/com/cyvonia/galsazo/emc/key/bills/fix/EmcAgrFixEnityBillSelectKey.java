/*
 * Paged query key for EmcAgrFixEnityBillBean rows; it adds no fields to Pagination.
 */
package com.cyvonia.galsazo.emc.key.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.fix.EmcAgrFixEnityBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcAgrFixEnityBillSelectKey extends Pagination<EmcAgrFixEnityBillBean> {

}
