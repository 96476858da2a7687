/*
 * Serializable data holder for one error record; Lombok generates accessors and toString, and
 * equals and hashCode include BaseBean's fields because callSuper is true.
 */
package com.galsazo.emc.bean.log;

import com.galsazo.emc.bean.base.BaseBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class EmcErrorLogBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String url;
    private String errorInfo;
    private String ip;
    private String operator;
    private String operatorGuid;
    private String companyGuid;
    private String errorMessage;

}
