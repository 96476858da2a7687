/*
 * Defines collection bill operations, where add, update and delete keyed by guid return booleans.
 * One add overload also takes an EmcParticularsBean and a save flag. One paged select overload
 * also takes a customer guid and returns EmcContactsBillBean pages.
 */
package com.cyvonia.galsazo.emc.service.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.finance.EmcCollectionBillBean;
import com.cyvonia.galsazo.emc.bean.bills.finance.EmcContactsBillBean;
import com.cyvonia.galsazo.emc.bean.bills.finance.EmcParticularsBean;
import com.cyvonia.galsazo.emc.key.bills.finance.EmcCollectionBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

public interface EmcCollectionBillServiceI {

    /**
     * 新增收款单数据
     */
    boolean addCollectionBill(EmcCollectionBillBean emcCollectionBillBean);
    /**
     * Takes the collection bill, an EmcParticularsBean and a boolean save switch together in one
     * call.
     */
    boolean addCollectionBill(EmcCollectionBillBean emcCollectionBillBean,EmcParticularsBean emcParticularsBean,boolean save);

    /**
     * 因Guid查询数据
     */
    EmcCollectionBillBean findByGuid(String guid);

    /**
     * 更新数据
     */
    boolean updateCollectionBill(EmcCollectionBillBean emcCollectionBillBean);
    /**
     * 因Guid删除数据
     */
    boolean deleteCollectionBillByGuid(String guid);
    /**
     * 根据条件查询列表（分页）
     */
    Pagination<EmcCollectionBillBean> selectCollectionBillBeans(EmcCollectionBillSelectKey selectKey);

    /**
     * The leading customer guid string changes the page element type to EmcContactsBillBean, while
     * the same select key follows.
     */
    Pagination<EmcContactsBillBean> selectCollectionBillBeans(String cusomerGuid,EmcCollectionBillSelectKey selectKey);
}
