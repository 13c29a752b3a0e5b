/*
 * Opens a separate SQLCipher database that holds only T_LOGIN_USER. The helper is created once
 * when the class loads and is returned by getInstance. onUpgrade walks the UpdateSystemTableHelper
 * steps from the stored version. The accessors supply a fixed passphrase.
 */
package com.melbevex.cloudoa.data.local.database.manage;

import android.annotation.SuppressLint;

import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.local.database.constants.MyDatabaseConstants;

import net.sqlcipher.database.SQLiteDatabase;

public class SystemDatabaseHelper extends net.sqlcipher.database.SQLiteOpenHelper {
    @SuppressLint("StaticFieldLeak")
    private static SystemDatabaseHelper helper = new SystemDatabaseHelper();

    public static synchronized SystemDatabaseHelper getInstance() {
        return helper;
    }

    private SystemDatabaseHelper() {
        super(MyApplication.getInstance(), MyDatabaseConstants.SYSTEM_DATABASE_NAME, null, MyDatabaseConstants.SYSTEM_DATABASE_VERSION);
    }

    @Override
    public void onCreate(net.sqlcipher.database.SQLiteDatabase sqLiteDatabase) {
        createTable(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(net.sqlcipher.database.SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Falls through so every step from oldVersion onward is applied in order
        switch (oldVersion) {
            // A stored version of 2 runs update3, update4 and update5 in that order. Any version
            // without a case runs nothing.
            case 1:
                UpdateSystemTableHelper.update2(sqLiteDatabase);
            case 2:
                UpdateSystemTableHelper.update3(sqLiteDatabase);
            case 3:
                UpdateSystemTableHelper.update4(sqLiteDatabase);
            case 4:
                UpdateSystemTableHelper.update5(sqLiteDatabase);
        }
    }

    /**
     * Same pattern as MyDatabaseHelper: the no-argument accessors forward a fixed passphrase to
     * SQLCipher.
     */
    public SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase("<DATABASE_PASSWORD>");
    }

    public SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase("<DATABASE_PASSWORD>");
    }

    /**
     * Only T_LOGIN_USER lives in this database. The other tables belong to MyDatabaseHelper's
     * databases.
     */
    private void createTable(SQLiteDatabase database) {
        database.execSQL(CreateTableHelper.getLoginUserTable());
    }
}
