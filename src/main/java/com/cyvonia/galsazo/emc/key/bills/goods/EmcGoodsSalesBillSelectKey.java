/*
 * Paging key for sales bills: Pagination plus date, person and company fields, with Lombok
 * accessors.
 */
package com.cyvonia.galsazo.emc.key.bills.goods;

import com.cyvonia.galsazo.emc.bean.bills.goods.EmcGoodsSalesBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.Date;

import lombok.Data;
import lombok.ToString;

/**
 * 查询销售单
 */
@Data
@ToString
public class EmcGoodsSalesBillSelectKey extends Pagination<EmcGoodsSalesBillBean> {
    /**
     * Plain Dates; nothing here requires startDate before endDate.
     */
    private Date startDate;
    private Date endDate;
    private String addPersonGuid;
    private String companyGuid;
}
