/*
 * Declares the service contract for farm-machine sales receipts: bean-based add and update,
 * guid-based delete and lookup, and two paged queries. Both queries take the same select key type;
 * one yields typed receipt beans, the other yields each row as an untyped Map.
 */
package com.cyvonia.galsazo.emc.service.bills;

import com.cyvonia.galsazo.emc.bean.bills.EmcAgriculturalMachineSalesTicketBean;
import com.cyvonia.galsazo.emc.key.bills.EmcAgriculturalMachineSalesTicketSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

import java.util.Map;

/**
 * getPage returns a raw Map per row rather than a receipt bean, so callers read its fields by key
 * and get no compile-time typing; selectAgriculturalMachineSalesTicketBeans is the typed
 * alternative for the same select key.
 */
public interface EmcAgriculturalMachineSalesTicketServiceI {

	/**
	 * 通过实体新增农机销售回执
	 * @param emcAgriculturalMachineSalesTicketBean
	 * @return
	 */
	boolean addAgriculturalMachineSalesTicket(EmcAgriculturalMachineSalesTicketBean emcAgriculturalMachineSalesTicketBean);
	
	/**
	 * 通过唯一标识删除农机销售回执
	 * @param guid
	 */
	boolean deleteAgriculturalMachineSalesTicketByGuid(String guid);
	
	/**
	 * 通过实体修改农机销售回执
	 * @param emcAgriculturalMachineSalesTicketBean
	 * @return
	 */
	boolean updateAgriculturalMachineSalesTicket(EmcAgriculturalMachineSalesTicketBean emcAgriculturalMachineSalesTicketBean);
	
	/**
	 * 通过唯一标识查找农机销售回执
	 * @param guid
	 * @return
	 */
	EmcAgriculturalMachineSalesTicketBean findByGuid(String guid);
	
	/**
	 * 通过筛选条件(实体中存在时筛选)查找农机销售回执
	 * @param emcAgriculturalMachineSalesTicketSelectKey
	 * @return
	 */
	Pagination<EmcAgriculturalMachineSalesTicketBean> selectAgriculturalMachineSalesTicketBeans(EmcAgriculturalMachineSalesTicketSelectKey emcAgriculturalMachineSalesTicketSelectKey);
	
	/**
	 * 通过筛选条件分页查找农机销售回执，结果以Map形式返回
	 * @param selectKey
	 * @return
	 */
	Pagination<Map> getPage(EmcAgriculturalMachineSalesTicketSelectKey selectKey);

}
