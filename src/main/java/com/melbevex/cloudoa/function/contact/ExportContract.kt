/*
 * Pairs the export screen's view, which supplies a context, starts activities for a result,
 * toggles loading and closes, with a presenter that also takes activity results.
 */
package com.melbevex.cloudoa.function.contact

import android.content.Context
import android.content.Intent

import com.melbevex.cloudoa.base.BasePresenter

interface ExportContract {
    interface View{

        val context: Context

        fun startActivityForResult(intent: Intent, requestCode: Int)

        fun closeView()

        fun showLoading()

        fun showComplete()
    }

    interface Presenter : BasePresenter{
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
