/*
 * Declares guid-keyed storage of group grant records and two group-level operations: moving a list
 * of jobber guids from one group guid to another, and a usage check on a group that yields a
 * boolean.
 */
package com.cyvonia.galsazo.emc.service.jobber;

import com.cyvonia.galsazo.emc.bean.jobber.EmcJobberGroupImpowerBean;

import java.util.List;

public interface EmcJobberGroupImpowerServiceI {
    EmcJobberGroupImpowerBean findByGuid(String guid);
    boolean addJobberGroupImpower(EmcJobberGroupImpowerBean addBean);
    boolean updateJobberGroupImpower(EmcJobberGroupImpowerBean updateBean);
    boolean deleteJobberGroupImpowerByGuid(String guid);
    boolean moveGroup(String origGroupGuid, List<String> jobberGuids,String targetGroupGuid);
    boolean findGroupUsedCount(String groupGuid);
}
