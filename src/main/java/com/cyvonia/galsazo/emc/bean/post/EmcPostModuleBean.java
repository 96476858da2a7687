/*
 * Serializable mutable record linking a post GUID to a module GUID, with the module's parent id,
 * display name, sort order and creation time. Every field is reached only through a plain getter
 * and setter pair, with no checks. The fixed serialVersionUID keeps older serialized copies
 * readable when fields are added; new fields come back as null or 0.
 */
package com.cyvonia.galsazo.emc.bean.post;

import java.io.Serializable;
import java.util.Date;

public class EmcPostModuleBean implements Serializable{
    /**
	 * 岗位
	 */
	private static final long serialVersionUID = 1L;

	private String guid;
	
	private Date createDate;
	
	private String moduleGuid;
	
	/**
	 * modulePid and orderNum are primitive ints, so a bean whose setter was never called reads 0
	 * rather than null.
	 */
	private int modulePid;
	
	private String postGuid;
	
	private String moduleName;
	
	private int orderNum;

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	/**
	 * Returns the stored Date itself, so a caller that mutates it changes this bean.
	 */
	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getModuleGuid() {
		return moduleGuid;
	}

	public void setModuleGuid(String moduleGuid) {
		this.moduleGuid = moduleGuid;
	}

	public int getModulePid() {
		return modulePid;
	}

	public void setModulePid(int modulePid) {
		this.modulePid = modulePid;
	}

	public String getPostGuid() {
		return postGuid;
	}

	public void setPostGuid(String postGuid) {
		this.postGuid = postGuid;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public int getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

}
