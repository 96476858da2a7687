package com.cyvonia.galsazo.emc.service.bills.process;

import com.cyvonia.galsazo.emc.bean.bills.process.EmcEntrustConsignmentBillBean;
import com.cyvonia.galsazo.emc.key.bills.process.EmcEntrustConsignmentBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * @Title: EmcEntrustConsignmentBillServiceI
 * @Description: 委托托管单表（EMC_ENTRUST_CONSIGNMENT_BILL）服务
 */
public interface EmcEntrustConsignmentBillServiceI {
    /**
     * 根据key获取委托托管单
     * @param key key
     * @return
     */
    Pagination<EmcEntrustConsignmentBillBean> selectEntrustConsignmentBillBeans(EmcEntrustConsignmentBillSelectKey key);

    /**
     * 委托托管单新增
     * @param emcEntrustConsignmentBillBean
     * @return
     */
    boolean addEntrustConsignmentBill(EmcEntrustConsignmentBillBean emcEntrustConsignmentBillBean);

    /**
     * 根据key删除委托托管单
     * @param guid key
     * @return
     */
    boolean deleteEntrustConsignmentBillByGuid(String guid);

    /**
     * 根据key查询委托托管单
     * @param guid key
     * @return
     */
    EmcEntrustConsignmentBillBean findByGuid(String guid);

    /**
     * 委托托管单修改
     * @param emcEntrustConsignmentBillBean
     * @return
     */
    boolean updateEntrustConsignmentBill(EmcEntrustConsignmentBillBean emcEntrustConsignmentBillBean);

}
