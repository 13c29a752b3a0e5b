/*
 * Holds the schema steps for the per-name databases. MyDatabaseHelper.onUpgrade falls through them
 * from the stored version. Each updateN moves the schema from version N-1 to N.
 */
package com.melbevex.cloudoa.data.local.database.manage;

import net.sqlcipher.database.SQLiteDatabase;

class UpdateTableHelper {
    /**
     * The index statements use IF NOT EXISTS, but the ALTER does not. Adding DATA_ to a table that
     * already has it throws.
     */
    static void update2(SQLiteDatabase db) {
        db.execSQL(CreateTableHelper.getPositionDeptIdIndex());
        db.execSQL(CreateTableHelper.getPositionUserIdIndex());
        db.execSQL(CreateTableHelper.getUserNameIndex());
        db.execSQL("ALTER TABLE T_NOTICE ADD COLUMN DATA_ TEXT;");
    }

    static void update3(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE T_MESSAGE ADD COLUMN file_path_ TEXT;");
    }

    /**
     * The statement from getCreateExtUserPositionTable has no IF NOT EXISTS, so this step throws
     * if T_USER_POSITION_EXT already exists.
     */
    static void update4(SQLiteDatabase db) {
        //建立扩展用户信息表缓存
        db.execSQL(CreateTableHelper.getExtUserTable());

        //建立扩展部门信息表缓存
        db.execSQL(CreateTableHelper.getCreateExtDeptTable());

        //建立扩展用户与部门关联信息缓存
        db.execSQL(CreateTableHelper.getCreateExtUserPositionTable());
    }

    static void update5(SQLiteDatabase db) {
        // With DEFAULT 0, every existing row reads 0 for receiver_type_ after this step.
        db.execSQL("ALTER TABLE T_MESSAGE ADD COLUMN receiver_type_ INTEGER DEFAULT 0;");

    }

    static void update6(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE T_USER ADD COLUMN part_member TEXT;");

    }

    static void update7(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE T_MESSAGE ADD COLUMN cover_image_path_ TEXT;");

    }

    static void update8(SQLiteDatabase db) {
        db.execSQL(CreateTableHelper.getPushMessageTableSql());

    }
}
