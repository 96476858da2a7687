package com.cyvonia.galsazo.emc.key.bills.process;

import com.cyvonia.galsazo.emc.bean.bills.process.EmcEntrustConsignmentBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * 受托-代销受托单
 * 查询
 */
public class EmcEntrustConsignmentBillSelectKey extends Pagination<EmcEntrustConsignmentBillBean> {
}
