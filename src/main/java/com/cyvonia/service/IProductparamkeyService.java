/*
 * Declares query, paged grid, save, update, delete and guid lookup for ProductparamkeyBean
 * records, a file import reported as a DataGrid, and lookups by kind guid.
 */
package com.cyvonia.service;

import com.cyvonia.bean.DataGrid;
import com.cyvonia.bean.PageHelper;
import com.cyvonia.bean.ProductparamkeyBean;

import java.util.List;

public interface IProductparamkeyService {
	/***
	 * 考研种类
	 */
	public List<ProductparamkeyBean> query(ProductparamkeyBean productparamkey);

	public DataGrid dataGrid(ProductparamkeyBean productparamkey, PageHelper ph);

	public void saveProductparamkey(ProductparamkeyBean productparamkeyBean);
	
	public void updateProductparamkey(ProductparamkeyBean productparamkeyBean);
	
	public void deleteProductparamkeyByGuid(String guid);


	public DataGrid importData(String filepath,String now);
	
	public ProductparamkeyBean findByGuid(String guid);
	
	/**
	 * Both kind-guid lookups take the same String key; one returns an Integer, the other a String
	 * id.
	 */
	public Integer getOrderByKindGuid(String kindGuid);
	
	public String getIdByKindGuid(String kindGuid);

}
