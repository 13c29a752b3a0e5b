/*
 * Drives CheckInActivity under Robolectric against an OaServer started in each test. Each test
 * signs a user in by mobile number, opens the screen and its PositionService, and feeds GPS fixes.
 * It then presses buttons and checks both the texts shown and that user's check-in records held by
 * AttendanceRoutes. Records are counted before acting, so the new entry is read at index before,
 * whatever the list already held. Screens launched through Attendance are torn down after each
 * test.
 */
package com.melbevex.cloudoa.attendance.checkin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.attendance.Attendance;
import com.melbevex.cloudoa.attendance.field.FieldActivity;
import com.melbevex.cloudoa.attendance.finetuning.FineTuningActivity;
import com.melbevex.cloudoa.attendance.service.PositionService;
import com.melbevex.cloudoa.attendance.statistics.StatisticsActivity;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.server.AttendanceRoutes;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.OcrFileRoutes;
import com.melbevex.cloudoa.server.SignIn;
import com.melbevex.cloudoa.view.dialog.BottomDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {

    /**
     * Runs after each test, failed ones included, so activities and services from one test are
     * gone before the next starts.
     */
    @After
    public void finish() {
        Attendance.finish();
    }

    /** As WorkFlowPresenter opens 签到 (app "0") and 外勤签到 (app "4"). */
    private CheckInActivity open(boolean field) throws InterruptedException {
        // outside_type picks field mode; check_in_type 1 is added only for field mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInActivity.class).putExtra("outside_type", field);
        if (field) intent.putExtra("check_in_type", 1);
        CheckInActivity a = Attendance.launch(CheckInActivity.class, intent);
        // The activity asks for PositionService on start. Passing null builds a fresh controller,
        // which Attendance registers so finish destroys it.
        Attendance.runStartedService(PositionService.class, null);
        // the group's config and today's count are in before the first fix
        SignIn.await(() -> text(a, R.id.check_in_size_content_view).length() > 0);
        return a;
    }

    /**
     * Copies this user's entries while holding the server's monitor, so the returned list can be
     * read after the lock is released.
     */
    private List<Map<String, Object>> records(OaServer server, SignIn s) {
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (server) {
            for (Map<String, Object> r : AttendanceRoutes.of(server).checkIns) if (s.ent.userId.equals(r.get("userId"))) mine.add(r);
        }
        return mine;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The popup of the toolbar's more button, then 统计: the month's statistics screen. */
    private StatisticsActivity openStatistics(CheckInActivity a) throws InterruptedException {
        // bar_add opens a popup. Its ListView is found in the latest popup window, and the row
        // whose item text is 统计 is clicked.
        shadowOf(a).clickMenuItem(R.id.bar_add);
        ListView items = Attendance.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if ("统计".equals(items.getAdapter().getItem(i).toString())) items.performItemClick(null, i, i);
        // The intent the click started is launched through Attendance so it is closed with the
        // rest.
        StatisticsActivity st = Attendance.launch(StatisticsActivity.class, shadowOf(a).getNextStartedActivity());
        // More than six texts means the month's data has been filled in, not just the static
        // labels.
        SignIn.await(() -> Attendance.texts(st.getWindow().getDecorView()).size() > 6);
        return st;
    }

    @Test
    public void officeCheckInIsRecordedAndShowsInTheMonth() throws Exception {
        OaServer server = OaServer.start();
        SignIn s = Attendance.login("13800000001");
        AttendanceRoutes state = AttendanceRoutes.of(server);
        int before = records(server, s).size();
        CheckInActivity a = open(false);
        assertEquals("当前企业：云途科技有限公司", text(a, R.id.ent_name_view));

        // The fix is 0.001 degrees of latitude (about 111 m) north of the configured office. The
        // screen then reports the user in range and shows the office name, not the fix's name.
        Attendance.locate(state.latitude + 0.001, state.longitude, "天安门广场", "北京市东城区东长安街");
        SignIn.await(() -> text(a, R.id.check_in_size_content_view).length() > 0);
        assertEquals("您已在打卡范围内", text(a, R.id.field_hint_view));
        assertEquals("公司总部", text(a, R.id.location_name_view));
        // Before the click, today's count reads as not yet checked in.
        assertEquals("张伟，今天还未签到", text(a, R.id.check_in_size_content_view));

        a.findViewById(R.id.check_in_button).performClick();
        SignIn.await(() -> text(a, R.id.check_in_size_content_view).contains("1次"));
        assertEquals("张伟，今天已签到1次", text(a, R.id.check_in_size_content_view));
        List<Map<String, Object>> mine = records(server, s);
        // Exactly one new record for this user, found at index before.
        assertEquals(before + 1, mine.size());
        Map<String, Object> r = mine.get(before);
        // Type "0" is an office check-in. The place name comes from the office, while the street
        // address comes from the fix's extras.
        assertEquals("0", r.get("type"));
        assertEquals("公司总部", r.get("addressName"));
        assertEquals("北京市东城区东长安街", r.get("address"));

        StatisticsActivity st = openStatistics(a);
        List<String> shown = Attendance.texts(st.getWindow().getDecorView());
        // Keeps the characters of the record's time from index 11 on; the statistics list must
        // show exactly that string.
        String time = ((String) r.get("time")).substring(11);
        assertTrue(shown.toString(), shown.contains(r.get("date")));
        assertTrue(shown.toString(), shown.contains(time));
        assertTrue(shown.toString(), shown.contains("签到"));
        assertTrue(shown.toString(), shown.contains("公司总部"));
        assertEquals("张伟", text(st, R.id.name_view));
        // counted from the records: one card today, so no early leave and nothing missing yet
        assertTrue(text(st, R.id.leave_early_count_view).endsWith("0"));
        // With a single check-in, the miss count also ends in 0.
        assertTrue(text(st, R.id.miss_count_view).endsWith("0"));
    }

    @Test
    public void fieldCheckInCarriesRemarkAndPhoto() throws Exception {
        // Field mode: a Shanghai fix far from the office is accepted, and the range hint is hidden
        // rather than shown.
        OaServer server = OaServer.start();
        SignIn s = Attendance.login("13800000002");
        int before = records(server, s).size();
        CheckInActivity a = open(true);
        Attendance.locate(31.2304, 121.4737, "客户大厦", "上海市黄浦区人民大道");
        SignIn.await(() -> text(a, R.id.location_name_view).length() > 0);
        assertEquals(View.GONE, a.findViewById(R.id.field_hint_view).getVisibility());

        // In field mode, the button does not post at once; it opens FieldActivity for a result.
        a.findViewById(R.id.check_in_button).performClick();
        ShadowActivity.IntentForResult toField = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(FieldActivity.class.getName(), toField.intent.getComponent().getClassName());
        FieldActivity f = Attendance.launch(FieldActivity.class, toField.intent);
        ((EditText) f.findViewById(R.id.string_content_view)).setText("拜访客户，签合同");
        // The counter shows the remark's length over 140: 拜访客户，签合同 is 8 characters.
        assertEquals("8/140", text(f, R.id.num_view));

        // 拍照: the camera screen leaves its picture in IMAGE_TEMP
        f.findViewById(R.id.image_view).performClick();
        // Idling lets the BottomDialog fragment commit before the fragment list is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        BottomDialog dialog = null;
        for (Fragment fr : f.getSupportFragmentManager().getFragments()) if (fr instanceof BottomDialog) dialog = (BottomDialog) fr;
        ((ListView) dialog.getView().findViewById(R.id.select_content_view)).performItemClick(null, 0, 0);
        Intent camera = shadowOf(f).getNextStartedActivity();
        assertEquals(102, camera.getIntExtra("select_type", 0));
        // Writes an 8x8 PNG where the camera screen leaves its picture. The RESULT_OK with no data
        // that follows makes FieldActivity pick that file up.
        FileUtils.createOrExistsDir(FileConstants.IMAGE_TEMP_PATH);
        ImageUtils.save(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), FileConstants.IMAGE_TEMP, Bitmap.CompressFormat.PNG);
        shadowOf(f).receiveResult(camera, Activity.RESULT_OK, null);

        // make_sure finishes FieldActivity with a result, which is handed back to CheckInActivity
        // by hand along with its request intent.
        shadowOf(f).clickMenuItem(R.id.make_sure);
        assertTrue(f.isFinishing());
        shadowOf(a).receiveResult(toField.intent, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
        SignIn.await(() -> text(a, R.id.check_in_size_content_view).contains("1次"));

        List<Map<String, Object>> mine = records(server, s);
        assertEquals(before + 1, mine.size());
        Map<String, Object> r = mine.get(before);
        // Type "1" is a field check-in carrying the remark. Its pictureId must name a file that
        // OcrFileRoutes received.
        assertEquals("1", r.get("type"));
        assertEquals("拜访客户，签合同", r.get("remark"));
        assertEquals("客户大厦", r.get("addressName"));
        synchronized (server) {
            assertEquals(true, OcrFileRoutes.of(server).files.containsKey((String) r.get("pictureId")));
        }

        StatisticsActivity st = openStatistics(a);
        // Statistics opened from field mode carry data_type 1 and list the 外勤签到 entries with their
        // remarks.
        assertEquals(1, st.getIntent().getIntExtra("data_type", 0));
        List<String> shown = Attendance.texts(st.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("外勤签到"));
        assertTrue(shown.toString(), shown.contains("拜访客户，签合同"));
    }

    @Test
    public void outOfRangeOfficeCheckInIsRefused() throws Exception {
        // Office mode with the same Shanghai fix: the hint says out of range, and the name shown
        // is the fix's own.
        OaServer server = OaServer.start();
        SignIn s = Attendance.login("13800000003");
        int before = records(server, s).size();
        CheckInActivity a = open(false);
        Attendance.locate(31.2304, 121.4737, "客户大厦", "上海市黄浦区人民大道");
        SignIn.await(() -> text(a, R.id.check_in_size_content_view).length() > 0);
        assertEquals("您不在打卡范围内", text(a, R.id.field_hint_view));
        assertEquals("客户大厦", text(a, R.id.location_name_view));

        a.findViewById(R.id.check_in_button).performClick();
        // Idling flushes the toast posted by the refused click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("您不在打卡范围内，无法签到", SignIn.toast());
        // No record is added when the check-in is refused.
        assertEquals(before, records(server, s).size());
    }

    @Test
    public void fineTunedPlaceIsTheOneCheckedIn() throws Exception {
        OaServer server = OaServer.start();
        SignIn s = Attendance.login("13800000002");
        AttendanceRoutes state = AttendanceRoutes.of(server);
        int before = records(server, s).size();
        CheckInActivity a = open(false);
        // fine_tuning_view opens FineTuningActivity for a result; it is launched through
        // Attendance from that intent.
        a.findViewById(R.id.fine_tuning_view).performClick();
        ShadowActivity.IntentForResult toTuning = shadowOf(a).getNextStartedActivityForResult();
        FineTuningActivity t = Attendance.launch(FineTuningActivity.class, toTuning.intent);

        // a fix near the office with the places around it
        ArrayList<Location> pois = new ArrayList<>();
        // Two places sit 0.0004 degrees north and east of the office. The fix itself is 0.0002
        // degrees north and carries them in its extras under pois.
        pois.add(place(state.latitude + 0.0004, state.longitude, "国家博物馆", "北京市东城区东长安街16号"));
        pois.add(place(state.latitude, state.longitude + 0.0004, "公司北门", "北京市东城区东长安街1号"));
        Location fix = place(state.latitude + 0.0002, state.longitude, "天安门广场", "北京市东城区");
        fix.getExtras().putParcelableArrayList("pois", pois);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation is called directly instead of Attendance.locate, since this fix must
        // carry the pois list.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
        SignIn.await(() -> Attendance.texts(t.getWindow().getDecorView()).contains("公司北门"));
        ListView places = t.findViewById(R.id.poi_list_view);
        // The list holds only the two places, not the fix itself. Row 1 is 公司北门.
        assertEquals(2, places.getAdapter().getCount());
        places.performItemClick(null, 1, 1);

        shadowOf(t).clickMenuItem(R.id.make_sure);
        assertEquals("公司北门", shadowOf(t).getResultIntent().getStringExtra("name"));
        // The picked place is returned to CheckInActivity, which then reports the user in range.
        shadowOf(a).receiveResult(toTuning.intent, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("您已在打卡范围内", text(a, R.id.field_hint_view));

        a.findViewById(R.id.check_in_button).performClick();
        // Waits for both the server record and the updated count text, since either may land
        // first.
        SignIn.await(() -> records(server, s).size() > before && text(a, R.id.check_in_size_content_view).contains("次"));
        Map<String, Object> r = records(server, s).get(before);
        assertEquals("0", r.get("type"));
        // The recorded longitude is the picked place's (office + 0.0004), not the fix's, within
        // 1e-9.
        assertEquals(state.longitude + 0.0004, (Double) r.get("longitude"), 1e-9);
        assertEquals("北京市东城区东长安街1号", r.get("address"));
    }

    @Test
    public void turnedScreenKeepsOneWorkingCheckIn() throws Exception {
        // recreate replays a configuration change such as turning the screen. The controller is
        // built here, not through Attendance, so finally tears it down itself.
        OaServer.start();
        Attendance.login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInActivity.class).putExtra("outside_type", false);
        ActivityController<CheckInActivity> c = Robolectric.buildActivity(CheckInActivity.class, intent).setup();
        try {
            c.recreate();
            CheckInActivity a = c.get();
            SignIn.await(() -> text(a, R.id.check_in_size_content_view).length() > 0);
            int shown = 0;
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof CheckInFragment) shown++;
            // After recreate exactly one CheckInFragment is attached; a second one would mean the
            // fragment was added again.
            assertEquals(1, shown);
        } finally {
            c.pause().stop().destroy();
        }
    }

    private static Location place(double lat, double lng, String name, String address) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putString("name", name);
        extras.putString("address", address);
        l.setExtras(extras);
        return l;
    }
}
