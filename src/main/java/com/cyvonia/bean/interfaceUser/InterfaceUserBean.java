/*
 * Serializable record of an interface user: company, contact details, device brand and model ids,
 * login account and source IP, with Lombok-generated accessors, equals, hashCode and toString.
 */
package com.cyvonia.bean.interfaceUser;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class InterfaceUserBean implements Serializable {
  private static final long serialVersionUID = 1L;
  
  private String guid;
  
  /**
   * Date is mutable, and the generated getter and setter share the same instance.
   */
  private Date createDate;
  
  private String companyUserGuid;
  
  private String companyName;
  
  private String ip;
  
  private String content;
  
  private String brandName;
  
  private String modelName;
  
  private String brandId;
  
  private String modelId;
  
  private String terminationId;
  
  private String account;
  
  private String password;
  
  private String userName;
  
  private String linkman;
  
  private String linkphone;
  
  private String qq;
}
