/*
 * Holds one company's registration record as a mutable, serializable bean. Each private field has
 * a matching getter and setter that read or replace it with no checks or conversion. Every numeric
 * field is a boxed type, so it stays null until set. Only the implicit no-argument constructor
 * exists, so callers create an empty instance and fill it field by field.
 */
package com.cyvonia.bean;

import java.io.Serializable;
import java.util.Date;

public class Company implements Serializable {
    /**
     * Fixed version id keeps serialized instances readable after recompiling; changing it makes
     * previously serialized objects fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 3509936473520658513L;
    /**
     * Boxed so that a company not yet stored can carry a null id; nothing in this class assigns
     * it.
     */
    private Integer id;//主键id
    private String companyname;//公司名称
    private String companyurl;//公司网址
    /**
     * Numeric region code kept apart from the free-text address on the next field; as a Long it
     * may be null.
     */
    private Long addressCode;//地区code
    private String address;//地址
    /**
     * Stored as a raw Integer code; this class does not define what each value means.
     */
    private Integer propertyType;//企业性质
    private String scope;//经营范围
    private String linkman;//联系人
    private String telphone;//联系电话
    /**
     * Mutable Date, held by reference through its getter and setter below.
     */
    private Date createtime;//注册时间
    private String descr;//企业简介
    private String img;//公司照片
    private String license;//营业执照
    private String businessperson;//法人
    private String businesspersonimg;//法人身份证
    private String banknumber;//银行账号
    private String bankcopy;//银行开户许可证复印件
    private String organization;//组织机构代码证
    private String orgcopy;//组织机构代码复印件
    private String taxcopy;//税务登记证复印件
    private String honor;//荣耀
    private String userguid;//userguid
    /**
     * Set directly as a String; nothing here derives it from companyname, so callers must update
     * it when the name changes.
     */
    private String companyIndex;//企业名称首字母
    private String companySpell;
    private String companyModel;//企业认证
    private String companyimage;
    private String companyQp;
    private Integer companyType;
    /**
     * Like companyIndex, this is stored as given and never computed from companyname in this
     * class.
     */
    private String companyJp;//企业简拼

    public String getCompanyQp() {
        return companyQp;
    }

    /**
     * Returns the boxed value, which is null until setCompanyType is called, so unboxing it into
     * an int can throw a NullPointerException.
     */
    public Integer getCompanyType() {
        return companyType;
    }

    public void setCompanyType(Integer companyType) {
        this.companyType = companyType;
    }

    public void setCompanyQp(String companyQp) {
        this.companyQp = companyQp;
    }

    public String getCompanyJp() {
        return companyJp;
    }

    public void setCompanyJp(String companyJp) {
        this.companyJp = companyJp;
    }

    public String getUserguid() {
        return userguid;
    }

    public void setUserguid(String userguid) {
        this.userguid = userguid;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getCompanyurl() {
        return companyurl;
    }

    public void setCompanyurl(String companyurl) {
        this.companyurl = companyurl;
    }

    public Long getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(Long addressCode) {
        this.addressCode = addressCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(Integer propertyType) {
        this.propertyType = propertyType;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }


    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this bean's state
     * as well.
     */
    public Date getCreatetime() {
        return createtime;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that object show
     * through getCreatetime.
     */
    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getBusinessperson() {
        return businessperson;
    }

    public void setBusinessperson(String businessperson) {
        this.businessperson = businessperson;
    }

    public String getBusinesspersonimg() {
        return businesspersonimg;
    }

    public void setBusinesspersonimg(String businesspersonimg) {
        this.businesspersonimg = businesspersonimg;
    }

    public String getBanknumber() {
        return banknumber;
    }

    public void setBanknumber(String banknumber) {
        this.banknumber = banknumber;
    }

    public String getBankcopy() {
        return bankcopy;
    }

    public void setBankcopy(String bankcopy) {
        this.bankcopy = bankcopy;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getOrgcopy() {
        return orgcopy;
    }

    public void setOrgcopy(String orgcopy) {
        this.orgcopy = orgcopy;
    }

    public String getTaxcopy() {
        return taxcopy;
    }

    public void setTaxcopy(String taxcopy) {
        this.taxcopy = taxcopy;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getCompanyIndex() {
        return companyIndex;
    }

    public void setCompanyIndex(String companyIndex) {
        this.companyIndex = companyIndex;
    }

    public String getCompanySpell() {
        return companySpell;
    }

    public void setCompanySpell(String companySpell) {
        this.companySpell = companySpell;
    }

    public String getCompanyModel() {
        return companyModel;
    }

    public void setCompanyModel(String companyModel) {
        this.companyModel = companyModel;
    }

    public String getCompanyimage() {
        return companyimage;
    }

    public void setCompanyimage(String companyimage) {
        this.companyimage = companyimage;
    }
}
