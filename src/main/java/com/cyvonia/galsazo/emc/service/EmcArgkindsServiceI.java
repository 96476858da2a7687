/*
 * Service contract for EmcArgkindsBean records. It can save, delete, find and update records by
 * guid, and it also offers lookups keyed by codes and a query by example bean.
 */
package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcArgkindsBean;

import java.util.List;

/**
 * 热管动力类品类Service
 *
 */
public interface EmcArgkindsServiceI
{

    /**
     * 新增
     *
     * @param emcAutohomeArgkindsBean
     */
    void saveEmcAutohomeArgkinds(EmcArgkindsBean emcAutohomeArgkindsBean);

    /**
     * 根据guid删除
     *
     * @param guid
     */
    void deleteEmcAutohomeArgkindsByGuid(String guid);

    /**
     * 根据guid查询
     *
     * @param guid
     * @return
     */
    EmcArgkindsBean findByGuid(String guid);

    /**
     * 修改
     *
     * @param EmcAutohomeArgkindsBean
     */
    void updateEmcAutohomeArgkinds(EmcArgkindsBean EmcAutohomeArgkindsBean);

    /**
     * The parent code is passed as a String here, while getListIncChild takes its pcode as an int,
     * so callers must convert between the two forms.
     */
    String getArgkindCodeByPcode(String code);


    /**
     * The bean acts as the filter; which of its fields are matched is left to the implementation.
     */
    List<EmcArgkindsBean> query(EmcArgkindsBean emcArgkindsBean);

    public List<EmcArgkindsBean> getListIncChild(int pcode);
}
