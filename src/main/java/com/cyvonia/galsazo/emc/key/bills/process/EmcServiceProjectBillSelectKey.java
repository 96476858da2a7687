package com.cyvonia.galsazo.emc.key.bills.process;

import com.cyvonia.galsazo.emc.bean.bills.process.EmcServiceProjectBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * 受托-服务项目单
 * 查询
 */
public class EmcServiceProjectBillSelectKey extends Pagination<EmcServiceProjectBillBean> {
}
