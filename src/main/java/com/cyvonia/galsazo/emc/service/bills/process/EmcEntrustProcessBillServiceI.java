package com.cyvonia.galsazo.emc.service.bills.process;

import com.cyvonia.galsazo.emc.bean.bills.process.EmcEntrustProcessBillBean;
import com.cyvonia.galsazo.emc.key.bills.process.EmcEntrustProcessBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * @Title: EmcEntrustProcessBillServiceI
 * @Description: 委托处置单表
 */
public interface EmcEntrustProcessBillServiceI {
    /**
     * 根据key获取委托处置单信息
     * @param emcEntrustProcessBillSelectKey
     * @return
     */
    Pagination<EmcEntrustProcessBillBean> selectEntrustProcessBillBeans(EmcEntrustProcessBillSelectKey emcEntrustProcessBillSelectKey);

    /**
     * 委托处置单新增
     * @param emcEntrustProcessBillBean
     * @return
     */
    boolean addEntrustProcessBill(EmcEntrustProcessBillBean emcEntrustProcessBillBean);

    /**
     * 根据key删除委托处置单
     * @param guid key
     * @return
     */
    boolean deleteEntrustProcessBillByGuid(String guid);

    /**
     * 根据key查询委托处置单
     * @param guid key
     * @return
     */
    EmcEntrustProcessBillBean findByGuid(String guid);

    /**
     * 委托处置单修改
     * @param emcEntrustProcessBillBean
     * @return
     */
    boolean updateEntrustProcessBill(EmcEntrustProcessBillBean emcEntrustProcessBillBean);

}
