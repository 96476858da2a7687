package com.cyvonia.galsazo.emc.key.bills.process;

import com.cyvonia.galsazo.emc.bean.bills.process.EmcProcessServiceBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * 受托-委托加服务单
 * 查询
 */
public class EmcProcessServiceBillSelectKey extends Pagination<EmcProcessServiceBillBean> {
}
