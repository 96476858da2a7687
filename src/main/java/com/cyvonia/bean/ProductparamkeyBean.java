/*
 * Serializable holder for one product parameter key: its name, id, order, unit and description,
 * the kind and group it belongs to, and a widget type and value mark, each with a separate display
 * name. Every accessor reads or writes its field directly with no checks or conversions.
 */
package com.cyvonia.bean;

import java.io.Serializable;
import java.util.Date;

public class ProductparamkeyBean implements Serializable {
    /**
     * Fixed serialization version; altering it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Boxed, so it stays null until set, and unboxing it to int before then throws
     * NullPointerException.
     */
    private Integer paramKeyOrder;
    private Date createDate;
    private String addPerson;
    private String paramKeyName;
    private String paramKeyId;
    private String kindsGuid;
    /**
     * widgetType and valMark are primitive ints, so unset values read as 0 rather than null.
     */
    private int widgetType;
    private int valMark;
    private String guid;
    /**
     * groupNum, groupName and groName are three independent fields; setting one leaves the others
     * untouched.
     */
    private String groupNum;
    private String groupName;
    /**
     * The display names are stored apart from valMark and widgetType; nothing here keeps a name in
     * step with its code.
     */
    private String valMarkName;
    private String widgetTypeName;
    private String groName;
    private String paramValueUnit;
    private String describe;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getGroName() {
        return groName;
    }

    public void setGroName(String groName) {
        this.groName = groName;
    }

    public String getWidgetTypeName() {
        return widgetTypeName;
    }

    public void setWidgetTypeName(String widgetTypeName) {
        this.widgetTypeName = widgetTypeName;
    }

    public String getValMarkName() {
        return valMarkName;
    }

    public void setValMarkName(String valMarkName) {
        this.valMarkName = valMarkName;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getParamValueUnit() {
        return paramValueUnit;
    }

    public void setParamValueUnit(String paramValueUnit) {
        this.paramValueUnit = paramValueUnit;
    }

    /**
     * Returns the stored Date itself, not a copy, so changes a caller makes to it also change this
     * bean.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getAddPerson() {
        return addPerson;
    }

    public void setAddPerson(String addPerson) {
        this.addPerson = addPerson;
    }

    public String getParamKeyName() {
        return paramKeyName;
    }

    public void setParamKeyName(String paramKeyName) {
        this.paramKeyName = paramKeyName;
    }

    public String getParamKeyId() {
        return paramKeyId;
    }

    public void setParamKeyId(String paramKeyId) {
        this.paramKeyId = paramKeyId;
    }

    public Integer getParamKeyOrder() {
        return paramKeyOrder;
    }

    public void setParamKeyOrder(Integer paramKeyOrder) {
        this.paramKeyOrder = paramKeyOrder;
    }

    public String getKindsGuid() {
        return kindsGuid;
    }

    public void setKindsGuid(String kindsGuid) {
        this.kindsGuid = kindsGuid;
    }

    public int getWidgetType() {
        return widgetType;
    }

    public void setWidgetType(int widgetType) {
        this.widgetType = widgetType;
    }

    public int getValMark() {
        return valMark;
    }

    public void setValMark(int valMark) {
        this.valMark = valMark;
    }

}
