/*
 * Describes a repair project: its hours, price, weight, text, department, group, status, owning
 * company and the person who added it. Lombok generates the accessors, and equality includes
 * BaseBean's fields.
 */
package com.cyvonia.galsazo.emc.bean.bills.fix;

import com.cyvonia.galsazo.emc.bean.BaseBean;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 维修项目
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcAgrFixProjectBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fixName;

    private String fixId;

    private int fixHours;

    private String fixWeight;

    private double fixPrice;

    private String fixText;

    private String departName;

    private int groupId;

    private String groupGuid;

    /**
     * The accessors Lombok generates keep this spelling, as getSatuts and setSatuts.
     */
    private int satuts;

    private String companyGuid;

    private String addPersonGuid;

}
