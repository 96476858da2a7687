/*
 * Declares one method returning the list of ResourceType entries.
 */
package com.cyvonia.service;

import com.cyvonia.bean.ResourceType;

import java.util.List;

public interface IResourceTypeService {
	List<ResourceType> getResourceTypeList();
}
