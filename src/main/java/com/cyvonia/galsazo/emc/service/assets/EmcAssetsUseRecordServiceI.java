package com.cyvonia.galsazo.emc.service.assets;

import com.cyvonia.galsazo.emc.bean.assets.EmcAssetsUseRecordBean;
import com.cyvonia.galsazo.emc.key.assets.EmcAssetsUseRecordSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Contract for asset use records. Add and update take the whole bean, while delete and find take
 * just the guid. The paged select narrows results only by fields populated on its key.
 */
public interface EmcAssetsUseRecordServiceI {

	/**
	 * 通过实体新增资产使用记录
	 * @param emcAssetsUseRecordBean
	 * @return
	 */
	boolean addAssetsUseRecord(EmcAssetsUseRecordBean emcAssetsUseRecordBean);
	
	/**
	 * 通过唯一标识删除资产使用记录
	 * @param guid
	 */
	boolean deleteAssetsUseRecordByGuid(String guid);
	
	/**
	 * 通过实体修改资产使用记录
	 * @param emcAssetsUseRecordBean
	 * @return
	 */
	boolean updateAssetsUseRecord(EmcAssetsUseRecordBean emcAssetsUseRecordBean);
	
	/**
	 * 通过唯一标识查找资产使用记录
	 * @param guid
	 * @return
	 */
	EmcAssetsUseRecordBean findByGuid(String guid);
	
	/**
	 * 通过筛选条件(实体中存在时筛选)查找使用记录
	 * @param emcAssetsUseRecordSelectKey
	 * @return
	 */
	Pagination<EmcAssetsUseRecordBean> selectAssetsUseRecordBeans(EmcAssetsUseRecordSelectKey emcAssetsUseRecordSelectKey);

}
