/*
 * Serializable data holder for a feedback record: submitter, company, feedback and person types
 * with display names, title, state and source, with Lombok @Data generating accessors, equals,
 * hashCode and toString.
 */
package com.cyvonia.galsazo.emc.bean.feedBack;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class EmcFeedBackAllBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String guid;
    private Date createDate;
    private String personGuid ;
    private String personName;
    private String personMobileNumber;
    private String companyGuid;
    private String feedBackType;
    private String feedBackTypeName;
    /**
     * Primitive int fields default to 0 when unset, so an unset value reads the same as 0.
     */
    private int personType;
    private String personTypeName;
    private String title;
    private int state;
    private int infoFrom;

}
