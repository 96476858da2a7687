/*
 * Declares company record operations: save, and find, update and delete by guid, a column-based
 * list query with start, step and total arguments, a count by area code array and index, and
 * lookups of all companies or of one owner.
 */
package com.cyvonia.galsazo.emc.service.CompanyService;

import com.cyvonia.galsazo.emc.bean.CompanyBean.EmcCompanyBean;

import java.util.List;

public interface EmcCompanyServiceI {

    /**
     * 新增
     */
    void saveEmcAutohomeCompany(EmcCompanyBean emcAutohomeCompany);
    /**
     * 查询
     */
    List<EmcCompanyBean> findByStringColumn(String col1, String col2, int start, int step, int total);

    /**
     * 根据guid删除
     */
    void deleteEmcAutohomeCompanyByGuid(String guid);

    /**
     *根据guid修改
     */
    void updateEmcAutohomeCompany(EmcCompanyBean emcAutohomeCompany);

    /**
     *根据guid查找
     * @param guid
     * @return
     */
    EmcCompanyBean findByGuid(String guid);

    /**
     * Overload of the single-argument update that takes a guid as its own argument beside the
     * bean.
     */
    void updateEmcAutohomeCompany(EmcCompanyBean emcAutohomeCompany, String guid);

    /**
     *功能描述:查询所有满足条件的条数
     */
    int CountCompanyByAreaCodeAndIndex(Long[] areaCode, String index);

    /**
     *功能描述:获取所有的机构
     */
    List<EmcCompanyBean> findAll();

    /**
     * 功能描述: 查找所有的机构数量
     */
    int CountCompany();

    /**
     * 功能描述: 查询userguid的机构
     */
    List<EmcCompanyBean> findbyUserGuid(String owner);
}
