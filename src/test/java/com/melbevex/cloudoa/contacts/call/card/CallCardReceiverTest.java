/*
 * Calls CallCardReceiver.onReceive directly with a phone-state or outgoing-call intent, then moves
 * the shadow TelephonyManager through call states. The card is looked for among the views added to
 * the shadow WindowManager, so an empty list means no card is showing. Overlay drawing is allowed
 * through ShadowSettings and the needed permissions are granted before each broadcast. One test
 * follows a ringing call and the close button; the other follows an outgoing call to hang-up.
 */
package com.melbevex.cloudoa.contacts.call.card;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.contacts.HostProvider;
import com.melbevex.cloudoa.contacts.Session;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallCardReceiverTest {

    @After
    public void endSession() {
        SignIn.end();
    }

    /** A ringing call from a colleague's mobile puts the card over the screen; its close button removes it. */
    @Test
    public void incomingCallFromColleagueShowsHisCard() throws Exception {
        SignIn.session("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE);
        // Without this the overlay permission check would see no drawing rights.
        ShadowSettings.setCanDrawOverlays(true);
        // A previous incoming call of 30 seconds from the colleague is seeded, which gives the
        // card a previous-call time to show.
        HostProvider.register().addCall("13800000002", CallLog.Calls.INCOMING_TYPE, 1_700_000_000_000L, 30);

        // LoginFragment registers the receiver for PHONE_STATE; the first broadcast starts the listener
        new CallCardReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Ringing with the colleague's number is the state change that makes the listener look the
        // caller up.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800000002");
        // The card is added asynchronously, so the test waits until some window view exists.
        Session.waitFor(() -> views(app).size() > 0);

        View card = views(app).get(0);
        assertEquals("李娜", ((TextView) card.findViewById(R.id.name_view)).getText().toString());
        assertEquals("工程师", ((TextView) card.findViewById(R.id.position_view)).getText().toString());
        assertEquals("云途科技有限公司", ((TextView) card.findViewById(R.id.company_name_view)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.before_call_time)).getText().toString().contains("2023-11-1"));

        // Closing removes the card's view from the window manager, so the window list becomes
        // empty.
        card.findViewById(R.id.close_view).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        assertEquals(0, views(app).size());
    }

    /** Dialling a colleague puts his card up; it stays through the call and goes at hang-up. */
    @Test
    public void dialledColleaguesCardGoesAtHangUp() throws Exception {
        SignIn.session("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);

        // The outgoing-call intent carries the dialled number, because the later off-hook state
        // gives none.
        new CallCardReceiver().onReceive(app, new Intent(Intent.ACTION_NEW_OUTGOING_CALL)
                .putExtra(Intent.EXTRA_PHONE_NUMBER, "13800000002"));
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // Idling runs the work posted to the main thread before the windows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, views(app).size());

        // Hang-up is recognised from the state alone, and the card is removed.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE); // the idle state carries no number
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, views(app).size());
    }

    /**
     * Returns every view currently added through the application's window manager, as its shadow
     * records them.
     */
    private static List<View> views(Context context) {
        return ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }
}
