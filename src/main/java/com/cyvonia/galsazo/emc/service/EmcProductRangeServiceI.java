package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcProductRangeBean;
import com.cyvonia.galsazo.emc.key.EmcProductRangeSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

/**
 * emc_productrange表Service
 *
 */
public interface EmcProductRangeServiceI {

    /**
     * 产品适用品牌表，插入品牌guid
     *
     * @param emcProductRangeBean
     * @return
     */
    boolean addProductRange(EmcProductRangeBean emcProductRangeBean);

    /**
     * 根据guid删除
     *
     * @param guid
     * @return
     */
    boolean deleteProductRangeByGuid(String guid);

    /**
     * 根据productguid删除数据
     * @param productguid
     * @return
     */
    boolean deleteByProductGuid(String productguid);

    /**
     * 根据guid查询
     *
     * @param guid
     * @return
     */
    EmcProductRangeBean findByGuid(String guid);

    /**
     * 根据产品guid查询品牌
     *
     * @param productguid
     * @return
     */
    List<EmcProductRangeBean> selectByProductGuid(String productguid);

    /**
     * 修改
     *
     * @param emcProductRangeBean
     * @return
     */
    boolean updateProductRange(EmcProductRangeBean emcProductRangeBean);

    /**
     * 根据查询条件查询表
     *
     * @param selectKey
     * @return
     */
    Pagination<EmcProductRangeBean> selectProductRangeBeans(EmcProductRangeSelectKey selectKey);
}
