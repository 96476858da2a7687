/*
 * Declares operations on a tree of department beans: each is stored and fetched by guid, children
 * are listed by a parent guid, and EmcTreeListBean nodes are gathered from a root guid into a list
 * passed in and returned.
 */
package com.cyvonia.galsazo.emc.service.jobber;

import com.cyvonia.galsazo.emc.bean.EmcTreeListBean;
import com.cyvonia.galsazo.emc.bean.jobber.EmcJobberDepartBean;

import java.util.List;

public interface EmcJobberDepartServiceI {
    EmcJobberDepartBean findByGuid(String guid);
    boolean addJobberGroup(EmcJobberDepartBean addBean);
    boolean updateJobberGroup(EmcJobberDepartBean updateBean);
    boolean deleteJobberGroupByGuid(String guid);
    List<EmcJobberDepartBean> selectGroupByPguid(String pguid);
    List<EmcTreeListBean> getGroupsByRootId(String infoGuid, List<EmcTreeListBean> addressGroups);

}
