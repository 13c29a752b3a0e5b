/*
 * Pairs a message string with a data string. Both are stored and returned as given, and data is
 * not parsed here.
 */
package com.melbevex.cloudoa.dto.message;

/**
 * 公告类推送<br/>
 */
public class WebNoticeData {

    private String message;
    private String data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
