/*
 * Declares the service contract for materials records of farm-machinery operations: whole beans go
 * in for add and update, a guid string selects the row to delete or fetch, and a dedicated select
 * key filters a paged listing.
 */
package com.cyvonia.galsazo.emc.service.agrOperationsBill;

import com.cyvonia.galsazo.emc.bean.agrOperationsBill.EmcAgrOperationsMaterialsBillBean;
import com.cyvonia.galsazo.emc.key.agrOperationsBill.EmcAgrOperationsMaterialsBillSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * The three writes return booleans rather than beans, so a caller that needs the stored state
 * after a change has to fetch it again through findByGuid or the paged query.
 */
public interface EmcAgrOperationsMaterialsBillServiceI {

	/**
	 * 通过实体新增农机作业物资记录
	 * @param emcAgrOperationsMaterialsBillBean
	 * @return
	 */
	boolean addAgrOperationsMaterialsBill(EmcAgrOperationsMaterialsBillBean emcAgrOperationsMaterialsBillBean);
	
	/**
	 * 通过唯一标识删除农机作业物资记录
	 * @param guid
	 */
	boolean deleteAgrOperationsMaterialsBillByGuid(String guid);
	
	/**
	 * 通过实体修改农机作业物资记录
	 * @param emcAgrOperationsMaterialsBillBean
	 * @return
	 */
	boolean updateAgrOperationsMaterialsBill(EmcAgrOperationsMaterialsBillBean emcAgrOperationsMaterialsBillBean);
	
	/**
	 * 通过唯一标识查找农机作业物资记录
	 * @param guid
	 * @return
	 */
	EmcAgrOperationsMaterialsBillBean findByGuid(String guid);
	
	/**
	 * 通过筛选条件(实体中存在时筛选)查找农机作业物资记录
	 * @param emcAgrOperationsMaterialsBillSelectKey
	 * @return
	 */
	Pagination<EmcAgrOperationsMaterialsBillBean> selectAgrOperationsMaterialsBillBeans(EmcAgrOperationsMaterialsBillSelectKey emcAgrOperationsMaterialsBillSelectKey);

}
