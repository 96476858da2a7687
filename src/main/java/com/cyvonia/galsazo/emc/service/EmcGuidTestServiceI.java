package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcGuidTestBean;
import com.cyvonia.galsazo.emc.key.EmcGuidTestSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Plain CRUD plus a paged search. Add, delete and update each return a boolean, and
 * selectGuidTestBeans returns a Pagination built from an EmcGuidTestSelectKey.
 */
public interface EmcGuidTestServiceI {

    /**
     * 新增
     *
     * @param emcGuidTestBean
     * @return
     */
    boolean addGuidTest(EmcGuidTestBean emcGuidTestBean);

    /**
     * 根据guid删除
     *
     * @param guid
     * @return
     */
    boolean deleteGuidTestByGuid(String guid);

    /**
     * 根据guid查询
     *
     * @param guid
     * @return
     */
    EmcGuidTestBean findByGuid(String guid);

    /**
     * 修改
     *
     * @param emcGuidTestBean
     * @return
     */
    boolean updateGuidTest(EmcGuidTestBean emcGuidTestBean);

    /**
     * 根据查询条件查询表
     *
     * @param selectKey
     * @return
     */
    Pagination<EmcGuidTestBean> selectGuidTestBeans(EmcGuidTestSelectKey selectKey);
}
