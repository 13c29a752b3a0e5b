/*
 * Checks that the splash screen finishes without starting another screen in two cases. In the
 * first, the package signature differs from the one expected. In the second, the battery reports
 * zero voltage and temperature, and the emulator toast is also shown. A sticky
 * ACTION_BATTERY_CHANGED broadcast supplies the battery values, and the @Before method reinstalls
 * the package info with one fixed signature before each test.
 */
package com.melbevex.cloudoa.login.splash;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.BatteryManager;
import android.os.Looper;

import com.melbevex.cloudoa.server.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher runs its start-up checks; on this host they end the app, as the code says. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** What a device has and the host lacks: a battery, and the APK's own (debug) signature. */
    static void device(int voltage, int temperature) {
        // Because the broadcast is sticky, a later registerReceiver call with a null receiver
        // returns this intent with these extras.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
    }

    @Before
    public void signed() throws Exception {
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // A single fixed signature replaces whatever the package info held, and installPackage
        // makes the package manager return the changed info.
        info.signatures = new Signature[]{new Signature("3082de0b")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void aBuildWithAnotherSignatureCloses() {
        // Nonzero voltage and temperature, unlike the zero readings of the emulator case below.
        device(4200, 300);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs posted main-looper work, so a finish queued during start-up has happened before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void anEmulatorIsRefused() {
        device(0, 0);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("禁止在模拟器上运行该程序", SignIn.toast());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
