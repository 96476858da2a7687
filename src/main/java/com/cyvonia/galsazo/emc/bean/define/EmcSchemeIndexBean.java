/*
 * Serializable Lombok @Data holder for one scheme index that carries schemeGuid as a string and
 * nests a list of EmcSchemeIndexValueBean; functionArea and level are primitive ints, so an unset
 * bean reports 0 for them rather than null.
 */
package com.cyvonia.galsazo.emc.bean.define;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * @Description 方案指标
 */
@Data
public class EmcSchemeIndexBean implements Serializable {
    /**
     * A fixed ID keeps serialized indexes compatible.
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
     * 名称
     */
    private String name;

    /**
     * 字段名称
     */
    private String key;

    /**
     * 排序号
     */
    private String orderNo;

    /**
     * 功能域
     */
    private int functionArea;

    /**
     * 模型路径
     */
    private String indexModel;

    /**
     * 地址路径
     */
    private String url;

    /**
     * 所属方案Guid
     */
    private String schemeGuid;

    /**
     * 层级
     */
    private int level;

    /**
     * 方案指标值
     */
    private List<EmcSchemeIndexValueBean> emcSchemeIndexValueBeans;
}
