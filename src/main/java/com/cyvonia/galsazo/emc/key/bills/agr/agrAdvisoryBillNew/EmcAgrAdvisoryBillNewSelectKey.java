package com.cyvonia.galsazo.emc.key.bills.agr.agrAdvisoryBillNew;

import com.cyvonia.galsazo.emc.bean.bills.agr.agrAdvisoryBillNew.EmcAgrAdvisoryBillNewBean;
import com.cyvonia.galsazo.emc.util.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>Title:EmcAgrAdvisoryBillNewSelectKey</p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcAgrAdvisoryBillNewSelectKey extends Pagination<EmcAgrAdvisoryBillNewBean> {
    /**
     * 模糊查询
     */
    public String fast;

    /**
     * 添加人员
     */
    public String addPersonGuid;

    /**
     * 公司类别
     */
    public String companyGuid;

    /**
     * 业务开始时间
     */
    private String startDate;

    /**
     * 业务结束时间
     */
    private String endDate;
}
