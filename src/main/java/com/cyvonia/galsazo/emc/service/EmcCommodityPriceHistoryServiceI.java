package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcCommodityPriceHistoryBean;

/**
 * 货品交易价格Service
 *
 */
public interface EmcCommodityPriceHistoryServiceI
{

    /**
     * 新增
     *
     * @param emcCommodityPriceHistoryBean
     */
    void saveEmcCommoditypricehistory(EmcCommodityPriceHistoryBean emcCommodityPriceHistoryBean);

    /**
     * 根据guid删除
     *
     * @param guid
     */
    void deleteEmcCommoditypricehistoryByGuid(String guid);

    /**
     * 根据guid查询
     *
     * @param guid
     * @return
     */
    EmcCommodityPriceHistoryBean findByGuid(String guid);

    /**
     * 修改
     *
     * @param emcCommodityPriceHistoryBean
     */
    void updateEmcCommoditypricehistory(EmcCommodityPriceHistoryBean emcCommodityPriceHistoryBean);
}
