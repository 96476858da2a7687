package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcBlockPushMessageBean;

/**
 * 推送到榜信息Service
 *
 */
public interface EmcBlockPushMessageServiceI {

    /**
     * 新增
     *
     * @param emcBlockPushMessageBean
     * @return
     */
    boolean addBlockPushMessage(EmcBlockPushMessageBean emcBlockPushMessageBean);

    /**
     * 根据guid删除
     *
     * @param guid
     * @return
     */
    boolean deleteBlockPushMessageByGuid(String guid);

    /**
     * 根据guid查询
     *
     * @param guid
     * @return
     */
    EmcBlockPushMessageBean findByGuid(String guid);

    /**
     * 修改
     *
     * @param emcBlockPushMessageBean
     * @return
     */
    boolean updateBlockPushMessage(EmcBlockPushMessageBean emcBlockPushMessageBean);

    /**
     * Takes both a message guid and a user guid, unlike deleteBlockPushMessageByGuid, which takes
     * the guid alone.
     */
    boolean deleteMessage(String messageGuid ,String userGuid);

    /**
     * Selects messages by user guid and title, not by message guid.
     */
    boolean changestatues(String userGuid,String title);

}
