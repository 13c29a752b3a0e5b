/*
 * Hosts the group notice screen. Creating or restoring the activity clears any fragments, makes
 * the toolbar the action bar and adds a new GroupNoticeFragment to the content frame. Saving state
 * sets a "reload" flag, so a restore rebuilds the fragment instead of keeping the one the system
 * restored.
 */
package com.melbevex.cloudoa.group.notice

import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.blankj.utilcode.util.FragmentUtils
import com.melbevex.cloudoa.R
import com.melbevex.cloudoa.base.BaseActivity

class GroupNoticeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contacts_activity)
        initView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("reload", true)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState.getBoolean("reload", false)) {
            initView()
        }
    }

    private fun initView() {
        // Clearing first stops a restored fragment and the newly added one from stacking in the
        // same container.
        FragmentUtils.removeAll(supportFragmentManager)
        setMyActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
        }

        FragmentUtils.add(supportFragmentManager, GroupNoticeFragment(), R.id.contentFrame)
    }

    /**
     * Returns true after handing the up arrow to the back behaviour.
     */
    override fun onSupportNavigateUp() = true.also {
        onBackPressed()
    }
}
