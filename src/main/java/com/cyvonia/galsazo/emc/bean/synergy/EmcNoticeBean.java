/*
 * Serializable notice record holding its own fields (GUID, group GUID, title, creator GUID,
 * content, creation time). It also holds two lists of EmcNoticeUsersBean rows, one standalone
 * EmcNoticeUsersBean and a GroupBean. Lists and nested beans are stored and returned by reference,
 * so a caller that edits a returned list or bean edits this notice. Java serialization of a notice
 * also writes every referenced object, so it succeeds only if the GroupBean class is serializable
 * too.
 */
package com.cyvonia.galsazo.emc.bean.synergy;

import com.cyvonia.galsazo.emc.bean.GroupBean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class EmcNoticeBean implements Serializable{
    /**
	 *  公告bean
	 */
	private static final long serialVersionUID = 1L;
	//guid
    private String guid;
    //组guid
    private String groupguid;
    //公告主题
    private String title;
    //创建人guid
    private String addPersonGuid;
    //公告备注
    private String content;
    //创建时间
    private Date createDate;

    //公告对应的用户表
    private List<EmcNoticeUsersBean> opentuserslist;
    //不在组中的未签收人员
    private List<EmcNoticeUsersBean> notopentuserslist;
    //公告用户bean
    private EmcNoticeUsersBean usersbean;
    //组对象
    private GroupBean groupBean;
    public String getGuid() {
        return guid;
    }
    public void setGuid(String guid) {
        this.guid = guid;
    }
    public String getGroupguid() {
        return groupguid;
    }
    public void setGroupguid(String groupguid) {
        this.groupguid = groupguid;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getAddPersonGuid() {
        return addPersonGuid;
    }
    public void setAddPersonGuid(String addPersonGuid) {
        this.addPersonGuid = addPersonGuid;
    }
    public Date getCreateDate() {
        return createDate;
    }
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
	/**
	 * Null until set; no copy is made, so adding to the returned list adds to this notice.
	 */
	public List<EmcNoticeUsersBean> getOpentuserslist() {
		return opentuserslist;
	}
	public void setOpentuserslist(List<EmcNoticeUsersBean> opentuserslist) {
		this.opentuserslist = opentuserslist;
	}
	public List<EmcNoticeUsersBean> getNotopentuserslist() {
		return notopentuserslist;
	}
	public void setNotopentuserslist(List<EmcNoticeUsersBean> notopentuserslist) {
		this.notopentuserslist = notopentuserslist;
	}
	/**
	 * This single entry is kept apart from both lists, and nothing here checks that it matches a
	 * row in them.
	 */
	public EmcNoticeUsersBean getUsersbean() {
		return usersbean;
	}
	public void setUsersbean(EmcNoticeUsersBean usersbean) {
		this.usersbean = usersbean;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public GroupBean getGroupBean() {
		return groupBean;
	}
	public void setGroupBean(GroupBean groupBean) {
		this.groupBean = groupBean;
	}
}
