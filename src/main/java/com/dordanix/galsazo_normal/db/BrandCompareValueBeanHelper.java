/*
 * Wraps an ORMLite Dao for BrandCompareValueBean rows from DatabaseHelper.getHelper, giving list,
 * single-delete and insert operations that print database errors instead of throwing them.
 */
package com.dordanix.galsazo_normal.db;

import android.annotation.SuppressLint;
import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.dordanix.galsazo.bean.BrandCompareValueBean;

import java.util.ArrayList;
import java.util.List;

public class BrandCompareValueBeanHelper {
	private DatabaseHelper helper;
	private Dao<BrandCompareValueBean, Integer> dao;

	@SuppressWarnings("unchecked")
	public BrandCompareValueBeanHelper(Context context) {
		try {
			helper = DatabaseHelper.getHelper(context);
			// On failure the exception is printed and dao stays null.
			dao = (Dao<BrandCompareValueBean, Integer>) helper.getDao(BrandCompareValueBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 数据库表格查询所有 关注品牌比较
	 * 
	 * @return
	 */
	public List<BrandCompareValueBean> queryAll() {
		List<BrandCompareValueBean> retList = new ArrayList<>();
		try {
			retList = dao.queryForAll();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retList;
	}

	/**
	 * 删除数据表里面的 单个数据，关注品牌比较
	 * 
	 * @param msg
	 * @return
	 */
	public int delect(BrandCompareValueBean msg) {
		// -9 signals a failed delete; otherwise this is the count that dao.delete returns.
		int i = -9;
		try {
			i = dao.delete(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}

	/**
	 * 增加表格的数据 关注品牌比较
	 * 
	 * @param wBean
	 */
	@SuppressLint("NewApi")
	public void create(BrandCompareValueBean wBean) {
		try {
			dao.create(wBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 增加表格的数据 关注品牌比较
	 * 
	 * @param wList
	 */
	public void create(List<BrandCompareValueBean> wList) {
		// Rows are inserted one by one with no transaction; a failing row is skipped and later
		// rows are still tried.
		for (BrandCompareValueBean wBean : wList) {
			try {
				dao.create(wBean);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
