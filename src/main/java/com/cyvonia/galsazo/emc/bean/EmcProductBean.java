/*
 * Carries one product record as a serializable value object with hand-written accessors, so a new
 * field needs its own getter and setter added by hand. Besides plain values it holds ids such as
 * brandGuid next to a matching nested bean and name, and collections of images, videos, parameter
 * values and commodities. Each accessor only reads or writes its own field: nothing here keeps an
 * id, its bean and its name in step, and nothing copies mutable values going in or out.
 */
package com.cyvonia.galsazo.emc.bean;

import com.cyvonia.galsazo.emc.bean.CompanyBean.EmcCompanyBean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * 产品
 */
public class EmcProductBean implements Serializable {

    /**
     * Kept at 1 so Java serialization still reads streams written before fields were added or
     * removed, leaving new fields at their defaults. Serializing walks every non-transient field,
     * so any non-null nested bean or collection element whose class is not Serializable makes it
     * throw NotSerializableException.
     */
    private static final long serialVersionUID = 1L;

    private String guid;                                                // 产品主键
    private Date createDate;                                        // 创建时间
    private String addPerson;                                        // 添加人
    /* 产品类型 */
    private String productType;

    /* 产品组 */
    private Integer productGroup;

    /**
     * Stored on its own, not looked up from productGroup, so both must be set by whoever fills the
     * bean if they are to agree.
     */
    private String productGroupName;

    /* 是否热销 */
    private Integer hotSell;

    /**
     * Returns the List field paramsValues, declared just below. It is separate from the Set field
     * paramsValue, which has the same element type, so writing through one accessor pair leaves
     * the other unchanged.
     */
    public List<EmcProductparamvalueBean> getParamsValues() {
        return paramsValues;
    }

    public void setParamsValues(List<EmcProductparamvalueBean> paramsValues) {
        this.paramsValues = paramsValues;
    }

    private List<EmcProductparamvalueBean> paramsValues;

    /**
     * Null until set, like productPrice. No rule here keeps the low price at or below
     * productPrice.
     */
    public Double getProductLowPrice() {
        return productLowPrice;
    }

    public void setProductLowPrice(Double productLowPrice) {
        this.productLowPrice = productLowPrice;
    }

    private Double productLowPrice;//最低价
    private Double productPrice;                                        // 产品价格

    /**
     * A primitive int, so it reads 0 rather than null on a new or partly filled bean. recommend,
     * click and indexRecommend behave the same, while the Integer fields start as null.
     */
    private int isVerify;                                            // 是否通过审批
    /**
     * Set independently of isVerify, so changing one does not touch the other.
     */
    private EmcVerify verifyBean;                                    // 审批
    private Date deadLine;
    /**
     * kindsId, argkindsBean and kindsName are three separate fields, each filled and read on its
     * own.
     */
    private String kindsId;                                            // 类别id
    private EmcArgkindsBean argkindsBean;

    private String productName;                                        // 产品名称
    private String productNickName;                                    // 产品昵称
    /**
     * The brand, model and company each appear as an id, a nested bean and a name. The setters
     * store only what they are given, so a caller that sets brandGuid alone gets null from
     * getBrandBean and getBrandName.
     */
    private String brandGuid;                                        // 品牌id
    private EmcBrandBean brandBean;
    private String brandName;
    private String modelGuid;                                        // 型号id
    private EmcModelBean modelBean;
    private String modelName;
    private String companyGuid;                                        // 企业id
    private EmcCompanyBean companyBean;                                // 企业信息
    private String companyName;

    private String productDesc;
    private String productParam;

    /**
     * These three strings are not computed from productName anywhere in this class; they hold
     * whatever the caller stored.
     */
    private String productNameIndex;                                    // 产品名称首字母索引
    private String productNameJp;                                    // 产品名称简拼
    private String productNameQp;                                    // 产品名称全拼

    /**
     * Integer, so it stays null when no subsidy was stored, and unboxing it to int without a check
     * would throw.
     */
    private Integer productSubsidy;                                    // 以旧换新补贴


    private int recommend;                                            // 是否上首页推荐
    private int click;
    private int indexRecommend;                                        // 是否首页推荐

    /**
     * Raw image bytes, kept apart from img, which is a String. getImgbyte and setImgbyte pass the
     * same array reference through, so edits to that array show in the bean.
     */
    private byte[] imgbyte;
    private String img;        // 产品标题图
    private Date timeToMarket;

    /**
     * Each Set drops elements that its element class's equals and hashCode treat as equal, so
     * duplicates are judged by those classes, not here.
     */
    private Set<EmcImgBean> imgBeans;                                // 产品相关图片
    private Set<EmcVideoBean> videoBeans;                            // 产品相关视频
    private Set<EmcProductparamvalueBean> paramsValue;                //产品参数值
    private Set<EmcCommodityBean> commodityBeans;                    // 商品信息

    private String kindsName;

    public Date getTimeToMarket() {
        return timeToMarket;
    }

    public void setTimeToMarket(Date timeToMarket) {
        this.timeToMarket = timeToMarket;
    }

    public String getProductNickName() {
        return productNickName;
    }

    public void setProductNickName(String productNickName) {
        this.productNickName = productNickName;
    }

    /**
     * Returns the Integer productAppraisal, declared further down; it is null until set.
     */
    public Integer getProductAppraisal() {
        return productAppraisal;
    }

    public void setProductAppraisal(Integer productAppraisal) {
        this.productAppraisal = productAppraisal;
    }

