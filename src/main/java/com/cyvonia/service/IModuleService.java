/*
 * Declares save, lookup, delete and listing by parent id for Module records, a bulk availability
 * update, and module lookup for a list of user guids.
 */
package com.cyvonia.service;

import java.util.List;

public interface IModuleService {
	/**
	 * Module is not imported, so it is fully qualified in every signature.
	 */
	public com.cyvonia.bean.Module save(com.cyvonia.bean.Module model);
	
	public com.cyvonia.bean.Module findById(Integer id);
	
	public com.cyvonia.bean.Module findByGuid(String guid);
	
	public void deleteById(Integer id);
	
	public void deleteByGuid(Integer guid);
	
	public void deleteByPid(Integer pid);
	
	public List<com.cyvonia.bean.Module> findByPid(Integer pid);
	
	/**
	 * Takes the targeted ids as a single String plus the new availability value, and returns an
	 * int.
	 */
	public int updateModuleAvailable(String list, Integer available);
	
	/**
	 * * 根据用户id获得该用户权限
	 * @param guid 用户Guid
	 * @return
	 */
	public List<com.cyvonia.bean.Module> getModulesByGuid(List<String> guid);
}
