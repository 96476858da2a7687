/*
 * Serializable data holder for a keyed entry with a mark, description and integer sort order;
 * Lombok generates its accessors.
 */
package com.cyvonia.bean.group;

import com.cyvonia.bean.DBean;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UCGroupBean extends DBean implements Serializable {
  private static final long serialVersionUID = 1L;
  
  private String mark;
  
  private String keyName;
  
  private String keyValue;
  
  private String des;
  
  private int sort;
}
