/*
 * Request that names one track by its id to fetch its detail.
 */
package com.melbevex.cloudoa.dto.attendance.track;

/**
 * 轨迹详情请求<br/>
 */
public class TrackDetailReq {

    private String trackId;

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }
}
