/*
 * Hosts the track collection screen by setting up the toolbar and placing a CollectionFragment in
 * contentFrame; Up navigation behaves like Back.
 */
package com.melbevex.cloudoa.attendance.track.collection

import android.os.Bundle
import android.support.v7.widget.Toolbar

import butterknife.ButterKnife

import com.blankj.utilcode.util.FragmentUtils
import com.melbevex.cloudoa.R
import com.melbevex.cloudoa.base.BaseActivity

class TrackCollectionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contacts_activity)
        ButterKnife.bind(this)
        this.initView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always saved, so every restore runs initView again.
        outState.putBoolean("reload", true)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState.getBoolean("reload", false)) {
            this.initView()
        }
    }

    private fun initView() {
        // Removes restored fragments first so a recreated activity shows only one
        // CollectionFragment.
        FragmentUtils.removeAll(supportFragmentManager)
        setMyActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        FragmentUtils.add(supportFragmentManager, CollectionFragment(), R.id.contentFrame)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
