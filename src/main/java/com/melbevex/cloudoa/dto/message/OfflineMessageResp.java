/*
 * Carries a single message string with a plain getter and setter, and nothing is validated.
 */
package com.melbevex.cloudoa.dto.message;

/**
 * 下线消息<br/>
 */
public class OfflineMessageResp {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
