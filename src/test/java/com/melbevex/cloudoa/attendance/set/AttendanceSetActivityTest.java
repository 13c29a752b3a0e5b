/*
 * Tests attendance reminders end to end. A time is edited in AttendanceSetActivity's picker dialog
 * and saved to the user's server config. An AlarmManager alarm is then scheduled, and firing its
 * intent through NotificationService opens AlarmNoticeActivity, whose stop button sends a stop
 * request back. Switching reminders off leaves no alarm pending. AlarmUtils is also called
 * directly to check that a Sunday-only week lands on a Sunday.
 */
package com.melbevex.cloudoa.attendance.set;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.attendance.Attendance;
import com.melbevex.cloudoa.attendance.alarm.AlarmNoticeActivity;
import com.melbevex.cloudoa.attendance.service.NotificationService;
import com.melbevex.cloudoa.data.local.database.model.AttendanceAlarmModel;
import com.melbevex.cloudoa.server.AttendanceRoutes;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AttendanceSetActivityTest {

    @After
    public void finish() {
        Attendance.finish();
    }

    private static AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Depth-first, collecting NumberPickers in view order; the tests take index 0 as hours and
     * index 1 as minutes. It does not descend into a NumberPicker.
     */
    private static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) pickers(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void reminderSetInSettingsRingsTheAlarmScreen() throws Exception {
        OaServer server = OaServer.start();
        SignIn s = Attendance.login("13800000003");
        // as CheckInFragment's 设置 opens it
        AttendanceSetActivity a = Attendance.launch(AttendanceSetActivity.class, new Intent(RuntimeEnvironment.getApplication(), AttendanceSetActivity.class));
        SignIn.await(() -> Attendance.texts(a.getWindow().getDecorView()).contains("上班提醒"));
        // This user's stored reminder starts at 08:50.
        assertTrue(Attendance.texts(a.getWindow().getDecorView()).contains("08:50"));

        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Only rows the RecyclerView has laid out are children, so the row must be on screen to be
        // clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.titleView);
            if (title != null && "上班提醒".equals(title.getText().toString())) row.performClick();
        }
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> hm = new ArrayList<>();
        pickers(picker.getWindow().getDecorView(), hm);
        // Sets 8:40, and the positive button saves it; the row and the server config then both
        // read 08:40.
        hm.get(0).setValue(8);
        hm.get(1).setValue(40);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SignIn.await(() -> Attendance.texts(a.getWindow().getDecorView()).contains("08:40"));
        synchronized (server) {
            // The server keeps the time as a string under firstGoWorkCheckInAlarmTime in that
            // user's config.
            assertEquals("08:40", AttendanceRoutes.of(server).configs.get(s.ent.userId).get("firstGoWorkCheckInAlarmTime").getAsString());
        }

        // the alarm: 08:40 of the next working day (周一 to 周五)
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).peekNextScheduledAlarm();
        // The trigger time is read in the default time zone. It must be 08:40 on a
        // Monday-to-Friday date and still in the future.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(40, at.get(Calendar.MINUTE));
        assertTrue(at.get(Calendar.DAY_OF_WEEK) >= Calendar.MONDAY && at.get(Calendar.DAY_OF_WEEK) <= Calendar.FRIDAY);
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());

        // it goes off: the service rings and opens the alarm screen
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // Runs the alarm's saved intent through NotificationService as the system would deliver
        // it; the service then starts AlarmNoticeActivity.
        Robolectric.buildService(NotificationService.class, fired).create().startCommand(0, 1);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlarmNoticeActivity.class.getName(), opened.getComponent().getClassName());
        AlarmNoticeActivity notice = Attendance.launch(AlarmNoticeActivity.class, opened);
        SignIn.await(() -> true);
        assertEquals("上班提醒", ((TextView) notice.findViewById(R.id.titleView)).getText().toString());
        // The notice shows its time as two digits, a colon and two digits.
        assertTrue(((TextView) notice.findViewById(R.id.timeTextView)).getText().toString().matches("\\d\\d:\\d\\d"));
        // Stopping is sent as a start request to NotificationService with START false, not as
        // stopService.
        notice.findViewById(R.id.stopButton).performClick();
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotificationService.class.getName(), stop.getComponent().getClassName());
        assertEquals(false, stop.getBooleanExtra(NotificationService.START, true));
    }

    /**
     * Clicks every laid-out row whose title matches, so a title must be unique to click just one
     * row.
     */
    private static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.titleView);
            if (title != null && text.equals(title.getText().toString())) row.performClick();
        }
    }

    @Test
    public void remindersSwitchedOffNoLongerRing() throws Exception {
        OaServer.start();
        Attendance.login("13800000002");
        AttendanceSetActivity a = Attendance.launch(AttendanceSetActivity.class, new Intent(RuntimeEnvironment.getApplication(), AttendanceSetActivity.class));
        SignIn.await(() -> Attendance.texts(a.getWindow().getDecorView()).contains("上班提醒"));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        clickRow(list, "上班提醒");
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> hm = new ArrayList<>();
        pickers(picker.getWindow().getDecorView(), hm);
        // Only the minutes change, to 45, so the row reads 08:45 and an alarm is pending.
        hm.get(1).setValue(45);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SignIn.await(() -> Attendance.texts(a.getWindow().getDecorView()).contains("08:45"));
        assertTrue(shadowOf(alarms()).peekNextScheduledAlarm() != null);

        // Clicking 考勤提醒 turns reminders off: the 上班提醒 row disappears and no alarm remains
        // scheduled.
        clickRow(list, "考勤提醒");
        SignIn.await(() -> !Attendance.texts(a.getWindow().getDecorView()).contains("上班提醒"));
        assertEquals(null, shadowOf(alarms()).peekNextScheduledAlarm());
    }

    /** Weeks come from the server as "周一、…、周日": Sunday must count as a reminder day. */
    @Test
    public void sundayReminderFallsOnSunday() throws Exception {
        // No OaServer is needed: the model goes straight to AlarmUtils with 07:30 and the week
        // text 周日.
        Attendance.login("13800000003");
        AlarmUtils.Companion.setAlarmByModel(RuntimeEnvironment.getApplication(), new AttendanceAlarmModel(9, R.mipmap.attendance_set_work, "07:30", "上班提醒", "周日"));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(Calendar.SUNDAY, at.get(Calendar.DAY_OF_WEEK));
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        // The alarm falls within one week, at most 7 × 24 × 3,600,000 = 604,800,000 ms ahead.
        assertTrue(alarm.getTriggerAtMs() - System.currentTimeMillis() <= 7 * 24 * 3600_000L);
    }
}
