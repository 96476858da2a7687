package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcParcelsBean;
import com.cyvonia.galsazo.emc.bean.EmcResult;
import com.cyvonia.galsazo.emc.key.EmcParcelsSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

/**
 * 地块Service
 *
 */
public interface EmcParcelsServiceI {

    /**
     * 新增
     *
     * @param emcParcelsBean
     * @return
     */
    EmcResult addParcels(EmcParcelsBean emcParcelsBean);

    /**
     * 根据guid删除
     *
     * @param guid
     * @return
     */
    EmcResult deleteParcels(String guid, String onwerguid);

    /**
     * 根据guid删除
     *
     * @param guid
     * @return
     */
    EmcResult deleteParcelsByGuid(String guid);

    /**
     * 根据guid查询
     *
     * @param guid
     * @return
     */
    EmcParcelsBean findByGuid(String guid);

    /**
     * 修改
     *
     * @param emcParcelsBean
     * @return
     */
    EmcResult updateParcels(EmcParcelsBean emcParcelsBean);

    /**
     * 根据查询条件查询表
     *
     * @param selectKey
     * @return
     */
    Pagination<EmcParcelsBean> selectParcelsBeans(EmcParcelsSelectKey selectKey);

    /**
     * 根据查询条件查询表(查询已分配和待分配的)
     *
     * @param selectKey
     * @return

     */
    Pagination<EmcParcelsBean> selectParcelsBeans1(EmcParcelsSelectKey selectKey);

    /**
     * 根据查询条件查询待使用地块(空地块)
     *
     * @param selectKey
     * @return
     */
    Pagination<EmcParcelsBean> selectIdleParcels(EmcParcelsSelectKey selectKey);

    /**
     * 根据拥有人guid查询地块表
     * @param ownerguid
     * @return
     */
    List<EmcParcelsBean> findByOnwerGuid(String ownerguid);

    /**
     * 根据地块编号模糊查询地块表
     * @param parcelsname
     * @return
     */
    List<EmcParcelsBean> findByParcelsNumber(String parcelsname);
}
