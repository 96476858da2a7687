/*
 * Declares the contract for dynamic items: guid-keyed lookup, add, update and delete, a paged bean
 * search, a paged search of raw maps, a paged search of feedback entries, and an unpaged client
 * list of items with their group.
 */
package com.cyvonia.galsazo.emc.service.messagePublish;

import com.cyvonia.galsazo.emc.bean.EmcDynamicFeedBackManageBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcDynamicManageBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcDynamicManageWithGroupBean;
import com.cyvonia.galsazo.emc.key.EmcDynamicFeedBackManageSelectKey;
import com.cyvonia.galsazo.emc.key.EmcDynamicManageSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;
import java.util.Map;

public interface EmcDynamicManageServiceI {
    EmcDynamicManageBean findByGuid(String guid);
    boolean addDynamicManage(EmcDynamicManageBean addBean);
    boolean updateDynamicManage(EmcDynamicManageBean updateBean);
    boolean deleteDynamicManageByGuid(String guid);
    Pagination<EmcDynamicManageBean> selectDynamicManageBeans(EmcDynamicManageSelectKey selectKey);

    /**
     * Returns pages of untyped Map rows instead of beans, so callers read fields by key.
     */
    Pagination<Map> getPgeInView(EmcDynamicManageSelectKey selectKey);

    Pagination<EmcDynamicFeedBackManageBean> selectByKey(EmcDynamicFeedBackManageSelectKey key);
    /**
     * Unlike the other searches, this returns a plain List with no paging wrapper.
     */
    List<EmcDynamicManageWithGroupBean> selectByKeyClient(EmcDynamicManageSelectKey key);
}
