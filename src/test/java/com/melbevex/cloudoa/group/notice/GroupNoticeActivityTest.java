/*
 * Has the group's admin write a notice through GroupNoticeActivity. The screen first loads the
 * group's notice and admin asynchronously, and the edit menu then opens InputActivity with a
 * 200-character limit. The returned text is sent to the server and shown. The test checks the
 * screen, the stored notice and the user id recorded as its author.
 */
package com.melbevex.cloudoa.group.notice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.function.text.InputActivity;
import com.melbevex.cloudoa.group.GroupSession;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupNoticeActivityTest {

    @After
    public void end() throws Exception {
        SignIn.end();
    }

    /** The admin opens the empty notice, edits it through InputActivity; screen and server hold the new text. */
    @Test
    public void adminWritesTheNotice() throws Exception {
        GroupSession session = GroupSession.as("13800000001");
        String groupId = session.group("公告测试群", "13800000002", "13800000004");
        // The signed-in user is passed as the admin, with the admin flag set.
        Intent intent = new Intent().putExtra("group_id", groupId).putExtra("admin", true)
                .putExtra("admin_id", session.signIn.ent.userId);
        GroupNoticeActivity activity = Robolectric.buildActivity(GroupNoticeActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.nameView);
        // The admin's name fills in asynchronously, so the test waits for it before checking the
        // loaded screen.
        SignIn.await(() -> name.getText().length() > 0);
        assertEquals("张伟", name.getText().toString());
        // A new group has no notice yet, so the empty hint shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyHintView).getVisibility());

        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(R.id.edit_text);
        Intent edit = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(InputActivity.class.getName(), edit.getComponent().getClassName());
        // The editor opens with max_length 200.
        assertEquals(200, edit.getIntExtra("max_length", 0));
        // The notice text comes back under result_data, the key InputActivity answers with.
        shadow.receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("result_data", "周五下午三点开会"));
        TextView notice = activity.findViewById(R.id.noticeView);
        SignIn.await(() -> notice.getText().length() > 0);

        assertEquals("周五下午三点开会", notice.getText().toString());
        assertEquals("周五下午三点开会", session.groups().groups.get(groupId).notice);
        assertEquals(View.GONE, activity.findViewById(R.id.emptyHintView).getVisibility());
        // The server records the signed-in user as the notice's author.
        assertEquals(session.signIn.ent.userId, session.groups().groups.get(groupId).noticeCreateUserId);
    }
}
