/*
 * Serializable Lombok data bean for one product scope. It ties an owner company, a product and a
 * review kind to brand and model identifiers, and it records who added the scope and when.
 */
package com.galsazo.emc.scope.bean;

import com.galsazo.emc.bean.base.IdBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

@Data
@EqualsAndHashCode(callSuper = true)
public class EmcProductScopeBean extends IdBean implements Serializable{
    private static final long serialVersionUID = 1L;

    private String orgid;
    private String addperson;
    private Date createDate;
    // 公司guid
    private String ownerguid;
    // 单品guid
    private String productguid;
    // 评审种类guid
    private String kindsguid;
    private String kindsname;
    // 品牌guid, 单品查询统一用guid代替
    private String brandguid;
    private String brandname;
    // 型号guid，单品查询统一用guid代替
    private String modelguid;
    private String modelname;
    private String remark;


}
