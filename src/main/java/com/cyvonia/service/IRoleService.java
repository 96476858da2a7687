/*
 * Declares save, update, delete, lookup and listing of TRole records, a paged grid, a grant taking
 * a RoleModule, and lookup by int user type.
 */
package com.cyvonia.service;

import com.cyvonia.bean.DataGrid;
import com.cyvonia.bean.PageHelper;
import com.cyvonia.bean.RoleModule;
import com.cyvonia.bean.TRole;

import java.util.List;

public interface IRoleService {
	public void saveRole(TRole role);

	public void updateRole(TRole role);

	/**
	 * Unlike the void save and update, this returns an int.
	 */
	public int deleteByRoleGuid(String roleGuid);

	public TRole findByRoleGuid(String roleGuid);

	public List<TRole> findAll();

	public DataGrid dataGrid(TRole role, PageHelper ph);

	public void grant(RoleModule roleModule);

	/**
	 * 根据用户类型查询角色
	 * @param userType
	 * @return
	 */
	public List<TRole> findByUserType(int userType);
}
