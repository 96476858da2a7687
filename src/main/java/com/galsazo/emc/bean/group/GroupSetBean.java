/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these fields; equality
 * ignores fields inherited from IdBean.
 */
package com.galsazo.emc.bean.group;

import com.galsazo.emc.bean.base.IdBean;
import lombok.Data;

import java.io.Serializable;

@Data
public class GroupSetBean extends IdBean implements Serializable {

    private String pid;
    private String name;
    private String type;
    private Integer sort;
    private String isDefault;
    private String remarks;
    private String ownnerGuid;
    private String orgId;
}
