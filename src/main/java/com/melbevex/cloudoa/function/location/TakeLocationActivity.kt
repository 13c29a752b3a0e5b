/*
 * Shows TakeLocationFragment full screen in contentFrame with the action bar title hidden, and
 * does no other work itself.
 */
package com.melbevex.cloudoa.function.location

import android.os.Bundle

import com.blankj.utilcode.util.FragmentUtils
import com.melbevex.cloudoa.R
import com.melbevex.cloudoa.base.BaseActivity

class TakeLocationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.full_screen_activity)
        initView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("reload", true)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // On recreation the saved flag makes initView run a second time, after the call in
        // onCreate.
        if (savedInstanceState.getBoolean("reload", false)) {
            initView()
        }
    }

    private fun initView() {
        // Removing every fragment first, including any the framework restored, keeps repeated
        // calls from stacking fragments in contentFrame.
        FragmentUtils.removeAll(supportFragmentManager)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        FragmentUtils.add(supportFragmentManager, TakeLocationFragment(), R.id.contentFrame)
    }
}
