/*
 * Serializable record of one family member belonging to an owner, with hand-written getters and
 * setters for every field instead of Lombok. It defines no equals or hashCode, so the HashSet in
 * EmcCommuneMemberBean treats each instance as distinct.
 */
package com.cyvonia.galsazo.emc.bean.communeMember;

import java.io.Serializable;
import java.util.Date;

public class EmcCommuneMemberFamilyBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String guid;

    /** 添加人guid */
    private String addPersonGuid;

    /** 添加时间 */
    private Date createDate;

    /** 拥有人guid */
    private String ownerGuid;

    /** 家庭成员名称 */
    private String familyMemberName;

    /** 家庭成员姓别 */
    private int sex;

    /** 家庭成员关系 */
    private String familyRelation;

    /** 家庭成员手机号 */
    private String sim;

    /** 家庭成员身份证号码 */
    private String personID;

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

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that object show through
     * getCreateDate.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getOwnerGuid() {
        return ownerGuid;
    }

    public void setOwnerGuid(String ownerGuid) {
        this.ownerGuid = ownerGuid;
    }

    public void setFamilyMemberName(String familyMemberName) {
        this.familyMemberName = familyMemberName;
    }

    public void setFamilyRelation(String familyRelation) {
        this.familyRelation = familyRelation;
    }

    public String getFamilyRelation() {
        return familyRelation;
    }

    public String getFamilyMemberName() {
        return familyMemberName;
    }

    /**
     * An int here, while EmcCommuneMemberBean.sex and EmcCommuneMemberInfoBean.familyMemberSex are
     * Strings, so copying between them needs a conversion; it returns 0 when never set.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPersonID() {
        return personID;
    }

    public void setPersonID(String personID) {
        this.personID = personID;
    }

    public String getSim() {
        return sim;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }
}
