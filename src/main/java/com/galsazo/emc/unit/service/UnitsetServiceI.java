/*
 * Service contract for UnitsetBean records on top of BaseServiceI: save, update and delete return
 * an EmcResult, while doAddSql, doUpdateSql and doDelSql report only a boolean.
 */
package com.galsazo.emc.unit.service;

import com.galsazo.emc.bean.base.EmcResult;
import com.galsazo.emc.service.BaseServiceI;
import com.galsazo.emc.unit.bean.UnitsetBean;

public interface UnitsetServiceI extends BaseServiceI<UnitsetBean> {

    EmcResult save(UnitsetBean bean);

    EmcResult update(UnitsetBean bean);

    boolean doAddSql(UnitsetBean bean);

    boolean doUpdateSql(UnitsetBean bean);

    boolean doDelSql(UnitsetBean bean);

    EmcResult delete(UnitsetBean bean);
}
