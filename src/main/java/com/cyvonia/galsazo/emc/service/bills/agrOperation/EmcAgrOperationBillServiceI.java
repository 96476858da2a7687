/*
 * Defines operations for operation bills, with three ways to fetch one bean: by guid, by bill
 * number together with company guid, or by parcels number. Changes return EmcResult, and listing
 * goes through a paged select key.
 */
package com.cyvonia.galsazo.emc.service.bills.agrOperation;

import com.cyvonia.galsazo.emc.bean.EmcResult;
import com.cyvonia.galsazo.emc.bean.bills.agrOperation.EmcAgrOperationBillBean;
import com.cyvonia.galsazo.emc.key.bills.agrOperation.EmcAgrOperationBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * findByBillNumberAndCompanyGuid needs both arguments, so a bill number alone is no lookup key
 * here. The generic update and updateAgrOperationsBillDriver share one signature and differ only
 * by name.
 */
public interface EmcAgrOperationBillServiceI {

    /**
     * 新增企业营销业务联单(主表)
     */
    EmcResult addEmcAgrOperationBill(EmcAgrOperationBillBean emcAgrOperation1BillBean);

    /**
     * 因Guid查询数据
     */
    EmcAgrOperationBillBean findByGuid(String guid);
    /**
     * 因单号和公司Guid查询数据
     */
    EmcAgrOperationBillBean findByBillNumberAndCompanyGuid(String billNumber, String billCompanyGuid);


    /**
     * 获取信息
     */
    EmcAgrOperationBillBean findByParcelsNumber(String parcelsNumber);
    /**
     * 更新数据
     */
    EmcResult updateEmcAgrOperationBill(EmcAgrOperationBillBean emcAgrOperation1BillBean);
    /**
     * 因Guid删除数据
     */
    EmcResult deleteEmcAgrOperationBillByGuid(String guid);
    /**
     * 根据条件查询列表（分页）
     */
    Pagination<EmcAgrOperationBillBean> selectEmcAgrOperationBillBeans(EmcAgrOperationBillSelectKey selectKey);

    /**
     * 更新信息
     */
    EmcResult updateAgrOperationsBillDriver(EmcAgrOperationBillBean emcAgrOperationBillBean);
}
