package com.cyvonia.galsazo.emc.service.beidou;

import com.cyvonia.galsazo.emc.bean.beidou.EmcItemBean;
import com.cyvonia.galsazo.emc.key.beidou.EmcItemSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Contract for emission indicators. Writes return a boolean success flag, find and delete use the
 * guid, and the paged select filters only on set key fields.
 */
public interface EmcItemServiceI {

	/**
	 * 通过实体新增排放指标
	 * @param emcItemBean
	 * @return
	 */
	boolean addItem(EmcItemBean emcItemBean);
	
	/**
	 * 通过唯一标识删除排放指标
	 * @param guid
	 */
	boolean deleteItemByGuid(String guid);
	
	/**
	 * 通过实体修改排放指标
	 * @param emcItemBean
	 * @return
	 */
	boolean updateItem(EmcItemBean emcItemBean);
	
	/**
	 * 通过唯一标识查找排放指标
	 * @param guid
	 * @return
	 */
	EmcItemBean findByGuid(String guid);
	
	/**
	 * 通过筛选条件(实体中存在时筛选)查找排放指标
	 * @param emcItemSelectKey
	 * @return
	 */
	Pagination<EmcItemBean> selectItemBeans(EmcItemSelectKey emcItemSelectKey);

}
