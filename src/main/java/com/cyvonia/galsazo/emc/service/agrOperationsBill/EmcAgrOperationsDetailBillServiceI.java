/*
 * Declares the service contract for the detail lines of farm-machinery operation records, with the
 * same shape as the record service: bean-based add and update, guid-based delete and lookup, and a
 * paged query driven by its own select key.
 */
package com.cyvonia.galsazo.emc.service.agrOperationsBill;

import com.cyvonia.galsazo.emc.bean.agrOperationsBill.EmcAgrOperationsDetailBillBean;
import com.cyvonia.galsazo.emc.key.agrOperationsBill.EmcAgrOperationsDetailBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Add, delete and update report a boolean result, findByGuid returns a single detail bean, and the
 * select-key query returns a Pagination of detail beans.
 */
public interface EmcAgrOperationsDetailBillServiceI {

	/**
	 * 通过实体新增农机作业记录明细
	 * @param emcAgrOperationsDetailBillBean
	 * @return
	 */
	boolean addAgrOperationsDetailBill(EmcAgrOperationsDetailBillBean emcAgrOperationsDetailBillBean);
	
	/**
	 * 通过唯一标识删除农机作业记录明细
	 * @param guid
	 */
	boolean deleteAgrOperationsDetailBillByGuid(String guid);
	
	/**
	 * 通过实体修改农机作业记录明细
	 * @param emcAgrOperationsDetailBillBean
	 * @return
	 */
	boolean updateAgrOperationsDetailBill(EmcAgrOperationsDetailBillBean emcAgrOperationsDetailBillBean);
	
	/**
	 * 通过唯一标识查找农机作业记录明细
	 * @param guid
	 * @return
	 */
	EmcAgrOperationsDetailBillBean findByGuid(String guid);
	
	/**
	 * 通过筛选条件(实体中存在时筛选)查找农机作业记录明细
	 * @param emcAgrOperationsDetailBillSelectKey
	 * @return
	 */
	Pagination<EmcAgrOperationsDetailBillBean> selectAgrOperationsDetailBillBeans(EmcAgrOperationsDetailBillSelectKey emcAgrOperationsDetailBillSelectKey);

}
