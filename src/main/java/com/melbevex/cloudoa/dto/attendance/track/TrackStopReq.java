/*
 * Ends a track with its id, an end position name, an end time and a final point, mirroring
 * TrackStartReq with an id added.
 */
package com.melbevex.cloudoa.dto.attendance.track;

/**
 * 结束轨迹<br/>
 */
public class TrackStopReq {

    /**
     * Unlike TrackStartReq, the stop request carries the track id.
     */
    private String id;
    private String endPositionName;
    private String endTime;
    private AttendTrackPosition attendanceTrackPosition;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEndPositionName() {
        return endPositionName;
    }

    public void setEndPositionName(String endPositionName) {
        this.endPositionName = endPositionName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public AttendTrackPosition getAttendanceTrackPosition() {
        return attendanceTrackPosition;
    }

    public void setAttendanceTrackPosition(AttendTrackPosition attendanceTrackPosition) {
        this.attendanceTrackPosition = attendanceTrackPosition;
    }
}
