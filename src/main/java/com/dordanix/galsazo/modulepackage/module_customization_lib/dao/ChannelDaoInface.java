/*
 * Declares the storage operations for channel records: inserting a ChannelItem, deleting and
 * updating rows by a where clause with bound values, reading one or many rows as column-to-value
 * maps, and emptying the table.
 */
package com.dordanix.galsazo.modulepackage.module_customization_lib.dao;

import android.content.ContentValues;

import com.dordanix.galsazo.modulepackage.module_customization_lib.bean.ChannelItem;

import java.util.List;
import java.util.Map;

public interface ChannelDaoInface {
	boolean addCache(ChannelItem channelItem);
	boolean deleteCache(String where, String[] whereValue);
	boolean updateCache(ContentValues cv, String where, String[] whereValue);
	Map<String, String> viewCache(String sql, String[] selectionArgs);
	List<Map<String, String>> listCache(String sql, String[] selectionArgs);
	//用于删除全部列表数据
	void clearFeedTable();
}
