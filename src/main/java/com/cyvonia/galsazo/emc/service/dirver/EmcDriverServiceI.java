/*
 * Declares the service contract for driver records: boolean add, update and guid delete, a lookup
 * by the driver's own guid or by a linked user guid, and a paged query from a select key.
 */
package com.cyvonia.galsazo.emc.service.dirver;

import com.cyvonia.galsazo.emc.bean.dirver.EmcDriverBean;
import com.cyvonia.galsazo.emc.key.dirver.EmcDriverSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * @Description 驾驶员信息表 Service层接口定义
 */
public interface EmcDriverServiceI {

    boolean addDriver(EmcDriverBean bean);

    boolean updateDriver(EmcDriverBean bean);

    boolean deleteDriverByGuid(String guid);

    EmcDriverBean findByGuid(String guid);

    /**
     * 通过 user guid 查询
     *
     * @param userGuid
     * @return
     */
    EmcDriverBean findDriverByUserGuid(String userGuid);

    Pagination<EmcDriverBean> selectDriverBeans(EmcDriverSelectKey emcDriverSelectKey);

}
