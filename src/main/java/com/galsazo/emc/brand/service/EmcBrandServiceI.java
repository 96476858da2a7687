/*
 * Declares brand lookups: one bean matched from a sample bean, two raw map lists paged by page and
 * limit and filtered by brand name, and a DataGridBean page driven by an EmcBrandKey.
 */
package com.galsazo.emc.brand.service;

import com.galsazo.emc.bean.base.DataGridBean;
import com.galsazo.emc.brand.bean.EmcBrandBean;
import com.galsazo.emc.brand.key.EmcBrandKey;

import java.util.HashMap;
import java.util.List;

public interface EmcBrandServiceI {

    EmcBrandBean find(EmcBrandBean emcBrandBean);

    List<HashMap<String,Object>> findBrandList(String page,String limit,String brandname);

    /**
     * Unlike findBrandList, limit is passed as an Integer, while page is still a String.
     */
    List<HashMap<String,Object>> findBrandName(String page,Integer limit,String brandname);

    DataGridBean<EmcBrandBean> findBrandByPage(DataGridBean<EmcBrandBean> dataGridBean, EmcBrandKey emcBrandKey);
}
