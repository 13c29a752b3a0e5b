/*
 * Result of starting a track, carrying only the new track's id.
 */
package com.melbevex.cloudoa.dto.attendance.track;

/**
 * 开始轨迹结果<br/>
 */
public class TrackStartResp {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
