/*
 * Hosts the contact-export flow on a transparent layout and leaves every decision to
 * ExportPresenter. The presenter's subscribe opens the contact picker, activity results are
 * forwarded to it, and it calls back through the View methods to show or hide the progress bar or
 * close the screen. A "reload" flag saved with the instance state makes a recreated activity start
 * the presenter from onRestoreInstanceState instead of onCreate. onDestroy clears the presenter's
 * running work.
 */
package com.melbevex.cloudoa.function.contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import com.melbevex.cloudoa.R
import com.melbevex.cloudoa.base.BaseActivity

class ExportActivity : BaseActivity(), ExportContract.View {

    private var mPresenter: ExportContract.Presenter

    override val context: Context
        get() = this

    init {
        mPresenter = ExportPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.transpatent_layout)
        // Only a fresh start subscribes here. When the saved flag is set, onRestoreInstanceState
        // subscribes instead, so each creation launches the picker once.
        if (savedInstanceState == null || !savedInstanceState.getBoolean("reload", false)) {
            mPresenter.subscribe()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.unsubscribe()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("reload", true)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState.getBoolean("reload", false)) {
            mPresenter.subscribe()
        }
    }

    override fun closeView() {
        onBackPressed()
    }

    override fun showLoading() {
        val progressBar = findViewById<ProgressBar>(R.id.loading_hint_view)!!
        progressBar.visibility = View.VISIBLE
    }

    override fun showComplete() {
        val progressBar = findViewById<ProgressBar>(R.id.loading_hint_view)!!
        progressBar.visibility = View.GONE
    }
}
