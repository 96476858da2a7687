/*
 * Declares the service contract for brand-authorization groups: guid-keyed add, update, delete and
 * lookup, a paged query from a select key, and two tree lookups, one from a root organization id
 * and one by parent id.
 */
package com.cyvonia.galsazo.emc.service.companyAuthorize;

import com.cyvonia.galsazo.emc.bean.EmcTreeListBean;
import com.cyvonia.galsazo.emc.bean.companyAuthorize.EmcCompanyAuthorizeGroupBean;
import com.cyvonia.galsazo.emc.key.companyAuthorize.EmcCompanyAuthorizeGroupSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

/**
 * @Description 产品品牌/类型 品牌授权表 Service层接口定义
 */
public interface EmcCompanyAuthorizeGroupServiceI {

    boolean addCompanyAuthorizeGroup(EmcCompanyAuthorizeGroupBean bean);

    boolean updateCompanyAuthorizeGroup(EmcCompanyAuthorizeGroupBean bean);

    boolean deleteCompanyAuthorizeGroupByGuid(String guid);

    EmcCompanyAuthorizeGroupBean findByGuid(String guid);

    Pagination<EmcCompanyAuthorizeGroupBean> selectCompanyAuthorizeGroupBeans(EmcCompanyAuthorizeGroupSelectKey emcCompanyAuthorizeGroupSelectKey);

    /**
     * The caller passes in a list of tree nodes along with the root organization id, and gets a
     * list of the same type back.
     */
    List<EmcTreeListBean> getGroupsByRootId(String orgId, List<EmcTreeListBean> treeListBeans);

    List<EmcCompanyAuthorizeGroupBean> getGroupsByPid(String pid);
}
