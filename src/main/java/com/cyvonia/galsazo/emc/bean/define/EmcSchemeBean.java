/*
 * Serializable Lombok @Data holder for a scheme that nests a list of EmcSchemeIndexBean, so the
 * generated equals and hashCode and Java serialization all reach into the nested indexes and their
 * values.
 */
package com.cyvonia.galsazo.emc.bean.define;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * @Description 方案
 */
@Data
public class EmcSchemeBean implements Serializable {

    /**
     * Leave unchanged so older serialized schemes can still be read.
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
     * 方案编号
     */
    private String schemeNo;

    /**
     * 名称
     */
    private String name;

    /**
     * 模板目录
     */
    private String model;

    /**
     * 方案分组
     */
    private String groupGuid;

    /**
     * 方案指标
     */
    private List<EmcSchemeIndexBean> emcSchemeIndexBeans;

}
