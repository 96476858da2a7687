package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcOwnBrandBean;
import com.cyvonia.galsazo.emc.bean.EmcOwnBrandPlusBean;
import com.cyvonia.galsazo.emc.bean.EmcResult;
import com.cyvonia.galsazo.emc.key.EmcOwnBrandSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

/**
 * emc_ownbrand表Service
 *
 */
public interface EmcOwnBrandServiceI {

    /**
     * 新增
     *
     * @param emcOwnBrandBean
     * @return
     */
    EmcResult addOwnBrand(EmcOwnBrandBean emcOwnBrandBean);

    /**
     * 根据guid删除
     *
     * @param guid
     * @return
     */
    EmcResult deleteOwnBrandByGuid(String guid);

    /**
     * 根据guid查询
     *
     * @param guid
     * @return
     */
    EmcOwnBrandBean findByGuid(String guid);

    /**
     * 修改
     *
     * @param emcOwnBrandBean
     * @return
     */
    EmcResult updateOwnBrand(EmcOwnBrandBean emcOwnBrandBean);

    /**
     * 根据查询条件查询表
     *
     * @param selectKey
     * @return
     */
    Pagination<EmcOwnBrandBean> selectOwnBrandBeans(EmcOwnBrandSelectKey selectKey);

    /**
     * 按品牌名称查询当前租户的所有品牌
     * @param brandname 品牌名称
     * @param companyguid 租户guid
     * @return
     */
    List<EmcOwnBrandBean> findByBrandName(String brandname, String companyguid);

    /**
     * 按品牌名称查询当前租户的所有品牌以及品牌使用的小程序名称
     * @param brandname 品牌名称
     * @param companyguid 租户guid
     * @return
     */
    List<EmcOwnBrandPlusBean> findByBrandNamePlus(String brandname, String companyguid);

    /**
     * 查询所有的品牌（EmcOwnBrand）
     *
     * @return
     */
    List<EmcOwnBrandBean> findAll();

    /**
     * 根据租户查询品牌
     *
     * @param companyGuid
     * @return
     */
    List<EmcOwnBrandBean> findByCompanyGuid(String companyGuid);

    /**
     * 查询以添加品牌
     *
     * @param companyGuid
     * @return
     */
    List<EmcOwnBrandBean> findEmcAutohomeBrandByUserGuid(String companyGuid);

    /**
     * Takes a whole bean and answers only true or false, unlike add and update, which return
     * EmcResult.
     */
    boolean isExist(EmcOwnBrandBean emcAutohomeBrandBean);

    /**
     * Despite the find prefix, this gives a boolean existence answer for the brand id.
     */
    boolean findByBrandId(String brandId);

    /**
     * Counts by tenant guid only; it takes no brand name or type filter.
     */
    int countBrand(String companyguid);
}
