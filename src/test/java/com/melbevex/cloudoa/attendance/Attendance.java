package com.melbevex.cloudoa.attendance;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbevex.cloudoa.server.SignIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the attendance tests share beside SignIn: the device's part. */
public class Attendance {

    /** {@link SignIn#session}, with location granted. */
    public static SignIn login(String mobile) throws Exception {
        SignIn s = SignIn.session(mobile);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the sound files are silent placeholders the host can't decode: a device plays them
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        return s;
    }

    /** A GPS fix at the place, with its name and address, as the device's location service gives it. */
    public static void locate(double lat, double lng, String name, String address) {
        locate(lat, lng, name, address, 0);
    }

    /** The same, seconds after the last fix (the service asks for one each 5 s). */
    public static void locate(double lat, double lng, String name, String address, int seconds) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis() + seconds * 1000L);
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos() + seconds * 1_000_000_000L);
        Bundle extras = new Bundle();
        extras.putString("name", name);
        extras.putString("address", address);
        l.setExtras(extras);
        shadowOf(lm).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final List<Object> RUNNING = new ArrayList<>();

    /** Starts the activity with the intent, as the app does, until {@link #finish()}. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        RUNNING.add(c);
        return c.get();
    }

    /** Closes the screens and stops the services that the test ran, so their clocks stop ticking. */
    public static void finish() {
        for (int i = RUNNING.size() - 1; i >= 0; i--) {
            Object c = RUNNING.get(i);
            if (c instanceof ActivityController) ((ActivityController<?>) c).pause().stop().destroy();
            else ((ServiceController<?>) c).destroy();
        }
        RUNNING.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the service that the app last asked to start, as the system would. */
    public static <T extends Service> ServiceController<T> runStartedService(Class<T> type, ServiceController<T> running) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        if (intent == null) return running;
        ServiceController<T> c = running;
        if (c == null) RUNNING.add(c = Robolectric.buildService(type, intent).create());
        c.withIntent(intent).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** The texts of the shown TextViews under the view, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The first view of the type under the view. */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }
}
