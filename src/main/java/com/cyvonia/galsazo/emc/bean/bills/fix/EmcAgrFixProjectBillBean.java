/*
 * Declares no fields of its own; all state and behaviour come from EmcBillsBean.
 */
package com.cyvonia.galsazo.emc.bean.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;

import java.io.Serializable;

public class EmcAgrFixProjectBillBean extends EmcBillsBean implements Serializable {

    private static final long serialVersionUID = 1L;

}
