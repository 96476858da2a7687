/*
 * Company service built on the generic bean service. It adds a lookup of several companies by id
 * and, beside the EmcResult write methods, doXxxSql methods that report success as a boolean.
 */
package com.galsazo.emc.service.company;

import com.galsazo.emc.bean.base.EmcResult;
import com.galsazo.emc.bean.company.EmcCompanyBean;
import com.galsazo.emc.service.BaseServiceI;

import java.util.List;

public interface EmcCompanyServiceI extends BaseServiceI<EmcCompanyBean> {
    /**
     * Takes a list of id strings and returns the matching companies as a list.
     */
    List<EmcCompanyBean> findByIds(List<String> id);

    EmcResult save(EmcCompanyBean companyBean);

    EmcResult update(EmcCompanyBean companyBean);

    EmcResult delete(EmcCompanyBean companyBean);

    boolean doAddSql(EmcCompanyBean companyBean);

    boolean doUpdateSql(EmcCompanyBean companyBean);

    boolean doDelSql(EmcCompanyBean companyBean);
}
