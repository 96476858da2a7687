/*
 * Holds one goods sales bill on top of the shared bill fields: the seller and department, the
 * company, the sold items as combined strings, the discount, receivable and paid amounts, and the
 * linked sales outbound bills.
 */
package com.cyvonia.galsazo.emc.bean.bills.goods;

import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates the accessors, toString, and an equals/hashCode that also compares the
 * superclass fields; outBillBeans starts as an empty list, so it is non-null until a setter
 * replaces it.
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class EmcGoodsSalesBillBean extends EmcBillsBean implements Serializable {

    /**
     * Fixed at 1L; changing it makes instances serialized earlier fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 物品销售日期 **/
    private Date goodsSalesDate;

    /** 销售物品人员GUID **/
    private String goodsSellerPersonGuid;

    /** 销售人员 **/
    private String goodsSellerPerson;

    /** 销售部门GUID **/
    private String goodsSellerDepartGuid;

    /** 销售部门 **/
    private String goodsSellerDepart;

    /** 销售人员联系电话 **/
    private String goodsSellerTelephone;

    /** 公司GUID **/
    private String companyGuid;

    /** 实物资产GUID（一对多。以","分隔成字符）。 **/
    private String commodityGuids;

    /** 实物资产卡片编号（一对多。以","分隔成字符）。 **/
    private String commodityCardNums;

    /**物品名称组合**/
    private String goodsNames;

    /**物品型号组合**/
    private String goodsModelGuids;

    /**购买数量组合**/
    private String goodsCounts;

    /**单价组合**/
    private String goodsPrices;

    /**总价组合**/
    private String goodsTotals;

    /**优惠金额(折扣金额) **/
    private double goodsDiscountPrice;

    /**应收总金额 **/
    private double goodsReceivablePrice;

    /** 实收总金额 **/
    private double goodsPaidPrice;

    /**对应销售出库单据**/
    private List<EmcGoodsOutBillBean> outBillBeans = new ArrayList<>();

}
