package com.cyvonia.galsazo.emc.service.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.fix.EmcAgrFixProjectBillBean;
import com.cyvonia.galsazo.emc.key.bills.fix.EmcAgrFixProjectBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Paged query and guid-keyed CRUD for bills that move fix projects into and out of stock. Each
 * write returns a boolean, and callers must check it because the signatures declare no checked
 * exception.
 */
public interface EmcAgrFixProjectBillServiceI {
    /**
     * 分页查询所有数据
     * @param selectKey 分页查询维修项目入出库选项
     * @return 返回分页查询数据的Pagination对象
     */
    Pagination<EmcAgrFixProjectBillBean> selectAgrFixProjectBillBeans(
        EmcAgrFixProjectBillSelectKey selectKey);

    /**
     * 增加一条数据
     * @param emcAgrFixProjectBillBean 项目出入库数据
     * @return 是否成功增加数据，true或false
     */
    boolean addAgrFixProjectBill(EmcAgrFixProjectBillBean emcAgrFixProjectBillBean);

    /**
     * 更新一条数据
     * @param emcAgrFixProjectBillBean 项目出入库数据
     * @return 是否成功更新数据，true或false
     */
    boolean updateAgrFixProjectBill(EmcAgrFixProjectBillBean emcAgrFixProjectBillBean);

    /**
     * 通过guid删除数据
     * @param guid 要删除数据的guid
     * @return 是否成功删除数据，true或false
     */
    boolean deleteAgrFixProjectBillByGuid(String guid);

    /**
     * 查询一条数据
     * @param guid 要查询项目出入库数据的guid
     * @return 返回查询项目出入库数据bean
     */
    EmcAgrFixProjectBillBean findByGuid(String guid);
}
