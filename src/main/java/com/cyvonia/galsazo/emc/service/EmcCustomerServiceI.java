/*
 * Service contract for EmcCustomerBean records. It covers create, read, update and delete by guid,
 * a count and a paged query filtered by an example bean, and lookups by bean or group id.
 */
package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcCustomerBean;

import java.util.List;

/**
 * 热管动力客户列表Service
 *
 */
public interface EmcCustomerServiceI
{

    /**
     * 新增
     *
     * @param emcCustomerBean
     */
    void saveEmcCustomer(EmcCustomerBean emcCustomerBean);

    /**
     * 根据guid删除
     *
     * @param guid
     */
    void deleteEmcCustomerByGuid(String guid);

    /**
     * 根据guid查询
     *
     * @param guid
     * @return
     */
    EmcCustomerBean findByGuid(String guid);

    /**
     * 修改
     *
     * @param emcCustomerBean
     */
    void updateEmcCustomer(EmcCustomerBean emcCustomerBean);


    /**
     * Takes the same bean filter as query below, so the Long total can be paired with the page
     * that query returns.
     */
    Long findCount(EmcCustomerBean emcCustomerBean);

    /**
     * pageNum is a boxed Integer, so a caller can pass null.
     */
    List<EmcCustomerBean> query(Integer pageNum, EmcCustomerBean emcCustomerBean);


    /**
     * The example bean is the filter here as well, but the result is not paged.
     */
    List<EmcCustomerBean> findCustomerBean(EmcCustomerBean emcMachinestoolsBean);

    /**
     * groupid is a primitive int, unlike the String guids used by the other lookups.
     */
    List<EmcCustomerBean> getCustomerByGroupId(int groupid);
}
