/*
 * Plain customer record with Lombok-generated accessors, equals, hashCode and toString, extending
 * IdBean and serializable as a whole, which requires IdBean's own fields to be serializable or
 * transient.
 */
package com.galsazo.emc.bean.customer;

import com.galsazo.emc.bean.base.IdBean;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * By Lombok's default, the generated equals and hashCode compare only the fields declared in this
 * class, not those inherited from IdBean.
 */
@Data
public class EmcCustomerBean extends IdBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** "客户全局唯一标识" */
    private String guid;
    
    private String addpersonguid;
    
    private Date createdate;
    
    private String customerAddress;
    
    private String customerAreacode;
    
    private String customerCode;
    
    private String customerGroup;
    
    private String customerLinkman;
    
    private String customerMobile;
    
    private String customerName;
    
    private String customerRemark;
    
    private String customerShortname;

    private Integer customerType;
    
    private String companyguid;

    /**
     * Boxed Double coordinates, so both stay null until a position is set.
     */
    private Double customLat;

    private Double customLon;
}
