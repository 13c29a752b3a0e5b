/*
 * One entry in a track list: an id, start and end times, a date and week label, and the names of
 * the start and end positions. All six values are strings.
 */
package com.melbevex.cloudoa.dto.attendance.track;

/**
 * 轨迹<br/>
 */
public class TrackListResp {

    private String id;
    private String startTime;
    private String endTime;
    /**
     * A ready-made string; nothing in this class derives it from startTime.
     */
    private String dateWeek;
    /**
     * Place names are stored apart from coordinates, since this entry holds no position points.
     */
    private String startPositionName;
    private String endPositionName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDateWeek() {
        return dateWeek;
    }

    public void setDateWeek(String dateWeek) {
        this.dateWeek = dateWeek;
    }

    public String getStartPositionName() {
        return startPositionName;
    }

    public void setStartPositionName(String startPositionName) {
        this.startPositionName = startPositionName;
    }

    public String getEndPositionName() {
        return endPositionName;
    }

    public void setEndPositionName(String endPositionName) {
        this.endPositionName = endPositionName;
    }
}
