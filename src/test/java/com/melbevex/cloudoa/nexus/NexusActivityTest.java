/*
 * Tests the gesture-lock screen end to end: a signed-in session is opened before each test and
 * ended after it, and draw turns a list of grid points into the touch events the pattern view
 * reads. One test sets a pattern in update mode by drawing it twice, checks it is stored as its
 * digit string, then unlocks with a wrong and then a right pattern. The other counts wrong tries
 * down to the one that finishes the screen and broadcasts the end of the session.
 */
package com.melbevex.cloudoa.nexus;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NexusActivityTest {

    @After
    public void logOut() {
        SignIn.end();
    }

    @Before
    public void logIn() throws Exception {
        SignIn.session("13800000001");
    }

    /** Draws through the numbered points (1..9, row by row) on the pattern view. */
    static void draw(Activity activity, int... points) {
        // The pattern view is the frame's first child, and its layout width split in three gives
        // the size of one grid cell.
        FrameLayout nexus = activity.findViewById(R.id.nexus_view);
        View drawl = nexus.getChildAt(0);
        // Each point is aimed at the centre of its cell: with a width of 900, block is 300, margin
        // 75 and half 75, so point 6 (n = 5) lands at x = 2×300+150 = 750 and y = 1×300+150 = 450.
        int block = drawl.getLayoutParams().width / 3, margin = block / 4, half = (block - 2 * margin) / 2;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int n = points[i] - 1;
            float x = n % 3 * block + margin + half, y = n / 3 * block + margin + half;
            // The first point presses down and each later one moves, all with the same timestamps;
            // the gesture lifts at the last point's position.
            drawl.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == points.length - 1)
                drawl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Runs what the view posted to the main looper, so hints and results are updated before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Set as the privacy space does (drawn twice), then asked for as the guarded tabs do. */
    @Test
    public void patternSetThenUnlocks() {
        Intent set = new Intent(RuntimeEnvironment.getApplication(), NexusActivity.class)
                .putExtra("title", "绘制手势密码").putExtra("update", true);
        NexusActivity setting = Robolectric.buildActivity(NexusActivity.class, set).setup().get();
        TextView hint = setting.findViewById(R.id.title_hint_view);
        assertEquals("请设置手势密码", hint.getText().toString());
        draw(setting, 1, 2, 3, 6);
        assertEquals("请再次设置手势密码", hint.getText().toString());
        draw(setting, 1, 2, 3, 6);
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertTrue(shadowOf(setting).getResultIntent().getBooleanExtra(NexusContract.RESULT_UNLOCK, false));
        // The stored password is the drawn point numbers joined in order.
        assertEquals("1236", new LoginUserDao().getLoginUser().getNexusPassword());

        // With no extras the screen checks a drawn pattern against the stored one.
        NexusActivity unlock = Robolectric.buildActivity(NexusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NexusActivity.class)).setup().get();
        draw(unlock, 1, 4, 7, 8);
        assertEquals("绘制密码错误", ((TextView) unlock.findViewById(R.id.wrong_hint_view)).getText().toString());
        assertFalse(unlock.isFinishing());
        draw(unlock, 1, 2, 3, 6);
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
        assertTrue(unlock.isFinishing());
    }

    /** From the second wrong pattern the forgotten-pattern link shows; the fifth ends the session. */
    @Test
    public void fiveWrongPatternsEndTheSession() {
        // Stores the pattern directly, so this test needs no set step.
        new LoginUserDao().setNexusPassword("1236");
        NexusActivity unlock = Robolectric.buildActivity(NexusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NexusActivity.class)).setup().get();
        TextView wrong = unlock.findViewById(R.id.wrong_hint_view);
        draw(unlock, 1, 2, 3); // under four points: not a try
        assertEquals("", wrong.getText().toString());
        draw(unlock, 7, 8, 9, 6);
        assertEquals(View.GONE, unlock.findViewById(R.id.bottom_hint_view).getVisibility());
        draw(unlock, 7, 8, 9, 6);
        // After two wrong tries three remain, so five wrong tries in all reach the limit.
        assertEquals("绘制密码错误，您还可以输入3次", wrong.getText().toString());
        assertEquals(View.VISIBLE, unlock.findViewById(R.id.bottom_hint_view).getVisibility());
        for (int i = 0; i < 3; i++) draw(unlock, 7, 8, 9, 6);
        assertTrue(unlock.isFinishing());
        // The first broadcast the app sent is the one that ends the session.
        assertEquals("refresh_token_failed", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }
}
