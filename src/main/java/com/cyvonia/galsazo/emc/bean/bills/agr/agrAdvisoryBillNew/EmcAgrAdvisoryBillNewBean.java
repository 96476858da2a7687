/*
 * Carries the header of an acquisition advisory form (salesperson, company, bill type, serial
 * number and order date) together with its child vehicle lines in list.
 */
package com.cyvonia.galsazo.emc.bean.bills.agr.agrAdvisoryBillNew;

import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 收购车辆咨询表--主表
 */
@Data
public class EmcAgrAdvisoryBillNewBean extends EmcBillsBean implements Serializable {

    /**
     * Fixed serialization version; changing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 业务员GUID
     */
    private String addPersonGuid;
    /**
     * 公司GUID
     */
    private String companyGuid;
    /**
     * 单据类型
     */
    private int billType;
    /**
     * 流水号
     */
    private String advDeno;

    /**
     * 订车日期
     */
    private Date orderDate;

    /**
     * 子表数据
     */
    private List<EmcAgrAdvisoryBean> list;


}
