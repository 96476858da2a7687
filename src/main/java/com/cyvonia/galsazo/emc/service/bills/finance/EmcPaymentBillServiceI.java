/*
 * Payment bills get only the basic set: boolean add, update and delete, a guid lookup, and a paged
 * list driven by EmcPaymentBillSelectKey, with no overloads.
 */
package com.cyvonia.galsazo.emc.service.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.finance.EmcPaymentBillBean;
import com.cyvonia.galsazo.emc.key.bills.finance.EmcPaymentBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

public interface EmcPaymentBillServiceI {

    /**
     * 新增付款单数据
     */
    boolean addPaymentBill(EmcPaymentBillBean emcPaymentBillBean);

    /**
     * 因Guid查询数据
     */
    EmcPaymentBillBean findByGuid(String guid);

    /**
     * 更新数据
     */
    boolean updatePaymentBill(EmcPaymentBillBean emcPaymentBillBean);
    /**
     * 因Guid删除数据
     */
    boolean deletePaymentBillByGuid(String guid);
    /**
     * 根据条件查询列表（分页）
     */
    Pagination<EmcPaymentBillBean> selectPaymentBillBeans(EmcPaymentBillSelectKey selectKey);
}
