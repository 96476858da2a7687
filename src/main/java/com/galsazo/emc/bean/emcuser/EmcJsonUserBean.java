/*
 * Serializable holder of one private yzmMsg string; the class declares no accessor for it.
 */
package com.galsazo.emc.bean.emcuser;

import java.io.Serializable;

public class EmcJsonUserBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String yzmMsg; 
	
}
