/*
 * Walks registration from start to finish. The test reads the captcha and SMS code from the server
 * and fills in the phone, captcha and code fields. It ticks the policy box and registers a
 * company, then finds the company in the server's enterprise map with MOBILE as its first user.
 * Each await holds until the state the next step needs is present, so the steps must run in this
 * order.
 */
package com.melbevex.cloudoa.login.register;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.server.OaData;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Register an account and an enterprise: the stand-in then lists the new enterprise for the mobile. */
@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

    static final String MOBILE = "13900000009";

    @Test
    public void newEnterpriseIsCreatedForTheMobile() throws Exception {
        OaServer server = OaServer.start();
        SignIn.freshClicks();
        // The captcha before the screen loads; once server.captcha() returns something else, the
        // screen has fetched its own picture.
        String shown = server.captcha();
        RegistActivity activity = Robolectric.buildActivity(RegistActivity.class).setup().get();
        SignIn.await(() -> ShadowDialog.getLatestDialog() != null);
        // A dialog may come up at launch; it is accepted only if it is a showing AlertDialog.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // the captcha picture the screen loaded
        SignIn.await(() -> !Objects.equals(shown, server.captcha()));
        ((EditText) activity.findViewById(R.id.edt_phone_input_view)).setText(MOBILE);
        ((EditText) activity.findViewById(R.id.edt_img_input_view)).setText(server.captcha());
        activity.findViewById(R.id.get_dynamic_text_view).performClick();
        // smsCode stays null until the screen's request for a code has reached the server.
        SignIn.await(() -> server.smsCode(MOBILE) != null);
        ((EditText) activity.findViewById(R.id.edt_short_input_view)).setText(server.smsCode(MOBILE));
        // Clicking toggles the box, so it is clicked only when unticked; clicking an already
        // ticked box would clear it.
        if (!((android.widget.CheckBox) activity.findViewById(R.id.personal_privacy_policy_checkbox)).isChecked()) {
            activity.findViewById(R.id.personal_privacy_policy_checkbox).performClick();
        }
        SignIn.freshClicks();
        activity.findViewById(R.id.next_button).performClick();
        // The company form is shown only after the first step is accepted.
        SignIn.await(() -> activity.findViewById(R.id.ll_regist_company_view).isShown());

        ((EditText) activity.findViewById(R.id.edt_company_name_input_view)).setText("星河贸易有限公司");
        SignIn.freshClicks();
        activity.findViewById(R.id.regist_button).performClick();
        SignIn.await(() -> activity.findViewById(R.id.ll_company_regist_success_view).isShown());

        OaData.Ent created = null;
        // The enterprise map is read inside a block synchronized on the server; if several
        // enterprises share the name, the last one iterated is kept.
        synchronized (server) {
            for (OaData.Ent e : server.data.ents.values()) if (e.name.equals("星河贸易有限公司")) created = e;
        }
        assertTrue(created != null);
        assertEquals(MOBILE, created.users.get(0).mobile);
        assertTrue(activity.findViewById(R.id.ll_company_regist_success_view).isShown());
    }
}
