/*
 * Describes one commodity listing as a serializable bean. It holds its guid and creation time,
 * links to a brand, kind, model and company by guid along with copies of their names, pricing and
 * packing figures, flags held as ints, and a set of image beans. Every method is a getter or
 * setter for a single field; no value is derived or checked. Related fields, such as a guid and
 * its name or the subsidy flag and subsidy price, stay consistent only if callers set them
 * together.
 */
package com.cyvonia.galsazo.emc.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

public class EmcCommodityBean implements Serializable {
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
     * 添加人
     */
    private String addPerson;
    /**
     * 品牌关联关系
     */
    private String brandGuid;
    /**
     * 公司GUID
     */
    private String companyGuid;
    /**
     * 型号
     */
    private String modeGuid;

    /**
     * 型号名称
     */
    private String modeName;


    /**
     * 品牌名称
     */
    private String brandName;
    /**
     * 类别关联关系
     */
    private String kindsGuid;

    /**
     * 类别名称
     */
    private String kindsName;
    /**
     * 商品描述
     */
    private String commodityDesc;
    /**
     * 商品名称
     */
    private String commodityName;

    /**
     * A variant of commodityName stored in its own field. This class never computes it from
     * commodityName, so code that changes the name must also refresh commodityNameQp,
     * commodityNameJp and commodityNameIndex.
     */
    private String commodityNameQp;

    private String commodityNameJp;

    /**
     * Like the other name variants, this is set only through its setter and is not tied to
     * commodityName.
     */
    private String commodityNameIndex;
    /**
     * 数量
     */
    private double commodityNumber;
    /**
     * 价格
     */
    private double commodityPrice;
    /**
     * 是否有补贴
     */
    private int commoditySubsidy;
    /**
     * 产品参数
     */
    private String CommodityParam;
    /**
     * 补贴价格
     */
    private double commoditySubsidyPrice;

    /**
     * Stored as a separate copy next to companyGuid, companyaddress and companyTel. Changing the
     * guid does not update this name.
     */
    private String companyName;
    /**
     * 是否初审通过过
     */
    private int isVerify;

    //商品类型 （供应 or 求购）
    private String commodityType;

    //单位
    private String commodityUnit;

    //商品分组
    private Integer commodityGroup;

    //商品分组名称
    private String commodityGroupName;

    /**
     * 图片集合
     **/
    private Set<EmcImgBean> imgBeans;

    /**
     * 商品流通卡号
     **/
    private String commodityCardNum;

    //公司地址
    private String companyaddress;

    //公司电话
    private String companyTel;


    //官方报价
    private double officialQuotation;
    //0不在售 1在售
    private int isShelves;

    //政府补贴政策
    private String policy;

    //单位
    private String units;

    //每包装数量
    private int packingNum;

    //包装费
    private double packingPrice;

    //进货价格
    private double purchasePrice;


    public String getKindsName() {
        return kindsName;
    }

    public void setKindsName(String kindsName) {
        this.kindsName = kindsName;
    }

    /**
     * commodityCardNum is plain text with no format check here.
     */
    public String getCommodityCardNum() {
        return commodityCardNum;
    }

    public void setCommodityCardNum(String commodityCardNum) {
        this.commodityCardNum = commodityCardNum;
    }

    /**
     * The lower-case a in the accessor names means bean tools see the property as companyaddress,
     * not companyAddress.
     */
    public String getCompanyaddress() {
        return companyaddress;
    }

