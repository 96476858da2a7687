/*
 * Serializable data holder for one model record: its key, model id and name with three pinyin
 * spellings, creation time and creator, plus the guids of its brand and category. It can also
 * carry a full EmcBrandBean alongside brandGuid. The setters store values as given, with no checks
 * and no link between fields, so callers must keep brandGuid and brandBean in step themselves.
 */
package com.cyvonia.galsazo.emc.bean;

import java.io.Serializable;
import java.util.Date;

public class EmcModelBean implements Serializable {
    /**
     * Java serialization compares this id on read, so keeping it fixed at 1L stops a computed id
     * from changing when members change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String guid;

    /**
     * 品牌guid
     */
    private String brandGuid;

    /**
     * Returns the nested brand object, which is set apart from brandGuid and may be null even when
     * brandGuid is filled.
     */
    public EmcBrandBean getBrandBean() {
        return brandBean;
    }

    /**
     * Guid of the category (品目) record this model belongs to.
     */
    public String getKindsGuid() {
        return kindsGuid;
    }

    public void setKindsGuid(String kindsGuid) {
        this.kindsGuid = kindsGuid;
    }

    public void setBrandBean(EmcBrandBean brandBean) {
        this.brandBean = brandBean;
    }

    /**
     * When non-null, this object is written with the bean during Java serialization, so its
     * runtime type must then be Serializable or writing fails.
     */
    private EmcBrandBean brandBean;
    /**
     * 型号id
     */
    private String modelId;

    /**
     * 型号名
     */
    private String modelName;

    /**
     * 型号首字母拼音
     */
    private String modelNameIndex;

    /**
     * 型号名拼音
     */
    private String modelNameQp;

    /**
     * 型号名简拼
     */
    private String modelNameJp;

    /**
     * 创建时间
     */
    private java.util.Date createDate;

    /**
     * 创建人
     */
    private String addPerson;

    /**
     * 对应品目的guid
     */
    private String kindsGuid;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changes to it show up in this bean.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getAddPerson() {
        return addPerson;
    }

    public void setAddPerson(String addPerson) {
        this.addPerson = addPerson;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelNameIndex() {
        return modelNameIndex;
    }

    public void setModelNameIndex(String modelNameIndex) {
        this.modelNameIndex = modelNameIndex;
    }

    public String getModelNameJp() {
        return modelNameJp;
    }

    public void setModelNameJp(String modelNameJp) {
        this.modelNameJp = modelNameJp;
    }

    public String getModelNameQp() {
        return modelNameQp;
    }

    public void setModelNameQp(String modelNameQp) {
        this.modelNameQp = modelNameQp;
    }

    public String getBrandGuid() {
        return brandGuid;
    }

    public void setBrandGuid(String brandGuid) {
        this.brandGuid = brandGuid;
    }
}
