/*
 * Service contract for EmcProConsultBean records on top of BaseServiceI: add, find and findList
 * hand back beans, while update, delete and save report their outcome through an EmcResult.
 */
package com.galsazo.emc.consult.service;

import com.galsazo.emc.bean.base.EmcResult;
import com.galsazo.emc.consult.bean.EmcProConsultBean;
import com.galsazo.emc.service.BaseServiceI;

import java.util.List;

public interface EmcProConsultServiceI extends BaseServiceI<EmcProConsultBean> {

	EmcProConsultBean add(EmcProConsultBean emcProConsultBean);

	EmcProConsultBean find(EmcProConsultBean emcProConsultBean);

	List<EmcProConsultBean> findList(EmcProConsultBean emcProConsultBean);

	EmcResult update(EmcProConsultBean emcProConsultBean);

	EmcResult delete(EmcProConsultBean emcProConsultBean);

	EmcResult save(EmcProConsultBean emcProConsultBean);


    /**
     * The three doXxxSql methods report their outcome only as a boolean, unlike the
     * EmcResult-returning methods above.
     */
    boolean doAddSql(EmcProConsultBean emcProConsultBean);

    boolean doUpdateSql(EmcProConsultBean emcProConsultBean);

    boolean doDelSql(EmcProConsultBean emcProConsultBean);
}
