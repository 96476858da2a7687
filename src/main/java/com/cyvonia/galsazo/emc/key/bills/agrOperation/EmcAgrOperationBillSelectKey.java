package com.cyvonia.galsazo.emc.key.bills.agrOperation;

import com.cyvonia.galsazo.emc.bean.bills.agrOperation.EmcAgrOperationBillBean;
import com.cyvonia.galsazo.emc.util.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

/***
 * 类名称：EmcAgrOperationBillSelectKey
 * 类作用：查询的key值
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcAgrOperationBillSelectKey  extends Pagination<EmcAgrOperationBillBean> {
    /**
     * 模糊查询
     */
    public String fast;

    /**
     * 添加人员
     */
    public String addPersonGuid;

    /**
     * 公司类别
     */
    public String companyGuid;

    /**
     * 业务开始时间
     */
    private String operOrderStartDate;

    /**
     * 业务结束时间
     */
    private String operOrderEndDate;

    /**
     * 状态
     */
    private int state;

    /**
     * 业务员
     */
    private String operPersonGuid;

    /**
     * 索偿人
     */
    private String claimPersonGuid;

    /**
     * 客商
     */
    private String customGuid;

    /**
     * 应收
     */
    private boolean operReceivablePrice = false;

    /**
     * 单据编号
     */
    private String billNumber;
}
