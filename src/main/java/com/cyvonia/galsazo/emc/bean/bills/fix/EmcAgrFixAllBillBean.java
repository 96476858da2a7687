/*
 * Holds the combined repair record on top of the EmcBillsBean fields: the request, contact and
 * repairer details, the charged, discounted and paid amounts for labour hours and for parts, and
 * two lists of project and parts line items. Lombok generates the getters and setters, and equals
 * and hashCode also compare the superclass fields.
 */
package com.cyvonia.galsazo.emc.bean.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 报修综合信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class EmcAgrFixAllBillBean extends EmcBillsBean implements Serializable
{

    /**
     * Fixed version checked by Java serialization; changing it makes previously serialized
     * instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 协议报修时间
     */
    private Date agrRepairDate;

    /**
     * 报修需求
     */
    private String repairDemo;

    /**
     * 保修内容
     */
    private String repairContent;

    /**
     * 协议报修图片ID
     */
    private String agrRepairImg;

    /**
     * 录入人
     */
    private String addPersonGuid;

    /**
     * 公司GUID
     */
    private String companyGuid;

    /**
     * 协议状态
     */
    private int state;

    /**
     * 联系人
     */
    private String operPerson;

    /**
     * 联系人UID
     */
    private String operPersonGuid;

    /**
     * 联系人电话
     */
    private String operTelphone;

    /**
     * 维修商名称
     */
    private String fixName;

    /**
     * 维修商电话
     */
    private String fixTelphone;

    /**
     * 维修人
     */
    private String fixPeople;

    /**
     * 维修人GUID
     */
    private String fixUserGuid;

    /**
     * 进场时间
     */
    private Date agrFixDate;

    /**
     * 工时费（收取）
     */
    private double hoursPrice;

    /**
     * 工时费（打折）
     */
    private double hoursDiscountPrice;

    /**
     * 工时费（实付）
     */
    private double hoursPaidPrice;

    /**
     * 材料（收取）
     */
    private double partsPrice;

    /**
     * 材料（打折）
     */
    private double partsDiscountPrice;

    /**
     * 材料（实付）
     */
    private double partsPaidPrice;

    /**
     * Starts as an empty list, so a newly built bean returns an empty list rather than null until
     * a setter replaces it.
     */
    private List<EmcAgrFixProjectInBillBean> InBillBeans = new ArrayList<EmcAgrFixProjectInBillBean>();

    /**
     * Parts line items, which also start as an empty list instead of null.
     */
    private List<EmcAgrFixPartsBillBean> InPartsBillBeans = new ArrayList<EmcAgrFixPartsBillBean>();
}
