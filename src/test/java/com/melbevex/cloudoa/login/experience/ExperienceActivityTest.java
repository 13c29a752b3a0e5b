/*
 * Signs in with a trial phone number and code from ExperienceActivity, then follows the login into
 * SelectEntActivity. That screen either refuses the code and finishes, or goes on to MainActivity.
 * login() fills in the form again for each attempt. Before logging in, the test removes the user's
 * stored login row so the run takes the first-login path.
 */
package com.melbevex.cloudoa.login.experience;

import android.content.Intent;
import android.widget.EditText;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.contacts.services.UpdateContractServices;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.login.selectent.SelectEntActivity;
import com.melbevex.cloudoa.main.MainActivity;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 体验账号登录 from the login screen: the trial phone and code, then the enterprise choice it opens. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceActivityTest {

    @After
    public void end() {
        SignIn.end();
    }

    /**
     * Fills in the fixed trial phone number with the given code and taps login. It then builds the
     * SelectEntActivity that ExperienceActivity started, from that same intent. freshClicks runs
     * on each call, because the test logs in twice.
     */
    static SelectEntActivity login(String code) {
        SignIn.freshClicks();
        ExperienceActivity a = Robolectric.buildActivity(ExperienceActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.username_input_view)).setText("13800000003");
        ((EditText) a.findViewById(R.id.verification_code_input_view)).setText(code);
        a.findViewById(R.id.login_button).performClick();
        return Robolectric.buildActivity(SelectEntActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    @Test
    public void trialCodeLeadsThroughTheFirstSyncToTheMainScreen() throws Exception {
        OaServer server = OaServer.start();
        UpdateContractServices.getInstance().stopUpdate();
        // the first login of 王强 on the device: no login row of an earlier test's sync
        new LoginUserDao().deleteByUserId(server.data.ents.get("e1").userByMobile("13800000003").id);
        // With a wrong code the enterprise screen finishes and shows the refusal toast.
        SelectEntActivity refused = login("123456");
        SignIn.await(refused::isFinishing);
        assertEquals("体验账号或体验码错误", SignIn.toast());

        // The second attempt uses the accepted trial code.
        SelectEntActivity ent = login("666888");
        Intent[] next = new Intent[1];
        // Uses the form of SignIn.await that takes 30 in place of the default wait. The
        // one-element array lets the lambda keep the intent it found.
        SignIn.await(30, () -> (next[0] = shadowOf(ent).peekNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The current user is now the seeded user of the trial mobile.
        assertEquals("王强", MyApplication.getInstance().getCurrentUser().getName());
    }
}
