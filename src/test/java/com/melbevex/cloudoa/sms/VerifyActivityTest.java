/*
 * Tests SMS verification. The page shows the signed-in mobile. Sending asks the server for a code
 * and disables the send button. A wrong code gives the error toast and keeps the page open. The
 * server's own code finishes the page with RESULT_OK and verify_result=true.
 */
package com.melbevex.cloudoa.sms;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VerifyActivityTest {

    /**
     * Ends the session after each test.
     */
    @After
    public void logOut() {
        SignIn.end();
    }

    /** The code the server sent to the user's mobile passes; a wrong one keeps the screen open. */
    @Test
    public void smsCodeVerifies() throws Exception {
        OaServer server = OaServer.start();
        SignIn.session("13800000002");
        VerifyActivity activity = Robolectric.buildActivity(VerifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerifyActivity.class)).setup().get();
        // The mobile shown must be the session user's.
        assertTrue(((TextView) activity.findViewById(R.id.verify_mobile_view)).getText().toString().contains("13800000002"));
        activity.findViewById(R.id.verify_send_view).performClick();
        SignIn.await(() -> server.smsCode("13800000002") != null);
        // The code is read from the server for that mobile, and it must exist.
        String code = server.smsCode("13800000002");
        assertNotNull(code);
        // The send button stays disabled after a send.
        assertFalse(activity.findViewById(R.id.verify_send_view).isEnabled());

        EditText input = activity.findViewById(R.id.verify_code_view);
        // The wrong code always differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        input.setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.verify_submit_view).performClick();
        // An earlier toast may already be the latest, so the wait also matches the error text.
        SignIn.await(() -> ShadowToast.getLatestToast() != null
                && "验证码错误或已过期".equals(SignIn.toast()));
        assertEquals("验证码错误或已过期", SignIn.toast());
        assertFalse(activity.isFinishing());

        // The same field is reused with the real code.
        input.setText(code);
        activity.findViewById(R.id.verify_submit_view).performClick();
        SignIn.await(activity::isFinishing);
        // The result code and extra are read from the activity's shadow after it finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("verify_result", false));
    }
}
