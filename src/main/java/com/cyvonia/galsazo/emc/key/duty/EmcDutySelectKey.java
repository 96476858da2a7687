package com.cyvonia.galsazo.emc.key.duty;

import com.cyvonia.galsazo.emc.bean.duty.EmcDutyBean;
import com.cyvonia.galsazo.emc.util.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 岗位查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcDutySelectKey extends Pagination<EmcDutyBean> {
    /**
     * 公司guid
     */
    private String companyGuid;
}
