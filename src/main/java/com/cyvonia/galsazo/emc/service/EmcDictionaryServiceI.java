package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;

import java.util.List;

/**
 * 字典表Service
 *
 */
public interface EmcDictionaryServiceI {

    /**
     * 新增
     *
     * @param emcDictionaryBean
     */
     void saveDictionary(EmcDictionaryBean emcDictionaryBean);

    /**
     * 根据guid删除
     *
     * @param guid
     */
     void deleteDictionaryByGuid(String guid);

    /**
     * 根据guid查询
     *
     * @param guid
     * @return
     */
    EmcDictionaryBean findByGuid(String guid);

    /**
     * 修改
     *
     * @param emcDictionaryBean
     */
     void updateDictionary(EmcDictionaryBean emcDictionaryBean);


    /**
     * Mark is a primitive int, so every call must supply one.
     */
    List<EmcDictionaryBean> findByMark(int mark);

    /**
     * Takes no arguments, unlike findByMark, which narrows by mark.
     */
    List<EmcDictionaryBean> findAllType();
}
