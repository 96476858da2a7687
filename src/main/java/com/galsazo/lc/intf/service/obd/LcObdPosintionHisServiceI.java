/*
 * Declares persistence for historical dashcam GPS records. Add, update and delete by guid each
 * report success as a boolean. Selection takes an LcObdPosintionHisSelectKey and returns a
 * Pagination page instead of a plain list.
 */
package com.galsazo.lc.intf.service.obd;

import com.galsazo.lc.intf.bean.Pagination;
import com.galsazo.lc.intf.bean.obd.LcObdPosintionHisBean;
import com.galsazo.lc.intf.key.obd.LcObdPosintionHisSelectKey;

/**
 * 行车记录仪GPS定位信息历史数据表
 */
public interface LcObdPosintionHisServiceI {
	
	/**
	 * 保存行车记录仪GPS定位历史信息
	 * @param obdPosintionHisBean
	 * @return
	 */
	boolean addObdPosintionHis(LcObdPosintionHisBean obdPosintionHisBean);
	
	/**
	 * 更新行车记录仪GPS定位历史信息
	 * @param obdPosintionHisBean
	 * @return
	 */
	boolean updateObdPosintionHis(LcObdPosintionHisBean obdPosintionHisBean);
	
	/**
	 * 多条件查询行车记录仪GPS定位信息历史数据
	 * @param selectKey
	 * @return
	 */
	Pagination<LcObdPosintionHisBean> selectObdPosintionHisBeans(LcObdPosintionHisSelectKey selectKey);
	
	/**
	 * 删除行车记录仪GPS定位历史信息
	 * @param obdPositionHisGuid
	 * @return
	 */
	boolean deleteObdPosintionHisByGuid(String obdPositionHisGuid);
	
	/**
	 * Fetches one history record by the same guid that deleteObdPosintionHisByGuid accepts.
	 */
	LcObdPosintionHisBean findByGuid(String guid);
	
	
}
