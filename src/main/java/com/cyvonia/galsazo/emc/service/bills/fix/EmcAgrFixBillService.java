package com.cyvonia.galsazo.emc.service.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.fix.EmcAgrFixAllBillBean;
import com.cyvonia.galsazo.emc.bean.bills.fix.EmcAgrFixBillBean;
import com.cyvonia.galsazo.emc.bean.bills.fix.EmcAgrFixProjectInBillBean;
import com.cyvonia.galsazo.emc.key.bills.fix.EmcAgrFixBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

/**
 * Service for single fix bills, keyed by a guid passed as fucGuid. Its saveEmcAgrFixAllBill takes
 * an EmcAgrFixAllBillBean and project lines but no parts list, unlike the method of the same name
 * on EmcAgrFixAllBillService. Writes report success as a boolean.
 */
public interface EmcAgrFixBillService {
    /**
    * 分页查询所有数据
    * @param selectKey 分页查询选项
    * @return 返回分页查询数据的Pagination对象
    */
    Pagination<EmcAgrFixBillBean> selectAgrFixBillBeans(
        EmcAgrFixBillSelectKey selectKey);

    /**
     * 更新一行数据
     * @param emcAgrFixBillBean 数据bean
     * @return 是否更新成功
     */
    boolean updateAgrFixBill(EmcAgrFixBillBean emcAgrFixBillBean);

    /**
     * 增加一行数据
     * @param emcAgrFixBillBean 数据bean
     * @return 是否成功增加数据
     */
    boolean addAgrFixBill(EmcAgrFixBillBean emcAgrFixBillBean);

    /**
     * 删除一行数据
     * @param fucGuid 所要删除数据的guid
     * @return 是否删除成功
     */
    boolean deleteAgrFixBillByGuid(String fucGuid);

    /**
     * 查询一条数据
     * @param fucGuid 所要查询数据的guid
     * @return 返回EmcAgrFixBillBean
     */
    EmcAgrFixBillBean findByGuid(String fucGuid);

    /**
     * 查询客户信息
     * @param clientName 客户名称
     */
    EmcAgrFixBillBean getClientInfo(String clientName);
    /**
     * 保存维修所有费用数据及关联的维修项目数据
     * @param emcAgrFixAllBillBean 保存维修所有费用数据
     * @param fixProjectInBillBeans 保存维修项目list
     * @return 是否成功保存
     */
    boolean saveEmcAgrFixAllBill(EmcAgrFixAllBillBean emcAgrFixAllBillBean, List<EmcAgrFixProjectInBillBean> fixProjectInBillBeans);
}
