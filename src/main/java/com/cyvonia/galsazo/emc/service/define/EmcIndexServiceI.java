/*
 * Declares the service contract for indicator records: guid-keyed add, update, delete and lookup,
 * with boolean results for writes and a paged query driven by an index select key.
 */
package com.cyvonia.galsazo.emc.service.define;

import com.cyvonia.galsazo.emc.bean.define.EmcIndexBean;
import com.cyvonia.galsazo.emc.key.define.EmcIndexSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * @Description 指标管理表 Service层接口定义
 */
public interface EmcIndexServiceI {

    boolean addIndex(EmcIndexBean bean);

    boolean updateIndex(EmcIndexBean bean);

    boolean deleteIndexByGuid(String guid);

    EmcIndexBean findByGuid(String guid);

    Pagination<EmcIndexBean> selectIndexBeans(EmcIndexSelectKey emcIndexSelectKey);

}
