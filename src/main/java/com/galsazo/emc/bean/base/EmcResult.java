package com.galsazo.emc.bean.base;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import lombok.Data;

/**
 * <p>emc结果bean
 */
@Data
public class EmcResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer code;
	private String desc;
	private String guid;
	private Object obj;
	private Map<String, Object> map;
	private Date createDate;
	
	// Assigns a fresh random UUID as the guid
	public void setGuid(){
		this.guid = UUID.randomUUID().toString();
	}
	
	// Stamps the current time as the creation date
	public void setCreateDate(){
		this.createDate = new Date();
	}
	
}
