/*
 * Should-payment bills get the same basic set as payment bills: boolean add, update and delete, a
 * guid lookup, and a paged list through EmcShouldPaymentBillSelectKey.
 */
package com.cyvonia.galsazo.emc.service.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.finance.EmcShouldPaymentBillBean;
import com.cyvonia.galsazo.emc.key.bills.finance.EmcShouldPaymentBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Unlike the payables operations, there are no add overloads or totals here.
 */
public interface EmcShouldPaymentBillServiceI {

    /**
     * 新增应付款单数据
     */
    boolean addShouldPaymentBill(EmcShouldPaymentBillBean emcShouldPaymentBillBean);

    /**
     * 因Guid查询数据
     */
    EmcShouldPaymentBillBean findByGuid(String guid);

    /**
     * 更新数据
     */
    boolean updateShouldPaymentBill(EmcShouldPaymentBillBean emcShouldPaymentBillBean);
    /**
     * 因Guid删除数据
     */
    boolean deleteShouldPaymentBillByGuid(String guid);
    /**
     * 根据条件查询列表（分页）
     */
    Pagination<EmcShouldPaymentBillBean> selectShouldPaymentBillBeans(EmcShouldPaymentBillSelectKey selectKey);
}
