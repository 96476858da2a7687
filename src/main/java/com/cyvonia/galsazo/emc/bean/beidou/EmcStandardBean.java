/*
 * Serializable record of a named standard whose value is kept as a string, linked to its parent
 * item through itemGuid.
 */
package com.cyvonia.galsazo.emc.bean.beidou;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 标准类
 *
 */
@Data
public class EmcStandardBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	
	private String guid;
	
	private Date createDate;

	/**
	 * 标准名称
	 */
	private String standardName;
	
	/**
	 * 标准数值
	 */
	private String standardValue;
	
	/**
	 * 项目主表 id
	 */
	private String itemGuid;
	
}
