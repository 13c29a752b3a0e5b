/*
 * Checks that confirming on the account-closing screen asks in a dialog whether to call customer
 * service and, once confirmed, starts a phone call.
 */
package com.melbevex.cloudoa.personal.destroy;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.personal.LoggedIn;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DestroyAccountActivityTest {

    /** Closing the account is done by customer service: the page calls it once confirmed. */
    @Test
    public void confirmedRequestCallsCustomerService() {
        SignIn.freshClicks();
        // The call intent needs the call permission, so it is granted before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        DestroyAccountActivity activity = Robolectric.buildActivity(DestroyAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DestroyAccountActivity.class)).setup().get();
        assertEquals("注销账号", activity.getSupportActionBar().getTitle());
        activity.findViewById(R.id.make_sure_view).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(LoggedIn.texts(dialog).contains("是否拨打客服电话？"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the work of the confirm button, which starts the call, is done
        // before the started activities are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number to dial comes as a tel URI in the intent's data.
        assertEquals("tel:13000000000", call.getDataString());
    }
}
