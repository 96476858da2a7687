package com.cyvonia.galsazo.emc.key.bills.agr.agrAdvisoryBillNew;

import com.cyvonia.galsazo.emc.bean.bills.agr.agrAdvisoryBillNew.EmcAgrAdvisoryBean;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * 类名称：EmcAgrAdvisorySelectKey
 * 类作用：查询的分页key值
 *
 */
public class EmcAgrAdvisorySelectKey extends Pagination<EmcAgrAdvisoryBean> {


}
