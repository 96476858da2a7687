package com.cyvonia.galsazo.emc.key.bills.goods;

import com.cyvonia.galsazo.emc.bean.bills.goods.EmcGoodsOutBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * 查询出库单
 */
public class EmcGoodsOutBillSelectKey extends Pagination<EmcGoodsOutBillBean> {}
