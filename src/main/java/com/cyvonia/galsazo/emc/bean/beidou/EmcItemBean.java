/*
 * Serializable record of a named item with an identifier and creation time; Lombok generates its
 * accessors, equals and toString.
 */
package com.cyvonia.galsazo.emc.bean.beidou;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 *
 * 标准
 * 
 */
@Data
public class EmcItemBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String guid;
	
	private Date createDate;
	
	/**
	 * 项目名称
	 */
	private String itemName;

}
