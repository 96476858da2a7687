package com.cyvonia.galsazo.emc.key.bills.process;

import com.cyvonia.galsazo.emc.bean.bills.process.EmcTrusteeConsignmentBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * 委托-代销委托单
 * 查询
 */
public class EmcTrusteeConsignmentBillSelectKey extends Pagination<EmcTrusteeConsignmentBillBean> {
}
