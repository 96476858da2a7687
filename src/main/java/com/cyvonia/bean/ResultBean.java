/*
 * Result holder with Lombok-generated accessors, equality and toString.
 */
package com.cyvonia.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@EqualsAndHashCode
@ToString
public class ResultBean {
	private int code;
	
	/**
	 * Lombok names its accessors getDesc and setDesc.
	 */
	private String Desc;
	//成功数量
	private int successNum;
	//失败数量
	private int failNum;
}
