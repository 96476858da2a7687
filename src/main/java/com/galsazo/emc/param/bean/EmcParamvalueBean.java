/*
 * Holds one parameter value as a serializable Lombok @Data bean, with audit fields, the value and
 * its unit, and string links to kind, key, product and group.
 */
package com.galsazo.emc.param.bean;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class EmcParamvalueBean implements Serializable {
    /**
     * Fixed version so serialized instances stay compatible across builds.
     */
    private static final long serialVersionUID = 1L;
    private String id;// id
    private String addperson;// addperson
    private Date createDate;// createDate
    private String updateperson;// updateperson
    private Date updateDate;// updateDate
    private String paramValue;// paramValue
    private String paramKindsid;// paramKindsid
    private String paramKindsguid;// paramKindsguid
    private String paramUnit;// paramUnit
    private String paramKeyguid;// paramKeyguid
    private String paramKeyname;// paramKeyname
    private String productguid;// productguid
    private String paramGroupid;// paramGroupid
    private String paramGroupname;// paramGroupname
    /**
     * Unlike the other identifiers this is a boxed Integer, so it may be null.
     */
    private Integer paramValueId;// paramValueId
}
