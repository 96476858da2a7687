/*
 * Paged query key typed to EmcAgriculturalMachineSalesTicketBean, holding two Date bounds and five
 * String filters.
 */
package com.cyvonia.galsazo.emc.key.bills;

import com.cyvonia.galsazo.emc.bean.bills.EmcAgriculturalMachineSalesTicketBean;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors, and equality includes the inherited paging fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcAgriculturalMachineSalesTicketSelectKey extends Pagination<EmcAgriculturalMachineSalesTicketBean>{
	public EmcAgriculturalMachineSalesTicketSelectKey() {
		super();
	}

	private Date startDate;
	private Date endDate;
	private String addPersonGuid;
	private String companyGuid;
	private String fast;
	private String billNumber;
	/**
	 * isCompany is a String rather than a boolean, so it can also be left null.
	 */
	private String isCompany;
}
