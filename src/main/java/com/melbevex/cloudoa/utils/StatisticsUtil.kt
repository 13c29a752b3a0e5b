package com.melbevex.cloudoa.utils

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils

/**
 * 埋点统计<br/>
 * Each event is counted per day in the "statistics" preferences (key "day_event"), and logged.
 */
object StatisticsUtil {

    fun saveInfo(event: String) {
        val key = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd")) + "_" + event
        val sp = SPUtils.getInstance("statistics")
        sp.put(key, sp.getInt(key, 0) + 1)
        LogUtils.d("statistics", event)
    }
}
