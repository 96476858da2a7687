/*
 * Declares service relation operations: save, update and find by guid, a list query matching one
 * column name against one value, and a delete by guid and org guid that returns a list of relation
 * beans.
 */
package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcServiceBean;

import java.util.List;

public interface EmcServiceServiceI{

    /**
     * 新增服务关系
     */
    void saveEmcService(EmcServiceBean emcService);
    /**
     * 查询服务关系
     */
    List<EmcServiceBean> findByColumnStringValue(String column, String value);

    /**
     * 根据guid删除服务关系
     */
    List<EmcServiceBean> deleteEmcServiceByGuid(String guid, String orgguid);

    /**
     *根据guid修改服务关系
     */
    void updateEmcService(EmcServiceBean emcService);

    /**
     *根据guid查找服务关系
     * @param guid
     * @return
     */
    EmcServiceBean findByGuid(String guid);
}
