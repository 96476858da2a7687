package com.cyvonia.galsazo.emc.service.clientLog;

import com.cyvonia.galsazo.emc.bean.clientLog.EmcClicentLogBean;
import com.cyvonia.galsazo.emc.key.clientLog.EmcClicentLogSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * @Title: EmcClicentLogServiceI
 * @Description: 客户日志服务
 */
public interface EmcClicentLogServiceI {
    /**
     * 根据key获取客户日志
     * @param key key
     * @return
     */
    Pagination<EmcClicentLogBean> selectClicentLogBeans(EmcClicentLogSelectKey key);

    /**
     * 客户日志新增
     * @param emcClicentLogBean
     * @return
     */
    boolean addClicentLog(EmcClicentLogBean emcClicentLogBean);

    /**
     * 根据key删除客户日志
     * @param guid key
     * @return
     */
    boolean deleteClicentLogByGuid(String guid);

    /**
     * 根据key获取客户日志
     * @param guid key
     * @return
     */
    EmcClicentLogBean findByGuid(String guid);


    /**
     * 客户日志修改
     * @param emcClicentLogBean
     * @return
     */
    boolean updateClicentLog(EmcClicentLogBean emcClicentLogBean);

}
