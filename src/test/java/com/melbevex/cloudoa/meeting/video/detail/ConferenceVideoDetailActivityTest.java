/*
 * Drives the meeting detail screen against the in-process OA server, for a meeting that starts in
 * an hour and is hosted by the signed-in user. The meeting is seeded straight into the server's
 * meeting list, and the screen is opened with its id. The test checks the five labelled rows and
 * the member list. It then follows the edit button to the create screen, and follows the cancel
 * button through its confirm dialog back to the server, where the meeting must be gone.
 */
package com.melbevex.cloudoa.meeting.video.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.dto.meeting.VideoMeetingResp;
import com.melbevex.cloudoa.meeting.video.MeetingUser;
import com.melbevex.cloudoa.meeting.video.create.ConferenceVideoCreateActivity;
import com.melbevex.cloudoa.server.MeetingRoutes;
import com.melbevex.cloudoa.server.OaData;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConferenceVideoDetailActivityTest {

    /** A meeting not yet started shows its rows, opens for edit and is cancelled on the server. */
    @Test
    public void scheduledMeetingIsShownEditedAndCancelled() throws Exception {
        OaServer server = OaServer.start();
        SignIn s = MeetingUser.signIn("13800000001");
        OaData.Ent e = server.data.ents.get(s.ent.entId);
        MeetingRoutes.Meeting m = new MeetingRoutes.Meeting();
        m.meetingId = "m-detail";
        m.topic = "周例会";
        // Starts one hour ahead of the server's clock, so the first row is expected to read as not
        // started.
        m.start = server.now() + 3600_000L;
        // Ninety minutes, which the duration row is expected to show as 1.5 hours (90 / 60).
        m.duration = 90;
        // The test pairs a meeting hosted by the signed-in user with visible edit and cancel
        // buttons and a hidden join button.
        m.hostId = s.ent.userId;
        m.users.add(s.ent.userId);
        m.users.add(e.userByMobile("13800000002").id);
        m.users.add(e.userByMobile("13800000003").id);
        MeetingRoutes.meetings(e).add(m);

        Intent intent = new Intent().putExtra(DetailContract.MEETING_ID, "m-detail");
        ConferenceVideoDetailActivity activity = Robolectric.buildActivity(ConferenceVideoDetailActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // Six children are expected: five title/content rows and a sixth that holds the nested
        // member list.
        SignIn.await(() -> rows.getChildCount() == 6);
        assertEquals("会议详情", activity.getSupportActionBar().getTitle());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            View row = rows.getChildAt(i);
            texts.add(((TextView) row.findViewById(R.id.title_view)).getText() + ":" + ((TextView) row.findViewById(R.id.content_view)).getText());
        }
        // The time row is checked against the same pattern applied to the seeded start, so the
        // expected text follows the time zone of the run.
        assertEquals("[周例会:未开始, 会议时间:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(m.start) + ", 会议时长:1.5小时, 主持人:张伟, 参会人员:3人]", texts.toString());
        RecyclerView users = rows.getChildAt(5).findViewById(R.id.recyclerView);
        assertEquals(3, users.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cancel_meeting_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_meeting_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.join_meeting_view).getVisibility());

        activity.findViewById(R.id.edit_meeting_view).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConferenceVideoCreateActivity.class.getName(), edit.getComponent().getClassName());
        // The meeting reaches the create screen as a parcelable under this key, carrying its id
        // and the 90-minute duration.
        VideoMeetingResp passed = edit.getParcelableExtra("meeting_data");
        assertEquals("m-detail", passed.getMeetingId());
        assertEquals(Integer.valueOf(90), passed.getDuration());
        SignIn.await(() -> true);

        activity.findViewById(R.id.cancel_meeting_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog cancels the meeting on the server. The screen finishes only after
        // that, and returns RESULT_OK to its caller.
        SignIn.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(MeetingRoutes.meetings(e).isEmpty());
    }
}
