/*
 * Plain data holder for a function record with id, parent id, creation and update audit fields,
 * and name, level, URL, order, type and code; Lombok's @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.galsazo.emc.bean.function;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class TSFunctionBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String parentfunctionid;
    private Date createDate;
    private String createBy;
    private String createName;
    private Date updateDate;
    private String updateBy;
    private String updateName;
    private String functionName;
    /**
     * The three Short fields are boxed, so each may stay null.
     */
    private Short functionLevel;
    private String functionUrl;
    private Short functionIframe;
    private String functionOrder;
    private Short functionType;
    private String functionCode;
    private String functionAppShow;
}
