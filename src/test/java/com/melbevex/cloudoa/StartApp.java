package com.melbevex.cloudoa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;


import com.melbevex.cloudoa.server.OaServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program on its host, Robolectric, with the OA server stand-in up: launches the manifest's MAIN/LAUNCHER activity,
 * follows the activities that it starts, and prints what each screen shows (activity, title,
 * visible texts, toasts), saving a screenshot of each into target/screens.
 * Run by the README's start command; the normal test run leaves it out (its name is no *Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // the OA server stand-in of stubs/server, on a free loopback port that IpConstants reads
        System.out.println("OA server stand-in at " + OaServer.start().url());
        Context app = RuntimeEnvironment.getApplication();
        // A device always has a battery: the sticky intent that the system keeps.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // An installed APK is signed: here with a debug certificate of this build, not the release one.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.signatures = new Signature[]{new Signature("3082de0b")};
        shadowOf(app.getPackageManager()).installPackage(info);
        if (intent == null) {
            System.out.println("No MAIN/LAUNCHER activity in the manifest yet.");
            return;
        }
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        for (int i = 1; intent != null && i <= 10; i++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== Screen " + i + ": " + cls.getName() + "  title: " + activity.getTitle()
                    + (activity.isFinishing() ? "  (finishing)" : ""));
            View root = activity.getWindow().getDecorView();
            print(root);
            Toast toast = ShadowToast.getLatestToast();
            if (toast != null) {
                System.out.println("   toast: " + (toast.getView() != null ? texts(toast.getView()) : ShadowToast.getTextOfLatestToast()));
            }
            File png = new File(dir, i + "-" + cls.getSimpleName() + ".png");
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("   screenshot: " + png.getAbsolutePath());
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        String t = texts(view);
        if (!t.isEmpty()) {
            System.out.println("   " + t);
        }
    }

    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
