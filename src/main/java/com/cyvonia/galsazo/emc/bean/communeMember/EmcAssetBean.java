/*
 * Serializable holder for one asset owned by a person, linked to its owner and owning unit by GUID
 * strings. Lombok generates only getters and setters, so equals and hashCode stay identity-based,
 * which matters when these beans are held in the HashSet inside EmcCommuneMemberBean.
 */
package com.cyvonia.galsazo.emc.bean.communeMember;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * Emc自然人资产对象
 */
@Getter
@Setter
public class EmcAssetBean implements Serializable {

    /**
     * Fixed at 1L, so instances serialized earlier only deserialize if this value stays unchanged.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String assetGuid;

    /** 创建时间 */
    private Date assetCreateDate;

    /** 拥有人GUID */
    private String ownerGuid;
    
    /** 单位ID */
    private String upOwnerGuid;

    /** 资产名称 */
    private String assetName;

    /** 型号 */
    private String model;

    /** 品牌 */
    private String brand;

    /** 数量 */
    private int number;

  /**
   * 资产总额
   */
  private double assetMoney;

    /** 车牌号 */
    private String licesePlate;

    /** 投资方式 */
    private int investmentWay;

    /** 投资时间 */
    private Date investmentDate;

    /** 是否核查 */
    private int isChecked;

    /** 添加人GUID */
    private String addPersonGuid;
    /**
     * 集体入股集体资产所属集体组织
     */
    private String groupMessage;

    /**
     * 购置时间
     */
    private Date assetBuyDate;

}
