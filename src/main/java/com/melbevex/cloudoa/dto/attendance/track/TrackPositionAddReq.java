/*
 * Uploads a batch of AttendTrackPosition points for the track named by id.
 */
package com.melbevex.cloudoa.dto.attendance.track;

import java.util.List;

/**
 * 上传轨迹点<br/>
 */
public class TrackPositionAddReq {

    private String id;
    /**
     * Held by reference, not copied, so later changes to the list are seen through the getter.
     */
    private List<AttendTrackPosition> attendTrackPositionList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<AttendTrackPosition> getAttendTrackPositionList() {
        return attendTrackPositionList;
    }

    public void setAttendTrackPositionList(List<AttendTrackPosition> attendTrackPositionList) {
        this.attendTrackPositionList = attendTrackPositionList;
    }
}
