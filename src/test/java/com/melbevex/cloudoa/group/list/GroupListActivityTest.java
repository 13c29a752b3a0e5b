/*
 * Tests the group list in three uses: as the screen that opens a group's chat, as a picker that
 * hands chosen groups back through CacheMemoryUtils, and through its search screen. Each test
 * makes a group on the server through GroupSession, then waits for the asynchronous list to fill.
 * It then finds the group's row by its shown name with row().
 */
package com.melbevex.cloudoa.group.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.dto.group.GroupResp;
import com.melbevex.cloudoa.group.GroupSession;
import com.melbevex.cloudoa.message.chat.ChatActivity;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupListActivityTest {

    @After
    public void end() throws Exception {
        SignIn.end();
    }

    /**
     * Lays the list out at 1080 by 4000 pixels, then returns the first position whose name_view
     * shows the given text, or -1 if none does. The null check skips rows without a name_view. If
     * no row below 4000 pixels is bound, findViewHolderForAdapterPosition returns null and the
     * loop throws.
     */
    static int row(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name_view);
            if (name != null && text.equals(name.getText().toString())) return i;
        }
        return -1;
    }

    /** From the address book: the group made with two seeded users is listed; a tap opens its chat. */
    @Test
    public void createdGroupIsListedAndOpensItsChat() throws Exception {
        GroupSession session = GroupSession.as("13800000001");
        String groupId = session.group("列表测试群", "13800000002", "13800000003");
        GroupListActivity activity = Robolectric.buildActivity(GroupListActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        SignIn.await(() -> list.getAdapter().getItemCount() > 0);

        int row = row(list, "列表测试群");
        // A result of -1 would mean the created group is not on the screen.
        assertTrue(row >= 0);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The chat is started for a result, and its intent carries the group id as user_id along
        // with the group flag.
        Intent chat = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(groupId, chat.getStringExtra("user_id"));
        assertTrue(chat.getBooleanExtra("group", false));
    }

    /** As the share picker: the chosen group is handed back through the memory cache. */
    @Test
    public void pickerHandsBackTheChosenGroup() throws Exception {
        GroupSession session = GroupSession.as("13800000001");
        String groupId = session.group("分享测试群", "13800000002", "13800000004");
        // SELECT_STATUS set to true turns the list into a picker, with a selection count and a
        // confirm view.
        Intent intent = new Intent().putExtra("SELECT_STATUS", true);
        GroupListActivity activity = Robolectric.buildActivity(GroupListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        SignIn.await(() -> list.getAdapter().getItemCount() > 0);

        list.findViewHolderForAdapterPosition(row(list, "分享测试群")).itemView.performClick();
        // One tap selects one group, so the count reads 1.
        assertEquals("已选择1个群组", ((TextView) activity.findViewById(R.id.selected_information_text)).getText().toString());
        activity.findViewById(R.id.make_sure_view).performClick();

        // The picker hands its selection back through the utilcode memory cache under result_data,
        // not through the result intent. The unchecked cast expects a list of GroupResp.
        List<GroupResp> picked = (List<GroupResp>) CacheMemoryUtils.getInstance().get("result_data");
        assertEquals(1, picked.size());
        assertEquals(groupId, picked.get(0).getId());
        // Confirming the selection finishes the picker.
        assertTrue(activity.isFinishing());
    }

    /** From the list's search bar: typing part of the name finds the group. */
    @Test
    public void searchFindsTheGroupByPartOfItsName() throws Exception {
        GroupSession session = GroupSession.as("13800000001");
        session.group("搜索测试群", "13800000002", "13800000003");
        com.melbevex.cloudoa.group.list.search.SearchActivity activity =
                Robolectric.buildActivity(com.melbevex.cloudoa.group.list.search.SearchActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        ((EditText) activity.findViewById(R.id.search_input_view)).setText("搜索测试");
        SignIn.await(() -> list.getAdapter().getItemCount() > 0);

        // The search list holds two items, with the matching group's name at position 0.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(0, row(list, "搜索测试群"));
    }
}
