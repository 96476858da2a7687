/*
 * Defines particulars records with boolean-returning add, update and delete, a guid lookup and a
 * paged select key, plus an unpaged List query by three strings.
 */
package com.cyvonia.galsazo.emc.service.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.finance.EmcParticularsBean;
import com.cyvonia.galsazo.emc.key.bills.finance.EmcParticularsSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

public interface EmcParticularsServiceI {

    /**
     * 新增欠款结算收入/支出明细
     */
    boolean addParticulars(EmcParticularsBean emcParticularsBean);

    /**
     * 因Guid查询数据
     */
    EmcParticularsBean findByGuid(String guid);

    /**
     * 更新数据
     */
    boolean updateParticulars(EmcParticularsBean emcParticularsBean);
    /**
     * 因Guid删除数据
     */
    boolean deleteParticularsByGuid(String guid);
    /**
     * 根据条件查询列表（分页）
     */
    Pagination<EmcParticularsBean> selectParticularsBeans(EmcParticularsSelectKey selectKey);

    /**
     * Takes bill type, person guid and company guid in that order, all strings, so swapped
     * arguments still compile.
     */
    List<EmcParticularsBean> findByBillTypeAndPersonGuidAndCompanyGuid(String billType,String personGuid,String companyGuid);
}
