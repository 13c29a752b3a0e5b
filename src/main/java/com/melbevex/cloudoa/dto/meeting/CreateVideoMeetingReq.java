/*
 * Holds the fields of a request to book a video meeting as plain getter and setter pairs. Nothing
 * here validates or converts values, so the start time string, the participants string and the
 * duration all travel exactly as set.
 */
package com.melbevex.cloudoa.dto.meeting;

/**
 * 预约视频会议
 */
public class CreateVideoMeetingReq {
    private String meetingId;                   //会议id
    /**
     * Boxed Integer, so a duration that is never set stays null rather than 0.
     */
    private Integer duration;                   //会议持续时间 单位：分钟
    /**
     * Kept as raw text; nothing in this class parses or checks it against the stated pattern.
     */
    private String localStartTime;              //开始时间 格式：yyyy-MM-dd hh:mm:ss
    private String hostId;                      //会议主持人
    private String topic;                       //会议主题
    private String participants;                //参会人员
    /**
     * Boxed Boolean like the next flag, so an unset value is null, which is distinct from an
     * explicit false.
     */
    private Boolean openHostVideo;               //是否打开主持人摄像头
    private Boolean openParticipantsVideo;       //是否打开参会人员摄像头

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getLocalStartTime() {
        return localStartTime;
    }

    public void setLocalStartTime(String localStartTime) {
        this.localStartTime = localStartTime;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getParticipants() {
        return participants;
    }

    public void setParticipants(String participants) {
        this.participants = participants;
    }

    public Boolean getOpenHostVideo() {
        return openHostVideo;
    }

    public void setOpenHostVideo(Boolean openHostVideo) {
        this.openHostVideo = openHostVideo;
    }

    public Boolean getOpenParticipantsVideo() {
        return openParticipantsVideo;
    }

    public void setOpenParticipantsVideo(Boolean openParticipantsVideo) {
        this.openParticipantsVideo = openParticipantsVideo;
    }
}
