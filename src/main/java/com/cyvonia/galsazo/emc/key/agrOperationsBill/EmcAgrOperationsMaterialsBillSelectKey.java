/*
 * Typed Pagination for paged EmcAgrOperationsMaterialsBillBean results, adding no filter fields
 * beyond those of the base class.
 */
package com.cyvonia.galsazo.emc.key.agrOperationsBill;

import com.cyvonia.galsazo.emc.bean.agrOperationsBill.EmcAgrOperationsMaterialsBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcAgrOperationsMaterialsBillSelectKey extends Pagination<EmcAgrOperationsMaterialsBillBean> {
}
