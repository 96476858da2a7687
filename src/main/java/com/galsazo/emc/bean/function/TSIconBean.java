/*
 * Lombok @Data bean for an icon record, with iconContent holding raw bytes as an array.
 */
package com.galsazo.emc.bean.function;

import lombok.Data;

@Data
public class TSIconBean {

    private String id;
    private String iconName;
    private Short iconType;
    private String iconPath;
    private byte[] iconContent;
    private String iconClas;
    private String extend;
}
