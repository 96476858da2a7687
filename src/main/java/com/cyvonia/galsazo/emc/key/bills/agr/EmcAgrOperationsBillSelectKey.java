/*
 * Paged query key typed to EmcAgrOperationsBillBean, holding string filters, a date range kept as
 * strings, an int state and a boolean flag.
 */
package com.cyvonia.galsazo.emc.key.bills.agr;

import com.cyvonia.galsazo.emc.bean.bills.agr.EmcAgrOperationsBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors and equality that include the inherited paging fields; an unset state
 * reads as 0 and operReceivablePrice starts false.
 */
@Data
@EqualsAndHashCode(callSuper = true)
/**
 * 作业工单Key
 */
public class EmcAgrOperationsBillSelectKey extends Pagination<EmcAgrOperationsBillBean> {
    /**
     * 快速搜索
     */
    public String fast;
    /**
     * 添加人GUID
     */
    public String addPersonGuid;
    /**
     * 委托公司GUID
     */
    public String companyGuid;
    /**
     * 开单时间Start
     */
    private String startDate;
    /**
     * 开单时间END
     */
    private String endDate;
    /**
     * 结算状态
     */
    private int state;
    /**
     * 作业人员GUID-操作者
     */
    private String operPersonGuid;
    /**
     * 收款人GUID
     */
    private String claimPersonGuid;
    /**
     * 客户GUID
     */
    private String customGuid;
    /**
     * 是否操作者收款金额
     */
    private boolean operReceivablePrice = false;
}
