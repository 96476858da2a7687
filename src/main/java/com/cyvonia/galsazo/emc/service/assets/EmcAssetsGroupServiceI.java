package com.cyvonia.galsazo.emc.service.assets;

import com.cyvonia.galsazo.emc.bean.assets.EmcAssetsGroupBean;
import com.cyvonia.galsazo.emc.key.assets.EmcAssetsGroupSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Contract for asset group enterprises. Writes report success as a boolean, find and delete take
 * the guid, and the paged select filters only by fields set on its key.
 */
public interface EmcAssetsGroupServiceI {

	/**
	 * 通过实体新增资产组企业
	 * @param emcAssetsGroupBean
	 * @return
	 */
	boolean addAssetsGroup(EmcAssetsGroupBean emcAssetsGroupBean);
	
	/**
	 * 通过唯一标识删除资产组企业
	 * @param guid
	 */
	boolean deleteAssetsGroupByGuid(String guid);
	
	/**
	 * 通过实体修改资产组企业
	 * @param emcAssetsGroupBean
	 * @return
	 */
	boolean updateAssetsGroup(EmcAssetsGroupBean emcAssetsGroupBean);
	
	/**
	 * 通过唯一标识查找资产组企业
	 * @param guid
	 * @return
	 */
	EmcAssetsGroupBean findByGuid(String guid);
	
	/**
	 * 通过筛选条件(实体中存在时筛选)查找资产组企业
	 * @param emcAssetsGroupSelectKey
	 * @return
	 */
	Pagination<EmcAssetsGroupBean> selectAssetsGroupBeans(EmcAssetsGroupSelectKey emcAssetsGroupSelectKey);

}
