package com.cyvonia.galsazo.emc.key.dcr;

import com.cyvonia.galsazo.emc.bean.dcr.EmcYearlyReportBean;
import com.cyvonia.galsazo.emc.util.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Description: 年报查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcYearlyReportSelectKey extends Pagination<EmcYearlyReportBean> {
    /**
     * 公司guid
     */
    private String companyGuid;
}
