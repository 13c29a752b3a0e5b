/*
 * Request for tracks within one month, given as a month string.
 */
package com.melbevex.cloudoa.dto.attendance.track;

/**
 * 轨迹列表请求<br/>
 */
public class TrackListReq {

    private String month;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
