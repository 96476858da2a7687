/*
 * Flat preview row that puts asset, farmland and family-member fields side by side. Every value is
 * a String, including money, dates and land figures, so numbers and dates coming from the typed
 * beans must be turned into text when copied in.
 */
package com.cyvonia.galsazo.emc.bean.communeMember;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Emc公社成员预览对象
 */
@Getter
@Setter
public class EmcCommuneMemberInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 品牌 */
    private String brand;

    private String model;

    private String assetName;

    private String assetMoney;

    private String assetBuyDate;

    private String jobLandNum;

    private String onWaterLand;

    private String paddyNum;

    private String ploughLandNum;

    private String otherLand;

    private String familyMemberName;

    private String familyRelation;

    private String familyMemberSex;

    private String familyMemberSim;

    private String familyMemberPersonID;

}
