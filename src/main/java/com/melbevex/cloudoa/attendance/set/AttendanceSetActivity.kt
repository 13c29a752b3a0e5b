/*
 * Hosts AttendanceSetFragment in R.id.contentFrame below a toolbar and maps the toolbar's Up
 * button to back navigation.
 */
package com.melbevex.cloudoa.attendance.set

import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.blankj.utilcode.util.FragmentUtils
import com.melbevex.cloudoa.R
import com.melbevex.cloudoa.base.BaseActivity

class AttendanceSetActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contacts_activity)
        initView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Marks the saved state so that onRestoreInstanceState rebuilds the screen after
        // recreation.
        outState.putBoolean("reload", true)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState.getBoolean("reload", false)) {
            initView()
        }
    }

    private fun initView() {
        // Runs from onCreate and again after a restore, so all fragments are removed first to keep
        // a restored fragment and a new one from stacking in the container.
        FragmentUtils.removeAll(supportFragmentManager)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        this.setMyActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
        }
        FragmentUtils.add(supportFragmentManager, AttendanceSetFragment(), R.id.contentFrame)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


}
