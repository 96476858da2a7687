/*
 * Holds one channel brand authorization record, linking a factory, a brand and a channel by id and
 * name, with audit fields for who created or changed it and when.
 */
package com.galsazo.emc.channel.bean;

import com.galsazo.emc.bean.base.IdBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

@Data
@EqualsAndHashCode(callSuper = true)
public class EmcChannelAuthBrandBean extends IdBean implements Serializable {

    private static final long serialVersionUID = 1L;

    //创建人
    private String addperson;
    //创建时间
    private Date createdate;
    //修改人
    private String updateperson;
    //修改时间
    private Date updatedate;
    //工厂id
    private String factoryguid;
    //工厂名称
    private String factoryname;
    //品牌id
    private String brandguid;
    //品牌名称
    private String brandname;
    //渠道id
    private String channelguid;
    //渠道名称
    private String channelname;
    //是否授权
    private String isverify;
}
