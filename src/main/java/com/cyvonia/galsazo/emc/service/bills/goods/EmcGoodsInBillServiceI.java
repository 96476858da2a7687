package com.cyvonia.galsazo.emc.service.bills.goods;

import com.cyvonia.galsazo.emc.bean.bills.goods.EmcGoodsInBillBean;
import com.cyvonia.galsazo.emc.key.bills.goods.EmcGoodsInBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Stock-in detail lines. Besides single deletes by guid, deleteByPurchaseBeanGuid removes all
 * lines tied to one purchase bill by that bill's guid. Add, update and delete return a boolean for
 * success.
 */
public interface EmcGoodsInBillServiceI {
    /**
    * 分页查询所有数据
    * @param selectKey 分页查询入库明细选项
    * @return 返回分页查询数据的Pagination对象
    */
    Pagination<EmcGoodsInBillBean> selectGoodsInBillBeans(
        EmcGoodsInBillSelectKey selectKey);

    /**
     * 通过id修改入库明细信息
     * @param emcGoodsInBillBean 要修改的入库明细bean
     * @return 是否成功更新，true或false
     */
    boolean updateGoodsInBill(EmcGoodsInBillBean emcGoodsInBillBean);

    /**
     * 增加一条入库明细数据
     * @param emcGoodsInBillBean 要增加的入库明细bean
     * @return 是否成功增加，true或false
     */
    boolean addGoodsInBill(EmcGoodsInBillBean emcGoodsInBillBean);

    /**
     * 通过guid删除一条入库明细
     * @param guid 要删除的入库明细的guid
     * @return 是否成功删除入库明细数据，true或false
     */
    boolean deleteGoodsInBillByGuid(String guid);

    /**
     * 通过guid查询一行数据
     * @param guid 入库明细数据的guid
     * @return 返回查询的入库明细EmcGoodsInBillBean
     */
    EmcGoodsInBillBean findByGuid(String guid);

    /**
     * 通过购货单guid删除入库明细数据
     * @param purchaseBeanGuid 要删除的购货单guid
     * @return 是否成功删除入库明细数据，true或false
     */
    boolean deleteByPurchaseBeanGuid(String purchaseBeanGuid);
}
