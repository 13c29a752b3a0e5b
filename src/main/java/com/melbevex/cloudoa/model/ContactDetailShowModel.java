/*
 * Mutable bean with no logic of its own. Each field is read and written through one getter and
 * setter, and unset fields keep the Java defaults of 0, false and null.
 */
package com.melbevex.cloudoa.model;

/**
 * 联系人详情项<br/>
 */
public class ContactDetailShowModel {

    /**
     * Both type fields are plain ints with no range checks here; their meaning comes from the code
     * that fills and reads them.
     */
    private int itemType;
    private boolean defaultShow;
    private String title;
    private String content;
    private int contentType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isDefaultShow() {
        return defaultShow;
    }

    public void setDefaultShow(boolean defaultShow) {
        this.defaultShow = defaultShow;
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

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
