/*
 * Payable bill data carrier built on EmcBillsBean, adding company, balance, the jobber's user,
 * contact and department fields, a nested EmcJobberBean, a start and end date range and a
 * description. Lombok generates the accessors and toString, and equality also compares the
 * inherited fields; nothing here keeps the flat jobber fields and jobberBean in step.
 */
package com.cyvonia.galsazo.emc.bean.bills.finance;

import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;
import com.cyvonia.galsazo.emc.bean.jobber.EmcJobberBean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * 应付标准业务单实体 EmcShouldPayablesBillBean
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class EmcShouldPayablesBillBean extends EmcBillsBean implements Serializable {
    /**
     * Fixed at 1 so serialized instances stay readable after compatible changes; raise it when a
     * field change breaks older serialized data.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 公司单位guid
     */
    private String companyGuid;
    /**
     * 余额
     */
    private double balance;
    /**
     * 报销人用户guid
     */
    private String jobberUserGuid;
    /**
     * 报销人名称
     */
    private String jobberName;
    /**
     * 报销人手机号
     */
    private String jobberMobile;
    /**
     * 报销人部门GUID
     */
    private String jobberDepartGuid;
    /**
     * 报销人部门名称
     */
    private String jobberDepartName;
    /**
     * 具体报销人对象
     */
    private EmcJobberBean jobberBean;
    /**
     * 报销开始时间
     */
    private Date startDate;
    /**
     * 报销结束时间
     */
    private Date endDate;
    /**
     * 描述信息
     */
    private String describe;
}
