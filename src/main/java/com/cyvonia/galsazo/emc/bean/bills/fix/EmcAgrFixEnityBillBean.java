/*
 * Adds no fields of its own and takes all its state from EmcBillsBean.
 */
package com.cyvonia.galsazo.emc.bean.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;

import java.io.Serializable;

public class EmcAgrFixEnityBillBean extends EmcBillsBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
