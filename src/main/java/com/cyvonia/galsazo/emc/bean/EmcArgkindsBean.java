/*
 * Holds one kind record as a serializable bean with plain getters and setters. Each bean can carry
 * a list of child beans of the same type, so a set of kinds can be returned as a tree of any
 * depth. No method derives one field from another: the name variants, the mark and its name, and
 * pCode are each set by the caller, and the children are filled from outside.
 */
package com.cyvonia.galsazo.emc.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EmcArgkindsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String guid;
    private String kindsName;
    private String kindsCode;
    /**
     * kindsMark is a nullable Integer, so it may be unset. isEnabled and isDiscard are primitive
     * ints and read 0 on a fresh bean.
     */
    private Integer kindsMark;
    private String pCode;
    private int isEnabled;
    private int isDiscard;
    private String kindsFullName;
    private String kindsNameIndex;
    private String kindsNameQp;
    private String kindsNameJp;
    private String addPerson;
    private Date createDate;

    /**
     * Set independently of kindsMark; nothing here keeps the mark and its display name in
     * agreement.
     */
    private String kindsMarkName;

    /**
     * Starts as an empty list so callers can add children without a null check. setChildren can
     * still replace it with null or with a shared list.
     */
    private List<EmcArgkindsBean> children = new ArrayList<>();

    public String getKindsMarkName() {
        return kindsMarkName;
    }

    public void setKindsMarkName(String kindsMarkName) {
        this.kindsMarkName = kindsMarkName;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * The accessor keeps the lower-case p right after get, so bean introspection reports the
     * property as pCode. Renaming it to getPCode would change the derived property name to PCode.
     */
    public String getpCode() {
        return pCode;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }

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

    public String getKindsName() {
        return kindsName;
    }

    public void setKindsName(String kindsName) {
        this.kindsName = kindsName;
    }

    public String getKindsCode() {
        return kindsCode;
    }

    public void setKindsCode(String kindsCode) {
        this.kindsCode = kindsCode;
    }

    public Integer getKindsMark() {
        return kindsMark;
    }

    public void setKindsMark(Integer kindsMark) {
        this.kindsMark = kindsMark;
    }

    /**
     * Returns the bean's own list, not a copy, so adding to or clearing the result changes this
     * bean's children.
     */
    public List<EmcArgkindsBean> getChildren() {
        return children;
    }

    public void setChildren(List<EmcArgkindsBean> children) {
        this.children = children;
    }

    public String getKindsFullName() {
        return kindsFullName;
    }

    public void setKindsFullName(String kindsFullName) {
        this.kindsFullName = kindsFullName;
    }

    public String getKindsNameIndex() {
        return kindsNameIndex;
    }

    public void setKindsNameIndex(String kindsNameIndex) {
        this.kindsNameIndex = kindsNameIndex;
    }

    public String getKindsNameJp() {
        return kindsNameJp;
    }

    public void setKindsNameJp(String kindsNameJp) {
        this.kindsNameJp = kindsNameJp;
    }

    public String getKindsNameQp() {
        return kindsNameQp;
    }

    public void setKindsNameQp(String kindsNameQp) {
        this.kindsNameQp = kindsNameQp;
    }

    public int getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public int getIsDiscard() {
        return isDiscard;
    }

    public void setIsDiscard(int isDiscard) {
        this.isDiscard = isDiscard;
    }
}
