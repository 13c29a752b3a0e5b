package com.melbevex.cloudoa.function.location;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.attendance.Attendance;
import com.melbevex.cloudoa.attendance.service.PositionService;
import com.melbevex.cloudoa.dto.message.LocationMessageData;
import com.melbevex.cloudoa.model.attendance.FineTuningListShowModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TakeLocationActivityTest {

    private static String title(ListView list, int position) {
        return ((FineTuningListShowModel) list.getItemAtPosition(position)).getTencentPoi().getName();
    }

    @Test
    public void pickedPlaceComesBackAsLocationMessage() throws Exception {
        Attendance.login("13800000001");
        // as ChatPresenter asks for a location to send
        TakeLocationActivity activity = Robolectric.buildActivity(TakeLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TakeLocationActivity.class)).setup().get();
        Attendance.runStartedService(PositionService.class, null);
        Attendance.locate(22.5405, 113.9346, "科技园", "广东省深圳市南山区科技园");
        ListView places = activity.findViewById(R.id.addressListView);
        assertEquals(1, places.getCount());
        assertEquals("科技园", title(places, 0));

        // the map let go where it is: the places around its centre, nearest first
        activity.findViewById(R.id.mapView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        Attendance.await(() -> places.getCount() > 1);
        assertEquals("科技园", title(places, 0));
        assertEquals("腾讯大厦", title(places, 1));

        places.performItemClick(null, 1, 1);
        activity.findViewById(R.id.rightButtonContent).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LocationMessageData data = shadowOf(activity).getResultIntent().getParcelableExtra(TakeLocationContract.RESULT_DATA);
        assertEquals(new LocationMessageData("腾讯大厦", "广东省深圳市南山区深南大道10000号", 22.5402, 113.9349), data);
    }
}
