/*
 * Drives TakeLocationActivity in two modes. Started with no extras, it lists places around the
 * position fed in through Attendance and PositionService, refills the list when the map is
 * released, and returns the chosen place as LocationMessageData. Started with request_type 0 and a
 * place, it only shows that place with a navigation button.
 */
package com.melbevex.cloudoa.function.location;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.attendance.Attendance;
import com.melbevex.cloudoa.attendance.service.PositionService;
import com.melbevex.cloudoa.dto.message.LocationMessageData;
import com.melbevex.cloudoa.model.attendance.FineTuningListShowModel;
import com.melbevex.cloudoa.server.SignIn;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TakeLocationActivityTest {

    /**
     * Reads the place name of the list entry at a position, which must be a
     * FineTuningListShowModel.
     */
    private static String title(ListView list, int position) {
        return ((FineTuningListShowModel) list.getItemAtPosition(position)).getTencentPoi().getName();
    }

    @Test
    public void pickedPlaceComesBackAsLocationMessage() throws Exception {
        Attendance.login("13800000001");
        // as ChatPresenter asks for a location to send
        TakeLocationActivity activity = Robolectric.buildActivity(TakeLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TakeLocationActivity.class)).setup().get();
        // The position service is run first and then a fix is fed, so the list starts from that
        // one place.
        Attendance.runStartedService(PositionService.class, null);
        Attendance.locate(22.5405, 113.9346, "科技园", "广东省深圳市南山区科技园");
        ListView places = activity.findViewById(R.id.addressListView);
        assertEquals(1, places.getCount());
        assertEquals("科技园", title(places, 0));

        // the map let go where it is: the places around its centre, nearest first
        activity.findViewById(R.id.mapView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // Waits until the search around the map centre has added places after the first.
        SignIn.await(() -> places.getCount() > 1);
        // The located place keeps position 0.
        assertEquals("科技园", title(places, 0));
        assertEquals("腾讯大厦", title(places, 1));

        // Position 1 selects the second place, which the right button then sends back.
        places.performItemClick(null, 1, 1);
        activity.findViewById(R.id.rightButtonContent).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LocationMessageData data = shadowOf(activity).getResultIntent().getParcelableExtra(TakeLocationContract.RESULT_DATA);
        // Compared as a whole, so name, address, latitude and longitude must all match that place.
        assertEquals(new LocationMessageData("腾讯大厦", "广东省深圳市南山区深南大道10000号", 22.5402, 113.9349), data);
    }

    @Test
    public void sentPlaceIsShownWithItsNavigation() throws Exception {
        Attendance.login("13800000002");
        // as ChatPresenter.onLocationClick opens a location message
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeLocationActivity.class)
                .putExtra("request_type", 0).putExtra("lat", 22.5219).putExtra("lng", 113.9252)
                .putExtra("address_name", "南山书城（深圳市南山区南海大道与海德三道交汇处）").putExtra("address_desc", "广东省深圳市南山区南海大道2748号");
        TakeLocationActivity activity = Robolectric.buildActivity(TakeLocationActivity.class, intent).setup().get();

        // In this mode the send button and the list of places are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.sendButton).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.addressContentView).getVisibility());
        // The 24-character name is cut to its first 15 characters plus an ellipsis.
        assertEquals("南山书城（深圳市南山区南海大道…", ((TextView) activity.findViewById(R.id.titleView)).getText().toString());
        assertEquals("广东省深圳市南山区南海大道2748号", ((TextView) activity.findViewById(R.id.contentView)).getText().toString());
        TencentMap map = ((MapView) activity.findViewById(R.id.mapView)).getMap();
        // The map is centred on the given latitude, compared within 1e-9.
        assertEquals(22.5219, map.getMapCenter().getLatitude(), 1e-9);

        activity.findViewById(R.id.navigationButton).performClick();
        Intent navigation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // The navigation Uri is a geo Uri with lat,lng as both position and query, and the full
        // name Uri-encoded in parentheses.
        assertEquals("geo:22.5219,113.9252?q=22.5219,113.9252(" + Uri.encode("南山书城（深圳市南山区南海大道与海德三道交汇处）") + ")", navigation.getDataString());
    }
}
