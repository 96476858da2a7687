/*
 * Declares save-or-update of a UserModule, and listing and deletion by user guid.
 */
package com.cyvonia.service;

import com.cyvonia.bean.UserModule;

import java.util.List;

public interface IUserModuleServie {
	/**
	 * Callers must handle the checked Exception this method declares.
	 */
	public void saveOrUPdateUserModule(UserModule um) throws Exception;
	public List<UserModule> findModuleByUserGuid(String userGuid);
	public void deleteModuleByUserGuid(String userGuid);
}
