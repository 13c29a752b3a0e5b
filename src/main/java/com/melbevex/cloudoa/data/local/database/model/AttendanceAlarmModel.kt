/*
 * Mutable data holder pairing an id and image resource with date, title and week text.
 */
package com.melbevex.cloudoa.data.local.database.model

data class AttendanceAlarmModel(
    var id: Int,
    var imageResId: Int,
    var date: String,
    var title: String,
    var week: String

)
