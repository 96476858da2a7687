/*
 * Holds one partner enterprise for the cooperation display: the same registration, contact, flag,
 * location and name-search properties as the company registration bean, plus a current and a
 * requested level, a special-company flag, and sets of parts and parts-service entries. Every
 * property is a private field with a plain getter and setter that assign and return without
 * validation or copying. Unlike the registration bean, this class does not implement Serializable,
 * so writing it with ObjectOutputStream throws NotSerializableException. Only type, lon and lat
 * have initial values. The sets and other object fields start null, and the int fields start at 0.
 */
package com.cyvonia.galsazo.emc.bean.CompanyBean;

import com.cyvonia.galsazo.emc.bean.EmcCommodityBean;
import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;
import com.cyvonia.galsazo.emc.bean.EmcImgBean;
import com.cyvonia.galsazo.emc.bean.EmcMachinestoolsBean;
import com.cyvonia.galsazo.emc.bean.EmcServiceBean;

import java.util.Date;
import java.util.Set;

/**
 * 合作展示
 *
 */
public class EmcCooperBean {

    /**
     * 企业编号
     */
    private String guid;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 公司名称
     *
     * <pre>{@code
     *  [公司名称]
     *
     * }</pre>
     */
    private String name;

    /**
     * 法人
     */
    private String legalPerson;

    /**
     * 手机号
     */
    private String mobileNum;

    /**
     * 企业等级
     */
    private int comLevel;

    /**
     * 是否特殊企业
     */
    private int isExceptional;

    /**
     * 申请等级
     */
    private int applyLevel;

    /**
     * 是否通过 1：待审 2：是 3：否
     *
     * <pre>{@code
     *  [是否通过 待审/是/否]
     *
     * }</pre>
     */
    private String verifyState;

    /**
     * 标记
     *
     * <pre>{@code
     *  [是/否删除]
     *
     * }</pre>
     */
    private Integer mark;

    /**
     * 服务期限
     *
     * <pre>{@code
     * [服务期限]
     *
     * }</pre>
     */
    private Date deadLine;

    /**
     * 推荐
     *
     * <pre>{@code
     *  [是/不是推荐]
     *
     * }</pre>
     */
    private Integer recommend;

    /**
     * 是否首页推荐
     *
     * <pre>{@code
     * [是/不是首页推荐]
     *
     * }</pre>
     */
    private Integer indexRecommend;

    /**
     * 字典表
     */
    private EmcDictionaryBean dictionaryBean;

    /**
     * 资质证书/证书（图片）
     *
     * <pre>{@code
     *  [资质/证书]
     *
     * }</pre>
     */
    private Set<EmcImgBean> honorSet;

    /**
     * 零配件服务
     *
     * <pre>{@code
     *  [零配件服务]
     *
     * }</pre>
     */
    private Set<EmcMachinestoolsBean> machinestoolsBeanSet;

    /**
     * 零配件
     *
     * <pre>{@code
     *  [零配件]
     *
     * }</pre>
     */
    private Set<EmcCommodityBean> commodityBeans;

    /**
     * 图片
     *
     * <pre>{@code
     *  [公司、现场装置等图片]
     *
     * }</pre>
     */
    private Set<EmcImgBean> imageSet;

    /**
     * 服务品牌
     */
    private Set<EmcServiceBean> serviceBeanSet;
    /**
     * 地址
     *
     * <pre>{@code
     *  [公司地址]
     *
     * }</pre>
     */
    private String address;

    /**
     * 区号
     *
     * <pre>{@code
     *  [区号]
     *
     * }</pre>
     */
    private Long areaCode;

    /**
     * 范围
     *
     * <pre>{@code
     *  [范围 广东省/北京市]
     *
     * }</pre>
     */
    private String range;

    /**
     * 所属用户
     */
    private String userGuid;

    /**
     * 联系人
     *
     * <pre>{@code
     *  [联系人]
     *
     * }</pre>
     */
    private String linkman;

    /**
     * 联系电话
     *
     * <pre>{@code
     *  [联系细化]
     *
     * }</pre>
     */
    private String telphone;

    /**
     * 入驻类型 : 0-车场 1-厂家 2-4S 3-物流 4-医疗
     *
     * <pre>{@code
     *  [入驻类型]
     *
     * }</pre>
     */
    private Integer type = 0;

    /**
     * 产品方向/分类
     *
     * <pre>{@code
     *  [产品方向]
     *
     * }</pre>
     */
    private String img;
    /**
     * 公司logo
     *
     * <pre>{@code
     *  [logo]
     *
     * }</pre>
     */
    private String logo;

    /**
     * 图片
     */
    private String image;

    /**
     * 描述
     *
     * <pre>{@code
     *  [描述]
     *
     * }</pre>
     */
    private String desc;

    /**
     * 获得的荣誉
     *
     * <pre>{@code
     *  [获得荣誉]
     *
     * }</pre>
     */
    private String honor;

    /**
     * 模型（车）
     *
     * <pre>{@code
     *  [模型]
     *
     * }</pre>
     */
    private String model;


    /**
     * 名称缩写
     *
     * <pre>{@code
     *  [公司名称缩写]
     *
     * }</pre>
     */
    private String shortName;

