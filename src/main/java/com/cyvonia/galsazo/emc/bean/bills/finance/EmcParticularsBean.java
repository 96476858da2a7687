/*
 * Holds one finance record as a Serializable bean whose getters, setters, equals, hashCode and
 * toString Lombok @Data generates from every field, so adding a field also changes equality.
 */
package com.cyvonia.galsazo.emc.bean.bills.finance;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class EmcParticularsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String guid;                            //唯一标识

    private Date createDate;                        //创建时间

    private String project;

    private String billNumber;                      //票号

    private double price;                                   //金额

    private double balance;                                 //实际余额

    private String billType;

    private String personGuid;

    private String customName;

    /**
     * Paired with relativebillType below; the bean keeps no rule linking the two.
     */
    private String relativebillGuid;
    private int relativebillType;

    private String companyGuid;

    private String secondPersonGuid;

    private String billDescribe;
    private String operContent;
}
