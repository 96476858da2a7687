/*
 * Declares the service contract for vehicle brand authorization records: guid-keyed add, update,
 * delete and lookup, a paged query built from a select key, and a lookup by company authorization
 * guid.
 */
package com.cyvonia.galsazo.emc.service.companyAuthorize;

import com.cyvonia.galsazo.emc.bean.companyAuthorize.EmcCompanyBrandAuthorizeBean;
import com.cyvonia.galsazo.emc.key.companyAuthorize.EmcCompanyBrandAuthorizeSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

/**
 * @Description 车辆品牌授权表 Service层接口定义
 */
public interface EmcCompanyBrandAuthorizeServiceI {

    boolean addCompanyBrandAuthorize(EmcCompanyBrandAuthorizeBean bean);

    boolean updateCompanyBrandAuthorize(EmcCompanyBrandAuthorizeBean bean);

    boolean deleteCompanyBrandAuthorizeByGuid(String guid);

    EmcCompanyBrandAuthorizeBean findByGuid(String guid);

    Pagination<EmcCompanyBrandAuthorizeBean> selectCompanyBrandAuthorizeBeans(EmcCompanyBrandAuthorizeSelectKey emcCompanyBrandAuthorizeSelectKey);

    /**
     * Unlike the paged query, this returns a plain unpaged list keyed by the company authorization
     * guid.
     */
    List<EmcCompanyBrandAuthorizeBean> findByCompanyAuthorizeGuid(String companyAuthorizeGuid);
}
