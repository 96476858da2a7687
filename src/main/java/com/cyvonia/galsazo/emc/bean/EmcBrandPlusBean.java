/*
 * Groups brand beans under one name-index value, so brands can be handed out as index buckets. The
 * index and the list are set separately.
 */
package com.cyvonia.galsazo.emc.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 品牌bean
 */
public class EmcBrandPlusBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 品牌名称索引
     */
    private String brandNameIndex;

    /**
     * 品牌列表
     */
    private List<EmcBrandBean> list = new ArrayList<>();

    public String getBrandNameIndex() {
        return brandNameIndex;
    }

    public void setBrandNameIndex(String brandNameIndex) {
        this.brandNameIndex = brandNameIndex;
    }

    /**
     * Returns the bean's own list, which starts empty rather than null, so callers can append
     * brands directly. setList may later replace it with null.
     */
    public List<EmcBrandBean> getList() {
        return list;
    }

    public void setList(List<EmcBrandBean> list) {
        this.list = list;
    }
}