    /**
     * Rows of type EmcProductKeyValueBean, each with a group number, group name, key name, value
     * name and unit. This list is a separate field from both parameter-value collections.
     */
    private List<EmcProductKeyValueBean> keyValueList;



    private Integer productAppraisal;//产品评价

    public int getIndexRecommend() {
        return indexRecommend;
    }

    public void setIndexRecommend(int indexRecommend) {
        this.indexRecommend = indexRecommend;
    }

    public byte[] getImgbyte() {
        return imgbyte;
    }

    public void setImgbyte(byte[] imgbyte) {
        this.imgbyte = imgbyte;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(int isVerify) {
        this.isVerify = isVerify;
    }

    /**
     * Returns the stored Date itself, not a copy, so mutating the result changes this bean's
     * deadLine. getTimeToMarket and getCreateDate behave the same.
     */
    public Date getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(Date deadLine) {
        this.deadLine = deadLine;
    }

    public List<EmcProductKeyValueBean> getKeyValueList() {
        return keyValueList;
    }

    public void setKeyValueList(List<EmcProductKeyValueBean> keyValueList) {
        this.keyValueList = keyValueList;
    }

    /**
     * Reads the Set field paramsValue, not the List paramsValues returned by getParamsValues; the
     * two are never merged.
     */
    public Set<EmcProductparamvalueBean> getParamsValue() {
        return paramsValue;
    }

    public void setParamsValue(Set<EmcProductparamvalueBean> paramsValue) {
        this.paramsValue = paramsValue;
    }

    /**
     * Returns the stored Set itself, so adding to or removing from it changes this bean's
     * commodity collection directly.
     */
    public Set<EmcCommodityBean> getCommodityBeans() {
        return commodityBeans;
    }

    public void setCommodityBeans(Set<EmcCommodityBean> commodityBeans) {
        this.commodityBeans = commodityBeans;
    }

    public EmcVerify getVerifyBean() {
        return verifyBean;
    }

    public void setVerifyBean(EmcVerify verifyBean) {
        this.verifyBean = verifyBean;
    }

    public EmcArgkindsBean getArgkindsBean() {
        return argkindsBean;
    }

    public void setArgkindsBean(EmcArgkindsBean argkindsBean) {
        this.argkindsBean = argkindsBean;
    }

    public String getProductParam() {
        return productParam;
    }

    public void setProductParam(String productParam) {
        this.productParam = productParam;
    }

    public Set<EmcImgBean> getImgBeans() {
        return imgBeans;
    }

    public void setImgBeans(Set<EmcImgBean> imgBeans) {
        this.imgBeans = imgBeans;
    }

    public Set<EmcVideoBean> getVideoBeans() {
        return videoBeans;
    }

    public void setVideoBeans(Set<EmcVideoBean> videoBeans) {
        this.videoBeans = videoBeans;
    }

    public EmcCompanyBean getCompanyBean() {
        return companyBean;
    }

    public void setCompanyBean(EmcCompanyBean companyBean) {
        this.companyBean = companyBean;
    }

    public EmcBrandBean getBrandBean() {
        return brandBean;
    }

    public void setBrandBean(EmcBrandBean brandBean) {
        this.brandBean = brandBean;
    }

    public EmcModelBean getModelBean() {
        return modelBean;
    }

    public void setModelBean(EmcModelBean modelBean) {
        this.modelBean = modelBean;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getKindsName() {
        return kindsName;
    }

    public void setKindsName(String kindsName) {
        this.kindsName = kindsName;
    }

    /**
     * companyName is stored apart from companyBean and is not read from it.
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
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

    public String getAddPerson() {
        return addPerson;
    }

    public void setAddPerson(String addPerson) {
        this.addPerson = addPerson;
    }

    public String getKindsId() {
        return kindsId;
    }

    public void setKindsId(String kindsId) {
        this.kindsId = kindsId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBrandGuid() {
        return brandGuid;
    }

    public void setBrandGuid(String brandGuid) {
        this.brandGuid = brandGuid;
    }

    public String getModelGuid() {
        return modelGuid;
    }

    public void setModelGuid(String modelGuid) {
        this.modelGuid = modelGuid;
    }

    public String getCompanyGuid() {
        return companyGuid;
    }

    public void setCompanyGuid(String companyGuid) {
        this.companyGuid = companyGuid;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public Double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductNameIndex() {
        return productNameIndex;
    }

    public void setProductNameIndex(String productNameIndex) {
        this.productNameIndex = productNameIndex;
    }

    public String getProductNameJp() {
        return productNameJp;
    }

    public void setProductNameJp(String productNameJp) {
        this.productNameJp = productNameJp;
    }

    public String getProductNameQp() {
        return productNameQp;
    }

    public void setProductNameQp(String productNameQp) {
        this.productNameQp = productNameQp;
    }

    public Integer getProductSubsidy() {
        return productSubsidy;
    }

    public void setProductSubsidy(Integer productSubsidy) {
        this.productSubsidy = productSubsidy;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public Integer getProductGroup() {
        return productGroup;
    }

    public void setProductGroup(Integer productGroup) {
        this.productGroup = productGroup;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    /**
     * Integer like productGroup, so a bean never given a value returns null here rather than 0.
     */
    public Integer getHotSell() {
        return hotSell;
    }

    public void setHotSell(Integer hotSell) {
        this.hotSell = hotSell;
    }
}
