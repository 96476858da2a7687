/*
 * Typed Pagination for paged EmcAgrOperationsDetailBillBean results. It adds no filter fields of
 * its own.
 */
package com.cyvonia.galsazo.emc.key.agrOperationsBill;

import com.cyvonia.galsazo.emc.bean.agrOperationsBill.EmcAgrOperationsDetailBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcAgrOperationsDetailBillSelectKey extends Pagination<EmcAgrOperationsDetailBillBean> {
}
