/*
 * Base ORMLite open helper for a SQLite file at schema version 2, with generic create, update,
 * find and delete methods on the subclass's bean table. getDao() fetches that table's Dao on first
 * use and caches it until close(). The public getDao(Class) is made to throw, so any other table
 * has to go through getSDao. Creation and upgrade both handle only the ModlueBean table, whatever
 * T is.
 */
package com.dordanix.galsazo_normal.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.dordanix.galsazo.bean.ModlueBean;

import java.sql.SQLException;
import java.util.List;

/**
 * Base helper for the galsazo_normal.db file. Subclasses pick their table through getBeanClass().
 */
public abstract class DBHelper<T> extends OrmLiteSqliteOpenHelper {

    private static final String DBNAME = "galsazo_normal.db";

    /**
     * Raising this number makes the platform call onUpgrade on an existing file, and in this class
     * that drops and recreates the ModlueBean table.
     */
    private static final int VERSION = 2 ;

    // 私有 不允许外部访问
    private Dao<T, Integer> dao = null;

    public DBHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, ModlueBean.class);
            Log.wtf("32", "able to create " + DBNAME);
        } catch (SQLException e) {
            e.printStackTrace();
            Log.wtf("32", "Unable to create " + DBNAME);
        }

    }

    // 版本变更的时候删除旧表 然后创建新表
    @Override
    @SuppressLint("NewApi")
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            try {
                Log.wtf("compare", oldVersion+"---"+newVersion);
                // The true flag ignores errors such as the table not existing. All rows are lost
                // before the table is recreated.
                TableUtils.dropTable(connectionSource, ModlueBean.class, true);
                TableUtils.createTable(connectionSource, ModlueBean.class);
            } catch (SQLException e) {
                e.printStackTrace();
                Log.wtf("32", "Unable to upgrade " + DBNAME);
            }
        }
    }
    
    @Override
    public void close() {
        super.close();

        // Clearing the cache makes the next getDao() call ask super.getDao again.
        dao = null;
    }

    /**
     * 获得默认的Dao
     *
     * @return 数据访问层对象
     * @throws SQLException SQLException
     */
    @SuppressWarnings("unchecked")
    protected Dao<T, Integer> getDao() throws SQLException {
        if (dao == null) {
            // super.getDao is needed because this class's own getDao(Class) always throws.
            dao = super.getDao(getBeanClass());
        }
        return dao;
    }

    /**
     * 子类需提供的方法 获取当前Bean的class
     *
     * @return Class
     */
    protected abstract Class<T> getBeanClass();
    
    protected <Bean> Dao<Bean, Integer> getSDao(Class<Bean> beanClazz) throws SQLException {
        return super.getDao(beanClazz);
    }
    
    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        // This method's type parameter T shadows the class's T. The throw stops outside code from
        // getting a Dao through this public method.
        throw new SQLException("不允许使用");
    }

    public void create(final T t) {
        try {
            getDao().create(t);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void Upate(final T t) {
        try {
            getDao().update(t);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public T findById(final int id) {
        T bean = null;
        try {
            bean = getDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Deletes each object in turn and returns the number of objects passed (for example, 3 for
     * three objects), not the rows affected. If any delete throws, 0 comes back even though
     * earlier objects are already deleted.
     */
    public int delete(final T... ts) {
        int count = 0;
        if (ts != null) {
            try {
                for (T t : ts) {
                    getDao().delete(t);
                }
                count = ts.length;
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    public T find(final String recid) throws SQLException {
        // Unlike the other methods, this one lets SQLException reach the caller. It returns the
        // first row whose recid column equals the argument, or null.
        List<T> datas = getDao().queryForEq("recid", recid);
        if (datas != null && !datas.isEmpty()) {
            return datas.get(0);
        }
        return null;
    }

}
