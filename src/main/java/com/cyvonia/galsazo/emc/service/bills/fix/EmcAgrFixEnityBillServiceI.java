package com.cyvonia.galsazo.emc.service.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.fix.EmcAgrFixEnityBillBean;
import com.cyvonia.galsazo.emc.key.bills.fix.EmcAgrFixEnityBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Paged query and guid-keyed CRUD for EmcAgrFixEnityBillBean. Add, update and delete report
 * success as a boolean, so callers must check the result.
 */
public interface EmcAgrFixEnityBillServiceI {
    /**
    * 分页查询所有数据
    * @param selectKey 分页查询选项
    * @return 返回分页查询数据的Pagination对象
    */
    Pagination<EmcAgrFixEnityBillBean> selectAgrFixEnityBillBeans(
        EmcAgrFixEnityBillSelectKey selectKey);

    /**
     * 增加一条数据
     * @param emcAgrFixEnityBillBean 实体类数据
     * @return 是否成功增加数据，true或false
     */
    boolean addAgrFixEnityBill(EmcAgrFixEnityBillBean emcAgrFixEnityBillBean);

    /**
     * 更新一条数据
     * @param emcAgrFixEnityBillBean 实体类数据
     * @return 是否成功更新数据，true或false
     */
    boolean updateAgrFixEnityBill(EmcAgrFixEnityBillBean emcAgrFixEnityBillBean);

    /**
     * 通过guid删除数据
     * @param guid 要删除数据的guid
     * @return 是否成功删除数据，true或false
     */
    boolean deleteAgrFixEnityBillByGuid(String guid);

    /**
     * 查询一条数据
     * @param guid 要查询数据的guid
     * @return 返回查询的EmcAgrFixEnityBillBean
     */
    EmcAgrFixEnityBillBean findByGuid(String guid);
}
