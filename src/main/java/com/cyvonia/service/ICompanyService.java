/*
 * Declares add, paged grid, delete and lookup by guid, and edit for Company records, plus a bulk
 * import from text lines.
 */
package com.cyvonia.service;

import com.cyvonia.bean.Company;
import com.cyvonia.bean.DataGrid;
import com.cyvonia.bean.PageHelper;

public interface ICompanyService {
	public void add(Company company);

	public DataGrid dataGrid(Company company, PageHelper ph);

	public void delete(String guid);

	public void edit(Company company);

	/**
	 * 导入公司
	 * 
	 */
	public void importCompany(String[] lines, String filepath, Integer userId);

	public Company get(String guid);

}
