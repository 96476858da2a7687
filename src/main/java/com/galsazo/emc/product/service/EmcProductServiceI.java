/*
 * Contract for the product service: listing products that match a sample bean, fetching one
 * product, paging through products, and several write operations that each report their outcome as
 * an EmcResult.
 */
package com.galsazo.emc.product.service;

import com.galsazo.emc.bean.base.DataGridBean;
import com.galsazo.emc.bean.base.EmcResult;
import com.galsazo.emc.product.bean.EmcProductBean;
import com.galsazo.emc.product.key.EmcProductKey;

import java.util.List;

public interface EmcProductServiceI {
    List<EmcProductBean> findList(EmcProductBean productBean);
    /**
     * The page bean carries the paging state and the separate key carries the filter, and the same
     * grid type comes back filled with product beans.
     */
    DataGridBean<EmcProductBean> findProductByPage(DataGridBean<EmcProductBean> page, EmcProductKey productKey);
    EmcProductBean find(EmcProductBean productBean);
    EmcResult save(EmcProductBean productBean);
    EmcResult update(EmcProductBean productBean);
    EmcResult updateById(EmcProductBean productBean);
    EmcResult delete(EmcProductBean productBean);
    EmcResult add(EmcProductBean productBean);
}
