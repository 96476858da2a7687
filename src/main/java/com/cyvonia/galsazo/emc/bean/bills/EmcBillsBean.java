/*
 * Common header data for a bill, extending BaseBean: bill number, handling person, customer
 * details and a located address. Lombok's equals and hashCode include BaseBean's fields.
 * Coordinates and areaCode are primitives, so unset values read as zero rather than null.
 */
package com.cyvonia.galsazo.emc.bean.bills;

import com.cyvonia.bean.AreaBean;
import com.cyvonia.galsazo.emc.bean.BaseBean;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class EmcBillsBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 单据编号
	 */
	private String billNumber;
	
	/**
	 * 经办人
	 */
	private String billPerson;
	
	/**
	 * 经办人guid
	 */
	private String billPersonGuid;
	
	/**
	 * 客户类型
	 */
	private String customType;
	
	/**
	 * 客户类型名称
	 */
	private String customTypeName;
	
	/**
	 * 客户名称
	 */
	private String customName;
	
	/**
	 * 客户id
	 */
	private String customGuid;

	/**
	 * 客户联系方式
	 */
	private String telphone;

	/**
	 * 客户收货地址
	 */
	private String address;
	
	/**
	 * 经度
	 */
	private double longitude;
	
	/**
	 * 纬度
	 */
	private double latitude;
	
	/**
	 * 地址code
	 */
	private long areaCode;
	
	/**
	 * Area details carried alongside areaCode; nothing in this class keeps the two in step.
	 */
	private AreaBean areaBean;
	
	
}
