package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.GroupBean;

import java.util.List;

/**
 * Group tree service. Most calls are scoped by owner and an int type.
 */
public interface GroupServiceI{ 

	/**
     * 新增分组
     */
    boolean saveGroup(GroupBean emcProductGroup);
    /**
     * 查询分组 /
     */
    List<GroupBean> findGroupByOwnerAndType(String owner, int type);

    /**
     * 根据Guid删除/
     */
    boolean deleteGroup(String guid, String owner , int type);

    /**
     *查询/批量根据guid修改/
     */
    boolean moveGroup(String ids, List<String> names, String owner , int type);

    /**
     *
     * 根据guid查找分组
     * @param guid
     * @return
     */
    GroupBean findByGuid(String guid);

    /**
     * 查询根据pguid type
     * @param owner
     * @return
     */
    GroupBean findByOwnerAndId(String owner, int routerId);

    /**
     * Same argument shape as findByOwnerAndId.
     */
    GroupBean findBeanByUserGuid(String owner, int id);
    /**
     * 查询子分组
     * @param type
     * @param typeid
     * @param owner
     * @return
     */
    List<GroupBean> findGroupBeansByPguid(int type, int typeid, String owner);


    /**
     * Unlike saveGroup, this returns no success flag.
     */
    void updateGroup(GroupBean emcProductGroup);

    /**
     * Overload without the user guid. The list argument is passed in by the caller.
     */
    List<GroupBean> findGroupBeansByRoot(int typeid, List<GroupBean> list, int type, String owner);

    /**
     * 根据 经销商--品牌等类别 查询 分组下的信息
     * @param typeid
     * @param list
     * @param type
     * @param owner
     * @param usrGuid
     * @return
     */
    List<GroupBean> findGroupBeansByRoot(int typeid, List<GroupBean> list, int type, String owner, String usrGuid);

    /**
     * 查找根节点下 没有子节点的
     * @param type
     * @param owner
     * @return
     */
    long findCountByOwnerAndId(String owner, int type);

    /**
     * 部门
     * @param owner
     * @return
     */
    List<GroupBean> getListByUserGuid(String owner);

    List<GroupBean> selectGroup(String owner, int type);

    /**
     * Takes several group guids at once and returns a list.
     */
    List<GroupBean> findDadBygroupGuids(String[] guids);
}
