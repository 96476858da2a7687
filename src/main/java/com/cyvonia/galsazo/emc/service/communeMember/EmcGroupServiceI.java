/*
 * Declares create, update, delete, move and tree lookups for group records. Most lookups pair a
 * user guid with an int argument whose meaning the implementation sets.
 */
package com.cyvonia.galsazo.emc.service.communeMember;

import com.cyvonia.galsazo.emc.bean.communeMember.EmcGroupBean;

import java.util.List;

public interface EmcGroupServiceI {

    /**
     * Returns a success flag, as do deleteGroup, updateGroup and moveGroup.
     */
    public boolean saveGroup(EmcGroupBean group);

    /**
     * 根据id删除分组
     * @param guid
     * @param cooperGuid
     * @param type
     * @return
     */
    public boolean deleteGroup(String guid, String cooperGuid, int type);

    /**
     * 修改分组
     * @param group
     * @return
     */
    public boolean updateGroup(EmcGroupBean group);

    /**
     * 电子账户查询目录树
     * @param userGuid
     * @param i
     * @return
     */
    public List<EmcGroupBean> selectGroup(String userGuid, int i);

    /**
     * Single-bean variant of selectGroup, with the same user guid and int arguments.
     */
    public EmcGroupBean findBeanByUserGuid(String userGuid, int i);
    /**
     * 移动分组
     */
    public boolean moveGroup(String userGuid, List<String> model, String guid, int i);

    /**
     * 根据userGuid查询所有的分组
     */
    public List<EmcGroupBean> findGroupBeansByPguid(String userGuid, int i);

    /**
     * 根据userGuid查询所有的分组
     */
    public List<EmcGroupBean> findGroupBeansByRoot(String userGuid, List<EmcGroupBean> list, int i);

    /**
     * Takes an array gMs of group guids and returns a list of group beans.
     */
    public List<EmcGroupBean> findDadBygroupGuids(String[] gMs);

    public EmcGroupBean findByGuid(String groupGuid);

    /**
     * Takes only uG, with no int argument, unlike the other user-guid lookups.
     */
    List<EmcGroupBean> getListByUserGuid(String uG);
}
