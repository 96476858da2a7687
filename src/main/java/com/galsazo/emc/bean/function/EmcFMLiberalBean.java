/*
 * Lombok @Data bean tying a function entry to a user, jobber and unit, with sort order and display
 * flag; every field starts null.
 */
package com.galsazo.emc.bean.function;

import lombok.Data;

@Data
public class EmcFMLiberalBean {

    private String id;

    private String userGuid;//用户ID

    private String jobberId;//职员表ID

    private java.util.Date createDate;//创建时间

    private String createByName;//创建人

    /**
     * Boxed Integer, so it stays null rather than zero when unset.
     */
    private Integer freeSorting;//排序

    private String isShow;

    private String functionid;//常用功能id

    private String functionName;//功能名称

    private String funType;

    private String functionCode;

    /**
     * Lombok names the accessors for this field getPId and setPId.
     */
    private String pId;

    private String ownerGuid;

    private String orgId;//单位id
	
}
