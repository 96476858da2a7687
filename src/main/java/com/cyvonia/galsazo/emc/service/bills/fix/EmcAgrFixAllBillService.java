package com.cyvonia.galsazo.emc.service.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.fix.EmcAgrFixAllBillBean;
import com.cyvonia.galsazo.emc.bean.bills.fix.EmcAgrFixPartsBillBean;
import com.cyvonia.galsazo.emc.bean.bills.fix.EmcAgrFixProjectInBillBean;
import com.cyvonia.galsazo.emc.key.bills.fix.EmcAgrFixAllBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

/**
 * Service for the fix-all bill and its project and parts line lists. saveEmcAgrFixAllBill saves
 * the bill together with both lists in one call, and addAllInBill adds only the lines. Every write
 * returns a boolean for success, so callers have to check it. The client lookup by name returns an
 * EmcAgrFixAllBillBean rather than a separate client type.
 */
public interface EmcAgrFixAllBillService {
    /**
    * 分页查询所有数据
    * @param selectKey 分页查询选项
    * @return 返回分页查询数据的Pagination对象
    */
    Pagination<EmcAgrFixAllBillBean> selectAgrFixAllBillBeans(
        EmcAgrFixAllBillSelectKey selectKey);

    /**
     * 增加一条数据
     * @param emcAgrFixAllBillBean 所有数据类
     * @return 是否成功增加数据，true或false
     */
    boolean addAgrFixAllBill(EmcAgrFixAllBillBean emcAgrFixAllBillBean);

    /**
    * 增加维修项目和维修配件数据
    * @param fixProjectInBillBeans 维修项目数据list
    * @param fixPartsBillBeans 维修配件数据list
    * @return 是否成功，true或false
    */
    boolean addAllInBill(List<EmcAgrFixProjectInBillBean> fixProjectInBillBeans, List<EmcAgrFixPartsBillBean> fixPartsBillBeans);

    /**
     * 更新一条数据
     * @param emcAgrFixAllBillBean 所有数据类
     * @return 是否成功更新数据，true或false
     */
    boolean updateAgrFixAllBill(EmcAgrFixAllBillBean emcAgrFixAllBillBean);
    /**
     * 更新数据状态
     * @param emcAgrFixAllBillBean 所有数据类
     * @return 是否成功更新数据状态，true或false
     */
    boolean updateAgrFixAllBillStatus(EmcAgrFixAllBillBean emcAgrFixAllBillBean);

    /**
     * 通过guid删除数据
     * @param guid 要删除数据的guid
     * @return 是否成功删除数据，true或false
     */
    boolean deleteAgrFixAllBillByGuid(String guid);
    /**
     * 保存维修所有费用数据及关联的维修项目和维修配件数据
     * @param emcAgrFixAllBillBean 保存维修所有费用数据
     * @param fixProjectInBillBeans 保存维修项目list
     * @param fixPartsBillBeans 保存维修配件list
     * @return 是否成功保存
     */
    boolean saveEmcAgrFixAllBill(EmcAgrFixAllBillBean emcAgrFixAllBillBean, List<EmcAgrFixProjectInBillBean> fixProjectInBillBeans, List<EmcAgrFixPartsBillBean> fixPartsBillBeans);
    /**
     * 查询一条数据
     * @param guid 要查询数据的guid
     * @return 返回查询所有费用单的EmcAgrFixAllBillBean
     */
    EmcAgrFixAllBillBean findByGuid(String guid);
    /**
     * 查询客户信息
     * @param clientName 客户名称
     */
    EmcAgrFixAllBillBean getClientInfo(String clientName);
}
