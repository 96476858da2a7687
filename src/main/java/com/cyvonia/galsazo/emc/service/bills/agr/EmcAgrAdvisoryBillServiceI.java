/*
 * Declares the operations for one kind of bill record, keyed by a string guid. Create, read and
 * update work on an EmcAgrAdvisoryBillBean, and listing goes through a select key that returns a
 * Pagination page.
 */
package com.cyvonia.galsazo.emc.service.bills.agr;

import com.cyvonia.galsazo.emc.bean.bills.agr.EmcAgrAdvisoryBillBean;
import com.cyvonia.galsazo.emc.key.bills.agr.EmcAgrAdvisoryBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

public interface EmcAgrAdvisoryBillServiceI {

    /**
     * 新增业务咨询单
     */
    boolean addAgrAdvisoryBill(EmcAgrAdvisoryBillBean emcAgrAdvisoryBillBean);

    /**
     * 因Guid查询数据
     */
    EmcAgrAdvisoryBillBean findByGuid(String guid);

    /**
     * 更新数据
     */
    boolean updateAgrAdvisoryBill(EmcAgrAdvisoryBillBean emcAgrAdvisoryBillBean);
    /**
     * 因Guid删除数据
     */
    boolean deleteAgrAdvisoryBillByGuid(String guid);
    /**
     * 根据条件查询列表（分页）
     */
    Pagination<EmcAgrAdvisoryBillBean> selectAgrAdvisoryBillBeans(EmcAgrAdvisoryBillSelectKey selectKey);

    /**
     * Takes a sim string instead of a guid and returns one bean, not a page.
     */
    EmcAgrAdvisoryBillBean getClientInfo(String sim);


}
