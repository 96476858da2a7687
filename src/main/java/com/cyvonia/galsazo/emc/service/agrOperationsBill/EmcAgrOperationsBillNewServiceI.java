/*
 * Declares the service contract for farm-machinery operation records: add and update take a whole
 * bean, delete and lookup take a guid string, and a select key drives a filtered, paged query.
 */
package com.cyvonia.galsazo.emc.service.agrOperationsBill;

import com.cyvonia.galsazo.emc.bean.agrOperationsBill.EmcAgrOperationsBillNewBean;
import com.cyvonia.galsazo.emc.key.agrOperationsBill.EmcAgrOperationsBillNewSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Each write operation returns a boolean outcome rather than the stored bean, while the guid
 * lookup returns one bean and the filtered query wraps its matches in a Pagination.
 */
public interface EmcAgrOperationsBillNewServiceI {

	/**
	 * 通过实体新增农机作业记录
	 * @param emcAgrOperationsBillNewBean
	 * @return
	 */
	boolean addAgrOperationsBillNew(EmcAgrOperationsBillNewBean emcAgrOperationsBillNewBean);
	
	/**
	 * 通过唯一标识删除农机作业记录
	 * @param guid
	 */
	boolean deleteAgrOperationsBillNewByGuid(String guid);
	
	/**
	 * 通过实体修改农机作业记录
	 * @param emcAgrOperationsBillNewBean
	 * @return
	 */
	boolean updateAgrOperationsBillNew(EmcAgrOperationsBillNewBean emcAgrOperationsBillNewBean);
	
	/**
	 * 通过唯一标识查找农机作业记录
	 * @param guid
	 * @return
	 */
	EmcAgrOperationsBillNewBean findByGuid(String guid);
	
	/**
	 * 通过筛选条件(实体中存在时筛选)查找农机作业记录
	 * @param selectKey
	 * @return
	 */
	Pagination<EmcAgrOperationsBillNewBean> selectAgrOperationsBillNewBeans(EmcAgrOperationsBillNewSelectKey selectKey);

}
