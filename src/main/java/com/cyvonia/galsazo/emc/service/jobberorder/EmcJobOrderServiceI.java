/*
 * Declares guid-keyed lookup, add, update and delete for job orders, each mutator giving a boolean
 * outcome, and a paged search of order beans driven by an EmcJobOrderSelectKey.
 */
package com.cyvonia.galsazo.emc.service.jobberorder;

import com.cyvonia.galsazo.emc.bean.jobberorder.EmcJobOrderBean;
import com.cyvonia.galsazo.emc.key.EmcJobOrderSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

public interface EmcJobOrderServiceI {
    EmcJobOrderBean findByGuid(String guid);
    boolean addJobOrder(EmcJobOrderBean addBean);
    boolean updateJobOrder(EmcJobOrderBean updateBean);
    boolean deleteJobOrderByGuid(String guid);
    Pagination<EmcJobOrderBean> selectJobOrderBeans(EmcJobOrderSelectKey selectKey);
}
