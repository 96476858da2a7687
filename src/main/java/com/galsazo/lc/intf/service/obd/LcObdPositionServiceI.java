package com.galsazo.lc.intf.service.obd;

import com.galsazo.lc.intf.bean.LcResult;
import com.galsazo.lc.intf.bean.Pagination;
import com.galsazo.lc.intf.bean.obd.LcObdPositionBean;
import com.galsazo.lc.intf.bean.obd.lcObdStatisticsBean;
import com.galsazo.lc.intf.key.obd.LcObdPositionSelectKey;

import java.util.List;

/**
 * 行车记录仪定位信息记录表
 */
public interface LcObdPositionServiceI {
	
	/**
	 * 保存行车记录仪定位信息
	 * @param obdPositionBean
	 * @return
	 */
	boolean addObdPosition(LcObdPositionBean obdPositionBean);
	
	/**
	 * 更新行车记录仪定位信息
	 * @param obdPositionBean
	 * @return
	 */
	boolean updateObdPosition(LcObdPositionBean obdPositionBean);
	
	/**
	 * 多条件查询行车记录仪定位信息
	 * @param selectKey
	 * @return
	 */
	Pagination<LcObdPositionBean> selectObdPositionBeans(LcObdPositionSelectKey selectKey);
	
	/**
	 * 删除行车记录仪定位信息
	 * @param obdPositionGuid
	 * @return
	 */
	boolean deleteObdPositionByGuid(String obdPositionGuid);
	
	/**
	 * 保存obd定位信息
	 * @param obdPositionBean
	 * @return
	 */
	LcResult saveObdPosition(LcObdPositionBean obdPositionBean);
	
	
	/**
	 * 保存obd定位信息
	 * @param obdPositionBeans
	 * @return
	 */
	LcResult saveObdPosition(LcObdPositionBean[] obdPositionBeans);
	
	/**
	 * 统计用户当日上报主叫数量和终端数量
	 * @param selectKey
	 * @return
	 */
	List<lcObdStatisticsBean> queryObdPositionCountBeans(LcObdPositionSelectKey selectKey);
	
	
	
	/**
	 * 多条件查询个数
	 * @return
	 */
	int queryNum(LcObdPositionSelectKey selectKey);
	
	/**
	 * 批量多条件查询
	 * @return
	 */
	List<LcObdPositionBean> queryObdPositionBeans(LcObdPositionSelectKey selectKey);
	
	
	/**
	 * Single lookup by guid. There are two save paths: addObdPosition returns a boolean, while
	 * saveObdPosition returns an LcResult and has an array overload. queryNum takes the same key
	 * type as queryObdPositionBeans but returns only a count.
	 */
	LcObdPositionBean findByGuid(String guid);
}
