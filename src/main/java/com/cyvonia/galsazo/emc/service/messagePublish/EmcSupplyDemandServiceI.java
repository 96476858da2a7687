/*
 * Declares storage for supply and demand entries: saving returns a boolean, while delete by guid
 * and update return nothing, and guid lookup and a paged search read entries back.
 */
package com.cyvonia.galsazo.emc.service.messagePublish;

import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSupplyDemandBean;
import com.cyvonia.galsazo.emc.key.SupplyDemandSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

public interface EmcSupplyDemandServiceI {
    boolean saveBean(EmcSupplyDemandBean bean);
    void deleteBeanByGuid(String Guid);
    void updataBean(EmcSupplyDemandBean bean);
    EmcSupplyDemandBean findByGuid(String guid);
    Pagination<EmcSupplyDemandBean> getPage(SupplyDemandSelectKey selectKey);
}
