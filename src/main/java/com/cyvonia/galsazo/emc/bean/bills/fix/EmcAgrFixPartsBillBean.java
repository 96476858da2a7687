/*
 * Holds one parts line of a work order, linking it to the order and to a commodity. Usage, unit
 * price and total are all kept as strings, and nothing here derives the total.
 */
package com.cyvonia.galsazo.emc.bean.bills.fix;

import com.cyvonia.galsazo.emc.bean.BaseBean;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * Lombok generates the accessors, and equality also compares BaseBean's fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcAgrFixPartsBillBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    //工单表唯一标识
    private String fixBillGuid;

    //商品唯一标识
    private String commodityGuid;

    //商品编号
    private String commodityCardNum;

    //商品名称
    private String goodsName;

    //商品规格型号
    private String goodsModelGuid;

    //用量
    private String goodsCount;

    //商品单价
    private String goodsPrice;

    //汇总
    private String goodsTotal;

}
