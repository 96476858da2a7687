/*
 * Declares the service contract for scheme-indicator value records in the same shape as the other
 * define services: boolean add, update and guid delete, a guid lookup, and a paged query from a
 * select key.
 */
package com.cyvonia.galsazo.emc.service.define;

import com.cyvonia.galsazo.emc.bean.define.EmcSchemeIndexValueBean;
import com.cyvonia.galsazo.emc.key.define.EmcSchemeIndexValueSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * @Description 方案指标值表 Service层接口定义
 */
public interface EmcSchemeIndexValueServiceI {

    boolean addSchemeIndexValue(EmcSchemeIndexValueBean bean);

    boolean updateSchemeIndexValue(EmcSchemeIndexValueBean bean);

    boolean deleteSchemeIndexValueByGuid(String guid);

    EmcSchemeIndexValueBean findByGuid(String guid);

    Pagination<EmcSchemeIndexValueBean> selectSchemeIndexValueBeans(EmcSchemeIndexValueSelectKey emcSchemeIndexValueSelectKey);

}
