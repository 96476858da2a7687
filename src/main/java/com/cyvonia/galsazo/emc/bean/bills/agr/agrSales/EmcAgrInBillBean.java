/*
 * Describes one vehicle line of an acquisition stock-in bill, linked to a purchase order and to
 * kind, brand and model GUIDs. It also carries the resolved model and vehicle objects, price,
 * production and engine numbers and warranty. @EqualsAndHashCode(callSuper = true) makes equality
 * include the fields inherited from EmcBillsBean.
 */
package com.cyvonia.galsazo.emc.bean.bills.agr.agrSales;

import com.cyvonia.galsazo.emc.bean.EmcCommodityBean;
import com.cyvonia.galsazo.emc.bean.EmcModelBean;
import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 收购入库--子表
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcAgrInBillBean extends EmcBillsBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 采购单GUID
     */
    private String agrPurchaseGuid;

    /**
     * 车辆种类（比如；两轮、三轮、四轮）
     */
    private String agrKindsGuid;

    /**
     * 车辆品牌
     */
    private String agrBrandGuid;

    /**
     * 车辆品牌型号
     */
    private String agrModelGuid;

    /**
     * 车辆型号实体
     */
    private EmcModelBean modelBean;
    private String commodityCardNum; // 车卡编号
    private EmcCommodityBean commodityBean; // 采购车辆实体

    /**
     * Holds several vehicle GUIDs as one comma-separated string, such as "g1,g2", alongside the
     * single-vehicle fields above.
     */
    private String commodityGuids; // 车辆GUID（多个时逗号分隔）
    private String commodityCardNums; // 车卡编号（多个时逗号分隔）

    /**
     * 销售定价
     */
    private double agrSalesPrice;
    /**
     * 生产编号
     */
    private String agrProduceNo;
    /**
     * 发动机号
     */
    private String agrEngineNo;

    /**
     * 保修期
     */
    private String agrWarrantyDay;

}
