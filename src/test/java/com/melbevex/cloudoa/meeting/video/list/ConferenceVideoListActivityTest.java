/*
 * Exercises the meeting list screen against the in-process OA server. It checks which meetings are
 * shown and with what status text and colour, how a row opens the detail screen, how scrolling
 * brings further pages, and what survives recreation. Every test signs in one seeded user and adds
 * meetings through meeting(), so start times are set relative to the server's clock, not the
 * device's.
 */
package com.melbevex.cloudoa.meeting.video.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.meeting.video.MeetingUser;
import com.melbevex.cloudoa.meeting.video.detail.ConferenceVideoDetailActivity;
import com.melbevex.cloudoa.server.MeetingRoutes;
import com.melbevex.cloudoa.server.OaData;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConferenceVideoListActivityTest {

    /**
     * Builds a 60-minute meeting whose id is "m-" plus the topic, whose members are the users with
     * the given mobiles in order, and whose host is the first of them. It is added to the
     * enterprise's server-side list. Callers must pass at least one mobile, or get(0) throws.
     */
    static MeetingRoutes.Meeting meeting(OaData.Ent e, String topic, long start, String... mobiles) {
        MeetingRoutes.Meeting m = new MeetingRoutes.Meeting();
        m.meetingId = "m-" + topic;
        m.topic = topic;
        m.start = start;
        m.duration = 60;
        for (String mobile : mobiles) m.users.add(e.userByMobile(mobile).id);
        m.hostId = m.users.get(0);
        MeetingRoutes.meetings(e).add(m);
        return m;
    }

    /** The user's meetings, with their status from the server's clock; a row opens its detail. */
    @Test
    public void meetingsShowTheirStatusAndOpenDetail() throws Exception {
        OaServer server = OaServer.start();
        SignIn s = MeetingUser.signIn("13800000001");
        OaData.Ent e = server.data.ents.get(s.ent.entId);
        long now = server.now();
        // Starts 30.5 minutes ahead: the half minute lets the clock run on during setup while the
        // row is still expected to read 30 minutes to go.
        meeting(e, "周例会", now + 30 * 60_000L + 30_000L, "13800000001", "13800000002", "13800000003");
        // Started 10 minutes ago and lasts 60, so it is in progress.
        meeting(e, "项目评审", now - 10 * 60_000L, "13800000002", "13800000001");
        // The signed-in user is not a member of this meeting, which is why only three of the four
        // meetings are expected as rows.
        meeting(e, "研发晨会", now - 5 * 60_000L, "13800000002", "13800000004");
        meeting(e, "季度总结", now - 3 * 3600_000L, "13800000001", "13800000004");

        ConferenceVideoListActivity activity = Robolectric.buildActivity(ConferenceVideoListActivity.class,
                new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        SignIn.await(() -> list.getChildCount() == 3);
        assertEquals("视频会议", activity.getSupportActionBar().getTitle());

        String[][] rows = {{"周例会", "30分钟后开始"}, {"项目评审", "正在进行中"}, {"季度总结", "已结束"}};
        // One colour per status, matched to rows by index: upcoming, in progress, ended.
        int[] colors = {R.color.phone_number_color, R.color.theme_red_color, R.color.one_level_text_color};
        for (int i = 0; i < rows.length; i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_meeting_name);
            TextView status = list.getChildAt(i).findViewById(R.id.tv_meeting_status);
            assertEquals(Arrays.toString(rows[i]), Arrays.toString(new String[]{name.getText().toString(), status.getText().toString()}));
            assertEquals(ColorUtils.getColor(colors[i]), status.getCurrentTextColor());
            // The name is expected to begin right at the row's left padding.
            assertEquals(list.getChildAt(i).getPaddingLeft(), name.getLeft());
        }

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConferenceVideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m-周例会", detail.getStringExtra("meeting_id"));
    }

    /** Scrolled to its end, the list asks for the next page (pageIndex is the server's currentPage). */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        OaServer server = OaServer.start();
        SignIn s = MeetingUser.signIn("13800000001");
        OaData.Ent e = server.data.ents.get(s.ent.entId);
        // Meeting i starts (100 - i) minutes ahead, so meeting 1 starts at +99 minutes and meeting
        // 25 at +75. Position 24 is later expected to hold meeting 25, so later starts come first.
        for (int i = 1; i <= 25; i++) meeting(e, "会议" + i, server.now() + (100 - i) * 60_000L, "13800000001", "13800000002");

        ConferenceVideoListActivity activity = Robolectric.buildActivity(ConferenceVideoListActivity.class,
                new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first page is expected to hold 20 of the 25.
        SignIn.await(() -> list.getAdapter().getItemCount() == 20);
        // Scrolling far past the end asks for the next page, which brings the remaining 5, for 25
        // in all.
        list.scrollBy(0, 100_000);
        SignIn.await(() -> list.getAdapter().getItemCount() > 20);
        assertEquals(25, list.getAdapter().getItemCount());
        list.scrollToPosition(24);
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the scroll to
        // position 24 has to take effect first.
        SignIn.await(() -> true);
        TextView last = list.findViewHolderForAdapterPosition(24).itemView.findViewById(R.id.tv_meeting_name);
        assertEquals("会议25", last.getText().toString());
    }

    /** Reaching the end twice before the next page is there brings that page once. */
    @Test
    public void nextPageComesOnceEach() throws Exception {
        OaServer server = OaServer.start();
        SignIn s = MeetingUser.signIn("13800000001");
        OaData.Ent e = server.data.ents.get(s.ent.entId);
        for (int i = 1; i <= 25; i++) meeting(e, "会议" + i, server.now() + (100 - i) * 60_000L, "13800000001", "13800000002");

        ConferenceVideoListActivity activity = Robolectric.buildActivity(ConferenceVideoListActivity.class,
                new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        SignIn.await(() -> list.getAdapter().getItemCount() == 20);
        list.measure(0, 0);
        // A 200-pixel-tall layout gives the list a small window, so the scrolls below really reach
        // its end.
        list.layout(0, 0, 480, 200);
        // the end of the list comes twice before the next page is there
        list.scrollBy(0, 100_000);
        // Stepping back 20 pixels and scrolling to the end again brings the end into view a second
        // time while the first request is still out.
        list.scrollBy(0, -20);
        list.scrollBy(0, 100_000);
        SignIn.await(() -> list.getAdapter().getItemCount() >= 25);
        // A condition that never holds only lets time pass, giving a repeated request room to land
        // before the count is checked. One page gives 20 + 5 = 25; a second copy would give 30.
        SignIn.await(1, () -> false);
        assertEquals(25, list.getAdapter().getItemCount());
    }

    /** Recreated (turned, or restored after the process was killed), the screen keeps one list and loads it again. */
    @Test
    public void recreatedScreenKeepsOneListAndLoadsIt() throws Exception {
        OaServer server = OaServer.start();
        SignIn s = MeetingUser.signIn("13800000001");
        OaData.Ent e = server.data.ents.get(s.ent.entId);
        meeting(e, "周例会", server.now() + 90 * 60_000L, "13800000001", "13800000002");

        ActivityController<ConferenceVideoListActivity> controller = Robolectric.buildActivity(ConferenceVideoListActivity.class,
                new Intent()).setup();
        // Recreation rebuilds the activity as after a rotation. The fragment manager must then
        // hold one ListFragment, not one restored and one newly added.
        controller.recreate();
        ConferenceVideoListActivity activity = controller.get();
        int lists = 0;
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof ListFragment) lists++;
        assertEquals(1, lists);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The new instance may not have its adapter yet, hence the null check before counting the
        // reloaded meeting.
        SignIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
