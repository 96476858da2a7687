/*
 * Holds one enterprise registration record as a serializable data bean: identity and contact
 * details, review and display flags, location, name search keys, and sets of linked images,
 * products and service brands. Each property is a private field read and written only through a
 * plain getter and setter pair, with no validation, conversion or cross-field checks, so any rule
 * on codes or ranges is left to callers. Only type, lon and lat start with a non-null value. Every
 * other object field, including the four sets, is null until its setter runs, and comLevel starts
 * at 0.
 */
package com.cyvonia.galsazo.emc.bean.CompanyBean;

import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;
import com.cyvonia.galsazo.emc.bean.EmcImgBean;
import com.cyvonia.galsazo.emc.bean.EmcProductBean;
import com.cyvonia.galsazo.emc.bean.EmcServiceBean;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

/**
 * 企业注册
 *
 */
public class EmcCompanyBean implements Serializable {

    /**
     * Keeping this fixed at 1 lets Java serialization accept streams written before a field was
     * added or removed. Fields missing from the stream come back as null or 0, not as their
     * initializers, so type, lon and lat can then be null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 企业编号
     */
    private String guid;

    /**
     * 新增的时间
     */
    private Date createDate;

    /**
     * 企业名称
     */
    private String name;

    /**
     * 法人
     */
    private String legalPerson;

    /**
     * 联系人手机号
     */
    private String mobileNum;


    /**
     * 审核状态 1：待审核 2：审核通过 3：审核退回
     */
    private String verifyState;

    /**
     * 标记  1：选中状态，可恢复；非1：删除状体，不可恢复；默认是1 选中状态
     */
    private Integer mark;

    /**
     * 服务期限
     */
    private Date deadLine;

    /**
     * 是否推荐 0：否，1：是
     */
    private Integer recommend;
    /**
     * 是否推荐到首页 0：否，1：是
     */
    private Integer indexRecommend;
    /**
     * 字典表
     */
    private EmcDictionaryBean dictionaryBean;

    /**
     * 资质证书
     */
    private Set<EmcImgBean> honorSet;

    /**
     * 所经营产品 （品牌,型号,分类名称）
     */
    private Set<EmcProductBean> productBeanSet;

    /**
     * 企业图片
     */
    private Set<EmcImgBean> imageSet;

    /**
     * 服务品牌
     */
    private Set<EmcServiceBean> serviceBeanSet;

    /**
     * 企业注册地址
     */
    private String address;

    /**
     * 区号
     */
    private Long areaCode;

    /**
     * 服务范围
     */
    private String range;

    /**
     * 所属用户
     */
    private String userGuid;

    /**
     * 联系人
     */
    private String linkman;

    /**
     * 联系电话
     */
    private String telphone;

    /**
     * 入驻类型:0-车场 1-厂家 2-4S 3-物流 4-医疗
     */
    private Integer type = 0;
    /**
     * 资质证书
     */
    private String img;
    /**
     * Logo
     */
    private String logo;

    /**
     * 图片
     */
    private String image;

    /**
     * 描述
     */
    private String desc;

    /**
     * 获得的荣誉
     */
    private String honor;

    /**
     * 品牌名称
     */
    private String model;

    /**
     * 简称
     */
    private String shortName;


    /**
     * 全拼
     */
    private String nameQp;

    /**
     * 简拼
     */
    private String nameJp;

    /**
     * 索引
     */
    private String nameIndex;

    /**
     * 企业详细资料
     */
    private String url;

    /**
     * 车场地址属性:0-商圈 1-小区 2-工厂 3-其他
     */
    private String propertyType;

    /**
     * 是否认证 0：是，1：否
     */
    private Integer auth;

    /**
     * 是否可以评级
     */
    private Integer appraisal;

    /**
     * 经度
     */
    private Double lon = 0.0;

    /**
     * 纬度
     */
    private Double lat = 0.0;
    /**
     * 企业等级 1:A,2:B,3:C,4:D
     */
    private int comLevel;

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    /**
     * The review state is kept as text, so checks must use equals against "1", "2" or "3" rather
     * than a numeric comparison.
     */
    public String getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(String verifyState) {
        this.verifyState = verifyState;
    }

