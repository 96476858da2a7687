/*
 * Models a goods purchase bill, holding the recipient, department, company and money totals.
 * Per-item data (IDs, card numbers, names, model IDs, counts, prices, totals) is carried as
 * separate String fields rather than lists, so callers must keep their entries aligned. Lombok
 * generates accessors and an equals/hashCode that include EmcBillsBean's fields. inBillBeans
 * starts as an empty ArrayList, so a freshly constructed bean returns a non-null list.
 */
package com.cyvonia.galsazo.emc.bean.bills.goods;

import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物品购置单
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcGoodsPurchaseBillBean extends EmcBillsBean implements Serializable {
	/**
	 * Kept at 1 so serialized copies match this class. Any change to the value breaks
	 * deserialization of earlier data with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 购置日期（领用日期）
	 */
	private Date goodsPurchaseDate;
    
    /**
	 * 领用人ID
	 */
    private String goodsInAttnGuid;
    
    
    /**
     * 领用人名称
     */
    private String goodsInAttnPerson;
    
    
    /**
     * 所属部门ID
     */
    private String goodsInAttnDepartGuid;
    
    /**
     * 所属部门
     */
    private String goodsInAttnDepart;
    
    /**
	 * 领用人电话
	 */
    private String goodsInAttrTelphone;
    
    /**
     * 购置公司ID
     */
    private String companyGuid;
    
    /**
     * 物品ID集合
     */
    private String commodityGuids;
    
    /**
     * 物品卡片号集合
     */
    private String commodityCardNums;

    /**
     * 物品名称集合
     */
    private String goodsNames;
    
    /**
     * 物品型号ID集合
     */
    private String goodsModelGuids;
    
    /**
     * 物品数量集合
     */
    private String goodsCounts;
    
    /**
     * 物品单价集合
     */
    private String goodsPrices;
    
    /**
     * 物品总价集合
     */
    private String goodsTotals;
    
    /**
     * 优惠金额
     */
    private double goodsDiscountPrice;
    
    /**
     * 应收金额
     */
    private double goodsReceivablePrice;
    
    /**
     * 实付金额
     */
    private double goodsPaidPrice;

    /** 关联入库单*/
    private List<EmcGoodsInBillBean> inBillBeans = new ArrayList<>();
}
