package com.galsazo.lc.intf.service;

import com.galsazo.lc.intf.bean.LcPositionLastSuccessBean;
import com.galsazo.lc.intf.key.LcPositionLastSuccessKey;

import java.util.List;

/**
 * 位置上报成功的最新位置信息
 * 
 *
 */
public interface LcPositionLastSuccessServiceI {

	/**
	 * 保存位置信息
	 * 
	 * @param bean
	 */
	void savePosition(LcPositionLastSuccessBean bean);

	/**
	 * 修改该位置信息
	 * 
	 * @param bean
	 */
	void updatePosition(LcPositionLastSuccessBean bean);

	/**
	 * 获取这个区域类用户的信息
	 * 
	 * @param key
	 * @return
	 */
	List<LcPositionLastSuccessBean> getNear(LcPositionLastSuccessKey key);

	/**
	 * 通过用户查询该用户的移动位置信息
	 * 
	 * @param userGuid
	 * @return
	 */
	LcPositionLastSuccessBean findByUserGuid(String userGuid);

	/**
	 * 通过农机用户去删除其对应的位置信息
	 * 
	 * @param userGuid
	 */
	void deletePositionByUserGuid(String userGuid);
}
