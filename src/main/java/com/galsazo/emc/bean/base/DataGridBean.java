/*
 * Carries one grid query and its answer: paging, sorting and field settings go in, a result list
 * and total count come back, beside the code and description inherited from EmcResult.
 */
package com.galsazo.emc.bean.base;

import java.util.List;

import lombok.Data;

/**
 * <p>数据网格bean
 */
@Data
public class DataGridBean<T> extends EmcResult {
    /**
     * Unless set, a request asks for page 1 with 20 rows, sorted descending, with no sort column.
     */
    private int page = 1;
    private int rows = 20;
    private String sort = null;
    private SortDirectionBean order = SortDirectionBean.desc;
    /**
     * 查询字段
     */
    private String field;
    /**
     * 树形查询字段
     */
    private String treefield;
    /**
     * 结果
     */
    private List<T> results;
    /**
     * 结果总数
     */
    private int total;
    private String footer;
    private String sqlbuilder;

    private String[] sorts;
    private SortDirectionBean[] orders;
}
