/*
 * Holds the criteria for a paged search of EmcClientBean records: the person who added the entry,
 * a group, a phone name or remark text, and a status.
 */
package com.cyvonia.galsazo.emc.key;

import com.cyvonia.galsazo.emc.bean.client.EmcClientBean;
import com.cyvonia.galsazo.emc.util.Pagination;

public class SelectClientKey extends Pagination<EmcClientBean> {
    private String addpersonguid;
    private String groupguid;
    private String telname;  //手机名称或者 备注
    /**
     * A boxed Integer, so it is null until set, and a status of 0 can be told apart from no status
     * at all.
     */
    private Integer statues;

    public Integer getStatues() {
        return statues;
    }

    public void setStatues(Integer statues) {
        this.statues = statues;
    }

    public String getGroupguid() {
        return groupguid;
    }

    public void setGroupguid(String groupguid) {
        this.groupguid = groupguid;
    }

    public String getAddpersonguid() {
        return addpersonguid;
    }

    public void setAddpersonguid(String addpersonguid) {
        this.addpersonguid = addpersonguid;
    }

    public String getTelname() {
        return telname;
    }

    public void setTelname(String telname) {
        this.telname = telname;
    }
}
