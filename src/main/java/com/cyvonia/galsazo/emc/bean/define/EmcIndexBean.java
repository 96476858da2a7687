/*
 * Serializable Lombok @Data holder for an index; getters, setters, equals, hashCode and toString
 * are generated from its five fields.
 */
package com.cyvonia.galsazo.emc.bean.define;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * @Description 指标
 */
@Data
public class EmcIndexBean implements Serializable {

    /**
     * Keep this fixed so stored serialized forms stay readable.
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
     * 排序号
     */
    private String orderNo;

    /**
     * 指标模型
     */
    private String indexModel;

}
