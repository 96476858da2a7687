package com.cyvonia.galsazo.emc.key.bills.agr;

import com.cyvonia.galsazo.emc.bean.bills.agr.EmcAgrAdvisoryBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 咨询工单Key
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcAgrAdvisoryBillSelectKey extends Pagination<EmcAgrAdvisoryBillBean> {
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
}
