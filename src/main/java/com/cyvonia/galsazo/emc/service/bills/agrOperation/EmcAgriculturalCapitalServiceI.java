/*
 * Detail-table operations for capital records, where a lookup and a delete add a type selector.
 * findByBillGuidAndType pairs a bill guid with a boxed Integer, and
 * deleteEmcAgriculturalCapitalByGuidAndType pairs a guid with a primitive int.
 */
package com.cyvonia.galsazo.emc.service.bills.agrOperation;

import com.cyvonia.galsazo.emc.bean.EmcResult;
import com.cyvonia.galsazo.emc.bean.bills.agrOperation.EmcAgriculturalCapitalBean;
import com.cyvonia.galsazo.emc.key.bills.agrOperation.EmcAgriculturalCapitalSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

public interface EmcAgriculturalCapitalServiceI {

    /**
     * 新增申购及资金联单(从表)
     */
    EmcResult addEmcAgriculturalCapital(EmcAgriculturalCapitalBean emcAgriculturalCapitalBean);

    EmcAgriculturalCapitalBean findByGuid(String guid);
    /**
     * The type is a boxed Integer, so a caller may pass null, unlike the primitive int taken by
     * the guid-and-type delete.
     */
    List<EmcAgriculturalCapitalBean> findByBillGuidAndType(String billGuid,Integer type);
    /**
     * 更新数据
     */
    EmcResult updateEmcAgriculturalCapital(EmcAgriculturalCapitalBean emcAgriculturalCapitalBean);
    /**
     * 因Guid删除数据
     */
    EmcResult deleteEmcAgriculturalCapitalByGuid(String guid);

    /**
     * Returns EmcResult like the guid-only delete and differs from it only by the added type
     * argument.
     */
    EmcResult deleteEmcAgriculturalCapitalByGuidAndType(String guid,int type);
    /**
     * 根据条件查询列表（分页）
     */
    Pagination<EmcAgriculturalCapitalBean> selectEmcAgriculturalCapitalBeans(EmcAgriculturalCapitalSelectKey selectKey);



}
