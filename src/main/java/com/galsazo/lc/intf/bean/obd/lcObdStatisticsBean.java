/*
 * Per-area device statistics: BigDecimal counts for three start and work states plus matching
 * Double day figures, with accessors generated by Lombok @Data.
 */
package com.galsazo.lc.intf.bean.obd;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class lcObdStatisticsBean {
    private static final long serialVersionUID = 1L;
    private String areaCode;
    private String areaName;
    private BigDecimal deviceCount;
    private BigDecimal unStartCount;
    private BigDecimal inStartCount;
    private BigDecimal inWorkCount;
    private Double unStartDay;
    private Double inStartDay;
    private Double inWorkDay;
}
