/*
 * Holds one model record as a serializable bean that extends IdBean and adds String fields plus a
 * Date. Lombok @Data generates the getters, setters, toString, equals and hashCode for these
 * private fields.
 */
package com.galsazo.emc.model.bean;

import com.galsazo.emc.bean.base.IdBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * With callSuper = true, the generated equals and hashCode also call IdBean's versions. Two beans
 * with equal fields here but unequal inherited state therefore do not count as equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcModelBean extends IdBean implements Serializable{


	
	/**
	 * This is the fixed version for Java serialization. Changing it makes instances serialized
	 * under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 录入人
	 */
	private String addperson;
	
	/**
	 * 父主键
	 */
	private String ppid;
	
	/**
	 * 录入日期
	 */
	private Date createdate;
	
	/**
	 * 型号中文
	 */
	private String xhmc;
	
	/**
	 * 型号助记
	 */
	private String xhmcszm;
	
	/**
	 * 型号简称
	 */
	private String xhjc;
	
	/**
	 * 型号全称
	 */
	private String xhqc;
	
	/**
	 * 品名主键
	 */
	private String pmid;
	
	/**
	 * 小类主键
	 */
	private String xhid;
	
	/**
	 * 所属科室
	 */
	private String orgid;
	
	/**
	 * 负责人
	 */
	private String ownerguid;
	
	/**
	 * 产品编码
	 */
	private String productguid;

}
