package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcMachinestoolsBean;

import java.util.List;

/**
 * 货品管理详细信息.
 *
 */
public interface EmcMachinestoolsServiceI {

    /**
     * 新增
     *
     * @param machinestoolsBean
     */
    void saveEmcMachinestools(EmcMachinestoolsBean machinestoolsBean , String companyGuid);

    /**
     * 根据guid删除
     *
     * @param guid
     */
    void deleteEmcMachinestoolsByGuid(String guid);

    /**
     * 根据guid查询
     *
     * @param guid
     * @return
     */
    EmcMachinestoolsBean findByGuid(String guid);


    /**
     * 修改
     *
     * @param machinestoolsBean
     */
    void updateEmcMachinestools(EmcMachinestoolsBean machinestoolsBean , String companyguid);


    /**
     * 获取数据总数
     * @param machinestoolsBean
     * @param companyGuid
     * @return
     */
    Long findCount(EmcMachinestoolsBean machinestoolsBean, String companyGuid);

    /**
     * 分页查询
     * @param pageNum
     * @param machinestoolsBean
     * @param companyGuid
     * @return
     */
    List<EmcMachinestoolsBean> query(Integer pageNum, EmcMachinestoolsBean machinestoolsBean, String companyGuid);


}
