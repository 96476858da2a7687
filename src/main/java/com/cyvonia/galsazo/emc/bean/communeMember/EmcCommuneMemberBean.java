/*
 * Serializable record of a commune or collective member, holding identity, contact, location and
 * group fields plus two sets for the member's assets and family members. Both sets are created
 * with the object, so a new bean returns empty sets rather than null. Neither element type
 * overrides equals or hashCode, so the sets drop only the very same object twice, and two beans
 * with equal field values both stay. assetSize is a separate stored int and is not computed from
 * assetBeans, so the two can differ.
 */
package com.cyvonia.galsazo.emc.bean.communeMember;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

/**
 * Emc公社成员对象
 */
@Getter
@Setter
public class EmcCommuneMemberBean implements Serializable {

    /**
     * Serializing this bean also writes both sets, whose element types are Serializable too.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String memberGuid;

    /** 创建时间 */
    private Date creatDate;

    /** 拥有人GUID */
    private String ownerGuid;

    /** 公社/集体成员姓名 */
    private String memberName;

    /** 公社/集体成员姓别 */
    private String sex;

    /** 公社/集体成员地域 */
    private String areaCode;

    /** 公社/集体成员地域名 */
    private String areaAddress;

    /** 公社/集体成员地址(详细地址) */
    private String address;

    /** 所属合作社 */
    private String cooperGuid;

    /** 经度 */
    private double lon;

    /** 纬度 */
    private double lat;

    /**
     * Plain int with no named constants here, so it reads 0 when never set.
     */
    private int groupType;

    /** 昵称 */
    private String nickName;

    /** 录入人GUID */
    private String inUserGuid;

    /** 标志位 */
    private int isOrder;

    /** 手机号 */
    private String sim;

    /** 学历 */
    private int diplomas;

    /** 资产总数量 */
    private int assetSize;

    /** 备注 */
    private String memberComment;

    /** 身份证号码 */
    private String personID;


    /** 资产数据 */
    private Set<EmcAssetBean> assetBeans = new HashSet<EmcAssetBean>();

    /** 家庭成员 */
    private Set<EmcCommuneMemberFamilyBean> familyMembers = new HashSet<EmcCommuneMemberFamilyBean>();

    /**
     * 集体组织信息
     */
    private String groupMessage;



    /**
     * 集体组织GUID
     */
    private String groupGuid;

}
