package com.cyvonia.galsazo.emc.service.bills;

import com.cyvonia.galsazo.emc.bean.bills.EmcRepairBillBean;
import com.cyvonia.galsazo.emc.key.bills.EmcRepairBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Contract for repair bills. Writes report success as a boolean, and the guid is the key for find
 * and delete. The paged select filters only by fields set on its key.
 */
public interface EmcRepairBillServiceI {

	/**
	 * 通过实体新增维修单
	 * @param emcRepairBillBean
	 * @return
	 */
	boolean addRepairBill(EmcRepairBillBean emcRepairBillBean);
	
	/**
	 * 通过唯一标识删除维修单
	 * @param guid
	 */
	boolean deleteRepairBillByGuid(String guid);
	
	/**
	 * 通过实体修改维修单
	 * @param emcRepairBillBean
	 * @return
	 */
	boolean updateRepairBill(EmcRepairBillBean emcRepairBillBean);
	
	/**
	 * 通过唯一标识查找维修单
	 * @param guid
	 * @return
	 */
	EmcRepairBillBean findByGuid(String guid);
	
	/**
	 * 通过筛选条件(实体中存在时筛选)查找维修单
	 * @param emcRepairBillSelectKey
	 * @return
	 */
	Pagination<EmcRepairBillBean> selectRepairBillBeans(EmcRepairBillSelectKey emcRepairBillSelectKey);

}
