/*
 * Holds one item whose type takes a companion constant and whose other fields carry text, an icon
 * resource, date, week and check state.
 */
package com.melbevex.cloudoa.attendance.set

import android.support.annotation.DrawableRes

data class AttendanceSetModel @JvmOverloads constructor(var type: Int, var title: String = "",
                                                        @DrawableRes var iconRes: Int = 0,
                                                        var date:String="",var check:Boolean=false,var week:String="") {
    companion object {
        //标识位
        const val INDICATOR = 0
        //标识区域
        const val INDICATOR_AREA = 1
        //日期
        const val DATE=2
        //复选框
        const val CHECK_BOX=3
    }

}
