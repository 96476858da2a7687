/*
 * Declares save, update, delete and guid lookup for DictionaryBean records, plus reads filtered by
 * int mark, code, parent code, name and level. Each uc-prefixed method repeats the parameters and
 * return type of an unprefixed one.
 */
package com.cyvonia.service;

import com.cyvonia.bean.DataGrid;
import com.cyvonia.bean.DictionaryBean;
import com.cyvonia.bean.PageHelper;

import java.util.List;
import java.util.Map;

public interface IDictionaryService {

	public void saveDictionary(DictionaryBean dictionary);

	public void updateDictionary(DictionaryBean dictionary);

	public void deleteDictionaryByGuid(String guid);

	public DictionaryBean findByGuid(String guid);

	/**
	 * Returns each entry as a String-to-String map instead of a DictionaryBean.
	 */
	public List<Map<String, String>> getMarkList();

	public List<Map<String, String>> ucgetMarkList();

	public List<DictionaryBean> uclist(int parentCode, int code, int level);

	public List<DictionaryBean> list(int parentCode, int code, int level);

	public List<DictionaryBean> findByCode(int mark, int code);

	/**
	 * Returns one record, whereas findByCode returns a list for the same mark and code.
	 */
	public DictionaryBean findByMarkAndCode(int mark, int code);
	
	public DictionaryBean  findByMarkAndPcode(int mark, int pcode,String name);

	public List<DictionaryBean> findByMark(int mark);

	/**
	 * This overload also takes orderBy and sort as Strings.
	 */
	public List<DictionaryBean> findByMark(int mark, String orderBy, String sort);

	public List<DictionaryBean> findByMarkAndName(int mark, String name);

	public DataGrid dataGrid(DictionaryBean dic, PageHelper ph);

	public DataGrid ucdataGrid(DictionaryBean dic, PageHelper ph);

	public List<DictionaryBean> ucfindByMarkAndName(int mark, String name);

	public List<DictionaryBean> ucfindByMark(int mark);

	public List<DictionaryBean> ucfindByCode(int mark, int code);

	public List<DictionaryBean> ucfindByMark(int mark, String orderBy,
			String sort);
}
