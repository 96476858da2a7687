/*
 * Adds no fields to EmcPositionBaseBean; equals/hashCode include superclass state, but generated
 * toString omits inherited fields.
 */
package com.cyvonia.galsazo.emc.bean.synergy;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper=true)
public class EmcPositionBean extends EmcPositionBaseBean implements Serializable{
	
    /**
	 * 定位类
	 */
	private static final long serialVersionUID = 1L;

	  
}
