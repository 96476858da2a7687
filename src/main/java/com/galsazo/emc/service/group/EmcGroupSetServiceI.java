/*
 * Declares group-set operations over GroupSetBean: building a GroupSetResult tree, looking groups
 * up by key or guid, boolean doAddSql, doDelSql and doUpdateSql calls beside EmcResult save,
 * update and delete, counting group use and walking the group hierarchy.
 */
package com.galsazo.emc.service.group;

import com.galsazo.emc.bean.base.EmcResult;
import com.galsazo.emc.bean.group.GroupSetBean;
import com.galsazo.emc.bean.group.GroupSetResult;
import com.galsazo.emc.key.group.GroupSetKey;
import com.galsazo.emc.service.BaseServiceI;

import java.util.List;
import java.util.Map;

public interface EmcGroupSetServiceI extends BaseServiceI<GroupSetBean>{

	GroupSetResult groupSetTree(String groupId, String serachKey, String groupType, String mtGuid,
			List<String> busiOut, String status, boolean doGroup, String userGuid);

    List<GroupSetBean> findGroupKey(GroupSetKey groupSet);

    GroupSetBean findGroupByGuid(String guid);

    boolean doAddSql(GroupSetBean bean);

    boolean doDelSql(GroupSetBean bean);

    boolean doUpdateSql(GroupSetBean bean);

    EmcResult save(GroupSetBean bean);

    EmcResult update(GroupSetBean bean);

    EmcResult delete(GroupSetBean bean);

	Integer countUsegroupNum(String customerSetId, String busiGubun, String busiId);

	/**
	 * Returns void, so any groups it gathers reach the caller only through the GroupVOList
	 * argument the caller supplies.
	 */
	void recursiveSonGroup(String groupId, String groupType, String useFlag, List<GroupSetBean> GroupVOList);

	/**
	 * Also returns void and uses the passed GroupVOList as its only output path.
	 */
	void recursiveParentGroup(String groupId, List<GroupSetBean> GroupVOList);

	List<Map<String, Object>> initEmcGroupTree(String pGuid, String type, String user_guid);

	/**
	 * Overload of the three-argument tree builder that adds a tree id list, group filters and the
	 * doGroup flag.
	 */
	List<Map<String, Object>> initEmcGroupTree(String MTGUID, String groupId, String groupType, List<String> trees, String pGuid, boolean doGroup, String user_guid);
}
