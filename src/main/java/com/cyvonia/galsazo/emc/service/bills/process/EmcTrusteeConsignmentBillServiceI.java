package com.cyvonia.galsazo.emc.service.bills.process;

import com.cyvonia.galsazo.emc.bean.bills.process.EmcTrusteeConsignmentBillBean;
import com.cyvonia.galsazo.emc.key.bills.process.EmcTrusteeConsignmentBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * @Title: EmcTrusteeConsignmentBillServiceI
 * @Description: 托管委托单表
 */
public interface EmcTrusteeConsignmentBillServiceI {
    /**
     * 根据key获取托管委托单信息
     * @param key key
     * @return
     */
    Pagination<EmcTrusteeConsignmentBillBean> selectTrusteeConsignmentBillBeans(EmcTrusteeConsignmentBillSelectKey key);

    /**
     * 托管委托单新增
     * @param emcTrusteeConsignmentBillBean
     * @return
     */
    boolean addTrusteeConsignmentBill(EmcTrusteeConsignmentBillBean emcTrusteeConsignmentBillBean);

    /**
     * 根据key删除托管委托单
     * @param guid key
     * @return
     */
    boolean deleteTrusteeConsignmentBillByGuid(String guid);

    /**
     * 根据key获取托管委托单
     * @param guid key
     * @return
     */
    EmcTrusteeConsignmentBillBean findByGuid(String guid);

    /**
     * 托管委托单修改
     * @param emcTrusteeConsignmentBillBean
     * @return
     */
    boolean updateTrusteeConsignmentBill(EmcTrusteeConsignmentBillBean emcTrusteeConsignmentBillBean);

}
