/*
 * Serializable data holder linking a product to its kinds, brand and model, each kept as an id or
 * guid plus a display name; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.cyvonia.galsazo.emc.bean;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class EmcProductRangeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String guid;
    private Date createDate;
    private String addPerson;
    private String addPersonName;
    private String kindsId;
    private String kindsName;
    private String brandGuid;
    private String brandName;
    private String modelGuid;
    private String modelName;
    private String productGuid;
    private String productName;
    private String productKinds;
}
