/*
 * Declares service unit operations: add, delete by guid and update each return a boolean result,
 * plus a guid lookup and a paged search driven by a select key.
 */
package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcServiceOrgBean;
import com.cyvonia.galsazo.emc.key.EmcServiceOrgSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

public interface EmcServiceOrgServiceI{

    /**
     * 新增服务单位
     */
    boolean addServiceOrg(EmcServiceOrgBean emcServiceOrg);
    /**
     * 根据guid删除服务单位
     */
    boolean deleteServiceOrgByGuid(String guid);

    /**
     *根据guid查找服务单位
     * @param guid
     * @return
     */
    EmcServiceOrgBean findByGuid(String guid);

    boolean updateServiceOrg(EmcServiceOrgBean emcServiceOrg);

    public Pagination<EmcServiceOrgBean> selectServiceOrgBeans(EmcServiceOrgSelectKey select);
}
