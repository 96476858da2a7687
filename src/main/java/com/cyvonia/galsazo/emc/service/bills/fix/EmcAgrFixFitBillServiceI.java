package com.cyvonia.galsazo.emc.service.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.fix.EmcAgrFixFitBillBean;
import com.cyvonia.galsazo.emc.key.bills.fix.EmcAgrFixFitBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Paged query and guid-keyed CRUD for bills that move fix parts into and out of stock. Writes
 * return a boolean, and callers must check it for failure.
 */
public interface EmcAgrFixFitBillServiceI {
    /**
    *分页查询所有数据
    *@param selectKey 分页查询维修配件出入库选项
    *@return 返回分页查询数据的Pagination对象
    */
    Pagination<EmcAgrFixFitBillBean> selectAgrFixFitBillBeans(
        EmcAgrFixFitBillSelectKey selectKey);

    /**
     * 增加一条数据
     * @param emcAgrFixFitBillBean 配件出入库数据
     * @return 是否成功增加数据，true或false
     */
    boolean addAgrFixFitBill(EmcAgrFixFitBillBean emcAgrFixFitBillBean);

    /**
     * 更新一条数据
     * @param emcAgrFixFitBillBean 配件出入库数据
     * @return 是否成功更新数据，true或false
     */
    boolean updateAgrFixFitBill(EmcAgrFixFitBillBean emcAgrFixFitBillBean);

    /**
     * 通过guid删除数据
     * @param guid 要删除数据的guid
     * @return 是否成功删除数据，true或false
     */
    boolean deleteAgrFixFitBillByGuid(String guid);

    /**
     * 查询一条数据
     * @param guid 要查询数据的guid
     * @return 返回查询配件出入库bean
     */
    EmcAgrFixFitBillBean findByGuid(String guid);
}
