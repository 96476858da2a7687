/*
 * Holds one stock-in bill on top of the inherited bill fields: guids for the purchase request,
 * kind, brand and model, amounts as doubles, and nested model and commodity beans. Lombok
 * generates the accessors, and equality includes the superclass fields.
 */
package com.cyvonia.galsazo.emc.bean.bills.goods;

import com.cyvonia.galsazo.emc.bean.EmcCommodityBean;
import com.cyvonia.galsazo.emc.bean.EmcModelBean;
import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * @Description:单据信息--低值易耗品--购买【入库】
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcGoodsInBillBean extends EmcBillsBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 购买申请单Guid
     */
    private String goodsPurchaseGuid;

    private String goodsKindsGuid;

    private String goodsBrandGuid;

    private String goodsModelGuid;

    /**
     * Quantity is a double, so fractional amounts fit; nothing here derives goodsTotalPrice from
     * goodsNo times goodsPrice.
     */
    private double goodsNo;

    private double goodsPrice;

    private double goodsTotalPrice;

    /**
     * 型号信息
     */
    private EmcModelBean modelBean;

    private String commodityCardNum;

    /**
     * 物品信息
     */
    private EmcCommodityBean commodityBean;
}
