/*
 * One track point: latitude, longitude and creation time, all held as strings.
 */
package com.melbevex.cloudoa.dto.attendance.track;

/**
 * 轨迹点<br/>
 */
public class AttendTrackPosition {

    /**
     * Coordinates are strings, so no numeric check happens here; turning them into numbers needs
     * parsing, which can fail on bad text.
     */
    private String latitude;
    private String longitude;
    private String createTime;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
