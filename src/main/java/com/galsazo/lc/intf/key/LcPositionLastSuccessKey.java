/*
 * Paginated query key for LcPositionLastSuccessBean results, filtering by user names, success
 * status, map provider type and a search point with a radius. Accessors are written by hand for
 * the name, status, provider and coordinate fields.
 */
package com.galsazo.lc.intf.key;

import com.galsazo.lc.intf.bean.LcPositionLastSuccessBean;
import com.galsazo.lc.intf.bean.Pagination;

import java.util.Date;

public class LcPositionLastSuccessKey extends Pagination<LcPositionLastSuccessBean> {

	private String userNames;
	//是否是查询成功的状态 1：成功 0：失败2：所有
	private int isSuccess;
	private int jobPassStatus;
	private int jobStartStatus;
	//车手作业状态  0  未开始  1开机  2下机  3移位  4作业 5离田	
	private int jobStatus;
	private int jobType;
	private String terminalID;
	private String operLicensePlateNumber;
	private String terminalNumber;
	private double lat;
	private double lon;
	private int lbsType;
	
	/**
	 * 开始时间
	 */
	
	private Date startDate;
	/**
	 * 结束时间
	 */
	private Date endDate;
	
	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	//默认搜索范围
	private double range_kilometer = 1000d;
	
	public double getRange_kilometer() {
		return range_kilometer;
	}

	public void setRange_kilometer(double range_kilometer) {
		this.range_kilometer = range_kilometer;
	}

	public String getUserNames() {
		return userNames;
	}

	public void setUserNames(String userNames) {
		this.userNames = userNames;
	}

	
	public int getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(int isSuccess) {
		this.isSuccess = isSuccess;
	}

	public int getLbsType() {
		return lbsType;
	}

	public void setLbsType(int lbsType) {
		this.lbsType = lbsType;
	}

	
	
}
