/*
 * Deprecated Lombok data holder for one submitted material record and its author, date and owner.
 */
package com.cyvonia.galsazo.emc.bean.dcr;

import com.cyvonia.galsazo.emc.bean.BaseBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

@EqualsAndHashCode(callSuper = true)
@Data
@Deprecated
public class DcrRfpMaterialBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String addPersonGuid;
    /**
     * The Lombok accessors pass this mutable Date by reference, so later changes to it show
     * through.
     */
    private Date addDate;
    private String billNumber;
    private String ownerGuid;
    private String contents;
    private String annexs;
    private int rpfStatus;
}
