/*
 * Carries the details of a company verification request: credit code, company name, administrator,
 * legal representative, contact, location and type. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString.
 */
package com.cyvonia.bean;

import lombok.Data;

/**
 * The primitive lon, lat, areaCode and companyType fields default to zero rather than null, so an
 * unset value cannot be told apart from a real zero.
 */
@Data
public class CompanyModelBean {
    /**
     * 企业信用代码
     */
    private String registeredNo;

    /**
     * 企业名称
     */
    private String companyName;

    /**
     * 管理员姓名
     */
    private String administratorName;

    /**
     * 管理员手机号
     */
    private String administratorMobile;

    /**
     * 法定代表人姓名
     */
    private String legalPersonName;

    /**
     * 法定代表人身份证号
     */
    private String legalPersonIdcard;

    /**
     * 法定代表人手机号
     */
    private String legalPersonMobile;

    /**
     * 企业联系人
     */
    private String contactName;

    /**
     * 联系人手机号
     */
    private String contactMobile;

    /**
     * 企业经度
     */
    private double lon;

    /**
     * 企业纬度
     */
    private double lat;

    /**
     * 企业地区编码
     */
    private long areaCode;

    /**
     * 企业地址
     */
    private String address;

    /**
     * 企业类型
     */
    private int companyType;
}
