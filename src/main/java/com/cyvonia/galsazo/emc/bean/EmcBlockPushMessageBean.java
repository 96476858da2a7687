/*
 * Serializable record that links a user guid to a message guid, with an integer status and a
 * creation time. Its accessors only copy values in and out.
 */
package com.cyvonia.galsazo.emc.bean;

import java.io.Serializable;
import java.util.Date;

public class EmcBlockPushMessageBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String guid;
    private Date createDate;
    private String userguid;
    private String messageguid;
    /**
     * statues is a primitive int, so an unset bean reads 0. Its setter stores any int without a
     * range check, and the meaning of each value is not defined in this class.
     */
    private int statues;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getUserguid() {
        return userguid;
    }

    public void setUserguid(String userguid) {
        this.userguid = userguid;
    }

    public String getMessageguid() {
        return messageguid;
    }

    public void setMessageguid(String messageguid) {
        this.messageguid = messageguid;
    }

    public int getStatues() {
        return statues;
    }

    public void setStatues(int statues) {
        this.statues = statues;
    }
}
