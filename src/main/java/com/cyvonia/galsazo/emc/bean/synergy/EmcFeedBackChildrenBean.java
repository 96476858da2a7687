/*
 * Mutable record of one feedback message: sender GUID and name, receiver GUID and name, the GUID
 * in messagePguid, the message text, a sort number and a sender type code. Values pass through
 * plain getters and setters without checks. Unlike the neighbouring beans it does not implement
 * Serializable, so writing it with Java object serialization throws NotSerializableException.
 */
package com.cyvonia.galsazo.emc.bean.synergy;

import java.util.Date;

public class EmcFeedBackChildrenBean {
	
	private String guid;

	private Date createDate;
	
	private String addPersonGuid;
	
	private String messageReciveManGuid;
	
	private String messagePguid;
	
	/**
	 * A sortNum that was never set reads 0 and ties with any record explicitly given 0.
	 */
	private int sortNum;
	
	private String messageContent;
	
	private String messageRcciveManName;
	
	private String addPersonName;
	
	/**
	 * The meaning of each sendPersonType code is not defined here; an unset value reads 0.
	 */
	private int sendPersonType;

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	/**
	 * Returns the stored Date instance, so changes made by the caller show up in this bean.
	 */
	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getAddPersonGuid() {
		return addPersonGuid;
	}

	public void setAddPersonGuid(String addPersonGuid) {
		this.addPersonGuid = addPersonGuid;
	}

	public String getMessageReciveManGuid() {
		return messageReciveManGuid;
	}

	public void setMessageReciveManGuid(String messageReciveManGuid) {
		this.messageReciveManGuid = messageReciveManGuid;
	}

	public String getMessagePguid() {
		return messagePguid;
	}

	public void setMessagePguid(String messagePguid) {
		this.messagePguid = messagePguid;
	}

	public int getSortNum() {
		return sortNum;
	}

	public void setSortNum(int sortNum) {
		this.sortNum = sortNum;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public String getMessageRcciveManName() {
		return messageRcciveManName;
	}

	public void setMessageRcciveManName(String messageRcciveManName) {
		this.messageRcciveManName = messageRcciveManName;
	}

	public String getAddPersonName() {
		return addPersonName;
	}

	public void setAddPersonName(String addPersonName) {
		this.addPersonName = addPersonName;
	}

	public int getSendPersonType() {
		return sendPersonType;
	}

	public void setSendPersonType(int sendPersonType) {
		this.sendPersonType = sendPersonType;
	}

}
