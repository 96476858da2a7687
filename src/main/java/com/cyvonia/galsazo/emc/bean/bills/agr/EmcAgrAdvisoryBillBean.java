/*
 * Carries the data of one purchase demand bill on top of the common bill fields inherited from
 * EmcBillsBean, with Lombok generating accessors.
 */
package com.cyvonia.galsazo.emc.bean.bills.agr;

import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * Because callSuper is true, equals and hashCode also compare the inherited bill fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcAgrAdvisoryBillBean extends EmcBillsBean implements Serializable {//采购需求表
    /**
     * Keep this fixed so that serialized instances still deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 采购需求
     */
    private String advDemand;
    /**
     * 预付保证金
     */
    private double advPrepaidDeposit;
    /**
     * 备注
     */
    private String advDemo;
    /**
     * 制单人
     */
    private String addPersonGuid;
    /**
     * 单位GUID
     */
    private String companyGuid;
    /**
     * 单据类型
     */
    private int billType;
    /**
     * 品牌名
     */
    private String brandname;
    /**
     * 型号名
     */
    private String modelname;
    /**
     * 种类号
     */
    private String kindsCode;


}
