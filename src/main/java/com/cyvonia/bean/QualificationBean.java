/*
 * Serializable holder for one user's qualification submission: the legal person and ID card,
 * business licence, organisation code certificate, tax registration and account permit, each as a
 * value plus a picture field, and the review result with its reason, reviewer and time. The owner
 * is kept both as userGuid and as a Tuser object, set through separate setters, and nothing here
 * keeps the two in step. All accessors read or write fields directly.
 */
package com.cyvonia.bean;

import java.io.Serializable;
import java.util.Date;

public class QualificationBean implements Serializable {
    /**
     * Fixed serialization version; altering it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;
    private String guid;//资质guid
    private Date createDate;//创建日期
    private String userGuid;//用户id

    private String legal; //法人
    private String idcard; //身份证
    private String idcardPhoto; //身份证图片

    private String license; //营业执照
    private String licensePhoto; //营业执照图片

    private String orglicense; //组织机构代码证
    /**
     * The accessors keep the spelling orglicesePic, so anything binding by property name must use
     * that exact name.
     */
    private String orglicesePic; //组织机构代码证图片

    private String taxno; //税务登陆证
    private String taxnoPic; //税务登陆证图片

    private String bankNumber; //开户许可证
    private String bankNumberPic; //开户许可证图片

    /**
     * Kept as a String, so which values mean passed or refused is left to the code that sets it.
     */
    private String isThrough; //是否通过
    private String notThroughReason;//拒绝理由

    private String verifyPeople;//审核人
    private Date verifyTime;//审核时间

    /**
     * Serializing this bean also serializes the Tuser held here, so a non-null Tuser must itself
     * be Serializable or writing fails.
     */
    private Tuser user;

    public String getVerifyPeople() {
        return verifyPeople;
    }

    public void setVerifyPeople(String verifyPeople) {
        this.verifyPeople = verifyPeople;
    }

    /**
     * Returns the stored Date itself, so a caller modifying it changes the recorded review time.
     */
    public Date getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(Date verifyTime) {
        this.verifyTime = verifyTime;
    }

    public Tuser getUser() {
        return user;
    }

    public void setUser(Tuser user) {
        this.user = user;
    }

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

    public String getUserGuid() {
        return userGuid;
    }

    /**
     * Sets the owner's userGuid, not this record's own guid, despite the parameter name.
     */
    public void setUserGuid(String Guid) {
        this.userGuid = Guid;
    }

    public String getLegal() {
        return legal;
    }

    public void setLegal(String legal) {
        this.legal = legal;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcardPhoto() {
        return idcardPhoto;
    }

    public void setIdcardPhoto(String idcardPhoto) {
        this.idcardPhoto = idcardPhoto;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLicensePhoto() {
        return licensePhoto;
    }

    public void setLicensePhoto(String licensePhoto) {
        this.licensePhoto = licensePhoto;
    }

    public String getOrglicense() {
        return orglicense;
    }

    public void setOrglicense(String orglicense) {
        this.orglicense = orglicense;
    }

    public String getOrglicesePic() {
        return orglicesePic;
    }

    public void setOrglicesePic(String orglicesePic) {
        this.orglicesePic = orglicesePic;
    }

    public String getTaxno() {
        return taxno;
    }

    public void setTaxno(String taxno) {
        this.taxno = taxno;
    }

    public String getTaxnoPic() {
        return taxnoPic;
    }

    public void setTaxnoPic(String taxnoPic) {
        this.taxnoPic = taxnoPic;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getBankNumberPic() {
        return bankNumberPic;
    }

    public void setBankNumberPic(String bankNumberPic) {
        this.bankNumberPic = bankNumberPic;
    }

    public String getIsThrough() {
        return isThrough;
    }

    public void setIsThrough(String isThrough) {
        this.isThrough = isThrough;
    }

    public String getNotThroughReason() {
        return notThroughReason;
    }

    public void setNotThroughReason(String notThroughReason) {
        this.notThroughReason = notThroughReason;
    }
}
