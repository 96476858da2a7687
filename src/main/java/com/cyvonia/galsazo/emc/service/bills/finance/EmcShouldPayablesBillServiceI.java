/*
 * Defines payable bills, whose add comes in five overloads. They range from the bean alone up to a
 * bean, its particulars, a second bill, a second particulars bean and a flag. The usual guid
 * lookup, update, delete and paged select sit alongside two double totals.
 */
package com.cyvonia.galsazo.emc.service.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.finance.EmcContactsBillBean;
import com.cyvonia.galsazo.emc.bean.bills.finance.EmcParticularsBean;
import com.cyvonia.galsazo.emc.bean.bills.finance.EmcShouldPayablesBillBean;
import com.cyvonia.galsazo.emc.bean.bills.finance.EmcShouldReceivablesBillBean;
import com.cyvonia.galsazo.emc.key.bills.finance.EmcShouldPayablesBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

public interface EmcShouldPayablesBillServiceI {

    /**
     * 新增应支付往来数据
     */
    boolean addShouldPayablesBill(EmcShouldPayablesBillBean emcShouldPayablesBillBean);
    /**
     * Pairs the payable with an EmcShouldReceivablesBillBean, each followed by its own particulars
     * bean, before the trailing flag.
     */
    boolean addShouldPayablesBill(EmcShouldPayablesBillBean emcShouldPayablesBillBean, EmcParticularsBean emcParticularsBean, EmcShouldReceivablesBillBean emcShouldReceivablesBillBean, EmcParticularsBean emcParticularsBean2,boolean flag);
    boolean addShouldPayablesBill(EmcShouldPayablesBillBean emcShouldPayablesBillBean, EmcParticularsBean emcParticularsBean, boolean flag);
    /**
     * Uses the same argument positions as the receivables overload, but the third argument is an
     * EmcContactsBillBean.
     */
    boolean addShouldPayablesBill(EmcShouldPayablesBillBean emcShouldPayablesBillBean, EmcParticularsBean emcParticularsBean, EmcContactsBillBean emcContactsBillBean, EmcParticularsBean emcParticularsBean2,boolean flag);
    /**
     * Differs from the three-argument form only by the missing boolean flag.
     */
    boolean addShouldPayablesBill(EmcShouldPayablesBillBean emcShouldPayablesBillBean, EmcParticularsBean emcParticularsBean);

    /**
     * 因Guid查询数据
     */
    EmcShouldPayablesBillBean findByGuid(String guid);

    /**
     * 更新数据
     */
    boolean updateShouldPayablesBill(EmcShouldPayablesBillBean emcShouldPayablesBillBean);
    /**
     * 因Guid删除数据
     */
    boolean deleteShouldPayablesBillByGuid(String guid);
    /**
     * 根据条件查询列表（分页）
     */
    Pagination<EmcShouldPayablesBillBean> selectShouldPayablesBillBeans(EmcShouldPayablesBillSelectKey selectKey);

    double getTotolePriceByCompanyGuid(String billCompanyGuid);
    /**
     * Totals by jobber guid instead of company guid, still as a primitive double.
     */
    double getTotolePriceByJobberGuid(String jobberGuid);
}
