/*
 * Stores and fetches cached text by key in the T_DATA_CACHE table of the current contact's
 * database, opened through BaseDao's no-argument constructor.
 */
package com.melbevex.cloudoa.data.local.database.dao;

import android.content.ContentValues;

import com.melbevex.cloudoa.data.local.database.constants.MyDatabaseConstants;
import com.melbevex.cloudoa.model.DataCache;

import net.sqlcipher.Cursor;

/**
 * 数据缓存
 */
public class DataCacheDao extends BaseDao{

    /**
     * Writes a cache row. A null model is ignored. An existing row that
     * clashes on a unique constraint is replaced.
     */
    public void insertDataCache(DataCache model) {
        if (model == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MyDatabaseConstants.T_DATA_CACHE.KEY, model.getKey());
        values.put(MyDatabaseConstants.T_DATA_CACHE.DATA, model.getData());
        writeDB.replace(MyDatabaseConstants.T_DATA_CACHE.TABLE_NAME, "", values);
    }

    /**
     * Returns null when the cursor is null or no row matches the key; when several rows match,
     * only the first is read. The key on the result is the argument, not a value read back.
     */
    public DataCache getDataCache(String key) {
        Cursor cursor = readDB.query(MyDatabaseConstants.T_DATA_CACHE.TABLE_NAME, null, MyDatabaseConstants.T_DATA_CACHE.KEY + "=?", new String[]{key}, null, null, null);
        if (cursor == null) {
            return null;
        }
        DataCache model = null;
        if (cursor.moveToFirst()) {
            model = new DataCache();
            model.setKey(key);
            model.setData(cursor.getString(cursor.getColumnIndex(MyDatabaseConstants.T_DATA_CACHE.DATA)));
        }
        cursor.close();
        return model;
    }

}
