/*
 * Plain deprecated data holder for one year's finance figures, where each measure has a matching
 * field suffixed Last, plus owner and rfp links; Lombok generates its accessors, toString, equals
 * and hashCode.
 */
package com.cyvonia.galsazo.emc.bean.dcr;

import com.cyvonia.galsazo.emc.bean.BaseBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * Equality and hash also call BaseBean's own versions, so beans matching on every field here still
 * differ if their base fields differ.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@Deprecated
public class DcrFinanceBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Numeric fields are primitives that default to 0, so an unset figure can't be told apart from
     * a real zero.
     */
    private int finYear;
    private double finIncome;
    private double finGrossSurplus;
    private double finServiceTotalArea;
    private double finInnerBusinessLandArea;
    private double finUsedOriginalValue;
    private int finTotalAgricultural;
    private String ownerGuid;
    private String rfpGuid;
    private double finIncomeLast;
    private double finGrossSurplusLast;
    private double finServiceTotalAreaLast;
    private double finInnerBusinessLandAreaLast;
    private double finUsedOriginalValueLast;
    private int finTotalAgriculturalLast;
    private int rpfStatus;
}