    public void setCompanyaddress(String companyaddress) {
        this.companyaddress = companyaddress;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    /**
     * commodityUnit and units are separate fields that both hold a unit. Setting one leaves the
     * other unchanged.
     */
    public String getCommodityUnit() {
        return commodityUnit;
    }

    public void setCommodityUnit(String commodityUnit) {
        this.commodityUnit = commodityUnit;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    /**
     * The backing field is named CommodityParam with a capital C, but these accessors expose the
     * property as commodityParam.
     */
    public String getCommodityParam() {
        return CommodityParam;
    }

    /**
     * No this prefix is needed here, because the field CommodityParam and the parameter
     * commodityParam differ in case.
     */
    public void setCommodityParam(String commodityParam) {
        CommodityParam = commodityParam;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    /**
     * imgBeans has no initializer, so this returns null until setImgBeans is called. After that it
     * returns the caller's own set, not a copy.
     */
    public Set<EmcImgBean> getImgBeans() {
        return imgBeans;
    }

    public void setImgBeans(Set<EmcImgBean> imgBeans) {
        this.imgBeans = imgBeans;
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

    public String getBrandGuid() {
        return brandGuid;
    }

    public void setBrandGuid(String brandGuid) {
        this.brandGuid = brandGuid;
    }

    public String getCommodityDesc() {
        return commodityDesc;
    }

    public void setCommodityDesc(String commodityDesc) {
        this.commodityDesc = commodityDesc;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityNameIndex() {
        return commodityNameIndex;
    }

    public void setCommodityNameIndex(String commodityNameIndex) {
        this.commodityNameIndex = commodityNameIndex;
    }

    public String getCommodityNameJp() {
        return commodityNameJp;
    }

    public void setCommodityNameJp(String commodityNameJp) {
        this.commodityNameJp = commodityNameJp;
    }

    public String getCommodityNameQp() {
        return commodityNameQp;
    }

    public void setCommodityNameQp(String commodityNameQp) {
        this.commodityNameQp = commodityNameQp;
    }

    /**
     * A double, so fractional quantities such as 2.5 are accepted as they are.
     */
    public double getCommodityNumber() {
        return commodityNumber;
    }

    public void setCommodityNumber(double commodityNumber) {
        this.commodityNumber = commodityNumber;
    }

    public double getCommodityPrice() {
        return commodityPrice;
    }

    /**
     * Prices are stored as double with no rounding. For example, adding 0.1 and 0.2 gives
     * 0.30000000000000004, not exactly 0.3.
     */
    public void setCommodityPrice(double commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    /**
     * commoditySubsidy is an int flag and commoditySubsidyPrice is set separately. A bean can hold
     * a subsidy price while the flag is 0.
     */
    public int getCommoditySubsidy() {
        return commoditySubsidy;
    }

    public void setCommoditySubsidy(int commoditySubsidy) {
        this.commoditySubsidy = commoditySubsidy;
    }

    public double getCommoditySubsidyPrice() {
        return commoditySubsidyPrice;
    }

    public void setCommoditySubsidyPrice(double commoditySubsidyPrice) {
        this.commoditySubsidyPrice = commoditySubsidyPrice;
    }

    public String getCompanyGuid() {
        return companyGuid;
    }

    public void setCompanyGuid(String companyGuid) {
        this.companyGuid = companyGuid;
    }

    public String getKindsGuid() {
        return kindsGuid;
    }

    public void setKindsGuid(String kindsGuid) {
        this.kindsGuid = kindsGuid;
    }

    public String getModeGuid() {
        return modeGuid;
    }

    public void setModeGuid(String modeGuid) {
        this.modeGuid = modeGuid;
    }

    /**
     * A primitive int, so an unset bean reads 0.
     */
    public int getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(int isVerify) {
        this.isVerify = isVerify;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * commodityGroup is a nullable Integer, unlike the int flags, so callers must handle null.
     * commodityGroupName is not looked up from it.
     */
    public Integer getCommodityGroup() {
        return commodityGroup;
    }

    public void setCommodityGroup(Integer commodityGroup) {
        this.commodityGroup = commodityGroup;
    }

    public String getCommodityGroupName() {
        return commodityGroupName;
    }

    public void setCommodityGroupName(String commodityGroupName) {
        this.commodityGroupName = commodityGroupName;
    }

    public double getOfficialQuotation() {
        return officialQuotation;
    }

    public void setOfficialQuotation(double officialQuotation) {
        this.officialQuotation = officialQuotation;
    }

    public int getIsShelves() {
        return isShelves;
    }

    /**
     * Takes any int. The 0 and 1 meanings on the field are not enforced.
     */
    public void setIsShelves(int isShelves) {
        this.isShelves = isShelves;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public int getPackingNum() {
        return packingNum;
    }

    /**
     * packingNum is an int and packingPrice a double. Neither is multiplied into commodityPrice or
     * purchasePrice anywhere in this class.
     */
    public void setPackingNum(int packingNum) {
        this.packingNum = packingNum;
    }

    public double getPackingPrice() {
        return packingPrice;
    }

    public void setPackingPrice(double packingPrice) {
        this.packingPrice = packingPrice;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }
}
