/*
 * Declares the service contract for product parameter values: listing values by product GUID or by
 * a filter bean, listing parameter keys, and deleting one product's values.
 */
package com.galsazo.emc.param.service;

import com.cyvonia.bean.ProductparamkeyBean;
import com.galsazo.emc.bean.base.EmcResult;
import com.galsazo.emc.param.bean.EmcParamvalueBean;
import com.galsazo.emc.service.BaseServiceI;

import java.util.List;

/**
 * Binds the inherited base operations to EmcParamvalueBean.
 */
public interface EmcParamvalueServiceI extends BaseServiceI<EmcParamvalueBean>{
	/**
	 * Looks up by a product GUID string, unlike findProductParamList, which filters by a bean.
	 */
	List<EmcParamvalueBean> findProductParamByProductGuid(String productGuid);

	/**
	 * 查询所有参数值
	 * @param emcParamvalueBean
	 * @return
	 */
	List<EmcParamvalueBean> findProductParamList(EmcParamvalueBean emcParamvalueBean);
	
	/**
	 * 根据条件查询参数key列表
	 * @return
	 */
	List<ProductparamkeyBean> findProductParamKeyList(ProductparamkeyBean productparamkeyBean);

	/**
	 * 根据产品guid删除参数值
	 * @param productguid
	 * @return
	 */
	EmcResult delPramValueByProductguid(String productguid);
}
