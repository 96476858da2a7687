/*
 * Declares the customer service contract over EmcCustomerBean: save, update and delete answer with
 * an EmcResult, while doAddSql, doDelSql and doUpdateSql report only a boolean.
 */
package com.galsazo.emc.service.customer;

import com.galsazo.emc.bean.base.EmcResult;
import com.galsazo.emc.bean.customer.EmcCustomerBean;
import com.galsazo.emc.service.BaseServiceI;

public interface EmcCustomerServiceI extends BaseServiceI<EmcCustomerBean>{
	EmcResult delete(EmcCustomerBean bean);

	EmcResult save(EmcCustomerBean bean);

	EmcResult update(EmcCustomerBean bean);

	public boolean doAddSql(EmcCustomerBean bean);

	public boolean doDelSql(EmcCustomerBean bean);

	public boolean doUpdateSql(EmcCustomerBean bean);
}
