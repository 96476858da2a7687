package com.galsazo.lc.intf.service.obd;

import com.galsazo.lc.intf.bean.Pagination;
import com.galsazo.lc.intf.bean.obd.LcObdPositionImageBean;
import com.galsazo.lc.intf.key.obd.LcObdPositionImageSelectKey;

import java.util.List;

/**
 * 行车记录仪图片信息查询服务
 */
public interface LcObdPositionImageServiceI {
	/**
	 * 保存行车记录仪图片定位信息
	 * @param obdPositionImageBean
	 * @return
	 */
	boolean addObdPositionImage(LcObdPositionImageBean obdPositionImageBean);
	
	/**
	 * 保存行车记录仪图片定位信息
	 * @param obdPositionImageBeans
	 * @return
	 */
	boolean addObdPositionImage(LcObdPositionImageBean[] obdPositionImageBeans);
	
	/**
	 * 更新行车记录仪图片定位信息
	 * @param obdPositionImageBean
	 * @return
	 */
	boolean updateObdPositionImage(LcObdPositionImageBean obdPositionImageBean);
	
	/**
	 * 多条件查询行车记录仪图片定位信息
	 * @param selectKey
	 * @return
	 */
	Pagination<LcObdPositionImageBean> selectObdPositionImageBeans(LcObdPositionImageSelectKey selectKey);
	
	/**
	 * 删除行车记录仪图片定位信息
	 * @param obdPositionImageGuid
	 * @return
	 */
	boolean deleteObdPositionImageByGuid(String obdPositionImageGuid);
	
	/**
	 * 通过guid查询图片信息
	 * @param imageGuid
	 * @return
	 */
	LcObdPositionImageBean findByGuid(String imageGuid);
	
	/**
	 * 多条件查询
	 * @return
	 */
	List<LcObdPositionImageBean> queryObdPositionImageBeans(LcObdPositionImageSelectKey selectKey);
}
