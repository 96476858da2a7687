/*
 * Holds one group record with its parent group guid, sort order, creator and note; Lombok adds
 * getters and setters.
 */
package com.cyvonia.galsazo.emc.bean.jobber;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

@Getter
@Setter
public class EmcJobberDepartBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String groupGuid;//班组主键GUID
	
	private String groupPguid;//所属班组
	
	private Date groupCreateTime;//填单时间

	private String groupName;//班组名称
	
	/**
	 * Primitive int, so an unset sort order is 0.
	 */
	private int groupSort;//排序
	
	private String groupAddPersonGuid;//添加人
	
	private String memo;//备注

}
