/*
 * Paginated query key for LcPositionUserBean results: a centre point and radius, plus area,
 * organisation type, caller role and device, work and crop type filters. Every field has a plain
 * getter and setter, and toString prints all nine fields.
 */
package com.galsazo.lc.intf.key;

import com.galsazo.lc.intf.bean.LcPositionUserBean;
import com.galsazo.lc.intf.bean.Pagination;

public class LcPositionUserKey extends Pagination<LcPositionUserBean> {
	
 /**
  * 经度
  */
 private double lon;
 /**
  * 纬度
  */
 private double lat;
 /**
  * 区域范围
  */
 private double range_kilometer;
 /**
  * 区域代码
  */
 private Long areaCode;
 /**
  * 服务组织类型
  */
 private int companyType;
 /**
  * 查询人角色
  */
 private int roleCode;
 /**
  * 设备类型
  */
 private String kindsCar;
 /**
  * 作业类型
  */
 private String workType;
 /**
  * 作物类型
  */
 private String cropType;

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
public int getRoleCode() {
	return roleCode;
}
public void setRoleCode(int roleCode) {
	this.roleCode = roleCode;
}
public double getRange_kilometer() {
	return range_kilometer;
}
public void setRange_kilometer(double range_kilometer) {
	this.range_kilometer = range_kilometer;
}
public int getCompanyType() {
	return companyType;
}
public void setCompanyType(int companyType) {
	this.companyType = companyType;
}
public Long getAreaCode() {
	return areaCode;
}
public void setAreaCode(Long areaCode) {
	this.areaCode = areaCode;
}
public String getKindsCar() {
	return kindsCar;
}
public void setKindsCar(String kindsCar) {
	this.kindsCar = kindsCar;
}
public String getWorkType() {
	return workType;
}
public void setWorkType(String workType) {
	this.workType = workType;
}
public String getCropType() {
	return cropType;
}
public void setCropType(String cropType) {
	this.cropType = cropType;
}
/**
 * Output order differs from declaration order, with range_kilometer printed last; the Pagination
 * parent's state is not included.
 */
@Override
public String toString() {
	return "LcPositionUserKey [lon=" + lon + ", lat=" + lat + ", companyType=" + companyType + ", roleCode=" + roleCode
			+ ", areaCode=" + areaCode + ", kindsCar=" + kindsCar + ", workType=" + workType + ", cropType=" + cropType
			+ ", range_kilometer=" + range_kilometer +"]";
}

}
