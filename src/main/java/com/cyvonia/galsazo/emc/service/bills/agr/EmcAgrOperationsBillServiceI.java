/*
 * Defines the same guid-keyed create, read, update, delete and paged-select set as the advisory
 * bill operations, here over EmcAgrOperationsBillBean and its select key. Each change returns only
 * a boolean, so callers get no message back.
 */
package com.cyvonia.galsazo.emc.service.bills.agr;

import com.cyvonia.galsazo.emc.bean.bills.agr.EmcAgrOperationsBillBean;
import com.cyvonia.galsazo.emc.key.bills.agr.EmcAgrOperationsBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

public interface EmcAgrOperationsBillServiceI {

    /**
     * 新增营销业务联单
     */
    boolean addAgrOperationsBill(EmcAgrOperationsBillBean emcAgrOperationsBillBean);

    /**
     * 因Guid查询数据
     */
    EmcAgrOperationsBillBean findByGuid(String guid);

    /**
     * 更新数据
     */
    boolean updateAgrOperationsBill(EmcAgrOperationsBillBean emcAgrOperationsBillBean);
    /**
     * 因Guid删除数据
     */
    boolean deleteAgrOperationsBillByGuid(String guid);
    /**
     * 根据条件查询列表（分页）
     */
    Pagination<EmcAgrOperationsBillBean> selectAgrOperationsBillBeans(EmcAgrOperationsBillSelectKey selectKey);

    /**
     * Takes a sim string and returns one bean. The later updateAgrOperationsBillDriver has the
     * same signature as updateAgrOperationsBill, so the compiler will not catch a call to the
     * wrong one.
     */
    EmcAgrOperationsBillBean getClientInfo(String sim);


    /**
     * 更新数据
     */
    boolean updateAgrOperationsBillDriver(EmcAgrOperationsBillBean emcAgrOperationsBillBean);
}
