/*
 * Brand record that adds brand fields to IdBean. Lombok @Data generates the accessors and
 * toString, and callSuper = true makes equals and hashCode include IdBean's state.
 */
package com.galsazo.emc.brand.bean;

import com.galsazo.emc.bean.base.IdBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

@Data
@EqualsAndHashCode(callSuper = true)
public class EmcBrandBean extends IdBean implements Serializable {
    /**
     * The fixed serial version keeps stored or sent records compatible.
     */
    private static final long serialVersionUID = 1L;
    private String addperson;
    private String ppmc;
    private String ppindex;
    private String ppjc;
    private String ppqc;
    private Integer pplx;
    private String orgid;
    private String ownerguid;
    private Date createdate;
    private Integer pxh;
    private String ppid;
    private String ppdesc;
    private Integer ppmark;
    private String ppqy;
    private Integer ppshzt;
}
