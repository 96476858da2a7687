/*
 * Declares queries, paged grids, save, update and delete for ArgkindsBean records, with lookups by
 * int mark, name, level, code or parent code. Each uc-prefixed method repeats the parameters and
 * return type of an unprefixed one.
 */
package com.cyvonia.service;

import com.cyvonia.bean.ArgkindsBean;
import com.cyvonia.bean.DataGrid;
import com.cyvonia.bean.PageHelper;

import java.util.List;

public interface IArgkindsService {
	/***
	 * 字典
	 */
	public List<ArgkindsBean> query(ArgkindsBean argkinds);
	/**
	 * Takes the same filter bean as query, adds PageHelper paging, and returns the result as a
	 * DataGrid.
	 */
	public DataGrid dataGrid(ArgkindsBean argkinds, PageHelper ph);

	/**
	 * Save, update and delete use EmcAutohomeArgkinds in their names but take ArgkindsBean, and
	 * deletion is by guid.
	 */
	public void saveEmcAutohomeArgkinds(ArgkindsBean emcAutohomeArgkinds);

	public void updateEmcAutohomeArgkinds(ArgkindsBean emcAutohomeArgkinds);

	public void deleteEmcAutohomeArgkindsByGuid(String guid);

	public ArgkindsBean findByGuid(String guid);

	/**
	 * 根据名词来获取对应的记录
	 * 
	 */
	public List<ArgkindsBean> findByMarkAndNameAndLevel(int mark, String name,
			int level);

	public List<ArgkindsBean> ucfindByMarkAndNameAndLevel(int mark,
			String name, int level);

	/**
	 * 根据mark获取记录（含子级）
	 */
	public List<ArgkindsBean> getListIncChild(int mark);

	public List<ArgkindsBean> ucgetListIncChild(int mark);

	/**
	 * 根据父级code 获取子
	 * 
	 */

	public List<ArgkindsBean> getChildrenByPcode(String pcode, int mark);

	public List<ArgkindsBean> ucgetChildrenByPcode(String pcode, int mark);

	/**
	 * 根据考研种类名称获取父级ID
	 * 
	 */
	public String getArgkindCodeByPcode(String kindName);

	/**
	 * Looks up by a single String code, while the children lookup needs the parent code together
	 * with a mark.
	 */
	public ArgkindsBean getArgkindsByCode(String code);

	public List<ArgkindsBean> ucquery(ArgkindsBean argkinds);

	public DataGrid ucdataGrid(ArgkindsBean argkinds, PageHelper ph);


}
