/*
 * Declares the service contract for yearly report records: create, update, delete and guid lookup,
 * a paged query from a select key, and a state change applied by guid.
 */
package com.cyvonia.galsazo.emc.service.dcr;

import com.cyvonia.galsazo.emc.bean.dcr.EmcYearlyReportBean;
import com.cyvonia.galsazo.emc.key.dcr.EmcYearlyReportSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * @Description 年度报告表 Service层接口定义
 */
public interface EmcYearlyReportServiceI {

    /**
     * Creation returns a String, unlike the boolean results of the other writes; addYearlyReport1
     * is a boolean-returning variant.
     */
    String addYearlyReport(EmcYearlyReportBean bean);

    boolean updateYearlyReport(EmcYearlyReportBean bean);

    boolean deleteYearlyReportByGuid(String guid);

    EmcYearlyReportBean findByGuid(String guid);

    Pagination<EmcYearlyReportBean> selectYearlyReportBeans(EmcYearlyReportSelectKey emcYearlyReportSelectKey);

    boolean updateState(int state, String guid);

    boolean addYearlyReport1(EmcYearlyReportBean emcYearlyReportBean);

}
