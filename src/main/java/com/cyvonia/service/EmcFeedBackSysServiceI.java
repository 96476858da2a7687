/*
 * Declares create, lookup by guid, paged search, delete and update for EmcFeedBackSysBean records;
 * add, delete and update report their outcome as a boolean.
 */
package com.cyvonia.service;

import com.cyvonia.bean.EmcFeedBackSysBean;
import com.cyvonia.bean.Pagination;
import com.cyvonia.key.EmcFeedBackSysSelectKey;

public interface EmcFeedBackSysServiceI {
	public boolean addFeedBackSys(EmcFeedBackSysBean emcFeedBackSysBean);

	public EmcFeedBackSysBean findByGuid(String guid);

	/**
	 * Search criteria arrive as one EmcFeedBackSysSelectKey, and matching beans return inside a
	 * Pagination.
	 */
	public Pagination<EmcFeedBackSysBean> selectFeedBackSysBeans(
			EmcFeedBackSysSelectKey selectKey);

	public boolean deleteFeedBackSysByGuid(String guid);

	public boolean updateFeedBackSys(EmcFeedBackSysBean emcFeedBackSysBean);
}
