package com.cyvonia.service.interfaceUser;

import com.cyvonia.bean.Pagination;
import com.cyvonia.bean.ResultBean;
import com.cyvonia.bean.interfaceUser.InterfaceUserBean;

/**
 * 接口用户Service接口
 * 
 * @typename InterfaceUserServiceI
 * 
 */
public interface InterfaceUserServiceI {
    /**
     * 查询接口用户(分页)
     * 
     * @param key
     * @return
     */
    Pagination<InterfaceUserBean> selectInterfaceUserBeans(
            InterfaceUserSelectKey key);

    /**
     * 根据Id查询接口用户
     * 
     * @param iguid
     * @return
     */
    InterfaceUserBean findByGuid(String iguid);

    /**
     * 根据TerminationId查询接口用户
     * 
     * @param terminationid
     * @return
     */
    InterfaceUserBean findByTerminationId(String terminationid);

    /**
     * 新增接口用户
     * 
     * @param interfaceUserBean
     * @return
     */
    boolean addInterfaceUser(InterfaceUserBean interfaceUserBean);

    /**
     * 根据iguid删除接口用户
     * 
     * @param iguid
     * @return
     */
    boolean deleteInterfaceUserByGuid(String iguid);

    /**
     * 修改接口用户
     * 
     * @param InterfaceUserBean
     * @return
     */
    boolean updateInterfaceUser(InterfaceUserBean InterfaceUserBean);

    /**
     * 查询接口用户是否存在
     * 
     * @return
     */
    ResultBean findInterfaceUser(String companyUserGuid, String companyName,
            String fast, String terminationId);
}
