/*
 * Repeats every field of LcObdPositionLastBean and adds the string num. It is a separate class,
 * not a subclass, so instances of the two types never compare equal under the generated equals.
 * Equality covers this class's fields plus those inherited from LcPositionBaseBean.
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
public class LcObdPositionLastSuccessBean extends LcPositionBaseBean implements Serializable{
    /**
     * A fixed id keeps serialized instances readable after recompilation, as long as the fields
     * stay compatible.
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

    /**
     * LED灯定位
     */
    private String num;

}
