package com.cyvonia.galsazo.emc.key.bills.agrOperation;

import com.cyvonia.galsazo.emc.bean.bills.agrOperation.EmcAgriculturalCapitalBean;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * <p>模块名称：农资资金关联</p>
 */
public class EmcAgriculturalCapitalSelectKey extends Pagination<EmcAgriculturalCapitalBean> {

}
