/*
 * Holds one parcel record as a serializable value object. Lombok's @Data generates its getters,
 * setters, equals, hashCode and toString from the fields below, so a new field joins all of them.
 */
package com.cyvonia.galsazo.emc.bean;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 描述：土地类
 */
@Data
public class EmcParcelsBean  implements Serializable {

    private static final long serialVersionUID = 1L;

    private String guid;
    private Date createDate;
    private String address;
    private Double longitude;
    private Double latitude;
    private String parcelsNumber;
    private String parcelsName;
    private String parcelsScale;
    private String parcelsType;
    private String parcelsTypeName;
    private String parcelsUnit;
    private String parcelsDesc;
    private String onwerGuid;
    private String companyGuid;
    private String customName;
    private String customMobile;
    private String customType;
    private String customGroup;
    private Date orderOrOperTime;
    /**
     * Starts as true on every new instance, while every other field starts as null.
     */
    private Boolean belong = true;
}
