/*
 * Request for one meeting's detail, naming the meeting by its id.
 */
package com.melbevex.cloudoa.dto.meeting;

/**
 * 会议详情请求<br/>
 */
public class GetVideoMeetingReq {

    private String meetingId;

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }
}
