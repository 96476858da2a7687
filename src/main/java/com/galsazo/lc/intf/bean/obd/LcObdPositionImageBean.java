/*
 * Holds a longitude/latitude pair, a relative photo path and two terminal identifiers; Lombok
 * generates the accessors, toString, and equals/hashCode that also compare fields inherited from
 * BaseBean.
 */
package com.galsazo.lc.intf.bean.obd;

import com.galsazo.lc.intf.bean.BaseBean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

/**
 * @Description: 巡检员app拍照上传信息实体
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class LcObdPositionImageBean extends BaseBean implements Serializable {
    /**
     * A fixed serialization id stops Java from deriving one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 经度
     */
    private double longitude;

    /**
     * 纬度
     */
    private double latitude;

    /**
     * 照片相对路径  180111/10000000/1.jpg
     */
    private String photoRoute;

    /**
     * 终端号
     */
    private String terminalNumber;

    /**
     * 终端guid
     */
    private String terminalID;

}
