/*
 * Holds unit setting data as a serializable model; Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString for its fields.
 */
package com.galsazo.emc.unit.bean;

import com.galsazo.emc.bean.base.IdBean;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
* <p> 描述: 单位设置信息-数据模型</p>
*/
public @Data class UnitsetBean extends IdBean implements Serializable{
    /**
     * Fixed serialization version id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    
	/** 主键GUID*/ 
    private String id;

    /*	创建人姓名*/
    private String createName;
    
	/*	创建人登录名称*/
    private String createBy;

	/*	创建日期*/
    private Date createDate;

	/*	更新人姓名*/
    private String updateName;

	/*	更新人登录名称*/
    private String updateBy;

	/*	更新日期*/
    private Date updateDate;

	/*	所属部门*/
    private String sysOrgCode;
    
	/*	所属公司*/
    private String sysCompanyCode;

	/*	业务状态*/
    private String bpmStatus;
    
	/*	(unit_name)单位名称*/
    private String unitName;
	/*	(unit_type)单位类型*/
    private String unitType;
	/*	(matrixing)矩阵组织*/
    private String matrixing;
	/*	备注*/
    private String remark; 
}
