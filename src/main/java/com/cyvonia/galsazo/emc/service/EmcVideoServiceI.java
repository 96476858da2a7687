/*
 * Declares video record handling: save, update, delete and find by guid, a query by master, master
 * type and one extra parameter, and a delete by master.
 */
package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcVideoBean;

import java.util.List;

public interface EmcVideoServiceI{

    /**
     * 新增视讯
     */
    void saveEmcAutohomeVideo(EmcVideoBean emcAutihomeVideo);
    /**
     * 查询视讯
     */
    List<EmcVideoBean> findByColumnStringValue(String master, String masterType, String param1);

    /**
     * 根据guid删除视讯
     */
    void deleteEmcAutohomeVideoByGuid(String guid);

    /**
     *根据guid修改视讯
     */
    void updateEmcAutohomeVideo(EmcVideoBean emcAutihomeVideo);

    /**
     *根据guid查找视讯
     * @param guid
     * @return
     */
    EmcVideoBean findByGuid(String guid);

    /**
     * Matches on master guid and master type together.
     */
    void deleteByMaster(String masterGuid, String masterType);
}
