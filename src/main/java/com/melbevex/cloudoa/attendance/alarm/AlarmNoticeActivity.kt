/*
 * Full-screen alarm screen, opened by NotificationService both directly and through the
 * notification's full-screen intent. It wakes and unlocks the display where the platform allows,
 * shows the title from the intent and keeps a clock ticking every second. The Stop button sends
 * START false back to the service, which stops the sound and the service, then the screen closes.
 * The ticker lives in a CompositeDisposable that is cleared in onDestroy.
 */
package com.melbevex.cloudoa.attendance.alarm

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import com.blankj.utilcode.util.TimeUtils
import com.melbevex.cloudoa.R
import com.melbevex.cloudoa.attendance.service.NotificationService
import com.melbevex.cloudoa.base.BaseActivity
import com.melbevex.cloudoa.base.MyApplication
import com.melbevex.cloudoa.utils.ThemeUtils

import io.reactivex.Observable
import kotlinx.android.synthetic.main.attendance_alarm_notice_layout.*

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class AlarmNoticeActivity : BaseActivity() {

    private val mCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.attendance_alarm_notice_layout)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCompositeDisposable.clear()
    }

    private fun initView() {
        // These two calls exist only from API 27, so older devices skip them. The keep-screen-on
        // flag below applies on every version.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ThemeUtils.setActivityTopColor(this, R.color.alarm_background)

        val title = intent.getStringExtra(NotificationService.TITLE)
        titleView.text = title
        stopButton.setOnClickListener { stopAlarm() }
        // An initial delay of 0 fills the clock at once instead of after one second. interval
        // emits on a background scheduler, so observeOn moves the text update to the main thread.
        val disposable = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            timeTextView.text = TimeUtils.getNowString(SimpleDateFormat("HH:mm", Locale.getDefault()))
        }
        mCompositeDisposable.add(disposable)
    }

    private fun stopAlarm() {
        val service = Intent(MyApplication.getInstance(), NotificationService::class.java)
        service.putExtra(NotificationService.START, false)
        startService(service)
        onBackPressed()
    }


}
