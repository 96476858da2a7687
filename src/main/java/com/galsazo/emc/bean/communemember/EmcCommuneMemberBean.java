/*
 * Lombok data holder for a commune member record, adding location, identity and grouping fields to
 * the inherited id.
 */
package com.galsazo.emc.bean.communemember;

import com.galsazo.emc.bean.base.IdBean;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here, not the inherited
 * id, because callSuper keeps its default.
 */
@Data
@Accessors(chain = false)
public class EmcCommuneMemberBean extends IdBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String address;
    private String areaaddress;
    private String areacode;
    private String cooperguid;
    private Date createDate;
    private Double lat;
    private Double lon;
    private String memberName;
    private String nickName;
    private String ownerguid;
    private String sex;
    private String userGuid;
    private String comment;
    private String sim;
    private Integer diplomas;
    private String personid; // 身份证号
    private String memberComment; // 成员备注
    /**
     * These primitive ints read as 0 when never set, unlike the nullable Integer diplomas.
     */
    private int groupType;
    private int isOrder;
    private int assetSize;  // 资产规模
    private String groupMessage; // 往来业务
    private String groupGuid;
}
