/*
 * Last-position subtype sharing every inherited field; equals and hashCode call the superclass,
 * toString does not.
 */
package com.cyvonia.galsazo.emc.bean.synergy;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper=true)
public class EmcPositionLastBean extends EmcPositionBaseBean implements Serializable{

    /**
	 * 定位最后一次位置类
	 */
	private static final long serialVersionUID = 1L;
	 
}
