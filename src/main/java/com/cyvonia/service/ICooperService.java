/*
 * Declares add, paged grid, delete by guid, edit and get for Cooper records, plus a bulk import
 * that takes text lines and a file path.
 */
package com.cyvonia.service;

import com.cyvonia.bean.Cooper;
import com.cyvonia.bean.DataGrid;
import com.cyvonia.bean.PageHelper;

public interface ICooperService {
	public void add(Cooper cooper);

	public DataGrid dataGrid(Cooper cooper, PageHelper ph);

	public void delete(String guid);

	public void edit(Cooper cooper);

	/**
	 * 导入合作伙伴
	 * 
	 */
	public void importCooper(String[] lines, String filepath);

	/**
	 * 根据guid获取实体类
	 * 
	 * @param guid
	 * @return
	 */
	public Cooper get(String guid);

}
