/*
 * Holds the audit fields shared by records: who created and last updated one and when, the owning
 * department and company codes, and a process status, with Lombok @Data generating accessors on
 * top of IdBean.
 */
package com.galsazo.emc.bean.base;

import java.util.Date;

import lombok.Data;

/**
 * <p>基础bean
 */
@Data
public class BaseBean extends IdBean {
    /**
     * 创建人
     */
    private String createName;
    /**
     * 创建人代码
     */
    private String createBy;
    /**
     * 创建时间
     */
    private Date createDate;
    /**
     * 更新人
     */
    private String updateName;
    /**
     * 更新人代码
     */
    private String updateBy;
    /**
     * 更新时间
     */
    private Date updateDate;
    /**
     * 所属部门
     */
    private String sysOrgCode;
    /**
     * 所属公司
     */
    private String sysCompanyCode;
    /**
     * 流程状态
     */
    private String bpmStatus;

    @Override
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
