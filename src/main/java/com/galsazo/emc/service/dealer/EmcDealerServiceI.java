/*
 * Declares dealer operations over EmcDealerBean, pairing boolean doAddSql, doDelSql and
 * doUpdateSql calls with save, delete and update calls that return an EmcResult.
 */
package com.galsazo.emc.service.dealer;

import com.galsazo.emc.bean.base.EmcResult;
import com.galsazo.emc.bean.dealer.EmcDealerBean;
import com.galsazo.emc.service.BaseServiceI;

import java.util.List;

public interface EmcDealerServiceI extends BaseServiceI<EmcDealerBean>{

    boolean doAddSql(EmcDealerBean model);

    boolean doDelSql(EmcDealerBean model);

    boolean doUpdateSql(EmcDealerBean model);

    EmcResult save(EmcDealerBean model);

    EmcResult delete(EmcDealerBean model);

    EmcResult update(EmcDealerBean model);

    /**
     * Takes several id strings at once and returns a list of dealer beans.
     */
    List<EmcDealerBean> findByIds(List<String> ids);
}
