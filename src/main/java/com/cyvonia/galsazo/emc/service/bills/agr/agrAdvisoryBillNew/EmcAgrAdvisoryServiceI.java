/*
 * Defines operations for detail-table advisory records. Changes return EmcResult, a single record
 * comes back by guid, and a bill guid returns a plain List rather than a page.
 */
package com.cyvonia.galsazo.emc.service.bills.agr.agrAdvisoryBillNew;

import com.cyvonia.galsazo.emc.bean.EmcResult;
import com.cyvonia.galsazo.emc.bean.bills.agr.agrAdvisoryBillNew.EmcAgrAdvisoryBean;
import com.cyvonia.galsazo.emc.key.bills.agr.agrAdvisoryBillNew.EmcAgrAdvisorySelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

public interface EmcAgrAdvisoryServiceI {

    /**
     * 新增业务咨询单(从表)
     */
    EmcResult addAgrAdvisory(EmcAgrAdvisoryBean emcAgrAdvisoryBean);

    EmcAgrAdvisoryBean findByGuid(String guid);
    /**
     * Only a bill guid is passed, with no type argument. The capital service's method of the same
     * name also takes an Integer type.
     */
    List<EmcAgrAdvisoryBean> findByBillGuidAndType(String billGuid);
    /**
     * 更新数据
     */
    EmcResult updateAgrAdvisory(EmcAgrAdvisoryBean emcAgrAdvisoryBean);
    /**
     * 因Guid删除数据
     */
    EmcResult deleteAgrAdvisoryByGuid(String guid);
    /**
     * 根据条件查询列表（分页）
     */
    Pagination<EmcAgrAdvisoryBean> selectAgrAdvisoryBeans(EmcAgrAdvisorySelectKey selectKey);



}
