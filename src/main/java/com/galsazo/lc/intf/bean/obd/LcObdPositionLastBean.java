/*
 * Carries one position record for a vehicle terminal, on top of the fields from
 * LcPositionBaseBean. It holds speed, direction, plate, device and terminal identifiers, and job
 * switch, execution, type and pass states with a depth. Lombok generates accessors, and equality
 * that includes inherited fields. jobDepth is a boxed Double, so it may be null, while the int
 * status fields default to 0.
 */
package com.galsazo.lc.intf.bean.obd;

import com.galsazo.lc.intf.bean.LcPositionBaseBean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

/**
 * @Description: 车机表
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class LcObdPositionLastBean extends LcPositionBaseBean implements Serializable{
    /**
     * A fixed id keeps Java serialization from computing one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 速度
     */
    private double Speed;

    /**
     * 方向
     */
    private String Derection;

    /**
     * 车牌号
     */
    private String operLicensePlateNumber;

    /**
     * 设备名称
     */
    private String deviceName;

    /**
     * 设备guid
     */
    private String deviceGuid;

    /**
     * 作业开关状态
     */
    private int jobStartStatus;

    /**
     * 作业执行状态
     */
    private int jobStatus;

    /**
     * 深度值
     */
    private Double jobDepth;

    /**
     * 作业类型
     */
    private int jobType;

    /**
     * 作业通过状态
     */
    private int jobPassStatus;

    /**
     * 终端号
     */
    private String terminalNumber;

    /**
     * 终端guid
     */
    private String terminalID;

}
