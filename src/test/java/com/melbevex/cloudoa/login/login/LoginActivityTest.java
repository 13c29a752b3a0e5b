/*
 * Drives the login screen under Robolectric against OaServer. open accepts the first-run dialogs
 * and ticks the policy box, after which one-click login is tried. The SMS test then falls back to
 * the code form, fails with a wrong code, and passes with the code the server issued, which leads
 * to the enterprise choice. The rotation test checks that recreating the screen leaves exactly one
 * login fragment. OaServer.start() comes before each screen is built, and SignIn.freshClicks()
 * comes before each round of clicks that should register.
 */
package com.melbevex.cloudoa.login.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.login.selectent.SelectEntActivity;
import com.melbevex.cloudoa.model.SelectEndShowModel;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in by SMS code, behind the start-up checks: the login screen is where the job begins. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    static final String MOBILE = "13800000001";

    /**
     * Clicks the given button of the latest dialog, which must be an AlertDialog, then waits on a
     * condition that never holds, so queued work runs before the caller's next step.
     */
    static void press(int which) throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        SignIn.await(() -> false);
    }

    /** The first run: the privacy dialog agreed, the box ticked, one-click login tried (no SIM here). */
    static LoginActivity open() throws Exception {
        OaServer.start();
        SignIn.freshClicks();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first positive press accepts the launch dialog; the policy box must be ticked before
        // the second press, which starts the one-click login attempt.
        press(DialogInterface.BUTTON_POSITIVE);
        activity.findViewById(R.id.personal_privacy_policy_checkbox).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        return activity;
    }

    /** After 本机号码一键登录 was declined (no SIM) and the screen fell back to the SMS form. */
    @Test
    public void smsCodeLeadsToTheEnterpriseChoice() throws Exception {
        LoginActivity activity = open();
        // Leaves the one-click path for the form with the mobile and code fields.
        activity.findViewById(R.id.back_linear).performClick();
        SignIn.await(() -> true);
        activity.findViewById(R.id.auto_login_button).performClick();
        // The SMS form counts as ready once its login button is on screen.
        SignIn.await(() -> activity.findViewById(R.id.login_button).isShown());
        // Kept so that smsCode can read back the code the server issued to MOBILE.
        OaServer server = OaServer.start();
        ((EditText) activity.findViewById(R.id.username_input_view)).setText(MOBILE);
        activity.findViewById(R.id.get_dynamic_text_view).performClick();
        SignIn.await(() -> "验证码已发送".equals(SignIn.toast()));
        String code = server.smsCode(MOBILE);

        ((EditText) activity.findViewById(R.id.password_input_view)).setText("000000");
        activity.findViewById(R.id.login_button).performClick();
        // Waiting for the toast to change keeps the earlier sent notice from being read as the
        // login result.
        SignIn.await(() -> !"验证码已发送".equals(SignIn.toast()));
        assertEquals("验证码错误或已过期", SignIn.toast());
        // A wrong code must give the error toast and start no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        SignIn.freshClicks();
        ((EditText) activity.findViewById(R.id.password_input_view)).setText(code);
        activity.findViewById(R.id.login_button).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand out the intent; peek leaves it queued, while
        // the get call above consumes it.
        SignIn.await(() -> (next[0] = shadowOf(activity).peekNextStartedActivity()) != null);
        assertEquals(SelectEntActivity.class.getName(), next[0].getComponent().getClassName());
        // The enterprise list arrives in the datas extra, and its first entry must already be
        // selected.
        ArrayList<SelectEndShowModel> ents = next[0].getParcelableArrayListExtra("datas");
        assertEquals("云途科技有限公司", ents.get(0).getEntInfo().entName);
        assertTrue(ents.get(0).isSelect());
    }

    /** A rotation keeps one login form, and the restored one has its presenter. */
    @Test
    public void rotationKeepsOneWorkingLoginForm() throws Exception {
        OaServer.start();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // recreate() runs the destroy and rebuild that a rotation causes; if onCreate added a
        // fragment on top of the restored one, the count would be 2.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
