/*
 * Declares maintenance of the parameter key fields defined for a product line type: save, and
 * delete, update and find by guid, plus a query that takes an example bean as its filter.
 */
package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcProductparamkeyBean;

import java.util.List;

public interface EmcProductparamkeyServiceI{

    /**
     * 新增品系类型理论参数字段
     */
    void saveEmcAutohomeProductparamkey(EmcProductparamkeyBean emcAutohomeProductparamkey);
    /**
     * 查询品系类型理论参数字段
     */
    List<EmcProductparamkeyBean> query(EmcProductparamkeyBean emcAutohomeProductparamkey);

    /**
     * 根据guid删除品系类型理论参数字段
     */
    void deleteEmcAutohomeProductparamkeyByGuid(String guid);

    /**
     *根据guid修改品系类型理论参数字段
     */
    void updateEmcAutohomeProductparamkey(EmcProductparamkeyBean emcAutohomeProductparamkey);

    /**
     *根据guid查找品系类型理论参数字段
     * @param guid
     * @return
     */
    EmcProductparamkeyBean findByGuid(String guid);
}
