/*
 * Holds one bill: its number and creation time, the billing person, the customer's type, name and
 * identifiers, phone, address with coordinates and area code; equality also compares IdBean's
 * fields.
 */
package com.galsazo.emc.bean.base;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>emc账单
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcBillsBean extends IdBean implements Serializable {

	/**
	 * Keeping this fixed lets earlier serialized bills still deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private Date createDate ;
	
	private String billNumber ;
	
	private String billPerson ;
	
	private String billPersonGuid ;
	
	private String customType ;
	
	private String customTypeName ;
	
	private String customName ;
	
	private String customGuid ;
	
	private String telphone ;
	
    private String address ;
    
    /**
     * Boxed Doubles, so either coordinate can be null.
     */
    private Double longitude , latitude ;
    
    private String areaCode ;

}
