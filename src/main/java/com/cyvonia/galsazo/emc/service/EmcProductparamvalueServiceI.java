/*
 * Declares storage of per-product parameter values: save, update, delete and find by guid, removal
 * by product guid, and lookup of the value for one product guid and key guid pair.
 */
package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcProductparamvalueBean;

public interface EmcProductparamvalueServiceI{

    /**
     * 新增机器参数值
     */
    void saveEmcAutohomeProductparamvalue(EmcProductparamvalueBean emcAutohomeProductparamvalue);

    void updateEmcAutohomeProductparamvalue(EmcProductparamvalueBean emcAutohomeProductparamvalue);

    void deleteEmcAutohomeProductparamvalueByGuid(String guid);

    EmcProductparamvalueBean findByGuid(String guid);

    void deleteByProductGuid(String productGuid);

    EmcProductparamvalueBean findByProductGuidAndKeyGuid(String productGuid, String keyGuid);
}
