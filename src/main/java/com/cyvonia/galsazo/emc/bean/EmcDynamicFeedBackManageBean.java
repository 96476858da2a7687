/*
 * Holds one dynamic feedback entry: its guid, creation time, a numeric type, a title, the guid of
 * the user who added it, an image for the type, and the company the feedback is about. The class
 * only stores and returns these values; nothing is derived or checked.
 */
package com.cyvonia.galsazo.emc.bean;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

/**
 * 动态反馈信息管理
 */
public class EmcDynamicFeedBackManageBean implements Serializable {
    /**
     * The guid, userGuid and companyGuid fields are plain strings. The class does not resolve them
     * to any user or company.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    private String guid;
    /**
     * 创建时间
     */
    private Date createDate;
    /**
     * 类型
     */
    private BigInteger TYPE;

    /**
     * 消息标题
     */
    private String messageTitle;

    // 添加人
    private String userGuid;

    /**
     * 类型图片
     */
    private String typeImage;

    /**
     * 要反馈对象公司
     */
    private String companyGuid;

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

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getTypeImage() {
        return typeImage;
    }

    public void setTypeImage(String typeImage) {
        this.typeImage = typeImage;
    }

    public String getCompanyGuid() {
        return companyGuid;
    }

    public void setCompanyGuid(String companyGuid) {
        this.companyGuid = companyGuid;
    }

    /**
     * The type is a nullable BigInteger with no size limit. Because the accessors are named
     * getTYPE and setTYPE, bean introspection reports the property as TYPE, matching the
     * upper-case field.
     */
    public BigInteger getTYPE() {
        return TYPE;
    }

    /**
     * Stores any BigInteger, including null and negative values, without checks.
     */
    public void setTYPE(BigInteger TYPE) {
        this.TYPE = TYPE;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }
}
