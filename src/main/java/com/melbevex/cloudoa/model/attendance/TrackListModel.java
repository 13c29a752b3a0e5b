/*
 * Bean for one track list row. It holds an int type, start and end times and positions as
 * ready-made strings, and a TrackListResp. It only stores what callers set, and all fields start
 * as 0 or null.
 */
package com.melbevex.cloudoa.model.attendance;

import com.melbevex.cloudoa.dto.attendance.track.TrackListResp;

/**
 * 轨迹列表项<br/>
 */
public class TrackListModel {

    private int type;
    private String startTime;
    private String endTime;
    private String startPosition;
    private String endPosition;
    /**
     * Stored as the same object passed in, so later changes to it are visible through getData.
     */
    private TrackListResp data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(String startPosition) {
        this.startPosition = startPosition;
    }

    public String getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(String endPosition) {
        this.endPosition = endPosition;
    }

    public TrackListResp getData() {
        return data;
    }

    public void setData(TrackListResp data) {
        this.data = data;
    }
}
