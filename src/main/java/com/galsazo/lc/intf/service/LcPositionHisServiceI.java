/*
 * Declares saving, updating, and guid-based lookup and deletion of LcPositionHisBean position
 * history records.
 */
package com.galsazo.lc.intf.service;

import com.galsazo.lc.intf.bean.LcPositionHisBean;

public interface LcPositionHisServiceI {

	LcPositionHisBean findByGuid(String guid);

	void savePositionHis(LcPositionHisBean his);

	void updatePositionHis(LcPositionHisBean his);

	void deletePositionHisByGuid(String guid);
}
