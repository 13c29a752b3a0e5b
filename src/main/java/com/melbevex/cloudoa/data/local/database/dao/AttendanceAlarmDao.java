/*
 * Reads and writes attendance alarm rows in the T_ATTENDANCE_ALARM table of the database for the
 * contact id given to the constructor.
 */
package com.melbevex.cloudoa.data.local.database.dao;

import android.content.ContentValues;

import com.melbevex.cloudoa.data.local.database.constants.MyDatabaseConstants.AttendanceAlarm;
import com.melbevex.cloudoa.data.local.database.model.AttendanceAlarmModel;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;

public class AttendanceAlarmDao extends BaseDao {

    public AttendanceAlarmDao(String contactId) {
        super(contactId);
    }

    public void insert(AttendanceAlarmModel model) {
        ContentValues values = new ContentValues();
        values.put(AttendanceAlarm.ID, model.getId());
        values.put(AttendanceAlarm.DATE, model.getDate());
        values.put(AttendanceAlarm.TITLE, model.getTitle());
        values.put(AttendanceAlarm.WEEK, model.getWeek());
        values.put(AttendanceAlarm.IMAGE_RES_ID, model.getImageResId());
        // replace() inserts the row, or replaces an existing row it clashes with on a unique or
        // primary key, so saving an alarm again does not fail on a duplicate key.
        writeDB.replace(AttendanceAlarm.TABLE_NAME, "", values);
    }

    public List<AttendanceAlarmModel> getAllModel(){
        List<AttendanceAlarmModel> list = new ArrayList<>();
        // No selection or ordering, so every alarm comes back in whatever order the database
        // yields; an empty table gives an empty list.
        Cursor cursor = readDB.query(AttendanceAlarm.TABLE_NAME, null, null, null, null, null, null);
        while (cursor.moveToNext()){
            // The constructor takes id, image resource id, date, title and week in that order,
            // which differs from the column order used in insert.
            list.add(new AttendanceAlarmModel(
                    cursor.getInt(cursor.getColumnIndex(AttendanceAlarm.ID)),
                    cursor.getInt(cursor.getColumnIndex(AttendanceAlarm.IMAGE_RES_ID)),
                    cursor.getString(cursor.getColumnIndex(AttendanceAlarm.DATE)),
                    cursor.getString(cursor.getColumnIndex(AttendanceAlarm.TITLE)),
                    cursor.getString(cursor.getColumnIndex(AttendanceAlarm.WEEK))
            ));
        }
        cursor.close();
        return list;
    }

}
