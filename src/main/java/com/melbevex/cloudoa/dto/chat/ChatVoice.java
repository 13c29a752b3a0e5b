/*
 * A voice message: its id and an int duration; the code does not state the duration's unit.
 */
package com.melbevex.cloudoa.dto.chat;

/**
 * 语音消息<br/>
 */
public class ChatVoice {

    private String id;
    private int duration;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
