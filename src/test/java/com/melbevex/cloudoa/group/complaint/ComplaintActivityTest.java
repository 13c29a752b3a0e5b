/*
 * Files a complaint against a freshly made group through ComplaintActivity and checks what the
 * server recorded. The reason list fills asynchronously, so the test waits for items and then
 * measures and lays out the RecyclerView before clicking a row. It finally waits for the server to
 * hold a complaint.
 */
package com.melbevex.cloudoa.group.complaint;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.group.GroupSession;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ComplaintActivityTest {

    @After
    public void end() throws Exception {
        SignIn.end();
    }

    /** From the group's settings: pick a reason, add a word, submit; the server holds the complaint. */
    @Test
    public void complaintAgainstAGroupIsFiled() throws Exception {
        GroupSession session = GroupSession.as("13800000001");
        String groupId = session.group("投诉测试群", "13800000002", "13800000003");
        // The test expects the complaint filed against the group given here, as its
        // beComplainGroupId shows.
        Intent intent = new Intent().putExtra("group_id", groupId).putExtra("compliant_type", true);
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        SignIn.await(() -> list.getAdapter().getItemCount() > 0);
        // Without measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // The reason at adapter position 3 is expected to reach the server as reasonId 4.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        ((EditText) activity.findViewById(R.id.content)).setText(" 群里有广告 ");
        // The typed text has a space on each side, and the server must receive it trimmed.
        activity.findViewById(R.id.suggest_button).performClick();
        SignIn.await(() -> !session.groups().complaints.isEmpty());

        // The newest complaint is the last one in the list.
        Map<String, Object> complaint = session.groups().complaints.get(session.groups().complaints.size() - 1);
        assertEquals(groupId, complaint.get("beComplainGroupId"));
        assertEquals(4, complaint.get("reasonId"));
        assertEquals("群里有广告", complaint.get("complainInfo"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.success_view).getVisibility());
    }
}
