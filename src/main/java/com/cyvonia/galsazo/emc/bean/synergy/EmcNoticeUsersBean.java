/*
 * Serializable row tying a notice GUID to a user GUID with a sign-off flag, plus creator GUID,
 * creation time and display names for user and creator. EmcNoticeBean holds these rows in its two
 * lists and as one standalone entry.
 */
package com.cyvonia.galsazo.emc.bean.synergy;

import java.io.Serializable;
import java.util.Date;

public class EmcNoticeUsersBean implements Serializable{
	private static final long serialVersionUID = 1L;
	//主键
    private String guid;
    //创建人guid
    private String addPersonGuid;
    //创建时间
    private Date createDate;
    //公告guid
    private String noticeguid;
    //用户guid
    private String userguid;
    //是否签收
    private Integer isopen;

    private String username;

    private String addPersonname;
    public String getGuid() {
        return guid;
    }
    public void setGuid(String guid) {
        this.guid = guid;
    }
    public String getAddPersonGuid() {
        return addPersonGuid;
    }
    public void setAddPersonGuid(String addPersonGuid) {
        this.addPersonGuid = addPersonGuid;
    }
    /**
     * Returns the stored Date itself, not a copy.
     */
    public Date getCreateDate() {
        return createDate;
    }
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
    public String getNoticeguid() {
        return noticeguid;
    }
    public void setNoticeguid(String noticeguid) {
        this.noticeguid = noticeguid;
    }
    public String getUserguid() {
        return userguid;
    }
    public void setUserguid(String userguid) {
        this.userguid = userguid;
    }
	/**
	 * Because isopen is an Integer, it can be null when no status was set, and unboxing
	 * getIsopen() into an int then throws NullPointerException.
	 */
	public Integer getIsopen() {
		return isopen;
	}
	public void setIsopen(Integer isopen) {
		this.isopen = isopen;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getAddPersonname() {
		return addPersonname;
	}
	public void setAddPersonname(String addPersonname) {
		this.addPersonname = addPersonname;
	}

}
