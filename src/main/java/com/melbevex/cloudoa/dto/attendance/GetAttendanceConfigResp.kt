package com.melbevex.cloudoa.dto.attendance

/**
 * 考勤配置
 */
data class GetAttendanceConfigResp(
    val attendanceMobileConfig: AttendanceConfigReq?,
    val week: String?
)
