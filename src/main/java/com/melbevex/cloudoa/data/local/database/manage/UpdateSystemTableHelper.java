/*
 * Holds the schema steps for the login database. SystemDatabaseHelper.onUpgrade calls them in
 * ascending order, one per version after the stored one.
 */
package com.melbevex.cloudoa.data.local.database.manage;

import net.sqlcipher.database.SQLiteDatabase;

class UpdateSystemTableHelper {

    /**
     * Dropping the table deletes every stored login row before the table is recreated. There is no
     * IF EXISTS, so T_LOGIN_USER must already exist.
     */
    static void update2(SQLiteDatabase db) {
        db.execSQL("DROP TABLE T_LOGIN_USER");
        db.execSQL(CreateTableHelper.getLoginUserTable());
    }

    static void update3(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE T_LOGIN_USER ADD COLUMN open_payroll_ INTEGER");
    }

    static void update4(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE T_LOGIN_USER ADD COLUMN attendance_alarm_ INTEGER");
    }

    static void update5(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE T_LOGIN_USER ADD COLUMN work_fast_check_in_ INTEGER");
        db.execSQL("ALTER TABLE T_LOGIN_USER ADD COLUMN rest_fast_check_in_ INTEGER");
    }
}
