/*
 * Filter for a paged search of EmcAgrOperationsBillNewBean records, with its accessors generated
 * by Lombok's @Data.
 */
package com.cyvonia.galsazo.emc.key.agrOperationsBill;

import com.cyvonia.galsazo.emc.bean.agrOperationsBill.EmcAgrOperationsBillNewBean;
import com.cyvonia.galsazo.emc.util.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Together with callSuper = true on the next annotation, equals and hashCode also include the
 * inherited Pagination fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcAgrOperationsBillNewSelectKey extends Pagination<EmcAgrOperationsBillNewBean> {
  public String fast;
  public String addPersonGuid;
  public String companyGuid;
  private String startDate;
  private String endDate;
  private int state;
  private String operPersonGuid;
}
