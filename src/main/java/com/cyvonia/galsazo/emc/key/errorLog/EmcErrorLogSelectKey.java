package com.cyvonia.galsazo.emc.key.errorLog;

import com.cyvonia.galsazo.emc.bean.errorLog.EmcErrorLogBean;
import com.cyvonia.galsazo.emc.util.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Description: 错误日志查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcErrorLogSelectKey extends Pagination<EmcErrorLogBean> {
    /**
     * 公司guid
     */
    private String companyGuid;
    /**
     * 模糊搜索条件
     */
    private String fast;
}
