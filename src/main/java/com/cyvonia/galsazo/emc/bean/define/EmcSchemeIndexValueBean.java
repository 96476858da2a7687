/*
 * Serializable Lombok @Data holder for one value that keeps schemeIndexGuid, schemeGuid and
 * schemeDemoGuid as plain strings rather than object references, so serializing it pulls in no
 * other beans.
 */
package com.cyvonia.galsazo.emc.bean.define;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * @Description 方案指标值
 */
@Data
public class EmcSchemeIndexValueBean implements Serializable {
    /**
     * Keep at 1 so serialized values stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * guid
     */
    private String guid;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 值
     */
    private String value;

    /**
     * 方案指标Guid
     */
    private String schemeIndexGuid;

    /**
     * 方案Guid
     */
    private String schemeGuid;

    /**
     * 方案示例Guid
     */
    private String schemeDemoGuid;

}
