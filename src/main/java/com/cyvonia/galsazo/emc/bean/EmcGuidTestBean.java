/*
 * Serializable bean that pairs a guid with a phone number in toTel and a creation time; its
 * getters and setters only read and write these three fields.
 */
package com.cyvonia.galsazo.emc.bean;

import java.io.Serializable;
import java.util.Date;

public class EmcGuidTestBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * guid
     */
    private String guid;
    /**
     * 手机号
     */
    private String toTel;
    /**
     * 创建时间
     */
    private Date createDate;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getToTel() {
        return toTel;
    }

    public void setToTel(String toTel) {
        this.toTel = toTel;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the given Date reference as is, so later changes to that Date object show through
     * getCreateDate.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
