package com.cyvonia.galsazo.emc.service.errorLog;

import com.cyvonia.galsazo.emc.bean.EmcResult;
import com.cyvonia.galsazo.emc.bean.errorLog.EmcErrorLogBean;
import com.cyvonia.galsazo.emc.key.errorLog.EmcErrorLogSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Writes return an EmcResult rather than a boolean, so callers read the outcome from that object
 * instead of a true/false flag.
 */
public interface EmcErrorLogServiceI {
    /**
     * 查找异常日志
     * @param guid
     * @return
     */
    EmcErrorLogBean findByGuid(String guid);

    /**
     * 添加异常日志
     * @param emcErrorLogBean
     * @return
     */
    EmcResult addErrorLog(EmcErrorLogBean emcErrorLogBean);

    /**
     * 更新异常日志
     * @param emcErrorLogBean
     * @return
     */
    EmcResult updateErrorLog(EmcErrorLogBean emcErrorLogBean);

    /**
     * 删除异常日志
     * @param guid
     * @return
     */
    EmcResult deleteErrorLogByGuid(String guid);

    /**
     * 获取异常日志分页列表
     * @param selectKey
     * @return
     */
    Pagination<EmcErrorLogBean> selectErrorLogBeans(EmcErrorLogSelectKey selectKey);
}
