/*
 * Manages message-list rows in T_MESSAGE_LIST, each carrying a show type and an unread count in
 * msg_number_. insertMessage adds rows, and later updates, count changes and deletes find them by
 * id_, user id or show type. Queries return rows newest first, either on their own or joined with
 * T_USER so each entry carries its sender's profile. getUnReadSumCount totals msg_number_, which
 * clearSystemCount and setMsgCountById reset or adjust.
 */
package com.melbevex.cloudoa.data.local.database.dao;

import android.content.ContentValues;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.MessageListVO;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;

public class MainMessageDao extends BaseDao {
    /**
     * A null argument is ignored. id_ is not set here, so the database supplies it; "user_id_" is
     * passed as the null-column hack for an insert with empty values.
     */
    public void insertMessage(MessageListVO mainMessage) {
        if (mainMessage == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("user_id_", mainMessage.getUserID());
        values.put("type_", mainMessage.getType());
        values.put("message_content_", mainMessage.getMessageContent());
        values.put("date_", mainMessage.getDate());
        values.put("title_", mainMessage.getTitle());
        values.put("show_type_", mainMessage.getShowType());
        values.put("msg_number_", mainMessage.getMsgNum());
        writeDB.insert("T_MESSAGE_LIST", "user_id_", values);
    }

    /**
     * Overwrites every stored field of the row whose id_ equals the message's id; if no row has
     * that id, nothing changes.
     */
    public void updateMessage(MessageListVO mainMessage) {
        if (mainMessage == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("user_id_", mainMessage.getUserID());
        values.put("type_", mainMessage.getType());
        values.put("message_content_", mainMessage.getMessageContent());
        values.put("date_", mainMessage.getDate());
        values.put("title_", mainMessage.getTitle());
        values.put("show_type_", mainMessage.getShowType());
        values.put("msg_number_", mainMessage.getMsgNum());
        writeDB.update("T_MESSAGE_LIST", values, "id_=?", new String[]{
                String.valueOf(mainMessage.getId())
        });
    }

    /**
     * The highest id_ comes first, so the most recently inserted row leads; an unmatched show type
     * gives an empty list.
     */
    public List<MessageListVO> queryMainMessageByShowType(int showType) {
        List<MessageListVO> mainMessageList = new ArrayList<>();

        Cursor cursor = readDB.query("T_MESSAGE_LIST", null,
                "show_type_=?", new String[]{String.valueOf(showType)},
                null, null, "id_ desc");
        if (cursor == null) {
            return mainMessageList;
        }
        while (cursor.moveToNext()) {
            MessageListVO mainMessage = new MessageListVO();
            mainMessage.setId(cursor.getInt(cursor.getColumnIndex("id_")));
            mainMessage.setType(cursor.getString(cursor.getColumnIndex("type_")));
            mainMessage.setUserID(cursor.getString(cursor.getColumnIndex("user_id_")));
            mainMessage.setDate(cursor.getString(cursor.getColumnIndex("date_")));
            mainMessage.setTitle(cursor.getString(cursor.getColumnIndex("title_")));
            mainMessage.setMessageContent(cursor.getString(cursor.getColumnIndex("message_content_")));
            mainMessage.setShowType(cursor.getInt(cursor.getColumnIndex("show_type_")));
            mainMessage.setMsgNum(cursor.getInt(cursor.getColumnIndex("msg_number_")));
            mainMessageList.add(mainMessage);
        }

        cursor.close();
        return mainMessageList;
    }

    /**
     * Several rows can share a user id; only the one with the highest id_ is returned, or null if
     * there is none.
     */
    public MessageListVO queryChatMainMessage(String userId) {
        Cursor cursor = readDB.query("T_MESSAGE_LIST", null,
                "user_id_=?", new String[]{userId},
                null, null, "id_ desc");
        if (cursor == null) {
            return null;
        }
        MessageListVO mainMessage = null;
        if (cursor.moveToFirst()) {
            mainMessage = new MessageListVO();
            mainMessage.setId(cursor.getInt(cursor.getColumnIndex("id_")));
            mainMessage.setType(cursor.getString(cursor.getColumnIndex("type_")));
            mainMessage.setUserID(cursor.getString(cursor.getColumnIndex("user_id_")));
            mainMessage.setDate(cursor.getString(cursor.getColumnIndex("date_")));
            mainMessage.setTitle(cursor.getString(cursor.getColumnIndex("title_")));
            mainMessage.setMessageContent(cursor.getString(cursor.getColumnIndex("message_content_")));
            mainMessage.setShowType(cursor.getInt(cursor.getColumnIndex("show_type_")));
            mainMessage.setMsgNum(cursor.getInt(cursor.getColumnIndex("msg_number_")));
        }

        cursor.close();
        return mainMessage;
    }

    public List<MessageListVO> queryP2PMessageList() {
        List<MessageListVO> mainMessageList = new ArrayList<>();
        // Columns are read by position because the select holds both m.id_ and u.id_, which a
        // lookup by name could not tell apart. The LEFT JOIN keeps messages whose user is not in
        // T_USER; for those rows the user columns are null.
        Cursor cursor = readDB.rawQuery("SELECT m.id_, m.type_, m.user_id_, m.date_, m.title_, m.message_content_, m.msg_number_, m.show_type_, u.id_, u.name_, u.mobile_, u.status_, u.full_name_py_, u.open_permission, u.head_image_id_ FROM T_MESSAGE_LIST m LEFT JOIN T_USER u ON m.user_id_=u.id_ ORDER BY m.id_ DESC", null);

        if (cursor == null) {
            return mainMessageList;
        }
        while (cursor.moveToNext()) {
            MessageListVO mainMessage = new MessageListVO();
            mainMessage.setId(cursor.getInt(0));
            mainMessage.setType(cursor.getString(1));
            mainMessage.setUserID(cursor.getString(2));
            mainMessage.setDate(cursor.getString(3));
            mainMessage.setTitle(cursor.getString(4));
            mainMessage.setMessageContent(cursor.getString(5));
            // Index 6 is msg_number_ and index 7 is show_type_, following the order of the select
            // list.
            mainMessage.setMsgNum(cursor.getInt(6));
            mainMessage.setShowType(cursor.getInt(7));
            User user = new User();
            user.setId(cursor.getString(8));
            user.setName(cursor.getString(9));
            user.setMobile(cursor.getString(10));
            user.setStatus(cursor.getLong(11));
            user.setFullNamePy(cursor.getString(12));
            user.setOpenPermission(cursor.getInt(13));
            user.setHeadImageId(cursor.getString(14));
            mainMessage.setUser(user);
            mainMessageList.add(mainMessage);
        }

        cursor.close();
        return mainMessageList;
    }

    /**
     * Rows are ordered by the date_ text rather than by id_, then paged in memory. With startIndex
     * 20 and pageSize 10, move(20) leaves the cursor on row 19, the first moveToNext lands on row
     * 20, and rows 20 to 29 are returned. A startIndex past the last row leaves nothing to read,
     * so the list is empty.
     */
    public List<MessageListVO> getMainMessageList(int pageSize, int startIndex) {
        List<MessageListVO> mainMessageList = new ArrayList<>();
        Cursor cursor = readDB.rawQuery("SELECT m.id_, m.type_, m.user_id_, m.date_, m.title_, m.message_content_," +
                " m.msg_number_, m.show_type_, u.id_, u.name_, u.mobile_, u.status_, u.full_name_py_, u.open_permission," +
                " u.head_image_id_ FROM T_MESSAGE_LIST m LEFT JOIN T_USER u ON m.user_id_=u.id_ ORDER BY m.date_ DESC", null);
        if (cursor == null) {
            return mainMessageList;
        }
        cursor.move(startIndex);
        // moveToNext is checked first, so the loop stops at the end of the rows or once pageSize
        // entries are collected; a pageSize of 0 returns an empty list.
        while (cursor.moveToNext() && pageSize > mainMessageList.size()) {
            MessageListVO mainMessage = new MessageListVO();
            mainMessage.setId(cursor.getInt(0));
            mainMessage.setType(cursor.getString(1));
            mainMessage.setUserID(cursor.getString(2));
            mainMessage.setDate(cursor.getString(3));
            mainMessage.setTitle(cursor.getString(4));
            mainMessage.setMessageContent(cursor.getString(5));
            mainMessage.setMsgNum(cursor.getInt(6));
            mainMessage.setShowType(cursor.getInt(7));
            User user = new User();
            user.setId(cursor.getString(8));
            user.setName(cursor.getString(9));
            user.setMobile(cursor.getString(10));
            user.setStatus(cursor.getLong(11));
            user.setFullNamePy(cursor.getString(12));
            user.setOpenPermission(cursor.getInt(13));
            user.setHeadImageId(cursor.getString(14));
            mainMessage.setUser(user);
            mainMessageList.add(mainMessage);
        }
        cursor.close();
        return mainMessageList;
    }

    public void clearSystemCount(int type) {
        // Only show types 1 and 2 are reset; any other value leaves the table unchanged.
        if (type != 2 && type != 1) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("msg_number_", 0);
        // Zeroes the unread count on every row of that show type in one update.
        writeDB.update("T_MESSAGE_LIST", values, "show_type_=?", new String[]{
                String.valueOf(type)
        });
    }

    public void setMsgCountById(int id, int mMsgNum) {
        ContentValues values = new ContentValues();
        values.put("msg_number_", mMsgNum);
        writeDB.update("T_MESSAGE_LIST", values, "id_=?",
                new String[]{String.valueOf(id)});
    }

    /**
     * A blank user id returns without deleting; otherwise only rows that match both the user and
     * the type are removed.
     */
    public void deleteChatMessage(String userId, String type) {
        if (StringUtils.isTrimEmpty(userId)) {
            return;
        }
        writeDB.delete("T_MESSAGE_LIST", "user_id_=? and type_=?", new String[]{userId, type});
    }

    public void deleteByShowType(int showType) {
        writeDB.delete("T_MESSAGE_LIST", "show_type_=?", new String[]{String.valueOf(showType)});
    }

    /**
     * The argument is matched against id_, not against a position in a list.
     */
    public void deleteById(int index) {
        writeDB.delete("T_MESSAGE_LIST", "id_=?", new String[]{String.valueOf(index)});
    }

    public int getUnReadSumCount() {
        int count = 0;

        // An aggregate with no GROUP BY always yields exactly one row, so moveToFirst succeeds
        // even when the table is empty.
        Cursor cursor = readDB.rawQuery("SELECT sum(msg_number_) FROM T_MESSAGE_LIST", null);
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }

        cursor.close();
        return count;
    }
}
