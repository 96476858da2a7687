/*
 * Declares save, lookup by id, deletion by id, guid or parent id, and listing by parent id for
 * Privilege records.
 */
package com.cyvonia.service;

import com.cyvonia.bean.Privilege;

import java.util.List;

public interface IPrivilegeService {
	public Privilege save(Privilege model);
	
	public Privilege findById(Integer id);
	
	public void deleteById(Integer id);
	
	public void deleteByGuid(Integer guid);
	
	public void deleteByPid(Integer pid);
	
	public List<Privilege> findByPid(Integer pid);
}
