package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcImgBean;

import java.util.List;

/**
 *  imgService
 *
 */
public interface EmcImgServiceI
{

    /**
     * 新增
     *
     * @param emcAutohomeImgBean
     */
    void saveEmcAutohomeImg(EmcImgBean emcAutohomeImgBean);

    /**
     * 根据guid删除
     *
     * @param guid
     */
    void deleteEmcAutohomeImgByGuid(String guid);

    /**
     * 根据guid查询
     *
     * @param guid
     * @return
     */
    EmcImgBean findByGuid(String guid);

    /**
     * 修改
     *
     * @param emcAutohomeImgBean
     */
    void updateEmcAutohomeImg(EmcImgBean emcAutohomeImgBean);


    /**
     * 根据主表编号和主表关联值查询连表
     * @param master
     * @param column
     * @param value
     * @return
     */
    List<EmcImgBean> findByColumnStringValue(String master, String column, String value);

    /**
     * 根据主表编号查询连表
     * @param master
     * @return
     */
    List<EmcImgBean> findByImgMaster(String master);

    /**
     * 根据主表编号和主表主键查询连表
     * @param master
     * @param masterValue
     * @return
     */
    List<EmcImgBean> findByImgMasterAndImgMasterValue(String master, String masterValue);

    /**
     * 删除文件
     * @param imgpath
     */
    void deleteByPath(String imgpath);

    /**
     * 根据主表编号和主表guid删除连表和文件
     * @param master
     * @param guid
     */
    void deleteByMaster(String master, String guid);
}
