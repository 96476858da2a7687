/*
 * Declares two list queries: position records from getUserLocal, and farm users filtered by a
 * ConditionBean.
 */
package com.galsazo.lc.intf.service;

import com.galsazo.lc.intf.bean.ConditionBean;
import com.galsazo.lc.intf.bean.LcFarmBean;
import com.galsazo.lc.intf.bean.LcPositionBean;

import java.util.List;

/**
 * 用于支持本地缓存
 * 
 *
 */
public interface LcPositionUserServiceI {

	List<LcPositionBean> getUserLocal();

	List<LcFarmBean> findFarmUser(ConditionBean bean);
}
