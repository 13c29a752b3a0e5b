/*
 * Holds one notification-list row: a String type, title, content, time and data strings, an int
 * image resource and a FlowInsSummary, all set independently without validation.
 */
package com.melbevex.cloudoa.model.message;

import com.melbevex.cloudoa.dto.workflow.FlowInsSummary;

/**
 * 通知列表项<br/>
 */
public class NotifyListShowModel {

    /**
     * Unlike the int type fields of the other models, this type is a String, so comparisons need
     * equals rather than ==.
     */
    private String type;
    private String title;
    private String content;
    private String time;
    private int imageRes;
    private String data;
    /**
     * Null until set; nothing checks the String type against whether a summary is present.
     */
    private FlowInsSummary flowInsSummary;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public FlowInsSummary getFlowInsSummary() {
        return flowInsSummary;
    }

    public void setFlowInsSummary(FlowInsSummary flowInsSummary) {
        this.flowInsSummary = flowInsSummary;
    }
}
