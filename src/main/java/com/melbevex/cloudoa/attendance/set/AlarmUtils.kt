/*
 * Schedules and cancels attendance reminder alarms through the system AlarmManager, one alarm per
 * stored alarm record of the current user. checkAndSetAlarm and cancelAllAlarm load every record
 * from AttendanceAlarmDao. setAlarmByModel turns a record's "HH:mm" time and its weekday names
 * into the next wall-clock firing moment and passes it to setSystemAlarm. A record's id is the
 * PendingIntent request code both when setting and when cancelling, so a cancel matches the alarm
 * set for the same record. Each alarm fires once and targets NotificationService with a "start"
 * extra.
 */
package com.melbevex.cloudoa.attendance.set

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.melbevex.cloudoa.attendance.service.NotificationService
import com.melbevex.cloudoa.base.MyApplication
import com.melbevex.cloudoa.data.local.database.dao.AttendanceAlarmDao
import com.melbevex.cloudoa.data.local.database.model.AttendanceAlarmModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AlarmUtils{

    companion object {

        /**
         * 设置该用户的所有闹钟
         */
        fun checkAndSetAlarm(context: Context){
            val appData = MyApplication.getInstance()
            val user = appData.getCurrentUser()
            // The DAO is keyed by the current user's id, so only that user's records are
            // scheduled.
            val dbContact = AttendanceAlarmDao(user.id)
            val allAlarm = dbContact.getAllModel()
            for (model in allAlarm) {
                setAlarmByModel(context, model)
            }
        }

        /**
         * 设置系统闹钟
         */
        fun setSystemAlarm(context:Context, flag: Int, timeInMillis: Long, title: String) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, NotificationService::class.java)
            intent.putExtra("title", title)
            intent.putExtra("start", true)
            // The request code gives one PendingIntent per record, and FLAG_UPDATE_CURRENT
            // replaces the extras of an existing one, so the latest title is delivered.
            val pendingIntent = PendingIntent.getService(context, flag, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            if (pendingIntent != null) {
                // Clears any alarm still pending for this record before the new time is set.
                alarmManager.cancel(pendingIntent)
            }
            // From API 23 the alarm may also fire while the device is idle in Doze; RTC_WAKEUP
            // reads timeInMillis as wall-clock time and wakes the device.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
            }
        }

        /**
         * 取消该用户的所有闹钟
         */
        fun cancelAllAlarm(context: Context){
            val appData = MyApplication.getInstance()
            val user = appData.getCurrentUser()
            val dbContact = AttendanceAlarmDao(user.id)
            val allAlarm = dbContact.getAllModel()
            for (model in allAlarm) {
                // Uses the same id that setAlarmByModel passes as the request code, so the
                // cancelled intent matches the scheduled one.
                cancelSystemAlarm(context, model.id)
            }
        }

        /**
         * 取消系统闹钟
         */
        fun cancelSystemAlarm(context: Context, flag: Int) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, NotificationService::class.java)
            intent.putExtra("start", false)
            // PendingIntent matching ignores extras, so this finds the intent created in
            // setSystemAlarm even though the "start" value differs.
            val pendingIntent = PendingIntent.getService(context, flag, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            if (pendingIntent != null) {
                alarmManager.cancel(pendingIntent)
            }
        }

        /**
         * 根据闹钟数据设置下一次提醒
         */
        fun setAlarmByModel(context: Context, alarmModel: AttendanceAlarmModel) {
            //时间
            val alarmDate = alarmModel.date
            //天的周期
            val stringWeeks = alarmModel.week.split("、")
            // Unrecognised weekday names are dropped, so an empty or malformed week string gives
            // an empty list.
            val weeks = convertStringWeeks(stringWeeks)
            //闹钟时间
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            //今天几
            val calendarWeek = calendar.get(Calendar.DAY_OF_WEEK)
            //获取时间
            val date = alarmDate.split(":")
            // The time must have the form "HH:mm"; fewer than two parts, or text that is not a
            // number, throws.
            val selectHour = date[0].toInt()
            val selectMinute = date[1].toInt()
            // 今天在周期内且还没到提醒时间
            val needNow = weeks.contains(calendarWeek) && 0 >= TimeUtils.getTimeSpan(TimeUtils.date2String(TimeUtils.getNowDate(), SimpleDateFormat(AttendanceSetContract.DATE_TEMP, Locale.getDefault())), alarmDate, SimpleDateFormat(AttendanceSetContract.DATE_TEMP, Locale.getDefault()), TimeConstants.MSEC)
            // Example: today Wednesday (4), days Mon and Fri, time already passed. getNextWeek
            // gives 6 (Friday), 2 days on. If only Monday is set, it gives 2, 5 days on.
            val nextWeek = if(needNow){
                calendarWeek
            }else{
                getNextWeek(calendarWeek, weeks)
            }
            //设置日期 从今天向后推到提醒的周几
            calendar.add(Calendar.DAY_OF_YEAR, if (needNow) 0 else (nextWeek - calendarWeek + 6) % 7 + 1)
            //时分秒
            calendar.set(Calendar.HOUR_OF_DAY, selectHour)
            calendar.set(Calendar.MINUTE, selectMinute)
            // Only the seconds are zeroed; the milliseconds keep the value taken from the current
            // time.
            calendar.set(Calendar.SECOND, 0)
            setSystemAlarm(context, alarmModel.id, calendar.timeInMillis, alarmModel.title)
        }

        /**
         * 转换定义的string周
         */
        private fun convertStringWeeks(stringWeeks: List<String>): List<Int> {
            val result = ArrayList<Int>()
            stringWeeks.forEach {
                when (it) {
                    "周一" -> result.add(Calendar.MONDAY)
                    "周二" -> result.add(Calendar.TUESDAY)
                    "周三" -> result.add(Calendar.WEDNESDAY)
                    "周四" -> result.add(Calendar.THURSDAY)
                    "周五" -> result.add(Calendar.FRIDAY)
                    "周六" -> result.add(Calendar.SATURDAY)
                    "周日" -> result.add(Calendar.SUNDAY)
                }
            }
            return result
        }

        /**
         * 获取下一个需要提醒的周几
         */
        private fun getNextWeek(nowWeek: Int, weeks: List<Int>): Int {
            // Starts from tomorrow; the loop checks the other six days in order, wrapping Saturday
            // (7) round to Sunday (1).
            var table = getFixNextWeek(nowWeek)
            // 最多向后查找一整周
            for (i in 1 until 7) {
                if(weeks.contains(table)){
                    return table
                }
                table = getFixNextWeek(table)
            }
            // Reached when none of the other six days is selected: after six steps table is back
            // at nowWeek, so the caller adds 7 days. An empty list behaves the same way, e.g.
            // today Tuesday (3) with no days set gives next Tuesday.
            return table
        }

        private fun getFixNextWeek(week: Int): Int{
            val table = week + 1
            return if(table > 7){
                1
            }else{
                table
            }
        }

    }

}
