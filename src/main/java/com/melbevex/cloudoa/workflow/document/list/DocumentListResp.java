/*
 * Plain holder for one document row: instance id, item id, title, update time and status. All are
 * strings, with getters and setters that store and return values unchecked, so any field is null
 * until it is set.
 */
package com.melbevex.cloudoa.workflow.document.list;

/**
 * 公文<br/>
 */
public class DocumentListResp {

    private String insId;
    private String itemId;
    private String title;
    /**
     * Kept as text; no date parsing happens here.
     */
    private String updateTime;
    /**
     * Free text; no status values are checked here.
     */
    private String status;

    public String getInsId() {
        return insId;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
