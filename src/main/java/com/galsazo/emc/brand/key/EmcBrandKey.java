/*
 * Holds a subset of the brand record's fields. Lombok @Data generates accessors, equals, hashCode
 * and toString over all ten fields.
 */
package com.galsazo.emc.brand.key;

import lombok.Data;

import java.util.Date;

@Data
public class EmcBrandKey {
    private String ppmc;
    private String ppindex;
    private String ppjc;
    private String ppqc;
    private Integer pplx;
    private String orgid;
    private String ownerguid;
    private Date createdate;
    private String ppid;
    private Integer ppmark;
}
