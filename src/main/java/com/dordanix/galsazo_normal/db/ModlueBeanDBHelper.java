/*
 * Manages the ModlueBean table on top of DBHelper's cached Dao. The constructor creates the table
 * when it is missing, and onUpgrade drops and recreates it. Rows carry an isChecked flag, which
 * deleterModule and queryModuleBeansByMade filter on, and a made tag, which addUserModule stamps
 * before inserting and deleteUserModule uses to remove a group. Errors are printed and logged
 * rather than thrown.
 */
package com.dordanix.galsazo_normal.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.dordanix.galsazo.bean.ModlueBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ModlueBeanDBHelper extends DBHelper<ModlueBean> {

    private Context context;

    public ModlueBeanDBHelper(Context context) {
        super(context);
        this.context = context;
        try {
            // Makes sure the table exists even when the database file was created before this
            // helper ran; a failure here is only printed.
            TableUtils.createTableIfNotExists(getConnectionSource(), getBeanClass());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Class<ModlueBean> getBeanClass() {
        return ModlueBean.class;
    }

    // 先删除后增加达到覆盖升级
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, ModlueBean.class, true);
            TableUtils.createTable(connectionSource, ModlueBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据库表格查询所有 图层数据
     *
     * @return
     */
    public List<ModlueBean> queryAll() {
        List<ModlueBean> retList = new ArrayList<>();
        try {
            retList = getDao().queryForAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retList;
    }

    /**
     * 删除数据表里面的 单个数据，图层数据
     *
     * @param msg
     * @return
     */
    public int delect(ModlueBean msg) {
        // -9 means the delete failed; otherwise this is the count from the Dao.
        int i = -9;
        try {
            i = getDao().delete(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * 删除选中的图层
     *
     * @return 删除的条数
     */
    @SuppressLint("NewApi")
    public int deleterModule() {
        // Returns -9 when no row is checked or on SQLException. Otherwise it returns the deleted
        // count; for example, three checked rows give 3.
        int returnValue = -9;
        try {
            ModlueBean cmModuleBean = new ModlueBean();
            // The template makes queryForMatching select rows whose isChecked field is true.
            cmModuleBean.setIsChecked(true);
            List<ModlueBean> list = getDao().queryForMatching(cmModuleBean);
            List<Integer> ids = new ArrayList<Integer>();
            if (list.size() > 0) {
                for (ModlueBean cModuleBean : list) {
                    ids.add(cModuleBean.getId());
                }
                returnValue = getDao().deleteIds(ids);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            Log.wtf("删除抛出异常", "" + e);
        }
        return returnValue;
    }

    /**
     * 根据图层的状态查询出图层的
     *
     * @param isChecked
     * @return
     */
    public List<ModlueBean> queryModuleBeansByMade(Boolean isChecked) {
        List<ModlueBean> list = new ArrayList<ModlueBean>();
        try {
            // Filters on the isChecked column by equality; an error yields the empty list.
            list = getDao().queryForEq("isChecked", isChecked);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 给图层设置made后逐条入库
     * addUserModule
     */
    @SuppressLint("NewApi")
    public void addUserModule(List<ModlueBean> list, String made) {
        // A null list is ignored. Each bean is changed in place with the made tag and then
        // inserted in its own try, so one failed insert does not stop the others.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                try {
                    list.get(i).setMade(made);
                    getDao().create(list.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.wtf("抛出异常", "" + e);
                }
            }
        }
    }

    @SuppressLint("NewApi")
    public int deleteUserModule(String made) {
        int returnValue = -9;
        try {
            ModlueBean cmModuleBean = new ModlueBean();
            cmModuleBean.setMade(made);
            // Rows with the given made tag are deleted one at a time, and an exception ends the
            // loop while leaving earlier deletions in place. returnValue is never changed, so -9
            // comes back in every case.
            List<ModlueBean> list = getDao().queryForMatching(cmModuleBean);
            for (int i = 0; i < list.size(); i++) {
                getDao().delete(list.get(i));
            }
        } catch (SQLException e) {
            e.printStackTrace();
            Log.wtf("抛出异常", "" + e);
        }
        return returnValue;
    }


    /**
     * 图层列表入库
     * create
     */
    public void create(List<ModlueBean> wList) {
        // Inserts without a transaction; a failed bean is logged and skipped.
        for (ModlueBean wBean : wList) {
            try {
                getDao().create(wBean);
            } catch (Exception e) {
                e.printStackTrace();
                Log.wtf("create - e", "" + e);
            }
        }
    }

    /**
     * 单个图层入库
     * create
     */
    @Override
    @SuppressLint("NewApi")
    public void create(ModlueBean wBean) {
        try {
            // Same as DBHelper.create, but it catches any Exception and also logs it with Log.wtf.
            getDao().create(wBean);
        } catch (Exception e) {
            e.printStackTrace();
            Log.wtf("e", "" + e);
        }
    }
}
