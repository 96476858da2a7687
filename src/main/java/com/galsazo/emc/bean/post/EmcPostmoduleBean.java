/*
 * Serializable data holder with Lombok-generated accessors; equality ignores inherited IdBean
 * fields.
 */
package com.galsazo.emc.bean.post;

import com.galsazo.emc.bean.base.IdBean;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
  * 岗位模块 实体类
 *
 */
@Data
public class EmcPostmoduleBean  extends IdBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Date createDate;
    private String moduleGuid;
    private String moduleName;
    /**
     * This field and orderNum are boxed Integers, so they stay null when unset instead of
     * defaulting to zero.
     */
    private Integer modulePid;
    private Integer orderNum;
    private String postGuid;



}
