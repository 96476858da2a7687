/*
 * Declares save, delete, update and lookup operations for impower records, keyed by user guids
 * given as an array, a list or a single string.
 */
package com.cyvonia.galsazo.emc.service.communeMember;

import com.cyvonia.galsazo.emc.bean.communeMember.EmcImpowerBean;

import java.util.List;
import java.util.Map;

public interface EmcImpowerServiceI {

    public boolean saveImpower(EmcImpowerBean impower);

    /**
     * Deletes by whole bean rather than by guid.
     */
    public boolean deleteImpower(EmcImpowerBean impower);

    public boolean updateImpower(EmcImpowerBean impower);

    public List<EmcImpowerBean> findImpowerBeansByUserGuids(String[] cMG);

    public List<EmcImpowerBean> getImpowerBeans(List<String> spUsers);

    public EmcImpowerBean findBeanByUserGuid(String string);

    public List<Map> findCommuneMemberView(String userGuid);

    /**
     * Returns nothing, so callers get no success flag.
     */
    public void moveMembersToOneGroupWithBAT(List<String> gifts, String fetus);

}
