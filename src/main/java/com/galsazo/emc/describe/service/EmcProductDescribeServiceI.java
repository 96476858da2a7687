/*
 * Service contract for product description beans on top of BaseServiceI, mixing
 * EmcResult-returning writes, an int-returning update keyed by a named property, and a lookup that
 * returns a bean.
 */
package com.galsazo.emc.describe.service;

import com.galsazo.emc.bean.base.EmcResult;
import com.galsazo.emc.describe.bean.EmcProductDescribeBean;
import com.galsazo.emc.service.BaseServiceI;

public interface EmcProductDescribeServiceI extends BaseServiceI<EmcProductDescribeBean> {
    EmcResult add(EmcProductDescribeBean emcProductDescribeBean);

    int updateByProductByProperty(EmcProductDescribeBean emcProductDescribeBean, String property);

    EmcProductDescribeBean getDescribeBean(EmcProductDescribeBean emcProductDescribeBean);

    /**
     * Takes the product GUID and description as plain strings rather than a bean.
     */
    EmcResult updateProductById(String productGuid,String describe);

    EmcResult addOrUpdate(EmcProductDescribeBean emcProductDescribeBean);
}
