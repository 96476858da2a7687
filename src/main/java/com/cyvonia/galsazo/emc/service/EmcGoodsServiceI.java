package com.cyvonia.galsazo.emc.service;

import com.cyvonia.galsazo.emc.bean.EmcGoodsBean;

import java.util.List;

/**
 * 货品管理详细信息.
 *
 */
public interface EmcGoodsServiceI {

    /**
     * 新增
     *
     * @param machinestoolsBean
     */
    void saveEmcGoods(EmcGoodsBean machinestoolsBean , String companyGuid);

    /**
     * 根据guid删除
     *
     * @param guid
     */
    void deleteEmcGoodsByGuid(String guid);

    /**
     * 根据guid查询
     *
     * @param guid
     * @return
     */
    EmcGoodsBean findByGuid(String guid);


    /**
     * 修改
     *
     * @param machinestoolsBean
     */
    void updateEmcGoods(EmcGoodsBean machinestoolsBean);


    /**
     * 获取数据总数
     * @param machinestoolsBean
     * @param companyGuid
     * @return
     */
    Long findCount(EmcGoodsBean machinestoolsBean, String companyGuid);

    /**
     * 分页查询
     * @param pageNum
     * @param machinestoolsBean
     * @param companyGuid
     * @return
     */
    List<EmcGoodsBean> query(Integer pageNum, EmcGoodsBean machinestoolsBean, String companyGuid);

    /**
     * @Description: 根据条形码查询货品
     *
     * @Param:
     * @Return:
     */
    EmcGoodsBean getGoodsByCardnumAndCompanyGuid(String cardnum, String companyguid);

    /**
     * Num is a double, so fractional quantities can be passed; the int result is the only outcome
     * returned, as in EmcCommodityServiceI.updateEmcCommodityNum.
     */
    int updateGoodsNum(String guid, double Num, int type);
}
