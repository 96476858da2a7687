package com.cyvonia.galsazo.emc.bean.emcuser;

import com.cyvonia.bean.Module;

import java.util.List;

/**
 * emc使用
 * 存放功能清单的辅助类
 */
public class EmcTmoduleList {


    /**
     * 父类树的字符串
     */
    private String treestr;


    /**
     * 获得父类树的字符串
     * @return 父类树的字符串
     */
    public String getTreestr() {
        return treestr;
    }

    /**
     * 设置父类树的字符串
     * @param treestr
     */
    public void setTreestr(String treestr) {
        this.treestr = treestr;
    }

    /**
     * 本功能下的父类树
     */
    private List<Module> paraent;

    /**
     * 获得该功能所有父类树
     * @return
     */
    public List<Module> getParaent() {
        return paraent;
    }

    /**
     * 设置该功能所有父类树
     * @param paraent
     */
    public void setParaent(List<Module> paraent) {
        // The list reference is kept, not copied, so the caller and this holder share one list;
        // null is stored as is.
        this.paraent = paraent;
    }

}
