/*
 * Declares dealer record operations: save, and find, update and delete by guid, a column-based
 * list with start, step and total arguments, a count and a list filtered by an area code array and
 * an index string, a full list, and a lookup by user guid.
 */
package com.cyvonia.galsazo.emc.service.CompanyService;

import com.cyvonia.galsazo.emc.bean.CompanyBean.EmcDealerBean;

import java.util.List;

public interface EmcDealerServiceI{

    /**
     * 新增经销商
     */
    void saveEmcDealer(EmcDealerBean emcDealer);
    /**
     * 查询经销商
     */
    List<EmcDealerBean> findByStringColumn(String col1, String col2, int start, int step, int total);

    /**
     * 根据guid删除经销商
     */
    void deleteEmcDealerByGuid(String guid);

    /**
     *根据guid修改经销商
     */
    void updateEmcDealer(EmcDealerBean emcDealer);

    /**
     *根据guid查找经销商
     * @param guid
     * @return
     */
    EmcDealerBean findByGuid(String guid);

    /**
     * Update overload that receives a guid separately from the bean.
     */
    void updateEmcDealer(EmcDealerBean emcDealer, String guid);

    /**
     *功能描述:查询所有满足条件的条数
     */
    int CountDealerByAreaCodeAndIndex(Long[] areaCode, String index);

    /**
     *功能描述:获取所有的经销商
     */
    List<EmcDealerBean> findAll();

    /**
     *功能描述: 查询满足条件的结果
     */
    List<EmcDealerBean> findDealerByAreaAndIndex(Long[] areaCode, String index, int start, int step, int total);

    EmcDealerBean findDealerByUserGuid(String userGuid);
}
