/*
 * Holds the intent keys and size limit shared by the group notice view and presenter, and the
 * calls each side makes on the other.
 */
package com.melbevex.cloudoa.group.notice

import android.content.Intent
import com.melbevex.cloudoa.base.BasePresenter
import com.melbevex.cloudoa.dto.user.User

interface GroupNoticeContract {
    companion object {

        /**
         * Intent extra keys that the presenter reads from the host activity's intent.
         */
        const val GROUP_ID = "group_id"
        const val ADMIN = "admin"
        const val ADMIN_ID = "admin_id"

        /**
         * Sent to the input screen as "max_length" when editing the notice.
         */
        const val MAX_SIZE = 200

        const val COMPLANT_TYPE = "compliant_type"
    }

    interface Presenter : BasePresenter {
        fun disposeEditResult(data: Intent)
    }

    interface View {

        /**
         * Gives the presenter the host activity's intent.
         */
        val intent: Intent

        fun showEmptyNotice()

        fun showNotice(notice: String)

        fun showEditMenu()

        fun showUserInfo(user: User)

        fun showEditTime(time: String)
    }
}
