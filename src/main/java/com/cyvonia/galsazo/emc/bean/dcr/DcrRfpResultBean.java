/*
 * Deprecated Lombok data holder for a result's description, status and ratings, tied to an owner.
 */
package com.cyvonia.galsazo.emc.bean.dcr;

import com.cyvonia.galsazo.emc.bean.BaseBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * Equality also depends on BaseBean's equals and hashCode.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@Deprecated
public class DcrRfpResultBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String resultDesc;
    private String status;
    private String ratings;
    private String ownerGuid;
}
