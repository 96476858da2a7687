/*
 * Serializable record that pairs an identifier and creation time with a JSON payload, which is
 * kept as a raw string.
 */
package com.cyvonia.galsazo.emc.bean.beidou;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class EmcRecordBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String guid;
	
	private Date createDate;
	
	/**
	 * 数据主体（json）
	 */
	private String json;

	
}
