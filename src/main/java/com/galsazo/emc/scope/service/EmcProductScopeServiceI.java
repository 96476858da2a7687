/*
 * Extends the generic bean service with two scope-specific operations: listing the scopes that
 * match a sample bean and removing scopes by product guid.
 */
package com.galsazo.emc.scope.service;

import com.galsazo.emc.bean.base.EmcResult;
import com.galsazo.emc.scope.bean.EmcProductScopeBean;
import com.galsazo.emc.service.BaseServiceI;

import java.util.List;

public interface EmcProductScopeServiceI extends BaseServiceI<EmcProductScopeBean> {
    List<EmcProductScopeBean> findProductScopeList(EmcProductScopeBean scopeBean);

    /**
     * Takes the raw product guid string rather than a bean and returns an EmcResult.
     */
    EmcResult delScopesByProductguid(String productguid);
}
