/*
 * Holds five independent fields, a group number and group name plus a parameter key name, value
 * name and value unit, in a serializable value object with hand-written accessors. Each accessor
 * only reads or writes its own field, so groupNum, an Integer, stays null until set, and nothing
 * ties it to groupName.
 */
package com.cyvonia.galsazo.emc.bean;

import java.io.Serializable;

public class EmcProductKeyValueBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer groupNum;
    private String groupName;
    private String paramKeyName;
    private String paramValueName;
    private String paramValueUnit;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(Integer groupNum) {
        this.groupNum = groupNum;
    }

    public String getParamKeyName() {
        return paramKeyName;
    }

    public void setParamKeyName(String paramKeyName) {
        this.paramKeyName = paramKeyName;
    }

    public String getParamValueUnit() {
        return paramValueUnit;
    }

    public void setParamValueUnit(String paramValueUnit) {
        this.paramValueUnit = paramValueUnit;
    }

    public String getParamValueName() {
        return paramValueName;
    }

    public void setParamValueName(String paramValueName) {
        this.paramValueName = paramValueName;
    }
}
