package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcBrandBean;
import com.cyvonia.galsazo.emc.bean.EmcModelBean;
import com.cyvonia.galsazo.emc.key.EmcModelSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

/**
 * 热管动力车型Service
 *
 */
public interface EmcModelServiceI {

    /**
     * 新增
     *
     * @param emcModelBean
     */
    void saveEmcAutohomeModel(EmcModelBean emcModelBean);

    /**
     * 根据guid删除
     *
     * @param guid
     */
    void deleteEmcAutohomeModelByGuid(String guid);

    /**
     * 根据guid查询
     *
     * @param guid
     * @return
     */
    EmcModelBean findByGuid(String guid);

    /**
     * 修改
     *
     * @param emcModelBean
     */
    void updateEmcAutohomeModel(EmcModelBean emcModelBean);

    /**
     * 根据查询条件查询表
     *
     * @param selectKey
     * @return
     */
    Pagination<EmcModelBean> selectByKey(EmcModelSelectKey selectKey);

    /****
     * 根据品牌和车型名取"车型"表（去重了，没有图区分）
     * @param brandguid
     * @param name
     * @return
     */
    List<EmcModelBean> findByBrandAndModelName(String brandguid, String name);

    List<EmcModelBean> findByBrandAndKind(String brand, String kind);

    /**
     * 根据添加人guid查车型
     *
     * @param companyGuid
     * @param i
     * @param pagesize
     * @return
     */
    List<EmcModelBean> fingByAddPerson(String companyGuid, int i, int pagesize);


    /**
     * 根据车型id获取车型以及品牌名
     * @param modelid 车型id
     * @return
     */
    EmcModelBean findBrandAndModelByModelGuid(String modelid);

    /**
     * Returns names only, as Strings, and takes no filter.
     */
    List<String> findAllModelNames();

    /**
     * Despite the find prefix, this answers only whether the model id exists.
     */
    boolean findByModelId(String modelId);

    /**
     * Overloads findByGuid with a brand guid and returns a list rather than a single bean.
     */
    List<EmcModelBean> findByGuid(String guid,String brandGuid);

    /**
     * Returns brand beans, not models, for the given guid.
     */
    List<EmcBrandBean> findBrandBycompanyGuid(String guid);

    int countModel(String companyGuid);
}
