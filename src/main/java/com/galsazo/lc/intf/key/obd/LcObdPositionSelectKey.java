/*
 * Paged query condition for OBD positions, filtering on terminal identity, market code, a success
 * flag and a date range. Paging and the LcObdPositionBean result type come from Pagination. All
 * fields start as null and are only stored and returned, with no checks.
 */
package com.galsazo.lc.intf.key.obd;

import com.galsazo.lc.intf.bean.Pagination;
import com.galsazo.lc.intf.bean.obd.LcObdPositionBean;

/**
 * ClassName: LcObdPositionSelectKey 
 * Description: obd位置信息查询条件
 */
public class LcObdPositionSelectKey extends Pagination<LcObdPositionBean> {
	private String terminalID;  //终端ID
	private String terminalNumber; //终端编号 (MAC地址)
	/**
	 * An Integer, unlike the int in LcObdPositionLastSuccessSelectKey, so it can be left null when
	 * no success filter is wanted.
	 */
	private Integer isSuccess;  //是否成功

	private String areacode; //市场码

	/**
	 * The start and end dates are raw strings passed through as given. No format is checked or
	 * parsed here, and nothing checks that the start comes before the end.
	 */
	private String startdate;	//开始时间
	private String enddate;	    //结束时间

	public String getStartdate() {
		return startdate;
	}
	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}
	public String getEnddate() {
		return enddate;
	}
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}
	public Integer getIsSuccess() {
		return isSuccess;
	}
	public void setIsSuccess(Integer isSuccess) {
		this.isSuccess = isSuccess;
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
}
