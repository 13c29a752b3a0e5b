package com.melbevex.cloudoa.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.melbevex.cloudoa.base.MyApplication;

/**
 * 悬浮窗权限<br/>
 */
public class MyPermissionUtils {

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    public static boolean isGrantedDrawOverlays() {
        return Settings.canDrawOverlays(MyApplication.getInstance());
    }

    /**
     * Opens the system page where the overlay can be allowed; the answer is known at once when it
     * already is, otherwise when the user comes back (the caller checks again).
     */
    public static void requestDrawOverlays(SimpleCallback callback) {
        if (isGrantedDrawOverlays()) {
            callback.onGranted();
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + MyApplication.getInstance().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
        callback.onDenied();
    }
}
