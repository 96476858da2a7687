package com.cyvonia.galsazo.emc.service.assets;

import com.cyvonia.galsazo.emc.bean.assets.EmcAssetsSourceBean;
import com.cyvonia.galsazo.emc.key.assets.EmcAssetsSourceSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Contract for asset sources. The guid is the only lookup and delete key. Any other filtering goes
 * through the select key, whose unset fields add no condition to the paged result.
 */
public interface EmcAssetsSourceServiceI {

	/**
	 * 通过实体新增资产来源
	 * @param emcAssetsSourceBean
	 * @return
	 */
	boolean addAssetsSource(EmcAssetsSourceBean emcAssetsSourceBean);
	
	/**
	 * 通过唯一标识删除资产来源
	 * @param guid
	 */
	boolean deleteAssetsSourceByGuid(String guid);
	
	/**
	 * 通过实体修改资产来源
	 * @param emcAssetsSourceBean
	 * @return
	 */
	boolean updateAssetsSource(EmcAssetsSourceBean emcAssetsSourceBean);
	
	/**
	 * 通过唯一标识查找资产来源
	 * @param guid
	 * @return
	 */
	EmcAssetsSourceBean findByGuid(String guid);
	
	/**
	 * 通过筛选条件(实体中存在时筛选)查找资产来源
	 * @param emcAssetsSourceSelectKey
	 * @return
	 */
	Pagination<EmcAssetsSourceBean> selectAssetsSourceBeans(EmcAssetsSourceSelectKey emcAssetsSourceSelectKey);

}
