/*
 * Stores one specification value of a product as an ORMLite row for comparison: the parameter key
 * guid and name, its group, the product guid, and the value's name, number and unit. Each row
 * points to a BrandCompareBean through a foreign field that ORMLite creates and refreshes along
 * with this row.
 */
package com.dordanix.galsazo.bean;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * @description 选择车型Bean BrandCompareValueBean Class
 */
public class BrandCompareValueBean implements Serializable {
	private static final long serialVersionUID = 4283657963887158736L;
	
	/*	自增ID主键	*/
	@DatabaseField(generatedId=true)
	private int id;
	/*	外键，机型ID	*/
	@DatabaseField(foreign=true,foreignAutoCreate=true,foreignAutoRefresh=true)
	private BrandCompareBean compareBean;
	@DatabaseField
	private String groupName;
	@DatabaseField
	private String paramKeyGuid;
	@DatabaseField
	private String paramKeyName;
	@DatabaseField
	private String productGuid;
	/*	规格值名称	*/
	@DatabaseField
	private String paramValueName;
	/*	规格值编号	*/
	@DatabaseField
	private Integer paramValueId;
	/*	规格值单位	*/
	@DatabaseField
	private String paramValueUnit;
	/**
	 * With foreignAutoRefresh, a row read from the database returns a fully loaded
	 * BrandCompareBean here rather than one holding only its id. With foreignAutoCreate, saving
	 * this row also inserts a compare bean that has no id yet.
	 */
	public BrandCompareBean getCompareBean() {
		return compareBean;
	}
	public void setCompareBean(BrandCompareBean compareBean) {
		this.compareBean = compareBean;
	}
	public String getParamValueName() {
		return paramValueName;
	}
	public void setParamValueName(String paramValueName) {
		this.paramValueName = paramValueName;
	}
	/**
	 * Integer, so null when the value carries no number.
	 */
	public Integer getParamValueId() {
		return paramValueId;
	}
	public void setParamValueId(Integer paramValueId) {
		this.paramValueId = paramValueId;
	}
	public String getParamValueUnit() {
		return paramValueUnit;
	}
	public void setParamValueUnit(String paramValueUnit) {
		this.paramValueUnit = paramValueUnit;
	}
	public String getParamKeyGuid() {
		return paramKeyGuid;
	}
	public void setParamKeyGuid(String paramKeyGuid) {
		this.paramKeyGuid = paramKeyGuid;
	}
	public String getProductGuid() {
		return productGuid;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setProductGuid(String productGuid) {
		this.productGuid = productGuid;
	}
	public String getParamKeyName() {
		return paramKeyName;
	}
	public void setParamKeyName(String paramKeyName) {
		this.paramKeyName = paramKeyName;
	}
}
