/*
 * Declares the service contract for EmcModelBean records, extending the generic BaseServiceI with
 * writes that return an EmcResult, boolean SQL-level writes, and queries that return rows as
 * string-keyed maps.
 */
package com.galsazo.emc.model.service;

import com.galsazo.emc.bean.base.EmcResult;
import com.galsazo.emc.model.bean.EmcModelBean;
import com.galsazo.emc.service.BaseServiceI;

import java.util.HashMap;
import java.util.List;

public interface EmcModelServiceI extends BaseServiceI<EmcModelBean> {
	 public EmcResult 		save(EmcModelBean t);
	 public EmcResult 		update(EmcModelBean t);
	 public EmcResult 		add(EmcModelBean t);
	 public EmcResult 		delete(EmcModelBean t);

	 public boolean doUpdateSql(EmcModelBean t);

	 public boolean 	doAddSql(EmcModelBean t);

	 public boolean doDelSql(EmcModelBean t);

	 /**
	  * The filter and ordering are passed as plain strings, and each row comes back as a HashMap
	  * rather than a bean.
	  */
	 public List<HashMap<String, Object>> findEmcModelByPm(String where, String orderBy);

	 public List<HashMap<String, Object>> findEmcModel(String where, String pageSql, String orderBy);

	 public EmcResult updateProductById(String productId1, String productId2);

	public List<HashMap<String, Object>> findModelList(String where, String orderBy);
}
