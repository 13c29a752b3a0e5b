/*
 * Drives the track collection screen under Robolectric against an in-process OaServer. A signed-in
 * user starts a track with the check-in button, feeds positions through Attendance.locate, and
 * ends the track with the same button. After each click PositionService is started by hand,
 * reusing the controller returned by its first start. Each step waits with SignIn.await until the
 * server's track record or the button label has changed before asserting. One test checks that a
 * new track does not join the previous one on the map; the other follows a finished track into the
 * month list and the review map.
 */
package com.melbevex.cloudoa.attendance.track.collection;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.attendance.Attendance;
import com.melbevex.cloudoa.attendance.service.PositionService;
import com.melbevex.cloudoa.attendance.track.list.TrackListActivity;
import com.melbevex.cloudoa.attendance.track.review.TrackReViewActivity;
import com.melbevex.cloudoa.server.AttendanceRoutes;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.MapView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackCollectionActivityTest {

    /**
     * Attendance.finish runs after every test, whichever assertion ended it.
     */
    @After
    public void finish() {
        Attendance.finish();
    }

    /**
     * Returns the current label of the TextView with the given id as a String, so waits can test
     * prefixes such as 签到 and 签退.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Scans the server's track records for the one whose userId matches the signed-in user and
     * returns its positions list. It returns null while the server holds no track for that user.
     */
    @SuppressWarnings("unchecked")
    private static List<Object> positions(OaServer server, SignIn s) {
        // Iterates the tracks while holding the server's monitor, so the scan does not interleave
        // with other code that synchronizes on the same object.
        synchronized (server) {
            for (Map<String, Object> t : AttendanceRoutes.of(server).tracks)
                if (s.ent.userId.equals(t.get("userId"))) return (List<Object>) t.get("positions");
        }
        // Callers test for null before calling size, because a track appears only after the first
        // check-in reaches the server.
        return null;
    }

    @Test
    public void nextTrackDoesNotJoinTheLastOne() throws Exception {
        OaServer server = OaServer.start();
        SignIn s = Attendance.login("13800000003");
        TrackCollectionActivity a = Attendance.launch(TrackCollectionActivity.class, new Intent(RuntimeEnvironment.getApplication(), TrackCollectionActivity.class));
        // A null controller starts the service fresh; the returned controller is passed back at
        // every later start so the same service instance runs again.
        ServiceController<PositionService> service = Attendance.runStartedService(PositionService.class, null);
        // Waits until the loading hint is hidden, so the button label reflects what the screen has
        // loaded.
        SignIn.await(() -> a.findViewById(R.id.loading_hint_view).getVisibility() != View.VISIBLE);
        MapView map = a.findViewById(R.id.mapView);

        Attendance.locate(39.9000, 116.4000, "东单", "北京市东城区东单北大街");
        a.findViewById(R.id.check_in_button).performClick();
        Attendance.runStartedService(PositionService.class, service);
        // A check-in has landed once the server holds a positions list for this user and the
        // button label has switched to the 签退 prefix.
        SignIn.await(() -> positions(server, s) != null && text(a, R.id.check_in_button).startsWith("签退"));
        Attendance.locate(39.9010, 116.4010, "王府井", "北京市东城区王府井大街", 6);
        // The second fix makes the server's track hold two positions, which proves the track is
        // being fed before it is stopped.
        SignIn.await(() -> positions(server, s).size() == 2);
        a.findViewById(R.id.check_in_button).performClick();
        Attendance.runStartedService(PositionService.class, service);
        // After the second click the label returns to 签到 followed by a space, which marks the
        // track as ended.
        SignIn.await(() -> text(a, R.id.check_in_button).startsWith("签到 "));

        // A new check-in at a distant point starts the next track.
        Attendance.locate(39.9500, 116.3000, "西直门", "北京市西城区西直门外大街", 12);
        a.findViewById(R.id.check_in_button).performClick();
        Attendance.runStartedService(PositionService.class, service);
        SignIn.await(() -> text(a, R.id.check_in_button).startsWith("签退"));
        // No polyline may be drawn, because the first point of the new track must not be joined to
        // the last point of the ended one.
        assertEquals(0, map.getMap().getPolylines().size());
    }

    @Test
    public void trackStartedFedAndStoppedShowsInListAndReview() throws Exception {
        OaServer server = OaServer.start();
        SignIn s = Attendance.login("13800000004");
        // as WorkFlowPresenter opens 签到轨迹
        TrackCollectionActivity a = Attendance.launch(TrackCollectionActivity.class, new Intent(RuntimeEnvironment.getApplication(), TrackCollectionActivity.class));
        // This first start returns the controller that every later start in this test reuses.
        ServiceController<PositionService> service = Attendance.runStartedService(PositionService.class, null);
        // the service has asked the server for a track in progress (none)
        SignIn.await(() -> text(a, R.id.check_in_size_content_view).length() > 0
                && a.findViewById(R.id.loading_hint_view).getVisibility() != View.VISIBLE);
        // With no check-in yet, the count label reports zero check-ins today for the signed-in
        // user.
        assertEquals("赵敏，今天已签到0次", text(a, R.id.check_in_size_content_view));
        assertTrue(text(a, R.id.check_in_button).startsWith("签到 "));

        Attendance.locate(39.9000, 116.4000, "东单", "北京市东城区东单北大街");
        a.findViewById(R.id.check_in_button).performClick();
        Attendance.runStartedService(PositionService.class, service);
        SignIn.await(() -> positions(server, s) != null && text(a, R.id.check_in_button).startsWith("签退"));
        // The location name shows the place that was passed to locate just before the click.
        assertEquals("东单", text(a, R.id.location_name_view));

        Attendance.locate(39.9010, 116.4010, "王府井", "北京市东城区王府井大街", 6);
        Attendance.locate(39.9020, 116.4020, "灯市口", "北京市东城区灯市口大街", 12);
        // The two further fixes bring the server track to three positions.
        SignIn.await(() -> positions(server, s).size() == 3);
        assertEquals(3, positions(server, s).size());
        MapView map = a.findViewById(R.id.mapView);
        // The three collected positions are drawn on the live map as two polylines.
        assertEquals(2, map.getMap().getPolylines().size());

        a.findViewById(R.id.check_in_button).performClick();
        Attendance.runStartedService(PositionService.class, service);
        // Checking out raises the day's count to one and clears the live map's polylines.
        SignIn.await(() -> text(a, R.id.check_in_size_content_view).endsWith("1次"));
        assertEquals("赵敏，今天已签到1次", text(a, R.id.check_in_size_content_view));
        assertEquals(0, map.getMap().getPolylines().size());

        // 查询: the month's tracks
        shadowOf(a).clickMenuItem(R.id.query);
        // The query menu item only records the intent, so the list activity is launched by hand
        // from it.
        Intent toList = shadowOf(a).getNextStartedActivity();
        assertEquals(TrackListActivity.class.getName(), toList.getComponent().getClassName());
        TrackListActivity list = Attendance.launch(TrackListActivity.class, toList);
        SignIn.await(() -> Attendance.texts(list.getWindow().getDecorView()).contains("灯市口"));
        List<String> shown = Attendance.texts(list.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("东单"));
        assertTrue(shown.toString(), shown.contains("灯市口"));

        RecyclerView rows = Attendance.find(list.findViewById(R.id.recyclerView), RecyclerView.class);
        // the day's header and the track: the line after the last track is dropped
        assertEquals(2, rows.getAdapter().getItemCount());
        // The row at adapter position 1 is the track itself; the row at position 0 is the day
        // header.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent toReview = shadowOf(list).getNextStartedActivity();
        assertEquals(TrackReViewActivity.class.getName(), toReview.getComponent().getClassName());
        // The review screen is launched from the intent that the row click recorded.
        TrackReViewActivity review = Attendance.launch(TrackReViewActivity.class, toReview);
        MapView reviewMap = review.findViewById(R.id.mapView);
        // The polyline is drawn asynchronously, so the test waits for it before reading its
        // points.
        SignIn.await(() -> !reviewMap.getMap().getPolylines().isEmpty());
        List<LatLng> line = reviewMap.getMap().getPolylines().get(0).getPoints();
        // The review line has four points. It starts at the first fix at latitude 39.9000 and ends
        // at the last fix at 39.9020, and two markers are placed on it.
        assertEquals(4, line.size());
        assertEquals(39.9000, line.get(0).getLatitude(), 1e-9);
        assertEquals(39.9020, line.get(3).getLatitude(), 1e-9);
        assertEquals(2, reviewMap.getMap().getMarkers().size());
        assertEquals("赵敏", text(review, R.id.name_view));
        // Only the calendar label's presence is checked, not its content.
        assertNotNull(text(review, R.id.calender_text_view));
    }
}

