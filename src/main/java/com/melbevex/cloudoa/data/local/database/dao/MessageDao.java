/*
 * Stores chat messages in the local encrypted T_MESSAGE table and reads them back as MessageDO
 * objects. The readers join T_USER, so each loaded message carries its sender's name, mobile,
 * permission flag and head image id. Inserts write one ContentValues row. The readers differ only
 * in how they pick rows (a cursor offset, an id bound, or SQL LIMIT/OFFSET), and every one orders
 * by update_time_ descending, newest first. Reads use readDB and writes use writeDB, both
 * inherited from BaseDao, and each query method closes its cursor before returning.
 */
package com.melbevex.cloudoa.data.local.database.dao;

import android.content.ContentValues;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.MessageDO;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;

public class MessageDao extends BaseDao {

    /**
     * 插入一条消息记录
     */
    public boolean insertMessage(MessageDO message) {
        boolean insertResult = false;

        // A null message is rejected before any database work, so callers get false instead of an
        // exception.
        if (message == null) {
            return false;
        }

        ContentValues value = new ContentValues();
        value.put("user_id_", message.getUserID());
        value.put("send_user_id_", message.getSendUserID());
        value.put("type_", message.getType());
        value.put("message_content_", message.getMessageContent());
        // The Date is stored as text in TimeUtils' default pattern, and the readers turn it back
        // with string2Date, so both sides must keep the same pattern.
        value.put("update_time_", TimeUtils.date2String(message.getDate()));
        value.put("receiver_type_", message.getReceiverType());
        // file_path_ is written only for non-blank paths, so a blank path leaves the column out of
        // the insert instead of storing an empty string.
        if (!StringUtils.isTrimEmpty(message.getFilePath())) {
            value.put("file_path_", message.getFilePath());
        }
        value.put("cover_image_path_", message.getCoverImagePath());

        // insert returns the new row id, or -1 on failure. "user_id_" is the null-column hack,
        // which is used only for an empty ContentValues; that cannot occur here because several
        // keys are always put.
        long result = writeDB.insert("T_MESSAGE", "user_id_", value);
        // Any positive row id counts as success.
        if (result > 0) {
            insertResult = true;
        }
        return insertResult;
    }

    /**
     * 查询消息记录，按时间排序，倒序
     *
     * @param userId     群组ID或者用户个人ID
     * @param startIndex 开始位置
     * @param count      记录条数
     */
    public List<MessageDO> queryMessageByUserID(String userId, int startPos, int startIndex, int count) {
        List<MessageDO> messageDOList = new ArrayList<>();
        // Columns are read by position (0–11) below because m.id_ and u.id_ share a name, and a
        // lookup by name could not tell them apart. Adding or reordering a selected column means
        // shifting every index. The LEFT JOIN keeps messages whose sender has no T_USER row.
        String sql = "SELECT m.id_, m.user_id_, m.send_user_id_, m.type_, m.message_content_, m.update_time_, m.file_path_, " +
                "u.id_, u.name_, u.mobile_, u.open_permission, u.head_image_id_ " +
                "FROM T_MESSAGE m LEFT JOIN T_USER u ON m.send_user_id_=u.id_ " +
                "WHERE m.user_id_=? " +
                "ORDER BY m.update_time_ DESC";
        Cursor cursor = readDB.rawQuery(sql, new String[]{userId});
        // Skips startIndex rows. For startIndex 20 the cursor is parked on row 19, so the first
        // moveToNext lands on row 20 (0-based); with startIndex 0 it stays before the first row.
        if (startIndex > 0) {
            cursor.moveToPosition(startIndex - 1);
        }
        int index = 0;
        while (cursor.moveToNext()) {
            // Stops once count messages are built. With startIndex 20 and count 10 the list holds
            // rows 20 to 29, or fewer if the conversation runs out.
            if (index == count) {
                break;
            }
            MessageDO messageDO = new MessageDO();
            messageDO.setId(cursor.getInt(0));
            messageDO.setUserID(cursor.getString(1));
            messageDO.setSendUserID(cursor.getString(2));
            messageDO.setType(cursor.getString(3));
            messageDO.setMessageContent(cursor.getString(4));
            String updateDate = cursor.getString(5);
            // A blank or null timestamp leaves the date unset instead of being parsed.
            if (!StringUtils.isTrimEmpty(updateDate)) {
                messageDO.setDate(TimeUtils.string2Date(updateDate));
            }
            messageDO.setFilePath(cursor.getString(6));
            // A User is attached even when the join found no sender. In that case its string
            // fields are null, and the permission read from a NULL column comes back as 0.
            User user = new User();
            user.setId(cursor.getString(7));
            user.setName(cursor.getString(8));
            user.setMobile(cursor.getString(9));
            user.setOpenPermission(cursor.getInt(10));
            user.setHeadImageId(cursor.getString(11));
            messageDO.setUser(user);
            messageDOList.add(messageDO);
            index++;
        }
        cursor.close();
        return messageDOList;
    }

