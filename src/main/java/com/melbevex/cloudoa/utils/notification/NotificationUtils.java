/*
 * Builds and posts app notifications through one NotificationManager, fetched on first use from
 * the application instance. Every builder path goes through getNotificationBuilder, which first
 * makes sure the requested channel exists, so callers only pass a channel id. Posting, updating
 * and removing are keyed by integer ids, so reusing an id such as DOWNLOAD_ID replaces the earlier
 * notification instead of adding another.
 */
package com.melbevex.cloudoa.utils.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;

/**
 * @Description: 通知工具类
 */

public class NotificationUtils {

    /**
     * Id for the app update download notification; VersionUtils posts it and cancels it with this
     * value.
     */
    public static final int DOWNLOAD_ID = 1000;

    /**
     * 追踪服务的通知ID
     */
    public static final int TRACK_SERVICE_ID = 1001;

    /**
     * Channel ids passed to createChannel; each id also becomes that channel's visible name.
     */
    public static String CHANNEL_SYSTEM = "system";
    public static String CHANNEL_CHAT = "chat";
    public static String CHANNEL_WORKFLOW="workflow";

    private static NotificationManager manager;


    /**
     * Builds without posting, then ORs FLAG_FOREGROUND_SERVICE into the flags so the bits already
     * set by the builder are kept; a null pendingIntent leaves no tap action.
     */
    public static Notification getServiceNotification(String title, String describe, String channelId, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = getNotificationBuilder(title, describe, channelId);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        return notification;
    }


    /**
     * 定制通知栏,并添加进通知管理器
     */
    public static void showNotification(String title, String describe, int id, String channelId, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = getNotificationBuilder(title, describe, channelId);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        getManager().notify(id, builder.build());
    }

    public static void showNotification(String title, String describe, int id, String channelId) {
        showNotification(title, describe, id, channelId, null);
    }

    /**
     * Reposting with the same id updates one bar in place, and only-alert-once keeps later updates
     * silent; for example progress 30 with max 100 shows a determinate bar at 30 percent.
     */
    public static void showProgressNotification(String title, String describe, int id, String channelId, int progress, int max) {
        NotificationCompat.Builder builder = getNotificationBuilder(title, describe, channelId);
        builder.setOnlyAlertOnce(true);
        builder.setProgress(max, progress, false);
        getManager().notify(id, builder.build());
    }


    public static void cancelNotification(int notificationId) {
        //取消通知
        getManager().cancel(notificationId);
    }


    public static void clearNotification() {
        getManager().cancelAll();
    }


    /**
     * Cached after the first call, so MyApplication must already exist before any method here
     * runs.
     */
    private static NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }


    /**
     * 获取通知生成器
     */
    private static NotificationCompat.Builder getNotificationBuilder(String title, String describe, String channelId) {

        createChannel(channelId);

        return new NotificationCompat.Builder(MyApplication.getInstance(),channelId)
                .setAutoCancel(true)                //点击后自动清除该条通知信息
                .setContentTitle(title)            //标题
                .setContentText(describe)           //内容
                .setSmallIcon(R.mipmap.logo_dark)
                .setOnlyAlertOnce(true)             //只调用一次铃声，避免更新的时候一直响
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL);
    }




    public static void createChannel(String channelId) {

        // Channels exist only from API 26, so older devices skip all channel work.
        if (android.os.Build.VERSION_CODES.O > android.os.Build.VERSION.SDK_INT) {
            return;
        }

        NotificationChannel channel = getManager().getNotificationChannel(channelId);
        // An existing channel is returned untouched, so changing the settings below has no effect
        // where the channel was already created.
        if (channel != null) {
            return;
        }

        channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);
        // 设置通知显示的灯的颜色
        channel.setLightColor(Color.BLUE);
        // 设置是否突破勿扰模式通知
        channel.setBypassDnd(true);
        // Alternating durations in milliseconds: wait 100, vibrate 100, wait 200.
        channel.setVibrationPattern(new long[]{100, 100, 200});
        // 创建通知渠道
        getManager().createNotificationChannel(channel);
    }

}
