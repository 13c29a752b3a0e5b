/*
 * Shows a group's notice, its editor and the edit time, and implements the contract's view for
 * GroupNoticePresenter. The presenter is subscribed once the view exists and unsubscribed when it
 * is destroyed. The edit menu appears only after the presenter calls showEditMenu. Picking it
 * opens InputActivity with the current text, and a successful result is passed back to the
 * presenter to save.
 */
package com.melbevex.cloudoa.group.notice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.melbevex.cloudoa.R
import com.melbevex.cloudoa.base.BaseActivity
import com.melbevex.cloudoa.base.BaseFragment
import com.melbevex.cloudoa.dto.user.User
import com.melbevex.cloudoa.function.text.InputActivity
import com.melbevex.cloudoa.utils.ProfilePhotoUtils

class GroupNoticeFragment : BaseFragment(), GroupNoticeContract.View {

    /**
     * Each getter looks the view up again on every access and throws if called while the fragment
     * has no view.
     */
    private val nameView: TextView
        get() = view!!.findViewById(R.id.nameView)!!
    private val photoView: ImageView
        get() = view!!.findViewById(R.id.photoView)!!
    private val noticeView: AppCompatTextView
        get() = view!!.findViewById(R.id.noticeView)!!
    private val dateView: TextView
        get() = view!!.findViewById(R.id.dateView)!!
    private val emptyHintView: AppCompatTextView
        get() = view!!.findViewById(R.id.emptyHintView)!!

    /**
     * The presenter is created with the fragment and holds it as its view for as long as the
     * fragment lives.
     */
    private var mPresenter: GroupNoticeContract.Presenter = GroupNoticePresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_group_notice, container, false)

    override fun onViewCreated(view: android.view.View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Subscribing after initView means the action bar is set up before any notice data
        // arrives.
        mPresenter.subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears pending requests so their callbacks cannot reach a destroyed view.
        mPresenter.unsubscribe()
    }

    private fun initView() {
        (activity as BaseActivity).supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setTitle(R.string.group_notice)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Called only after setHasOptionsMenu(true), which showEditMenu sets for admins.
        inflater?.inflate(R.menu.edit_text, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.edit_text -> {
            // The editor gets the current notice text as its start value and the contract's size
            // limit.
            val intent = Intent(context, InputActivity::class.java).apply {
                putExtra("title", StringUtils.getString(R.string.group_notice))
                putExtra("data", noticeView.text.toString())
                putExtra("max_length", GroupNoticeContract.MAX_SIZE)
            }
            // Request code 0 is never checked, because onActivityResult looks only at the result
            // code.
            startActivityForResult(intent, 0)
            true
        }
        else -> false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            // An OK result without data is ignored, and so is any other result code.
            Activity.RESULT_OK -> if (null == data) {
                return
            } else {
                mPresenter.disposeEditResult(data)
            }
            else -> {
            }
        }
    }

    override val intent: Intent
        get() = activity!!.intent

    override fun showNotice(notice: String) {
        noticeView.text = notice
        // Hides the empty hint once real text is shown, for example after the first notice is
        // saved.
        if (emptyHintView.visibility == View.VISIBLE) {
            emptyHintView.visibility = View.GONE
        }
    }

    override fun showUserInfo(user: User) {
        nameView.text = user.name
        ProfilePhotoUtils.setEntContactProfilePhoto(user, photoView)
    }

    override fun showEditTime(time: String) {
        dateView.text = time
    }

    override fun showEditMenu() {
        // Makes the framework call onCreateOptionsMenu, which inflates the edit item.
        setHasOptionsMenu(true)
    }

    override fun showEmptyNotice() {
        emptyHintView.visibility = View.VISIBLE
    }
}
