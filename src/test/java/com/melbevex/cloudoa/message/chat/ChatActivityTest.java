/*
 * Drives the chat screen end to end. Messages sent by one signed-in user go through the in-process
 * IM relay and are held there while the other user is offline. They are stored in her local
 * message and conversation tables once she logs in on the same device and her client acks them.
 * The relay's kept list, read through offline(), is what the tests wait on for sends and
 * deliveries. Other tests push every message kind into the relay to check that each gets its own
 * row type, and seed 45 local messages to check paging upward.
 */
package com.melbevex.cloudoa.message.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.communication.constants.ChatMessageTypeEnum;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.data.local.database.dao.MainMessageDao;
import com.melbevex.cloudoa.data.local.database.dao.MessageDao;
import com.melbevex.cloudoa.group.GroupSession;
import com.melbevex.cloudoa.message.Messaging;
import com.melbevex.cloudoa.message.Pushes;
import com.melbevex.cloudoa.model.MessageDO;
import com.melbevex.cloudoa.model.MessageListVO;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /** 张伟 sends 李娜 a text and a picture; both reach her through the relay and land in both users' tables. */
    @Test
    public void textAndPictureReachTheOtherUser() throws Exception {
        GroupSession a = Messaging.as("13800000001");
        String aId = a.signIn.ent.userId, bId = a.userId("13800000002");
        // Counts what is already stored for the peer, so the check below measures only the two
        // messages this test adds.
        int before = new MessageDao().queryMessageByUserID(bId, 0, 0, 100).size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("user_id", bId);
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity activity = c.get();
        SignIn.await(20, () -> "李娜".equals(activity.getSupportActionBar().getTitle()));

        ((EditText) activity.findViewById(R.id.input_View)).setText("你好，李娜");
        activity.findViewById(R.id.send_button).performClick();
        // The peer is not online, so the relay keeps the text. One kept message means the send
        // went through.
        SignIn.await(20, () -> offline(a, bId) == 1);
        activity.findViewById(R.id.pictureContentView).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker's result carries no data, so the screen must take the picture from this temp
        // file. An 8x8 PNG is written there before the result is delivered.
        FileIOUtils.writeFileFromBytesByStream(FileConstants.IMAGE_TEMP,
                ImageUtils.bitmap2Bytes(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.PNG, 100));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, null);
        SignIn.await(20, () -> offline(a, bId) == 2);
        assertEquals(2, offline(a, bId));

        // Both sent messages are stored on the sender's side too. The conversation row summarises
        // the last one, the picture, as [图片].
        assertEquals(before + 2, new MessageDao().queryMessageByUserID(bId, 0, 0, 100).size());
        MessageListVO row = new MainMessageDao().queryChatMainMessage(bId);
        assertEquals("李娜", row.getTitle());
        assertEquals("[图片]", row.getMessageContent());
        c.pause().stop().destroy();

        GroupSession b = Messaging.as("13800000002");
        // the batch is stored when her conversation row counts both
        SignIn.await(20, () -> {
            MessageListVO r = new MainMessageDao().queryChatMainMessage(aId);
            return r != null && Integer.valueOf(2).equals(r.getMsgNum());
        });
        List<MessageDO> hers = new MessageDao().queryMessageByUserID(aId, 0, 0, 20);
        assertEquals(2, hers.size());
        // The stored order of the two is not relied on: the text is picked by its type, and the
        // picture is the other one.
        MessageDO text = ChatMessageTypeEnum.TEXT.getType().equals(hers.get(0).getType()) ? hers.get(0) : hers.get(1);
        MessageDO image = text == hers.get(0) ? hers.get(1) : hers.get(0);
        assertEquals("你好，李娜", text.getMessageContent());
        assertEquals(ChatMessageTypeEnum.IMAGE.getType(), image.getType());
        MessageListVO herRow = new MainMessageDao().queryChatMainMessage(aId);
        assertEquals("张伟", herRow.getTitle());
        assertEquals(2, (int) herRow.getMsgNum());
        // her client acked both, so the relay keeps nothing for her
        SignIn.await(20, () -> offline(b, bId) == 0);
        assertEquals(0, offline(b, bId));
    }

    /** In a group chat the relay passes the text to the group's other members, who file it under the group. */
    @Test
    public void groupTextReachesTheOtherMembers() throws Exception {
        GroupSession a = Messaging.as("13800000001");
        String bId = a.userId("13800000002");
        // Creates a group of the sender and two other members and returns its id, which the screen
        // then opens as the chat target.
        String group = a.group("项目组", "13800000002", "13800000003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("user_id", group);
        intent.putExtra("group", true);
        intent.putExtra("group_name", "项目组");
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity activity = c.get();
        SignIn.await(20, () -> "项目组".equals(activity.getSupportActionBar().getTitle()));
        ((EditText) activity.findViewById(R.id.input_View)).setText("下午三点开会");
        activity.findViewById(R.id.send_button).performClick();
        SignIn.await(20, () -> offline(a, bId) == 1);
        // The relay keeps the text for the other members but nothing for the sender himself.
        assertEquals(0, offline(a, a.signIn.ent.userId));
        MessageListVO row = new MainMessageDao().queryChatMainMessage(group);
        // A group conversation row is expected to have show type 3.
        assertEquals(3, (int) row.getShowType());
        c.pause().stop().destroy();

        Messaging.as("13800000002");
        SignIn.await(20, () -> new MainMessageDao().queryChatMainMessage(group) != null);
        // Group messages are queried under the group id with 1 as the second argument, where the
        // one-to-one chats here use 0.
        assertEquals("下午三点开会", new MessageDao().queryMessageByUserID(group, 1, 0, 20).get(0).getMessageContent());
        MessageListVO herRow = new MainMessageDao().queryChatMainMessage(group);
        assertEquals("项目组", herRow.getTitle());
        assertEquals(1, (int) herRow.getMsgNum());
    }

    /** Each kind of message that arrives is shown in its own row: text, picture, voice, share, file, video, location. */
    @Test
    public void eachKindOfMessageIsShown() throws Exception {
        GroupSession a = Messaging.as("13800000001");
        String aId = a.signIn.ent.userId, bId = a.userId("13800000002");
        String[][] kinds = {
                {"1", "周报已发"},
                {"2", "f-image-1"},
                {"3", "{\"id\":\"f-voice-1\",\"duration\":4500}"},
                {"4", "{\"type\":\"1\",\"title\":\"年度总结\",\"desc\":\"公司年度总结大会\",\"url\":\"/cms/mobile/detail.html?id=1\",\"iconId\":\"\",\"imageId\":\"\"}"},
                {"5", "{\"id\":\"f-file-1\",\"name\":\"报价单.pdf\",\"size\":2048,\"type\":\"pdf\"}"},
                {"6", "{\"id\":\"f-video-1\",\"name\":\"v.mp4\",\"type\":\"mp4\",\"size\":1024,\"coverImageId\":\"f-cover-1\",\"duration\":\"00:07\"}"},
                {"7", "{\"name\":\"云途大厦\",\"address\":\"科技路1号\",\"latitude\":22.54,\"longitude\":113.95}"}};
        // Pushed straight into the relay for the signed-in user, who is online, as if the peer had
        // sent each kind.
        for (String[] k : kinds) a.server.im.push(aId, Pushes.chat(bId, aId, k[0], k[1]));
        // The kept list empties once the client has taken and acked all seven.
        SignIn.await(20, () -> a.server.im.kept(aId).isEmpty());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("user_id", bId);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        SignIn.await(20, () -> list.getAdapter().getItemCount() >= 7);
        // An exact 480x8000 measure lets all seven rows be laid out, so each one has a view holder
        // to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        Set<Integer> types = new HashSet<>();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            types.add(list.getAdapter().getItemViewType(i));
            shown.append(texts(list.findViewHolderForAdapterPosition(i).itemView)).append('|');
        }
        // Seven distinct view types are expected, one per kind. The picture row has no text to
        // check, so it is covered only here.
        assertEquals(new HashSet<>(Arrays.asList(0, 2, 4, 6, 8, 10, 12)), types);
        // The voice row is expected to show its 4500 duration as 4", the share row its title, the
        // file row its name, the video row its duration string, and the location row its place
        // name.
        for (String s : new String[]{"周报已发", "4\"", "年度总结", "报价单.pdf", "00:07", "云途大厦"})
            assertTrue(shown.toString(), shown.toString().contains(s));
    }

    /** Forty-five old messages: scrolling up to the oldest shown brings the older ones once each, page after page. */
    @Test
    public void olderMessagesPageInOnceEach() throws Exception {
        // Uses a session without the IM login of Messaging, since only locally stored messages are
        // paged here.
        GroupSession a = GroupSession.as("13800000001");
        String bId = a.userId("13800000002");
        // the chat holds these 45 alone, whatever earlier tests left in it
        new MessageDao().delete(bId, 0);
        for (int i = 0; i < 45; i++) {
            MessageDO m = new MessageDO();
            m.setUserID(bId);
            m.setSendUserID(bId);
            m.setType(ChatMessageTypeEnum.TEXT.getType());
            m.setMessageContent("旧消息" + i);
            // Times run from 00:00 to 00:44 on one day, one minute apart (i / 60 hours, i % 60
            // minutes), so the 45 have a fixed order.
            m.setDate(TimeUtils.string2Date(String.format("2024-01-01 %02d:%02d:00", i / 60, i % 60)));
            new MessageDao().insertMessage(m);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("user_id", bId);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        SignIn.await(20, () -> list.getAdapter().getItemCount() == 20);
        list.measure(0, 0);
        list.layout(0, 0, 480, 200);
        // the oldest row comes into view twice before the older page is there
        list.scrollBy(0, -100_000);
        // Stepping 20 pixels down and scrolling back to the top brings the oldest shown row into
        // view twice while the older page is still loading.
        list.scrollBy(0, 20);
        list.scrollBy(0, -100_000);
        SignIn.await(20, () -> list.getAdapter().getItemCount() >= 40);
        // Only lets time pass, so a repeated page would land before the check. One page gives 20 +
        // 20 = 40; a copy would give 60.
        SignIn.await(1, () -> false);
        assertEquals(40, list.getAdapter().getItemCount());
        list.scrollBy(0, -100_000);
        SignIn.await(20, () -> list.getAdapter().getItemCount() >= 45);
        assertEquals(45, list.getAdapter().getItemCount());
    }

    /**
     * Collects the text of every TextView under v, depth first, each followed by a space. Other
     * leaf views add nothing.
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /**
     * Returns how many messages the relay still holds for the user.
     */
    static int offline(GroupSession s, String userId) {
        return s.server.im.kept(userId).size();
    }
}
