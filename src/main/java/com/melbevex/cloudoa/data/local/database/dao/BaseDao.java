/*
 * Opens a per-account database for DAO subclasses: the file name is DATABASE_NAME_START, a contact
 * id and DATABASE_NAME_END, and both handles come from the helper for that name.
 */
package com.melbevex.cloudoa.data.local.database.dao;

import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.local.database.constants.MyDatabaseConstants;
import com.melbevex.cloudoa.data.local.database.manage.MyDatabaseHelper;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * 数据操作基类
 */
public class BaseDao {

    SQLiteDatabase writeDB;
    SQLiteDatabase readDB;

    /**
     * Takes MyApplication.contactId as it is when the DAO is built; a later change to that field
     * does not move an existing DAO to another file.
     */
    BaseDao() {
        MyDatabaseHelper helper = MyDatabaseHelper.getInstance(MyDatabaseConstants.DATABASE_NAME_START + MyApplication.contactId + MyDatabaseConstants.DATABASE_NAME_END);
        writeDB = helper.getWritableDatabase();
        readDB = helper.getReadableDatabase();
    }

    BaseDao(String contactId) {
        MyDatabaseHelper helper = MyDatabaseHelper.getInstance(MyDatabaseConstants.DATABASE_NAME_START + contactId + MyDatabaseConstants.DATABASE_NAME_END);
        writeDB = helper.getWritableDatabase();
        readDB = helper.getReadableDatabase();
    }

}
