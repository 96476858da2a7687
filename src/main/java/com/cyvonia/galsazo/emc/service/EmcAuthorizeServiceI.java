package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcAuthorizeBean;
import com.cyvonia.galsazo.emc.key.EmcAuthorizeSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * 授权表Service
 *
 */
public interface EmcAuthorizeServiceI
{

    /**
     * 新增
     *
     * @param emcAuthorizeBean
     * @return
     */
    boolean addAuthorize(EmcAuthorizeBean emcAuthorizeBean);

    /**
     * 根据guid删除
     *
     * @param guid
     * @return
     */
    boolean deleteAuthorizeByGuid(String guid);

    /**
     * 根据guid查询
     *
     * @param guid
     * @return
     */
    EmcAuthorizeBean findByGuid(String guid);

    /**
     * 修改
     *
     * @param emcAuthorizeBean
     * @return
     */
    boolean updateAuthorize(EmcAuthorizeBean emcAuthorizeBean);

    /**
     * 根据查询条件查询表
     *
     * @param selectKey
     * @return
     */
    Pagination<EmcAuthorizeBean> selectAuthorizeBeans(EmcAuthorizeSelectKey selectKey);

    /**
     * 更新授权状态
     * @param guid
     * @param boo
     * @return
     */
    boolean updateAuthStatus(String guid,int boo);

}
