/*
 * Paged query filters for fix projects: a Date range, fast text, a group given as guid and as int
 * id, a depart name, and adding-person and company guids.
 */
package com.cyvonia.galsazo.emc.key.bills.fix;

import com.cyvonia.galsazo.emc.bean.bills.fix.EmcAgrFixProjectBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class EmcAgrFixProjectSelectKey extends Pagination<EmcAgrFixProjectBean> {
    private Date startDate;
    private Date endDate;
    private String fast;
    private String groupGuid;
    /**
     * A primitive int, so an unset group id reads as 0 rather than null.
     */
    private int groupId;
    private String departName;
    private String addPersonGuid;
    private String companyGuid;
}