    public List<MessageDO> queryMessageAfterId(String userID, int startId, int count) {
        List<MessageDO> messages = new ArrayList<>();
        // Selects every message of the conversation whose id is at or above startId, newest first.
        // Unlike queryMessageAfterID the bound is inclusive, so the message with id startId itself
        // is returned.
        String sql = "SELECT m.id_, m.user_id_, m.send_user_id_, m.type_, m.message_content_, m.update_time_, " +
                "m.file_path_, u.id_, u.name_, u.mobile_, u.open_permission, u.head_image_id_ " +
                "FROM T_MESSAGE m LEFT JOIN T_USER u ON m.send_user_id_=u.id_ " +
                "WHERE m.user_id_=? AND m.id_>=? " +
                "ORDER BY m.update_time_ DESC";
        Cursor cursor = readDB.rawQuery(sql, new String[]{userID, String.valueOf(startId)});
        while (cursor.moveToNext()) {
            MessageDO message = new MessageDO();
            message.setId(cursor.getInt(0));
            message.setUserID(cursor.getString(1));
            message.setSendUserID(cursor.getString(2));
            message.setType(cursor.getString(3));
            message.setMessageContent(cursor.getString(4));
            String updateDate = cursor.getString(5);
            if (!StringUtils.isTrimEmpty(updateDate)) {
                message.setDate(TimeUtils.string2Date(updateDate));
            }
            message.setFilePath(cursor.getString(6));

            User user = new User();
            user.setId(cursor.getString(7));
            user.setName(cursor.getString(8));
            user.setMobile(cursor.getString(9));
            user.setOpenPermission(cursor.getInt(10));
            user.setHeadImageId(cursor.getString(11));
            message.setUser(user);
            messages.add(message);
        }
        cursor.close();
        return messages;
    }

    public void updateUserHeadImageId(String userId, String headImageId) {
        ContentValues value = new ContentValues();
        // Changes the head image id of one T_USER row, which the joined queries then return as the
        // sender's head image; nothing changes if userId matches no row.
        value.put("head_image_id_", headImageId);
        readDB.update("T_USER", value, "id_=?", new String[]{userId});
    }

    public List<MessageDO> queryMessageBeforeId(String userID, int startId, int count) {
        List<MessageDO> messages = new ArrayList<>();
        // Selects messages with id strictly below startId, and the loop keeps the first count of
        // them in update_time_ order. For startId 100 and count 20 it returns up to 20 messages
        // with ids below 100.
        String sql = "SELECT m.id_, m.user_id_, m.send_user_id_, m.type_, m.message_content_, m.update_time_, " +
                "m.file_path_, u.id_, u.name_, u.mobile_, u.open_permission, u.head_image_id_ " +
                "FROM T_MESSAGE m LEFT JOIN T_USER u ON m.send_user_id_=u.id_ " +
                "WHERE m.user_id_=? AND m.id_<? " +
                "ORDER BY m.update_time_ DESC";
        Cursor cursor = readDB.rawQuery(sql, new String[]{userID, String.valueOf(startId)});
        int index = 0;
        while (cursor.moveToNext()) {
            if (index == count) {
                break;
            }
            MessageDO message = new MessageDO();
            message.setId(cursor.getInt(0));
            message.setUserID(cursor.getString(1));
            message.setSendUserID(cursor.getString(2));
            message.setType(cursor.getString(3));
            message.setMessageContent(cursor.getString(4));
            String updateDate = cursor.getString(5);
            if (!StringUtils.isTrimEmpty(updateDate)) {
                message.setDate(TimeUtils.string2Date(updateDate));
            }
            message.setFilePath(cursor.getString(6));

            User user = new User();
            user.setId(cursor.getString(7));
            user.setName(cursor.getString(8));
            user.setMobile(cursor.getString(9));
            user.setOpenPermission(cursor.getInt(10));
            user.setHeadImageId(cursor.getString(11));
            message.setUser(user);
            messages.add(message);
            index++;
        }
        cursor.close();
        return messages;
    }

    public List<MessageDO> queryMessageAfterID(String userID, int offsetID) {
        List<MessageDO> messages = new ArrayList<>();
        // The bound here is strict (id_ greater than offsetID), so the message with id offsetID is
        // excluded; every match is returned, with no row cap.
        String sql = "SELECT m.id_, m.user_id_, m.send_user_id_, m.type_, m.message_content_, m.update_time_, " +
                "m.file_path_, u.id_, u.name_, u.mobile_, u.open_permission, u.head_image_id_ " +
                "FROM T_MESSAGE m LEFT JOIN T_USER u ON m.send_user_id_=u.id_ " +
                "WHERE m.user_id_=? AND m.id_>" + offsetID + " " +
                "ORDER BY m.update_time_ DESC";
        Cursor cursor = readDB.rawQuery(sql, new String[]{userID});
        if (cursor == null) {
            return messages;
        }
        while (cursor.moveToNext()) {
            MessageDO message = new MessageDO();
            message.setId(cursor.getInt(0));
            message.setUserID(cursor.getString(1));
            message.setSendUserID(cursor.getString(2));
            message.setType(cursor.getString(3));
            message.setMessageContent(cursor.getString(4));
            String updateDate = cursor.getString(5);
            if (!StringUtils.isTrimEmpty(updateDate)) {
                message.setDate(TimeUtils.string2Date(updateDate));
            }
            message.setFilePath(cursor.getString(6));

            User user = new User();
            user.setId(cursor.getString(7));
            user.setName(cursor.getString(8));
            user.setMobile(cursor.getString(9));
            user.setOpenPermission(cursor.getInt(10));
            user.setHeadImageId(cursor.getString(11));
            message.setUser(user);
            messages.add(message);
        }
        cursor.close();
        return messages;
    }

