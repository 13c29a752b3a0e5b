/*
 * Holds one row of the meeting list: display strings for time, title, status text and member
 * names, a status colour as an int, and the VideoMeetingResp the row refers to.
 */
package com.melbevex.cloudoa.model.conference.video;

import com.melbevex.cloudoa.dto.meeting.VideoMeetingResp;

/**
 * 会议列表model
 */

public class ListModel {
    private String time;//时间
    private VideoMeetingResp videoMeetingResp;
    private String title;//标题
    private String stateContent;//状态内容
    /**
     * stateColor is stored as a plain int; the class applies no colour conversion.
     */
    private int stateColor;//状态颜色
    /**
     * Members are kept as a single prepared string, not a list, so any joining happens before
     * setUsers.
     */
    private String users;//会议成员名单

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public VideoMeetingResp getVideoMeetingResp() {
        return videoMeetingResp;
    }

    public void setVideoMeetingResp(VideoMeetingResp videoMeetingResp) {
        this.videoMeetingResp = videoMeetingResp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStateContent() {
        return stateContent;
    }

    public void setStateContent(String stateContent) {
        this.stateContent = stateContent;
    }

    public int getStateColor() {
        return stateColor;
    }

    public void setStateColor(int stateColor) {
        this.stateColor = stateColor;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }
}
