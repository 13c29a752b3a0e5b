package com.melbevex.cloudoa.attendance.set

import android.content.Context
import android.support.v4.app.FragmentManager
import com.melbevex.cloudoa.base.BasePresenter

/**
 * Defines the view and presenter roles of the attendance settings screen; the fragment acts as
 * View, and the presenter also receives row taps from the adapter.
 */
interface AttendanceSetContract {

    interface View{

        // 设置数据
        fun setShowModels(models: List<AttendanceSetModel>)

        // 加载 完成
        fun showLoadingView()

        fun showCompleteView()

        fun notifyItemChanged(position: Int)

        fun notifyDataChanged()

        fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int)

        fun getContext():Context

        fun getFragmentManager(): FragmentManager
    }

    interface Presenter: BasePresenter, AttendanceSetAdapter.AttendanceSetClickListener

    // 时间格式
    companion object {
        /**
         * Pattern AlarmUtils uses both to format the current time and to parse alarm times.
         */
        const val DATE_TEMP = "HH:mm"
    }

}
