/*
 * Holds a repair request on top of the EmcBillsBean fields: request date, demand, content, image
 * ID, entering person, company, agreement state and contact details, with Lombok-generated
 * accessors and equality that includes the superclass fields.
 */
package com.cyvonia.galsazo.emc.bean.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 报修申请
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class EmcAgrFixBillBean extends EmcBillsBean implements Serializable {
    /**
     * Fixed serialization version, as in the combined repair bean.
     */
    private static final long serialVersionUID = 1L;

    private Date agrRepairDate;
    private String repairDemo;
    private String repairContent;
    private String agrRepairImg;
    private String addPersonGuid;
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


}
