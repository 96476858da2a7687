package com.cyvonia.galsazo.emc.key.bills.goods;

import com.cyvonia.galsazo.emc.bean.bills.goods.EmcGoodsInBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * 查询入库单
 */
public class EmcGoodsInBillSelectKey extends Pagination<EmcGoodsInBillBean> {}
