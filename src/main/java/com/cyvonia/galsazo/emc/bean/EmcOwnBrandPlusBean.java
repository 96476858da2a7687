/*
 * Pairs one brandNameIndex value with a list of EmcOwnBrandBean records, letting brands that share
 * that index be passed around together.
 */
package com.cyvonia.galsazo.emc.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EmcOwnBrandPlusBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String brandNameIndex;

    public String getBrandNameIndex() {
        return brandNameIndex;
    }

    public void setBrandNameIndex(String brandNameIndex) {
        this.brandNameIndex = brandNameIndex;
    }

    public List<EmcOwnBrandBean> getList() {
        return list;
    }

    public void setList(List<EmcOwnBrandBean> list) {
        this.list = list;
    }

    /**
     * Starts as an empty ArrayList, so getList is non-null until setList(null); setList keeps the
     * caller's list itself, so later edits to it show here.
     */
    private List<EmcOwnBrandBean> list = new ArrayList<EmcOwnBrandBean>();
}
