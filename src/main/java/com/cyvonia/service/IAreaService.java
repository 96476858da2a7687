/*
 * Declares lookups, parent-child tree navigation, paged grids and edits for AreaBean records,
 * mostly addressed by long codes or tree ids. Several reads come in pairs, where the uc-prefixed
 * method takes the same parameters and returns the same type as its unprefixed counterpart.
 * Children come back as a List from some methods and as an array from others. Grid methods take an
 * AreaBean filter plus PageHelper paging and return a DataGrid.
 */
package com.cyvonia.service;

import com.cyvonia.bean.AreaBean;
import com.cyvonia.bean.DataGrid;
import com.cyvonia.bean.PageHelper;

import java.util.List;

public interface IAreaService {
	public AreaBean findByCode(long code);

	public List<AreaBean> findAreaBeansByCode(long code);

	/**
	 * 根据记录ID获取子记录（不递归）
	 */
	public List<AreaBean> getChildsByTreeId(long treeid);

	public AreaBean[] getChildsP(long treeid);

	public AreaBean[] getChilds(long treeid);

	public void add(AreaBean tree);

	public void edit(AreaBean tree);

	/**
	 * Unlike the long ids that the lookups take, delete takes its tree id as a String.
	 */
	public void delete(String treeid);

	/***
	 * 获取地区数据表格
	 */
	public DataGrid dataGrid(AreaBean area, PageHelper ph);

	public DataGrid ucdataGrid(AreaBean area, PageHelper ph);

	/**
	 * 查询下级字段
	 */
	public List<AreaBean> queryChildsByPCode(long pCode);

	/**
	 * 查询结构
	 */
	public List<AreaBean> getChildsByPCode(long pCode);

	/**
	 * Varargs, so a caller may pass any number of codes, including none.
	 */
	public void removeCache(Long... args);

	/**
	 * Takes any number of names and returns a single long for the whole sequence.
	 */
	public long findByName(String... names);

	/**
	 * 获取根节点
	 */
	public AreaBean getRootTree();

	/**
	 * 查询最大地区编码
	 * 
	 */
	public String maxCode(int level, long id);

	/**
	 * 获取省市Code
	 * 
	 */
	public Long findByProvinceNameAndCityName(String provinceName,
			String cityName);

	/**
	 * 根据区域类型获取对象
	 * 
	 */
	public List<AreaBean> getAreaByType(String type);

	public AreaBean getAdminAreaBeanByAdminAreaAd(String adminAreaAd);

	/**
	 * 根据是否标准获取地区对象
	 * 
	 */
	public List<AreaBean> getAreaByIsStandard(String isStandard);

	public List<Long> getAllVillageAndTown(int type);

	public List<AreaBean> ucgetAreaByIsStandard(String isStandard);

	public List<AreaBean> getAdminAreaBeanHasNoLatOrLon();

	public List<AreaBean> ucgetAdminAreaBeanHasNoLatOrLon();

	/**
	 * This overload of findByCode is chosen by its five int arguments, not by one long code.
	 */
	public AreaBean findByCode(int operationType, int id, int pid, int level,
			int cid);

	public AreaBean[] ucgetChildsP(long treeid);

	public List<AreaBean> ucgetChildsByPCode(long pCode);

	public List<AreaBean> ucgetAreaByType(String type);

	public List<AreaBean> ucgetChildsByTreeId(long treeid);

	public AreaBean[] ucgetChilds(long treeid);

	public List<Long> ucgetAllVillageAndTown(int type);

}
