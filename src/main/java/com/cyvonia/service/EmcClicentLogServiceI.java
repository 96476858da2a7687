/*
 * Declares create, lookup by guid, paged search, delete and update for EmcClicentLogBean records;
 * add, delete and update report their outcome as a boolean.
 */
package com.cyvonia.service;

import com.cyvonia.bean.EmcClicentLogBean;
import com.cyvonia.bean.Pagination;
import com.cyvonia.key.EmcClicentLogSelectKey;

public interface EmcClicentLogServiceI {
	public boolean addClicentLog(EmcClicentLogBean emcClicentLogBean);

	public EmcClicentLogBean findByGuid(String guid);

	/**
	 * Every search filter travels in one select key, and results come back wrapped in a
	 * Pagination.
	 */
	public Pagination<EmcClicentLogBean> selectClicentLogBeans(EmcClicentLogSelectKey selectKey);

	public boolean deleteClicentLogByGuid(String guid);

	public boolean updateClicentLog(EmcClicentLogBean emcClicentLogBean);
	
}
