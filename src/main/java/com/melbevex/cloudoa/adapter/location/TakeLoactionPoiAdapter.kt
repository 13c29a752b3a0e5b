/*
 * Shows a list of TakeLocationShowModel items in a RecyclerView. The row count follows the list's
 * size, and each row is inflated from one layout into a holder that keeps no view references.
 */
package com.melbevex.cloudoa.adapter.location

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melbevex.cloudoa.R
import com.melbevex.cloudoa.model.location.TakeLocationShowModel

class TakeLoactionPoiAdapter(var datas: List<TakeLocationShowModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // The double-bang throws if RecyclerView passes a null parent. attachToRoot is false
        // because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.message_workflow_adapter, parent, false)
        return MyHolder(view);
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {

    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    }
}
