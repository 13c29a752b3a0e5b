/*
 * Loads a group's notice and saves edits to it for a GroupNoticeContract view. subscribe shows the
 * edit menu when the admin flag is set. It then fetches the notice, shows its text and time on the
 * main thread, and looks up the author on an IO thread for display. Saving an edit posts it with
 * the group id stored by that fetch, updates the view on success and sends an EventBus event. All
 * requests are kept in one CompositeDisposable, which unsubscribe clears.
 */
package com.melbevex.cloudoa.group.notice

import android.content.Intent
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.melbevex.cloudoa.data.local.database.dao.UserDao
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils
import com.melbevex.cloudoa.data.remote.service.GroupService
import com.melbevex.cloudoa.dto.BaseEvent
import com.melbevex.cloudoa.dto.group.AddGroupNoticeReq
import com.melbevex.cloudoa.dto.group.GetGroupReq
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class GroupNoticePresenter(val mView: GroupNoticeContract.View) : GroupNoticeContract.Presenter {

    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Set only when the intent has a non-blank group id. addNotice reads it, so a save needs that
     * earlier assignment.
     */
    private lateinit var groupID: String
    private lateinit var adminUserId:String

    override fun subscribe() {
        showEdit()
        getNoticeAndShow()
    }

    override fun unsubscribe() {
        mCompositeDisposable.clear()
    }

    override fun disposeEditResult(data: Intent) {
        // A result without "result_data" is dropped and nothing is sent.
        var txt = data.getStringExtra("result_data") ?: return
        addNotice(txt)
    }

    private fun showEdit() {
        if (mView.intent.getBooleanExtra(GroupNoticeContract.ADMIN, false)) {
            mView.showEditMenu()
        }
    }

    private fun getNoticeAndShow() {
        //load group notice
        val id = mView.intent.getStringExtra(GroupNoticeContract.GROUP_ID)
        // A blank or missing group id skips both loading and setting groupID.
        if (id.isNullOrBlank()) {
            return
        }
        val adminId = mView.intent.getStringExtra(GroupNoticeContract.ADMIN_ID)
        groupID = id!!

        val req = GetGroupReq().apply { this.id = id }
        val disposable = RetrofitUtils.getRetrofit().create(GroupService::class.java)
                .getGroupNotice(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    // The filter updates the view and stops failed responses here, so the user
                    // lookup below runs only on success.
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.status, it.code)) {
                        val notice = it.data.notice
                        if (notice.isNullOrBlank()) {
                            mView.showEmptyNotice()
                        } else {
                            mView.showNotice(notice!!)
                        }

                        val time = it.data.noticeCreateTime
                        if (!time.isNullOrBlank()) {
                            mView.showEditTime(time!!)
                        }
                        true
                    }else {
                        ToastUtils.showShort(it.msg)
                        false
                    }
                }
                .observeOn(Schedulers.io())
                .map {
                    val userId = it.data.noticeCreateUserId
                    if (!userId.isNullOrBlank()) {
                        adminUserId = userId!!
                    }
                    // Falls back to the intent's admin id when the notice has no creator. For
                    // example, a blank noticeCreateUserId with admin_id "u1" looks up "u1".
                    UserDao().getUserById(if (!userId.isNullOrBlank()) userId else adminId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.showUserInfo(it)
                }, {
                    ToastUtils.showShort(it.message)
                })
        mCompositeDisposable.add(disposable)
    }

    private fun addNotice(notice: String) {
        val req = AddGroupNoticeReq().apply {
            id = groupID
            this.notice = notice
        }
        val disposable = RetrofitUtils.getRetrofit().create(GroupService::class.java)
                .addGroupNotice(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.status, it.code)) {
                        // On success the view is updated with the local text rather than
                        // re-fetched, and other screens are told through the
                        // "send_message_group_notice" event.
                        mView.showNotice(notice)
                        EventBus.getDefault().post(BaseEvent("send_message_group_notice", notice))
                    }else {
                        ToastUtils.showShort(it.msg)
                    }
                }, {
                    ToastUtils.showShort(it.message)
                })
        mCompositeDisposable.add(disposable)
    }
}
