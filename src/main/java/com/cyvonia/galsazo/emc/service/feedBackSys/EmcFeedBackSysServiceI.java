/*
 * Declares the contract for system feedback records: lookup, add, update and delete by guid, each
 * mutator returning a boolean outcome, and a paged search driven by a select key.
 */
package com.cyvonia.galsazo.emc.service.feedBackSys;

import com.cyvonia.galsazo.emc.bean.feedBackSys.EmcFeedBackSysBean;
import com.cyvonia.galsazo.emc.key.feedBackSys.EmcFeedBackSysSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

public interface EmcFeedBackSysServiceI {
    EmcFeedBackSysBean findByGuid(String guid);
    boolean addFeedBackSys(EmcFeedBackSysBean addBean);
    boolean updateFeedBackSys(EmcFeedBackSysBean updateBean);
    boolean deleteFeedBackSysByGuid(String guid);
    Pagination<EmcFeedBackSysBean> selectFeedBackSysBeans(EmcFeedBackSysSelectKey selectKey);
}
