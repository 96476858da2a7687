package com.galsazo.lc.intf.service;

import com.galsazo.lc.intf.bean.LcPositionLastBean;
import com.galsazo.lc.intf.bean.Pagination;
import com.galsazo.lc.intf.key.positionLastSelectKey;

/**
 * 最新位置信息表的信息
 * 
 *
 */
public interface LcPositionLastServiceI {

	/**
	 * 新增最新位置信息
	 * 
	 * @param posi
	 */
	void savePosition(LcPositionLastBean posi);

	/**
	 * 更新最新位置的
	 * 
	 * @param posi
	 */
	void updatePosition(LcPositionLastBean posi);

	/**
	 * 分页 条件查询
	 * 
	 * @param key
	 * @param pageNo
	 * @return
	 */
	Pagination<LcPositionLastBean> getPage(positionLastSelectKey key,
			int pageNo);

	/**
	 * 删除设备最新位置信息
	 * 
	 * @param bean
	 */
	void deleteBean(LcPositionLastBean bean);

	/**
	 * 通过设备sim卡去查询其最新位置的信息
	 * 
	 * @param sim
	 * @return
	 */
	LcPositionLastBean findBySim(String sim);

	/**
	 * 通过用户Id去查询该位置信息
	 * 
	 * @param userGuid
	 * @return
	 */
	LcPositionLastBean findByUserGuid(String userGuid);
}
