/*
 * Serializable data holder with Lombok-generated accessors; its equals and hashCode cover only the
 * fields declared here, not IdBean's.
 */
package com.galsazo.emc.bean.post;

import com.galsazo.emc.bean.base.IdBean;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 岗位信息实体类
 *
 */
@Data
public class EmcPostBean extends IdBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private Date createDate;

    private String owerGuid;
    private String postName;
    private Integer postId;
    private String postDescribe;


}
