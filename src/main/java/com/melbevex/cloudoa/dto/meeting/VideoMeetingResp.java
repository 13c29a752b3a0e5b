/*
 * Holds one video meeting's fields and lets Android pass it between components through a Parcel.
 * writeToParcel writes the fields in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two lists must change together. The
 * accessors read and replace single fields with no checks.
 */
package com.melbevex.cloudoa.dto.meeting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 视频会议<br/>
 */
public class VideoMeetingResp implements Parcelable {

    private String meetingId;
    private String topic;
    private int status;
    private String startTime;
    /**
     * Boxed Integer, so an absent duration stays null, while status defaults to 0.
     */
    private Integer duration;
    private String hostName;
    private String users;

    public VideoMeetingResp() {
    }

    /**
     * Reads must match writeToParcel field for field. Swapping two lines would shift every later
     * value into the wrong field.
     */
    protected VideoMeetingResp(Parcel in) {
        meetingId = in.readString();
        topic = in.readString();
        status = in.readInt();
        startTime = in.readString();
        // readValue returns the Integer written by writeValue, or null, so a null duration
        // survives the trip.
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        hostName = in.readString();
        users = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(meetingId);
        dest.writeString(topic);
        dest.writeInt(status);
        dest.writeString(startTime);
        dest.writeValue(duration);
        dest.writeString(hostName);
        dest.writeString(users);
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<VideoMeetingResp> CREATOR = new Creator<VideoMeetingResp>() {
        @Override
        public VideoMeetingResp createFromParcel(Parcel in) {
            return new VideoMeetingResp(in);
        }

        @Override
        public VideoMeetingResp[] newArray(int size) {
            return new VideoMeetingResp[size];
        }
    };

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }
}
