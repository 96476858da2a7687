package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcCollectionBean;
import com.cyvonia.galsazo.emc.key.EmcCollectionSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * emc_collection表Service
 *
 */
public interface EmcCollectionServiceI {

    /**
     * 新增
     *
     * @param emcCollectionBean
     * @return
     */
    int addCollection(EmcCollectionBean emcCollectionBean);

    /**
     * 根据唯一id删除
     *
     * @param guid
     * @return
     */
    boolean deleteCollectionByGuid(String guid);

    /**
     * 根据唯一id查询
     *
     * @param guid
     * @return
     */
    EmcCollectionBean findByGuid(String guid);

    /**
     * 修改
     *
     * @param emcCollectionBean
     * @return
     */
    boolean updateCollection(EmcCollectionBean emcCollectionBean);

    /**
     * 根据查询条件查询表
     *
     * @param selectKey
     * @return
     */
    Pagination<EmcCollectionBean> selectCollectionBeans(EmcCollectionSelectKey selectKey);


    /**
     * 根据产品id和添加人id查询
     * @param collectionguid
     * @param addpersonguid
     * @return
     */
    EmcCollectionBean getByCollectionGuidAndAddPersonGuid(String collectionguid, String addpersonguid);

}
