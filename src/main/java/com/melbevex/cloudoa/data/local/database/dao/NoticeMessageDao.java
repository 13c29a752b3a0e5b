/*
 * Saves notification list entries into the T_NOTICE table and reads them back newest first, either
 * all at once or one page at a time. Both readers sort by TIME_ descending, which compares the
 * stored time strings as text.
 */
package com.melbevex.cloudoa.data.local.database.dao;

import android.content.ContentValues;

import com.melbevex.cloudoa.model.message.NotifyListShowModel;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;

public class NoticeMessageDao extends BaseDao {

    public boolean insertMessage(NotifyListShowModel data) {
        boolean insertResult = false;
        ContentValues value = new ContentValues();
        value.put("TYPE_", data.getType());
        value.put("IMAGE_RES_", data.getImageRes());
        value.put("TIME_", data.getTime());
        value.put("TITLE_", data.getTitle());
        value.put("CONTENT_", data.getContent());
        value.put("DATA_", data.getData());
        // Passing null as the null-column hack works because six keys are always set. Any positive
        // row id counts as success, while -1 signals a failed insert.
        long result = writeDB.insert("T_NOTICE", null, value);
        if (result > 0) {
            insertResult = true;
        }
        return insertResult;
    }

    /**
     * 默认会加载所有内容
     */
    public List<NotifyListShowModel> getDatas() {
        List<NotifyListShowModel> datas = new ArrayList<>();
        // Loads the whole table with all its columns, newest first, with no row cap.
        Cursor cursor = readDB.query("T_NOTICE", null, null, null, null, null, "TIME_ desc");
        while (cursor.moveToNext()) {
            NotifyListShowModel data = new NotifyListShowModel();
            data.setType(cursor.getString(cursor.getColumnIndex("TYPE_")));
            data.setImageRes(cursor.getInt(cursor.getColumnIndex("IMAGE_RES_")));
            data.setTime(cursor.getString(cursor.getColumnIndex("TIME_")));
            data.setTitle(cursor.getString(cursor.getColumnIndex("TITLE_")));
            data.setContent(cursor.getString(cursor.getColumnIndex("CONTENT_")));
            data.setData(cursor.getString(cursor.getColumnIndex("DATA_")));
            datas.add(data);
        }
        cursor.close();
        return datas;
    }

    public List<NotifyListShowModel> getDatas(int currentPage, int pageCount) {
        List<NotifyListShowModel> datas = new ArrayList<>();
        Cursor cursor = readDB.query("T_NOTICE", null, null, null, null, null, "TIME_ desc");
        // Skips earlier pages; move is relative to the starting position of -1. Page 2 with
        // pageCount 10 moves 20 rows to position 19, so the first moveToNext reads row 20. Page 0
        // moves nothing.
        cursor.move(currentPage * pageCount);
        // Reading stops after pageCount rows or at the last row.
        while (datas.size() < pageCount && cursor.moveToNext()) {
            NotifyListShowModel data = new NotifyListShowModel();
            data.setType(cursor.getString(cursor.getColumnIndex("TYPE_")));
            data.setImageRes(cursor.getInt(cursor.getColumnIndex("IMAGE_RES_")));
            data.setTime(cursor.getString(cursor.getColumnIndex("TIME_")));
            data.setTitle(cursor.getString(cursor.getColumnIndex("TITLE_")));
            data.setContent(cursor.getString(cursor.getColumnIndex("CONTENT_")));
            data.setData(cursor.getString(cursor.getColumnIndex("DATA_")));
            datas.add(data);
        }
        cursor.close();
        return datas;
    }
}