    /**
     * 全拼
     *
     * <pre>{@code
     *  [全拼]
     *
     * }</pre>
     */
    private String nameQp;

    /**
     * 简拼(姓名缩写)
     *
     * <pre>{@code
     *  [拼音缩写]
     *
     * }</pre>
     */
    private String nameJp;

    /**
     * 索引A-Z(小label)
     *
     * <pre>{@code
     *  [筛选A-Z]
     *
     * }</pre>
     */
    private String nameIndex;

    /**
     * 链接
     *
     * <pre>{@code
     *  [链接地址]
     *
     * }</pre>
     */
    private String url;

    /**
     * 地址属性:0-商圈 1-小区 2-工厂 3-其他
     *
     * <pre>{@code
     *  [属性 商圈/小区/工厂/其他]
     *
     * }</pre>
     */
    private String propertyType;

    /**
     * 认证
     *
     * <pre>{@code
     *  [认证结果]
     *
     * }</pre>
     */
    private Integer auth;

    /**
     * 评估结果
     *
     * <pre>{@code
     *  [评估结果]
     *
     * }</pre>
     */
    private Integer appraisal;

    /**
     * 经度
     *
     * <pre>{@code
     *  [经度]
     *
     * }</pre>
     */
    private Double lon = 0.0;

    /**
     * 纬度
     *
     * <pre>{@code
     *  [纬度]
     *
     * }</pre>
     */
    private Double lat = 0.0;

    /**
     * applyLevel and comLevel are separate ints and nothing here copies one into the other, so
     * moving a requested level into the current one takes an explicit
     * setComLevel(getApplyLevel()). Both read 0 until set.
     */
    public int getApplyLevel() {
        return applyLevel;
    }

    public void setApplyLevel(int applyLevel) {
        this.applyLevel = applyLevel;
    }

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
     * Stored as text and null until set, so compare it with equals against "1", "2" or "3" and
     * guard against null first.
     */
    public String getVerifyState() { return verifyState; }

    public void setVerifyState(String verifyState) {
        this.verifyState = verifyState;
    }

    /**
     * Boxed and null until set; unboxing it in a comparison such as getMark() == 1 throws
     * NullPointerException when no mark was given.
     */
    public Integer getMark() { return mark; }

    public void setMark(Integer mark) { this.mark = mark; }

    public Integer getIndexRecommend() {
        return indexRecommend;
    }

    public void setIndexRecommend(Integer indexRecommend) {
        this.indexRecommend = indexRecommend;
    }

    public Integer getRecommend() {
        return recommend;
    }

    public void setRecommend(Integer recommend) {
        this.recommend = recommend;
    }

    public Date getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(Date deadLine) {
        this.deadLine = deadLine;
    }

    /**
     * Returns the stored set reference, not a copy, and is null until the setter runs; changes
     * made through the result alter this bean. The commodity, honor, image and service set getters
     * behave the same way.
     */
    public Set<EmcMachinestoolsBean> getMachinestoolsBeanSet() {
        return machinestoolsBeanSet;
    }

    /**
     * Keeps the caller's set reference, so the caller and this bean share one set afterwards.
     */
    public void setMachinestoolsBeanSet(Set<EmcMachinestoolsBean> machinestoolsBeanSet) {
        this.machinestoolsBeanSet = machinestoolsBeanSet;
    }

    /**
     * Bean tools see this property as commodityBeans, without the Set suffix the other collections
     * use, so any mapping or binding by property name must use that exact name.
     */
    public Set<EmcCommodityBean> getCommodityBeans() { return commodityBeans; }

    public void setCommodityBeans(Set<EmcCommodityBean> commodityBeans) { this.commodityBeans = commodityBeans; }

    public Set<EmcImgBean> getHonorSet() {
        return honorSet;
    }

    public void setHonorSet(Set<EmcImgBean> honorSet) {
        this.honorSet = honorSet;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * lat and lon start at 0.0, so an unset location reads as coordinates 0.0, 0.0 and cannot be
     * told apart from a real position there by value alone.
     */
    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * None of the name search keys is computed from name; setName assigns only its own field, so
     * nameIndex, nameJp, nameQp and shortName must each be set when the name changes.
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

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    /**
     * Starts at 0 on a new instance, but setType(null) leaves it null, so readers that unbox it
     * need a null check.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    /**
     * This single image string and imageSet are independent; setting one neither fills nor clears
     * the other.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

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

    public EmcDictionaryBean getDictionaryBean() {
        return dictionaryBean;
    }

    public void setDictionaryBean(EmcDictionaryBean dictionaryBean) {
        this.dictionaryBean = dictionaryBean;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * A primitive int, so it is never null; it reads 0 until setComLevel runs, and nothing here
     * ties it to applyLevel.
     */
    public int getComLevel() {
        return comLevel;
    }

    public void setComLevel(int comLevel) {
        this.comLevel = comLevel;
    }

    /**
     * Reads 0 until set. Because the getter is named getIsExceptional, JavaBeans introspection
     * reports the property as isExceptional rather than exceptional.
     */
    public int getIsExceptional() {
        return isExceptional;
    }

    public void setIsExceptional(int isExceptional) {
        this.isExceptional = isExceptional;
    }
}
