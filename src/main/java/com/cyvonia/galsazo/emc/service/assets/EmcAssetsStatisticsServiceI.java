package com.cyvonia.galsazo.emc.service.assets;

import com.cyvonia.galsazo.emc.bean.assets.EmcAssetsStatisticsBean;
import com.cyvonia.galsazo.emc.key.assets.EmcAssetsStatisticsSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Contract for stored asset statistics records, which are managed like any other entity. It has a
 * boolean-returning add, update and guid delete, a guid lookup, and a paged select filtered only
 * by the fields set on its key.
 */
public interface EmcAssetsStatisticsServiceI {

	/**
	 * 通过实体新增资产统计
	 * @param emcAssetsStatisticsBean
	 * @return
	 */
	boolean addAssetsStatistics(EmcAssetsStatisticsBean emcAssetsStatisticsBean);
	
	/**
	 * 通过唯一标识删除资产统计
	 * @param guid
	 */
	boolean deleteAssetsStatisticsByGuid(String guid);
	
	/**
	 * 通过实体修改资产统计
	 * @param emcAssetsStatisticsBean
	 * @return
	 */
	boolean updateAssetsStatistics(EmcAssetsStatisticsBean emcAssetsStatisticsBean);
	
	/**
	 * 通过唯一标识查找资产统计
	 * @param guid
	 * @return
	 */
	EmcAssetsStatisticsBean findByGuid(String guid);
	
	/**
	 * 通过筛选条件(实体中存在时筛选)查找资产统计
	 * @param emcAssetsStatisticsSelectKey
	 * @return
	 */
	Pagination<EmcAssetsStatisticsBean> selectAssetsStatisticsBeans(EmcAssetsStatisticsSelectKey emcAssetsStatisticsSelectKey);

}
