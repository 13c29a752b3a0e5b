/*
 * Drives the screen that creates and edits video meetings as the first mobile's user, with the
 * enterprise's meetings cleared by MeetingUser.signIn. create starts the server, signs in and
 * builds the intent, and open builds the screen and waits for its rows. The row helpers read and
 * click rows by position, and each test then checks the single meeting stored on the server. The
 * fields server, s, activity and rows are set by create and open, so those must run first.
 */
package com.melbevex.cloudoa.meeting.video.create;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.contacts.company.select.user.content.SelectContactsActivity;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.MeetingService;
import com.melbevex.cloudoa.dto.meeting.GetVideoMeetingReq;
import com.melbevex.cloudoa.dto.meeting.VideoMeetingResp;
import com.melbevex.cloudoa.function.text.InputActivity;
import com.melbevex.cloudoa.meeting.video.MeetingUser;
import com.melbevex.cloudoa.model.dialog.BottomDialogShowModel;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.server.MeetingRoutes;
import com.melbevex.cloudoa.server.OaData;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;
import com.melbevex.cloudoa.view.dialog.BottomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConferenceVideoCreateActivityTest {

    private OaServer server;
    private SignIn s;
    private ConferenceVideoCreateActivity activity;
    private RecyclerView rows;

    /**
     * Waits until the RecyclerView has laid out rowCount children: 8 for a scheduled or edited
     * meeting, 6 for an instant one.
     */
    private void open(Intent intent, int rowCount) throws Exception {
        activity = Robolectric.buildActivity(ConferenceVideoCreateActivity.class, intent).setup().get();
        rows = activity.findViewById(R.id.recyclerView);
        SignIn.await(() -> rows.getChildCount() == rowCount);
    }

    private Intent create(int type, String title) throws Exception {
        server = OaServer.start();
        s = MeetingUser.signIn("13800000001");
        return new Intent().putExtra(CreateContract.MEETING_TYPE, type).putExtra(CreateContract.VIEW_TITLE, title);
    }

    /**
     * Row numbers are child indexes, so they match positions only while all rows are laid out at
     * once.
     */
    private String text(int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.content_view)).getText().toString();
    }

    private void click(int row) throws Exception {
        rows.getChildAt(row).findViewById(R.id.root_view).performClick();
        SignIn.await(() -> true);
    }

    /** The add button of the participants' grid, and the picker's answer with these mobiles. */
    private void pickParticipants(int row, String... mobiles) throws Exception {
        // The add button is the grid's last child, and the first entry excluded from the picker
        // must be the signed-in user.
        RecyclerView grid = rows.getChildAt(row).findViewById(R.id.recyclerView);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.root_view).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectContactsActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("video_meeting", false));
        ArrayList<AddressShowModel> exclude = picker.getParcelableArrayListExtra("exclude_data");
        assertEquals(s.ent.userId, exclude.get(0).getUser().getId());
        ArrayList<AddressShowModel> picked = new ArrayList<>();
        for (String mobile : mobiles) {
            AddressShowModel model = new AddressShowModel();
            model.setType(AddressShowModel.CONTACT);
            model.setUser(new UserDao().getUserAllByPhoneNumber(mobile));
            picked.add(model);
        }
        // Answers the picker request with the users looked up by mobile, echoing the position
        // extra the request carried, or -1 if it had none.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("position", picker.getIntExtra("position", -1)).putParcelableArrayListExtra("result_data", picked));
        // The grid then holds the picked users plus two other items; for example, 3 picked gives
        // 5.
        SignIn.await(() -> grid.getAdapter().getItemCount() == mobiles.length + 2);
    }

    /**
     * Opens the row's choices, finds the BottomDialog fragment, clicks every list item whose
     * content equals text, and checks that the row then shows it.
     */
    private void pickDuration(int row, String text) throws Exception {
        click(row);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomDialog) {
                ListView list = f.getView().findViewById(R.id.select_content_view);
                for (int i = 0; i < list.getCount(); i++) {
                    Object item = list.getAdapter().getItem(i);
                    if (text.equals(((BottomDialogShowModel) item).getContent())) list.performItemClick(null, i, i);
                }
            }
        }
        SignIn.await(() -> true);
        assertEquals(text, text(row));
    }

    /**
     * Fails unless the enterprise has exactly one meeting, a count that the clearing in
     * MeetingUser.signIn makes predictable.
     */
    private MeetingRoutes.Meeting only() {
        List<MeetingRoutes.Meeting> all = MeetingRoutes.meetings(server.data.ents.get(s.ent.entId));
        assertEquals(1, all.size());
        return all.get(0);
    }

    /**
     * Maps mobiles to the enterprise's user ids in the given order, for comparison with a
     * meeting's user list.
     */
    private List<String> ids(String... mobiles) {
        OaData.Ent e = server.data.ents.get(s.ent.entId);
        List<String> ids = new ArrayList<>();
        for (String mobile : mobiles) ids.add(e.userByMobile(mobile).id);
        return ids;
    }

    /** 预约会议: start time from the picker, an hour long, with two participants picked. */
    @Test
    public void scheduledMeetingWithTwoParticipants() throws Exception {
        open(create(CreateContract.SCHEDULE_MEETING, "预约会议"), 8);
        assertEquals("预约会议", activity.getSupportActionBar().getTitle());
        assertEquals("张伟发起的会议", text(0));

        // Row 2 holds the start time; the dialog's first NumberPicker is taken as the year and
        // raised by one, so the start lies in the future.
        click(2);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker year = (NumberPicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(0);
        year.setValue(year.getValue() + 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignIn.await(() -> true);
        String start = text(2);
        pickDuration(4, "1小时");

        // Submitting with no participants must only show the toast and keep the screen open.
        activity.findViewById(R.id.start_meeting_now_view).performClick();
        SignIn.await(() -> true);
        // utilcode's ToastUtils shows its text in a view of its own
        assertEquals("请选择参会人员", SignIn.toast());
        assertFalse(activity.isFinishing());

        // Three picked plus the user gives 4; deleting the grid's fourth child leaves 3, and the
        // saved list keeps the first two picked mobiles.
        pickParticipants(6, "13800000002", "13800000003", "13800000004");
        TextView count = rows.getChildAt(6).findViewById(R.id.user_size);
        assertEquals("4人", count.getText().toString());
        RecyclerView grid = rows.getChildAt(6).findViewById(R.id.recyclerView);
        grid.getChildAt(3).findViewById(R.id.delete_view).performClick();
        SignIn.await(() -> true);
        assertEquals("3人", count.getText().toString());
        activity.findViewById(R.id.start_meeting_now_view).performClick();
        SignIn.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        MeetingRoutes.Meeting m = only();
        assertEquals("张伟发起的会议", m.topic);
        // The shown start text is parsed back with its display pattern, so m.start must be that
        // minute in epoch milliseconds.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(start).getTime(), m.start);
        // Durations are stored in minutes, so 1小时 is saved as 60.
        assertEquals(60, m.duration);
        assertEquals(ids("13800000001", "13800000002", "13800000003"), m.users);
        // Status 0 for a start in the future, against 1 for the instant meeting below.
        assertEquals(0, m.status(server.now()));
    }

    /** 立即开会: no start time row; the meeting is in progress at once, as long as its duration row. */
    @Test
    public void instantMeetingStartsInProgress() throws Exception {
        open(create(CreateContract.IMMEDIATE_MEETING, "立即开会"), 6);
        pickParticipants(4, "13800000004");
        activity.findViewById(R.id.start_meeting_now_view).performClick();
        SignIn.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        MeetingRoutes.Meeting m = only();
        assertEquals(ids("13800000001", "13800000004"), m.users);
        // No duration is picked here, so 30 is the value the screen starts with for an instant
        // meeting.
        assertEquals(30, m.duration);
        assertEquals(1, m.status(server.now()));
    }

    /** 编辑会议: the meeting from the server, a new topic from the input screen and a new duration. */
    @Test
    public void editChangesTopicAndDuration() throws Exception {
        create(CreateContract.SCHEDULE_MEETING, "");
        OaData.Ent e = server.data.ents.get(s.ent.entId);
        MeetingRoutes.Meeting m = new MeetingRoutes.Meeting();
        m.meetingId = "m-edit";
        m.topic = "周例会";
        // Server time is cut to the whole minute and 120 minutes are added; for example, 10:05:30
        // becomes 12:05:00, in milliseconds.
        long start = (server.now() / 60_000L + 120) * 60_000L;
        m.start = start;
        m.duration = 30;
        m.hostId = s.ent.userId;
        m.users.addAll(ids("13800000001", "13800000002", "13800000003"));
        MeetingRoutes.meetings(e).add(m);
        GetVideoMeetingReq req = new GetVideoMeetingReq();
        req.setMeetingId("m-edit");
        // The edit screen receives the server's response for the meeting, not the stored object.
        VideoMeetingResp resp = RetrofitUtils.getRetrofit().create(MeetingService.class).getMeetingInfo(req).blockingFirst().data;

        open(new Intent().putExtra(CreateContract.MEETING_DATA, resp), 8);
        assertEquals("编辑会议", activity.getSupportActionBar().getTitle());
        assertEquals("周例会", text(0));

        click(0);
        Intent input = shadowOf(activity).getNextStartedActivity();
        assertEquals(InputActivity.class.getName(), input.getComponent().getClassName());
        assertEquals("周例会", input.getStringExtra("data"));
        // The input screen's result replaces the topic in row 0.
        shadowOf(activity).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("result_data", "产品评审会"));
        SignIn.await(() -> true);
        assertEquals("产品评审会", text(0));
        pickDuration(4, "2小时");

        activity.findViewById(R.id.start_meeting_now_view).performClick();
        SignIn.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("m-edit", only().meetingId);
        // m is the object held in the server's list, so its fields show what the edit saved; the
        // start time and users must not change.
        assertEquals("产品评审会", m.topic);
        assertEquals(120, m.duration);
        assertEquals(start, m.start);
        assertEquals(ids("13800000001", "13800000002", "13800000003"), m.users);
    }
}
