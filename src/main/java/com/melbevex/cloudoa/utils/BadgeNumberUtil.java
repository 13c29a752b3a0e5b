/*
 * Broadcasts the app's unread count with the BADGE_COUNT_UPDATE action, along with the package
 * name and the class of its launch activity.
 */
package com.melbevex.cloudoa.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 桌面角标<br/>
 * Sends the unread count to the launcher with the common badge broadcast.
 */
public class BadgeNumberUtil {

    public static void sendBadgeNumber(Context context, int count) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts are clamped to zero; for example, -3 is sent as 0.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
