/*
 * Defines contacts bill operations with boolean-returning find, update and delete by guid. Add has
 * a plain form and one paired with an EmcParticularsBean. Two queries return a double per company,
 * one of them narrowed to a customer.
 */
package com.cyvonia.galsazo.emc.service.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.finance.EmcContactsBillBean;
import com.cyvonia.galsazo.emc.bean.bills.finance.EmcParticularsBean;
import com.cyvonia.galsazo.emc.key.bills.finance.EmcContactsBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

public interface EmcContactsBillServiceI {

    /**
     * 新增往来联单
     */
    boolean addContactsBill(EmcContactsBillBean emcContactsBillBean);
    boolean addContactsBill(EmcContactsBillBean emcContactsBillBean, EmcParticularsBean emcParticularsBean);

    /**
     * 因Guid查询数据
     */
    EmcContactsBillBean findByGuid(String guid);

    /**
     * 更新数据
     */
    boolean updateContactsBill(EmcContactsBillBean emcContactsBillBean);
    /**
     * 因Guid删除数据
     */
    boolean deleteContactsBillByGuid(String guid);
    /**
     * 根据条件查询列表（分页）
     */
    Pagination<EmcContactsBillBean> selectContactsBillBeans(EmcContactsBillSelectKey selectKey);

    /**
     * Returns a primitive double, so no null can signal a missing company or customer. The company
     * guid comes before the customer guid.
     */
    double getBalanceByCompanyGuidAndCustomGuid(String billCompanyGuid,String customerBeanGuid);

    /**
     * Needs only the company guid and also returns a primitive double.
     */
    double getTotolePriceByCompanyGuid(String billCompanyGuid);
}
