/*
 * Serializable holder of one owner's land areas by category, each a double, with Lombok generating
 * getters and setters.
 */
package com.cyvonia.galsazo.emc.bean.communeMember;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * 农村土地
 */
@Getter
@Setter
public class EmcFarmlandBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String guid;
    
    /** 添加人guid */
    private String addPersonGuid;
    
    /** 拥有人guid */
    private String ownerGuid;

    /**
     * Stays null until set, while the land fields below default to 0.0.
     */
    private Date createDate;

    /** 工业用地 */
    private double jobLandNum;

    /** 耕地 */
    private double ploughLandNum;

    /** 水田 */
    private double PaddyNum;

    /** 水面 */
    private double onWaterLand;

    /** 其他 */
    private double otherLand;

}
