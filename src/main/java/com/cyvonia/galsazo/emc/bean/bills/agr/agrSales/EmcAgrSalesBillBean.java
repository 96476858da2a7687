package com.cyvonia.galsazo.emc.bean.bills.agr.agrSales;

import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description : 农机销售单
 * @Title : EmcAgrSalesBillBean
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString

public class EmcAgrSalesBillBean extends EmcBillsBean implements Serializable {
    /**
     * Kept fixed so previously serialized bills still deserialize; changing it makes old
     * serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;
    private Date agrSalesDate;//销售日期
    private String agrMachineName;//整机型号
    private String agrBrandGuid;//品牌guid
    private String agrBrandName;//品牌名称
    private String agrKindsGuid;//种类guid
    private String agrKindsName;//种类
    private String agrModelGuid;//型号guid
    private String agrModelName;//型号名称
    private String agrEngineNos;//发动机号
    private String agrVehicleIdNumber;//车辆识别号
    private String agrProduceNo;//出厂编号
    private String companyGuid;	//公司guid
    private String companyName;	//公司名称
    private String agrSalesPerson;	//销售业务员
    private String agrSalesPersonGuid;//销售人员guid
    private String agrSalesTelephone;	//销售电话
    private String agrSalesDepartGuid;	//销售部门guid
    private String agrSalesDepart;		//销售部门
    /**
     * These four amounts are primitive doubles, so an unset amount reads as 0.0 and never null;
     * zero cannot be told apart from missing.
     */
    private double agrSalesPrices;//整机指导价
    private double agrDiscountPrice;//折扣价
    private double agrReceivablePrice;	//应收服务费
    private double agrPaidPrice;//已收服务费
    private String agrDesc;//业务说明

}
