/*
 * Holds filter and ordering conditions for querying OBD positions that uploaded successfully:
 * plate number, job state codes, market codes, a date range and terminal identity. It does not
 * extend Pagination, so it carries no paging settings. Every field starts as null and is only
 * stored and returned by plain accessors, with no checks or defaults. Callers set only the fields
 * they want to filter on.
 */
package com.galsazo.lc.intf.key.obd;

import java.util.Date;

/**
 * ClassName: LcObdPositionLastSuccessKey 
 * Description: obd上传成功位置信息查询条件
 */
public class LcObdPositionLastSuccessKey {
	/**
	 * Names of the properties the query should return. The setter stores the caller's array and
	 * the getter returns that same array, so later changes to it by either side are seen by both.
	 */
	private String[] gProperty;	//查询用字段
	/**
	 * The ascending and descending sort fields are kept separately; nothing here stops both from
	 * being set at once.
	 */
	private String orderASC;    //排序字段(升序)
	private String orderDesc;   //排序字段(降序)
	private String operLicensePlateNumber;//车牌号
	/**
	 * The four job fields are nullable Integer codes, so null can stand for "no filter on this
	 * field", unlike a primitive int, which would default to 0.
	 */
	private Integer jobStartStatus;	//启动状态		
	private Integer jobStatus;  //状态
	private Integer jobType;	//类型
	private Integer jobPassStatus;//通行状态
	
	private String areacode; //市场码
	private String parentAreacode; //父级市场码
	/**
	 * The range ends are java.util.Date objects, not strings as in LcObdPositionSelectKey, and
	 * nothing here checks that start is not after end.
	 */
	private Date startDate;	//开始时间	
	private Date endDate;	//结束时间
	private String terminalID;  //终端ID
	private String terminalNumber; //终端编号 (MAC地址)	

	public String getOperLicensePlateNumber() {
		return operLicensePlateNumber;
	}
	public void setOperLicensePlateNumber(String operLicensePlateNumber) {
		this.operLicensePlateNumber = operLicensePlateNumber;
	}
	public Integer getJobStartStatus() {
		return jobStartStatus;
	}
	public void setJobStartStatus(Integer jobStartStatus) {
		this.jobStartStatus = jobStartStatus;
	}
	public Integer getJobStatus() {
		return jobStatus;
	}
	public void setJobStatus(Integer jobStatus) {
		this.jobStatus = jobStatus;
	}
	public Integer getJobType() {
		return jobType;
	}
	public void setJobType(Integer jobType) {
		this.jobType = jobType;
	}
	public Integer getJobPassStatus() {
		return jobPassStatus;
	}
	public void setJobPassStatus(Integer jobPassStatus) {
		this.jobPassStatus = jobPassStatus;
	}
	public String getTerminalNumber() {
		return terminalNumber;
	}
	public void setTerminalNumber(String terminalNumber) {
		this.terminalNumber = terminalNumber;
	}
	public String getTerminalID() {
		return terminalID;
	}
	public void setTerminalID(String terminalID) {
		this.terminalID = terminalID;
	}
	public String getAreacode() {
		return areacode;
	}
	public void setAreacode(String areacode) {
		this.areacode = areacode;
	}
	public String getParentAreacode() {
		return parentAreacode;
	}
	public void setParentAreacode(String parentAreacode) {
		this.parentAreacode = parentAreacode;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public String getOrderDesc() {
		return orderDesc;
	}
	public String getOrderASC() {
		return orderASC;
	}
	public void setOrderDesc(String orderDesc) {
		this.orderDesc = orderDesc;
	}
	public void setOrderASC(String orderASC) {
		this.orderASC = orderASC;
	}
	public String[] getgProperty() {
		return gProperty;
	}
	public void setgProperty(String[] gProperty) {
		this.gProperty = gProperty;
	}

    
}
