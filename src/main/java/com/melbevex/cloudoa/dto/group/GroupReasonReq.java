/*
 * Request data for a complaint: the complained-about user and group ids, an int reasonId and free
 * complainInfo text, with plain getters and setters that do no validation.
 */
package com.melbevex.cloudoa.dto.group;

public class GroupReasonReq {

    private String beComplainUserId;
    private String beComplainGroupId;
    /**
     * Primitive int, so an unset reason reads 0, while the unset String fields read null.
     */
    private int reasonId;
    private String complainInfo;

    public String getBeComplainUserId() {
        return beComplainUserId;
    }

    public void setBeComplainUserId(String beComplainUserId) {
        this.beComplainUserId = beComplainUserId;
    }

    public String getBeComplainGroupId() {
        return beComplainGroupId;
    }

    public void setBeComplainGroupId(String beComplainGroupId) {
        this.beComplainGroupId = beComplainGroupId;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public String getComplainInfo() {
        return complainInfo;
    }

    public void setComplainInfo(String complainInfo) {
        this.complainInfo = complainInfo;
    }
}
