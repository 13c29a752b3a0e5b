/*
 * Feedback request carrying a single content string.
 */
package com.melbevex.cloudoa.dto.feedback;

/**
 * 意见反馈<br/>
 */
public class FeedbackReq {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
