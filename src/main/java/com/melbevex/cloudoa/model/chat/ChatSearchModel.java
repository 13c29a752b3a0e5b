/*
 * Mutable holder for one chat-history search result row. Each field is set and read on its own
 * through plain getters and setters, with no checks, copying or derived values, so callers must
 * keep the fields consistent with each other.
 */
package com.melbevex.cloudoa.model.chat;

/**
 * 聊天记录搜索展示<br/>
 */
public class ChatSearchModel {

    /**
     * An int discriminator with no validated range; an instance whose type was never set reports
     * 0.
     */
    private int type;
    private String title;
    /**
     * Untyped payload that readers must cast themselves; a wrong cast fails with
     * ClassCastException at the reader, not here.
     */
    private Object data;
    private int imageRes;
    private String imageId;
    private String content;
    /**
     * False until setChangeColor(true) is called.
     */
    private boolean changeColor;
    private String time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChangeColor() {
        return changeColor;
    }

    public void setChangeColor(boolean changeColor) {
        this.changeColor = changeColor;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