    /**
     * Returns the boxed value, which is null until setMark runs; a check such as getMark() == 1
     * unboxes it and throws NullPointerException on null, so test for null first or use
     * Integer.valueOf(1).equals(getMark()).
     */
    public Integer getMark() { return mark; }

    public void setMark(Integer mark) { this.mark = mark; }

    public Date getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(Date deadLine) {
        this.deadLine = deadLine;
    }

    public Integer getRecommend() {
        return recommend;
    }

    public void setRecommend(Integer recommend) {
        this.recommend = recommend;
    }

    public Integer getIndexRecommend() {
        return indexRecommend;
    }

    public void setIndexRecommend(Integer indexRecommend) {
        this.indexRecommend = indexRecommend;
    }

    public EmcDictionaryBean getDictionaryBean() {
        return dictionaryBean;
    }

    public void setDictionaryBean(EmcDictionaryBean dictionaryBean) {
        this.dictionaryBean = dictionaryBean;
    }

    /**
     * Returns the stored set itself, not a copy, so adding or removing elements through the result
     * changes this bean; it is null until setHonorSet runs. The product, image and service set
     * getters below behave the same way.
     */
    public Set<EmcImgBean> getHonorSet() {
        return honorSet;
    }

    /**
     * Stores the caller's set reference as is, so later changes the caller makes to that set show
     * up in this bean too.
     */
    public void setHonorSet(Set<EmcImgBean> honorSet) {
        this.honorSet = honorSet;
    }

    public Set<EmcProductBean> getProductBeanSet() {
        return productBeanSet;
    }

    public void setProductBeanSet(Set<EmcProductBean> productBeanSet) {
        this.productBeanSet = productBeanSet;
    }


    public Set<EmcImgBean> getImageSet() {
        return imageSet;
    }

    public void setImageSet(Set<EmcImgBean> imageSet) {
        this.imageSet = imageSet;
    }

    public Set<EmcServiceBean> getServiceBeanSet() {
        return serviceBeanSet;
    }

    public void setServiceBeanSet(Set<EmcServiceBean> serviceBeanSet) {
        this.serviceBeanSet = serviceBeanSet;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Long areaCode) {
        this.areaCode = areaCode;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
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
     * Starts at 0 on a new instance, but setType(null) clears it to null, so readers that unbox it
     * still need a null guard.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Nothing here derives the index, initials or full pinyin from name: setName only assigns its
     * own field, so a caller that renames a company must also set nameIndex, nameJp and nameQp or
     * they keep describing the old name.
     */
    public String getNameIndex() {
        return nameIndex;
    }

    public void setNameIndex(String nameIndex) {
        this.nameIndex = nameIndex;
    }

    public String getNameJp() {
        return nameJp;
    }

    public void setNameJp(String nameJp) {
        this.nameJp = nameJp;
    }

    public String getNameQp() {
        return nameQp;
    }

    public void setNameQp(String nameQp) {
        this.nameQp = nameQp;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * The code sense here is the reverse of recommend and indexRecommend: 0 means yes and 1 means
     * no.
     */
    public Integer getAuth() {
        return auth;
    }

    public void setAuth(Integer auth) {
        this.auth = auth;
    }

    public Integer getAppraisal() {
        return appraisal;
    }

    public void setAppraisal(Integer appraisal) {
        this.appraisal = appraisal;
    }

    /**
     * Starts at 0.0 rather than null, so an unset position reads as 0.0, 0.0 for lon and lat and
     * cannot be told apart from a real zero coordinate by value alone.
     */
    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * A primitive int, so it is never null; a new instance reports 0, which is none of the 1 to 4
     * level codes, so 0 means no level has been set.
     */
    public int getComLevel() {
        return comLevel;
    }

    public void setComLevel(int comLevel) {
        this.comLevel = comLevel;
    }
}
