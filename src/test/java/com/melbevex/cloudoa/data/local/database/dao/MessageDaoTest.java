/*
 * Checks MessageDao and MainMessageDao on a per-contact database. Chat pages come back newest
 * first with their sender joined from the user table, search groups hits per conversation, and
 * deletes report whether anything went. The message list sums unread counts and clears them by
 * show type. A file kept from schema version 6 must still store messages once upgraded. setUp
 * gives MyApplication.contactId a new value, and the version-6 test builds the file name from
 * prefix, contactId and suffix, so each test works on a file of its own.
 */
package com.melbevex.cloudoa.data.local.database.dao;

import com.blankj.utilcode.util.TimeUtils;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.local.database.constants.MyDatabaseConstants;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.MessageDO;
import com.melbevex.cloudoa.model.MessageListVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageDaoTest {

    @Before
    public void setUp() {
        // nanoTime differs between tests, giving each one a new database name.
        MyApplication.contactId = "m" + System.nanoTime();
    }

    /**
     * Builds a type "1" message in the conversation of peer, sent by sender, with a date parsed by
     * TimeUtils from the given string.
     */
    private static MessageDO message(String peer, String sender, String content, String time) {
        MessageDO message = new MessageDO();
        message.setUserID(peer);
        message.setSendUserID(sender);
        message.setType("1");
        message.setMessageContent(content);
        message.setDate(TimeUtils.string2Date(time));
        return message;
    }

    @Test
    public void chatMessagesComeBackNewestFirstWithTheirSender() {
        User sender = new User();
        sender.setId("s1");
        sender.setName("张三");
        // Only s1 is in the user table, so messages sent by "me" get no sender name.
        new UserDao().replaceUsers(Arrays.asList(sender));
        MessageDao dao = new MessageDao();
        assertTrue(dao.insertMessage(message("s1", "s1", "hello 1", "2024-01-01 10:00:00")));
        dao.insertMessage(message("s1", "me", "hello 2", "2024-01-01 10:01:00"));
        dao.insertMessage(message("s1", "s1", "bye", "2024-01-01 10:02:00"));
        dao.insertMessage(message("g1", "s1", "hello group", "2024-01-01 10:03:00"));

        // Asks for two messages of s1's conversation; the two newest come back, newest first.
        List<MessageDO> page = dao.queryMessageByUserID("s1", 0, 0, 2);
        assertEquals("bye", page.get(0).getMessageContent());
        assertEquals("张三", page.get(0).getUser().getName());
        assertEquals("hello 2", page.get(1).getMessageContent());
        // The sender "me" has no user row, so the user is present but its name is null.
        assertNull(page.get(1).getUser().getName());
        assertEquals("2024-01-01 10:01:00", TimeUtils.date2String(page.get(1).getDate()));
        // Older than "hello 2" only "hello 1" is left in s1's conversation, though up to 5 were
        // asked for.
        assertEquals("hello 1", dao.queryMessageBeforeId("s1", page.get(1).getId(), 5).get(0).getMessageContent());

        // Search groups the hits per conversation and counts them.
        List<MessageDO> hits = dao.search("hello", 0, 20);
        // Two conversations hold "hello": g1 with one hit and s1 with two.
        assertEquals(2, hits.size());
        // g1 comes first, since its message is the newest.
        assertEquals("g1", hits.get(0).getUserID());
        assertEquals(2, hits.get(1).getSearchSize());
        // Scoped to s1, the search returns that conversation's two messages one by one.
        assertEquals(2, dao.search("hello", "s1", 0, 20).size());

        assertTrue(dao.delete("s1", 0));
        // The second delete finds nothing left and reports false.
        assertFalse(dao.delete("s1", 0));
        // With s1's messages gone only g1's conversation still matches.
        assertEquals(1, dao.search("hello", 0, 20).size());
    }

    @Test
    public void messageListTracksUnreadCounts() {
        MainMessageDao dao = new MainMessageDao();
        MessageListVO chat = new MessageListVO();
        chat.setUserID("s1");
        chat.setType("1");
        chat.setTitle("张三");
        chat.setDate("2024-01-01 10:00:00");
        chat.setMsgNum(2);
        dao.insertMessage(chat);
        MessageListVO notice = new MessageListVO();
        notice.setType("4");
        notice.setShowType(2);
        notice.setDate("2024-01-02 09:00:00");
        notice.setMsgNum(3);
        dao.insertMessage(notice);
        // 2 unread in the chat plus 3 in the notice make 5.
        assertEquals(5, dao.getUnReadSumCount());

        MessageListVO row = dao.queryChatMainMessage("s1");
        row.setMessageContent("bye");
        row.setMsgNum(row.getMsgNum() + 1);
        dao.updateMessage(row);
        // The chat goes from 2 to 3 unread and clearing show type 2 zeroes the notice, so the sum
        // is 3.
        dao.clearSystemCount(2);
        assertEquals(3, dao.getUnReadSumCount());

        List<MessageListVO> list = dao.getMainMessageList(20, 0);
        // The notice is listed first, its date being a day after the chat's.
        assertEquals(2, list.get(0).getShowType());
        assertEquals("bye", list.get(1).getMessageContent());
        assertEquals(Integer.valueOf(3), list.get(1).getMsgNum());

        dao.deleteChatMessage("s1", "1");
        assertNull(dao.queryChatMainMessage("s1"));
        // After deleting the chat row only the notice is left.
        assertEquals(1, dao.getMainMessageList(20, 0).size());
    }

    /** A database kept from schema version 6 gains the cover image column on upgrade, so messages can still be stored. */
    @Test
    public void version6DatabaseStoresMessagesAfterTheUpgrade() {
        // Opens the file under the same name the dao uses and creates the message table in its
        // older shape, then marks it version 6.
        android.database.sqlite.SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase(
                MyDatabaseConstants.DATABASE_NAME_START + MyApplication.contactId + MyDatabaseConstants.DATABASE_NAME_END, 0, null);
        old.execSQL("CREATE TABLE T_MESSAGE(id_ INTEGER PRIMARY KEY AUTOINCREMENT,user_id_ TEXT,send_user_id_ TEXT,type_ TEXT,message_content_ TEXT,update_time_ TEXT,file_path_ TEXT,receiver_type_ INTEGER)");
        old.setVersion(6);
        old.close();
        // The insert only succeeds if opening the file ran the upgrade from version 6 to a table
        // the dao can write.
        assertTrue(new MessageDao().insertMessage(message("s1", "s1", "hello", "2024-01-01 10:00:00")));
    }
}
