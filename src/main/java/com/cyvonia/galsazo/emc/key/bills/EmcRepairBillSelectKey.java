package com.cyvonia.galsazo.emc.key.bills;

import com.cyvonia.galsazo.emc.bean.bills.EmcRepairBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * 修理委托单Key
 */
public class EmcRepairBillSelectKey extends Pagination<EmcRepairBillBean> {

}
