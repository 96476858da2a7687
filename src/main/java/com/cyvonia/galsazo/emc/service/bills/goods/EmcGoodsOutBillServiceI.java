package com.cyvonia.galsazo.emc.service.bills.goods;

import com.cyvonia.galsazo.emc.bean.bills.goods.EmcGoodsOutBillBean;
import com.cyvonia.galsazo.emc.key.bills.goods.EmcGoodsOutBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Paged query and guid-keyed CRUD for goods-out bills, which the comments call sales records. Add,
 * update and delete report success as a boolean, so callers must check the result.
 */
public interface EmcGoodsOutBillServiceI {
    /**
    * 分页查询所有数据
    * @param selectKey 分页查询销售选项
    * @return 返回分页查询数据的Pagination对象
    */
    Pagination<EmcGoodsOutBillBean> selectGoodsOutBillBeans(
        EmcGoodsOutBillSelectKey selectKey);

    /**
     * 通过id修改销售货物信息
     * @param emcGoodsOutBillBean 要修改的销售货物bean
     * @return 是否成功更新货物，true或false
     */
    boolean updateGoodsOutBill(EmcGoodsOutBillBean emcGoodsOutBillBean);

    /**
     * 增加一条销售数据
     * @param emcGoodsOutBillBean 要增加的销售货物bean
     * @return 是否成功增加销售货物信息，true或false
     */
    boolean addGoodsOutBill(EmcGoodsOutBillBean emcGoodsOutBillBean);

    /**
     * 通过guid删除销售数据
     * @param guid 要删除的销售货物guid
     * @return 是否成功删除销售品信息（true或false）
     */
    boolean deleteGoodsOutBillByGuid(String guid);

    /**
     * 通过guid查询一行销售数据
     * @param guid 查询销售货物的guid
     * @return 返回查询的销售货物EmcGoodsOutBillBean
     */
    EmcGoodsOutBillBean findByGuid(String guid);
}
