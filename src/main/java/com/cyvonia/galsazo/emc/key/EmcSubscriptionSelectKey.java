/*
 * Holds the criteria for a paged search of EmcSubscriptionBean records: who added the entry, which
 * feedback it belongs to, and a type.
 */
package com.cyvonia.galsazo.emc.key;

import com.cyvonia.galsazo.emc.bean.EmcSubscriptionBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcSubscriptionSelectKey extends Pagination<EmcSubscriptionBean> {
    private String addPersonGuid;
    private String feedBackGuid;
    /**
     * Kept as a free-form String. No set of allowed values is checked here, and it is null until
     * set.
     */
    private String type;

    public String getAddPersonGuid() {
        return addPersonGuid;
    }

    public void setAddPersonGuid(String addPersonGuid) {
        this.addPersonGuid = addPersonGuid;
    }

    public String getFeedBackGuid() {
        return feedBackGuid;
    }

    public void setFeedBackGuid(String feedBackGuid) {
        this.feedBackGuid = feedBackGuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
