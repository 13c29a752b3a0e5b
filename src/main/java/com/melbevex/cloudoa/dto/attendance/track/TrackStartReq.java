/*
 * Starts a track with a start position name, a start time string and its first point.
 */
package com.melbevex.cloudoa.dto.attendance.track;

/**
 * 开始轨迹<br/>
 */
public class TrackStartReq {

    private String startPositionName;
    private String startTime;
    /**
     * The field name attendanceTrackPosition differs from its type name AttendTrackPosition;
     * TrackStopReq uses the same field name.
     */
    private AttendTrackPosition attendanceTrackPosition;

    public String getStartPositionName() {
        return startPositionName;
    }

    public void setStartPositionName(String startPositionName) {
        this.startPositionName = startPositionName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public AttendTrackPosition getAttendanceTrackPosition() {
        return attendanceTrackPosition;
    }

    public void setAttendanceTrackPosition(AttendTrackPosition attendanceTrackPosition) {
        this.attendanceTrackPosition = attendanceTrackPosition;
    }
}
