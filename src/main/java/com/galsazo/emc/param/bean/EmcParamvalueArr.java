/*
 * Wraps an array of EmcParamvalueBean; Lombok @Data generates its accessors and equality.
 */
package com.galsazo.emc.param.bean;

import lombok.Data;

@Data
public class EmcParamvalueArr {
    private EmcParamvalueBean[] paramvalueArr ;
}
