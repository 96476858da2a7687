/*
 * Guid-keyed main-table operations for EmcAgrOperation1BillBean. Add, update and delete return
 * EmcResult, findByGuid returns the bean directly, and an EmcAgrOperation1BillSelectKey drives the
 * paged list.
 */
package com.cyvonia.galsazo.emc.service.bills.agrOperation;

import com.cyvonia.galsazo.emc.bean.EmcResult;
import com.cyvonia.galsazo.emc.bean.bills.agrOperation.EmcAgrOperation1BillBean;
import com.cyvonia.galsazo.emc.key.bills.agrOperation.EmcAgrOperation1BillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Matches EmcAgrOperationBillServiceI method for method, apart from the bean and key types and the
 * extra lookups that interface adds.
 */
public interface EmcAgrOperation1BillServiceI {

    /**
     * 新增企业营销业务联单(主表)
     */
    EmcResult addEmcAgrOperation1Bill(EmcAgrOperation1BillBean emcAgrOperation1BillBean);

    /**
     * 因Guid查询数据
     */
    EmcAgrOperation1BillBean findByGuid(String guid);

    /**
     * 更新数据
     */
    EmcResult updateEmcAgrOperation1Bill(EmcAgrOperation1BillBean emcAgrOperation1BillBean);
    /**
     * 因Guid删除数据
     */
    EmcResult deleteEmcAgrOperation1BillByGuid(String guid);
    /**
     * 根据条件查询列表（分页）
     */
    Pagination<EmcAgrOperation1BillBean> selectEmcAgrOperation1BillBeans(EmcAgrOperation1BillSelectKey selectKey);
}
