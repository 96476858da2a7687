package com.cyvonia.galsazo.emc.service.bills;

import com.cyvonia.galsazo.emc.bean.bills.EmcMaintainingClientsBean;

import java.util.List;

/**
 * Read-only address book lookups by the guid of the adding person. The second lookup also narrows
 * by a String infoType.
 */
public interface EmcMaintainingClientsServiceI {

	/**
	 * 根据新增人取得地址簿
	 * @param addPersonGuid
	 * @return
	 */
	List<EmcMaintainingClientsBean> findClientsInfoByAddPersonGuid (String addPersonGuid);
	
	/**
	 * 根据新增人与枚举类型取得地址簿
	 * @param addPersonGuid
	 * @param infoType
	 * @return
	 */
	List<EmcMaintainingClientsBean> findClientsInfoByAddPersonGuidAndFast (String addPersonGuid, String infoType);

}
