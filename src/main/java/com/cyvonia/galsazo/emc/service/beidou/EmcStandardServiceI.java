package com.cyvonia.galsazo.emc.service.beidou;

import com.cyvonia.galsazo.emc.bean.beidou.EmcStandardBean;
import com.cyvonia.galsazo.emc.key.beidou.EmcStandardSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Contract for emission standards. Add and update take the full bean and return whether they
 * succeeded, and find and delete use the guid. The paged select filters only by populated key
 * fields.
 */
public interface EmcStandardServiceI {

	/**
	 * 通过实体新增排放标准
	 * @param emcStandardBean
	 * @return
	 */
	boolean addStandard(EmcStandardBean emcStandardBean);
	
	/**
	 * 通过唯一标识删除排放标准
	 * @param guid
	 */
	boolean deleteStandardByGuid(String guid);
	
	/**
	 * 通过实体修改排放标准
	 * @param emcStandardBean
	 * @return
	 */
	boolean updateStandard(EmcStandardBean emcStandardBean);
	
	/**
	 * 通过唯一标识查找排放标准
	 * @param guid
	 * @return
	 */
	EmcStandardBean findByGuid(String guid);
	
	/**
	 * 通过筛选条件(实体中存在时筛选)查找排放标准
	 * @param emcStandardSelectKey
	 * @return
	 */
	Pagination<EmcStandardBean> selectStandardBeans(EmcStandardSelectKey emcStandardSelectKey);

}
