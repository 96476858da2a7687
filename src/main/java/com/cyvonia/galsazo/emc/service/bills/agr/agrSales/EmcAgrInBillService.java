/*
 * Guid-keyed add, find, update and delete for EmcAgrInBillBean, each change returning a boolean.
 * deleteByPurchaseBeanGuid removes by a second key, and there is no paged listing.
 */
package com.cyvonia.galsazo.emc.service.bills.agr.agrSales;

import com.cyvonia.galsazo.emc.bean.bills.agr.agrSales.EmcAgrInBillBean;

public interface EmcAgrInBillService {

    /**
     * 新增联单--配件部分
     */
    boolean addAgrInBill(EmcAgrInBillBean emcAgrInBillBean);

    /**
     * 因Guid查询数据
     */
    EmcAgrInBillBean findByGuid(String guid);

    /**
     * 更新数据
     */
    boolean updateAgrInBill(EmcAgrInBillBean emcAgrInBillBean);
    /**
     * 因Guid删除数据
     */
    boolean deleteAgrInBillByGuid(String guid);
    /**
     * 因PurchaseBeanGuid删除数据
     */
    boolean deleteByPurchaseBeanGuid(String guid);

}
