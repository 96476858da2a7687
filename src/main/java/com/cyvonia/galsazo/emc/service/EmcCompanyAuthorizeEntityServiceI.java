package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcCompanyAuthorizeEntityBean;
import com.cyvonia.galsazo.emc.key.EmcCompanyAuthorizeEntitySelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

/**
 * emc_company_authorize_entity表，存储租户之间相互授权信息Service
 *
 */
public interface EmcCompanyAuthorizeEntityServiceI {

    /**
     * 新增：
     * companyguid1 授权机构 companyguid2 被授权机构 companyName1 授权租户名称 companyName2 被授权租户名称
     *
     * @param emcCompanyAuthorizeEntityBean
     * @return
     */
    boolean addCompanyAuthorizeEntity(EmcCompanyAuthorizeEntityBean emcCompanyAuthorizeEntityBean);


    /**
     * @param bean
     * @param userCompanyGuid
     * @return true 表示已经其他渠道授权
     */
    boolean addCompanyAuthorizeEntity(EmcCompanyAuthorizeEntityBean bean, String userCompanyGuid);

    /**
     * 根据guid删除
     *
     * @param guid
     * @return
     */
    boolean deleteCompanyAuthorizeEntityByGuid(String guid);

    /**
     * 根据guid查询
     *
     * @param guid
     * @return
     */
    EmcCompanyAuthorizeEntityBean findByGuid(String guid);

    /**
     * 修改
     *
     * @param emcCompanyAuthorizeEntityBean
     * @return
     */
    boolean updateCompanyAuthorizeEntity(EmcCompanyAuthorizeEntityBean emcCompanyAuthorizeEntityBean);

    /**
     * 根据查询条件查询表--授权管理
     *
     * @param selectKey
     * @return
     */
    Pagination<EmcCompanyAuthorizeEntityBean> selectCompanyAuthorizeEntityBeans(EmcCompanyAuthorizeEntitySelectKey selectKey);

    /**
     * 根据查询条件查询表--被授权管理
     *
     * @param selectKey
     * @return
     */
    Pagination<EmcCompanyAuthorizeEntityBean> selectCompanyAuthorizeEntityBeans1(EmcCompanyAuthorizeEntitySelectKey selectKey);

    /**
     * 根据查询条件查询表--其他授权
     *
     * @param selectKey
     * @return
     */
    Pagination<EmcCompanyAuthorizeEntityBean> selectCompanyAuthorizeEntityBeans2(EmcCompanyAuthorizeEntitySelectKey selectKey);


    /**
     * 修改状态
     *
     * @param guid
     * @param state 0-不可用 1-可用 2-无效
     * @return
     */
    boolean updateState(String guid, int state);

    /**
     * 授权新接口：查询被授权的数据，有搜索条件。已经授权的的展示：0-关闭、1-开启。未授权的0-无权限、1-立即申请。
     *
     * @param selectKey
     * @return
     */
    Pagination<EmcCompanyAuthorizeEntityBean> selectCompanyAuthorizeEntityBeansNew(EmcCompanyAuthorizeEntitySelectKey selectKey);

    /**
     * 根据租户和渠道 返回租户guid
     */
    List<String> selectChannleSimWithCompanyGuid(EmcCompanyAuthorizeEntitySelectKey emcCompanyAuthorizeEntitySelectKey);
}
