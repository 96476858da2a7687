/*
 * Position history subtype with no fields; equality uses inherited state, while Lombok's toString
 * prints no field values.
 */
package com.cyvonia.galsazo.emc.bean.synergy;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper=true)
public class EmcPositionHisBean extends EmcPositionBaseBean implements Serializable{

    /**
	 * 定位历史类
	 */
	private static final long serialVersionUID = 1L;

}
