package com.melbevex.cloudoa.message.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.group.GroupSession;
import com.melbevex.cloudoa.message.Messaging;
import com.melbevex.cloudoa.message.Pushes;
import com.melbevex.cloudoa.message.chat.ChatActivity;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatSearchActivityTest {

    /** Messages from 李娜 that came through the relay are found by a word, and a hit opens the chat at it. */
    @Test
    public void findsChatMessagesAndOpensTheChat() throws Exception {
        GroupSession a = Messaging.as("13800000001");
        String aId = a.signIn.ent.userId, bId = a.userId("13800000002");
        a.server.im.push(aId, Pushes.chat(bId, aId, "明天上午开会"));
        a.server.im.push(aId, Pushes.chat(bId, aId, "会议室在三楼"));
        a.server.im.push(aId, Pushes.chat(bId, aId, "收到"));
        SignIn.await(20, () -> a.server.im.kept(aId).isEmpty());

        ChatSearchActivity activity = Robolectric.buildActivity(ChatSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatSearchActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.search_input_view)).setText("会");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        SignIn.await(20, () -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // one row for the chat with 李娜, counting both hits
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("李娜", ((TextView) list.getChildAt(0).findViewById(R.id.title_view)).getText().toString());
        assertEquals("2条相关记录", ((TextView) list.getChildAt(0).findViewById(R.id.content_view)).getText().toString());

        // the grouped row drills down into that chat's hits, one row each
        list.getChildAt(0).performClick();
        Intent drill = shadowOf(activity).getNextStartedActivity();
        assertEquals(bId, drill.getStringExtra("search_user_id"));
        ChatSearchActivity inChat = Robolectric.buildActivity(ChatSearchActivity.class, drill).setup().get();
        RecyclerView hits = inChat.findViewById(R.id.recycler_view);
        SignIn.await(20, () -> hits.getAdapter().getItemCount() == 5);
        hits.measure(0, 0);
        hits.layout(0, 0, 480, 800);
        // header, line, hit, line, hit
        assertEquals(5, hits.getAdapter().getItemCount());
        hits.getChildAt(2).performClick();
        Intent chat = shadowOf(inChat).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(bId, chat.getStringExtra("user_id"));
    }

    /** Searching within one chat with more hits than a page, scrolling to the end brings the rest, once each. */
    @Test
    public void scrollingToTheEndLoadsTheNextPageOfHits() throws Exception {
        GroupSession a = Messaging.as("13800000001");
        String aId = a.signIn.ent.userId, bId = a.userId("13800000002");
        for (int i = 1; i <= 21; i++) a.server.im.push(aId, Pushes.chat(bId, aId, "报表" + i));
        SignIn.await(30, () -> a.server.im.kept(aId).isEmpty());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatSearchActivity.class);
        intent.putExtra("search_user_id", bId);
        intent.putExtra("search_content", "报表");
        ChatSearchActivity inChat = Robolectric.buildActivity(ChatSearchActivity.class, intent).setup().get();
        RecyclerView hits = inChat.findViewById(R.id.recycler_view);
        // header, line, then 20 hits with a line between each two
        SignIn.await(20, () -> hits.getAdapter().getItemCount() == 41);
        hits.measure(0, 0);
        hits.layout(0, 0, 480, 800);
        hits.scrollToPosition(40);
        hits.measure(0, 0);
        hits.layout(0, 0, 480, 800);
        // a line, then the 21st hit
        SignIn.await(20, () -> hits.getAdapter().getItemCount() > 41);
        assertEquals(43, hits.getAdapter().getItemCount());
    }

    /** The end of the hits comes twice before the next page is there: the 21st hit still shows once. */
    @Test
    public void theNextPageOfHitsIsAskedOnce() throws Exception {
        GroupSession a = Messaging.as("13800000001");
        String aId = a.signIn.ent.userId, bId = a.userId("13800000002");
        for (int i = 1; i <= 21; i++) a.server.im.push(aId, Pushes.chat(bId, aId, "周报" + i));
        SignIn.await(30, () -> a.server.im.kept(aId).isEmpty());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatSearchActivity.class);
        intent.putExtra("search_user_id", bId);
        intent.putExtra("search_content", "周报");
        ChatSearchActivity inChat = Robolectric.buildActivity(ChatSearchActivity.class, intent).setup().get();
        RecyclerView hits = inChat.findViewById(R.id.recycler_view);
        SignIn.await(20, () -> hits.getAdapter().getItemCount() == 41);
        hits.measure(0, 0);
        hits.layout(0, 0, 480, 200);
        hits.scrollBy(0, 100_000);
        hits.scrollBy(0, -20);
        hits.scrollBy(0, 100_000);
        SignIn.await(20, () -> hits.getAdapter().getItemCount() > 41);
        SignIn.await(1, () -> false);
        // a line, then the 21st hit, once
        assertEquals(43, hits.getAdapter().getItemCount());
    }
}
