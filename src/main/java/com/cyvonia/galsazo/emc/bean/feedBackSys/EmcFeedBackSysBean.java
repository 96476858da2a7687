/*
 * Holds one feedback message with the sender's contact and device details; Lombok @Data adds
 * accessors, equals, hashCode and toString.
 */
package com.cyvonia.galsazo.emc.bean.feedBackSys;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class EmcFeedBackSysBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String guid;
	private Date createDate;
	private String msg;
	private String name;
	private String mobileNumber;
	private String qq;
	private String email;
	private String brand;
	private String model;
	private String version;
	private String androidVer;
	/**
	 * Primitive int, so an unset value reads as 0.
	 */
	private int comefrom;
}
