/*
 * Declares the contract for jobbers: guid-keyed lookup, add, update and delete, a lookup by mobile
 * number within a cooper guid, creation together with a user account, paged and key-based
 * searches, and lookups by mobile or name, by group, by user guid or token, and of departments by
 * manage scope.
 */
package com.cyvonia.galsazo.emc.service.jobber;

import com.cyvonia.galsazo.emc.bean.jobber.EmcJobberBean;
import com.cyvonia.galsazo.emc.bean.jobber.EmcJobberDepartBean;
import com.cyvonia.galsazo.emc.key.EmcJobberSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

public interface EmcJobberServiceI {
    EmcJobberBean findByGuid(String guid);
    EmcJobberBean findByMobileNumberAndCooperGuid(String mobileNumber, String cooperGuid);
    boolean addJobber(EmcJobberBean addBean);
    /**
     * Unlike addJobber, this returns an int rather than a boolean.
     */
    int addJobberWithUser(EmcJobberBean addBean, /**1：重新生成用户账号密码；0：和手机号一致的账号密码*/int userType);
    boolean updateJobber(EmcJobberBean updateBean);
    boolean deleteJobberByGuid(String guid);
    Pagination<EmcJobberBean> selectJobberBeans(EmcJobberSelectKey selectKey);
    List<EmcJobberBean> getJobbersByMobileOrName(String mobile,String name);

    /**
     * 通过用户token找到司机信息
     * @param token
     * @return
     */
    EmcJobberBean findDriverByUserGuid(String token);

    /**
     * 通过部门Guid得到部门下所有司机信息
     * @param groupGuid
     * @return
     */
    List<EmcJobberBean> getJobbersByGroupGuid(String groupGuid,String cooperGuid);

    List<EmcJobberBean> getJobbersWithoutGroup(String cooperGuid);

    //根据用户id返回用户所有权限记录中的司机id
    List<EmcJobberBean> findJobbersByUserGuid(String userGuid);

    /**
     * Receives all manage-scope guids as one String, not as a List.
     */
    List<EmcJobberDepartBean> findDepartsByManageScopeGuids(String manageScopeGuids);

    /**
     * Its parameter is named token although the method name refers to a user guid, the same
     * pairing as findDriverByUserGuid.
     */
    List<EmcJobberBean> findSimpleJobbersByUserGuid(String token);

    List<EmcJobberBean> findJobbersByKey(EmcJobberSelectKey selectKey);
}
