package com.cyvonia.galsazo.emc.service.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.fix.EmcAgrRepairBillBean;
import com.cyvonia.galsazo.emc.key.bills.fix.EmcAgrRepairBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Paged query and guid-keyed CRUD for maintenance detail bills, plus a driver status update and a
 * client lookup by name. The lookup returns an EmcAgrRepairBillBean rather than a separate client
 * type. Writes report success as a boolean that callers must check.
 */
public interface EmcAgrRepairBillServiceI {
    /**
    * 分页查询所有数据
    * @param selectKey 分页查询维保明细选项
    * @return 返回分页查询数据的Pagination对象
    */
    Pagination<EmcAgrRepairBillBean> selectAgrRepairBillBeans(
        EmcAgrRepairBillSelectKey selectKey);

    /**
     * 增加一条数据
     * @param emcAgrRepairBillBean 维保明细数据
     * @return 是否成功增加数据，true或false
     */
    boolean addAgrRepairBill(EmcAgrRepairBillBean emcAgrRepairBillBean);

    /**
     * 更新一条数据信息
     * @param emcAgrRepairBillBean 维保明细数据
     * @return 是否成功更新数据信息，true或false
     */
    boolean updateAgrRepairBill(EmcAgrRepairBillBean emcAgrRepairBillBean);

    /**
     * 通过guid删除数据
     * @param guid 要删除数据的guid
     * @return 是否成功删除数据，true或false
     */
    boolean deleteAgrRepairBillByGuid(String guid);

    /**
     * 更新司机状态
     * @param driverStatus 司机状态
     * @return 是否成功更新数据，true或false
     */
    boolean updateAgrRepairBillDriverStatus(String driverStatus);

    /**
     * 查询一条数据
     * @param guid 要查询数据的guid
     * @return 返回维保明细bean
     */
    EmcAgrRepairBillBean findByGuid(String guid);

    /**
     * 查询客户信息
     * @param clientName 客户名称
     * @return 返回维保明细bean
     */
    EmcAgrRepairBillBean getClientInfo(String clientName);
}
