/*
 * Groups a list of success position beans under one area code, with a stored count.
 */
package com.galsazo.lc.intf.bean.obd;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Without callSuper, equality uses only areaCode, list and count; count is set on its own and is
 * not taken from the list size.
 */
@Data
public class LcObdPositionLastSuccessDistributionBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 区域
     */
    private long areaCode;

    /**
     * 实体列表
     */
    private List<LcObdPositionLastSuccessBean> list;

    /**
     * 数量
     */
    private long count;

}
