/*
 * Paginated query key for LcPositionBean track results, selected by user id or phone number within
 * a start and end date range.
 */
package com.galsazo.lc.intf.key;

import com.galsazo.lc.intf.bean.LcPositionBean;
import com.galsazo.lc.intf.bean.Pagination;

public class LcTrackSelecKey extends Pagination<LcPositionBean> {

	private String userguid;
	private String phoneNum;
	/**
	 * Dates are held as plain strings, with no parsing or format check in this class.
	 */
	private String startdate;
	private String enddate;
	/**
	 * Integer rather than int, so null can mark a status or provider filter that was never set.
	 */
	private Integer isSuccess;//是否是查询成功的状态 1：成功 0：失败2：所有
	private Integer lbsType;//lbs类型 0 百度 1高德 2 腾讯
	
	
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
	public String getUserguid() {
		return userguid;
	}
	public void setUserguid(String userguid) {
		this.userguid = userguid;
	}
	public Integer getIsSuccess() {
		return isSuccess;
	}
	public void setIsSuccess(Integer isSuccess) {
		this.isSuccess = isSuccess;
	}
	public Integer getLbsType() {
		return lbsType;
	}
	public void setLbsType(Integer lbsType) {
		this.lbsType = lbsType;
	}
	public String getPhoneNum() {
		return phoneNum;
	}
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	
	
}
