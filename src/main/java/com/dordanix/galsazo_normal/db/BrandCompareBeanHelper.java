/*
 * Wraps an ORMLite Dao for BrandCompareBean rows obtained from DatabaseHelper.getHelper. Its
 * methods catch database errors and print them, then return an empty list or the sentinel -9
 * instead of throwing, so callers must check the result.
 */
package com.dordanix.galsazo_normal.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.dordanix.galsazo.bean.BrandCompareBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BrandCompareBeanHelper {
	private DatabaseHelper helper;
	private Dao<BrandCompareBean, Integer> dao;
	
	@SuppressWarnings("unchecked")
	public BrandCompareBeanHelper(Context context) {
		try {
			helper = DatabaseHelper.getHelper(context);
			// If getHelper or getDao fails, the error is only printed and dao stays null.
			dao = (Dao<BrandCompareBean, Integer>) helper.getDao(BrandCompareBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 数据库表格查询所有 品牌比较
	 * @return
	 */
	public List<BrandCompareBean> queryAll() {
		List<BrandCompareBean> retList = new ArrayList<>();
		try {
			retList = dao.queryForAll();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retList;
	}
	/**
	 * 根据userguid 查询表格 品牌比较
	 * @return
	 */
	public List<BrandCompareBean> queryAllByUserGuid(String userGuid) {
		BrandCompareBean bean = new BrandCompareBean();
		bean.setUserGuid(userGuid);
		List<BrandCompareBean> retList = new ArrayList<>();
		try {
			// queryForMatching builds its WHERE clause from the fields set on the template, here
			// userGuid. On failure the empty list is returned.
			retList = dao.queryForMatching(bean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retList;
	}
	/**
	 * 删除数据表里面的 单个数据，品牌比较
	 * @param msg
	 * @return
	 */
	public int delect(BrandCompareBean msg) {
		// -9 marks a failure; otherwise this is the row count that dao.delete reports.
		int i = -9;
		try {
			i = dao.delete(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}
	/**
	 * 删除整张表 品牌比较
	 * @return
	 */
	@SuppressLint("NewApi")
	public int deleterAll() {
		// Returns -9 both for an empty table and on SQLException. Otherwise it returns the count
		// from deleteIds; for example, rows with ids 4, 7 and 9 give 3.
		int returnValue = -9;
		try {
			List<BrandCompareBean> list = dao.queryForAll();
			List<Integer> ids = new ArrayList<Integer>();
			if (list.size()>0) {
				for (BrandCompareBean bBean : list) {
					ids.add(bBean.getId());
				}
				returnValue = dao.deleteIds(ids);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			Log.wtf("删除抛出异常", "" + e);
		}
		return returnValue;
	}

	/**
	 * 增加表格的数据 品牌比较
	 * @param wBean
	 */
	@SuppressLint("NewApi")
	public void create(BrandCompareBean wBean) {
		try {
			dao.create(wBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 增加表格的数据 品牌比较
	 * @param wList
	 */
	public void create(List<BrandCompareBean> wList) {
		// Each row is inserted in its own try with no transaction, so a failing row is skipped and
		// the rest are still inserted.
		for (BrandCompareBean wBean : wList) {
			try {
				dao.create(wBean);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
