/*
 * Holds one brand record for listing and lookup: owning company guid, its own guid, creator,
 * creation date as text, brand name and type, two name variants, an index string and sortLetters
 * for ordering. The string constants give key names for these fields. There are no persistence
 * annotations here, and sortLetters has no key constant.
 */
package com.dordanix.galsazo.bean;

import java.io.Serializable;

/**
 * @description 车型bean NjBrandBean Class
 */
public class NjBrandBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Each key equals its field's name except BRAND_NAME_QP and BRAND_NAME_JP, whose text starts
	 * with "modelName".
	 */
	public static final String GUID    = "guid";
	public static final String BRAND_NAME    = "brandName";
	public static final String BRAND_NAME_INDEX    = "brandNameIndex";
	public static final String BRAND_NAME_QP    = "modelNameQp";
	public static final String BRAND_NAME_JP    = "modelNameJp";
	public static final String BRAND_TYPE    = "brandType";
	public static final String CREATE_DATE    = "createDate";
	public static final String ADD_PERSON    = "addPerson";
	public static final String COMPANY_GUID    = "companyGuid";
	
	private String companyGuid;
	private String guid;
	private String addPerson;
	/**
	 * Kept as a String, so its format is whatever the caller supplies and no date parsing happens
	 * here.
	 */
	private String createDate;
	private String brandName;
	/**
	 * Integer, so null until set.
	 */
	private Integer brandType;
	private String brandNameJp;
	private String brandNameQp;
	private String brandNameIndex;
	/**
	 * Set apart from brandName; nothing here derives it from the name.
	 */
	private String sortLetters;
	
	public String getSortLetters() {
		return sortLetters;
	}
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getAddPerson() {
		return addPerson;
	}
	public void setAddPerson(String addPerson) {
		this.addPerson = addPerson;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public String getBrandNameIndex() {
		return brandNameIndex;
	}
	public void setBrandNameIndex(String brandNameIndex) {
		this.brandNameIndex = brandNameIndex;
	}
	public String getBrandNameQp() {
		return brandNameQp;
	}
	public void setBrandNameQp(String brandNameQp) {
		this.brandNameQp = brandNameQp;
	}
	public Integer getBrandType() {
		return brandType;
	}
	public void setBrandType(Integer brandType) {
		this.brandType = brandType;
	}
	public String getBrandNameJp() {
		return brandNameJp;
	}
	public void setBrandNameJp(String brandNameJp) {
		this.brandNameJp = brandNameJp;
	}
	public String getCompanyGuid() {
		return companyGuid;
	}
	public void setCompanyGuid(String companyGuid) {
		this.companyGuid = companyGuid;
	}
}
