/*
 * Declares the contract for feedback records: guid-keyed lookup, add, update and delete, a paged
 * search through a select key, a lookup by person, company and source, and a state change.
 */
package com.cyvonia.galsazo.emc.service.feedBack;

import com.cyvonia.galsazo.emc.bean.feedBack.EmcFeedBackAllBean;
import com.cyvonia.galsazo.emc.key.feedBack.EmcFeedBackAllSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

public interface EmcFeedBackAllServiceI {
    EmcFeedBackAllBean findByGuid(String guid);
    boolean addFeedBackAll(EmcFeedBackAllBean addBean);
    boolean updateFeedBackAll(EmcFeedBackAllBean updateBean);
    boolean deleteFeedBackAllByGuid(String guid);
    Pagination<EmcFeedBackAllBean> selectFeedBackAllBeans(EmcFeedBackAllSelectKey selectKey);
    boolean addFeedBackAll(EmcFeedBackAllBean addBean, String rootName);
    List<EmcFeedBackAllBean> findByPersonGuidAndCompanyGuidAndInfoFrom(String personGuid, String companyGuid, int infoFrom);
    /**
     * Takes the new state first and the guid second, the reverse of the guid-first order used by
     * the other methods.
     */
    boolean updateState(int state,String guid);
}
