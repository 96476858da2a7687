/*
 * Declares subscription operations: add, delete and update return a boolean, lookup by guid, a
 * paged search returning info beans, two last-time setters, and a find and a delete keyed by a des
 * guid and user guid pair.
 */
package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcSubscriptionBean;
import com.cyvonia.galsazo.emc.bean.EmcSubscriptionInfoBean;
import com.cyvonia.galsazo.emc.key.EmcSubscriptionSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.Date;

public interface EmcSubscriptionServiceI{

    /**
     * 新增订阅
     */
    boolean addSubscription(EmcSubscriptionBean emcSubscription);
    /**
     * 根据guid删除订阅
     */
    boolean deleteSubscriptionByGuid(String guid);

    /**
     *根据guid查找订阅
     * @param guid
     * @return
     */
    EmcSubscriptionBean findByGuid(String guid);

    boolean updateSubscription(EmcSubscriptionBean ket);

    /**
     * Sets a last time to the given Date for the record picked by the two string arguments; the
     * boolean reports the outcome.
     */
    boolean updateLastTime(Date date,String bean,String bean1);

    public Pagination<EmcSubscriptionInfoBean> selectSubscriptionBeans(EmcSubscriptionSelectKey select);

    /**
     * Same signature as updateLastTime, but for the Hd last time.
     */
    boolean updateHdLastTime(Date date,String bean,String bean1);

    EmcSubscriptionInfoBean findBydesGuidAndaddPersonGuid(String desGuid, String userGuid);

    boolean deleteSubscriptionByDesGuidAndAddPersonGuid(String desGuid, String userGuid);
}
