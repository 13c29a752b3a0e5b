/*
 * One test checks that the power row on the permission page asks the system to exclude this
 * package from battery optimisation. No session is used. freshClicks only turns ButterKnife's
 * static click flag back on so the tap goes through.
 */
package com.melbevex.cloudoa.personal.set;

import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.server.SignIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetAutoStartActivityTest {

    /** The battery row asks the system to leave this app out of battery optimisation. */
    @Test
    public void batteryRowAsksForTheWhitelist() {
        // An earlier test can leave ButterKnife's static flag off, which would silently drop the
        // click below.
        SignIn.freshClicks();
        SetAutoStartActivity activity = Robolectric.buildActivity(SetAutoStartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetAutoStartActivity.class)).setup().get();
        assertEquals("权限设置", activity.getSupportActionBar().getTitle());
        activity.findViewById(R.id.powerView).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.getAction());
        // The request names the app by a package: URI.
        assertEquals("package:com.melbevex.cloudoa", asked.getDataString());
        // Runs posted main-looper work, such as click re-enabling, before the test ends.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
