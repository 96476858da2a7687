/*
 * Limits a paged search of EmcTaskWorkBean records to those added by one person, identified by the
 * guid in addPersonGuid.
 */
package com.cyvonia.galsazo.emc.key;

import com.cyvonia.galsazo.emc.bean.messagePublish.EmcTaskWorkBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class NewsSelectKey extends Pagination<EmcTaskWorkBean> {
    private String addPersonGuid;

    public String getAddPersonGuid() {
        return addPersonGuid;
    }

    public void setAddPersonGuid(String addPersonGuid) {
        this.addPersonGuid = addPersonGuid;
    }
}
