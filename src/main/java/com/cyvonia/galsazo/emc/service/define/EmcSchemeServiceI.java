/*
 * Declares the service contract for scheme definitions: boolean add, update and guid delete, a
 * single lookup by guid, and a Pagination result for searches described by a scheme select key.
 */
package com.cyvonia.galsazo.emc.service.define;

import com.cyvonia.galsazo.emc.bean.define.EmcSchemeBean;
import com.cyvonia.galsazo.emc.key.define.EmcSchemeSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * @Description 方案定义表 Service层接口定义
 */
public interface EmcSchemeServiceI {

    boolean addScheme(EmcSchemeBean bean);

    boolean updateScheme(EmcSchemeBean bean);

    boolean deleteSchemeByGuid(String guid);

    EmcSchemeBean findByGuid(String guid);

    Pagination<EmcSchemeBean> selectSchemeBeans(EmcSchemeSelectKey emcSchemeSelectKey);

}
