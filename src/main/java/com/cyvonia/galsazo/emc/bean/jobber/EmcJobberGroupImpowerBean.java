/*
 * Links one group guid to one jobber guid, recording who added the link and when; Lombok supplies
 * getters and setters only.
 */
package com.cyvonia.galsazo.emc.bean.jobber;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

@Getter
@Setter
public class EmcJobberGroupImpowerBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String impowerGuid;
	
	private String impowerAddPersonGuid;
	
	private Date impowerCreateTime;
	
	private String impowerGroupGuid;
	
	private String impowerJobberGuid;

}
