/*
 * Declares tree views of resources and modules, a flat tree grid, lookup by type and value, and
 * add, edit and delete for Resource records.
 */
package com.cyvonia.service;

import com.cyvonia.bean.Resource;
import com.cyvonia.bean.SessionInfo;
import com.cyvonia.bean.Tree;

import java.util.List;

public interface IResourceService {
	public List<Tree> getResourceTree();
	public List<Tree> getModuleTree();
	public List<Resource> resourceTreeGrid();
	public Resource getByType(String type, String value);
	public void add(Resource resource, SessionInfo sf);
	public void edit(Resource resource);
	/**
	 * Delete identifies its target by two ints rather than by a Resource.
	 */
	public void delete(int upKObjectId, int ocerObjKType);
}
