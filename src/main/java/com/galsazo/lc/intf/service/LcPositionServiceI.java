/*
 * Declares the position service contract. Single or batch saves of LcPositionBean report an
 * LcResult, while update and deletion return nothing. Track queries take an LcTrackSelecKey,
 * either as a full list through trackBack or one page at a time through getPage. findByKey and
 * findNear return paginated LcPositionUserBean results driven by an LcPositionUserKey, and
 * findByKey also takes a caller-supplied Pagination.
 */
package com.galsazo.lc.intf.service;

import com.galsazo.lc.intf.bean.LcPositionBean;
import com.galsazo.lc.intf.bean.LcPositionUserBean;
import com.galsazo.lc.intf.bean.LcResult;
import com.galsazo.lc.intf.bean.Pagination;
import com.galsazo.lc.intf.key.LcPositionUserKey;
import com.galsazo.lc.intf.key.LcTrackSelecKey;

import java.util.List;

public interface LcPositionServiceI {

	/**
	 * 上传位置的信息
	 * 
	 * @return
	 */
	LcResult savePosition(LcPositionBean position);

	/**
	 * 上传位置的信息
	 * 
	 * @return
	 */
	LcResult savePosition(LcPositionBean[] position);

	/**
	 * 查询
	 * 
	 * @return
	 */
	LcPositionBean seePosition(LcPositionBean position);

	/**
	 * 查询
	 * 
	 * @return
	 */
	LcPositionBean seekPosition(LcPositionBean position);

	/**
	 * 更新
	 */
	void updatePosition(LcPositionBean position);

	/**
	 * 删除
	 */
	void deletePositionByGuid(String guid);

	/**
	 * 查询轨迹
	 * 
	 * @return
	 */
	List<LcPositionBean> trackBack(LcTrackSelecKey key);

	/**
	 * 查询轨迹，分页信息
	 * 
	 * @return
	 */
	Pagination<LcPositionBean> getPage(LcTrackSelecKey key, Integer pageNo);

	/**
	 * 将当前表中的数据，插入到historty表中，去除超出指定日期间隔的数据
	 */
	void moveToHistory();

	/**
	 * Looks up a single LcPositionBean by guid, the same key that deletePositionByGuid takes.
	 */
	LcPositionBean findByGuid(String guid);

	/**
	 * 根据用户信息进行条件查询
	 * 
	 * @param key
	 * @param pagination
	 * @return
	 */
	Pagination<LcPositionUserBean> findByKey(LcPositionUserKey key,
			Pagination pagination);

	/**
	 * 根据条件，搜索其周围的最新保存信息
	 * 
	 * @param key
	 * @return
	 */
	Pagination<LcPositionUserBean> findNear(LcPositionUserKey key);
}
