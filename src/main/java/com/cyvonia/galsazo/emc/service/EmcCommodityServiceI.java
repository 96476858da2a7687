package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcCommodityBean;

import java.util.List;

/**
 * 货品管理详细信息.
 *
 */
public interface EmcCommodityServiceI {

    /**
     * 新增
     *
     * @param machinestoolsBean
     */
    void saveEmcCommodity(EmcCommodityBean machinestoolsBean , String companyGuid);

    /**
     * 根据guid删除
     *
     * @param guid
     */
    void deleteEmcCommodityByGuid(String guid);

    /**
     * 根据guid查询
     *
     * @param guid
     * @return
     */
    EmcCommodityBean findByGuid(String guid);


    /**
     * 修改
     *
     * @param machinestoolsBean
     * @return
     */
    int updateEmcCommodity(EmcCommodityBean machinestoolsBean);

    /**
     * 保存描述
     * @param desc
     */
    void saveEmccommodityDesc(String guid, String desc);

    /**
     * 保存参数
     * @param params
     */
    void saveEmcCommodityParams(String guid, String params);

    /**
     * 获取数据总数
     * @param machinestoolsBean
     * @param companyGuid
     * @return
     */
    Long findCount(EmcCommodityBean machinestoolsBean, String companyGuid);

    /**
     * 分页查询
     * @param pageNum
     * @param machinestoolsBean
     * @param companyGuid
     * @return
     */
    List<EmcCommodityBean> query(Integer pageNum, EmcCommodityBean machinestoolsBean, String companyGuid);

    /**
     * 名称模糊查询
     * @param machinestoolsBean
     * @param companyGuid
     * @return
     */
    List<EmcCommodityBean> findNames(EmcCommodityBean machinestoolsBean, String companyGuid);

    /**
     * 查询
     * @param machinestoolsBean
     * @param companyGuid
     * @return
     */
    List<EmcCommodityBean> findByCommodity(EmcCommodityBean machinestoolsBean, String companyGuid);

    /**
     * 查询
     * @param machinestoolsBean
     * @param companyGuid
     * @return
     */
    List<EmcCommodityBean> findByCommodity0(EmcCommodityBean machinestoolsBean, String companyGuid, Integer flag);

    /**
     * @Description: 根据条形码查询货品
     *
     * @Param:
     * @Return:
     */
    EmcCommodityBean getCommodityByCardnumAndCompanyGuid(String cardnum, String companyguid);

    /**
     * Quantity is a double, so fractional amounts can be passed, and the int result is the only
     * outcome the caller gets back. Compare EmcGoodsServiceI.updateGoodsNum, whose third argument
     * is named type.
     */
    int updateEmcCommodityNum(String guid, double number, int i);
}
