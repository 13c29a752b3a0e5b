/*
 * Gives subclasses write and read handles to the system database, obtained from
 * SystemDatabaseHelper.getInstance(), which takes no contact id, unlike BaseDao.
 */
package com.melbevex.cloudoa.data.local.database.dao;

import com.melbevex.cloudoa.data.local.database.manage.SystemDatabaseHelper;

import net.sqlcipher.database.SQLiteDatabase;

class BaseSystemDao {
    SQLiteDatabase writeDB;
    SQLiteDatabase readDB;

    BaseSystemDao() {
        SystemDatabaseHelper databaseManager = SystemDatabaseHelper.getInstance();
        writeDB = databaseManager.getWritableDatabase();
        readDB = databaseManager.getReadableDatabase();
    }
}
