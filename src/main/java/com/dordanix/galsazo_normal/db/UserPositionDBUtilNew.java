/*
 * Wraps an ORMLite Dao for DataUserPositionBean rows obtained from DatabaseHelper.getHelper, with
 * insert, query, update and delete methods for single beans and for lists. Database errors are
 * printed instead of thrown. The int-returning methods use -9 for a failure or, in deleterAll, for
 * an empty table.
 */
package com.dordanix.galsazo_normal.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.dordanix.galsazo.bean.DataUserPositionBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UserPositionDBUtilNew {
	private DatabaseHelper helper;
	private Dao<DataUserPositionBean, Integer> dao;

	@SuppressWarnings("unchecked")
	public UserPositionDBUtilNew(Context context) {
		try {
			helper = DatabaseHelper.getHelper(context);
			// On failure the error is printed and dao stays null.
			dao = (Dao<DataUserPositionBean, Integer>) helper.getDao(DataUserPositionBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除整个数据表格的数据
	 * @return
	 */
	@SuppressLint("NewApi")
	public int deleterAll() {
		int returnValue = -9;
		try {
			List<DataUserPositionBean> list = dao.queryForAll();
			List<Integer> ids = new ArrayList<Integer>();
			// The delete is skipped for an empty table, so no delete runs when there are no rows.
			if (list.size()>0) {
				for (DataUserPositionBean bBean : list) {
					ids.add(bBean.getId());
				}
				// deleteBuilder with no where clause removes every row, so the returned count
				// covers the whole table; for example, five rows give 5.
				returnValue = dao.deleteBuilder().delete();
			}
		} catch (SQLException e) {
			e.printStackTrace();
			Log.wtf("删除抛出异常", "" + e);
		}
		return returnValue;
	}


	/**
	 *
	* @Title: addUserPositionListData
	* @Description: 添加定位数据
	* @param userPositionBeanList
	 */
	public void addUserPositionListData(List<DataUserPositionBean> userPositionBeanList) {
		// Each bean is inserted in its own try, so a failing one is printed and skipped while the
		// rest are still inserted.
		for (DataUserPositionBean cityBean : userPositionBeanList) {
			try {

				dao.create(cityBean);
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 *
	* @Title: addUserPosition
	* @Description: 添加定位数据
	* @param userPositionBean
	 */
	public void addUserPosition(DataUserPositionBean userPositionBean) {
		try {
			dao.create(userPositionBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @Title: queryAllUserPosition 查询所有的定位数据
	 */
	public List<DataUserPositionBean> queryAllUserPosition() {
		// The empty list is returned when the query throws.
		List<DataUserPositionBean> userPositionBeanList = new ArrayList<DataUserPositionBean>();
		try {
			userPositionBeanList = dao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return userPositionBeanList;
	}

	/**
	 *
	* @Title: queryUserPositionBySize
	* @Description: 按空条件匹配查询定位数据
	* @return 定位数据列表
	 */
	public List<DataUserPositionBean> queryUserPositionBySize(){
		List<DataUserPositionBean> userPositionBeanList = new ArrayList<DataUserPositionBean>();
		DataUserPositionBean cityBean = new DataUserPositionBean();
		try {
			// Rows are matched on whatever non-default field values a freshly constructed
			// DataUserPositionBean holds.
			userPositionBeanList = dao.queryForMatching(cityBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return userPositionBeanList;
	}


	/**
	 *
	* @Title: deleteUserPosition
	* @Description: 删除定位数据
	* @param userPositionBean
	 */
	public void deleteUserPosition(DataUserPositionBean userPositionBean) {
		try {
			dao.delete(userPositionBean);
		} catch (SQLException e) {
			e.printStackTrace();
			Log.wtf("删除抛出异常", "" + e.getMessage());
		}
	}

	/**
	 *
	* @Title: deleteUserPositionList
	* @Description: 删除数据
	* @param userPositionBeanList
	 */
	public void deleteUserPositionList(List<DataUserPositionBean> userPositionBeanList) {
		// Deletes the beans one by one; a failed delete is printed and the loop continues.
		for (DataUserPositionBean dataUserPositionBean : userPositionBeanList) {
			try {
				dao.delete(dataUserPositionBean);
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
	}


	public void updateUserPosition(DataUserPositionBean userPositionBean) {
		try {
			// update finds the row by the bean's id field and rewrites its other columns.
			dao.update(userPositionBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除数据表里面的 单个数据
	 * @param msg
	 * @return
	 */
	public int delect(DataUserPositionBean msg) {
		// -9 signals failure; otherwise this is the count that dao.delete returns.
		int i = -9;
		try {
			i = dao.delete(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}

}
