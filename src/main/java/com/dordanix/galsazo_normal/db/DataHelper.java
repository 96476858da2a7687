/*
 * Reads and writes the NJBrand table of a plain SQLite database named "brand", opened through
 * SqliteHelper at version 1. addBrandData inserts a batch inside one transaction, queryAllBrand
 * reads back only guid and brandName, and Close releases the helper and the database.
 */
package com.dordanix.galsazo_normal.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dordanix.galsazo.bean.NjBrandBean;

import java.util.ArrayList;
import java.util.List;

public class DataHelper {
    private String DATABASE_NAME = "brand";
    private int DATABASE_VERSION = 1;
    private SQLiteDatabase db;
    private SqliteHelper dbHelper;

    public DataHelper(Context context) {
        dbHelper = new SqliteHelper(context, DATABASE_NAME, null, DATABASE_VERSION);
        db = dbHelper.getReadableDatabase();
    }

    public void addBrandData(List<NjBrandBean> beans) {
        // The constructor opened a readable handle, but inserts need the writable one.
        db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (NjBrandBean bean : beans) {
                ContentValues values = new ContentValues();
                values.put("guid", bean.getGuid());
                values.put("addPerson", bean.getAddPerson());
                values.put("brandName", bean.getBrandName());
                values.put("brandNameIndex", bean.getBrandNameIndex());
                // The Jp and Qp brand name values are stored in the columns modelNameJp and
                // modelNameQp.
                values.put("modelNameJp", bean.getBrandNameJp());
                values.put("modelNameQp", bean.getBrandNameQp());
                values.put("brandType", bean.getBrandType());
                values.put("companyGuid", bean.getCompanyGuid());
                values.put("createDate", bean.getCreateDate());
                // insert returns the new row id, or -1 when the row could not be inserted. A -1 is
                // only logged and does not stop the batch.
                Long l = db.insert("NJBrand", null, values);
                Log.e("insertBrand", l + "");
            }

            // This line runs only if no exception occurred. endTransaction in finally commits when
            // the transaction is marked successful and otherwise rolls back, so an exception
            // discards the whole batch and the method returns silently.
            db.setTransactionSuccessful();

        } catch (Exception e) {
            return;
        } finally {
            db.endTransaction();
        }

    }


    public List<NjBrandBean> queryAllBrand(){
        List<NjBrandBean> lists = new ArrayList<>();
        db = dbHelper.getReadableDatabase();
        String[] columns = {"guid","brandName"};
        Cursor cursor = db.query("NJBrand",columns,null,null,null,null,null);
        // With no rows, moveToFirst leaves the cursor after the end, so the loop is skipped and an
        // empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            NjBrandBean bean = new NjBrandBean();
            // Only the two queried columns are copied; the other bean fields keep their defaults.
            bean.setBrandName(cursor.getString(cursor
                    .getColumnIndex("brandName")));
            bean.setGuid(cursor.getString(cursor
                    .getColumnIndex("guid")));
            lists.add(bean);
            cursor.moveToNext();
        }
        cursor.close();
        return lists;
    }
    public void Close() {
        dbHelper.close();
        db.close();
    }
}
