/*
 * Request holder of mutable, nullable settings: integer status and start/end fields plus string
 * alarm times, all defaulting to null.
 */
package com.melbevex.cloudoa.dto.attendance

data class AttendanceConfigReq @JvmOverloads constructor(
        var checkInAlarmStatus: Int? = null,
        var fastCheckInGoWorkStatus: Int? = null,
        var fastCheckInGoWorkTimeEnd: Int? = null,
        var fastCheckInGoWorkTimeStart: Int? = null,
        var fastCheckInOffWorkStatus: Int? = null,
        var fastCheckInOffWorkTimeEnd: Int? = null,
        var fastCheckInOffWorkTimeStart: Int? = null,
        var firstGoWorkCheckInAlarmTime: String? = null,

        var firstOffWorkCheckInAlarmTime: String? = null,

        var hint: Int? = null,
        var secondGoWorkCheckInAlarmTime: String? = null,

        var secondOffWorkCheckInAlarmTime: String? = null,
        var thirdGoWorkCheckInAlarmTime: String? = null,
        var thirdOffWorkCheckInAlarmTime: String? = null,
) {
    companion object {
        /**
         * Constant 1; no field here is checked against it.
         */
        const val OPEN = 1
    }
}
