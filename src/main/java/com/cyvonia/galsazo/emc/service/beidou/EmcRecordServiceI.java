package com.cyvonia.galsazo.emc.service.beidou;

import com.cyvonia.galsazo.emc.bean.beidou.EmcRecordBean;
import com.cyvonia.galsazo.emc.key.beidou.EmcRecordSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Contract for emission records. The guid identifies a record for find and delete, and writes
 * report success as a boolean. The select key's set fields filter the paged result.
 */
public interface EmcRecordServiceI {

	/**
	 * 通过实体新增排放记录
	 * @param emcRecordBean
	 * @return
	 */
	boolean addRecord(EmcRecordBean emcRecordBean);
	
	/**
	 * 通过唯一标识删除排放记录
	 * @param guid
	 */
	boolean deleteRecordByGuid(String guid);
	
	/**
	 * 通过实体修改排放记录
	 * @param emcRecordBean
	 * @return
	 */
	boolean updateRecord(EmcRecordBean emcRecordBean);
	
	/**
	 * 通过唯一标识查找排放记录
	 * @param guid
	 * @return
	 */
	EmcRecordBean findByGuid(String guid);
	
	/**
	 * 通过筛选条件(实体中存在时筛选)查找排放记录
	 * @param emcRecordSelectKey
	 * @return
	 */
	Pagination<EmcRecordBean> selectRecordBeans(EmcRecordSelectKey emcRecordSelectKey);

}
