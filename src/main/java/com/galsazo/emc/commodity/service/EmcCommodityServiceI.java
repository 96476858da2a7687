/*
 * Declares the commodity service contract on the generic base service. Save, delete and update
 * return an EmcResult, while the three do-methods return only a boolean.
 */
package com.galsazo.emc.commodity.service;

import com.galsazo.emc.bean.base.EmcResult;
import com.galsazo.emc.commodity.bean.EmcCommodityBean;
import com.galsazo.emc.service.BaseServiceI;

public interface EmcCommodityServiceI extends BaseServiceI<EmcCommodityBean> {
    EmcResult save(EmcCommodityBean emcCommodityBean);
    EmcResult delete(EmcCommodityBean emcCommodityBean);
    EmcResult update(EmcCommodityBean emcCommodityBean);
    //保存检查函数
    boolean doAddSql(EmcCommodityBean emcCommodityBean);
    /**
     * Same bean argument and boolean result as doAddSql, for the delete path.
     */
    boolean doDelSql (EmcCommodityBean emcCommodityBean);
    /**
     * Same bean argument and boolean result as doAddSql, for the update path.
     */
    boolean doUpdateSql(EmcCommodityBean emcCommodityBean);
}
