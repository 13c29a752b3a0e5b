/*
 * Keeps the app process in the foreground. Each start command promotes the service with
 * startForeground, using a notification path chosen by API level, then loops the raw resource
 * silence_3 through a MediaPlayer created on an IO thread. That player is shared between the
 * background task and onDestroy, and both lock on the service instance; mDestroyed stops a late
 * task from creating a new player. On destroy the service stops playback and immediately starts
 * itself again.
 */
package com.melbevex.cloudoa.wake.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

/**
 * 前台服务
 */
public class ForegroundService extends Service{

    /**
     * Chosen once per process when the class loads, and shared with InnerService so both post
     * under the same notification id.
     */
    private static int NOTIFICATION_ID = new Random().nextInt();
    private MediaPlayer mMediaPlayer;
    /**
     * Set in onDestroy before the player is released; volatile so the IO thread sees it, and read
     * inside the lock so no player is created after stopPlaySong has run.
     */
    private volatile boolean mDestroyed;

    @Override
    public IBinder onBind(Intent intent) {
        return new ProcessBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (Build.VERSION.SDK_INT < 18) {
            //Android4.3以下意外的版本，启动前台进程，并将notification置为空
            startForeground(NOTIFICATION_ID, new Notification());
        } else if (Build.VERSION.SDK_INT < 26) {
            // Android4.3到Android7.1的版本，启动前台服务，再利用InnerService将该服务的notification置空
            startForeground(NOTIFICATION_ID, new Notification());
            startService(new Intent(this, InnerService.class));
        } else {
            // Android8.0以上
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                // From API 26 a foreground notification needs a channel; this one has the id
                // "channel", and the builder sets no content.
                NotificationChannel channel = new NotificationChannel("channel", "keep", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel");
                Notification notification = builder.build();
                startForeground(NOTIFICATION_ID, notification);
            }
        }

        startPlaySong();
        // Service's default return asks the system to restart the service as sticky if the process
        // is killed.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
        stopPlaySong();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a background start must go through startForegroundService, which
            // onStartCommand answers by calling startForeground.
            startForegroundService(new Intent(getApplicationContext(), ForegroundService.class));
        } else {
            startService(new Intent(getApplicationContext(), ForegroundService.class));
        }
    }

    private void startPlaySong() {
        Observable.just(R.raw.silence_3)
                .subscribeOn(Schedulers.io())
                .subscribe(resId -> {
                    synchronized (ForegroundService.this) {
                        if (mDestroyed) {
                            return;
                        }
                        if (mMediaPlayer == null) {
                            // Created once and then reused, so repeated start commands only call
                            // start() again on the same looping player.
                            mMediaPlayer = MediaPlayer.create(MyApplication.getInstance(), resId);
                            mMediaPlayer.setLooping(true);
                        }

                        mMediaPlayer.start();
                    }
                });
    }

    private synchronized void stopPlaySong() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private class ProcessBinder extends Binder {}

    @SuppressWarnings("NullableProblems")
    public static class InnerService extends Service {

        //利用内部服务InnerService，将其和外部Service的notification置为一样然后终止
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {

            startForeground(NOTIFICATION_ID, new Notification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
