// Stands in for the view properties that Kotlin Android Extensions (gone from today's Kotlin) generated for
// layout attendance_alarm_notice_layout.
package kotlinx.android.synthetic.main.attendance_alarm_notice_layout

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.melbevex.cloudoa.R

val Activity.titleView: TextView get() = findViewById<TextView>(R.id.titleView)!!
val Activity.timeTextView: TextView get() = findViewById<TextView>(R.id.timeTextView)!!
val Activity.stopButton: Button get() = findViewById<Button>(R.id.stopButton)!!
