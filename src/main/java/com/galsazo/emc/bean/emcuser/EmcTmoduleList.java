/*
 * Pairs a treestr string with a list of Module objects, stored as the paraent property and exposed
 * through plain getters and setters.
 */
package com.galsazo.emc.bean.emcuser;

import com.galsazo.emc.bean.Module;

import java.util.List;

/**
 * Wrapped list of Tmodule and its "treestr" field
 */
public class EmcTmoduleList {

    private String treestr;
    private List<Module> paraent;

    public String getTreestr() {
        return treestr;
    }

    public void setTreestr(String treestr) {
        this.treestr = treestr;
    }

    /**
     * Returns the stored list reference itself, so callers share it; null until set.
     */
    public List<Module> getParaent() {
        return paraent;
    }

    public void setParaent(List<Module> paraent) {
        this.paraent = paraent;
    }
}
