/*
 * Models a goods out-bill on top of the shared bill fields, tying a written-off business record to
 * goods attributes, quantity, recycle amounts and a linked asset. Lombok generates the accessors,
 * and its equals/hashCode also compare the fields inherited from EmcBillsBean.
 */
package com.cyvonia.galsazo.emc.bean.bills.goods;

import com.cyvonia.galsazo.emc.bean.EmcCommodityBean;
import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物品出库单
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcGoodsOutBillBean extends EmcBillsBean implements Serializable {
	/**
	 * Fixed at 1 so serialized instances stay readable. Changing it makes older serialized data
	 * fail with InvalidClassException on deserialization.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * 销账业务数据ID
     */
    private String goodsSalesGuid;

    /**
     * 物品类别
     */
    private String goodsKindsGuid;
    
    /**
     * 物品品牌
     */
    private String goodsBrandGuid;
    
    /**
     * 物品型号
     */
    private String goodsModelGuid;

    /**
     * 物品出库数量
     */
    private double goodsNo;

    /**
	 * 物品回收价格
	 */
    private double goodsPrice;
    
    /**
	 * 回收总金额
	 */
    private double goodsTotalPrice;

    /**
     * 资产卡片号
     */
    private String commodityCardNum;
    
    /** 关联的资产*/
    private EmcCommodityBean commodityBean;

}
