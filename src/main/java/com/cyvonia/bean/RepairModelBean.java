package com.cyvonia.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates accessors, equals/hashCode and toString over every field, so toString prints
 * the ID card number and phone numbers too.
 */
@Setter
@Getter
@EqualsAndHashCode
@ToString
public class RepairModelBean {
	//注册号
	private String registeredNo;
	//维修点名称
	private String repairName;
	//维修点负责人姓名
	private String administratorName;
	//维修点负责人电话
	private String administratorMobile;
	//法人真实姓名
	private String legalPersonName;
	//法人身份证号
	private String legalPersonIdcard;
	//法人电话
	private String legalPersonMobile;
	//联系人姓名
	private String contactName;
	//联系人电话
	private String contactMobile;
	//经度
	private double lon;
	//纬度
	private double lat;
	//行政编码
	private long areaCode;
	//详细地址
	private String address;
	//维修类型
	private int repairType;
}
