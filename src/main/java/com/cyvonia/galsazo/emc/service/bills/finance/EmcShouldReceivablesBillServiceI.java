/*
 * Defines receivable bills with boolean add, update and delete, a guid lookup and a paged select.
 * It adds one add overload taking an EmcParticularsBean and two double queries, whose names and
 * parameters match those in the contacts bill operations.
 */
package com.cyvonia.galsazo.emc.service.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.finance.EmcParticularsBean;
import com.cyvonia.galsazo.emc.bean.bills.finance.EmcShouldReceivablesBillBean;
import com.cyvonia.galsazo.emc.key.bills.finance.EmcShouldReceivablesBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

public interface EmcShouldReceivablesBillServiceI {

    /**
     * 新增应收收往来联单
     */
    boolean addShouldReceivablesBill(EmcShouldReceivablesBillBean emcShouldReceivablesBillBean);
    /**
     * Takes the receivable and its particulars bean together. The same pairing appears as the
     * third and fourth arguments of one payables add overload.
     */
    boolean addShouldReceivablesBill(EmcShouldReceivablesBillBean emcShouldReceivablesBillBean, EmcParticularsBean emcParticularsBean);

    /**
     * 因Guid查询数据
     */
    EmcShouldReceivablesBillBean findByGuid(String guid);

    /**
     * 更新数据
     */
    boolean updateShouldReceivablesBill(EmcShouldReceivablesBillBean emcShouldReceivablesBillBean);
    /**
     * 因Guid删除数据
     */
    boolean deleteShouldReceivablesBillByGuid(String guid);
    /**
     * 根据条件查询列表（分页）
     */
    Pagination<EmcShouldReceivablesBillBean> selectShouldReceivablesBillBeans(EmcShouldReceivablesBillSelectKey selectKey);

    /**
     * Takes the company guid first and the customer guid second, both strings, so a swap compiles
     * unnoticed.
     */
    double getBalanceByCompanyGuidAndCustomGuid(String billCompanyGuid,String customerBeanGuid);

    /**
     * Needs only the company guid and returns a primitive double, so no result is signalled by a
     * number rather than null.
     */
    double getTotolePriceByCompanyGuid(String billCompanyGuid);
}
