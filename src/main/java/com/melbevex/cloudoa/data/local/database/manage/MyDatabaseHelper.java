/*
 * Opens one SQLCipher database per name through a process-wide helper. getInstance creates or
 * swaps the helper. onCreate builds every table and index from CreateTableHelper. onUpgrade runs
 * UpdateTableHelper steps in order from the stored version. The read and write accessors pass a
 * fixed passphrase so SQLCipher can open the encrypted file.
 */
package com.melbevex.cloudoa.data.local.database.manage;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.local.database.constants.MyDatabaseConstants;

import net.sqlcipher.database.SQLiteDatabase;

public class MyDatabaseHelper extends net.sqlcipher.database.SQLiteOpenHelper {
    @SuppressLint("StaticFieldLeak")
    private static volatile MyDatabaseHelper singleton;
    private String mDatabaseName;

    /**
     * If the cached helper has the same name, ignoring case, it is returned without locking.
     * Otherwise the check repeats under the class lock and a new helper replaces the old one.
     * Asking for "a.db" and then "A.db" returns the same instance. Asking for "b.db" after "a.db"
     * rebuilds the helper.
     */
    public static MyDatabaseHelper getInstance(String databaseName) {
        if (singleton != null && StringUtils.equalsIgnoreCase(singleton.mDatabaseName, databaseName))
            return singleton;
        synchronized (MyDatabaseHelper.class) {
            if (singleton != null && StringUtils.equalsIgnoreCase(singleton.mDatabaseName, databaseName))
                return singleton;
            // Only one helper is cached, so alternating between two names builds a new helper on
            // each switch.
            singleton = new MyDatabaseHelper(databaseName);
        }
        return singleton;
    }

    private MyDatabaseHelper(String database) {
        // DATABASE_VERSION is compared with the stored version when the database opens, which
        // decides whether onCreate, onUpgrade or neither runs.
        super(MyApplication.getInstance(), database, null, MyDatabaseConstants.DATABASE_VERSION);
        mDatabaseName = database;
    }

    @Override
    public void onCreate(net.sqlcipher.database.SQLiteDatabase sqLiteDatabase) {
        createTable(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(net.sqlcipher.database.SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Falls through so every step from oldVersion onward is applied in order
        switch (oldVersion) {
            // For example, a stored version of 5 enters at case 5 and runs update6, update7 and
            // update8. A version with no case here runs nothing.
            case 1:
                UpdateTableHelper.update2(sqLiteDatabase);
            case 2:
                UpdateTableHelper.update3(sqLiteDatabase);
            case 3:
                UpdateTableHelper.update4(sqLiteDatabase);
            case 4:
                UpdateTableHelper.update5(sqLiteDatabase);
            case 5:
                UpdateTableHelper.update6(sqLiteDatabase);
            case 6:
                UpdateTableHelper.update7(sqLiteDatabase);
            case 7:
                // A new schema step needs a new case after this one, so that databases at version
                // 7 reach it by falling through.
                UpdateTableHelper.update8(sqLiteDatabase);
        }
    }

    /**
     * Overrides the no-argument accessors to call SQLCipher's passphrase overloads, so callers
     * never handle the passphrase.
     */
    public SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase("<DATABASE_PASSWORD>");
    }

    public SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase("<DATABASE_PASSWORD>");
    }

    /**
     * Empties the listed tables and keeps their schema. Each delete runs on its own, outside a
     * shared transaction, so a failure partway leaves the earlier tables already emptied.
     */
    public void clearData() {
        getWritableDatabase().delete("T_ENT_LOGIN", null, null);
        getWritableDatabase().delete("T_USER", null, null);
        getWritableDatabase().delete("T_CONTACT_POSITION", null, null);
        getWritableDatabase().delete("T_DEPARTMENT", null, null);
        getWritableDatabase().delete("frequenter_contacts_", null, null);
        getWritableDatabase().delete("T_MESSAGE", null, null);
        getWritableDatabase().delete("T_MESSAGE_LIST", null, null);
        getWritableDatabase().delete("T_DATA_CACHE", null, null);
        getWritableDatabase().delete("T_NOTICE", null, null);
        getWritableDatabase().delete("T_ATTENDANCE_ALARM", null, null);
    }

    /**
     * The tables are created before the three index statements, because each CREATE INDEX needs
     * its table to exist.
     */
    private void createTable(SQLiteDatabase database) {
        database.execSQL(CreateTableHelper.getCreateEntSQL());
        database.execSQL(CreateTableHelper.getUserTable());
        database.execSQL(CreateTableHelper.getCreateContactPositionSQL());
        database.execSQL(CreateTableHelper.getCreateDepartmentSQL());
        database.execSQL(CreateTableHelper.getFrequenterTable());
        database.execSQL(CreateTableHelper.getMessageTable());
        database.execSQL(CreateTableHelper.getMainMessageTable());
        database.execSQL(CreateTableHelper.getDataCacheTable());
        database.execSQL(CreateTableHelper.getNoticeTable());
        database.execSQL(CreateTableHelper.getExtUserTable());
        database.execSQL(CreateTableHelper.getCreateExtDeptTable());
        database.execSQL(CreateTableHelper.getCreateExtUserPositionTable());
        database.execSQL(CreateTableHelper.getPositionDeptIdIndex());
        database.execSQL(CreateTableHelper.getPositionUserIdIndex());
        database.execSQL(CreateTableHelper.getUserNameIndex());
        database.execSQL(CreateTableHelper.getCreateAttendanceAlarmTableSql());
        database.execSQL(CreateTableHelper.getPushMessageTableSql());
    }
}
