/*
 * Holds one customer product consultation: who asked, their contact details, the product,
 * category, brand and model asked about, and its status and owner. It extends the EmcResult
 * declared in this package, not the one in the base bean package, so each instance also carries
 * code, desc, guid, obj and map. Lombok generates the accessors.
 */
package com.galsazo.emc.consult.bean;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here, not the inherited
 * result fields, unless callSuper is set.
 */
@Data
public class EmcProConsultBean extends EmcResult implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable across compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private Date createDate;
    private String consultCusguid;  //咨询客户id
    private String consultCusname;  //咨询客户姓名
    private String consultCusphone; //咨询客户电话
    private String consultCustype; //咨询客户类型
    private String consultCusaddress;  //咨询客户地址
    private String consultCusaddressCode; //咨询客户地址编码
    private String consultCuscomments; //咨询客户备注
    private String consultStatus;  //咨询状态
    private String consultProguid; //咨询商品id
    private String consultProkinds; //咨询种类
    private String consultProkindsguid; //咨询种类id
    private String consultProbrand; //咨询品牌
    private String consultProbrandguid; //咨询品牌id
    private String consultPromodel; //咨询型号
    private String consultPromodelguid; //咨询型号id
    private String consultProcompany; //咨询公司
    private String consultProname; //咨询商品
    private String pageRemark; //备注
    private String isShow; //是否显示
    private String consultRemarks; //物料备注
    private String ownerguid; //所有人id
    private String orgid;  //部门id
}
