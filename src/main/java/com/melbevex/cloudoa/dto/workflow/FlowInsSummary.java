/*
 * Summarises one workflow instance: ids for the instance and the item, a name, an update time and
 * a status.
 */
package com.melbevex.cloudoa.dto.workflow;

/**
 * 审批摘要<br/>
 */
public class FlowInsSummary {

    private String insId;
    private String itemId;
    private String insName;
    /**
     * updateTime is a String, so sorting it as text matches time order only if every value shares
     * one format.
     */
    private String updateTime;
    /**
     * status is a String here, unlike the int status of VideoMeetingResp.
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

    public String getInsName() {
        return insName;
    }

    public void setInsName(String insName) {
        this.insName = insName;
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
