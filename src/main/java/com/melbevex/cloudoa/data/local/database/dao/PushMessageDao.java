/*
 * Records push message fingerprints in T_PUSH_MESSAGE so that a message already handled can be
 * recognised. insertMessage stores a fingerprint, and messageDisposed reports whether a
 * fingerprint is already in the table.
 */
package com.melbevex.cloudoa.data.local.database.dao;

import android.content.ContentValues;

import com.melbevex.cloudoa.model.PushMessageDO;

import net.sqlcipher.Cursor;

public class PushMessageDao extends BaseDao {
    public boolean insertMessage(PushMessageDO pmdo) {
        if (pmdo == null) {
            return false;
        }
        ContentValues cv = new ContentValues();
        cv.put("finger_print_", pmdo.getFingerPrint());
        // insert returns the new row id, or -1 on failure, so a positive result means the row was
        // written.
        return writeDB.insert("T_PUSH_MESSAGE", "finger_print_", cv) > 0 ? true : false;
    }

    public boolean messageDisposed(String fingerprint) {
        Cursor cursor = readDB.query("T_PUSH_MESSAGE", null, "finger_print_=?", new String[]{fingerprint}, null, null, null);
        // moveToFirst is true only when at least one row matches the fingerprint.
        boolean flag = cursor.moveToFirst();
        cursor.close();
        return flag;
    }
}
