/*
 * Serializable data holder for one brand record: its key and brand id, creation time and creator,
 * the name with its pinyin forms, a type code, the owning company's guid and name, and a sort
 * number.
 */
package com.cyvonia.galsazo.emc.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class EmcOwnBrandBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String guid;

    /**
     * 创建时间
     */
    private java.util.Date createDate;

    /**
     * 创建人
     */
    private String addPerson;

    /**
     * 品目
     */
    private String brandName;

    /**
     * 品目名首字母拼音
     */
    private String brandNameIndex;

    /**
     * 品目名拼音
     */
    private String brandNameQp;

    /**
     * 类型
     */
    private Integer brandType;

    /**
     * 品目名简拼
     */
    private String brandNameJp;
    /**
     * 厂商guid
     */
    private String companyGuid;

    /**
     * 厂商名
     */
    private String companyName;

    /**
     * 排序号
     */
    private Integer orderNum;

    /**
     * 品牌id
     */
    private String brandId;
}
