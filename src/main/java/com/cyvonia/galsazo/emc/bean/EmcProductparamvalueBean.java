/*
 * Serializable holder for one parameter value of a product, tying paramKeyGuid to productGuid with
 * the value's id, name and unit; Lombok supplies only getters and setters.
 */
package com.cyvonia.galsazo.emc.bean;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

@Getter
@Setter
public class EmcProductparamvalueBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String guid;
    private Date createDate;
    private String addPerson;
    private String paramValueName;
    private Integer paramValueId;
    private String paramValueUnit;
    private String paramKeyGuid;

    private String paramKeyName;
    private String productGuid;
    //分组名称
    private String groupName;
}
