/*
 * Holds a title and a message string as a plain bean. The accessors store and return them
 * unchanged, and null is allowed.
 */
package com.melbevex.cloudoa.dto.message;

/**
 * 通知消息<br/>
 */
public class OnlyNoticeData {

    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
