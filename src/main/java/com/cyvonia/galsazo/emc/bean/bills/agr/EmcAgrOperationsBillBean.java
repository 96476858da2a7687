/*
 * Holds one agricultural operations bill as a plain serializable record, adding to the inherited
 * EmcBillsBean fields for operation content type and subtype, start and end dates, claimant and
 * operator details, pricing, review state and notes. The bean has no logic, so the price fields
 * are not derived from one another here. The numeric, int and boolean fields are primitives, so
 * they default to 0, 0.0 or false rather than null.
 */
package com.cyvonia.galsazo.emc.bean.bills.agr;

import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates accessors, equals, hashCode and toString, with the boolean getter named isFlag.
 * callSuper = true makes equality also compare the inherited EmcBillsBean fields, so two bills
 * that differ only there are unequal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcAgrOperationsBillBean extends EmcBillsBean implements Serializable {

    /**
     * A fixed UID lets previously serialized instances still deserialize after compatible field
     * additions; changing it makes them unreadable.
     */
    private static final long serialVersionUID = 1L ;

    /**
     * 作业内容--大类
     */
    private String operContentType;

    /**
     * 作业内容--大类--内容
     */
    private String operContentTypeName;

    /**
     * 作业内容--子类
     */
    private String operContentCrop;

    /**
     * 作业内容--子类-内容
     */
    private String operContentCropName;

    /**
     * 作业开始日期
     */
    private Date operStartTime;

    /**
     * 作业结束日期
     */
    private Date operEndTime;

    /**
     * 认领人员GUID
     */
    private String claimPersonGuid;

    /**
     * 认领人员
     */
    private String claimPersonName;

    /**
     * 认领人员电话
     */
    private String claimPersonTelphone;

    /**
     * 认领人员部门
     */
    private String claimPersonDepart;

    /**
     * 认领人员部门GUID
     */
    private String claimPersonDepartGuid;

    /**
     * 经营主体
     */
    private String operPerson;

    /**
     * 经营主体GUID
     */
    private String operPersonGuid;

    /**
     * 经营主体电话
     */
    private String operTelphone;

    /**
     * 车牌号码
     */
    private String operLicensePlateNumber;

    /**
     * 作业规模
     */
    private double operScale;

    /**
     * 收费标准
     */
    private double operPrice;

    /**
     * 作业费用预计
     */
    private double operTotalPrice;

    /**
     * 优惠价格
     */
    private double operDiscountPrice;

    /**
     * 应收价格
     */
    private double operReceivablePrice;

    /**
     * 实收价格
     */
    private double operPaidPrice;

    /**
     * 公司id
     */
    private String companyGuid;

    /**
     * 审核状态
     */
    private int state;

    /**
     * 备注说明
     */
    private String description;

    /**
     * 废弃说明（未通过说明）
     */
    private String discardReason;

    /**
     * 复制标记
     */
    private boolean flag;

}
