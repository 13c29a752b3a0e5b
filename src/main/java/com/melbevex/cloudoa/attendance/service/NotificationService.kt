/*
 * Runs the alarm as a started service. An intent with START true posts a foreground notification,
 * loops a sound and opens AlarmNoticeActivity; START false, or no intent at all, stops the sound
 * and ends the service. Both the notification's action button and the activity's Stop button send
 * that stopping intent back through onStartCommand. The MediaPlayer is the only state kept between
 * calls.
 */
package com.melbevex.cloudoa.attendance.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import android.support.v4.app.NotificationCompat

import com.blankj.utilcode.util.LogUtils
import com.melbevex.cloudoa.R
import com.melbevex.cloudoa.attendance.alarm.AlarmNoticeActivity
import com.melbevex.cloudoa.base.MyApplication
import com.melbevex.cloudoa.utils.notification.NotificationUtils

import io.reactivex.disposables.CompositeDisposable

class NotificationService : Service() {

    /**
     * Kept across onStartCommand calls, so a second START true reuses the existing player instead
     * of creating another.
     */
    private var mediaPlayer: MediaPlayer? = null

    private var mCompositeDisposable = CompositeDisposable()

    override fun onBind(intent: Intent?): IBinder? {
        return null;
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.i("闹钟启动了")
        val title = intent?.getStringExtra(TITLE) ?: ""
        // A null intent or a missing extra reads as false and takes the stop branch.
        val start = intent?.getBooleanExtra(START, false) ?: false
        if (start) {
            shoNotification(title)
            playSound()
            openAlarmNoticeActivity(title)
        } else {
            stopSound()
            stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun openAlarmNoticeActivity(title: String) {
        val intent = Intent(this, AlarmNoticeActivity::class.java)
        intent.putExtra(TITLE, title)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


    private fun playSound() {
        // The player is created lazily from the raw beep resource on the first play.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(baseContext, R.raw.beep)
        }

        mediaPlayer!!.isLooping = true
        mediaPlayer!!.start()
    }

    private fun stopSound() {

        if (mediaPlayer == null) return

        mediaPlayer!!.stop()
        mediaPlayer!!.release()
    }

    private fun shoNotification(title: String) {


        val intent = Intent(MyApplication.getInstance(), AlarmNoticeActivity::class.java)
        intent.putExtra(TITLE, title)
        // With request code 0 and FLAG_UPDATE_CURRENT, a later alarm replaces the title extra in
        // this same PendingIntent rather than adding a second one.
        val activity = PendingIntent.getActivity(MyApplication.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)


        val service = Intent(MyApplication.getInstance(), NotificationService::class.java)
        service.putExtra(START, false)
        // The notification action fires this, entering the stop branch of onStartCommand.
        val startService = PendingIntent.getService(MyApplication.getInstance(), 0, service, PendingIntent.FLAG_UPDATE_CURRENT)

        NotificationUtils.createChannel(NotificationUtils.CHANNEL_SYSTEM)
        val notification = NotificationCompat.Builder(this, NotificationUtils.CHANNEL_SYSTEM)
                .setSmallIcon(R.mipmap.logo_dark)
                .setContentTitle(title)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setDefaults(64)
                .setFullScreenIntent(activity, true)
                .addAction(R.drawable.logo, getString(R.string.make_sure), startService)
                .build()
        // The fixed id 1001 means repeated alarms update one foreground notification instead of
        // stacking new ones.
        startForeground(1001, notification)
    }

    companion object {
        /**
         * Extra keys shared by AlarmNoticeActivity and by every intent this service builds.
         */
        const val TITLE = "title"
        const val START = "start"
    }

}
