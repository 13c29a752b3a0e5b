/*
 * Holds the fields that describe one video item: id, name, type, size, cover image id and
 * duration.
 */
package com.melbevex.cloudoa.dto.message;

/**
 * 视频消息<br/>
 */
public class VideoMessageData {

    private String id;
    private String name;
    private String type;
    /**
     * size is a primitive long, so it reads 0 when never set, while every other field here stays
     * null.
     */
    private long size;
    private String coverImageId;
    /**
     * duration is kept as a String, so the caller must parse it before any numeric use.
     */
    private String duration;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getCoverImageId() {
        return coverImageId;
    }

    public void setCoverImageId(String coverImageId) {
        this.coverImageId = coverImageId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
