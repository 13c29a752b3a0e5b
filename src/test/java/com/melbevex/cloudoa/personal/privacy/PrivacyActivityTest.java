/*
 * Walks the privacy-space flow. With no pattern stored, checking the space starts NexusActivity
 * for a result with update=true and leaves the box unchecked. A stored pattern plus an unlock
 * result then checks it and shows the settings. A tab switch is saved to the LoginUser row. A
 * reset starts VerifyActivity first, and only a successful verify result leads back to
 * NexusActivity with update=true.
 */
package com.melbevex.cloudoa.personal.privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.model.LoginUser;
import com.melbevex.cloudoa.nexus.NexusActivity;
import com.melbevex.cloudoa.server.SignIn;
import com.melbevex.cloudoa.sms.VerifyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /**
     * Ends the session so the login row and the session in memory are cleared for the next test.
     */
    @After
    public void logOut() {
        SignIn.end();
    }

    /** Turning the space on first sets a pattern; the tab switches are kept; a reset goes through SMS. */
    @Test
    public void spaceTurnedOnWithANewPattern() throws Exception {
        // A signed-in login row is needed, since the space flags and the pattern are stored on it.
        SignIn.session("13800000001");
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class)).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        CheckBox space = activity.findViewById(R.id.privacy_checkbox_view);
        // The settings area stays invisible while the space is off.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.content_view).getVisibility());

        space.performClick();
        // no pattern yet: the switch waits for the pattern screen
        assertFalse(space.isChecked());
        // The click must have started the pattern screen for a result instead of checking the box.
        ShadowActivity.IntentForResult set = shadow.getNextStartedActivityForResult();
        assertEquals(NexusActivity.class.getName(), set.intent.getComponent().getClassName());
        assertTrue(set.intent.getBooleanExtra("update", false));
        // The pattern is stored on the login row before the result arrives, so the activity finds
        // one when it handles the result.
        new LoginUserDao().setNexusPassword("1236");
        // result_unlock=true is the extra that marks success. The following idle runs the handling
        // posted to the main looper.
        shadow.receiveResult(set.intent, Activity.RESULT_OK, new Intent().putExtra("result_unlock", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(space.isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_view).getVisibility());

        ((CheckBox) activity.findViewById(R.id.address_checkbox_view)).performClick();
        // Read back from the database. The space and the address switch are on; the payroll switch
        // was not touched and stays off.
        LoginUser login = new LoginUserDao().getLoginUser();
        assertTrue(login.isNexusOpen());
        assertTrue(login.isNexusAddressOpen());
        assertFalse(login.isNexusPayrollOpen());

        // The reset must go through SMS verification before the pattern can be set again.
        activity.findViewById(R.id.reset_nexus_view).performClick();
        ShadowActivity.IntentForResult verify = shadow.getNextStartedActivityForResult();
        assertEquals(VerifyActivity.class.getName(), verify.intent.getComponent().getClassName());
        // verify_result=true lets the reset go on. The idle runs the follow-up posted to the main
        // looper.
        shadow.receiveResult(verify.intent, Activity.RESULT_OK, new Intent().putExtra("verify_result", true));
        shadowOf(Looper.getMainLooper()).idle();
        // The next activity started for a result after verification must be the pattern screen,
        // again in update mode.
        Intent again = shadow.getNextStartedActivityForResult().intent;
        assertEquals(NexusActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("update", false));
    }
}
