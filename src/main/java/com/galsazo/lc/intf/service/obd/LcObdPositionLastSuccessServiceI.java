/*
 * Declares the service for the latest successful dashcam position reports. Add, update and delete
 * return boolean success, and general selection is paginated. Several queries take an
 * LcObdPositionLastSuccessDistributionSelectKey to fetch today's records, a single record, or a
 * single LcObdPositionLastSuccessDistributionBean.
 */
package com.galsazo.lc.intf.service.obd;

import com.galsazo.lc.intf.bean.Pagination;
import com.galsazo.lc.intf.bean.obd.LcObdPositionLastSuccessBean;
import com.galsazo.lc.intf.bean.obd.LcObdPositionLastSuccessDistributionBean;
import com.galsazo.lc.intf.key.obd.LcObdPositionLastSuccessDistributionSelectKey;
import com.galsazo.lc.intf.key.obd.LcObdPositionLastSuccessKey;
import com.galsazo.lc.intf.key.obd.LcObdPositionLastSuccessSelectKey;

import java.util.List;

/**
 * 行车记录仪最新终端定位上报信息统计表
 */
public interface LcObdPositionLastSuccessServiceI {
	/**
	 * 保存行车记录仪最新终端定位上报信息统计
	 * @param obdPositionLastSuccess
	 * @return
	 */
	boolean addObdPositionLastSuccess(LcObdPositionLastSuccessBean obdPositionLastSuccess);
	
	/**
	 * 更新行车记录仪最新终端定位上报信息统计
	 * @param obdPositionLastSuccess
	 * @return
	 */
	boolean updateObdPositionLastSuccess(LcObdPositionLastSuccessBean obdPositionLastSuccess);
	
	/**
	 * 多条件查询行车记录仪最新终端定位上报信息统计
	 * @param selectKey
	 * @return
	 */
	Pagination<LcObdPositionLastSuccessBean> selectObdPositionLastSuccessBeans(LcObdPositionLastSuccessSelectKey selectKey);
	
	/**
	 * 删除行车记录仪最新终端定位上报信息统计
	 * @param obdPositionLastSuccessGuid
	 * @return
	 */
	boolean deleteObdPositionLastSuccessByGuid(String obdPositionLastSuccessGuid);
	
	/**
	 * 查询终端当天上报数量
	 * @param key
	 * @return
	 */
	List<LcObdPositionLastSuccessBean> queryByTodayDatas(LcObdPositionLastSuccessDistributionSelectKey key);
	
	/**
	 * Fetches one record by guid, the key that deleteObdPositionLastSuccessByGuid also takes.
	 */
	LcObdPositionLastSuccessBean findByGuid(String guid);
	
	/**
	 * Returns a single record rather than a list, selected through the distribution select key.
	 */
	LcObdPositionLastSuccessBean findByTerminalNumberAndID(LcObdPositionLastSuccessDistributionSelectKey key);
	
	/**
	 * Returns one LcObdPositionLastSuccessDistributionBean for the key rather than a list or page.
	 */
	LcObdPositionLastSuccessDistributionBean selctCountByAreaCodeAndTerminalImsis(LcObdPositionLastSuccessDistributionSelectKey key);
	
	/**
	 * Like the method above, this yields a single distribution bean, unlike the paginated
	 * selectObdPositionLastSuccessBeans.
	 */
	LcObdPositionLastSuccessDistributionBean selectObdPositionLastSuccessDistributionBeans(LcObdPositionLastSuccessDistributionSelectKey key);
	
	/**
	 * Unpaginated list query driven by LcObdPositionLastSuccessKey, a key type distinct from the
	 * select and distribution keys above.
	 */
	List<LcObdPositionLastSuccessBean> queryByKey(LcObdPositionLastSuccessKey key);
}
