/*
 * Declares the service contract for scheme-indicator records: add and update take a whole bean,
 * delete and lookup take a guid, and the search returns a Pagination page built from a select key.
 */
package com.cyvonia.galsazo.emc.service.define;

import com.cyvonia.galsazo.emc.bean.define.EmcSchemeIndexBean;
import com.cyvonia.galsazo.emc.key.define.EmcSchemeIndexSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * @Description 方案指标表 Service层接口定义
 */
public interface EmcSchemeIndexServiceI {

    boolean addSchemeIndex(EmcSchemeIndexBean bean);

    boolean updateSchemeIndex(EmcSchemeIndexBean bean);

    boolean deleteSchemeIndexByGuid(String guid);

    EmcSchemeIndexBean findByGuid(String guid);

    Pagination<EmcSchemeIndexBean> selectSchemeIndexBeans(EmcSchemeIndexSelectKey emcSchemeIndexSelectKey);

}
