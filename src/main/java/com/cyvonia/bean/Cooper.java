/*
 * Describes one agricultural cooperative: its identity, contacts, location, staff counts,
 * certificate images and display settings. It is a serializable bean whose accessors are generated
 * by Lombok's @Getter and @Setter. It contains no logic or validation, so values pass through
 * exactly as set.
 */
package com.cyvonia.bean;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * The JVM computes this class's serialization version id from its structure, so adding or renaming
 * a field breaks reading forms serialized earlier.
 */
@Getter
@Setter
public class Cooper implements Serializable {
    /**
     * The Integer key; coopId holds a separate String organization id, and neither is derived from
     * the other here.
     */
    private Integer id;                                 //主键

    private String coopId;                              //机构id

    private String coopName;                         //机构名称

    private Long adminAreaCode;                         //行政区域编码

    private Integer idType;                             //证件类型

    private String idCard;                              //证件号码

    private Integer coopProperty;                       //合作社属性

    private String contactPerson;                       //联系人

    private String telephone;                           //联系电话

      private String address;                             //地址

    private String introduction;                        //简介

    /**
     * Longitude and latitude are boxed Doubles that may be null, unlike the primitive coordinates
     * in CompanyModelBean, which default to 0.
     */
    private Double longitude;                           //经度

    private Double latitude;                            //纬度

    /**
     * The staff counts are independent Integers; nothing checks that the sub-counts add up to this
     * total.
     */
    private Integer employeeTotalCount;                 //机构员工总数

    private Integer employeeVillageCount;               //从业村民人数

    private Integer employeeHighSchoolCount;            //初中及高中学历人数

    private Integer employeeLowSchollCount;             //小学及小学以下人数

    private Integer tractorDriverCount;                 //拖拉机驾驶员人数

    private Integer combineDriverCount;                 //联合收割机驾驶员人数

    private Integer transportDriverCount;               //运输机驾驶员人数

    private Integer agriculturalRepairerCount;          //农机维修人员人数

    private Integer havCertificateCount;                //有上岗证的人数

    private Integer repairerCount;                      //专业维修人员人数

    private String addPersonGuid;                       //添加人guid

    /**
     * The generated setter stores the caller's Date reference, so later changes to that object
     * alter this bean.
     */
    private Date createDate;                            //新增时间

    /**
     * The verification flag is an Integer rather than a boolean, so it can be null or any code
     * value.
     */
    private Integer isVerify;                           //是否认证

    private String userguid;                            //用户id

    private String img;                                  //机构头像

    private String interAddress;                         //群内地址

    private String personIdNum;                          //身份证号

    private String personIdImg;                          //身份证图片

    private String taxCertificate;                       //税务登记证

    private String licence;                             //营业执照

    private String organizationCode;                    //组织机构代码

    private String organizationImg;                    //组织机构代码照片

    private String charter;                              //合作社章程

    private String service;                              //服务范围

    private String chargePerson;                        //负责人

    private String cooperNameZh;                        //全名

    private String cooperNameZhall;

    private String cooperNameJp;                        //名简拼

    /**
     * Module ids are stored together in one String; this class does not split or parse them.
     */
    private String showModelIds;                        //展示模块ids

    /**
     * An Integer user reference kept alongside the String userguid; nothing here keeps the two in
     * step.
     */
    private Integer userId;

}
