/*
 * Declares the contract for task work entries: save, update and delete returning nothing, guid
 * lookup, paged searches by key, by nearness and of news info, and a token-based save.
 */
package com.cyvonia.galsazo.emc.service.messagePublish;

import com.cyvonia.galsazo.emc.bean.messagePublish.EmcNewsInfoBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcTaskWorkBean;
import com.cyvonia.galsazo.emc.key.NewsSelectKey;
import com.cyvonia.galsazo.emc.key.TaskWorkSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;
import java.util.Map;

public interface EmcTaskWorkServiceI {
    void saveTaskWork(EmcTaskWorkBean bean);
    void deleteTaskWorkByGuid(String guid);
    void updateTaskWork(EmcTaskWorkBean bean);
    EmcTaskWorkBean findByGuid(String guid);
    Pagination<EmcTaskWorkBean> findByKey(TaskWorkSelectKey key);

    /**
     * 老的
     * @param key
     * @return
     */
    @Deprecated
    List<Map<String, Object>> findByNear(TaskWorkSelectKey key);

    /**
     * Paged counterpart to the deprecated findByNear, taking the same TaskWorkSelectKey but
     * returning beans instead of raw maps.
     */
    Pagination<EmcTaskWorkBean> findByNearNew(TaskWorkSelectKey key);

    Pagination<EmcNewsInfoBean> findNewsInfo(NewsSelectKey newsSelectKey);

    /**
     * Unlike saveTaskWork, this takes a token alongside the bean and returns a boolean.
     */
    boolean saveTaskWorkByWeiXin(String token, EmcTaskWorkBean emcTaskWorkBean);
}
