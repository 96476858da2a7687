/*
 * Serializable holder for a product's description text, the product GUID, ownership and
 * organisation ids, a verification flag and add/update audit fields. Lombok @Data generates
 * accessors, toString, equals and hashCode, and callSuper = true makes equals and hashCode include
 * the inherited IdBean state.
 */
package com.galsazo.emc.describe.bean;

import com.galsazo.emc.bean.base.IdBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
* @Description:产品说明表
*/
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcProductDescribeBean extends IdBean  implements Serializable {
	/**
	 * An explicit value keeps Java serialization from deriving one from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	private String				addperson ;                        
	private Date				createdate ;                       
	private String				updateperson ;                     
	private Date				updatedate ;                       
	private String				orgid ;                            
	private String				ownerGuid ;                        
	private String				productguid ;                      
	private String				describes ;                        
	/**
	 * Boxed Integer, so it is null until set.
	 */
	private Integer				isvertify ;                        
	
	
}
