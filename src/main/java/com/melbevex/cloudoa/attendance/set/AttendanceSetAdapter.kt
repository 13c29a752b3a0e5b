/*
 * Renders the attendance settings list from a fixed list of AttendanceSetModel, one row per model.
 * The model's type doubles as the view type. The two indicator types inflate static layouts held
 * by NothingHolder, and every other type uses MyViewHolder, which shows the title and icon plus
 * either a time text or a checkbox. Row taps are passed by adapter position to the optional
 * AttendanceSetClickListener.
 */
package com.melbevex.cloudoa.attendance.set

import android.support.v7.widget.AppCompatCheckBox
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.melbevex.cloudoa.R
import com.melbevex.cloudoa.adapter.BindHolder
import com.melbevex.cloudoa.adapter.NothingHolder
import kotlin.jvm.JvmOverloads

class AttendanceSetAdapter @JvmOverloads constructor(private var models: List<AttendanceSetModel>, var attendanceSetClickListener: AttendanceSetClickListener? = null):
        RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    /**
     * Receives the position of a tapped row; the fragment sets its presenter as this listener.
     */
    interface AttendanceSetClickListener{

        fun onItemClick(position: Int)

    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemViewType(position: Int): Int {
        // Because the model type is the view type, rows of different types are pooled separately
        // and never reuse one another's holders.
        return models[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            AttendanceSetModel.INDICATOR -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.attendance_set_adapter_indicator, parent, false)
                holder = NothingHolder(view)
            }
            AttendanceSetModel.INDICATOR_AREA -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_view_indicator, parent, false)
                holder = NothingHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.attendance_set_adapter, parent, false)
                holder = MyViewHolder(view)
            }
        }
        return holder
    }

    // 显示数据
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder type must implement BindHolder, or this cast throws.
        val bindHolder = holder as BindHolder
        bindHolder.bind(position)
    }

    inner class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView), BindHolder{

        override fun bind(position: Int) {
            val model = models[position]
            // The listener is replaced on each bind, so a recycled holder never keeps a listener
            // tied to an old row.
            itemView.setOnClickListener {
                // Reports the holder's current adapter position at the time of the tap.
                val current = adapterPosition
                if (current != RecyclerView.NO_POSITION) attendanceSetClickListener?.onItemClick(current)
            }
            val nameView = itemView.findViewById<AppCompatTextView>(R.id.titleView)!!
            nameView.text = model.title
            val iconView = itemView.findViewById<AppCompatImageView>(R.id.iconView)!!
            iconView.setImageResource(model.iconRes)
            val dateContentView = itemView.findViewById<LinearLayout>(R.id.dateContentView)!!
            // Visibility is set on every bind because holders are reused: a DATE row shows only
            // the time container, a CHECK_BOX row shows only the checkbox, and any other type
            // shows neither.
            dateContentView.visibility = if(AttendanceSetModel.DATE == model.type) View.VISIBLE else View.GONE
            val checkBoxView = itemView.findViewById<AppCompatCheckBox>(R.id.checkBoxView)!!
            checkBoxView.visibility = if(AttendanceSetModel.CHECK_BOX == model.type) View.VISIBLE else View.GONE
            when (model.type) {
                AttendanceSetModel.DATE -> {
                    val dateView = itemView.findViewById<AppCompatTextView>(R.id.dateView)!!
                    dateView.text = model.date
                }
                AttendanceSetModel.CHECK_BOX -> {
                    val checkBoxView = itemView.findViewById<AppCompatCheckBox>(R.id.checkBoxView)!!
                    // Reflects model.check on each bind, so a rebound row shows the stored value.
                    checkBoxView.isChecked = model.check
                }
                else -> {
                }
            }
        }


    }



}
