/*
 * Serializable data holder for one feedback message, carrying a feedBackAllGuid reference and a
 * Lombok-generated set of accessors.
 */
package com.cyvonia.galsazo.emc.bean.feedBack;

import com.cyvonia.galsazo.emc.util.DateConvertUtil;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class EmcfeedBackAllDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String guid;
    private Date createDate;
    private String msg;
    private String userGuid;
    private String userName;
    private String feedBackAllGuid;
    private String mine;

    /**
     * A derived read-only property with no backing field, so Lombok adds no setter for it;
     * formatting and any null createDate are left to DateConvertUtil.dateTimeToString.
     */
    public String getCreateDateStr() {
        return DateConvertUtil.dateTimeToString(createDate);
    }
}
