/*
 * Holds the criteria for a paged search of EmcPostBean records: a free-text fast filter and an
 * owner guid. Both stay null until set.
 */
package com.cyvonia.galsazo.emc.key;

import com.cyvonia.galsazo.emc.bean.post.EmcPostBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class EmcPostSelectKey extends Pagination<EmcPostBean> {
    private String fast;
    private String owerGuid;

    public String getFast() {
        return fast;
    }

    public void setFast(String fast) {
        this.fast = fast;
    }

    public String getOwerGuid() {
        return owerGuid;
    }

    public void setOwerGuid(String owerGuid) {
        this.owerGuid = owerGuid;
    }
}
