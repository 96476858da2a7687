/*
 * Service contract for CategorymanagementGroupBean directory groups. It covers save, find, update
 * and delete, plus lookups by user guid, parent guid, company root and a batch of group guids.
 * Most lookups take an int type or flag, while deleteGroup takes both a String type and an int
 * flag.
 */
package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.CategorymanagementGroupBean;

import java.util.List;

/**
 * 目录管理Service
 *
 */
public interface EmcCategoryManagementService {

    /**
     * 新增
     *
     * @param emcCategoryManagementBean
     * @return
     */
    boolean saveGroup(CategorymanagementGroupBean emcCategoryManagementBean);


    /**
     * 根据guid查询
     *
     * @param guid
     * @return
     */
    CategorymanagementGroupBean findByGuid(String guid);

    /**
     * 删除目录
     *
     * @param guid
     * @return
     */
    boolean deleteGroup(String guid,String type,int flag);

    /**
     * 修改目录
     *
     * @param emcCategoryManagementBean
     */
    void updateGroup(CategorymanagementGroupBean emcCategoryManagementBean);

    /**
     *     //判断第一次进入此页面，然后创建个人目录"我的产品"
     **/
    CategorymanagementGroupBean findBeanByUserGuid(String guid,int type);

    /**
     * Filters by guid and an int flag rather than a type.
     */
    List<CategorymanagementGroupBean> selectGroup(String guid,int flag);

    /**
     * Lookup keyed by pguid, narrowed by an int type.
     */
    List<CategorymanagementGroupBean> findGroupBeansByPguid(String pguid,int  type);

    /**
     * Takes a grouplist already in hand together with the company guid and type, and returns a
     * list of the same bean type.
     */
    List<CategorymanagementGroupBean> findGroupBeansByRoot(String companyguid,List<CategorymanagementGroupBean> grouplist,int type);

    /**
     * The only lookup here with no type or flag argument.
     */
    List<CategorymanagementGroupBean> getListByUserGuid(String guid);

    /**
     * Resolves a whole array of group guids in one call.
     */
    List<CategorymanagementGroupBean> findDadBygroupGuids(String[] groupguids );
}
