/*
 * Defines guid-keyed operations for a main-table bill. Add, update and delete return their outcome
 * as an EmcResult object instead of a boolean, while findByGuid returns the bean directly and the
 * select key drives a paged list.
 */
package com.cyvonia.galsazo.emc.service.bills.agr.agrAdvisoryBillNew;

import com.cyvonia.galsazo.emc.bean.EmcResult;
import com.cyvonia.galsazo.emc.bean.bills.agr.agrAdvisoryBillNew.EmcAgrAdvisoryBillNewBean;
import com.cyvonia.galsazo.emc.key.bills.agr.agrAdvisoryBillNew.EmcAgrAdvisoryBillNewSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Paired with EmcAgrAdvisoryServiceI in the same package, whose records can be listed by a bill
 * guid through findByBillGuidAndType.
 */
public interface EmcAgrAdvisoryBillNewServiceI {

    /**
     * 新增业务咨询单(主表)
     */
    EmcResult addAgrAdvisoryBillNew(EmcAgrAdvisoryBillNewBean emcAgrAdvisoryBillBean);

    /**
     * 因Guid查询数据
     */
    EmcAgrAdvisoryBillNewBean findByGuid(String guid);

    /**
     * 更新数据
     */
    EmcResult updateAgrAdvisoryBillNew(EmcAgrAdvisoryBillNewBean emcAgrAdvisoryBillBean);
    /**
     * 因Guid删除数据
     */
    EmcResult deleteAgrAdvisoryBillNewByGuid(String guid);
    /**
     * 根据条件查询列表（分页）
     */
    Pagination<EmcAgrAdvisoryBillNewBean> selectAgrAdvisoryBillNewBeans(EmcAgrAdvisoryBillNewSelectKey selectKey);

}
