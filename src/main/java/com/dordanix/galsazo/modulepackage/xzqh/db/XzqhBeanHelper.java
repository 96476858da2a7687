/*
 * Wraps an ORMLite DAO for AreaBean rows, offering list and single inserts, lookups by one field,
 * and deletes on the administrative-region table. Each lookup sets one field on a template
 * AreaBean and calls queryForMatching, so that field alone filters the rows. The DAO comes from
 * the shared DatabaseHelper in the constructor. SQL errors are printed and swallowed, so list
 * queries return an empty list and the two int-returning deletes return -9.
 */
package com.dordanix.galsazo.modulepackage.xzqh.db;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.dordanix.galsazo.modulepackage.base.DatabaseHelper;
import com.dordanix.galsazo.modulepackage.xzqh.bean.AreaBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 行政区域数据库操作的封装
 */

public class XzqhBeanHelper {

    private DatabaseHelper helper;
    /**
     * Set only in the constructor; stays null if getting the helper or DAO throws.
     */
    private Dao<AreaBean, Integer> dao;

    public XzqhBeanHelper(Context context) {
        try {
            helper = DatabaseHelper.getHelper(context);
            dao = helper.getDao(AreaBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除表中所有数据
     *
     * @return
     */
    public int deleteAll() {
        // Returns -9 when the table is already empty or the read or delete throws; otherwise the
        // row count reported by deleteIds.
        int rs = -9;
        try {
            // Every row is loaded just to collect IDs, which are then removed in one deleteIds
            // call.
            List<AreaBean> lists = dao.queryForAll();
            List<Integer> ids = new ArrayList<Integer>();
            if (lists.size() > 0) {
                for (AreaBean bean : lists) {
                    ids.add(bean.getId());
                }
                //根据集合批量ID删除
                rs = dao.deleteIds(ids);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            Log.wtf("删除抛出异常", e + "");
        }
        return rs;
    }

    /**
     * 将获取行政区域信息list保存到本地数据库中
     *
     * @param temps
     */
    public void addXzqhListData(List<AreaBean> temps) {
        // Inserted one by one; a failed row is printed and skipped, and the loop continues.
        for (AreaBean temp : temps) {
            try {
                dao.create(temp);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 将获取行政区域信息保存到本地数据库中
     *
     * @param temp
     */
    public void addXzqhCityData(AreaBean temp) {
        try {
            // A failed insert is printed only, so the caller cannot tell it from success.
            dao.create(temp);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询所有的行政区域信息
     *
     * @return
     */
    public List<AreaBean> queryAllXzqh() {
        List<AreaBean> list = new ArrayList<AreaBean>();
        try {
            // On SQLException the empty list made above is returned.
            list = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 根据areaType 查询所有的行政区域信息
     *
     * @return
     */
    public List<AreaBean> queryAllXzqhByAreaType(String areaType) {
        List<AreaBean> list = new ArrayList<AreaBean>();
        AreaBean areaBean = new AreaBean();
        // Only areaType is set, so every row with that type matches.
        areaBean.setAreaType(areaType);
        try {
            list = dao.queryForMatching(areaBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 根据areaCode 查询所有的行政区域信息
     *
     * @return
     */
    public AreaBean queryAllXzqhByAreaCode(long areaCode) {
        List<AreaBean> list = new ArrayList<AreaBean>();
        AreaBean areaBean = new AreaBean();
        // Only areaCode is set on the template before matching.
        areaBean.setAreaCode(areaCode);
        try {
            list = dao.queryForMatching(areaBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // This returns null when no row matches or the query failed. When
        // several rows match, only the first is returned.
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 根据areaTLevel 查询所有的行政区域信息
     *
     * @return
     */
    public List<AreaBean> queryAllXzqhByAreaLevel(int areaLevel) {
        List<AreaBean> list = new ArrayList<AreaBean>();
        AreaBean areaBean = new AreaBean();
        // Every row at the given level is returned.
        areaBean.setAreaLevel(areaLevel);
        try {
            list = dao.queryForMatching(areaBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 通过上级行政代码 查询所有的行政区域信息
     *
     * @return
     */
    public List<AreaBean> queryAllXzqhByPcode(long areaCode) {
        List<AreaBean> list = new ArrayList<AreaBean>();
        AreaBean areaBean = new AreaBean();
        // The argument is matched against areaPCode, returning rows whose parent code equals it.
        areaBean.setAreaPCode(areaCode);
        try {
            list = dao.queryForMatching(areaBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 通过上级省级名称 查询所有的行政区域信息
     *
     * @return
     */
    public List<AreaBean> queryAllXzqhByZXSProVinceName(String proName) {
        List<AreaBean> list = new ArrayList<AreaBean>();
        AreaBean areaBean = new AreaBean();
        // Filters by the areaProvinceName field only.
        areaBean.setAreaProvinceName(proName);
        try {
            list = dao.queryForMatching(areaBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 删除行政区域信息
     *
     * @param Bean
     */
    public void deleteUserPosition(AreaBean Bean) {
        try {
            // Deletes by the bean's ID; a failure is printed and logged with Log.wtf, and nothing
            // is returned.
            dao.delete(Bean);
        } catch (SQLException e) {
            e.printStackTrace();
            Log.wtf("删除抛出异常", e.getMessage()+"");
        }
    }

    /**
     * 删除行政区域信息列表
     *
     * @param xzqhList
     */
    public void deleteXzqhList(List<AreaBean> xzqhList) {
        // Each bean is deleted separately, so one failure does not stop the rest.
        for (AreaBean bBean : xzqhList) {
            try {
                dao.delete(bBean);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 删除行政区域信息
     *
     * @param bean
     */
    public int delect(AreaBean bean) {
        // Catches any Exception, not only SQLException, so -9 covers every failure; otherwise the
        // number of rows removed.
        int rs = -9;
        try {
            rs=dao.delete(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }
}
