/*
 * Declares reading and deleting RoleModule links by role guid.
 */
package com.cyvonia.service;

import com.cyvonia.bean.RoleModule;

import java.util.List;

public interface IRoleModuleService {
	public List<RoleModule> findByRoleGuid(String roleGuid);
	public void deleteModuleByRoleGuid(String roleGuid);
}
