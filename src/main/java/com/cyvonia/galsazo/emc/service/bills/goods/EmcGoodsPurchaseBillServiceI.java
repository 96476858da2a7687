package com.cyvonia.galsazo.emc.service.bills.goods;

import com.cyvonia.galsazo.emc.bean.bills.goods.EmcGoodsInBillBean;
import com.cyvonia.galsazo.emc.bean.bills.goods.EmcGoodsPurchaseBillBean;
import com.cyvonia.galsazo.emc.key.bills.goods.EmcGoodsPurchaseBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

/**
 * Purchase bill header service. saveGoodsPurchaseBill stores the header together with its
 * EmcGoodsInBillBean lines in one call. getPurchaseBeanWithInBillBeansByGuid returns the header
 * with those lines, while findByGuid returns only the single purchase row. Writes report success
 * as a boolean.
 */
public interface EmcGoodsPurchaseBillServiceI {
    /**
    * 分页查询所有数据
    * @param selectKey 分页查询采购订单选项
    * @return 返回分页查询数据的Pagination对象
    */
    Pagination<EmcGoodsPurchaseBillBean> selectGoodsPurchaseBillBeans(
        EmcGoodsPurchaseBillSelectKey selectKey);

    /**
     * 通过id修改采购货物信息
     * @param emcGoodsPurchaseBillBean 要修改的采购货物bean
     * @return 是否成功更新货物，true或false
     */
    boolean updateGoodsPurchaseBill(
        EmcGoodsPurchaseBillBean emcGoodsPurchaseBillBean);

    /**
     * 增加一条采购数据
     * @param emcGoodsPurchaseBillBean 要增加的采购货物bean
     * @return 是否成功增加采购货物信息，true或false
     */
    boolean addGoodsPurchaseBill(
        EmcGoodsPurchaseBillBean emcGoodsPurchaseBillBean);

    /**
     * 通过guid删除采购数据
     * @param guid 要删除的采购货物guid
     * @return 是否成功删除采购品信息（true或false）
     */
    boolean deleteGoodsPurchaseBillByGuid(String guid);

    /**
     * 保存采购订单及关联项目明细数据
     * @param emcGoodsPurchaseBillBean 要保存的采购订单bean
     * @param emcGoodsInBillBeans 要保存的采购订单项目
     * @return 是否成功保存
     */
    boolean saveGoodsPurchaseBill(
        EmcGoodsPurchaseBillBean emcGoodsPurchaseBillBean,
        List<EmcGoodsInBillBean> emcGoodsInBillBeans);

    /**
     * 通过guid查询一行采购数据
     * @param guid 要查询购货单的guid
     * @return 返回查询的购货单EmcGoodsPurchaseBillBean
     */
    EmcGoodsPurchaseBillBean findByGuid(String guid);

    /**
     * 通过guid查询采购数据和相关的多条项目数据
     * @param guid 要查询的采购订单guid
     * @return 返回查询的采购订单bean和多条项目数据
     */
    EmcGoodsPurchaseBillBean getPurchaseBeanWithInBillBeansByGuid(String guid);
}
