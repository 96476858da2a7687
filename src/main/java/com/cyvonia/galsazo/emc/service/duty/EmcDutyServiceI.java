/*
 * Declares the service contract for duty records; here writes return an EmcResult instead of a
 * boolean, and besides a guid lookup and a paged query it lists duties by company guid.
 */
package com.cyvonia.galsazo.emc.service.duty;

import com.cyvonia.galsazo.emc.bean.EmcResult;
import com.cyvonia.galsazo.emc.bean.duty.EmcDutyBean;
import com.cyvonia.galsazo.emc.key.duty.EmcDutySelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.List;

/**
 * @Description 职责表 Service层接口定义
 */
public interface EmcDutyServiceI {

    EmcResult addDuty(EmcDutyBean bean);

    EmcResult updateDuty(EmcDutyBean bean);

    EmcResult deleteDutyByGuid(String guid);

    List<EmcDutyBean> findByCompanyGuid(String companyGuid);

    EmcDutyBean findByGuid(String guid);

    Pagination<EmcDutyBean> selectDutyBeans(EmcDutySelectKey emcDutySelectKey);

}
