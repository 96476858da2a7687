/*
 * Describes one agricultural input item recorded against a bill, linked back to that bill through
 * billGuid. Price and quantity are boxed Doubles, so either may be null when unset.
 */
package com.cyvonia.galsazo.emc.bean.bills.agrOperation;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description 农资入库-农资投入接口
 */
@Data
public class EmcAgriculturalCapitalBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * guid and id are two separate string identifiers, and nothing in this class ties one to the
     * other.
     */
    private String guid;
    /**
     * 日期
     */
    private Date createDate;
    /**
     * 名称
     */
    private String name;
    /**
     * 规格
     */
    private String specification;
    /**
     * 类型
     */
    private Integer type;
    /**
     * 价格
     */
    private Double price;
    /**
     * 数量
     */
    private Double number;
    /**
     * 单位
     */
    private String unit;
    private String id;
    /**
     * 生产品牌
     */
    private String brand;
    /**
     * 农业投入品信息对应的单据guid
     */
    private String billGuid;
}
