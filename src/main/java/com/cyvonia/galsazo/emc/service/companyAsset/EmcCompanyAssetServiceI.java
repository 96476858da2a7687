/*
 * Declares the service contract for asset-share amount records: add, update, delete and single
 * lookup keyed by a guid string, plus a paged query driven by a select key.
 */
package com.cyvonia.galsazo.emc.service.companyAsset;

import com.cyvonia.galsazo.emc.bean.companyAsset.EmcCompanyAssetBean;
import com.cyvonia.galsazo.emc.key.companyAsset.EmcCompanyAssetSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * @Description 资产占比金额表 Service层接口定义
 */
public interface EmcCompanyAssetServiceI {

    boolean addCompanyAsset(EmcCompanyAssetBean bean);

    boolean updateCompanyAsset(EmcCompanyAssetBean bean);

    boolean deleteCompanyAssetByGuid(String guid);

    EmcCompanyAssetBean findByGuid(String guid);

    Pagination<EmcCompanyAssetBean> selectCompanyAssetBeans(EmcCompanyAssetSelectKey emcCompanyAssetSelectKey);

}
