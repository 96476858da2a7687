package com.cyvonia.galsazo.emc.service.bills;

import com.cyvonia.galsazo.emc.bean.bills.EmcCommodityOrderBean;
import com.cyvonia.galsazo.emc.key.bills.EmcCommodityOrderSelectKey;
import com.cyvonia.galsazo.emc.util.Pagination;

/**
 * Contract for commodity orders, whose method names carry an Emc prefix unlike the sibling
 * services. Writes return a boolean, find and delete take the guid, and the paged select filters
 * by set key fields.
 */
public interface EmcCommodityOrderServiceI {

	/**
	 * 通过实体新增商品订单
	 * @param emcCommodityOrderBean
	 * @return
	 */
	boolean addEmcCommodityOrder(EmcCommodityOrderBean emcCommodityOrderBean);
	
	/**
	 * 通过唯一标识删除商品订单
	 * @param guid
	 */
	boolean deleteEmcCommodityOrderByGuid(String guid);
	
	/**
	 * 通过实体修改商品订单
	 * @param emcCommodityOrderBean
	 * @return
	 */
	boolean updateEmcCommodityOrder(EmcCommodityOrderBean emcCommodityOrderBean);
	
	/**
	 * 通过唯一标识查找商品订单
	 * @param guid
	 * @return
	 */
	EmcCommodityOrderBean findByGuid(String guid);
	
	/**
	 * 通过筛选条件(实体中存在时筛选)查找商品订单
	 * @param emcCommodityOrderSelectKey
	 * @return
	 */
	Pagination<EmcCommodityOrderBean> selectEmcCommodityOrderBeans(EmcCommodityOrderSelectKey emcCommodityOrderSelectKey);

}
