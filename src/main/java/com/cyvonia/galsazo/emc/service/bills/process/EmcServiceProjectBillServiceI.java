package com.cyvonia.galsazo.emc.service.bills.process;

import com.cyvonia.galsazo.emc.bean.bills.process.EmcServiceProjectBillBean;
import com.cyvonia.galsazo.emc.key.bills.process.EmcServiceProjectBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * @Title: EmcServiceProjectBillServiceI
 * @Description: 业务委托单表
 */
public interface EmcServiceProjectBillServiceI {


    /**
     * 根据key获取业务委托单
     * @param key key
     * @return
     */
    Pagination<EmcServiceProjectBillBean> selectServiceProjectBillBeans(EmcServiceProjectBillSelectKey key);

    /**
     * 根据key删除业务委托单
     * @param guid key
     * @return
     */
    boolean deleteServiceProjectBillByGuid(String guid);

    /**
     * 根据key查询业务委托单
     * @param guid key
     * @return
     */
    EmcServiceProjectBillBean findByGuid(String guid);


    /**
     * 业务委托单修改
     * @param emcServiceProjectBillBean
     * @return
     */
    boolean updateServiceProjectBill(EmcServiceProjectBillBean emcServiceProjectBillBean);

    /**
     * 业务委托单新增
     * @param emcServiceProjectBillBean
     * @return
     */
    boolean addServiceProjectBill(EmcServiceProjectBillBean emcServiceProjectBillBean);
}
