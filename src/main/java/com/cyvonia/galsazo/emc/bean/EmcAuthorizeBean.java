/*
 * Records an authorization between an initiating and a passive organization, keyed by guid. It
 * holds a status and, for each side, a name and a login phone number. It is a serializable bean
 * whose getters and setters only read and write these fields, with no validation or derived
 * values.
 */
package com.cyvonia.galsazo.emc.bean;

import java.io.Serializable;
import java.util.Date;

public class EmcAuthorizeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 授权列表主键
     */
    private String guid;
    /**
     * 创建时间
     */
    private Date createDate;
    /**
     * 发起方组织机构GUID
     */
    private String initiativeGuid;
    /**
     * 被动方组织机构GUID
     */
    private String passiveGuid;
    /**
     * 0：申请 1：通过 2：拒绝
     */
    private int authStatus;
    //哪个公司申请的授权
    private String passiveName;
    //申请方登录手机号
    private String mobileNumber;
    //那人给哪个公司授权
    private String initiativeName;
    //授权方登陆手机号
    private String mobileNumber1;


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

    public String getInitiativeGuid() {
        return initiativeGuid;
    }

    public void setInitiativeGuid(String initiativeGuid) {
        this.initiativeGuid = initiativeGuid;
    }

    public String getPassiveGuid() {
        return passiveGuid;
    }

    public void setPassiveGuid(String passiveGuid) {
        this.passiveGuid = passiveGuid;
    }

    /**
     * Because authStatus is a primitive int, a bean whose status was never set reads 0, which is
     * the value the field comment gives for an application.
     */
    public int getAuthStatus() {
        return authStatus;
    }

    /**
     * Accepts any int. Nothing here limits the value to the 0, 1 and 2 listed on the field, so a
     * value such as 5 is stored unchanged.
     */
    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getPassiveName() {
        return passiveName;
    }

    public void setPassiveName(String passiveName) {
        this.passiveName = passiveName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getInitiativeName() {
        return initiativeName;
    }

    public void setInitiativeName(String initiativeName) {
        this.initiativeName = initiativeName;
    }

    public String getMobileNumber1() {
        return mobileNumber1;
    }

    public void setMobileNumber1(String mobileNumber1) {
        this.mobileNumber1 = mobileNumber1;
    }
}
