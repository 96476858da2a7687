/*
 * Declares repair point operations: save, and find, update and delete by guid, column and
 * area/index list queries with start, step and total arguments, a matching count, a full list, a
 * lookup by user guid, and a paged search driven by a fix-address select key.
 */
package com.cyvonia.galsazo.emc.service.CompanyService;

import com.cyvonia.galsazo.emc.bean.CompanyBean.EmcRepairBean;
import com.cyvonia.galsazo.emc.key.bills.fix.EmcAgrFixAddressSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

public interface EmcRepairServiceI{

    /**
     * 新增
     */
    void saveEmcRepair(EmcRepairBean emcRepair);
    /**
     * 查询
     */
    List<EmcRepairBean> findByStringColumn(String col1, String col2, int start, int step, int total);

    /**
     * 根据guid删除
     */
    void deleteEmcRepairByGuid(String guid);

    /**
     *根据guid修改
     */
    void updateEmcRepair(EmcRepairBean emcRepair);

    /**
     *根据guid查找
     * @param guid
     * @return
     */
    EmcRepairBean findByGuid(String guid);

    /**
     * Update overload with a guid passed beside the bean.
     */
    void updateEmcRepair(EmcRepairBean emcRepair, String guid);

    /**
     *功能描述:查询所有满足条件的条数
     */
    int CountRepairByAreaCodeAndIndex(Long[] areaCode, String index);

    /**
     *功能描述:获取所有的维修点
     */
    List<EmcRepairBean> findAll();

    /**
     *功能描述: 查询满足条件的结果
     */
    List<EmcRepairBean> findRepairByAreaAndIndex(Long[] areaCode, String index, int start, int step, int total);

    EmcRepairBean findRepairByUserGuid(String userGuid);

    /**
     * Takes no start, step or total arguments; the select key is the only input, and the result is
     * a Pagination rather than a List.
     */
    Pagination<EmcRepairBean> selectEmcRepairBeanBeans(EmcAgrFixAddressSelectKey select);
}
