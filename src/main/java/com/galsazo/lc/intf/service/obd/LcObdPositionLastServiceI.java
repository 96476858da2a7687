package com.galsazo.lc.intf.service.obd;

import com.galsazo.lc.intf.bean.Pagination;
import com.galsazo.lc.intf.bean.obd.LcObdPositionLastBean;
import com.galsazo.lc.intf.key.obd.LcObdPositionLastSelectKey;

/**
 * 行车记录仪最新GPS定位信息数据表
 */
public interface LcObdPositionLastServiceI {
	
	/**
	 * 添加行车记录仪最新GPS定位信息
	 * @param obdPositionLast
	 * @return
	 */
	boolean addObdPositionLast(LcObdPositionLastBean obdPositionLast);
	
	/**
	 * 更新行车记录仪最新GPS定位信息
	 * @param obdPositionLast
	 * @return
	 */
	boolean updateObdPositionLast(LcObdPositionLastBean obdPositionLast);
	
	/**
	 * 多条件查询行车记录仪最新定位信息
	 * @param selectKey
	 * @return
	 */
	Pagination<LcObdPositionLastBean> selectObdPositionLastBeans(LcObdPositionLastSelectKey selectKey);
	
	/**
	 * 删除行车记录仪最新GPS定位信息
	 * @param obdPositionLastGuid
	 * @return
	 */
	boolean deleteObdPositionLastByGuid(String obdPositionLastGuid);
	
	/**
	 * Single lookup by guid. Add, update and delete report their outcome only as a boolean, while
	 * this returns the bean itself.
	 */
	LcObdPositionLastBean findByGuid(String guid);
}
