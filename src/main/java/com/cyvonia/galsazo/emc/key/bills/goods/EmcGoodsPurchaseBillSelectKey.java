/*
 * Paging key for purchase bills: Pagination plus date, person and company fields, with Lombok
 * accessors.
 */
package com.cyvonia.galsazo.emc.key.bills.goods;

import com.cyvonia.galsazo.emc.bean.bills.goods.EmcGoodsPurchaseBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.Date;

import lombok.Data;
import lombok.ToString;

/**
 * 查询采购单
 */
@Data
@ToString
public class EmcGoodsPurchaseBillSelectKey extends Pagination<EmcGoodsPurchaseBillBean> {
    /**
     * Plain Dates; nothing here requires startDate before endDate.
     */
    private Date startDate;
    private Date endDate;
    private String addPersonGuid;
    private String companyGuid;
}
