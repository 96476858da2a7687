package com.cyvonia.galsazo.emc.service.bills.goods;

import com.cyvonia.galsazo.emc.bean.bills.goods.EmcGoodsInBillBean;
import com.cyvonia.galsazo.emc.bean.bills.goods.EmcGoodsSalesBillBean;
import com.cyvonia.galsazo.emc.key.bills.goods.EmcGoodsSalesBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

/**
 * Sales bill service. saveGoodsSalesBill is the only method here that declares throws Exception,
 * so callers must handle failure as an exception as well as a false result. Its lines use
 * EmcGoodsInBillBean, the same type as purchase lines. Clients can be looked up by SIM number or
 * by name, and both return an EmcGoodsSalesBillBean.
 */
public interface EmcGoodsSalesBillServiceI {
    /**
     * 分页查询所有销售数据
     * @param selectKey 分页查询销售选项
     * @return 返回分页查询数据的Pagination对象
     */
    Pagination<EmcGoodsSalesBillBean> selectGoodsSalesBillBeans(
        EmcGoodsSalesBillSelectKey selectKey);

    /**
     * 通过id修改销售货物信息
     * @param emcGoodsSalesBillBean 要修改的销售货物bean
     * @return 是否成功更新货物，true或false
     */
    boolean updateGoodsSalesBill(EmcGoodsSalesBillBean emcGoodsSalesBillBean);

    /**
     * 增加一条销售数据
     * @param emcGoodsSalesBillBean 要增加的销售货物bean
     * @return 是否成功增加销售货物信息，true或false
     */
    boolean addGoodsSalesBill(EmcGoodsSalesBillBean emcGoodsSalesBillBean);

    /**
     * 通过guid删除销售数据
     * @param guid 要删除的销售货物guid
     * @return 是否成功删除销售品信息（true或false）
     */
    boolean deleteGoodsSalesBillByGuid(String guid);

    /**
     * 通过guid查询一行销售数据
     * @param guid 要查询销售货物的guid
     * @return EmcGoodsSalesBillBean
     */
    EmcGoodsSalesBillBean findByGuid(String guid);

    /**
     * 通过sim查询客户信息
     * @param sim 要查询客户的sim编号
     * @return EmcGoodsSalesBillBean
     */
    EmcGoodsSalesBillBean checkClientBySim(String sim);

    /**
     * 保存销售单及关联的明细数据
     * @param emcGoodsSalesBillBean 保存销售单信息
     * @param emcGoodsInBillBeans 保存明细list
     * @return 是否成功保存
     */
    boolean saveGoodsSalesBill(
        EmcGoodsSalesBillBean emcGoodsSalesBillBean,
        List<EmcGoodsInBillBean> emcGoodsInBillBeans)
        throws Exception;

    /**
     * 查询客户信息
     * @param clientName 客户名称
     * @return 返回查询的EmcGoodsSalesBillBean
     */
    EmcGoodsSalesBillBean getClientInfo(String clientName);
}