    /**
     * 搜索功能从消息表中拿到所有数据，根据message和目标用户的消息两个数据来排序分页
     */
    public List<MessageDO> search(String keyword, int currentPage, int pageCount) {
        List<MessageDO> messages = new ArrayList<>();
        // Groups matches by conversation (user_id_) and message type, so each result row stands
        // for one conversation/type pair. count(*) is the number of matching messages in that
        // group and goes into searchSize, while the other columns come from one row of the group.
        // LIMIT/OFFSET make currentPage zero-based: page 2 with pageCount 15 skips 30 groups.
        String sql = "select count(*),id_,user_id_,send_user_id_,type_,message_content_,update_time_,file_path_," +
                "receiver_type_ FROM T_MESSAGE " +
                "WHERE message_content_ LIKE ? GROUP BY user_id_,type_ ORDER BY update_time_ " +
                "DESC LIMIT " + pageCount + " OFFSET " + pageCount * currentPage;
        // The keyword is wrapped in % for a substring match; any % or _ inside it also acts as a
        // LIKE wildcard.
        Cursor cursor = readDB.rawQuery(sql, new String[]{"%" + keyword + "%"});
        while (cursor.moveToNext()) {
            MessageDO messageDO = new MessageDO();
            messageDO.setSearchSize(cursor.getInt(0));
            // Columns are looked up by name here because this query has no join and no duplicate
            // column names.
            messageDO.setId(cursor.getInt(cursor.getColumnIndex("id_")));
            messageDO.setUserID(cursor.getString(cursor.getColumnIndex("user_id_")));
            messageDO.setSendUserID(cursor.getString(cursor.getColumnIndex("send_user_id_")));
            messageDO.setType(cursor.getString(cursor.getColumnIndex("type_")));
            messageDO.setMessageContent(cursor.getString(cursor.getColumnIndex("message_content_")));
            messageDO.setDate(TimeUtils.string2Date(cursor.getString(cursor.getColumnIndex("update_time_"))));
            messageDO.setFilePath(cursor.getString(cursor.getColumnIndex("file_path_")));
            messageDO.setReceiverType(cursor.getInt(cursor.getColumnIndex("receiver_type_")));
            messages.add(messageDO);
        }
        cursor.close();
        return messages;
    }

    public List<MessageDO> search(String keyword, String userId, int currentPage, int pageCount) {
        List<MessageDO> messages = new ArrayList<>();
        // Searches one conversation only and returns individual messages instead of groups, newest
        // first, with the same zero-based paging as the grouped search.
        String sql = "select id_,user_id_,send_user_id_,type_,message_content_,update_time_,file_path_," +
                "receiver_type_ FROM T_MESSAGE " +
                "WHERE user_id_=? AND message_content_ LIKE ? ORDER BY update_time_ " +
                "DESC LIMIT " + pageCount + " OFFSET " + pageCount * currentPage;
        Cursor cursor = readDB.rawQuery(sql, new String[]{userId, "%" + keyword + "%"});
        while (cursor.moveToNext()) {
            MessageDO messageDO = new MessageDO();
            messageDO.setId(cursor.getInt(cursor.getColumnIndex("id_")));
            messageDO.setUserID(cursor.getString(cursor.getColumnIndex("user_id_")));
            messageDO.setSendUserID(cursor.getString(cursor.getColumnIndex("send_user_id_")));
            messageDO.setType(cursor.getString(cursor.getColumnIndex("type_")));
            messageDO.setMessageContent(cursor.getString(cursor.getColumnIndex("message_content_")));
            messageDO.setDate(TimeUtils.string2Date(cursor.getString(cursor.getColumnIndex("update_time_"))));
            messageDO.setFilePath(cursor.getString(cursor.getColumnIndex("file_path_")));
            messageDO.setReceiverType(cursor.getInt(cursor.getColumnIndex("receiver_type_")));
            messages.add(messageDO);
        }
        cursor.close();
        return messages;
    }

    public boolean delete(String userId, int receiverType) {
        // Removes every message of one conversation for the given receiver type. True means at
        // least one row was deleted; false means nothing matched.
        int count = writeDB.delete("T_MESSAGE", "user_id_=? and receiver_type_=?",
                new String[]{userId, String.valueOf(receiverType)});
        return count > 0;
    }
}
