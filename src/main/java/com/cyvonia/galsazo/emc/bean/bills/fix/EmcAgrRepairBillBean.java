/*
 * Holds one repair bill on top of the inherited common bill fields, adding the repair date,
 * reason, content, image string, and the people, phones and company linked to it. Lombok generates
 * the accessors, and equals and hashCode also compare the superclass fields.
 */
package com.cyvonia.galsazo.emc.bean.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.EmcBillsBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description:单据信息--农机具维修单写入
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcAgrRepairBillBean extends EmcBillsBean implements Serializable {
    /**
     * A fixed version number keeps serialized instances readable while the class's fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 维修时间
     */
    private Date agrRepairDate;

    /**
     * 维修原因
     */
    private String repairDemo;

    /**
     * 维修内容
     */
    private String repairContent;

    /**
     * 维修图片
     */
    private String agrRepairImg;

    /**
     * 录单人Guid
     */
    private String addPersonGuid;

    /**
     * 公司Guid
     */
    private String companyGuid;


    /**
     *	单据状态
     */
    private int state;

    /**
     * 维修单位名称
     */
    private String fixName;

    private String fixTelphone;

    private String fixPeople;

    private String fixUserGuid;

    private String operPerson;

    private String operPersonGuid;

    private String operTelphone;
}
